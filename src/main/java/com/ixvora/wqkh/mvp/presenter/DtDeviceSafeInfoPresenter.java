/*
 * Sends risk-check tokens from the caller to the server, together with device identifiers, and
 * gives the reply to the attached view. reportDeviceSafe builds the JSON body and wraps it as an
 * OkHttp RequestBody. It then registers the deviceSafeReport call through addSubscription. The
 * callback forwards the parsed DtDeviceSafeInfoModel or the failure code and message to mvpView,
 * and onFinish only logs.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtDeviceSafeInfoModel;
import com.ixvora.wqkh.mvp.view.DtDeviceSafeInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtDeviceSafeInfoPresenter extends DtBasePresenter<DtDeviceSafeInfoView> {

    public DtDeviceSafeInfoPresenter(DtDeviceSafeInfoView view)
    {
        attachView(view);
    }


    /**
     * The two tokens and target are sent exactly as given; with Android's org.json, a null value
     * removes its key, so a missing token leaves that field out rather than sending an empty one.
     */
    public void reportDeviceSafe(String aliYunToken, String target, String txToken)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), aliYunToken);
            jsonObject.put(StringFog.decrypt("", ""), target);
            jsonObject.put(StringFog.decrypt("", ""), txToken);

            // After the caller's values come a fixed field, the Android ID, the version code as a
            // string, the SDK version name and the manufacturer.
            jsonObject.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getAndroidID());
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            // If a put fails, the stack trace is printed and the request is still sent with the
            // fields added up to that point.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());
        // The view receives loadDeviceSafeSuccess with the model, or loadDeviceSafeFail with the
        // server's code and message.
        addSubscription(apiStores.deviceSafeReport(requestBody), new DtApiCallback<DtDeviceSafeInfoModel>()
        {
            @Override
            public void onSuccess(DtDeviceSafeInfoModel model)
            {
                mvpView.loadDeviceSafeSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.loadDeviceSafeFail(code, msg);
            }

            @Override
            public void onFinish()
            {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

}
