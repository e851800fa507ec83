/*
 * Builds a JSON request from a fixed value, the agent ID, the app version code, and the device's
 * SDK version name and manufacturer. It posts the request through apiStores.loadPrivacyInfo and
 * reports the outcome to the DtPrivacyInfoView passed to the constructor. Each callback first
 * writes a log line. Success then hands the DtPrivacyInfoModel to loadPrivacySuccess, and failure
 * hands the code and message to loadPrivacyFail.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtPrivacyInfoModel;
import com.ixvora.wqkh.mvp.view.DtPrivacyInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtPrivacyInfoPresenter extends DtBasePresenter<DtPrivacyInfoView> {

    public DtPrivacyInfoPresenter(DtPrivacyInfoView mvpView) {
        attachView(mvpView);
    }

    public void loadPrivacyInfo() {
        JSONObject reqJson = new JSONObject();
        try {
            // If any put throws, the stack trace is printed and the body is still sent, holding
            // only the keys added before that point.
            reqJson.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            reqJson.put(StringFog.decrypt("", ""), DtConstants.AGENT_ID);
            // The int version code is turned into a string by concatenation, so code 12 goes out
            // as "12".
            reqJson.put(StringFog.decrypt("", ""), "" + AppUtils.getAppVersionCode());
            reqJson.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            reqJson.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody json = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), reqJson.toString());
        addSubscription(apiStores.loadPrivacyInfo(json), new DtApiCallback<DtPrivacyInfoModel>() {
            @Override
            public void onSuccess(DtPrivacyInfoModel model) {
                Logger.i(StringFog.decrypt("", ""));
                mvpView.loadPrivacySuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.i(StringFog.decrypt("", ""));
                mvpView.loadPrivacyFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

}
