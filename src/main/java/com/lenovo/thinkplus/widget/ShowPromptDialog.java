/*
 * A prompt dialog. The constructor inflates the layout and sets the text; for type 1 it also hides
 * the cancel button and the line beside it. Each button dismisses the dialog first and then calls
 * the listener, if one is set: finishDialog for cancel and sureDialog for confirm.
 */
package com.lenovo.thinkplus.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lenovo.thinkplus.R;

/**
 * A prompt with a text. Type 1 only informs and has the confirm button alone; the other types
 * ask, with cancel and confirm.
 */
public class ShowPromptDialog extends Dialog {
    /**
     * Optional. While it is null, the buttons only dismiss the dialog.
     */
    private IGroupDialogListener listener;

    public interface IGroupDialogListener {
        void sureDialog();

        void finishDialog();
    }

    public ShowPromptDialog(Context context, String content, int type) {
        super(context, R.style.Dialog);
        View rootView = View.inflate(context, R.layout.tp_dialog_show_prompt, null);
        setContentView(rootView);
        ((TextView) rootView.findViewById(R.id.tp_tv_prompt_content)).setText(content);
        View cancel = rootView.findViewById(R.id.tp_tv_prompt_cancel);
        if (type == 1) {
            cancel.setVisibility(View.GONE);
            rootView.findViewById(R.id.tp_v_prompt_line).setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden; a view that is GONE receives no
        // taps.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.finishDialog();
                }
            }
        });
        rootView.findViewById(R.id.tp_tv_prompt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.sureDialog();
                }
            }
        });
    }

    /**
     * Returns this so it can be chained before show(). It can be set at any time before a tap,
     * because the click handlers read the field when the tap happens.
     */
    public ShowPromptDialog setMenuListener(IGroupDialogListener listener) {
        this.listener = listener;
        return this;
    }
}
