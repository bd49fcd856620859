// Stand-in for LitePal's UpdateOrDeleteExecutor: the pending row count of an asynchronous update or delete.
package org.litepal.crud.async;

import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class UpdateOrDeleteExecutor extends AsyncExecutor<Integer, UpdateOrDeleteCallback> {

    public void listen(UpdateOrDeleteCallback callback) {
        setListener(callback);
    }

    @Override
    protected void onFinish(UpdateOrDeleteCallback listener, Integer result) {
        listener.onFinish(result);
    }
}
