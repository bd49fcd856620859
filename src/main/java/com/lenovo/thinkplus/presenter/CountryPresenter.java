/*
 * Backs a country picker. Names come from a string-array resource, and each name gets an uppercase
 * initial taken from its pinyin spelling. The list is sorted with PinyinComparator and shown in
 * SearchCouuntryAdapter. The list field holds the full sorted list. search filters that list
 * through CharacterParser and shows a re-sorted result, and an empty search text rebuilds the list
 * from resources. init must run first, because it creates the adapter and layout manager that the
 * other methods use.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.adapter.SearchCouuntryAdapter;
import com.lenovo.thinkplus.bean.CountrySortBean;
import com.lenovo.thinkplus.tool.CharacterParser;
import com.lenovo.thinkplus.tool.PinyinComparator;
import com.lenovo.thinkplus.utils.LayoutManagerUtils;
import com.lenovo.thinkplus.view.ICountryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryPresenter extends BasePresenterImpl<ICountryView> {

    private SearchCouuntryAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private CharacterParser characterParser = CharacterParser.getInstance();
    private PinyinComparator pinyinComparator = new PinyinComparator();
    private List<CountrySortBean> list;

    public CountryPresenter(Context context) {
        super(context);
    }

    public void init() {
        mAdapter = new SearchCouuntryAdapter(R.layout.item_search_country, null);
        layoutManager = LayoutManagerUtils.getLayoutVertical(getContext());
        // Only the type "create" hides the dialling codes. Any other value, including null, shows
        // them, because "create".equals(null) is false.
        if ("create".equals(getView().getType())) {
            mAdapter.isShowCode = false;
        } else {
            mAdapter.isShowCode = true;
        }

        getView().setAdapter(mAdapter, layoutManager);
        getAddressList();
    }

    public void getAddressList() {
        String[] mContactsList = getContext().getResources().getStringArray(R.array.country_code_list_ch);
        list = new ArrayList<>();
        for (int i = 0; i < mContactsList.length; i++) {
            String str = mContactsList[i];
            // Keeps only the part of each resource entry before the first '*' as the country name.
            // An entry without '*' is kept whole.
            str = str.split("\\*")[0];
            String pinyin = characterParser.getSelling(str);
            CountrySortBean bean = new CountrySortBean(str, pinyin);
            list.add(bean);
        }
        // The sorted, lettered list replaces list, so later searches filter already-lettered data.
        list = filledData(list);
        mAdapter.setNewData(list);
        // The listener is set again each time the list is rebuilt, and each call replaces the
        // previous one.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_country:
                        // Reads from the adapter's current data, so during a search the tapped
                        // item comes from the filtered result.
                        CountrySortBean bean = mAdapter.getData().get(position);
                        getView().finshResultActivity(bean);
                        break;

                }
            }
        });

    }

    /**
     * Sets each bean's letter in place and returns a new list that holds the same beans sorted by
     * PinyinComparator.
     */
    private List<CountrySortBean> filledData(List<CountrySortBean> data) {
        List<CountrySortBean> mSortList = new ArrayList<>();
        for (CountrySortBean bean : data) {
            CountrySortBean mCountrySortBean = new CountrySortBean();
            //get selling
            String pinyin = characterParser.getSelling(bean.getCountryName());
            //intercept first letter
            String sortString = pinyin.toUpperCase().substring(0, 1);
            //regx judges if the string is an english letter
            if (sortString.matches("[A-Z]")) {
                // For example, the pinyin "zhongguo" gives "Z". A first character that is not A–Z
                // gives the "#" group.
                bean.setLetter(sortString);
            } else {
                bean.setLetter("#");
            }
            mSortList.add(bean);
        }
        //sort by pinyin
        Collections.sort(mSortList, pinyinComparator);
        return mSortList;
    }

    public void onTouchChange(String sections) {
        //serch the first item which starts with this leter
        int position = mAdapter.getPositionForSection(sections.charAt(0));
        // -1 means no item starts with that letter, so the list is not scrolled.
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public void search() {
        String et_content = getView().getEtContent();
        if (TextUtils.isEmpty(et_content)) {
            list.clear();
            getAddressList();
            return;
        } else {
            // The search runs over the full list. Its result is lettered and sorted again before
            // display, and list itself is left unchanged.
            List<CountrySortBean> countries = characterParser.search(et_content, list);
            mAdapter.setNewData(filledData(countries));
        }
    }
}
