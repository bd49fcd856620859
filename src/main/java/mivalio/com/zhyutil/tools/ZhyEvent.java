/*
 * Delivers an object posted under a string tag to the single listener held for that tag, through
 * one shared instance from newInstance(). Posting to a tag with no listener, or after remove, does
 * nothing.
 */
package mivalio.com.zhyutil.tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 界面间的消息传递，按tag注册监听，post时交给该tag的监听
 */
public class ZhyEvent {
    /**
     * volatile lets the double-checked lock in newInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ZhyEvent mInstance;
    private Map<String, Event> mEventMap = new HashMap<>();

    public static ZhyEvent newInstance() {
        if (mInstance == null) {
            synchronized (ZhyEvent.class) {
                if (mInstance == null) {
                    mInstance = new ZhyEvent();
                }
            }
        }
        return mInstance;
    }

    /**
     * 同一个tag只保留最后注册的监听
     */
    public void register(String tag, Event event) {
        mEventMap.put(tag, event);
    }

    public void post(String tag, Object data) {
        Event event = mEventMap.get(tag);
        if (event != null) {
            event.onEvent(data);
        }
    }

    public void remove(String tag) {
        mEventMap.remove(tag);
    }

    public interface Event {
        void onEvent(Object o);
    }

    /**
     * Lets a lambda implement event(), which the default onEvent forwards to.
     */
    public interface Call extends Event {
        void event(Object o);

        @Override
        default void onEvent(Object o) {
            event(o);
        }
    }
}
