/*
 * A lazily created, process-wide hub that passes a draw-layout update signal on to registered
 * listeners. Listeners are held as weak keys, so a listener that nothing else still references
 * drops out without a call to removeListener.
 */
package com.lenovo.thinkplus.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.Set;
import java.util.WeakHashMap;

public class VideoManager {
    private Context mContext;
    private static VideoManager dralayoutManager;
    private WeakHashMap<DralayoutManagerListener, Void> listeners = new WeakHashMap<>();

    public static VideoManager getInstance() {
        if (dralayoutManager == null) {
            dralayoutManager = new VideoManager();
        }
        return dralayoutManager;
    }

    public void addListener(DralayoutManagerListener dralayoutManagerListener) {
        // The map works as a set, so adding the same listener twice keeps a single entry.
        listeners.put(dralayoutManagerListener, null);
    }

    public void removeListener(DralayoutManagerListener dralayoutManagerListener) {
        listeners.remove(dralayoutManagerListener);
    }

    public void onDrawLayoutUpdate() {
        Set<DralayoutManagerListener> keys = listeners.keySet();
        // Iterates over a snapshot of the keys, so a listener may add or remove listeners inside
        // its callback without disturbing the loop.
        for (DralayoutManagerListener dralayoutManagerListener : new ArrayList<>(keys)) {
            dralayoutManagerListener.onDrawLayoutUpdate();
        }
    }

    public interface DralayoutManagerListener {
        void onDrawLayoutUpdate();
    }
}
