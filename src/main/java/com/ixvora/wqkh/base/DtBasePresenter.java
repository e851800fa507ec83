/*
 * Base presenter that holds a view of type V between attachView and detachView and runs Retrofit
 * calls for it. All presenters share one lazily built DtApiStores, whose OkHttp client passes
 * every request through DtEncryptionInterceptor and whose results come back as Gson-parsed RxJava
 * 2 observables. addSubscription subscribes on the io scheduler, delivers to the callback on the
 * Android main thread and keeps the subscription, so detachView can drop the view and dispose
 * every pending call.
 */
package com.ixvora.wqkh.base;

import android.text.TextUtils;

import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.http.DtApiStores;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class DtBasePresenter<V> {
    public V mvpView;
    protected DtApiStores apiStores;
    private CompositeDisposable mCompositeDisposable;
    private static DtApiStores sApiStores;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
        apiStores = apiStores();
    }

    public void detachView() {
        this.mvpView = null;
        onUnsubscribe();
    }

    /**
     * Built once under the class lock, and later calls return the same instance, so a
     * dt.server.url property set after the first attachView has no effect.
     */
    private static synchronized DtApiStores apiStores() {
        if (sApiStores == null) {
            // 服务器地址为空时由系统属性 dt.server.url 指定, 默认本机
            String baseUrl = TextUtils.isEmpty(DtApiStores.BASE_SERVER_URL)
                    ? System.getProperty("dt.server.url", "http://localhost:8080/") : DtApiStores.BASE_SERVER_URL;
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new DtEncryptionInterceptor())
                    .build();
            sApiStores = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(DtApiStores.class);
        }
        return sApiStores;
    }

    /**
     * Creates the CompositeDisposable on first use; the cast holds because subscribeWith returns
     * the same callback it was given.
     */
    public void addSubscription(Observable observable, DtApiCallback callback) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add((DtApiCallback) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(callback));
    }

    /**
     * clear disposes the held subscriptions but keeps the container usable, so the presenter can
     * attach and subscribe again later.
     */
    public void onUnsubscribe() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
