/*
 * Builds one-off bottom dialogs from static methods, with no state kept between calls.
 * showBottomDialog fills a fixed layout of four text rows, each with an optional icon and click
 * callback, plus a single row that only closes the dialog. showRecycleBottomBanDialog lists caller
 * strings in a RecyclerView and returns the tapped one. Both methods create a Dialog, anchor it to
 * the bottom with a window animation, show it, and then size the window to full width and content
 * height.
 */
package com.lenovo.thinkplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.DialogBottomPartStringAdapter;
import com.lenovo.thinkplus.interfaces.IChangePartCallBack;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;

import java.util.List;

//BottomDialog  底部弹出dialog
public class BottomDialog {
    //1,基本条目
    public static void showBottomDialog(Context context
            , String top_title
            , String center_title
            , String three_title
            , String bottom_title
            , int textColor
            , int carema
            , int carema_album
            , int delate_carema
            , int delate_hint
            , OnBottomDialogListener top_listener
            , OnBottomDialogListener center_listener
            , OnBottomDialogListener three_listener
            , OnBottomDialogListener bottom_listener) {
        // Passes "1" as isSingle, so this overload always shows the single close row.
        showBottomDialog(context, top_title, center_title, three_title, bottom_title, "1", textColor, carema, carema_album, delate_carema, delate_hint, top_listener, center_listener, three_listener, bottom_listener);
    }

    /**
     * A textColor of -1 keeps the layout's text color; any other value is used directly as a color
     * int. An icon id of -1 leaves that row's icon unset. An empty center or bottom title hides
     * the whole row. The third row is made visible only when it has a title or an icon.
     */
    public static void showBottomDialog(Context context
            , String top_title
            , String center_title
            , String three_title
            , String bottom_title
            , String isSingle
            , int textColor
            , int carema
            , int carema_album
            , int delate_carema
            , int delate_hint
            , OnBottomDialogListener top_listener
            , OnBottomDialogListener center_listener
            , OnBottomDialogListener three_listener
            , OnBottomDialogListener bottom_listener) {
        Dialog mDialog;
        mDialog = new Dialog(context, R.style.pop_dialog);
        mDialog.setContentView(R.layout.pop_bottom__dialog_more);
        Window win = mDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogWindowAnim);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height once
        // the dialog is shown.
        win.setLayout(-1, -2);
        //第1层
        RelativeLayout top_layout = mDialog.findViewById(R.id.top_layout);
        TextView top_tv = mDialog.findViewById(R.id.top_tv);
        //设置内容
        if (!TextUtils.isEmpty(top_title)) {
            top_tv.setText(top_title);
        } else {
            top_tv.setVisibility(View.GONE);
        }
        if (textColor != -1) {
            top_tv.setTextColor(textColor);
        }
        ImageView top_image = mDialog.findViewById(R.id.top_layout_image);
        if (carema != -1) {
            top_image.setImageResource(carema);
            top_image.setVisibility(View.VISIBLE);
        }
        //第2层
        RelativeLayout center_layout = mDialog.findViewById(R.id.center_layout);
        TextView center_tv = mDialog.findViewById(R.id.center_tv);
        //设置内容
        if (!TextUtils.isEmpty(center_title)) {
            center_tv.setText(center_title);
        } else {
            center_layout.setVisibility(View.GONE);
        }
        if (textColor != -1) {
            center_tv.setTextColor(textColor);
        }
        ImageView center_image = mDialog.findViewById(R.id.center_layout_image);
        if (carema_album != -1) {
            center_image.setImageResource(carema_album);
            center_image.setVisibility(View.VISIBLE);
        }
        //第3层
        RelativeLayout three_layout = mDialog.findViewById(R.id.three_layout);
        View three_view_line = mDialog.findViewById(R.id.view_3);
        TextView three_tv = mDialog.findViewById(R.id.three_tv);
        //设置内容
        if (!TextUtils.isEmpty(three_title)) {
            three_tv.setText(three_title);
        }
        three_view_line.setVisibility(View.VISIBLE);
        if (textColor != -1) {
            three_tv.setTextColor(textColor);
        }
        ImageView three_image = mDialog.findViewById(R.id.three_layout_image);
        // Either a title or an icon turns the third row on; for example, an icon with an empty
        // title still shows the row.
        if (!TextUtils.isEmpty(three_title) || delate_carema != -1) {
            three_layout.setVisibility(View.VISIBLE);
        }
        if (delate_carema != -1) {
            three_image.setImageResource(delate_carema);
            three_image.setVisibility(View.VISIBLE);
        }
        //第四层
        RelativeLayout bottom_layout = mDialog.findViewById(R.id.bottom_layout);
        TextView bottom_tv = mDialog.findViewById(R.id.bottom_tv);
        //设置内容
        if (!TextUtils.isEmpty(bottom_title)) {
            // The delete-contact string is drawn in the c_ff00000 resource color, which overrides
            // textColor. Any other bottom title uses textColor unless it is -1.
            if (bottom_title.equals(context.getResources().getString(R.string.context_contact_delete))) {
                bottom_tv.setTextColor(context.getResources().getColor(R.color.c_ff00000));
            } else {
                if (textColor != -1) {
                    bottom_tv.setTextColor(textColor);
                }
            }
            bottom_tv.setText(bottom_title);
        } else {
            bottom_layout.setVisibility(View.GONE);
        }
        ImageView bottom_image = mDialog.findViewById(R.id.bottom_layout_image);
        if (delate_hint != -1) {
            bottom_image.setImageResource(delate_hint);
            bottom_image.setVisibility(View.VISIBLE);
        }
        //单独popmenu
        RelativeLayout single_layout = mDialog.findViewById(R.id.single_layout);
        //设置内容
        TextView single_tv = mDialog.findViewById(R.id.single_tv);
        // A non-empty isSingle keeps the single row; null or "" hides it.
        if (TextUtils.isEmpty(isSingle)) {
            single_layout.setVisibility(View.GONE);
        }

