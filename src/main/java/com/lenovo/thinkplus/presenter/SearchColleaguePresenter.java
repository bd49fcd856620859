/*
 * Runs the colleague search list. A keyword comes in as a delayed handler message and restarts the
 * search at page 0. In add-contact mode it searches by phone with paging and gathers the pages in
 * mItems. Otherwise it searches by name or phone and filters the results locally with
 * CharacterParser. Any response that arrives after the input box was emptied is thrown away, and
 * an empty result shows an empty view. init() must run before any search, because every callback
 * uses mAdapter.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.SearchColleagueAdapter;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.dbhelper.RoomHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.model.IIconModel;
import com.lenovo.thinkplus.model.ISearchColleagueModel;
import com.lenovo.thinkplus.model.impl.IconModelImpl;
import com.lenovo.thinkplus.model.impl.SearchColleagueModelImpl;
import com.lenovo.thinkplus.tool.CharacterParser;
import com.lenovo.thinkplus.utils.JumpActivityUtils;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.ISearchColleagueView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索同事
 */

public class SearchColleaguePresenter extends BasePresenterImpl<ISearchColleagueView> {
    private ISearchColleagueModel searchColleagueModel;
    private SearchColleagueAdapter mAdapter;
    /**
     * Zero-based page of the phone search. 0 means a fresh search that replaces mItems, each
     * load-more adds one, and clearPage sets it back to 0.
     */
    private int page = 0;
    private CharacterParser characterParser;
    /**
     * Holds the phone-search pages gathered so far. The adapter is given this same list, so adding
     * to it and calling setNewData shows every page at once.
     */
    private List<LoginUserInfoBean> mItems = new ArrayList<>();
    private final RoomHelper roomHelper;
    private final IIconModel iIconModel;
    private final IconHelper iconHelper;


    public SearchColleaguePresenter(Context context) {
        super(context);
        this.searchColleagueModel = new SearchColleagueModelImpl(getContext());
        this.roomHelper= RoomHelper.getInstance(context);
        this.iIconModel=new IconModelImpl(context);
        this.iconHelper=IconHelper.getInstance(context);
        characterParser = CharacterParser.getInstance();
    }

