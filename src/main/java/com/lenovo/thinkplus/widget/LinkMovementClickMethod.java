/*
 * Turns a touch on a text view into a link click: a down on a link selects it and records the
 * time, and the up clicks it if the press was shorter than the long-press timeout. Returning false
 * for moves, cancels and touches off any link lets the view handle them itself.
 */
package com.lenovo.thinkplus.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Opens a link on a short tap only. A long press, or a touch beside any link, is left to the
 * text view's own listeners (e.g. the chat bubble's long-press menu).
 */
public class LinkMovementClickMethod extends LinkMovementMethod {
    /**
     * One lazily made instance serves every text view, so downTime is shared among them.
     */
    private static LinkMovementClickMethod instance;
    private long downTime;

    public static LinkMovementClickMethod getInstance() {
        if (instance == null) {
            instance = new LinkMovementClickMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Converts the touch point to layout coordinates by removing padding and adding the scroll
        // offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
        // Lifting the finger off a link clears the highlight and returns false, so dragging away
        // from a link cancels its click.
        if (links.length == 0) {
            Selection.removeSelection(buffer);
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
        } else {
            if (System.currentTimeMillis() - downTime < ViewConfiguration.getLongPressTimeout()) {
                links[0].onClick(widget);
            }
            Selection.removeSelection(buffer);
        }
        return true;
    }
}
