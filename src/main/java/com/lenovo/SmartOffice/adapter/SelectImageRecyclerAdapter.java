/*
 * Shows a grid of chosen images followed by one "add" tile, and lets the user view, delete or add
 * images, up to a fixed maximum. The caller's list is used directly and changed in place, so the
 * caller sees every addition and removal. getItemCount and setView both treat the position equal
 * to the list size as the add tile. Adding goes through selectImage, which opens a dialog offering
 * either the camera or a gallery picker. Every change to the list is followed by
 * notifyDataSetChanged, which rebinds all rows.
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
import com.lenovo.SmartOffice.utils.ScreenUtils;

import mivalio.com.zhyutil.activity.ImageShowPathActivity;
import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.tools.selectimage.CameraUtils;
import mivalio.com.zhyutil.tools.selectimage.ImageSelectUtils;
import mivalio.com.zhyutil.tools.selectimage.PicassoUtils;
import mivalio.com.zhyutil.tools.selectimage.bean.Image;
import mivalio.com.zhyutil.view.RoundImageView;

import java.io.Serializable;
import java.util.List;

//选择图片adapter
public class SelectImageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Caps the list; once the list holds this many images, getItemCount stops reserving the extra
     * add tile.
     */
    private int mImageMaxNum;//选择最大图片数量
    private List<Image> mImageList;//图片集合
    private Activity mActivity;

    /**
     * 构造方法
     *
     * @param activity
     * @param imageList   图片集合
     * @param imageMaxNum 选择最大图片数量
     */
    public SelectImageRecyclerAdapter(Activity activity, List<Image> imageList, int imageMaxNum) {
        mActivity = activity;
        mImageList = imageList;
        mImageMaxNum = imageMaxNum;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_businesses_select_image, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setView(position, (ImageHolder) holder);
    }

    /**
     * Position equal to mImageList.size() is the add tile; any lower position is an image. For
     * example, with a maximum of 3 and 2 images, positions 0 and 1 show images and position 2 is
     * the add tile.
     */
    public void setView(final int position, ImageHolder holder) {
        holder.mImageView.setVisibility(mImageList.size() == mImageMaxNum && position == mImageMaxNum ? View.GONE : View.VISIBLE);

        if (mImageList.size() != position) {
            // Clears the tag first, because holders are recycled and could otherwise keep the
            // previous item's tag.
            holder.mImageView.setTag(null);
            // A local path takes priority and is decoded at 98x72 dp converted to pixels;
            // otherwise the remote url is loaded with Glide. The tag records whichever source was
            // used.
            if (!TextUtils.isEmpty(mImageList.get(position).path)) {
                PicassoUtils.picasso(mActivity, mImageList.get(position).path, ScreenUtils.dp2px(mActivity,98),
                        ScreenUtils.dp2px(mActivity,72), holder.mImageView);
                holder.mImageView.setTag(mImageList.get(position).path);
            } else {
                Glide.with(mActivity).load(mImageList.get(position).url).into(holder.mImageView);
                holder.mImageView.setTag(mImageList.get(position).url);
            }
            holder.mDelete.setVisibility(View.VISIBLE);
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            holder.mImageView.setImageResource(R.mipmap.businesses_add_pic);
            holder.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.mDelete.setVisibility(View.GONE);
        }
        holder.mImageView.setOnClickListener(view -> {
            // 没数据点击显示选择照片对话框，有数据查看大图
            if (mImageList.size() == position) {
                // Asks only for the remaining room; with a maximum of 9 and 4 images held, up to 5
                // may be picked.
                selectImage(mImageMaxNum - mImageList.size());
            } else {
                Intent intent = new Intent(mActivity, ImageShowPathActivity.class);
                // The list given to the constructor must be a Serializable implementation, or this
                // cast fails at run time.
                intent.putExtra("images", (Serializable) mImageList);
                intent.putExtra("position", position);
                mActivity.startActivity(intent);
            }
        });
        holder.mDelete.setOnClickListener(view -> {
            // position is fixed when the row is bound; notifyDataSetChanged rebinds every row, so
            // the remaining rows get their new indexes.
            mImageList.remove(position);
            notifyDataSetChanged();
        });
    }

    /**
     * 显示选择照片
     */
    private void selectImage(int num) {
        // Wires the three buttons of the dialog layout; both picker buttons start their tool and
        // then dismiss the dialog.
        new BaseDialogUtils(mActivity, R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {
                holder.getView(R.id.m_camera).setOnClickListener(view -> {
                    // The camera yields one image per shot, appended to the end of the list.
                    new CameraUtils(mActivity).setOnCameraListener(image -> {
                        mImageList.add(image);
                        notifyDataSetChanged();
                    }).start();
                    dismiss();
                });
                holder.getView(R.id.m_photo).setOnClickListener(view -> {
                    // The gallery picker is limited to num, so the list cannot pass mImageMaxNum
                    // through this path.
                    new ImageSelectUtils(mActivity).setSelectImageNum(num).
                            setOnSelectImageFinishListener(list -> {
                                mImageList.addAll(list);
                                notifyDataSetChanged();
                            }).start();
                    dismiss();
                });
                holder.getView(R.id.m_cancel).setOnClickListener(view -> dismiss());
                return true;
            }
        };
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile until the list is full; 2 of 3 gives 3 items, 3 of 3
        // gives 3.
        return mImageList.size() == mImageMaxNum ? mImageList.size() : mImageList.size() + 1;
    }

    /**
     * Caches the two child views of an item so setView can reach them without looking them up
     * again.
     */
    class ImageHolder extends RecyclerView.ViewHolder {

        RoundImageView mImageView;
        ImageView mDelete;

        public ImageHolder(View view) {
            super(view);
            mImageView = (RoundImageView) view.findViewById(R.id.m_image);
            mDelete = (ImageView) view.findViewById(R.id.m_delete);
        }
    }
}
