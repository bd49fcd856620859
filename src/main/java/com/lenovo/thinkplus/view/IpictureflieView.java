/*
 * Adds no members of its own, so it carries only the IBaseView contract under a separate type.
 */
package com.lenovo.thinkplus.view;

public interface IpictureflieView extends IBaseView {
}
