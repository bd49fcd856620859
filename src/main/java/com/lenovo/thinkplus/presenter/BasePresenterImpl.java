/*
 * Base for the presenters. It keeps the context and a weakly held view, and hands out a proxy in
 * place of the view. attach must be called before getView is used, since mView stays null until
 * then. After dettach clears the reference, or after the view is garbage collected, calls on the
 * proxy are skipped and return null.
 */
package com.lenovo.thinkplus.presenter;

import android.content.Context;

import com.lenovo.thinkplus.view.IBaseView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenterImpl<V extends IBaseView> {
    private V mView;
    private WeakReference<V> weakView;
    private Context mContext;

    public BasePresenterImpl(Context context) {
        this.mContext = context;
    }

    public void attach(V view) {
        weakView = new WeakReference<>(view);
        // The proxy implements the interfaces declared directly by the view's class, so V must be
        // one of them for this cast to hold.
        mView = (V) Proxy.newProxyInstance(weakView.get().getClass().getClassLoader(), weakView.get().getClass().getInterfaces(), new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (isViewAttached()) {
                    return method.invoke(weakView.get(), args);
                }
                return null;
            }
        });
    }

    /**
     * mView keeps the proxy, so later getView() calls still return an object, but its calls do
     * nothing.
     */
    public void dettach() {
        if (weakView != null) {
            weakView.clear();
            weakView = null;
        }
    }

    public V getView() {
        return mView;
    }

    protected Context getContext() {
        return this.mContext;
    }

    protected String getString(int id) {
        return mContext.getResources().getString(id);
    }

    public boolean isViewAttached() {
        return weakView != null && weakView.get() != null;
    }
}
