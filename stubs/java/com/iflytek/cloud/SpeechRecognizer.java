// Stand-in for the iFlytek speech SDK's dictation: no recording or speech service; a session hands its listener the results a caller fed in through feedResult.
package com.iflytek.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SpeechRecognizer {
    private static final List<String> fedResults = new ArrayList<>();

    private RecognizerListener listener;

    /**
     * Queues one result piece (the result text as the engine would send it) for the next
     * session that ends.
     */
    public static void feedResult(String resultString) {
        fedResults.add(resultString);
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        listener.onBeginOfSpeech();
        return ErrorCode.SUCCESS;
    }

    /**
     * Ends the session: the listener gets the end of speech, then every fed result (the last one
     * marked last).
     */
    public void stopListening() {
        RecognizerListener l = listener;
        if (l == null) {
            return;
        }
        listener = null;
        l.onEndOfSpeech();
        List<String> results = new ArrayList<>(fedResults);
        fedResults.clear();
        for (int i = 0; i < results.size(); i++) {
            l.onResult(new RecognizerResult(results.get(i)), i == results.size() - 1);
        }
    }
}
