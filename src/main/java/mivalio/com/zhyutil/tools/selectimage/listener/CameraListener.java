/*
 * Callback interface receiving a single Image through cameraListener.
 */
package mivalio.com.zhyutil.tools.selectimage.listener;

import mivalio.com.zhyutil.tools.selectimage.bean.Image;

public interface CameraListener {
    void cameraListener(Image image);
}
