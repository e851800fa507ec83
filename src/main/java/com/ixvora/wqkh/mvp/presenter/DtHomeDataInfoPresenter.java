/*
 * Requests the home data and the red-packet preview from the server and reports each result to the
 * attached view. Both methods send the same body, a JSON object holding only the app version code,
 * Android SDK version name and device manufacturer. They differ only in the API call and in which
 * pair of view methods receives the DtHomeDataInfoModel or the failure code and message.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtHomeDataInfoModel;
import com.ixvora.wqkh.mvp.view.DtHomeDataInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtHomeDataInfoPresenter extends DtBasePresenter<DtHomeDataInfoView> {

    public DtHomeDataInfoPresenter(DtHomeDataInfoView view) {
        attachView(view);
    }

    /**
     * 加载首页数据
     */
    public void loadHomeData() {
        JSONObject map = new JSONObject();
        // A JSONException is only printed; the request still goes out with whatever fields were
        // added before it.
        try {
            map.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            map.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            map.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), map.toString());
        // The call and callback go to addSubscription from the base presenter; the result reaches
        // the view only through onSuccess or onFailure, while onFinish just logs.
        addSubscription(apiStores.loadHomeData(body), new DtApiCallback<DtHomeDataInfoModel>() {
            @Override
            public void onSuccess(DtHomeDataInfoModel model) {
                mvpView.loadHomeDataSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loadHomeDataFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * 红包预览
     */
    public void loadHbPre() {
        JSONObject map = new JSONObject();
        try {
            map.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            map.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            map.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), map.toString());
        // Uses the same model type as loadHomeData, so the view tells the two results apart only
        // by which success or failure method is called.
        addSubscription(apiStores.loadHbPre(body), new DtApiCallback<DtHomeDataInfoModel>() {
            @Override
            public void onSuccess(DtHomeDataInfoModel model) {
                mvpView.loadHbPreSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loadHbPreFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }
}
