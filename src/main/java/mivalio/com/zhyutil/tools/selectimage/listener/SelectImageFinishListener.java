/*
 * Callback interface receiving a List of Image when selection finishes.
 */
package mivalio.com.zhyutil.tools.selectimage.listener;

import java.util.List;

import mivalio.com.zhyutil.tools.selectimage.bean.Image;

public interface SelectImageFinishListener {
    void selectImageFinish(List<Image> data);
}
