/*
 * Sends several kinds of reports and requests to the server: cash-out, account deletion, bans, ad
 * playback timing, events and app checks. Each method follows the same order. It first fills a
 * JSONObject with its arguments plus app-version, SDK-version and manufacturer fields, then turns
 * that into an OkHttp RequestBody. It then hands the matching apiStores call to addSubscription
 * with a DtApiCallback. Success and failure are forwarded to methods on mvpView, and onFinish only
 * logs. Most numeric arguments are stored as strings by appending "".
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.mvp.view.DtCommonDoneInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtCommonDoneInfoPresenter extends DtBasePresenter<DtCommonDoneInfoView> {

    /**
     * The view given here is attached through the base class, and every callback below reports to
     * mvpView.
     */
    public DtCommonDoneInfoPresenter(DtCommonDoneInfoView view)
    {
        attachView(view);
    }

    /**
     * Sends configId with a fixed value, the Android ID and the common device fields; the server's
     * answer reaches the view as cashSuccess or as cashFail with code and message.
     */
    public void requestCashNow(String configId)
    {
        JSONObject jsonObject = new JSONObject();
        // If any put throws JSONException, only the stack trace is printed and the request still
        // goes out with whatever fields were added before the failure.
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), configId);
            jsonObject.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getAndroidID());
            // The version code is an int; appending "" sends it as a JSON string, so 42 becomes
            // "42".
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The JSON text is wrapped with a media type built from StringFog.decrypt; OkHttp 3
        // encodes the string as UTF-8 when that media type names no charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());
        // The request is started only through addSubscription, which receives the call and the
        // callback whose methods route the result to the view.
        addSubscription(apiStores.requestCashNow(requestBody), new DtApiCallback<DtCommonDoneModel>()
        {
            @Override
            public void onSuccess(DtCommonDoneModel model)
            {
                mvpView.cashSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.cashFail(code, msg);
            }

            @Override
            public void onFinish()
            {
                // Nothing is cleared or shown here; the view learns the outcome only through
                // onSuccess or onFailure.
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * Takes no arguments: the body is a fixed field plus the Android ID and the common device
     * fields, the same set requestCashNow sends apart from configId.
     */
    public void deleteAccount()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getAndroidID());
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());

        addSubscription(apiStores.deleteAccount(requestBody), new DtApiCallback<DtCommonDoneModel>()
        {
            @Override
            public void onSuccess(DtCommonDoneModel model)
            {
                mvpView.deleteAccountSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.deleteAccountFail(code, msg);
            }

            @Override
            public void onFinish()
            {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * Every int argument is sent as a decimal string, so type 2, times 3 and banType 1 become "2",
     * "3" and "1"; userId and banReason go in unchanged.
     */
    public void banReport(String userId, String banReason, int type, int times, int banType)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), userId);
            jsonObject.put(StringFog.decrypt("", ""), banReason);
            jsonObject.put(StringFog.decrypt("", ""), type + "");
            jsonObject.put(StringFog.decrypt("", ""), times + "");
            jsonObject.put(StringFog.decrypt("", ""), banType + "");
            // Unlike the other numeric fields, this one stores the version code as a JSON number
            // rather than a string.
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode());
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());

        addSubscription(apiStores.banReport(requestBody), new DtApiCallback<DtCommonDoneModel>()
        {
            @Override
            public void onSuccess(DtCommonDoneModel model)
            {
                mvpView.banReportSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.banReportFail(code, msg);
            }

            @Override
            public void onFinish()
            {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * The longs startTime and endTime are sent as decimal strings, so 1500 becomes "1500"; eCpm is
     * passed through exactly as given.
     */
    public void playTimeReport(String uniqueId, String eCpm, int recordId, long startTime, long endTime, int error1, int error2)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), uniqueId);
            jsonObject.put(StringFog.decrypt("", ""), eCpm);
            jsonObject.put(StringFog.decrypt("", ""), recordId + "");
            jsonObject.put(StringFog.decrypt("", ""), startTime + "");
            jsonObject.put(StringFog.decrypt("", ""), endTime + "");
            jsonObject.put(StringFog.decrypt("", ""), error1 + "");
            jsonObject.put(StringFog.decrypt("", ""), error2 + "");
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode());
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());

        addSubscription(apiStores.playTimeReport(requestBody), new DtApiCallback<DtCommonDoneModel>()
        {
            @Override
            public void onSuccess(DtCommonDoneModel model)
            {
                mvpView.playTimeReportSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.playTimeReportFail(code, msg);
            }

            @Override
            public void onFinish()
            {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * Sends only eventId with the version, SDK and manufacturer fields; no Android ID is included.
     */
    public void eventReport(int eventId)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), eventId + "");

            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());

        // Outcomes reach the view through playTimeReportSuccess and playTimeReportFail, the same
        // methods that playTimeReport and apkCheckReport use.
        addSubscription(apiStores.eventReport(requestBody), new DtApiCallback<DtCommonDoneModel>()
        {
            @Override
            public void onSuccess(DtCommonDoneModel model)
            {
                mvpView.playTimeReportSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.playTimeReportFail(code, msg);
            }

            @Override
            public void onFinish()
            {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

    /**
     * The String arguments go in as given; with Android's org.json, putting a null value removes
     * that key, so a null appName or pkName is simply left out of the body.
     */
    public void apkCheckReport(String uniqueId, String adPlat, int turnType, String ecpm, int type, String appName, String pkName)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), uniqueId);
            jsonObject.put(StringFog.decrypt("", ""), adPlat);
            jsonObject.put(StringFog.decrypt("", ""), turnType + "");
            jsonObject.put(StringFog.decrypt("", ""), ecpm);
            jsonObject.put(StringFog.decrypt("", ""), type + "");
            jsonObject.put(StringFog.decrypt("", ""), appName);
            jsonObject.put(StringFog.decrypt("", ""), pkName);

            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());

        // As with eventReport, results go to the view's play-time callbacks.
        addSubscription(apiStores.apkCheckReport(requestBody), new DtApiCallback<DtCommonDoneModel>()
        {
            @Override
            public void onSuccess(DtCommonDoneModel model)
            {
                mvpView.playTimeReportSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.playTimeReportFail(code, msg);
            }

            @Override
            public void onFinish()
            {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }
}
