// Stand-in for AndroidAutoSize's CancelAdapt: marks a page that keeps the system density instead of the adapted one.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
