/*
 * Pairs a value-producing call with the callback that DataLoader notifies of that call's result.
 */
package app.data.load;

import app.callback.Callback2;

public abstract class DataTask<TRet> implements DataSupplier {

    private Callback2<TRet> mCallBack;


    public DataTask(Callback2<TRet> callback) {
        mCallBack = callback;

    }


    public Callback2<TRet> getCallback() {
        return mCallBack;
    }
}
