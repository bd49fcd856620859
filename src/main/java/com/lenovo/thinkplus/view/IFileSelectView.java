/*
 * Adds no members beyond those inherited from IBaseView.
 */
package com.lenovo.thinkplus.view;

public interface IFileSelectView extends IBaseView {
}
