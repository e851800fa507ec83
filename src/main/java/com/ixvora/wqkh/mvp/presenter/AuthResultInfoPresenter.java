/*
 * Sends the user's real name, ID card number and phone, together with the app version code,
 * Android version name and device manufacturer, as a JSON request body to the auth endpoint, and
 * forwards the parsed AuthResultInfoModel or the failure code and message to the attached
 * AuthResultInfoView. The constructor attaches the view so authUserInfo can report back through
 * mvpView, and the call is registered with addSubscription from DtBasePresenter.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.AuthResultInfoModel;
import com.ixvora.wqkh.mvp.view.AuthResultInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthResultInfoPresenter extends DtBasePresenter<AuthResultInfoView> {

    public AuthResultInfoPresenter(AuthResultInfoView view) {
        attachView(view);
    }

    /**
     * Sends the user's authorization result to the server.
     */
    public void authUserInfo(String realName, String idCard, String phone) {
        JSONObject requestInfo = new JSONObject();
        // A JSONException stops the remaining puts but is only printed; the body is still sent
        // with whatever keys were added before it.
        try {
            requestInfo.put(StringFog.decrypt("", ""), realName);
            requestInfo.put(StringFog.decrypt("", ""), idCard);
            requestInfo.put(StringFog.decrypt("", ""), phone);
            requestInfo.put(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""));
            // Appending an empty string turns the int version code into text before it is put.
            requestInfo.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            requestInfo.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            requestInfo.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("",
                "")), requestInfo.toString());
        addSubscription(apiStores.authResultInfo(body), new DtApiCallback<AuthResultInfoModel>() {
            @Override
            public void onSuccess(AuthResultInfoModel model) {
                mvpView.authResultSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.authResultFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }
}
