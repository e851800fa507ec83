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

    public DtCommonDoneInfoPresenter(DtCommonDoneInfoView view)
    {
        attachView(view);
    }

    public void requestCashNow(String userID)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), userID);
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
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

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

    public void banReport(String userId, String banReason, int type, int times, int evenType)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), userId);
            jsonObject.put(StringFog.decrypt("", ""), banReason);
            jsonObject.put(StringFog.decrypt("", ""), type + "");
            jsonObject.put(StringFog.decrypt("", ""), times + "");
            jsonObject.put(StringFog.decrypt("", ""), evenType + "");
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

    public void playTimeReport(String userId, String deviceId, int channalId, long sTime, long eTime, int pTime, int times)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), userId);
            jsonObject.put(StringFog.decrypt("", ""), deviceId);
            jsonObject.put(StringFog.decrypt("", ""), channalId + "");
            jsonObject.put(StringFog.decrypt("", ""), sTime + "");
            jsonObject.put(StringFog.decrypt("", ""), eTime + "");
            jsonObject.put(StringFog.decrypt("", ""), pTime + "");
            jsonObject.put(StringFog.decrypt("", ""), times + "");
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

    public void eventReport(int tabId)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), tabId + "");

            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());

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

    public void apkCheckReport(String packagename, String checkType, int versionCode, String passwrod, int fileSize, String url, String packageType)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put(StringFog.decrypt("", ""), packagename);
            jsonObject.put(StringFog.decrypt("", ""), checkType);
            jsonObject.put(StringFog.decrypt("", ""), versionCode + "");
            jsonObject.put(StringFog.decrypt("", ""), passwrod);
            jsonObject.put(StringFog.decrypt("", ""), fileSize + "");
            jsonObject.put(StringFog.decrypt("", ""), url);
            jsonObject.put(StringFog.decrypt("", ""), packageType);

            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());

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
