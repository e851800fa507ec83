/*
 * Keeps a reference to the host activity and collects Rx observers in a lazily created
 * CompositeDisposable, which is disposed, with every observer in it, when the fragment is
 * destroyed.
 */
package com.ixvora.wqkh.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class DtBaseFragment extends Fragment {
    public Activity mActivity;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity stays null until the view has been created.
        mActivity = getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
    }

    /**
     * After dispose, a CompositeDisposable disposes right away any observer added to it later.
     */
    public void onUnsubscribe() {
        if (null != mCompositeDisposable)
            mCompositeDisposable.dispose();
    }

    public void addSubscription(DisposableObserver disposableObserver) {
        // The container is only created on the first subscription.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposableObserver);
    }
}
