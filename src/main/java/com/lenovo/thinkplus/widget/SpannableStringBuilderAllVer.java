package com.lenovo.thinkplus.widget;

import android.text.SpannableStringBuilder;

/**
 * A SpannableStringBuilder whose append(text, what, flags) works on every Android version.
 */
public class SpannableStringBuilderAllVer extends SpannableStringBuilder {

    public SpannableStringBuilderAllVer() {
        super("");
    }

    public SpannableStringBuilderAllVer(CharSequence text) {
        super(text);
    }

    @Override
    public SpannableStringBuilderAllVer append(CharSequence text, Object what, int flags) {
        int start = length();
        append(text);
        setSpan(what, start, length(), flags);
        return this;
    }
}
