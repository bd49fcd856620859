/*
 * Shows a one-field edit dialog on top of BaseDialogUtils. The show method builds the dialog, and
 * its views are filled and wired inside convert. Typing keeps a clear icon in step with the text,
 * and focus changes restyle the input background. The save button passes the text and the dialog
 * object to the caller's Listener, but only when the trimmed text is not empty. Save does not
 * dismiss the dialog here, so the listener gets the dialog object and can close it; the close
 * button dismisses it directly.
 */
package com.lenovo.SmartOffice.micro.website.utils;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.coorchice.library.SuperTextView;
import com.lenovo.SmartOffice.R;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;

public class DialogEditUtils {
    /**
     * content must not be null, because its length sets the cursor and the clear icon's first
     * state. maxNum becomes a LengthFilter limit. listener may be null, in which case save only
     * runs the empty check.
     */
    public void show(Activity activity, String title, String content, String contentHint,String hint,int maxNum,
                     Listener listener) {
        new BaseDialogUtils(activity, R.layout.dialog_micro_edit, 0.9f) {
            @Override
            protected boolean convert(final Holder holder) {
                holder.setText(R.id.m_title, title);
                holder.setText(R.id.m_hint, hint);
                EditText e = holder.getView(R.id.m_content);
                e.setText(content);
                // Puts the cursor after the preset text; for example, content "abc" places it at
                // index 3.
                e.setSelection(content.length());
                e.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(maxNum)//最大输入长度
                });
                SuperTextView st_edit = holder.getView(R.id.m_edit_bg);
                ImageView ivclaer = holder.getView(R.id.m_content_claer);
                // The clear icon starts visible only when there is preset text; after that,
                // afterTextChanged keeps it in sync.
                ivclaer.setVisibility(content.length()>0?View.VISIBLE:View.GONE);
                e.setHint(contentHint);
                ivclaer.setOnClickListener(v -> {
                    ivclaer.setVisibility(View.GONE);
                    // Setting empty text also fires afterTextChanged, which hides the icon again.
                    e.setText("");
                });
                holder.getView(R.id.m_close).setOnClickListener(v -> dismiss());
                holder.getView(R.id.m_save).setOnClickListener(v -> {
                    // Whitespace-only input counts as empty, and contentHint is reused as the
                    // toast message. For example, "  " shows the hint and the listener is not
                    // called.
                    if (e.getText().toString().trim().length() == 0) {
                        VcTost.newInstance(activity).toast(contentHint);
                        return;
                    }
                    if (listener != null) {
                        // Inside the lambda, this is the anonymous BaseDialogUtils. The untrimmed
                        // text is passed, so "ab " arrives with its trailing space.
                        listener.onListener(this, e.getText().toString());
                    }
                });
                e.setOnFocusChangeListener((v, hasFocus) -> {
                    // When focused, the input background gets one solid color and a 0.9f stroke;
                    // when unfocused, it gets another color and a stroke width of 0.
                    st_edit.setSolid(hasFocus?0xffffffff:0xfff7f7f7);
                    st_edit.setStrokeWidth(hasFocus?0.9f:0);
                });
                e.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        ivclaer.setVisibility(s.toString().length()>0?View.VISIBLE:View.GONE);
                    }
                });
                return false;
            }
        };
    }

    /**
     * Callback for save, carrying the open dialog and the raw text that passed the non-empty
     * check.
     */
    public interface Listener {
        void onListener(BaseDialogUtils util, String result);
    }
}
