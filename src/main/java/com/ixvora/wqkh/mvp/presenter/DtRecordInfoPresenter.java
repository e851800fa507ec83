/*
 * Sends a record query for a caller-chosen type and passes the reply to the DtRecordInfoView
 * attached in the constructor. loadRecordInfo packs the type, a fixed value, the Android ID, the
 * app version code, the SDK version name and the manufacturer into JSON, then posts it through
 * apiStores.loadRecordInfo. Success and failure go straight to the view. Unlike the privacy and
 * version presenters, it adds no agent ID and logs nothing on success or failure.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtRecordInfoModel;
import com.ixvora.wqkh.mvp.view.DtRecordInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtRecordInfoPresenter extends DtBasePresenter<DtRecordInfoView> {

    public DtRecordInfoPresenter(DtRecordInfoView mvpView) {
        attachView(mvpView);
    }

    public void loadRecordInfo(int type) {
        JSONObject reqJson = new JSONObject();
        try {
            // The type is sent as a string, so loadRecordInfo(3) puts "3". A JSONException here
            // leaves the later keys out, but the request is still made.
            reqJson.put(StringFog.decrypt("", ""), "" + type);
            reqJson.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            reqJson.put(StringFog.decrypt("", ""), DeviceUtils.getAndroidID());
            reqJson.put(StringFog.decrypt("", ""), "" + AppUtils.getAppVersionCode());
            reqJson.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            reqJson.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody json = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), reqJson.toString());
        addSubscription(apiStores.loadRecordInfo(json), new DtApiCallback<DtRecordInfoModel>() {
            @Override
            public void onSuccess(DtRecordInfoModel model) {
                mvpView.loadRecordSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loadRecordFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

}
