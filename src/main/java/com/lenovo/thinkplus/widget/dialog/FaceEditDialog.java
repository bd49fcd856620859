/*
 * A bottom sheet that lists face packs, each with a selection toggle. The constructor builds one
 * FaceEditBean per face pack from EmojiUtils, skipping the types in getRow7() as well as
 * collectemoji and editemojitab. It marks a bean selected when its type is in getLoadEmojiType(),
 * and records the starting selection with joinSelected. Taps flip the beans in the adapter's data.
 * On done, the same join runs again and the two strings are compared.
 */
package com.lenovo.thinkplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.FaceEditAdapter;
import com.lenovo.thinkplus.bean.EmojiBean;
import com.lenovo.thinkplus.bean.FaceBean;
import com.lenovo.thinkplus.bean.FaceEditBean;
import com.lenovo.thinkplus.utils.EmojiUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick which face packs show as tabs in the chat input. On "done" the listener
 * gets the picked types joined by commas, and whether they differ from the tabs shown before.
 * The small faces and the collected faces are always shown and are not offered here.
 */
public class FaceEditDialog extends Dialog {
    private final FaceEditAdapter mAdapter;
    /**
     * Joined exactly as on done, so a plain string comparison tells whether the selection changed.
     */
    private final String oldTabs;
    private MenuListener menuListener;

    public interface MenuListener {
        void onFaceChange(String currentFaceTab, boolean isUpdate);
    }

    public FaceEditDialog(Context context) {
        super(context, R.style.Dialog);
        View rootView = View.inflate(context, R.layout.tp_dialog_face_edit, null);
        setContentView(rootView);
        Window window = getWindow();
        // Anchors the sheet to the bottom at full width; this step is skipped if the dialog has no
        // window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        List<String> loaded = EmojiUtils.getInstance().getLoadEmojiType();
        List<FaceEditBean> items = new ArrayList<>();
        for (FaceBean face : EmojiUtils.getInstance().getFaceBeans()) {
            // The edit-tab entry gets no row, along with the types in getRow7() and the collected
            // faces.
            if (EmojiUtils.getInstance().getRow7().contains(face.getType()) || "collectemoji".equals(face.getType())
                    || "editemojitab".equals(face.getType())) {
                continue;
            }
            FaceEditBean bean = new FaceEditBean();
            bean.setType(face.getType());
            bean.setTabNumber(face.getTabNumber());
            // A pack with no item list gets an empty preview instead of failing. Only the first
            // five faces are kept: a pack of 12 shows items 0 to 4, and a pack of 3 shows all
            // three. The sublist is copied into a new list.
            List<EmojiBean> faces = face.getItems() == null ? new ArrayList<EmojiBean>() : face.getItems();
            bean.setItem(new ArrayList<>(faces.subList(0, Math.min(5, faces.size()))));
            bean.setSelect(loaded.contains(face.getType()));
            items.add(bean);
        }
        // Must run after every bean has its starting selection and before any tap can change it.
        oldTabs = joinSelected(items);
        RecyclerView recyclerView = rootView.findViewById(R.id.tp_rv_face_edit);
        recyclerView.setLayoutManager(LayoutManagerUtils.getLayoutVertical(context));
        mAdapter = new FaceEditAdapter(R.layout.tp_item_face_edit, items);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                FaceEditBean bean = mAdapter.getItem(position);
                // Flips the bean in the adapter's data, which is what joinSelected reads on done.
                bean.setSelect(!bean.isSelect());
                mAdapter.notifyItemChanged(position);
            }
        });
        rootView.findViewById(R.id.tp_tv_face_edit_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                String current = joinSelected(mAdapter.getData());
                if (menuListener != null) {
                    // The order follows the list, not the order of taps: with packs a, b and c,
                    // selecting c and then a gives "a,c". Turning a pack off and on again yields
                    // the same string, so it reports false.
                    menuListener.onFaceChange(current, !TextUtils.equals(current, oldTabs));
                }
            }
        });
    }

    /**
     * Joins the selected types in list order with commas and no spaces. When none is selected it
     * returns the empty string.
     */
    private static String joinSelected(List<FaceEditBean> items) {
        StringBuilder builder = new StringBuilder();
        for (FaceEditBean bean : items) {
            if (bean.isSelect()) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(bean.getType());
            }
        }
        return builder.toString();
    }

    public FaceEditDialog setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
        return this;
    }
}