    // 延迟到达的搜索关键字，从第一页重新搜索
    private Handler handler = new Handler() {
        // Handler() with no arguments binds to the looper of the thread that builds the presenter,
        // so this runs there. clearPage comes first so the search below starts a new page-0 list.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String key = (String) msg.obj;
            clearPage();
            searchUser(key.toString());
        }
    };

    /**
     * Cancels any what-0 message still waiting out its one-second delay. Calling this before each
     * sendMessage means only the newest keyword runs.
     */
    public void removeTimer() {
        if (handler != null) {
            handler.removeMessages(0);
        }
    }

    /**
     * Queues the given string as the keyword for a search one second from now. Without a
     * removeTimer call first, keywords queued earlier also fire in turn.
     */
    public void sendMessage(String time) {
        Message message = new Message();
        message.what = 0;
        message.obj = time;
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * The adapter starts with no data, and the view gets it together with a vertical layout
     * manager.
     */
    public void init() {
        mAdapter = new SearchColleagueAdapter(R.layout.item_search_colleague, null);
        getView().setAdapter(mAdapter, LayoutManagerUtils.getLayoutVertical(getContext()));
//        如果是添加通讯录才会加载更多
        if (getView().isAddConstact()) {
            // Load-more is bound only in add-contact mode, where the phone search is paged. Each
            // request adds one to page and searches the current input again, and setData appends
            // the new page.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page += 1;
                    searchUser(getView().getEtContent());
                }
            });
        }

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In forward mode the tapped colleague goes back to the caller as the result;
                // otherwise its getLenovoId() and name open the person detail screen.
                LoginUserInfoBean item = mAdapter.getItem(position);
                if (getView().isTranspond()) {
                    getView().finishResultActivity(item);
                } else {
                    JumpActivityUtils.getInstance(getContext()).jumpNewPersonDetailActivity(item.getLenovoId(),item.getName());
                }
            }
        });
    }

    private void getEntriseData() {
        // Loading shows before the model call. Both callbacks hide it, and a failure also shows
        // the error text.
        getView().showLoading();
        searchColleagueModel.getEntiriseData(new OnResponseListener() {
            @Override
            public void onSuccess(Object object) {
                getView().hideLoading();
            }

            @Override
            public void onFailed(String error, String code) {
                getView().showFailing(error);
                getView().hideLoading();
            }
        });
    }

    /**
     * An empty keyword clears the list only when the adapter already exists. Before init() it
     * falls through to the model search.
     */
    public void searchUser(String content) {
        if (TextUtils.isEmpty(content)) {
            if (mAdapter != null) {
                mAdapter.setNewData(null);
                return;
            }
        }
        // Add-contact mode uses the paged phone search; every other mode uses the name-or-phone
        // search with local filtering.
        if (getView().isAddConstact())
        {
            seacherByPhone(content);
        }
        else
        {
            seacherByNameOrPhone(content);
        }
    }

    private void seacherByPhone(final String content) {
        // Page 0 starts a new list, so results from an earlier keyword are not kept.
        if (page == 0) {
            mItems = new ArrayList<>();
        }
        searchColleagueModel.searchUserByPhone(content, new OnResponseListener<List<LoginUserInfoBean>>() {
            @Override
            public void onSuccess(List<LoginUserInfoBean> list) {
                // If the input box was emptied while the request ran, the response is dropped, so
                // an old result never shows over a cleared box.
                if (TextUtils.isEmpty(getView().getEtContent()))
                {
                    mAdapter.setNewData(null);
                    return;
                }
                // Example: a first page of 20 items replaces the list and keeps load-more open. A
                // later empty page leaves the shown items as they are and ends paging.
                setData(page == 0, list, content);
                // The empty view appears only when nothing is on screen, so an empty later page
                // keeps the earlier pages visible.
                if (list == null || list.size() <= 0) {
                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                        noSearchResult("",getString(R.string.txt_search_no_result));
                    }
                }
            }

            @Override
            public void onFailed(String erroArg, String arg) {
                getView().showFailing(erroArg);
            }
        });
    }

    private void seacherByNameOrPhone(final String content) {
        if (page == 0) {
            mItems = new ArrayList<>();
        }
        searchColleagueModel.seachByNameOrPhone(content, new OnResponseListener<List<LoginUserInfoBean>>() {
            @Override
            public void onSuccess(List<LoginUserInfoBean> list) {
                if (TextUtils.isEmpty(getView().getEtContent()))
                {
                    mAdapter.setNewData(null);
                    return;
                }
                // Only the entries that CharacterParser.searchByKeyword returns for the keyword
                // are shown. This path has no paging and always replaces the list.
                List<LoginUserInfoBean> filterList = characterParser.searchByKeyword(content, list);
                if (filterList != null && filterList.size() > 0) {
                    mAdapter.setKeyWord(content);
                    mAdapter.setNewData(filterList);
                } else {
                    mAdapter.setNewData(null);
                    if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                        noSearchResult("",getString(R.string.txt_search_no_result));
                    }

                }
            }

            @Override
            public void onFailed(String erroArg, String arg) {

            }
        });
    }


    /**
     * Clears the list and installs an inflated empty view. A non-empty hint hides the secondary
     * text and the image. With the calls here ("" and the no-result string), only the main message
     * shows.
     */
    public void noSearchResult(String content,String hint) {
         mAdapter.setNewData(null);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_adress_seacher,  null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        if (hint!=null &&!TextUtils.isEmpty(hint))
        {
            tvHint.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.GONE);
        }
        tvEmpty.setText(hint);
        tvHint.setText(content);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * On refresh, the keyword goes to the adapter and the page is appended to the fresh mItems;
     * later pages change the list only when they bring items. Fewer than 20 items ends loading,
     * and passing isRefresh hides the end footer when the first page alone is short. 20 or more
     * items let another page load.
     */
    private void setData(boolean isRefresh, List<LoginUserInfoBean> list, String content) {
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            mAdapter.setKeyWord(content);
            mItems.addAll(list);
            mAdapter.setNewData(mItems);
        } else {
            if (size > 0) {
                mItems.addAll(list);
                mAdapter.setNewData(mItems);
            }
        }
        if (size < 20) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    /**
     * Only the page resets here; mItems itself is replaced on the next page-0 search.
     */
    public void clearPage() {
        this.page = 0;

    }

}
