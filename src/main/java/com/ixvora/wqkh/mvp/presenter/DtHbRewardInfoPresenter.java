/*
 * Sends four reward requests to the server and reports each outcome to the attached view. Every
 * method follows the same path: it builds a JSON object of request fields plus the app version
 * code, Android SDK version name and device manufacturer, wraps it as a request body, and hands
 * the matching API call and a callback to addSubscription. The callback forwards success and
 * failure to a pair of view methods specific to that request and only logs on finish. Three of the
 * requests also carry the ad values passed in and the shared DtAppInfoUtils.AD_UUID, while the
 * first-reward request carries only the device fields.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtHbRewardInfoModel;
import com.ixvora.wqkh.mvp.view.DtHbRewardInfoView;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtHbRewardInfoPresenter extends DtBasePresenter<DtHbRewardInfoView> {

    /**
     * Attaches the view at construction, so it is in place before any request method can run and
     * the callbacks can report to mvpView.
     */
    public DtHbRewardInfoPresenter(DtHbRewardInfoView view) {
        attachView(view);
    }

    /**
     * 加载奖励数据
     */
    public void firstHbReceive() {
        JSONObject map = new JSONObject();
        // A JSONException is only printed; fields put before it stay in the object and the request
        // below is still sent with them.
        try{
            // The int version code is joined with an empty string so it is sent as text, for
            // example 105 becomes "105".
            map.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            map.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            map.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), map.toString());
        // The call from apiStores and its callback are passed to addSubscription together, so the
        // outcome of this request comes back only through the callback below.
        addSubscription(apiStores.firstHbReceive(body), new DtApiCallback<DtHbRewardInfoModel>() {
            @Override
            public void onSuccess(DtHbRewardInfoModel model) {
                mvpView.firstRewardSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.firstRewardFail(code, msg);
            }

            @Override
            public void onFinish() {
                // Finish only writes an info log; the view learns the result through onSuccess or
                // onFailure alone.
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * 获取对应等级的奖励信息
     */
    public void levelHbReceive(int isRight, String eCpm, String adPlat, String realCode) {
        JSONObject map = new JSONObject();
        try {
            map.put(StringFog.decrypt("", ""), eCpm);
            map.put(StringFog.decrypt("", ""), adPlat);
            map.put(StringFog.decrypt("", ""), realCode);
            // isRight is sent as text, so 1 goes out as "1" and 0 as "0".
            map.put(StringFog.decrypt("", ""), isRight + "");
            // The shared ad identifier is read at call time, so whatever value it holds when this
            // method runs is what gets sent.
            map.put(StringFog.decrypt("", ""), DtAppInfoUtils.AD_UUID);
            map.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            map.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            map.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), map.toString());
        addSubscription(apiStores.levelHbReceive(body), new DtApiCallback<DtHbRewardInfoModel>() {
            @Override
            public void onSuccess(DtHbRewardInfoModel model) {
                // Level results go to the level pair of view methods, which keeps them apart from
                // the first, common and link rewards that share the same model type.
                mvpView.levelRewardSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.levelRewardFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * 待领取公共奖励
     */
    public void commonRewardInfo(String configId, String eCpm, String adPlat, String realCode) {
        JSONObject map = new JSONObject();
        try {
            // configId is passed through as given alongside the ad values; it is the only field
            // setting this request apart from the link-reward one.
            map.put(StringFog.decrypt("", ""), configId);
            map.put(StringFog.decrypt("", ""), eCpm);
            map.put(StringFog.decrypt("", ""), adPlat);
            map.put(StringFog.decrypt("", ""), realCode);
            map.put(StringFog.decrypt("", ""), DtAppInfoUtils.AD_UUID);
            map.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            map.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            map.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), map.toString());
        addSubscription(apiStores.commonRewardInfo(body), new DtApiCallback<DtHbRewardInfoModel>() {
            @Override
            public void onSuccess(DtHbRewardInfoModel model) {
                mvpView.commonRewardSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.commonRewardFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * 待领取任务红包
     */
    public void linkHbRewardInfo(String eCpm, String adPlat, String realCode) {
        JSONObject map = new JSONObject();
        try {
            // Same fields as commonRewardInfo without a config id; the result goes to the link
            // pair of view methods.
            map.put(StringFog.decrypt("", ""), eCpm);
            map.put(StringFog.decrypt("", ""), adPlat);
            map.put(StringFog.decrypt("", ""), realCode);
            map.put(StringFog.decrypt("", ""), DtAppInfoUtils.AD_UUID);
            map.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            map.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            map.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), map.toString());
        addSubscription(apiStores.linkHbRewardInfo(body), new DtApiCallback<DtHbRewardInfoModel>() {
            @Override
            public void onSuccess(DtHbRewardInfoModel model) {
                mvpView.linkRewardSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.linkRewardFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }
}
