/*
 * Drives a colleague picker. init adds a header view, keeps a vertical layout manager, sets up row
 * clicks and loads the address list, which is given section letters and sorted before it is shown.
 * A tapped row does one of two things. If the view has no action, it opens a forwarding dialog for
 * a private conversation with that user. Otherwise the user is returned as a one-element JSON
 * array. onTouchChange jumps to a letter's section using the layout manager kept from init.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.AddressListAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IAddressListModel;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.impl.AddressListModelImpl;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.tool.CharacterParser;
import com.lenovo.thinkplus.tool.PinyinComparator;
import com.lenovo.thinkplus.utils.JsonUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IChooseColleagueView;
import com.lenovo.thinkplus.widget.TranspondDialog;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseColleaguePresenter extends BasePresenterImpl<IChooseColleagueView> {
    private AddressListAdapter mAdapter;
    /**
     * Kept in a field so onTouchChange can scroll with an offset; it is null until init runs.
     */
    private LinearLayoutManager layoutManager;
    private IAddressListModel addressListModel;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private final IconHelper iconHelper;
    private final IIconModel iIconModel;
    private final RoomHelper roomHelper;

    public ChooseColleaguePresenter(Context context) {
        super(context);
        addressListModel = new AddressListModelImpl(getContext());
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        iconHelper = IconHelper.getInstance(context);
        iIconModel = new IconModelImpl(context);
        roomHelper = RoomHelper.getInstance(context);
    }

    public void init() {
        mAdapter = new AddressListAdapter(R.layout.item_address_list, null);
        // The header is added before setAdapter so that it is part of the adapter from the start.
        addHead();
        layoutManager = LayoutManagerUtils.getLayoutVertical(getContext());
        getView().setAdapter(mAdapter, layoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginUserInfoBean bean = mAdapter.getItem(position);
                // A null or empty action means forwarding mode; any other value means returning a
                // result.
                if (TextUtils.isEmpty(getView().getAction())) {
                    new TranspondDialog(getContext(), getView().getMessageData(), bean.getUserId(),
                            bean.getUserNameEn(), Conversation.ConversationType.PRIVATE,
                            getView().isSingle(), getView().getApiType(), getView().isfromSyseam())
                            .setMenuListener(new TranspondDialog.IDialogListener() {
                                @Override
                                public void finishDialog() {
                                    // Closing the dialog's flow also finishes the activity.
                                    getView().finishActivity();
                                }
                            }).show();
                } else {
                    List<LoginUserInfoBean> list = new ArrayList<>();
                    list.add(bean);
                    // Even a single pick is wrapped in a list, so the caller always receives a
                    // JSON array.
                    getView().finishResultActivity(JsonUtils.toJsonArray(list).toString());
                }
            }
        });
        getAddressList();
    }

    private void addHead() {
        // Inflated with no parent; the view looks up its child views before the head goes into the
        // adapter.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.layout_choose_colleague_head, null);
        getView().findHeadView(head);
        mAdapter.addHeaderView(head);
    }

    private void getAddressList() {
        addressListModel.getAddressList(new OnResponseListener<List<LoginUserInfoBean>>() {
            @Override
            public void onSuccess(List<LoginUserInfoBean> loginUserInfoBeans) {
                // filledData sets each bean's letter in place and sorts the list, so the adapter
                // receives the sorted list.
                mAdapter.setNewData(filledData(loginUserInfoBeans));
            }

            @Override
            public void onFailed(String failedCode, String msg) {
                // Only the failure code is shown; the message text is not used.
                getView().showFailing(failedCode);
            }
        });
    }

    /**
     * Gives each user a section letter: the upper-cased first pinyin letter, or "#" when that is
     * not A to Z. A name whose pinyin starts with a digit, for example, goes under "#", and so
     * does an empty one.
     */
    private List<LoginUserInfoBean> filledData(List<LoginUserInfoBean> data) {
        List<LoginUserInfoBean> mSortList = new ArrayList<>();
        for (LoginUserInfoBean sortModel : data) {
            String name = sortModel.getUserNameEn();
            String pinyin = characterParser.getSelling(name);
            // substring(0, 1) runs only on non-empty pinyin, so it cannot go out of range. For
            // example, "zhang" gives "Z", and empty pinyin gives "#", which fails the A to Z test
            // below and stays "#".
            String sortString = TextUtils.isEmpty(pinyin) ? "#" : pinyin.toUpperCase().substring(0, 1);

            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetter(sortString);
            } else {
                sortModel.setLetter("#");
            }

            mSortList.add(sortModel);
        }
        // Sorting happens after every letter is set, so the comparator can rely on the letters
        // being present.
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    public void onTouchChange(String letter) {
        // Only the first character of the touched letter is used. A result of -1 means no such
        // section, and then nothing scrolls.
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            // An offset of 0 puts the section's first row at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