        single_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        //设置监听
        if (null != top_listener) {
            top_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    top_listener.onClicked();
                }
            });
        }
        if (null != center_listener) {
            center_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    center_listener.onClicked();
                }
            });
        }
        if (null != three_listener) {
            three_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    three_listener.onClicked();
                }
            });

        }
        if (null != bottom_listener) {
            bottom_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    bottom_listener.onClicked();
                }
            });

        }
    }


    /**
     * Unlike showBottomDialog, color here is a color resource id resolved through getColor, and 0
     * keeps the layout's color. The title and its line are hidden when the title is empty.
     * iResPathCallBack is called without a null check, so it must be set before any item is
     * tapped.
     */
    public static void showRecycleBottomBanDialog(Context context, String title, int color, List<String> list, IChangePartCallBack iResPathCallBack) {
        Dialog mDialog;
        mDialog = new Dialog(context, R.style.pop_dialog);
        mDialog.setContentView(R.layout.pop_bottom__dialog_rlvban_string);
        Window win = mDialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.dialogWindowAnim);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        win.setLayout(-1, -2);
        //第1层
        TextView top_tv = mDialog.findViewById(R.id.top_tv);
        View line = mDialog.findViewById(R.id.lien);
        //设置内容
        if (!TextUtils.isEmpty(title)) {
            top_tv.setText(title);
        } else {
            top_tv.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        //设置内容
        TextView single_tv = mDialog.findViewById(R.id.single_tv);
        if (color != 0) {
            single_tv.setTextColor(context.getResources().getColor(color));
        }

        single_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        //设置内容
        RecyclerView rlv_part_list = mDialog.findViewById(R.id.rlv_part_list);
        // The adapter binds the caller's list with the item_bottom_string row layout, stacked
        // vertically.
        DialogBottomPartStringAdapter dialogBottomPartStringAdapter = new DialogBottomPartStringAdapter(R.layout.item_bottom_string, list);
        rlv_part_list.setLayoutManager(LayoutManagerUtils.getLayoutVertical(context));
        rlv_part_list.setAdapter(dialogBottomPartStringAdapter);
        dialogBottomPartStringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position's string goes to the callback before dismissal; for example,
                // with the list ["A","B"], tapping the second row sends "B".
                String s = (String) adapter.getItem(position);
                iResPathCallBack.onCallBack(s);
                mDialog.dismiss();

            }
        });

    }

}
