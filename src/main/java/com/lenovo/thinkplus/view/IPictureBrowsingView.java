/*
 * Declares a picture-browsing view. It reports counts and toggle states, and updates the title,
 * the send button, the original-image option, the file-size label and the top-right select
 * control.
 */
package com.lenovo.thinkplus.view;

public interface IPictureBrowsingView extends IBaseView 
{

    int getCount();

    /**
     * Takes the image count itself, not a preformatted title string.
     */
    void setTopbarTitle(int imageCount);

    boolean getbtnImagetype();

    void setbtnImagetxt(String imagebtnTxt);

    void setOriginal(boolean bimageTye);

    void setBtnSendBg(boolean selected);

    void setBtnTxt(int resultSiz);

    void setFileSizeVisible(boolean isSendOriginalImage);

    boolean getSelectCkeck();

    void setTvFileSize(String fileSize);

    int getSelectResCount();

    int getUnSelectedCount();

    void setTopBarRightVisible(boolean b);

    void setTopBarRightStatus(boolean isSelect);

}
