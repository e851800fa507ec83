/*
 * Fetches personal-center data by posting a JSON body holding a fixed value, the Android ID, app
 * version code, Android version name and manufacturer, then hands the DtCenterInfoModel or the
 * failure code and message to the DtCenterInfoView attached in the constructor. Dispatch goes
 * through addSubscription with apiStores from DtBasePresenter.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtCenterInfoModel;
import com.ixvora.wqkh.mvp.view.DtCenterInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtCenterInfoPresenter extends DtBasePresenter<DtCenterInfoView> {

    public DtCenterInfoPresenter(DtCenterInfoView view) {
        attachView(view);
    }

    /**
     * 获取个人中心信息
     */
    public void loadCenterInfo() {
        JSONObject requestInfo = new JSONObject();
        // A JSONException is only printed; keys after the failing put are missing, but the body is
        // still built and sent.
        try {
            requestInfo.put(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""));
            requestInfo.put(StringFog.decrypt("", ""), DeviceUtils.getAndroidID());
            requestInfo.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            requestInfo.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            requestInfo.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("",
                "")), requestInfo.toString());
        // Success and failure each go to their own view method, so the view must handle both;
        // onFinish below only logs.
        addSubscription(apiStores.loadCenterInfo(body), new DtApiCallback<DtCenterInfoModel>() {
            @Override
            public void onSuccess(DtCenterInfoModel model) {
                mvpView.loadCenterInfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loadCenterInfoFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }
}
