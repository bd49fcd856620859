/*
 * Declares a photo-picking view that takes two adapter and layout-manager pairs, one for the main
 * list and one for the preview. It exposes the album list and a count, and finishes by handing
 * back the chosen paths.
 */
package com.lenovo.thinkplus.view;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.bean.AlbumDetailsBean;

import java.util.List;

public interface IPhotoView  extends IBaseView{

  void  setAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager manager);

    List<AlbumDetailsBean> getAlbumList();

  void  setBtnComplete(String s);

    int getCount();

    void setPreAdapter(BaseQuickAdapter adapter, RecyclerView.LayoutManager layoutManager);

    /**
     * Hands the selection back as a list of path strings.
     */
    void finishResultActivity(List<String> listPath);
}
