package com.lenovo.SmartOffice;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import mivalio.com.zhyutil.tools.http.AESUtils;

import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

/**
 * The host's part for tests and the start command: the app's process, the backend stand-in with
 * answers on the app's AES channel, what the app sent, and waiting for the app's asynchronous
 * requests on the main looper. Test classes load the application lazily (@LazyApplication), so
 * that start() runs before MyApp is created.
 */
public final class Host {

    private static Process appProcess;

    private Host() {
    }

    /**
     * Starts the backend (once per JVM) and forgets earlier answers and requests. The app runs in
     * a process named after its package, as on a phone, so that MyApp sets itself up as the main
     * process: Robolectric's pid points at a process of that name.
     */
    public static void start() {
        try {
            Backend.start();
            if (appProcess == null) {
                appProcess = new ProcessBuilder("bash", "-c", "exec -a com.lenovo.SmartOffice cat").start();
                Runtime.getRuntime().addShutdownHook(new Thread(appProcess::destroy));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ShadowProcess.setPid((int) appProcess.pid());
        // the device's own id, which MyApp falls back to when there is no advertising id
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f0c1a2b3d4e6f70");
        Backend.clear();
        // ButterKnife takes one tap per main-looper pass: a tap turns its static switch off until a
        // message it posts turns it on again. A test that ends before that message runs would leave
        // taps off for the next test, whose main looper starts empty.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The IM module's ClickUtil keeps its last let-through tap in statics (real time): a jump at
        // the end of one test would throttle the first jump of the next one.
        try {
            for (String name : new String[]{"lastAllowedTime", "lastViewClickTime"}) {
                java.lang.reflect.Field last = Class.forName("com.lenovo.thinkplus.utils.ClickUtil").getDeclaredField(name);
                last.setAccessible(true);
                last.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // the provider a phone creates from the manifest as the app starts; Picasso reaches its context through it
        Robolectric.setupContentProvider(PicassoProvider.class, "com.lenovo.SmartOffice.com.squareup.picasso");
    }

    /** Answers the path on the AES channel: the reply is {"result": AES(json)}. */
    public static void answer(String path, String json) {
        Backend.answer(path, "{\"result\":\"" + AESUtils.encrypt(json) + "\"}");
    }

    /** The decrypted "data" the app sent last to the path on the AES channel, or null. */
    public static JSONObject sent(String path) {
        List<Backend.Received> all = Backend.requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (isFor(all.get(i), path)) {
                try {
                    for (String pair : all.get(i).body.split("&")) {
                        if (pair.startsWith("data=")) {
                            return new JSONObject(AESUtils.decrypt(URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8.name())));
                        }
                    }
                    return new JSONObject();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
        return null;
    }

    /** The requests the backend received for this path (any host). */
    public static int count(String path) {
        int n = 0;
        for (Backend.Received r : Backend.requests()) {
            if (isFor(r, path)) n++;
        }
        return n;
    }

    private static boolean isFor(Backend.Received request, String path) {
        return request.path.split("\\?")[0].equals("/" + path);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on it). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
