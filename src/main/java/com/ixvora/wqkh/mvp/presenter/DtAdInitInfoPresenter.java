/*
 * Loads ad initialization data: builds a JSON body from DtConstants.AGENT_ID, a fixed value and
 * device details, posts it through apiStores.loadAdInitInfo, and routes the DtAdInitInfoModel or
 * the failure code and message to the DtAdInitInfoView attached in the constructor. Unlike the
 * account and center requests in this package, the body also carries the agent ID.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtAdInitInfoModel;
import com.ixvora.wqkh.mvp.view.DtAdInitInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtAdInitInfoPresenter extends DtBasePresenter<DtAdInitInfoView> {

    public DtAdInitInfoPresenter(DtAdInitInfoView view) {
        attachView(view);
    }

    /**
     * 获取广告初始数据
     */
    public void loadAdInitInfo() {
        JSONObject requestInfo = new JSONObject();
        // A JSONException is printed and swallowed, so a failed put leaves the later keys out but
        // the request is still made.
        try {
            requestInfo.put(StringFog.decrypt("", ""), DtConstants.AGENT_ID);
            requestInfo.put(StringFog.decrypt("", ""),
                    StringFog.decrypt("", ""));
            requestInfo.put(StringFog.decrypt("", ""), DeviceUtils.getAndroidID());
            // String concatenation turns the int version code into text before it is put.
            requestInfo.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            requestInfo.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            requestInfo.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("",
                "")), requestInfo.toString());
        addSubscription(apiStores.loadAdInitInfo(body), new DtApiCallback<DtAdInitInfoModel>() {
            @Override
            public void onSuccess(DtAdInitInfoModel model) {
                mvpView.loadAdInfoSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loadAdInfoFail(code, msg);
            }

            @Override
            public void onFinish() {
                // Completion is only logged here; success and failure already reached the view
                // above.
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }
}
