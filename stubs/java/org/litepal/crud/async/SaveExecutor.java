// Stand-in for LitePal's SaveExecutor: the pending result of an asynchronous save.
package org.litepal.crud.async;

import org.litepal.crud.callback.SaveCallback;

public class SaveExecutor extends AsyncExecutor<Boolean, SaveCallback> {

    public void listen(SaveCallback callback) {
        setListener(callback);
    }

    @Override
    protected void onFinish(SaveCallback listener, Boolean result) {
        listener.onFinish(result);
    }
}
