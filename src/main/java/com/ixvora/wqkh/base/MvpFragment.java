package com.ixvora.wqkh.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.tencent.mmkv.MMKV;

/**
 * Base fragment that inflates and binds its layout only once, then runs initViews and loadData.
 * Later calls return the cached view, so those two run a single time per instance.
 */
public abstract class MvpFragment<P extends DtBasePresenter> extends DtBaseFragment {
    public MMKV kv;
    protected P mvpPresenter;
    private View mView;

    public abstract void initViews();
    public abstract void loadData();
    protected abstract P createPresenter();
    protected abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is made on every onCreateView, even when the cached view is reused,
        // because onDestroyView detached the previous one.
        mvpPresenter = createPresenter();
        kv = MMKV.defaultMMKV();
        if (mView == null) {
            // With a null parent, the layout's root attributes are not turned into layout params.
            mView = inflater.inflate(getContentView(), null);
            ButterKnife.bind(this, mView);
            initViews();
            loadData();
        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
