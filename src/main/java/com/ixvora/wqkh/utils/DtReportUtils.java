/*
 * Queues reports onto background AsyncTasks through a lazily created shared instance. Ad records
 * are formatted in AddLogInfoTask and sent as UDP text through DtUdpReportSDK. Ban, play-time,
 * APK-check and event reports go instead to a DtCommonDoneInfoPresenter that initConfig creates,
 * so initConfig must run before those four calls. The class passes itself to that presenter as its
 * view, but every callback here is empty, so results are dropped. Each task catches all exceptions
 * in doInBackground and only prints them.
 */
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

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static DtReportUtils getInstance() {
        if (reportUtils == null) {
            reportUtils = new DtReportUtils();
        }
        return reportUtils;
    }

    /**
     * Stays null until initConfig runs; before then the presenter-backed tasks throw
     * NullPointerException inside their try blocks, which is only printed, so those reports are
     * lost.
     */
    public DtCommonDoneInfoPresenter commonDoneInfoPresenter;

    /**
     * Calling it again replaces the presenter; queued tasks read this field when they run, not
     * when they are created, so they use whichever presenter is current at that moment.
     */
    public void initConfig() {
        commonDoneInfoPresenter = new DtCommonDoneInfoPresenter(this);
    }

    /**
     * The last argument lands in the task's adCode field. With execute(), every task in this class
     * shares AsyncTask's serial executor, so a slow UDP send delays the reports queued behind it.
     */
    public void reportAdInfoByUdp(String adCodeId, String pos, String type, String adPlat, String ecpm, String realCode,
                                  String adCodePrice) {
        new AddLogInfoTask(adCodeId, pos, type, adPlat, ecpm, realCode, adCodePrice).execute();
    }

    public void addBanReport(String userId, String banReason, int type, int times, int banType) {
        new BanReportTask(userId, banReason, type, times, banType).execute();
    }

    /**
     * The start and end times are divided by 1000 in the task before reaching the presenter, so
     * callers pass milliseconds.
     */
    public void playTimeReport(String uniqueId, String eCpm, int recordId, long startTime, long endTime,
                               int error1, int error2) {
        new PlayTimeReportTask(uniqueId, eCpm, recordId, startTime, endTime, error1, error2).execute();
    }

    public void apkCheckReport(String uniqueId, String adPlat, int turnType, String ecpm, int type,
                               String appName, String pkName) {
        new ApkCheckReport(uniqueId, adPlat, turnType, ecpm, type, appName, pkName).execute();
    }

    public void eventReport(int eventId) {
        new EventReport(eventId).execute();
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

    /**
     * Builds one text record from the ad fields and sends it over UDP. It rewrites its own fields
     * while building, which is harmless because an AsyncTask can be executed only once.
     */
    public class AddLogInfoTask extends AsyncTask<String, Integer, String> {

        public String mPos, mType, mAdPlat, mEcpm;
        public String realCode;
        public String adCode;
        private String adCodeId;

        public AddLogInfoTask(String adCodeId, String pos, String type, String adPlat, String ecpm, String realCode, String adCode) {
            super();
            this.adCodeId = adCodeId;
            this.mPos = pos;
            this.mType = type;
            this.mAdPlat = adPlat;
            this.mEcpm = ecpm;
            this.realCode = realCode;
            this.adCode = adCode;
        }

        /**
         * Reads the user id and applies defaults. It then concatenates userId, mPos, adCodeId and
         * mType with decrypted string pieces between them, logs a matching string, and sends the
         * record to DtUdpReportSDK's default host and port.
         */
        public void upLoadDataByType() {

            Logger.i(StringFog.decrypt("", "") + adCodeId);
            String userId = DtAppInfoUtils.getUserId();

            // When mPos matches a fixed value and no ad code id was given, the switch code from
            // DtTopOnUtils is used instead. A null mPos throws here, and the record is dropped by
            // doInBackground's catch.
            if (mPos.equals(StringFog.decrypt("", "")) && StringUtils.isEmpty(adCodeId)) {
                adCodeId = DtTopOnUtils.TP_SWITCH_CODE;
            }

            // The platform is folded into the position only when non-empty, so an empty or null
            // platform leaves mPos as given.
            if (!StringUtils.isEmpty(mAdPlat)) {
                mPos += StringFog.decrypt("", "") + mAdPlat;
            }

            // Empty or null realCode and eCPM fall back to fixed decrypted values, so those slots
            // get a set value rather than the text null from string concatenation.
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

        /**
         * Runs off the main thread. Any exception while building the record is printed and the
         * task returns null, leaving the empty onPostExecute with nothing to handle.
         */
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

    /**
     * Hands the ban details unchanged to the presenter's banReport on the background thread.
     */
    private class BanReportTask extends AsyncTask<String, Integer, String> {

        private String userId;
        private String banReason;
        private int type;
        private int times;
        private int banType;


        public BanReportTask(String userId, String banReason, int type, int times, int banType) {
            super();
            this.userId = userId;
            this.banReason = banReason;
            this.type = type;
            this.times = times;
            this.banType = banType;
        }

        @Override
        protected String doInBackground(String... arg0) {
            try {
                commonDoneInfoPresenter.banReport(userId, banReason, type, times, banType);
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
            // For example, startTime 1699999 becomes 1699 because long division truncates, so
            // sub-second parts are lost; the two error codes pass through unchanged.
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

    /**
     * Forwards all seven values to apkCheckReport in the order the public method received them,
     * even though the constructor assigns turnType last.
     */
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

    /**
     * Sends a single event id through the presenter. Each call makes a separate task, so an id
     * passed twice is reported twice.
     */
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
