/*
 * Bottom sheet that lists supported banks by name for the user to pick one. onCreateView builds,
 * in code, a vertical panel holding a ListView, a divider strip and an optional cancel text.
 * setUiBeforeShow then styles these from the configurable fields, attaches ListDialogAdapter and
 * wires up clicks. A row tap passes the row's view and position to the registered
 * OnItemClickListener and then dismisses with the slide-down animation inherited from
 * BottomAnimateDialog. The chainable setters change fields that are read when the views are built,
 * styled or bound, so they only take effect if called before those steps run.
 */
package com.lenovo.SmartOffice.shop.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.bean.SupportBankListBean;
import com.lenovo.SmartOffice.shop.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class BottomLeftListDialog extends BottomAnimateDialog {

    private TextView tv_cancel;
    private ListView lv;
    private BaseAdapter adapter;
    /**
     * Receives the tapped row's view and its position, which indexes contentsArray.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Strip between the list and the cancel text. setUiBeforeShow always makes it visible, even
     * when the cancel text is hidden.
     */
    private View v_line_title;

    /**
     * The given list replaces the default empty one and the adapter calls size() on it directly,
     * so it must not be null.
     */
    public BottomLeftListDialog(Activity context, List<SupportBankListBean.DataBean> contentsArray) {
        super(context);
        this.contentsArray=contentsArray;
        init();
    }

    //数据内容
    private List<SupportBankListBean.DataBean> contentsArray = new ArrayList<>();
    //是否显示取消按钮
    private boolean isShowCancel=false;
    //ListView的背景色
    private int lvBgColor =context.getResources().getColor(R.color.white);
    //ListView的圆角
    private float cornerRadius_DP=7f;
    //分割线颜色
    private int dividerColor= context.getResources().getColor(R.color.c_CBC9D3);
    //分割线高度
    private float dividerHeight_DP=0.8f;
    //取消前分割线高度
    private float CancelDividerHeight_DP=3.2f;
    //item点击时的颜色
    private int itemPressColor= Color.parseColor("#ffcccccc");
    //item的文字颜色
    private int itemTextColor=Color.parseColor("#333333");
    //item的提示文本颜色
    private int promptTextColor=Color.parseColor("#FFA3A3A3");
    //item取消文字颜色
    private int cancelTextColor =context.getResources().getColor(R.color.black);
    //item的文字大小
    private float itemTextSize_SP=14f;
    //item的高度
    private float itemHeight_DP =48f;
    //取消按钮的高度
    private float cancelHeight_DP=60f;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View onCreateView() {


        // The panel itself is transparent, so only the list and cancel backgrounds show any
        // colour.
        LinearLayout ll_popup = new LinearLayout(context);
        ll_popup.setOrientation(LinearLayout.VERTICAL);
        ll_popup.setBackgroundColor(Color.TRANSPARENT);

        lv=new ListView(context);
        // The weight of 1 gives any leftover panel height to the list rather than to the divider
        // or the cancel text.
        lv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
        lv.setCacheColorHint(Color.TRANSPARENT);
        lv.setFadingEdgeLength(0);
        lv.setVerticalScrollBarEnabled(false);
        // A transparent selector suppresses the default highlight; press feedback comes instead
        // from each row's own StateListDrawable built in listItemSelector.
        lv.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        ll_popup.addView(lv);

        v_line_title = new View(context);
        ll_popup.addView(v_line_title);

        tv_cancel = new TextView(context);
        tv_cancel.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams llp_tv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_cancel.setLayoutParams(llp_tv);
        // A hidden cancel text is GONE rather than INVISIBLE, so it takes no space, and a 7dp
        // bottom padding is added to the panel in its place.
        if (!isShowCancel){
            tv_cancel.setVisibility(View.GONE);
            ll_popup.setPadding(0,0,0,UIUtil.dip2px(getContext(),7f));
        }
        ll_popup.addView(tv_cancel);
        return ll_popup;
    }

    @Override
    public void setUiBeforeShow() {
        float radius = UIUtil.dip2px(getContext(), cornerRadius_DP);


        // The strip uses CancelDividerHeight_DP, 3.2dp by default, which is thicker than the 0.8dp
        // default lines between rows.
        v_line_title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(getContext(),CancelDividerHeight_DP)));
        v_line_title.setBackgroundColor(dividerColor);
        v_line_title.setVisibility(View.VISIBLE);

        tv_cancel.setHeight(UIUtil.dip2px(getContext(),cancelHeight_DP));
        tv_cancel.setText(getContext().getString(R.string.cancel));
        tv_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize_SP);
        tv_cancel.setTextColor(cancelTextColor);
        // A radius of zero gives the cancel text square corners in the list background colour.
        tv_cancel.setBackgroundDrawable(cornerDrawable(lvBgColor,0));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        lv.setDivider(new ColorDrawable(dividerColor));
        lv.setDividerHeight(UIUtil.dip2px(getContext(),dividerHeight_DP));

        // The eight values are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners. Only the top two corners are rounded, by 20 raw pixels rather than dp, and the
        // bottom meets the divider strip squarely.
        float[] array = new float[8];
        array[0] = 20;
        array[1] = 20;
        array[2] = 20;
        array[3] = 20;
        array[4] = 0;
        array[5] = 0;
        array[6] = 0;
        array[7] = 0;
        lv.setBackgroundDrawable(cornerDrawable(lvBgColor,array));

        // The adapter is kept across calls, so running setUiBeforeShow again reuses it instead of
        // creating a new one.
        if (adapter==null){
            adapter=new ListDialogAdapter();
        }
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissal sits inside the null check, so without a listener a tap leaves the
                // dialog open.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(view,position);
                    dismiss();
                }
            }
        });



        lv.setLayoutAnimation(lac);

    }


    //设置取消按钮显隐，
    public BottomAnimateDialog isShowCancel(boolean isShowCancel) {
        // Read only in onCreateView, so calling this after the views are built has no visible
        // effect.
        this.isShowCancel = isShowCancel;
        return this;
    }

    //listView的背景色
    public BottomAnimateDialog lvBgColor(int lvBgColor) {
        // Applied in setUiBeforeShow to the backgrounds of the list and the cancel text; unpressed
        // rows stay transparent so this colour shows through them.
        this.lvBgColor = lvBgColor;
        return this;
    }

    //角的弧度
    public BottomAnimateDialog cornerRadius(float cornerRadius_DP) {
        // Converted with dip2px for each row in getView. It shapes only the pressed and unpressed
        // row backgrounds, not the list's fixed 20-pixel top corners.
        this.cornerRadius_DP = cornerRadius_DP;
        return this;
    }

    //分割线颜色
    public BottomAnimateDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    //分割线高度
    public BottomAnimateDialog dividerHeight(float dividerHeight_DP) {
        this.dividerHeight_DP = dividerHeight_DP;
        return this;
    }

    //item点击时的颜色
    public BottomAnimateDialog itemPressColor(int itemPressColor) {
        // Passed to listItemSelector as the pressed-state colour for every row.
        this.itemPressColor = itemPressColor;
        return this;
    }

    //item文本颜色
    public BottomAnimateDialog itemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        return this;
    }

    //item文本大小
    public BottomAnimateDialog itemTextSize(float itemTextSize_SP) {
        this.itemTextSize_SP = itemTextSize_SP;
        return this;
    }

    //item高度
    public BottomAnimateDialog itemHeight(float itemHeight_DP) {
        // Read in getView, so only rows built after the change use the new height.
        this.itemHeight_DP = itemHeight_DP;
        return this;
    }

    /**
     * Builds every row from scratch and ignores convertView. A row is a horizontal strip with an
     * icon slot, the bank name and a prompt text, and its pressed background depends on its place
     * in the list.
     */
    class ListDialogAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contentsArray.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LinearLayout ll_item = new LinearLayout(context);
            ll_item.setOrientation(LinearLayout.HORIZONTAL);
            ll_item.setGravity(Gravity.CENTER_VERTICAL);


            ImageView tv1 = new ImageView(context);
            tv1.setPadding(UIUtil.dip2px(context,15),0,(int)(dm.density*15),0);
            ll_item.addView(tv1);

            TextView tv2 = new TextView(context);
            tv2.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            //左边用来放图片，中间用来文本
            tv2.setSingleLine(true);
            tv2.setGravity(Gravity.CENTER_VERTICAL);
            tv2.setTextColor(itemTextColor);
            tv2.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTextSize_SP);
            tv2.setHeight(UIUtil.dip2px(getContext(),itemHeight_DP));

            // An empty or null bank name hides the whole row and leaves the name view out of it,
            // but the entry still counts in getCount.
            if(!TextUtils.isEmpty(contentsArray.get(position).getBankName())){
                ll_item.addView(tv2);
                ll_item.setVisibility(View.VISIBLE);
            }else{
                ll_item.setVisibility(View.GONE);
            }

            TextView tv3 = new TextView(context);
            // This padding is 15 raw pixels, unlike the dp-converted paddings elsewhere.
            tv3.setPadding(15,0,0,0);
            tv3.setGravity(Gravity.CENTER_VERTICAL);
            tv3.setTextColor(promptTextColor);
            tv3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ll_item.addView(tv3);
            //背景
            float radius = UIUtil.dip2px(getContext(), cornerRadius_DP);
            // The unpressed colour is transparent so the list background shows through. Size and
            // position choose the corner shape: in a three-bank list, row 0 rounds its top, row 2
            // its bottom and row 1 nothing.
            ll_item.setBackgroundDrawable(listItemSelector(radius,Color.TRANSPARENT, itemPressColor, contentsArray.size(), position));

            tv2.setText(contentsArray.get(position).getBankName());
            // The prompt text is hidden on every row, so only the bank name is shown.
            tv3.setVisibility(View.GONE);
            return ll_item;
        }
    }

    /**
     * Uses one radius for all four corners; a radius of 0 gives a plain rectangle.
     */
    private Drawable cornerDrawable(int color,float radius){
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        shape.setColor(color);
        return shape;
    }

    /**
     * Takes eight x/y radius values in GradientDrawable's corner order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private Drawable cornerDrawable(int color, float[] resid){
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(resid);
        shape.setColor(color);
        return shape;
    }
    /**
     * Picks corner radii from the row's place in the list. A lone row (position 0 and size 1) is
     * fully rounded when idle but rounded only on top when pressed. The first row is rounded on
     * top in both states. The last row is rounded at the bottom when idle and square when pressed.
     * Middle rows are square in both states.
     */
    private StateListDrawable listItemSelector(float radius, int lvBgColor, int itemPressColor, int size,int position){
        Drawable nDrawable;
        Drawable pDrawable;
        //只有一个item，常态四个角都有弧度，按下时只有上边有弧度
        if (position==0&&position==size-1){
            float[] array = new float[8];
            array[0] = radius;
            array[1] = radius;
            array[2] = radius;
            array[3] = radius;
            array[4] = radius;
            array[5] = radius;
            array[6] = radius;
            array[7] = radius;
            nDrawable = cornerDrawable(lvBgColor, array);
            float[] array2 = new float[8];
            array2[0] = radius;
            array2[1] = radius;
            array2[2] = radius;
            array2[3] = radius;
            array2[4] = 0;
            array2[5] = 0;
            array2[6] = 0;
            array2[7] = 0;
            pDrawable = cornerDrawable(itemPressColor, array2);
        }else if (position==0){
            //第一个item，只有上边有弧度
            float[] array = new float[8];
            array[0] = radius;
            array[1] = radius;
            array[2] = radius;
            array[3] = radius;
            array[4] = 0;
            array[5] = 0;
            array[6] = 0;
            array[7] = 0;
            nDrawable = cornerDrawable(lvBgColor,array);
            pDrawable = cornerDrawable(itemPressColor,array);
        } else if (position==size-1){
            //最后一个item，只有下边有弧度
            float[] array = new float[8];
            array[0] = 0;
            array[1] = 0;
            array[2] = 0;
            array[3] = 0;
            array[4] = radius;
            array[5] = radius;
            array[6] = radius;
            array[7] = radius;
            nDrawable = cornerDrawable(lvBgColor, array);
            float[] array2 = new float[8];
            array2[0] = 0;
            array2[1] = 0;
            array2[2] = 0;
            array2[3] = 0;
            array2[4] = 0;
            array2[5] = 0;
            array2[6] = 0;
            array2[7] = 0;
            pDrawable = cornerDrawable(itemPressColor, array2);
        } else {
            //中间的item，没有弧度
            nDrawable = new ColorDrawable(lvBgColor);
            pDrawable = new ColorDrawable(itemPressColor);
        }

        // StateListDrawable uses the first entry that matches, and the negated pressed state
        // matches any state without pressed, so this entry is the idle background.
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{-android.R.attr.state_pressed}, nDrawable);
        bg.addState(new int[]{android.R.attr.state_pressed}, pDrawable);

        return bg;
    }

    private LayoutAnimationController lac;
    private void init(){
    }
}
