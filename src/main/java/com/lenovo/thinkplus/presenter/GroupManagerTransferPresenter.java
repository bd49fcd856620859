/*
 * Lets the user pick one group member to hand the group over to. init attaches the adapter and
 * fetches the members once; the current user is removed from the list, and each remaining member
 * gets a pinyin initial letter and is sorted by it. onTouchChange scrolls to the first row for a
 * letter from the side index, and filterData narrows the list by name, using mItems as the source.
 * transfer asks for confirmation and only then calls managerTransferModel with the selected
 * member's id, closing the screen on success.
 */
package com.lenovo.thinkplus.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.GroupManagerTransferAdapter;
import com.lenovo.thinkplus.bean.AllGroupMemberBean;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.interfaces.OnBottomDialogListener;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IGroupManagerTransferModel;
import com.lenovo.thinkplus.model.IGroupMemberModel;
import com.lenovo.thinkplus.model.impl.GroupManagerTransferModelImpl;
import com.lenovo.thinkplus.model.impl.GroupMemberModelImpl;
import com.lenovo.thinkplus.tool.CharacterParser;
import com.lenovo.thinkplus.tool.PinyinComparator;
import com.lenovo.thinkplus.utils.Constants;
import com.lenovo.thinkplus.utils.DialogUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.IGroupManagerTransferView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupManagerTransferPresenter extends BasePresenterImpl<IGroupManagerTransferView> {

    private IGroupMemberModel memberModel;
    private IGroupManagerTransferModel managerTransferModel;
    /**
     * This class never changes the page, so every fetch asks for page 0.
     */
    private int page = 0;
    private GroupManagerTransferAdapter mAdapter;
    /**
     * Kept so that onTouchChange can scroll to a letter's first row.
     */
    private LinearLayoutManager layoutManager;

    public GroupManagerTransferPresenter(Context context) {
        super(context);
        memberModel = new GroupMemberModelImpl(getContext());
        managerTransferModel = new GroupManagerTransferModelImpl(getContext());
    }

    // 汉字转拼音分类
    private CharacterParser characterParser = CharacterParser.getInstance();
    private PinyinComparator pinyinComparator = new PinyinComparator();
    /**
     * Members from the last successful fetch, without the current user. It stays null until that
     * fetch succeeds, and filterData reads it.
     */
    private List<LoginUserInfoBean> mItems;

    public void init() {
        mAdapter = new GroupManagerTransferAdapter(R.layout.item_group_manager_transfer, null);
        layoutManager = LayoutManagerUtils.getLayoutVertical(getContext());
        getView().setAdapter(mAdapter, layoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LoginUserInfoBean item = mAdapter.getItem(position);
                // The current user's own row cannot be chosen.
                if(item.getLenovoId().equals(Constants.getLenovoId(getContext()))) {
                    return;
                }
                // The adapter reports whether a selection now exists, and that value enables or
                // disables the confirm button.
                boolean state = mAdapter.selectedMembers(position);
                getView().setSureEnabled(state);
            }
        });
        getMemberList();
    }

    private void getMemberList() {
        memberModel.getGroupMember(getView().getRoomId(), page, true, new OnResponseListener<AllGroupMemberBean>() {
            @Override
            public void onSuccess(AllGroupMemberBean allGroupMemberBean) {
                // A null or empty response leaves the adapter unchanged.
                if(allGroupMemberBean != null && allGroupMemberBean.getUsers().size() > 0)  {
                    mItems = allGroupMemberBean.getUsers();
                    // Only the first matching entry is removed. The break right after the removal
                    // keeps the for-each loop from moving on over a list it has just changed,
                    // which would throw ConcurrentModificationException.
                    for(LoginUserInfoBean memberBean : mItems) {
                        if(memberBean.getLenovoId().equals(Constants.getLenovoId(getContext()))) {
                            mItems.remove(memberBean);
                            break;
                        }
                    }
                    // The adapter receives a sorted copy made by filledData, while mItems keeps
                    // the fetch order; both hold the same member objects, which now carry their
                    // letters.
                    mAdapter.setNewData(filledData(mItems));
                }
            }

            @Override
            public void onFailed(String msg, String code) {
                getView().showFailing(msg);
            }
        });
    }

    /**
     * 按拼音首字母设置分组字母并排序
     */
    private List<LoginUserInfoBean> filledData(List<LoginUserInfoBean> list) {
        List<LoginUserInfoBean> mSortList = new ArrayList<>();
        for (LoginUserInfoBean people : list) {
            // 汉字转换成拼音
            String name = characterParser.getSelling(people.getName());
            // The first letter of the pinyin spelling is taken in upper case; for example, a
            // spelling starting "zhang" gives "Z", and an empty spelling gives "#".
            String sortString = TextUtils.isEmpty(name) ? "#" : name.toUpperCase().substring(0, 1);
            // Any first character outside A to Z, such as a digit, is grouped under "#".
            if (sortString.matches("[A-Z]")) {
                people.setLetter(sortString);
            } else {
                people.setLetter("#");
            }
            mSortList.add(people);
        }
        // The final order comes from PinyinComparator and depends on the letters set above.
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    /**
     * 根据字母滚动屏幕
     * @param letter
     */
    public void onTouchChange(String letter) {
        // Only the first character of the letter is used. A result of -1 means no row has that
        // letter, and then nothing scrolls.
        int position = mAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            // An offset of 0 places the matching row at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public void filterData(String filterStr) {
        List<LoginUserInfoBean> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            // An empty filter puts mItems itself back into the adapter.
            filterDateList = mItems;
        } else {
            filterDateList.clear();
            for (LoginUserInfoBean people : mItems) {
                String name = people.getName();
                // The match is a case-insensitive substring search; for example, "li" matches "Li
                // Ming".
                if (name.toLowerCase().contains(
                        filterStr.toLowerCase())) {
                    filterDateList.add(people);
                }
            }
        }
        mAdapter.setNewData(filterDateList);
    }

    /**
     * Kept as a field so that the cancel listener can dismiss the dialog it belongs to.
     */
    Dialog alertDialog;

    public void transfer() {
        // Takes the first selected member. It relies on a selection existing, since the confirm
        // button is enabled only when selectedMembers returned true.
        final LoginUserInfoBean member = mAdapter.getMember().get(0);
        // 具体转移弹框
        String content = String.format(getContext().getString(R.string.txt_insiders_transfer),
                member.getName());
        // Following the label order, the first listener handles cancel and the second handles
        // confirm; nothing is sent to the server unless confirm is pressed.
        alertDialog = DialogUtils.showDialog(getContext(), content, getString(R.string.txt_cancel),
                getString(R.string.txt_sure), R.color.c_FFA29FB3, R.color.c_ff3697fd,
                new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        alertDialog.dismiss();
                    }
                }, new OnBottomDialogListener() {
                    @Override
                    public void onClicked() {
                        managerTransferModel.transfer(getView().getRoomId(), member.getLenovoId(), new OnResponseListener() {
                            @Override
                            public void onSuccess(Object o) {
                                getView().finishResultActivity();
                            }

                            @Override
                            public void onFailed(String msg, String code) {
                                getView().showFailing(msg);
                            }
                        });
                    }
                });
    }

}
