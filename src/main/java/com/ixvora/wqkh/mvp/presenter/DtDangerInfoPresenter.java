/*
 * Reports one finding about an installed app to the server and passes the reply, parsed as
 * DtDeviceSafeInfoModel, to the attached view. dangerInfoReport first builds a JSON body from a
 * fixed field, the finding and the device fields. It then sends the body through addSubscription,
 * and the callback forwards success or failure to mvpView.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtDeviceSafeInfoModel;
import com.ixvora.wqkh.mvp.view.DtDangerInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtDangerInfoPresenter extends DtBasePresenter<DtDangerInfoView> {

    public DtDangerInfoPresenter(DtDangerInfoView view)
    {
        attachView(view);
    }


    /**
     * dangerType is sent as a decimal string, so 3 becomes "3"; pkName and appName go in
     * unchanged, and Android's org.json drops the key if either is null.
     */
    public void dangerInfoReport(int dangerType, String pkName, String appName)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));

            jsonObject.put(StringFog.decrypt("", ""), dangerType + "");
            jsonObject.put(StringFog.decrypt("", ""), pkName);
            jsonObject.put(StringFog.decrypt("", ""), appName);

            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            // A JSONException is only printed, and the partly filled body is still sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());
        // Success calls reportDangerSuccess with the model, and failure calls reportDangerFail
        // with the server code and message.
        addSubscription(apiStores.dangerInfoReport(requestBody), new DtApiCallback<DtDeviceSafeInfoModel>()
        {
            @Override
            public void onSuccess(DtDeviceSafeInfoModel model)
            {
                mvpView.reportDangerSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.reportDangerFail(code, msg);
            }

            @Override
            public void onFinish()
            {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

}
