/*
 * Lets the user build a list of certification images up to a maximum count in a RecyclerView grid.
 * After the images comes one trailing add cell, dropped once the list is full. Tapping the add
 * cell opens a dialog to take a photo or pick from the album. The chosen images are appended to
 * the shared list and everything is redrawn. Tapping an image opens a full-screen viewer at that
 * index, and the delete icon removes it. The list passed in is changed in place, so the caller
 * sees every addition and removal.
 */
package com.lenovo.SmartOffice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.activity.ImageShowPathActivity;
import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.selectimage.CameraUtils;
import mivalio.com.zhyutil.tools.selectimage.ImageSelectUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.RoundImageView;

import java.io.Serializable;
import java.util.List;

/**
 * 选择认证图片
 */
public class SelectCertificationImageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller and changed in place by add and delete.
     */
    private List<Image> mImageList;
    private int mImageMaxNum;
    private Activity mActivity;

    public SelectCertificationImageRecyclerAdapter(Activity activity, List<Image> imageList, int maxNum) {
        mActivity = activity;
        mImageList = imageList;
        mImageMaxNum = maxNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_businesses_select_certification_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageHolder imageHolder = (ImageHolder) holder;
        setView(position, imageHolder);
    }

    //设置View
    public void setView(int i, ImageHolder holder) {

        //隐藏添加的按钮
        holder.mImageView.setVisibility(View.VISIBLE);
        // When full, getItemCount returns only the images, so index mImageMaxNum is never bound.
        if (mImageList.size() == mImageMaxNum) {
            if (i == mImageMaxNum) {
                holder.mImageView.setVisibility(View.GONE);
            }
        }

        // A position equal to the list size is the trailing add cell.
        if (mImageList.size() == i) {

            //添加按钮
            holder.mImageView.setImageResource(R.mipmap.businesses_add_certificate_pic);
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.mDelete.setVisibility(View.GONE);
        } else {


            // The tag is cleared first so a reused holder does not keep the previous image's path.
            holder.mImageView.setTag(null);
            // A non-empty local path wins over the remote url.
            if (!TextUtils.isEmpty(mImageList.get(i).path)) {
                Glide.with(mActivity).load(mImageList.get(i).path).into(holder.mImageView);
                holder.mImageView.setTag(mImageList.get(i).path);
            } else {
                Glide.with(mActivity).load(mImageList.get(i).url).into(holder.mImageView);
                holder.mImageView.setTag(mImageList.get(i).url);
            }
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        holder.mImageView.setOnClickListener(v -> {
            if (mImageList.size() == i) {
                // For example, with a maximum of 9 and 4 images, the picker allows up to 5 more.
                selectImage(mImageMaxNum - mImageList.size());
            } else {
                Intent intent = new Intent(mActivity, ImageShowPathActivity.class);
                // The cast requires the list's runtime class to be Serializable; otherwise it
                // throws ClassCastException.
                intent.putExtra("images", (Serializable) mImageList);
                intent.putExtra("position", i);
                mActivity.startActivity(intent);
            }
        });

        holder.mDelete.setOnClickListener(v -> {
            // Removes by the bound index; the full redraw then rebinds every cell so later indices
            // shift down.
            mImageList.remove(i);
            notifyDataSetChanged();
        });
    }

    private void selectImage(int imageSelectNum) {
        // Building the dialog object is enough here; convert wires its three buttons.
        new BaseDialogUtils(mActivity, R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {
                holder.getView(R.id.m_camera).setOnClickListener(v -> {
                    //相机
                    new CameraUtils(SelectCertificationImageRecyclerAdapter.this.mActivity).setOnCameraListener(image -> {
                        SelectCertificationImageRecyclerAdapter.this.mImageList.add(image);
                        SelectCertificationImageRecyclerAdapter.this.notifyDataSetChanged();
                    }).start();
                    dismiss();
                });
                holder.getView(R.id.m_photo).setOnClickListener(v -> {
                    //手机相册
                    new ImageSelectUtils(SelectCertificationImageRecyclerAdapter.this.mActivity).setSelectImageNum(imageSelectNum).setOnSelectImageFinishListener(imageBeanList -> {
                        SelectCertificationImageRecyclerAdapter.this.mImageList.addAll(imageBeanList);
                        SelectCertificationImageRecyclerAdapter.this.notifyDataSetChanged();
                    }).start();
                    dismiss();
                });
                holder.getView(R.id.m_cancel).setOnClickListener(v -> {
                    dismiss();
                });
                return true;
            }
        };
    }

    @Override
    public int getItemCount() {
        // The extra cell is the add button, present only while there is room for more images.
        if (mImageList.size() == mImageMaxNum) {
            return mImageList.size();
        } else {
            return mImageList.size() + 1;
        }
    }

    class ImageHolder extends RecyclerView.ViewHolder {
        RoundImageView mImageView;
        ImageView mDelete;

        public ImageHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.m_image);
            mDelete = itemView.findViewById(R.id.m_delete);
        }
    }
}
