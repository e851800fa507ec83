/*
 * Asks the server for version data and hands the answer to the DtVersionInfoView attached in the
 * constructor. The request JSON carries a fixed value, the agent ID, the Android ID, the app
 * version code, the SDK version name and the manufacturer, and goes out through
 * apiStores.loadVersionInfo. Success passes the DtVersionInfoModel to loadVersionSuccess, and
 * failure passes the code and message to loadVersionFail.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtVersionInfoModel;
import com.ixvora.wqkh.mvp.view.DtVersionInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtVersionInfoPresenter extends DtBasePresenter<DtVersionInfoView> {

    public DtVersionInfoPresenter(DtVersionInfoView mvpView) {
        attachView(mvpView);
    }

    public void loadVersionInfo() {
        JSONObject reqJson = new JSONObject();
        try {
            // A JSONException from any put is only printed. The body is built from whatever was
            // added, and the call still proceeds.
            reqJson.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            reqJson.put(StringFog.decrypt("", ""), DtConstants.AGENT_ID);
            reqJson.put(StringFog.decrypt("", ""), DeviceUtils.getAndroidID());
            reqJson.put(StringFog.decrypt("", ""), "" + AppUtils.getAppVersionCode());
            reqJson.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            reqJson.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody json = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), reqJson.toString());
        addSubscription(apiStores.loadVersionInfo(json), new DtApiCallback<DtVersionInfoModel>() {
            @Override
            public void onSuccess(DtVersionInfoModel model) {
                mvpView.loadVersionSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loadVersionFail(code, msg);
            }

            @Override
            public void onFinish() {
                // Writes a log line only and leaves the view untouched.
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

}
