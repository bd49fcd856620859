package com.lenovo.thinkplus.widget;

import android.text.SpannableStringBuilder;

/**
 * The builder of the texts whose web addresses HttpTextView makes tappable.
 */
public class SpannableStringBuilderAllVer extends SpannableStringBuilder {
}
