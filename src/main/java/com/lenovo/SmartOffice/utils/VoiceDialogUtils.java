/*
 * Shows a dialog whose text field can be filled by typing or by Mandarin dictation through the
 * iFlytek SpeechRecognizer, and hands the final text to a caller's OnListener. show() creates and
 * configures the recognizer with setParam before the dialog binds its views in convert. initView
 * turns the microphone icon into a press-and-hold control: touch down checks the RECORD_AUDIO
 * permission and starts listening, and touch up stops listening 500 ms later. The canClick flag is
 * shared by checkPermisson and the touch listener to reject taps that come too fast. Recognized
 * fragments arrive in mRecognizerListener, and printResult appends them to the input field.
 */
package com.lenovo.SmartOffice.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.lenovo.SmartOffice.R;
import com.lenovo.SmartOffice.widget.RippleLayout;

import mivalio.com.zhyutil.dialog.BaseDialogUtils;
import mivalio.com.zhyutil.dialog.VcTost;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoiceDialogUtils {
    private ImageView mVoice;
    private EditText mInput;
    private TextView mCancel;
    private TextView mOk;
    private TextView mExplain;
    private RippleLayout mRipple;
    /**
     * Prefilled text, appended to the input only when non-empty; the constructors that omit it
     * leave it null, which means no prefill.
     */
    private String content;
    /**
     * Maximum input length, applied only when greater than zero; the constructors that omit it
     * leave 0, which means no limit.
     */
    private int count;
    private Activity mActivity;
    private SpeechRecognizer mIat;

    public VoiceDialogUtils(Activity activity, String content, int count) {
        this.mActivity = activity;
        this.content = content;
        this.count = count;
    }

    public VoiceDialogUtils(Activity activity, int count) {
        this.mActivity = activity;
        this.count = count;
    }

    public VoiceDialogUtils(Activity activity, String content) {
        this.mActivity = activity;
        this.content = content;
    }

    public VoiceDialogUtils(Activity activity) {
        this.mActivity = activity;
    }

    public void show(String hint, OnListener onListener) {
        // The recognizer is created before the dialog so setParam can configure it; setParam only
        // sets parameters when mIat is non-null.
        mIat = SpeechRecognizer.createRecognizer(mActivity, mInitListener);
        setParam();
        new BaseDialogUtils(mActivity, R.layout.dialog_yuyin) {
            @Override
            protected boolean convert(Holder holder) {
                mRipple = holder.getView(R.id.m_ripple);
                mVoice = holder.getView(R.id.m_yuyin);
                mInput = holder.getView(R.id.m_input);
                mExplain = holder.getView(R.id.m_explain);
                mCancel = holder.getView(R.id.m_cancel);
                mOk = holder.getView(R.id.m_ok);
                // A LengthFilter cuts typed and appended text at count characters, so dictated
                // text past the limit is dropped too.
                if (count > 0) {
                    mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
                }
                mInput.setHint(hint);
                if (!TextUtils.isEmpty(content)) {
                    mInput.append(content);
                    // Inside this branch content is non-empty, so these conditions always hide the
                    // explanation and show Cancel and OK.
                    mExplain.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.INVISIBLE);
                    mCancel.setVisibility(TextUtils.isEmpty(content) ? View.INVISIBLE : View.VISIBLE);
                    mOk.setVisibility(TextUtils.isEmpty(content) ? View.INVISIBLE : View.VISIBLE);
                }
                // Clearing the text fires the TextWatcher, which hides Cancel and OK and shows the
                // explanation again.
                mCancel.setOnClickListener(view -> mInput.setText(""));
                mOk.setOnClickListener(view -> {
                    // The dialog is dismissed only when a listener was supplied; the text passed
                    // on is trimmed of surrounding whitespace.
                    if (onListener != null) {
                        onListener.onListener(mInput.getText().toString().trim());
                        dismiss();
                    }
                });
                // Must run after the views above are bound, because it dereferences mInput, mVoice
                // and mRipple.
                initView();
                // The empty click listener makes the parent view clickable, so taps on the dialog
                // body are consumed and do nothing.
                holder.getView(R.id.m_parent).setOnClickListener(view -> {
                });
                return true;
            }
        };
    }

    private void initView() {
        mInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the same rule as convert: empty text shows only the explanation, and
                // non-empty text shows Cancel and OK instead.
                mExplain.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.VISIBLE : View.INVISIBLE);
                mCancel.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
                mOk.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        // Returning true consumes the whole gesture, so both ACTION_DOWN and ACTION_UP reach this
        // listener.
        mVoice.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    checkPermisson();
                    break;
                case MotionEvent.ACTION_UP:
                    // On release with canClick true, the flag drops to false for 500 ms. After
                    // that, editing is re-enabled, the ripple toggles, the flag resets and
                    // listening stops. If a second release arrives inside that window, the flag is
                    // reset and a too-fast toast is shown instead.
                    if (canClick) {
                        canClick = false;
                        new Handler().postDelayed(() -> {
                            setEtState(true);
                            if (PermissionsUtils.hasPermissions(mActivity, Manifest.permission.RECORD_AUDIO)) {
                                if (mRipple.isRippleAnimationRunning()) {
                                    mRipple.stopRippleAnimation();
                                } else {
                                    mRipple.startRippleAnimation();
                                }
                                canClick = true;
                                initStopRecognizing();
                            } else {
                                canClick = true;
                            }
                        }, 500);
                    } else {
                        canClick = true;
                        VcTost.newInstance(mActivity).toast("请不要点击过快");
                    }
                    break;
            }
            return true;
        });
    }


    /**
     * False only while a release is waiting out its 500 ms delay; checkPermisson will not start
     * listening during that time.
     */
    boolean canClick = true;

    /**
     * 权限处理
     */
    public void checkPermisson() {
        // This list is used only by the never-ask-again check below.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        if (PermissionsUtils.hasPermissions(mActivity, Manifest.permission.RECORD_AUDIO)) {
            // Editing is disabled and the explanation hidden while recording, so dictated text is
            // the only input until release.
            if (canClick) {
                setEtState(false);
                if (mRipple.isRippleAnimationRunning()) {
                    mRipple.stopRippleAnimation();
                } else {
                    mRipple.startRippleAnimation();
                }
                mExplain.setVisibility(View.INVISIBLE);
                initStartRecognizing();
            }
        } else if (!PermissionsUtils.checkDeniedPermissionsNeverAskAgain(mActivity,
                "语音输入需要麦克风权限, 请开启",
                R.string.open,
                R.string.cancel,
                (dialog, which) -> {

                }, permissions)) {
            // Runs only when checkDeniedPermissionsNeverAskAgain returns false; its dialog's click
            // callback does nothing here, and 110 is the request code.
            PermissionsUtils.requestPermissions(mActivity,
                    "语音输入需要麦克风权限, 请开启",
                    110,
                    Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * 设置editText的状态
     *
     * @param canDo
     */
    public void setEtState(boolean canDo) {
        // False removes focus and cursor but keeps the field clickable; true restores both and
        // requests focus so typing can resume.
        mInput.setFocusable(canDo);
        mInput.setCursorVisible(canDo);
        mInput.setFocusableInTouchMode(canDo);
        if (canDo) {
            mInput.requestFocus();
        } else {
            mInput.setClickable(true);
        }
    }

    /**
     * 初始化语音监听
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            if (code != ErrorCode.SUCCESS) {
                VcTost.newInstance(mActivity).toast("初始化失败，错误码：");
            }
        }
    };

    /**
     * 开始录音
     */
    private void initStartRecognizing() {
        if (mIat != null) {
            // startListening returns an error code, and any value other than SUCCESS is shown to
            // the user with that code.
            int ret = mIat.startListening(mRecognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                AppToast.showShortText(mActivity, "听写失败," + "错误码：" + ret);
            } else {
                Log.e("语音", "开始");
            }
        } else {
            AppToast.showShortText(mActivity, "进行初始化失败");
        }
    }

    /**
     * 停止录音
     */
    private void initStopRecognizing() {
        Log.e("语音", "结束");
        if (mIat != null) {
            mIat.stopListening();
        }
    }

    /**
     * 监听结果
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEndOfSpeech() {
            AppToast.showShortText(mActivity, "结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results);
            if (isLast) {
                Message m = Message.obtain();
                m.what = 1;
            }
        }


        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    private boolean mTranslateEnable = false;

    /**
     * 参数设置
     */
    public void setParam() {
        if (mIat != null) {
            // Clears parameters set earlier so that only the values below apply.
            mIat.setParameter(SpeechConstant.PARAMS, null);
            mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
            mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
            // 设置是否开启翻译
            mTranslateEnable = false;
            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ASR_SCH, "1");
                mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
                mIat.setParameter(SpeechConstant.TRS_SRC, "its");
            }
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "cn");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "en");
            }
            // Front and back silence timeouts in milliseconds: 60000 allows 60 seconds of silence
            // before speech starts and after it ends.
            mIat.setParameter(SpeechConstant.VAD_BOS, "60000");
            mIat.setParameter(SpeechConstant.VAD_EOS, "60000");
            // "1" asks for punctuation in results; the recorded audio is also saved as wav under
            // msc/iat.wav on external storage.
            mIat.setParameter(SpeechConstant.ASR_PTT, "1");
            mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
            mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
        } else {
            AppToast.showShortText(mActivity, "创建失败");
        }
    }

    private void printResult(RecognizerResult results) {
        // JsonParser extracts the recognized words; empty fragments are skipped so nothing blank
        // is appended after existing text.
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("newMsg1", text);
        if (!TextUtils.isEmpty(text)) {
            mInput.append(text);
        }
    }

    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        // Both the source and the translated text must be present; otherwise the user is told
        // parsing failed and the input is left unchanged.
        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            AppToast.showShortText(mActivity, "解析结果失败，请确认是否已开通翻译功能。");
        } else {
            // Replaces the whole input, not appending, with the original text followed by the
            // translation.
            mInput.setText("原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    public interface OnListener {
        void onListener(String msg);
    }

    /**
     * Adapts OnListener so callers implement only onCallBack; the default onListener forwards the
     * message unchanged.
     */
    public interface CallBack extends OnListener {
        void onCallBack(String data);

        @Override
        default void onListener(String msg) {
            onCallBack(msg);
        }
    }

    /**
     * Same adapter as CallBack, but it forwards to onResult.
     */
    public interface ResultListener extends OnListener {
        void onResult(String result);

        @Override
        default void onListener(String msg) {
            onResult(msg);
        }
    }
}
