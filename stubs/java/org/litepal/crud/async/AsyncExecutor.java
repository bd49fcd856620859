// Stand-in for LitePal's asynchronous executors: runs database work on one background thread and hands the result to the listener on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class AsyncExecutor<R, L> {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "LitePal");
            thread.setDaemon(true);
            return thread;
        }
    });

    private boolean done;
    private boolean delivered;
    private R result;
    private L listener;

    /**
     * Work runs in submission order. The listener is called once, whether it is set before or
     * after the work ends.
     */
    public void submit(final Callable<R> task) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                R value;
                try {
                    value = task.call();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                synchronized (AsyncExecutor.this) {
                    result = value;
                    done = true;
                }
                deliver();
            }
        });
    }

    protected void setListener(L listener) {
        synchronized (this) {
            this.listener = listener;
        }
        deliver();
    }

    private void deliver() {
        final L target;
        final R value;
        synchronized (this) {
            if (!done || listener == null || delivered) {
                return;
            }
            delivered = true;
            target = listener;
            value = result;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onFinish(target, value);
            }
        });
    }

    protected abstract void onFinish(L listener, R result);
}
