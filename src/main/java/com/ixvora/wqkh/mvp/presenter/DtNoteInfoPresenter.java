/*
 * Requests the announcement content from the server and hands the DtNoteInfoModel or the failure
 * code and message to the attached view. loadNoteInfo sends the caller's flag with a fixed value,
 * the Android ID and the usual version and device fields, and only logs when the request finishes.
 */
package com.ixvora.wqkh.mvp.presenter;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.mvp.http.DtApiCallback;
import com.ixvora.wqkh.mvp.model.DtNoteInfoModel;
import com.ixvora.wqkh.mvp.view.DtNoteInfoView;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class DtNoteInfoPresenter extends DtBasePresenter<DtNoteInfoView> {

    public DtNoteInfoPresenter(DtNoteInfoView view) {
        attachView(view);
    }

    /**
     * 加载公告
     */
    public void loadNoteInfo(int flag) {
        JSONObject map = new JSONObject();
        try {
            // The int flag is sent as text, for example 1 becomes "1".
            map.put(StringFog.decrypt("", ""), flag + "");
            map.put(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
            // The Android ID is read here from DeviceUtils directly, not from the value held in
            // DtAppInfoUtils.
            map.put(StringFog.decrypt("", ""), DeviceUtils.getAndroidID());
            map.put(StringFog.decrypt("", ""), AppUtils.getAppVersionCode() + "");
            map.put(StringFog.decrypt("", ""), DeviceUtils.getSDKVersionName());
            map.put(StringFog.decrypt("", ""), DeviceUtils.getManufacturer());
        } catch (JSONException e) {
            // Only printed; the request is still sent with the fields added before the exception.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse(StringFog.decrypt("", "")), map.toString());
        addSubscription(apiStores.loadNoteInfo(body), new DtApiCallback<DtNoteInfoModel>() {
            @Override
            public void onSuccess(DtNoteInfoModel model) {
                mvpView.loadNoteSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loadNoteFail(code, msg);
            }

            @Override
            public void onFinish() {
                Logger.i(StringFog.decrypt("", ""));
            }
        });
    }

}
