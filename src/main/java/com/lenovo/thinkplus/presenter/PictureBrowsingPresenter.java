/*
 * Keeps the set of picture items the user has picked on a browsing screen and pushes the resulting
 * state to the view: whether the send button is active, the "原图" label with a summed size, and a
 * count-and-size line. init must run first because it creates the selection list that every other
 * method reads. Membership uses the list's contains, so it depends on how PictureBrowsingBean
 * defines equality.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.PictureBrowsingBean;
import com.lenovo.thinkplus.utils.FileSizeUtils;
import com.lenovo.thinkplus.view.IPictureBrowsingView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PictureBrowsingPresenter extends BasePresenterImpl<IPictureBrowsingView>{
    /**
     * 预览图片集合
     **/
    private List<PictureBrowsingBean> mItems;
    /**
     * 选中的图片集合
     **/
    private List<PictureBrowsingBean> mSelectItems;
    /**
     * 选择图片的数量
     **/
    private int count = 9;   //默认9张

    public PictureBrowsingPresenter(Context context) {
        super(context);
    }

    public void init(){
        mSelectItems = new ArrayList<>();

        // A view count of -1 means no limit was passed in. In that case count falls back to 9, the
        // file size line is shown and the button text stays as it is. Any other value becomes
        // count, and the button text switches to txt_sure.
        count = getView().getCount() == -1 ? 9 :  getView().getCount();
        getView().setFileSizeVisible(getView().getCount() == -1 ? true : false);
        if (getView().getCount() != -1){
            getView().setBtnTxt(R.string.txt_sure);
        }
    }



    /**
     * Adds up getSize() of every selected item. With no item the result
     * is "0B".
     */
    public  String getSize() {
        int total = 0;
        // 仅在有选中项时累加大小
        if(mSelectItems.size() > 0){
            for (int i = 0; i < mSelectItems.size(); i++) {
                total += mSelectItems.get(i).getSize();
            }
        }
        return bytes2kb(total);
    }

    /**
     * Each branch uses long integer division before formatting, so fractions are dropped. For
     * example, 1536 gives 1536/1024 = 1, which "###.0" formats as "1.0KB". Anything under 1024 is
     * returned as a raw number followed by "B".
     */
    public static String bytes2kb(long bytes) {
        DecimalFormat format = new DecimalFormat("###.0");
        if (bytes / (1024 * 1024 * 1024) >= 1) {
            return format.format(bytes / (1024 * 1024 * 1024)) + "G";
        } else if (bytes / (1024 * 1024) >= 1) {
            return format.format(bytes / (1024 * 1024)) + "M";
        } else if (bytes / 1024 >= 1) {
            return format.format(bytes / 1024) + "KB";
        } else {
            return bytes + "B";
        }
    }
    public void addItem(PictureBrowsingBean item){
        // This is a toggle: calling it again with the same item removes that item.
        if (mSelectItems.contains(item)) {
            mSelectItems.remove(item);
        } else {
            mSelectItems.add(item);
        }

        if (null != mSelectItems) {
            getView().setBtnSendBg(mSelectItems.size() > 0);
        }
        // The summed size is shown only while the view reports the original-image option as on.
        if(getView().getbtnImagetype()){
            getView().setbtnImagetxt("原图"+"("+getSize()+")");
        }else{
            getView().setbtnImagetxt("原图");
        }

    }
    /**
     * Unlike addItem, this only ever adds, so repeated calls leave a single copy selected.
     */
    public void addItemed(PictureBrowsingBean item) {
        if (!mSelectItems.contains(item)) {
            mSelectItems.add(item);
        }

        if (null != mSelectItems) {
            getView().setBtnSendBg(mSelectItems.size() > 0);
        }
        if(getView().getbtnImagetype()){
            getView().setbtnImagetxt("原图"+"("+getSize()+")");
        }else{
            getView().setbtnImagetxt("原图");
        }

    }
    public boolean isSelect(PictureBrowsingBean item){
        return mSelectItems.contains(item);
    }
    public List<PictureBrowsingBean> getSelectImgs(){
        return mSelectItems;
    }
    public int getCount(){
        return mSelectItems.size();
    }


    public void setFileSize(){
        long fileSize = 0;
        for (PictureBrowsingBean bean : mSelectItems) {
            // Reads each item's real file size in bytes from its original path, not the bean's own
            // size value that getSize uses.
            fileSize += (long) FileSizeUtils.getFileOrFilesSize(bean.getOriginal(), FileSizeUtils.SIZETYPE_B);
        }
        getView().setTvFileSize(String.format(getString(R.string.txt_yet_select_num_file),mSelectItems.size(),FileSizeUtils.FormetFileSize(fileSize)));
    }
}
