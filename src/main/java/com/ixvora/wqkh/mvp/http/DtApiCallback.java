/*
 * Adapts an RxJava observer to three callbacks: onSuccess for each emitted value, onFailure with a
 * status code and message, and onFinish once the stream ends either way. HTTP errors pass their
 * status code through, and any other throwable is reported with DtConstants.TIME_OUT_CODE.
 */
package com.ixvora.wqkh.mvp.http;

import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

public abstract class DtApiCallback<M> extends DisposableObserver<M> {

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Logger.i(StringFog.decrypt("", "") + e.getMessage());
        // Only Retrofit's HttpException carries an HTTP status, so other errors, such as network
        // failures, get the fixed timeout code instead.
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            String msg = exception.getMessage();
            Logger.i(StringFog.decrypt("", "") + code + StringFog.decrypt("", "") + msg);
            onFailure(code, msg);
        } else {
            Logger.i(StringFog.decrypt("", "") + e.getMessage());
            onFailure(DtConstants.TIME_OUT_CODE, e.getMessage());
        }
        // This runs after onFailure, so cleanup code sees the failure first. RxJava never calls
        // onComplete after onError, so onFinish runs once per stream.
        onFinish();
    }

    @Override
    public void onNext(M response) {
        onSuccess(response);
    }

    public abstract void onSuccess(M model);

    public abstract void onFailure(int code, String msg);

    public abstract void onFinish();
}
