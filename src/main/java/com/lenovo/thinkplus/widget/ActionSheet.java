/*
 * Builds a bottom-anchored action-sheet dialog with an optional title, a list of colored text
 * entries with optional left icons, and a cancel button. Callers chain setTitle, addMenuItem and
 * setMenuListener, then call show. The entries live in an ArrayAdapter whose row renderer picks
 * each background by position and by whether a title is shown. Tapping an entry reports its index
 * and text to the listener and dismisses. Cancel, back and entry taps all go through the
 * overridden dismiss, which plays the exit animation and closes the window for real when it ends.
 * The constructor needs an Activity context, because it reads the display size through it.
 */
package com.lenovo.thinkplus.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.thinkplus.R;

/**
 * 类描述：底部弹出对话框
 */
public class ActionSheet extends Dialog{

    /**
     * Text colors for entries. Each constant holds a hex string that the row renderer passes to
     * Color.parseColor, so a value set through setName must stay in a format parseColor accepts,
     * such as "#RRGGBB". Enum constants are shared, so setName changes the color for every sheet
     * that uses that constant.
     */
    public enum SheetItemColor
    {
        Blue("#4D7CFE"),Red("#F05271"),Green("#24C789")
        ,Black("#666666"),Reply_color("#888888"),hui_color("#956134")
        ,Pale_Red("#FB4A4A");

        private String name ;
        private SheetItemColor( String name ){
            this.name = name ;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * One entry: its label, its color and an optional drawable resource id, where 0 means no icon
     * and the row is drawn as text only.
     */
    public class SheetItem {
        String name;
        SheetItemColor color;
        private int icon = 0;

        public SheetItem(String name, SheetItemColor color) {
            this.name = name;
            this.color = color;
        }
        public SheetItem(String name, SheetItemColor color,int icon) {
            this.name = name;
            this.color = color;
            this.icon = icon;
        }
    }

    private TextView txt_title;
    private Button mCancel;
    private ListView mMenuItems;
    private ArrayAdapter<SheetItem> mAdapter;
    private View mRootView;
    private Animation mShowAnim;
    private Animation mDismissAnim;
    private boolean isDismissing;
    /**
     * Set by setTitle and read by the row renderer. When true, the title sits above the list, so
     * the first row must not take the rounded top background.
     */
    private boolean showTitle = false;
    private MenuListener mMenuListener;
    private View  divider;
    private Context mContext;
    public interface MenuListener {
        void onItemSelected(int index, String content);
    }
    /**
     * The window is given bottom gravity before the content is inflated, so the sheet sits at the
     * screen bottom. The animations loaded by initAnim are needed by both show and dismiss.
     */
    public ActionSheet(Context context) {
        super(context, R.style.ActionSheetDialog);
        mContext = context;
        getWindow().setGravity(Gravity.BOTTOM);
        initView(context);
        initAnim(context);
    }


    @SuppressWarnings("deprecation")
    private void initView(Context ctx) {
        mRootView = View.inflate(ctx, R.layout.layout_action_sheet_dialog,null);
        mCancel = (Button) mRootView.findViewById(R.id.btn_cancel);

        txt_title  = (TextView) mRootView.findViewById(R.id.txt_title);
        divider = mRootView.findViewById(R.id.view1);
        mMenuItems = (ListView) mRootView.findViewById(R.id.rv_list);
        mAdapter = new ArrayAdapter<SheetItem>(ctx, R.layout.item_menu_dialog){

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                HolderView holder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_dialog, null);
                    holder = new HolderView();
                    holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                    convertView.setTag(holder);
                } else {
                    holder = (HolderView) convertView.getTag();
                }
                holder.tv_content.setText(getItem(position).name);
                // The entry's color string is parsed on every bind; for example, Blue gives
                // "#4D7CFE", which parses to an opaque color int.
                holder.tv_content.setTextColor(Color.parseColor(getItem(position).color.getName()));
                // An icon is attached only for a non-zero id. Its bounds depend on which localized
                // chat label the entry matches: the two voice labels get a 45x45 box, the two voip
                // labels 50x30 and the phone label 40x50. setCompoundDrawables draws the icon with
                // whatever bounds it then has.
                if(getItem(position).icon!=0){
                    Drawable drawable= getContext().getResources().getDrawable(getItem(position).icon);
                    if (getItem(position).name.equals(getContext().getResources().getString(R.string.txt_chat_voice)) || getItem(position).name.equals(getContext().getResources().getString(R.string.txt_chat_voice_call))) {
                        drawable.setBounds(0, 0, 45, 45);
                    } else if (getItem(position).name.equals(getContext().getResources().getString(R.string.txt_chat_voip)) || getItem(position).name.equals(getContext().getResources().getString(R.string.txt_chat_voip_call))) {
                            drawable.setBounds(0, 0, 50, 30);
                    } else if (getItem(position).name.equals(getContext().getResources().getString(R.string.txt_chat_phone))) {
                            drawable.setBounds(0, 0, 40, 50);
                    }
                    holder.tv_content.setCompoundDrawables(drawable, null, null, null);
                }
                setBackground(position, convertView);
                return convertView;
            }

