/*
 * A process-wide singleton that counts started activities. init registers it with the Application
 * once; after that, onActivityStarted and onActivityStopped move the counter and notify listeners
 * on the 0→1 and 1→0 edges. get() throws until init() has run. Listeners sit in a copy-on-write
 * list, so one can be added while a notification loop is running.
 */
package com.lenovo.thinkplus.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app's first screen starts and when its last screen stops.
 */
public class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    private static ForegroundCallbacks instance;
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Activities between onStart and onStop; zero means background. It is not synchronised, and
     * the lifecycle callbacks arrive on the main thread.
     */
    private int started;

    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    public static ForegroundCallbacks init(Application application) {
        // Later calls return the first instance without registering again, so callbacks are never
        // doubled.
        if (instance == null) {
            instance = new ForegroundCallbacks();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public static ForegroundCallbacks get() {
        if (instance == null) {
            throw new IllegalStateException("ForegroundCallbacks is not initialised");
        }
        return instance;
    }

    public boolean isBackground() {
        return started == 0;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        // Switching screens fires nothing, because the new screen starts before the old one stops:
        // A starts (1, foreground event), B starts (2), A stops (1).
        if (started == 1) {
            for (Listener listener : listeners) {
                listener.onBecameForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count from going negative on an unmatched stop; in that case it stays 0 and
        // listeners hear background again.
        if (started > 0) {
            started--;
        }
        if (started == 0) {
            for (Listener listener : listeners) {
                listener.onBecameBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
