/*
 * Builds a login request from WeChat account details, device identifiers, app and channel
 * constants and a set of device-state values, posts it as JSON, and reports the DtLoginInfoModel
 * or the failure to the attached view. The single method gathers every value at call time from its
 * arguments, DtPhoneCommonUtils, DtAppInfoUtils, DtConstants and the blankj utilities. The oaid
 * and the WeChat fields come only from the caller.
 */
package com.ixvora.wqkh.mvp.presenter;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtLoginInfoModel;
import com.ixvora.wqkh.mvp.view.DtLoginInfoView;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtPhoneCommonUtils;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtLoginInfoPresenter extends DtBasePresenter<DtLoginInfoView> {

    public DtLoginInfoPresenter(DtLoginInfoView view) {
        attachView(view);
    }

    public void loginNow(Context context, String oaid, String wxOpenId, String wxUnionId, String wxName, String wxHeadUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException stops the remaining puts but is only printed, so the login is still
            // sent with the fields gathered up to that point.
            jsonObject.put(StringFog.decrypt("", ""), DtPhoneCommonUtils.getIMEI());
            jsonObject.put(StringFog.decrypt("", ""), DtPhoneCommonUtils.getIMEI2());
            jsonObject.put(StringFog.decrypt("", ""), oaid);
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.ANDROID_ID);
            // The same Android ID value is written under two keys.
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.ANDROID_ID);
            jsonObject.put(StringFog.decrypt("", ""), DtPhoneCommonUtils.getMacAddress(false));
            jsonObject.put(StringFog.decrypt("", ""), DtPhoneCommonUtils.getMacAddress(true));

            jsonObject.put(StringFog.decrypt("", ""), DtConstants.AGENT_ID);
            jsonObject.put(StringFog.decrypt("", ""), DtConstants.SOFT_ID);
            jsonObject.put(StringFog.decrypt("", ""), DtConstants.SOFT_NAME);
            jsonObject.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            // The version code is stored here as a JSON number, while the field near the end of
            // this block stores it as a string.
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode());
            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getModel());
            jsonObject.put(StringFog.decrypt("", ""), wxOpenId);
            jsonObject.put(StringFog.decrypt("", ""), wxUnionId);

            jsonObject.put(StringFog.decrypt("", ""), wxName);
            jsonObject.put(StringFog.decrypt("", ""), wxHeadUrl);

            // The SIM state goes out as "1" when PhoneUtils reports the card ready and "0"
            // otherwise; the USB check below uses the same mapping and needs the context passed
            // in.
            jsonObject.put(StringFog.decrypt("", ""), PhoneUtils.isSimCardReady() ? "1" : "0");
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.usbStatus(context) ? "1" : "0");
            // These DtAppInfoUtils values are read as they stand at call time and joined with an
            // empty string, so their current text form is what is sent.
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.isRooted + "");
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.isVpn + "");
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.isAdb + "");
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.isPwFull + "");
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.isSameDevice + "");
            jsonObject.put(StringFog.decrypt("", ""), DtAppInfoUtils.localDns);

            jsonObject.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            jsonObject.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), jsonObject.toString());
        // The body goes to the WeChat login endpoint; success and failure go to the view, while
        // finishing only logs.
        addSubscription(apiStores.loginByWx(body), new DtApiCallback<DtLoginInfoModel>() {
            @Override
            public void onSuccess(DtLoginInfoModel model) {
                mvpView.loginSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loginFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }
}
