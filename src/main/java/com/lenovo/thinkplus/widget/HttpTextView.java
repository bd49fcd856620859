package com.lenovo.thinkplus.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lenovo.thinkplus.activity.message.RongYunWebActivity;

import java.util.regex.Matcher;

/**
 * A text view whose web addresses can be tapped; a tap opens the address in the in-app browser.
 */
public class HttpTextView extends AppCompatTextView {

    public HttpTextView(Context context) {
        super(context);
    }

    public HttpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HttpTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the text with a link over every web address in it, keeping the text's own spans.
     */
    public void setUrlText(SpannableStringBuilder text) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            final String url = matcher.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String address = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
                    getContext().startActivity(new Intent(getContext(), RongYunWebActivity.class).putExtra("url", address));
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