            // Chooses backgrounds so the rows read as one rounded group. Without a title, a single
            // entry uses the single shape, and three entries at positions 0, 1 and 2 get top,
            // middle and bottom. With a title, every background assigned here is the middle shape,
            // because the title already forms the top edge.
            private void setBackground(int position, View itemView){
                int count = getCount();
                if (count == 1){
                    if (showTitle){
                        itemView.setBackgroundResource(R.drawable.menu_item_middle);
                    }else {
                        itemView.setBackgroundResource(R.drawable.menu_item_single);
                    }
                }else {
                    if (showTitle){
                        if (position == 0){
                            itemView.setBackgroundResource(R.drawable.menu_item_middle);
                        }else if (position == count -1){
                            itemView.setBackgroundResource(R.drawable.menu_item_middle);
                        }
                    }else {
                        if (position == 0){
                            itemView.setBackgroundResource(R.drawable.menu_item_top);
                        }else if (position == count -1){
                            itemView.setBackgroundResource(R.drawable.menu_item_bottom);
                        }else {
                            itemView.setBackgroundResource(R.drawable.menu_item_middle);
                        }
                    }
                }
            }

            class HolderView {
                private TextView tv_content;
            }
        };
        mMenuItems.setAdapter(mAdapter);
        setContentView(mRootView);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener is called before dismissing, with the adapter position as the index; for
        // example, the entry from the second addMenuItem call is reported as index 1.
        mMenuItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                 if (mMenuListener != null) {
                     mMenuListener.onItemSelected(position, mAdapter.getItem(position).name);
                 }
                 dismiss();
            }
        });

        // The cast to Activity means this dialog can only be built from an Activity context. The
        // window width is the display width minus the width_dp_40 dimension; for example, 1080 px
        // minus 120 px leaves 960 px.
        Display d = ((Activity)ctx).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() - ctx.getResources().getDimension(R.dimen.width_dp_40));
        getWindow().setAttributes(p);
        // Clearing FLAG_ALT_FOCUSABLE_IM restores the window's normal relation to the input
        // method.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Cancels from the back key or an outside touch are routed to the overridden dismiss, so
        // they also play the exit animation.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dismiss();
            }
        });
    }

    /**
     * Also reveals the divider and sets showTitle, which changes row backgrounds on the next bind.
     * Call it before show so the first layout uses the right shapes.
     */
    public ActionSheet setTitle(String title) {
        showTitle = true;
        txt_title.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        txt_title.setText(title);
        return this;
    }

    /**
     * Entries appear in call order, and the returned sheet allows chaining.
     */
    public ActionSheet addMenuItem(String item, SheetItemColor color) {
        mAdapter.add(new SheetItem(item,color));
        return this;
    }

    public ActionSheet addMenuItem(String item, SheetItemColor color,int  icon) {
        mAdapter.add(new SheetItem(item,color,icon));
        return this;
    }

    @Override
    public void show() {
        // Refreshes the adapter so rows added before showing are bound with the current showTitle
        // value.
        mAdapter.notifyDataSetChanged();
        super.show();
        mRootView.startAnimation(mShowAnim);
    }

    @Override
    public void dismiss() {
        // Closes the window and then starts the exit animation on the root view; the animation's
        // end listener calls Dialog.dismiss again.
        super.dismiss();
        mRootView.startAnimation(mDismissAnim);
    }

    public MenuListener getMenuListener() {
        return mMenuListener;
    }

    public ActionSheet setMenuListener(MenuListener mMenuListener) {
        this.mMenuListener = mMenuListener;
        return this;
    }
    private void initAnim(Context ctx) {
        mShowAnim = AnimationUtils.loadAnimation(ctx, R.anim.dialog_enter_anim);
        mDismissAnim = AnimationUtils.loadAnimation(ctx, R.anim.dialog_exit_anim);
        mDismissAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                 // Reaches Dialog's own dismiss through ActionSheet.super and so bypasses the
                 // override. Calling the override here would restart the exit animation, and its
                 // end callback would recurse.
                 ActionSheet.super.dismiss();
            }
        });
    }
}
