/*
 * Builds an emoji picker panel once inflated: for each face group whose type is in the loaded tab
 * list, it makes one GridView per page of items and places them all between two transparent blank
 * pages in a NoScrollViewPager, with a row of dots for the pages of the current type.
 * mItemPageType maps each grid page index (ViewPager position minus one) to its type, and current
 * holds that index; both drive item clicks, dot drawing and type switching. A click either reports
 * the face to IFaceListener or edits the attached EditText, while long-press then drag streams
 * previews to IPreViewListener. setEditText must be called before an emoji-type item is clicked.
 */
package com.lenovo.thinkplus.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.FaceAdapter;
import com.lenovo.thinkplus.bean.EmojiBean;
import com.lenovo.thinkplus.bean.FaceBean;
import com.lenovo.thinkplus.utils.DisplayUtils;
import com.lenovo.thinkplus.utils.EmojiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceRelativeLayout extends RelativeLayout implements AdapterView.OnItemClickListener {
    private Context mContext;

    private NoScrollViewPager mViewPager;
    private LinearLayout ll_point;
    private List<FaceBean> mItemsFaces;
    private ArrayList<ImageView> pointViews; // 点
    private ArrayList<View> pageViews;       // 选项卡界面的viewpage+gridview
    /**
     * Index of the shown grid page, equal to the ViewPager position minus one because of the
     * leading blank page; it also indexes mAdapter.
     */
    private int current = 0;

    /**
     * Type whose dots are shown; changed when paging into another type's pages or by
     * setCurrentFaceType.
     */
    private String faceType = "emoji";
    /**
     * While only is true, this is the single type that gets pages.
     */
    private String defaultType = "emoji";
    private EditText et_sendmessage;

    public IFaceListener iFaceListener;
    private IPreViewListener iPreViewListener; //预览接口
    public IFaceTypeChangeListener faceTypeChangeListener;

    /**
     * One adapter per grid page, in the same order as the keys of mItemPageType.
     */
    private List<FaceAdapter> mAdapter;
    private boolean isLongClick = false;
    /**
     * Drag-preview state: the last previewed cell and a one-event skip flag, both reset on finger
     * up or cancel.
     */
    private int oldSelectPosition = -1;
    /**
     * Keys are consecutive grid page indexes starting at 0, across all loaded types.
     */
    private Map<Integer, String> mItemPageType;
    private List<String> mEmojiTabBeans;
    private boolean only = true;
    private boolean isShow = false;
    /**
     * Set by getTypePageSize and used only to estimate half an item's width for the preview
     * position.
     */
    private int NumColumns = 7;//列数
    
    public FaceRelativeLayout(Context context) {
        this(context, null);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FaceRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The face list is read once here; later rebuilds through init reuse it and only re-read
        // the tab types.
        mItemsFaces = EmojiUtils.getInstance().getFaceBeans();
    }

    public void setEditText(EditText edittext) {
        et_sendmessage = edittext;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Built here because findViewById on the child pager and dot row only succeeds once
        // inflation is complete.
        init();
    }
    /**
     * 初始化界面数据
     */
    private void init() {
        // Groups whose type is missing from this list get no pages.
        mEmojiTabBeans = EmojiUtils.getInstance().getLoadEmojiType();

        initView();
        initViewPager();
        // Dots match the page count of faceType; getTypePageSize also sets NumColumns as a side
        // effect.
        initPoint(getTypePageSize(faceType));
        initData();
    }

    /**
     * 加载控件
     */
    private void initView() {
        mViewPager = findViewById(R.id.vp_face);
        ll_point = findViewById(R.id.ll_point);
    }

    /**
     * 加载表情
     */
    private void initViewPager() {
        // Pages are laid out as [blank, grid pages..., blank]; the blanks let onPageSelected
        // bounce the user back from either end.
        pageViews = new ArrayList<>();
        View nullView1 = new View(mContext);
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        mAdapter = new ArrayList<>();
        if (null == mItemPageType) {
            mItemPageType = new HashMap<>();
        }

        // Counts across types, so if emoji has 3 pages (keys 0-2), the next loaded type starts at
        // key 3.
        int position = 0;
        //有几个页签就加载几个表情界面
        for (FaceBean faces : mItemsFaces) {
            if (!(mEmojiTabBeans.contains(faces.getType()))) {
                continue;
            }

            if (faces.getType().equals("editemojitab")) {
                continue;
            }

            // E.g. with only true and defaultType "emoji", a "collectemoji" group is skipped.
            if (only && !faces.getType().equals(defaultType)) {
                continue;
            }
            //有多少页数据就加载多上页
            for (int i = 0; i < faces.getPageItems().size(); i++) {
                mItemPageType.put(position, faces.getType());
                position++;
                GridView gridView = new GridView(mContext);
                final FaceAdapter adapter = new FaceAdapter(mContext, faces.getPageItems().get(i), faces.getType());
                gridView.setAdapter(adapter);
                mAdapter.add(adapter);
                gridView.setOnItemClickListener(this);

                //未设置列数时默认4列
                int columns = faces.getRow() != 0 ? faces.getRow() : 4;
                gridView.setNumColumns(columns);
                gridView.setBackgroundColor(Color.TRANSPARENT); //0x00000000
                gridView.setHorizontalSpacing(1);
                gridView.setScrollbarFadingEnabled(true);
                gridView.setVerticalSpacing(10);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
                gridView.setCacheColorHint(0);
                gridView.setPadding(5, 0, 5, 0);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                gridView.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT));
                gridView.setGravity(Gravity.CENTER);
                pageViews.add(gridView);
                // A long press enters drag mode and stops pager swiping, so moving the finger
                // moves the preview instead of turning the page.
                gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> adapterView, View itemView, int arg2, long arg3) {
                        isLongClick = true;
                        mViewPager.setScroll(false);
                        EmojiBean item = adapter.getItem(arg2);
                        int[] locations = new int[2];
                        itemView.getLocationOnScreen(locations);
                        showPreEmoji(item, locations);
                        return true;
                    }
                });

                // Returning false leaves the events to the grid, so normal clicks and the long
                // press still fire.
                gridView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_MOVE:
                                if (isLongClick) {
                                    int pointToPosition = gridView.pointToPosition((int) event.getX(), (int) event.getY());
                                    if (pointToPosition != AdapterView.INVALID_POSITION) {
                                        if (oldSelectPosition != pointToPosition) {
                                            // 每移到一个新位置时先跳过一次MOVE事件再预览
                                            if (!isShow) {
                                                isShow = true;
                                                break;
                                            }
                                            isShow = false;
                                            oldSelectPosition = pointToPosition;
                                            EmojiBean item = adapter.getItem(pointToPosition);
                                            int[] locations = new int[2];
                                            gridView.getChildAt(pointToPosition).getLocationOnScreen(locations);
                                            showPreEmoji(item, locations);
                                        }
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                // Lifting or cancelling restores swiping, hides the preview and
                                // clears the drag state so the next long press starts fresh.
                                isLongClick = false;
                                mViewPager.setScroll(true);
                                if (null != iPreViewListener) {
                                    iPreViewListener.dismiss();
                                }
                                oldSelectPosition = -1;
                                isShow = false;
                                break;
                        }
                        return false;
                    }
                });
            }
        }

        View nullView2 = new View(mContext);
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    /**
     * 展示preViewWindow
     */
    private void showPreEmoji(EmojiBean emojiBean, int[] locations) {
        if (null != iPreViewListener) {
            // Outside collectemoji, items with id 0, the delete icon or the collect-add icon show
            // no preview; inside collectemoji only the add icon is skipped.
            if ((emojiBean.getId() == 0 || emojiBean.getId() == R.drawable.face_del_icon || emojiBean.getId() == R.mipmap.icon_emoji_collect_add) && !faceType.equals("collectemoji")) {
                iPreViewListener.dismiss();
            } else if (faceType.equals("collectemoji") && emojiBean.getId() == R.mipmap.icon_emoji_collect_add) {
                iPreViewListener.dismiss();
            } else {
                // Integer math: with screenDispaly[0] = 1080 and 7 columns, 1080 / 7 / 2 = 77 is
                // added to the item's x.
                int[] screenDispaly = DisplayUtils.getScreenDispaly(mContext);
                //计算偏移(每个item宽度的一半)
                iPreViewListener.preView(locations[0] + screenDispaly[0] / NumColumns / 2, locations[1], emojiBean, faceType);
            }
        }
    }

    /**
     * Returns the page count of the first group with this type; if none matches, the first group's
     * count is returned and NumColumns is left unchanged.
     */
    private int getTypePageSize(String type) {
        for (FaceBean faces : mItemsFaces) {
            if (faces.getType().equals(type)) {
                NumColumns = faces.getRow() != 0 ? faces.getRow() : 4;
                return faces.getPageItems().size();
            }
        }
        return mItemsFaces.get(0).getPageItems().size();
    }

    /**
     * 初始化点的信息
     */
    private void initPoint(int pointNum) {
        // Dots are rebuilt from scratch each call; the first starts selected (d2), the rest
        // unselected (d1).
        pointViews = new ArrayList<>();
        if (ll_point.getChildCount() > 0) {
            ll_point.removeAllViews();
        }
        // 循环取得小点图片
        for (int i = 0; i < pointNum; i++) {
            ImageView iv = new ImageView(mContext);
            iv.setBackgroundResource(R.mipmap.d1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            // Layout params are in raw pixels, so the dots are 8 px with 10 px margins on every
            // screen density.
            layoutParams.width = 8;
            layoutParams.height = 8;
            ll_point.addView(iv, layoutParams);
            if (i == 0) {
                iv.setBackgroundResource(R.mipmap.d2);
            }
            pointViews.add(iv);
        }
    }

    /**
     * 填充数据
     */
    private void initData() {
        mViewPager.setAdapter(new ViewPagerAdapter(pageViews));
        // Starts on position 1, the first grid page, since position 0 is the blank page; current 0
        // matches that.
        mViewPager.setCurrentItem(1);
        current = 0;
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // On the blank pages this is briefly -1 or the grid page count, until the bounce
                // below moves the pager.
                current = arg0 - 1;
                // 描绘分页点
                if (arg0 == pageViews.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        mViewPager.setCurrentItem(arg0 + 1);// 第二屏 会再次实现该回调方法 实现跳转
                        pointViews.get(0).setBackgroundResource(R.mipmap.d2);
                    } else {
                        mViewPager.setCurrentItem(arg0 - 1);// 倒数第二屏
                        pointViews.get(getTypeCurrentPage(faceType)).setBackgroundResource(R.mipmap.d2);
                    }
                } else {
                    // Crossing into a page of another type rebuilds the dots for that type and
                    // reports the new type.
                    if (!(faceType.equals(mItemPageType.get(current)))) {
                        faceType = mItemPageType.get(current);
                        initPoint(getTypePageSize(faceType));
                        if (null != faceTypeChangeListener) {
                            faceTypeChangeListener.changeType(faceType);
                        }
                    }
                    // Dot index is the page's offset within its type: with keys 0-2 emoji and 3-4
                    // collectemoji, current 4 gives 1.
                    int type_current = getTypeCurrentPage(faceType);
                    draw_Point(type_current);
                }
            }
        });
    }

    /**
     * 绘制小圆点
     *
     * @param index 索引
     */
    public void draw_Point(int index) {
        // An index outside the dot range leaves every dot unselected.
        for (int i = 0; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.mipmap.d2);
            } else {
                pointViews.get(i).setBackgroundResource(R.mipmap.d1);
            }
        }
    }

    // 监听表情的点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // current picks the page and its adapter; position is the cell inside that page.
        String type = mItemPageType.get(current);
        EmojiBean item = mAdapter.get(current).getItem(position);
        // In collectemoji, the add icon opens editing and any other item is sent by URL with its
        // own image type.
        if (type.equals("collectemoji")) {
            if (item.getId() != R.mipmap.icon_emoji_collect_add) {
                iFaceListener.onSendFace(item.getEmojiUrl(), item.getImgType(), item.getMd5Code());
                return;
            } else {
                if (null != iFaceListener) {
                    iFaceListener.onCollectEmojiEdit();
                }
                return;
            }
        }

        // Any other non-emoji type sends the item's character tagged "local" instead of editing
        // the text.
        if (!"emoji".equals(faceType)) {
            if (null != iFaceListener) {
                //自定义图片在上面只用展示character即可
                iFaceListener.onSendFace(item.getCharacter(), "local", item.getMd5Code());
            }
            return;
        }
        // substring(alltext - 1) runs to the end of the text, so the bracket rule applies only
        // when the cursor sits right after a final "]"; then everything from the last "[" to the
        // cursor goes, e.g. "hi[smile]" becomes "hi". Otherwise one character before the cursor is
        // removed and the method carries on to the insertion step.
        if (item.getId() == R.drawable.face_del_icon) {
            int alltext = et_sendmessage.getSelectionStart();
            String text = et_sendmessage.getText().toString();
            if (alltext > 0) {
                if ("]".equals(text.substring(alltext - 1)) && text.lastIndexOf("[") >= 0) {
                    int start = text.lastIndexOf("[");
                    int end = alltext;
                    et_sendmessage.getText().delete(start, end);
                    return;
                }
                et_sendmessage.getText().delete(alltext - 1, alltext);
            }
        }

        if (!TextUtils.isEmpty(item.getCharacter())) {
            SpannableString spannableString = EmojiUtils.getInstance().addFace(getContext(), item.getId(), item.getCharacter());
            // The content is trimmed, so the cursor is clamped below to stay inside the shortened
            // string.
            String StrContent = et_sendmessage.getText().toString().trim(); // 输入框内容
            int cursor_index = et_sendmessage.getSelectionStart();
            if (cursor_index >= 0) {
            } else {
                cursor_index = 0;
            }
            // 去掉首尾空格后光标可能超出内容长度
            cursor_index = Math.min(cursor_index, StrContent.length());
            // Inserting into a StringBuilder keeps only the characters of the SpannableString; the
            // spans are rebuilt from the whole text on the next line.
            StringBuilder sb = new StringBuilder(StrContent);
            sb.insert(cursor_index, spannableString);
            Spannable spannable = EmojiUtils.getInstance().convertNormalStringToSpannableString(getContext(), sb.toString()); // 将聊天内容转譬成span
            et_sendmessage.setText(spannable);
            // Puts the cursor right after the inserted character text.
            et_sendmessage.setSelection(cursor_index + item.getCharacter().length());
        }
    }

    /**
     * 当前页在该类型表情中的页序号
     */
    public int getTypeCurrentPage(String type) {
        // Walks keys in ascending order, counting pages of the type before current; if current is
        // not a page of this type, it returns that type's total page count.
        int i = 0;
        List<Integer> keys = new ArrayList<>(mItemPageType.keySet());
        Collections.sort(keys);
        for (Integer key : keys) {
            if ((mItemPageType.get(key).equals(type))) {
                if (key == current) {
                    break;
                } else {
                    i = i + 1;
                }
            }
        }
        return i;
    }

    /**
     * 该类型表情第一页在ViewPager中的位置
     */
    public int getTypeFirstPage(String type) {
        // Returns one plus the index of the type's first key, which is its ViewPager position
        // given the leading blank page: first collectemoji key 3 gives 4. If the type is absent,
        // it returns the key count.
        int i = 0;
        List<Integer> keys = new ArrayList<>(mItemPageType.keySet());
        Collections.sort(keys);
        for (Integer key : keys) {
            i = i + 1;
            if (mItemPageType.get(key).equals(type)) {
                break;
            }
        }
        return i;
    }

    public void setFaceListener(IFaceListener listener) {
        iFaceListener = listener;
    }

    public void setCurrentFaceType(String type) {
        // type:collectemoji(自定义表情)
        if (faceType.equals(type) || type.equals("editemojitab")) {
            return;
        }
        faceType = type;
        initPoint(getTypePageSize(faceType));
        int postion = getTypeFirstPage(faceType);
        // Jumps without animation to the type's first page, then marks the first dot.
        mViewPager.setCurrentItem(postion, false);
        draw_Point(0);
    }

    /**
     * 仅仅加载默认所以表情
     */
    public void setOnlyDefault(boolean only) {
        this.only = only;
        // Rebuilds pages, adapters and dots with the new flag.
        init();
    }

    /**
     * @param listener 预览接口
     */
    public void setPreViewListener(IPreViewListener listener) {
        this.iPreViewListener = listener;
    }

    public void setFaceTypeChangeListener(IFaceTypeChangeListener faceTypeChangeListener) {
        this.faceTypeChangeListener = faceTypeChangeListener;
    }

    public void notifyDataSetChanged() {
        // Same full rebuild, re-reading the loaded tab types.
        init();
    }

    /**
     * Callbacks for sending a chosen face and for the collect-emoji add item.
     */
    public interface IFaceListener {
        /**
         * 发送表情
         */
        void onSendFace(String emojiName, String imgType, String md5Code);

        /**
         * 点击编辑按钮
         */
        void onCollectEmojiEdit();

        /**
         * 点击添加按钮
         */
        void onEditEmojiTabs();
    }

    /**
     * 预览监听接口
     */
    public interface IPreViewListener {

        /**
         * left is the item's screen x plus half the estimated column width; top is the item's
         * screen y.
         */
        void preView(int left, int top, EmojiBean emojiBean, String emojiType);

        void dismiss();

    }

    public interface IFaceTypeChangeListener {

        void changeType(String type);
    }
    
}
