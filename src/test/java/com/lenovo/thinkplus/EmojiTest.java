/*
 * Checks EmojiUtils under Robolectric. A face added to the input keeps its bracketed tag as text,
 * with one ImageSpan covering the whole tag. Text whose bracketed tag names no face gets no span,
 * and converting empty text yields 0.
 */
package com.lenovo.thinkplus;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.lenovo.thinkplus.utils.EmojiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A face put into the input is its [character] text shown as its picture; [text] that names no
 * face stays plain text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiTest {

    @Test
    public void facesAreTextWithAPictureAndUnknownTagsStayPlain() {
        Context context = RuntimeEnvironment.getApplication();
        // Builds a face from a drawable and its tag, the way a picked face enters the input.
        SpannableString face = EmojiUtils.getInstance().addFace(context, R.drawable.face_del_icon, "[删除]");
        assertEquals("[删除]", face.toString());
        ImageSpan[] spans = face.getSpans(0, face.length(), ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals(0, face.getSpanStart(spans[0]));
        // The span runs from 0 to 4, which is the full length of the four-character tag, so
        // deleting it removes the whole face.
        assertEquals(4, face.getSpanEnd(spans[0]));

        SpannableString plain = EmojiUtils.getInstance().convertNormalStringToSpannableString(context, "你好[不是表情]");
        assertEquals("你好[不是表情]", plain.toString());
        // A bracketed tag unknown to the face table stays plain text, with no ImageSpan.
        assertEquals(0, plain.getSpans(0, plain.length(), ImageSpan.class).length);
        // Empty input gives 0 instead of failing.
        assertEquals(0, EmojiUtils.getInstance().convertEmojiText(context, ""));
    }
}
