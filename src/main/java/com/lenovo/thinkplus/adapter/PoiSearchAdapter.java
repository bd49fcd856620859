/*
 * Binds AMap PoiItem rows with title and address, coloring every literal occurrence of the
 * keyword. setKeyword does not refresh rows, so a new keyword shows only when rows are next bound.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PoiSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {


    /**
     * The search text to color; null or empty turns highlighting off.
     */
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public PoiSearchAdapter(int layoutResId, List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, getCustomeName(item.getTitle()));
        helper.setText(R.id.tv_detail, getCustomeName(item.getCityName() + item.getAdName() + item.getSnippet()));
    }


    public SpannableString getCustomeName(String text) {
        // Null or empty text, an empty keyword, or no occurrence returns the text uncolored.
        if (TextUtils.isEmpty(text) || text == null || TextUtils.isEmpty(keyword) || !text.contains(keyword)) {
            return new SpannableString(text);
        } else {
            return highlight(mContext, text, keyword, "#25B6ED", 0, 0);
        }
    }

    private SpannableString highlight(Context context, String text, String target, String color, int startOffset
            , int endOffset) {
        SpannableString spannableString = new SpannableString(text);

        // Pattern.quote makes the keyword literal, so a keyword such as "." matches only a dot.
        Pattern pattern = Pattern.compile(Pattern.quote(target));
        Matcher matcher = pattern.matcher(text);
        int start;
        int end;
        // Colors each non-overlapping match: text "abab" with keyword "ab" gets spans [0,2) and
        // [2,4). With zero offsets each span covers exactly the match.
        while (matcher.find()) {
            start = matcher.start() - startOffset;
            end = matcher.end() + endOffset;
            // A new span object per match, since setting the same span object again would move it
            // rather than add a second one.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
