/*
 * Binds colleague search rows. The name is highlighted by getContainsStartEnd, which tries a
 * literal match, then a first-letter match, then a full-spelling match. The phone number
 * highlights literal keyword occurrences. The avatar is loaded through IconHelper with a callback
 * that rebinds all rows when the icon arrives. setKeyWord does not refresh rows.
 */
package com.lenovo.thinkplus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lenovo.thinkplus.R;
import com.lenovo.thinkplus.bean.LoginUserInfoBean;
import com.lenovo.thinkplus.dbhelper.IconHelper;
import com.lenovo.thinkplus.interfaces.OnResponseListener;
import com.lenovo.thinkplus.tool.CharacterParser;
import com.lenovo.thinkplus.tool.FirstLetterUtil;
import com.lenovo.thinkplus.tool.LoadImage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchColleagueAdapter extends BaseQuickAdapter<LoginUserInfoBean, BaseViewHolder> {
    public SearchColleagueAdapter(int layoutResId, List<LoginUserInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginUserInfoBean item) {
        // Name highlighting uses the three-stage matcher; the phone below uses literal matching
        // only.
        helper.setText(R.id.tv_title, getContainsStartEnd(item.getName(),sukeyWord,"#25B6ED"));
        // An empty or null phone shows the no-message string resource instead.
        if(item.getTelephone()!=null&&!TextUtils.isEmpty(item.getTelephone())) {
            helper.setText(R.id.tv_company_name, getCustomeName(item.getTelephone()));
        }else {
            helper.setText(R.id.tv_company_name, mContext.getString(R.string.txt_no_message));
        }
        // The callback only triggers notifyDataSetChanged on success, rebinding every row;
        // failures are ignored and icon_user_cricle stays as the default.
        LoadImage.displyCircle(mContext, IconHelper.getInstance(mContext).getIconByUserId(item.getLenovoId(), false, new OnResponseListener() {
            @Override
            public void onSuccess(Object data) {
                notifyDataSetChanged();
            }
            @Override
            public void onFailed(String errorCode, String message) {
            }
        }), R.mipmap.icon_user_cricle,(ImageView) helper.getView(R.id.iv_head));
    }
    /**
     * Keyword used by both the name and the phone highlighting.
     */
    private String sukeyWord;

    public void setKeyWord(String str) {
        this.sukeyWord = str;
    }
    public SpannableString getCustomeName(String text) {
        // Null or empty text, an empty keyword, or no literal occurrence returns the text
        // uncolored.
        if (TextUtils.isEmpty(text) || text == null || TextUtils.isEmpty(sukeyWord) || !text.contains(sukeyWord)) {
            return new SpannableString(text);
        } else {
            return highlight(mContext, text, sukeyWord, "#25B6ED", 0, 0);
        }
    }

    private SpannableString highlight(Context context, String text, String target, String color, int startOffset
            , int endOffset) {
        SpannableString spannableString = new SpannableString(text);

        // Quoted, so the keyword matches literally; each non-overlapping occurrence gets its own
        // span.
        Pattern pattern = Pattern.compile(Pattern.quote(target));
        Matcher matcher = pattern.matcher(text);
        int start;
        int end;
        while (matcher.find()) {
            start = matcher.start() - startOffset;
            end = matcher.end() + endOffset;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
    /**
     * 处理高亮显示字符串，在字符串中出现的key highlight
     *
     * @param searchString
     *            需要匹配的字段，模糊匹配
     */
    public SpannableString getContainsStartEnd(String value, String searchString, String hight) {
        // A null value becomes an empty, unhighlighted result.
        SpannableString builder = new SpannableString(value == null ? "" : value);
        if (TextUtils.isEmpty(value)||value==null)
            return builder;
        try {
            // 是否有匹配项
            boolean isSame = false;
            // A null searchString makes contains throw, and the catch returns the text uncolored.
            if (value.contains(searchString)) {
                // Only the first literal occurrence is colored: "abcab" with "ab" colors [0,2).
                int start = value.indexOf(searchString);
                int end = start + searchString.length();
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(hight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // 关键字较短时按首字母匹配
                if (searchString.length() < 6) {
                    String firstLetter = FirstLetterUtil.getFirstLetter(value);
                    Pattern pattern = Pattern.compile(searchString, Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(firstLetter);
                    while (matcher.find()) {
                        // 获取起始位置
                        int start = matcher.start();
                        int end = matcher.end();
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor(hight)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        isSame = true;
                    }
                }
                // 首字母没有匹配
                if (!isSame) {
                    // 匹配全拼
                    CharacterParser characterParser = CharacterParser.getInstance();
                    String characterString = characterParser.getSelling(value);
                    Pattern pattern = Pattern.compile(searchString, Pattern.CASE_INSENSITIVE);
                    Matcher matcher = pattern.matcher(characterString);
                    // 记录下每个汉字的结束位置转换之后英文的长度
                    ArrayList<Integer> stop = new ArrayList<Integer>();
                    // stop[i] holds the end offset, in the spelling string, of character i:
                    // converted lengths 3 and 2 give stop = [3,5].
                    for (int i = 0; i < value.length(); i++) {
                        String charAt = String.valueOf(value.charAt(i));
                        if (stop.size() > 0) {
                            // stop already holds entries 0..i-1, one per earlier iteration, so i-1
                            // is valid.
                            stop.add(stop.get(i - 1) + characterParser.convert(charAt).length());
                        } else {
                            stop.add(characterParser.convert(charAt).length());
                        }
                    }
                    while (matcher.find()) {
                        // 获取起始位置
                        int start = matcher.start();
                        int end = matcher.end();
                        int realstart = start;
                        // 还要查出处于该index那个汉字的长度
                        for (int i = 0; i < stop.size(); i++) {
                            int a = stop.get(i);
                            // realstart is the first character whose end offset is past the match
                            // start. A start exactly on a boundary moves to the next character.
                            // With stop [3,5], starts 0, 3 and 4 give 0, 1 and 1.
                            if (matcher.start() < a) {
                                realstart = i;
                                break;
                            } else if (matcher.start() == a) {
                                realstart = i + 1;
                                break;
                            }
                        }
                        // If no character covers the match end, realend keeps the spelling offset,
                        // which can exceed value's length; setSpan then throws into the catch.
                        int realend = end;
                        for (int i = 0; i < stop.size(); i++) {
                            int a = stop.get(i);
                            // realend is one past the first character whose end offset reaches the
                            // match end: with stop [3,5], a match [0,5) colors characters [0,2).
                            if (matcher.end() <= a) {
                                realend = i + 1;
                                break;
                            }
                        }
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor(hight)), realstart, realend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            // 出错时保留已设置的高亮
        }
        return builder;
    }
}
