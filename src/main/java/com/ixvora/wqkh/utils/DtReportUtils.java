package com.ixvora.wqkh.utils;

import android.os.AsyncTask;

import com.blankj.utilcode.util.StringUtils;
import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.mvp.presenter.DtCommonDoneInfoPresenter;
import com.ixvora.wqkh.mvp.view.DtCommonDoneInfoView;
import com.ixvora.wqkh.ui.ad.DtTopOnUtils;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

public class DtReportUtils implements DtCommonDoneInfoView {

    public static DtReportUtils reportUtils;

    public static DtReportUtils getInstance() {
        if (reportUtils == null) {
            reportUtils = new DtReportUtils();
        }
        return reportUtils;
    }

    public DtCommonDoneInfoPresenter commonDoneInfoPresenter;

    public void initConfig() {
        commonDoneInfoPresenter = new DtCommonDoneInfoPresenter(this);
    }

    public void reportAdInfoByUdp(String adCodeId, String pos, String type, String adPlat, String Ecpm, String realCode,
                                  String adCodePrice) {
        new AddLogInfoTask(adCodeId, pos, type, adPlat, Ecpm, realCode, adCodePrice).execute();
    }

    public void addBanReport(String adPosition, String adPage, int feeType, int randomZone, int fareNumber) {
        new BanReportTask(adPosition, adPage, feeType, randomZone, fareNumber).execute();
    }

    public void playTimeReport(String adAppId, String otherId, int type, long startTime, long endTime,
                               int source, int status) {
        new PlayTimeReportTask(adAppId, otherId, type, startTime, endTime, source, status).execute();
    }

    public void apkCheckReport(String adCodeId, String adPlat, int status, String page, int adTag,
                               String pkName, String version) {
        new ApkCheckReport(adCodeId, adPlat, status, page, adTag, pkName, version).execute();
    }

    public void eventReport(int page) {
        new EventReport(page).execute();
    }

    @Override
    public void cashSuccess(DtCommonDoneModel doneModel) {
    }

    @Override
    public void cashFail(int code, String msg) {

    }

    @Override
    public void deleteAccountSuccess(DtCommonDoneModel commonDoneModel) {

    }

    @Override
    public void deleteAccountFail(int code, String msg) {

    }

    @Override
    public void banReportSuccess(DtCommonDoneModel commonDoneModel) {

    }

    @Override
    public void banReportFail(int code, String msg) {

    }

    @Override
    public void playTimeReportSuccess(DtCommonDoneModel commonDoneModel) {

    }

    @Override
    public void playTimeReportFail(int code, String msg) {

    }

    public class AddLogInfoTask extends AsyncTask<String, Integer, String> {

        public String mPos, mType, mAdPlat, mEcpm;
        public String realCode;
        public String adCode;
        private String adCodeId;

        public AddLogInfoTask(String adCodeId, String Pos, String Type, String AdPlat, String Ecpm, String RealCode, String AdCode) {
            super();
            this.adCodeId = adCodeId;
            this.mPos = Pos;
            this.mType = Type;
            this.mAdPlat = AdPlat;
            this.mEcpm = Ecpm;
            this.realCode = RealCode;
            this.adCode = AdCode;
        }

        public void upLoadDataByType() {

            Logger.i(StringFog.decrypt("", "") + adCodeId);
            String userId = DtAppInfoUtils.getUserId();

            if (mPos.equals(StringFog.decrypt("", "")) && StringUtils.isEmpty(adCodeId)) {
                adCodeId = DtTopOnUtils.TP_SWITCH_CODE;
            }

            if (!StringUtils.isEmpty(mAdPlat)) {
                mPos += StringFog.decrypt("", "") + mAdPlat;
            }

            if (StringUtils.isEmpty(realCode)) {
                realCode = StringFog.decrypt("", "");
            }

            if (StringUtils.isEmpty(mEcpm)) {
                mEcpm = StringFog.decrypt("", "");
            }

            // Append real code, eCPM and ad code to the ad id
            adCodeId += StringFog.decrypt("", "") + realCode + StringFog.decrypt("", "") + mEcpm + StringFog.decrypt("", "") + adCode;

            Logger.i(StringFog.decrypt("", "") + userId + StringFog.decrypt("", "") + StringFog.decrypt("", "") + StringFog.decrypt("", "") + mPos + StringFog.decrypt("", "") + adCodeId + StringFog.decrypt("", "") + mType);

            // Report the ad record over UDP
            DtUdpReportSDK.getInstance().send(userId + StringFog.decrypt("", "") + StringFog.decrypt("", "") + StringFog.decrypt("", "") + mPos + StringFog.decrypt("", "") + adCodeId + StringFog.decrypt("", "") + mType);
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                upLoadDataByType();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    private class BanReportTask extends AsyncTask<String, Integer, String> {

        private String adPosition;
        private String adCode;
        private int adType;
        private int showCount;
        private int clickCount;


        public BanReportTask(String adPosition, String adCode, int adType, int showCount, int clickCount) {
            super();
            this.adPosition = adPosition;
            this.adCode = adCode;
            this.adType = adType;
            this.showCount = showCount;
            this.clickCount = clickCount;
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                commonDoneInfoPresenter.banReport(adPosition, adCode, adType, showCount, clickCount);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    private class PlayTimeReportTask extends AsyncTask<String, Integer, String> {

        private String uniqueId;
        private String eCpm;
        private int recordId;
        private long startTime;
        private long endTime;
        private int error1;
        private int error2;


        public PlayTimeReportTask(String uniqueId, String eCpm, int recordId, long startTime,
                                  long endTime, int error1, int error2) {
            super();
            this.uniqueId = uniqueId;
            this.eCpm = eCpm;
            this.recordId = recordId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.error1 = error1;
            this.error2 = error2;
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                // Times are reported in seconds
                commonDoneInfoPresenter.playTimeReport(uniqueId, eCpm, recordId, startTime / 1000L,
                        endTime / 1000L, error1, error2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    private class ApkCheckReport extends AsyncTask<String, Integer, String> {

        private String uniqueId;
        private String adPlat;
        private int turnType;
        private String ecpm;
        private int type;
        private String appName;
        private String pkName;

        public ApkCheckReport(String uniqueId, String adPlat, int turnType,
                              String ecpm, int type, String appName, String pkName) {
            super();
            this.uniqueId = uniqueId;
            this.adPlat = adPlat;
            this.ecpm = ecpm;
            this.type = type;
            this.appName = appName;
            this.pkName = pkName;
            this.turnType = turnType;
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                commonDoneInfoPresenter.apkCheckReport(uniqueId, adPlat, turnType,
                        ecpm, type, appName, pkName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    private class EventReport extends AsyncTask<String, Integer, String> {

        private int eventId;

        public EventReport(int eventId) {
            super();
            this.eventId = eventId;
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                commonDoneInfoPresenter.eventReport(eventId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

}
