/*
 * Drives the app's launch screen: it checks the network, gets privacy consent, sets up
 * device-risk, analytics and ad SDKs, logs the user in, and then opens the home screen. Network
 * results arrive through the presenter callbacks (privacy info, ad init info, login, device
 * safety), and each success starts the next request in that order. Private fields hold the flow
 * state, and static fields on the utility classes carry device and config data to later screens.
 * Two timers and the Handler move timer and download events onto the main thread. An optional
 * download dialog, shown from the ad init result and again in onResume, offers an uninstalled
 * package for install before login goes on.
 */
package com.ixvora.wqkh.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.ixvora.wqkh.bean.DtApkDownInfo;
import com.ixvora.wqkh.bean.LeadConfig;
import com.ixvora.wqkh.bean.PrivacyInfo;
import com.ixvora.wqkh.mvp.model.DtAdInitInfoModel;
import com.ixvora.wqkh.mvp.model.DtDeviceSafeInfoModel;
import com.ixvora.wqkh.mvp.model.DtLoginInfoModel;
import com.ixvora.wqkh.mvp.model.DtPrivacyInfoModel;
import com.ixvora.wqkh.mvp.presenter.DtAdInitInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtDeviceSafeInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtLoginInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtPrivacyInfoPresenter;
import com.ixvora.wqkh.mvp.view.DtAdInitInfoView;
import com.ixvora.wqkh.mvp.view.DtDeviceSafeInfoView;
import com.ixvora.wqkh.mvp.view.DtLoginInfoView;
import com.ixvora.wqkh.mvp.view.DtPrivacyInfoView;
import com.ixvora.wqkh.ui.ad.DtTopOnUtils;
import com.ixvora.wqkh.ui.custom.DtAgainPrivacyDialog;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.ui.custom.DtDeviceWarnDialog;
import com.ixvora.wqkh.ui.custom.DtLoadingDialog;
import com.ixvora.wqkh.ui.custom.DtPrivacyDialog;
import com.ixvora.wqkh.ui.custom.DtStartDownDialog;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtAppManager;
import com.ixvora.wqkh.utils.DtDnsUtil;
import com.ixvora.wqkh.utils.DtDownloadUtil;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.ixvora.wqkh.utils.DtUdpReportSDK;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.pacific.timer.rx2.Rx2Timer;
import com.tencent.mmkv.MMKV;
import com.tencent.turingfd.sdk.tianyu.ITuringPkgProvider;
import com.tencent.turingfd.sdk.tianyu.ITuringPrivacyPolicy;
import com.tencent.turingfd.sdk.tianyu.RiskDetectResp;
import com.tencent.turingfd.sdk.tianyu.TuringRiskService;
import com.tencent.turingfd.sdk.tianyu.TuringSDK;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecurityToken;

/**
 * Implements the OAID callback, four presenter view interfaces, the splash ad listener and five
 * dialog listeners, so every asynchronous result in the launch flow comes back as a method on this
 * activity.
 */
public class StartNewActivity extends AppCompatActivity implements IIdentifierListener, DtPrivacyInfoView, DtAdInitInfoView, DtLoginInfoView, DtDeviceSafeInfoView, ATSplashExListener,
        DtDeviceWarnDialog.DeviceListener, DtPrivacyDialog.PrivacyListener, DtAgainPrivacyDialog.AgainListener, DtDataErrorDialog.DataErrorListener, DtStartDownDialog.StartListener {

    public static final String TAG = StringFog.decrypt("", "");

    @BindView(R.id.spa_ad_wrapper)
    FrameLayout mSpaAdLayout;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.iv_check)
    ImageView mAgreeIv;

    @BindView(R.id.layout_login)
    LinearLayout mLoginLayout;

    @BindView(R.id.layout_progress)
    LinearLayout mProgressLayout;

    /**
     * Login-screen checkbox state, flipped by changeAgree and forced on by againOk; loginNow opens
     * the reminder dialog instead of logging in while it is false.
     */
    private boolean isAgree;

    /**
     * Progress timer started by initAdTimer; it is non-null only while running, so the null check
     * there keeps it to one instance and releaseTimer resets it.
     */
    private Rx2Timer adTimer;

    /**
     * Guards jumpToMainActivity: onPause clears it, so a jump asked for in the background is put
     * off until onResume sees it set again.
     */
    private boolean needJump;

    private ATSplashAd splashAd;
    public static String AD_ACTION = StringFog.decrypt("", "");
    /**
     * Last isTimeout flag from onAdLoaded; the ad timer's completion message jumps to the home
     * screen only when this is true.
     */
    private boolean adIsTimeOut;

    private PrivacyInfo privacyInfo;

    private DtPrivacyInfoPresenter privacyInfoPresenter;
    private DtAdInitInfoPresenter adInitInfoPresenter;
    private DtLoginInfoPresenter loginInfoPresenter;
    private DtDeviceSafeInfoPresenter deviceSafeInfoPresenter;

    private MMKV kv;
    private DtLoadingDialog loadingDialog;
    private Rx2Timer loadingTimer;
    /**
     * True once the privacy or login request has answered, either way; when the loading timer ends
     * with it still false, a loading dialog is shown.
     */
    private boolean resultLoaded;
    private MediaPlayer mResultPlayer;
    private DtDataErrorDialog dataErrorDialog;
    public DtDeviceWarnDialog deviceWarnDialog;
    private DtPrivacyDialog privacyDialog;
    private DtAgainPrivacyDialog againPrivacyDialog;
    private DtStartDownDialog startDownDialog;
    /**
     * Set when a login request is in flight or done, so onResume does not start a second login;
     * loginFail and jumpToMainActivity clear it.
     */
    private boolean isStartLoginNow;
    /**
     * Full path of the APK being downloaded, built in startDownNow and checked by Handler message
     * 6 before install.
     */
    private String realApkPath;
    private String lastApkPkName;
    private boolean lastApkIsDone;
    /**
     * Set by the first loadAdInfoSuccess; until then onResume skips the download-offer and login
     * checks because no config has arrived.
     */
    private boolean isFirstLoaded;
    /**
     * Server config for the download offer and the service-closed switch, taken from the ad init
     * response.
     */
    private LeadConfig leadConfig;
    /**
     * Package chosen for the download offer: the first entry in the config list whose package is
     * not installed, or null.
     */
    private DtApkDownInfo apkDownInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_start);
        // Fields marked with BindView are null until this bind call, so it must run before
        // initViews touches any view.
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        initViews();
    }

    /**
     * Builds every dialog and presenter with this activity as the listener, then branches on the
     * network check; the branch runs later in a callback, after all these fields exist.
     */
    public void initViews() {
        getSignature(StartNewActivity.this);
        kv = MMKV.defaultMMKV();
        loadingDialog = new DtLoadingDialog(this);
        dataErrorDialog = new DtDataErrorDialog(this, this);
        deviceWarnDialog = new DtDeviceWarnDialog(this, this);
        privacyDialog = new DtPrivacyDialog(this, this);
        againPrivacyDialog = new DtAgainPrivacyDialog(this, this);
        startDownDialog = new DtStartDownDialog(this, this);
        privacyInfoPresenter = new DtPrivacyInfoPresenter(this);
        adInitInfoPresenter = new DtAdInitInfoPresenter(this);
        loginInfoPresenter = new DtLoginInfoPresenter(this);
        deviceSafeInfoPresenter = new DtDeviceSafeInfoPresenter(this);

        // The check is asynchronous; with no network the error dialog of type 1 appears, and its
        // retry button calls dataError.
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean data) {
                if (data) {
                    closeDataError();
                    // This local shadows the field of the same name; it reads the saved consent
                    // flag, while the field only tracks the checkbox on the login layout.
                    boolean isAgree = kv.decodeBool(DtConstants.IS_AGREE, false);
                    // Consent already given: SDKs are set up at once and ad init info is
                    // requested; a saved login also starts the progress timer right away.
                    if (isAgree) {
                        mProgressLayout.setVisibility(View.VISIBLE);
                        mLoginLayout.setVisibility(View.GONE);
                        initData();
                        adInitInfoPresenter.loadAdInitInfo();
                        boolean isLogin = kv.decodeBool(DtConstants.IS_LOGIN, false);
                        if (isLogin) {
                            initAdTimer();
                        }
                    } else {
                        // No consent yet: the short loading timer starts first, so a loading
                        // dialog appears only if the privacy request has not answered when it
                        // ends.
                        resultLoaded = false;
                        initLoadingTimer();
                        privacyInfoPresenter.loadPrivacyInfo();
                    }
                } else {
                    showDataError(1);
                }
            }
        });
    }



    /**
     * Returns the hash code of the first signing certificate of this package, logging it; any
     * failure, such as no signatures, gives -1. initViews calls it only for the log line.
     */
    public int getSignature(Context context){
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Signature signature=packageInfo.signatures[0];
            Logger.i(StringFog.decrypt("", "")+signature.hashCode());
            return signature.hashCode();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public void initData() {
        initConfig();
    }

    /**
     * Runs only after consent: it starts the OAID, two risk-detection and analytics SDKs, and
     * fills the static device flags on DtAppInfoUtils that later requests read. isPwFull and
     * isSameDevice are set to 0 here and not worked out.
     */
    public void initConfig() {
        initOaidSdk(this);
        initAliYun();
        initTx();
        DtAppInfoUtils.ANDROID_ID = DeviceUtils.getAndroidID();
        // Booleans become ints, 1 for true and 0 for false, e.g. a rooted device gives isRooted =
        // 1.
        DtAppInfoUtils.isRooted = DeviceUtils.isDeviceRooted() ? 1 : 0;
        DtAppInfoUtils.isVpn = DtAppInfoUtils.isWifiProxy(this) ? 1 : 0;
        DtAppInfoUtils.isAdb = DeviceUtils.isAdbEnabled() ? 1 : 0;
        DtAppInfoUtils.isPwFull = 0;
        DtAppInfoUtils.isSameDevice = 0;
        DtAppInfoUtils.localDns = DtDnsUtil.getDns(this);
        UMConfigure.init(this, DtConstants.UM_KEY, DtConstants.AGENT_ID, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(DtConstants.WX_APP_ID, DtConstants.WX_SECRET_ID);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // mShareAPI is used later by loginNow for the WeChat login, so initConfig must have run
        // before that button does anything.
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.setShareConfig(config);
        DtAdUtils.initAdConfig();
        DtReportUtils.getInstance().initConfig();
    }

    @Override
    public void dataError(int type) {
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean data) {
                if (data) {
                    showLoading(StringFog.decrypt("", ""));
                    boolean isAgree = kv.decodeBool(DtConstants.IS_AGREE, false);
                    if (isAgree) {
                        initData();
                        adInitInfoPresenter.loadAdInitInfo();
                    } else {
                        privacyInfoPresenter.loadPrivacyInfo();
                    }
                } else {
                    NetworkUtils.openWirelessSettings();
                }
            }
        });
    }

    public void showLoading(String text) {
        // Skipped once the activity is finishing or destroyed, because showing a dialog on a dead
        // window can throw.
        if (!isDestroy(StartNewActivity.this) && loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.showDialog(text);
            }
        }
    }

    public void closeLoading() {
        if (!isDestroy(StartNewActivity.this) && loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Treats a null activity, a finishing one, or (from API 17 on, where isDestroyed exists) a
     * destroyed one as gone.
     */
    protected boolean isDestroy(Activity activity) {
        boolean result = false;
        if (activity == null) {
            result = true;
        } else {
            if (activity.isFinishing()) {
                result = true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                result = true;
            }
        }
        return result;
    }

    public void initTx() {
        // The privacy callback returns true unconditionally; this method runs only from
        // initConfig, which runs only after consent is stored.
        int resultCode = TuringSDK.createConf(this, new ITuringPrivacyPolicy() {
            @Override
            public boolean userAgreement() {
                return true;
            }
        }).channel(10000111).turingPkgProvider(new ITuringPkgProvider() {
            @Override
            public List<String> getPkgs() {
                List<String> resultList = new ArrayList<>();
                try {
                    List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
                    for (PackageInfo info : packageInfoList) {
                        resultList.add(info.packageName);
                    }
                } catch (Throwable tr) {
                }
                return resultList;
            }
        }).build().init();
        // A result code of 0 is logged as a good init; any other code is logged with its value and
        // the flow goes on.
        if (resultCode == 0) {
            Logger.i(StringFog.decrypt("", ""));
        } else {
            Logger.i(StringFog.decrypt("", "") + resultCode);
        }
    }

    /**
     * Blocking call, so it runs only inside TxReportTask on a background thread; on error code 0
     * the device token is stored for the later device-safety report.
     */
    public void loadTxToken() {
        boolean requestNewToken = false;
        RiskDetectResp riskDetectResp = TuringRiskService.reqRiskDetectV2(this, requestNewToken);
        if (riskDetectResp.getErrorCode() == 0) {
            DtAppInfoUtils.txToken = riskDetectResp.getDeviceToken();
        } else {
            Logger.i(StringFog.decrypt("", "") + riskDetectResp.getErrorCode());
        }
    }

    public void initAliYun() {
        // Initialization is asynchronous; the listener only logs the finish code, so a token
        // request made before it finishes may get an error code back.
        SecurityDevice.getInstance().initWithOptions(this, DtConstants.ALI_YUN_KEY, null, new SecurityInitListener() {
            @Override
            public void onInitFinish(int code) {
                Logger.i(StringFog.decrypt("", "") + code);
            }
        });
    }

    public void loadAliYunToken() {
        Logger.i(StringFog.decrypt("", ""));
        // The token is fetched on a new thread and written to a static field with no callback; the
        // device-safety report sends whatever value is there 400 ms after login succeeds.
        new Thread() {
            @Override
            public void run() {
                SecurityToken info = SecurityDevice.getInstance().getDeviceToken();


                if (info != null) {
                    // Only code 10000 is treated as success here; any other code or a null result
                    // leaves aliYunToken unchanged.
                    if (10000 == info.code) {
                        DtAppInfoUtils.aliYunToken = info.token;
                    } else {
                        Logger.i(StringFog.decrypt("", "") + info.code);
                    }
                } else {
                    Logger.i(StringFog.decrypt("", ""));
                }

            }
        }.start();
    }

    /**
     * With a saved login, logs in again with the stored WeChat identity and shows the progress
     * layout; otherwise it shows the login layout and waits for the button.
     */
    public void loadLogin() {
        boolean isLogin = kv.decodeBool(DtConstants.IS_LOGIN, false);
        if (isLogin) {
            Logger.i(StringFog.decrypt("", "") + kv.decodeString(DtAppInfoUtils.WX_OPEN_ID));
            mLoginLayout.setVisibility(View.GONE);
            mProgressLayout.setVisibility(View.VISIBLE);
            isStartLoginNow = true;
            loginInfoPresenter.loginNow(this, DtAppInfoUtils.OAID, kv.decodeString(DtAppInfoUtils.WX_OPEN_ID),
                    kv.decodeString(DtAppInfoUtils.WX_UNION_ID), kv.decodeString(DtAppInfoUtils.WX_NAME), kv.decodeString(DtAppInfoUtils.WX_HEAD_URL));
        } else {
            mLoginLayout.setVisibility(View.VISIBLE);
            mProgressLayout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_login_now)
    public void loginNow() {
        playMusic(R.raw.new_click);
        if (!isAgree) {
            if (againPrivacyDialog != null) {
                if (!againPrivacyDialog.isShowing()) {
                    againPrivacyDialog.show();
                }
            }
        } else {
            NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
                @Override
                public void accept(Boolean data) {
                    if (data) {
                        mProgressLayout.setVisibility(View.VISIBLE);
                        mLoginLayout.setVisibility(View.GONE);
                        isStartLoginNow = true;
                        // Starts the WeChat user-info request; the result arrives in authListener,
                        // which sends the login request.
                        mShareAPI.getPlatformInfo(StartNewActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        showDataError(1);
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_check)
    public void changeAgree() {
        // Each tap flips the state, e.g. false to true, and swaps the checkbox icon to match.
        isAgree = !isAgree;
        mAgreeIv.setImageResource(isAgree ? R.mipmap.dt_agree_ok : R.mipmap.dt_agree_no);
    }

    @OnClick(R.id.tv_start_xieyi)
    public void xieyi() {
        // Opens the web screen with the agreement URL; that URL comes from the privacy or ad init
        // response, so it may be unset before those arrive.
        Intent intent = new Intent(this, DtWebActivity.class);
        intent.putExtra(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        intent.putExtra(StringFog.decrypt("", ""), DtAppInfoUtils.xieYiUrl);
        startActivity(intent);
    }

    @OnClick(R.id.tv_start_yingsi)
    public void yinsi() {
        Intent intent = new Intent(this, DtWebActivity.class);
        intent.putExtra(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
        intent.putExtra(StringFog.decrypt("", ""), DtAppInfoUtils.yinSiUrl);
        startActivity(intent);
    }

    /**
     * Share SDK handle set in initConfig; null until then.
     */
    private UMShareAPI mShareAPI = null;

    /**
     * WeChat identity from the latest auth; loginSuccess saves these to MMKV so loadLogin can log
     * in again on later launches.
     */
    private String wxOpenId = "";
    private String wxUnionId = "";
    private String wxName = "";
    private String wxHeadUrl = "";

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logger.i(StringFog.decrypt("", "") + JSONObject.toJSONString(data));
            if (data != null) {
                try {
                    wxOpenId = data.get(StringFog.decrypt("", ""));
                    wxUnionId = data.get(StringFog.decrypt("", ""));
                    wxName = data.get(StringFog.decrypt("", ""));
                    wxHeadUrl = data.get(StringFog.decrypt("", ""));
                    Logger.i(StringFog.decrypt("", "") + wxOpenId + StringFog.decrypt("", "") + wxUnionId + StringFog.decrypt("", "") + wxName + StringFog.decrypt("", "") + wxHeadUrl);
                    mLoginLayout.setVisibility(View.GONE);
                    mProgressLayout.setVisibility(View.VISIBLE);
                    resultLoaded = false;
                    initLoadingTimer();
                    isStartLoginNow = true;
                    loginInfoPresenter.loginNow(StartNewActivity.this, DtAppInfoUtils.OAID, wxOpenId, wxUnionId, wxName, wxHeadUrl);
                    initAdTimer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.show(StringFog.decrypt("", ""));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.show(StringFog.decrypt("", ""));
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the activity result here; without this forwarding the auth callback
        // would not arrive after returning from WeChat.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the OAID SDK with this activity as listener; the ID arrives later in OnSupport, so
     * DtAppInfoUtils.OAID may still be empty when the first login request is sent.
     */
    private int initOaidSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    @Override
    public void OnSupport(boolean bSupport, IdSupplier _supplier) {
        // A null supplier leaves OAID unchanged; otherwise the ID is stored even when bSupport is
        // false.
        if (_supplier == null) {
            return;
        }
        DtAppInfoUtils.OAID = _supplier.getOAID();
        Logger.i(StringFog.decrypt("", "") + DtAppInfoUtils.OAID + StringFog.decrypt("", "") + bSupport);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirstLoaded) {
            if (leadConfig != null && leadConfig.getLeadIsOpen() == 1) {
                if (startDownDialog != null && startDownDialog.isShowing()) {
                    startDownDialog.dismiss();
                }
                // Reset before the scan, so once every listed package is installed apkDownInfo
                // stays null and no offer is shown.
                apkDownInfo = null;
                if (leadConfig.getApkList() != null && leadConfig.getApkList().size() > 0) {
                    for (int i = 0; i < leadConfig.getApkList().size(); i++) {
                        boolean isAppInstall = DtAppInfoUtils.checkAppInstalled(this, leadConfig.getApkList().get(i).getPackageName());
                        if (!isAppInstall) {
                            apkDownInfo = leadConfig.getApkList().get(i);
                            lastApkPkName = apkDownInfo.getPackageName();
                            break;
                        } else {
                            apkDownInfo = null;
                        }
                    }
                }
                if (startDownDialog != null && !startDownDialog.isShowing() && apkDownInfo != null) {
                    Logger.i(StringFog.decrypt("", "") + JSON.toJSONString(apkDownInfo));
                    startDownDialog.showDialog(leadConfig.getContent());
                    // Returning here holds back the login and the deferred jump until the dialog
                    // is dealt with and the screen resumes again.
                    return;
                }
            }
            // A server-closed service stops the progress timer and leaves the progress layout up
            // with no further step.
            if (leadConfig != null && leadConfig.getServiceIsClose() == 1) {
                ToastUtils.show(StringFog.decrypt("", ""));
                releaseTimer();
                mProgressLayout.setVisibility(View.VISIBLE);
                mLoginLayout.setVisibility(View.GONE);
                return;
            }
            Logger.i(StringFog.decrypt("", "") + isStartLoginNow);
            if (!isStartLoginNow) {
                Logger.i(StringFog.decrypt("", ""));
                loadLogin();
            }
        }
        // Runs a jump put off while paused. On the first resume needJump is still false, so
        // nothing happens until it is set just below.
        if (needJump) {
            jumpToMainActivity();
        }
        needJump = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        needJump = false;
    }

    /**
     * Needs to be called twice in a row while paused to go through only after resume: the first
     * call while needJump is false just re-arms it. The static INTO_MAIN flag stops a second home
     * screen being opened.
     */
    public void jumpToMainActivity() {
        if (!needJump) {
            needJump = true;
            return;
        }
        if (!DtAppInfoUtils.INTO_MAIN) {
            isStartLoginNow = false;
            releaseTimer();
            DtAppManager.getInstance().setAppStatus(DtAppInfoUtils.STATUS_NORMAL);
            startActivity(new Intent(this, DtHomeActivity.class));
            finish();
        }
    }

    @Override
    public void warnConfig() {
        if (deviceWarnDialog != null && deviceWarnDialog.isShowing()) {
            deviceWarnDialog.dismiss();
        }
        finish();
    }

    @Override
    public void agreeConfig() {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        // Consent is stored before the SDK setup, so the next launch skips the privacy dialog and
        // goes straight to ad init.
        kv.encode(DtConstants.IS_AGREE, true);
        initData();
        adInitInfoPresenter.loadAdInitInfo();
    }

    @Override
    public void refuseInfo() {
        if (privacyDialog != null && privacyDialog.isShowing()) {
            privacyDialog.dismiss();
        }
        finish();
    }

    @Override
    public void againOk() {
        // Fast-click guard: a double tap in a short window is ignored, so at most one delayed
        // login is queued.
        if (!DtAppInfoUtils.isFastClick()) {
            if (againPrivacyDialog != null && againPrivacyDialog.isShowing()) {
                againPrivacyDialog.dismiss();
            }
            isAgree = true;
            mAgreeIv.setImageResource(R.mipmap.dt_agree_ok);
            // The 200 ms delay lets the reminder dialog close before loginNow runs; by then
            // isAgree is true, so it goes to the network check.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loginNow();
                }
            }, 200);
        }
    }

    @Override
    public void againNo() {
        if (againPrivacyDialog != null && againPrivacyDialog.isShowing()) {
            againPrivacyDialog.dismiss();
        }
    }

    @Override
    public void startDownNow() {
        if (apkDownInfo != null) {
            String apkName = StringFog.decrypt("", "") + apkDownInfo.getId() + StringFog.decrypt("", "");
            realApkPath = DtAppInfoUtils.getDiskCacheDir(StartNewActivity.this) + StringFog.decrypt("", "") + apkName;
            downApkNow(apkDownInfo.getDownUrl(), DtAppInfoUtils.getDiskCacheDir(this), apkName);
        }
    }

    public void downApkNow(String downApkUrl, String urlLocal, String fileName) {
        // Download callbacks are turned into Handler messages 5 (progress) and 6 (done) so the
        // dialog and installer are touched on the main thread; a failure is only logged.
        DtDownloadUtil.get().download(downApkUrl, urlLocal, fileName, new DtDownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {//下载成功
                Logger.i(StringFog.decrypt("", "") + file.toString());
                Message msg = new Message();
                msg.what = 6;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onDownloading(int progress) {//下载进度
                Logger.i(StringFog.decrypt("", "") + progress);
                Message msg = new Message();
                msg.what = 5;
                msg.obj = progress;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onDownloadFailed(Exception e) {//下载异常
                Logger.i(StringFog.decrypt("", "") + e.getMessage());
            }
        });
    }

    /**
     * 获取隐私协议信息成功
     */
    @Override
    public void loadPrivacySuccess(DtPrivacyInfoModel model) {
        // The error dialog is closed on any answer, but only code SUCCESS with non-null data fills
        // the agreement URLs and shows the privacy dialog; other codes show error type 2.
        closeLoading();
        closeDataError();
        resultLoaded = true;
        if (model.getCode() == DtConstants.SUCCESS) {
            Logger.i(StringFog.decrypt("", "") + JSON.toJSONString(model));
            privacyInfo = model.getData();
            if (privacyInfo != null) {
                DtAppInfoUtils.xieYiUrl = privacyInfo.getAgreement();
                DtAppInfoUtils.yinSiUrl = privacyInfo.getPrivacy();
                if (privacyDialog != null) {
                    if (!privacyDialog.isShowing()) {
                        privacyDialog.show();
                    }
                }
            }
        } else {
            showDataError(2);
        }
    }

    @Override
    public void loadPrivacyFail(int code, String msg) {
        Logger.i(StringFog.decrypt("", "") + code + StringFog.decrypt("", "") + msg);
        closeLoading();
        resultLoaded = true;
        // Only the timeout code gets the retry dialog; other failures show the server message as a
        // toast and leave the screen as it is.
        if (DtConstants.TIME_OUT_CODE == code) {
            showDataError(2);
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * 获取初始化信息成功
     */
    @Override
    public void loadAdInfoSuccess(DtAdInitInfoModel model) {
        // Ad init answered: isFirstLoaded turns on the onResume checks, the two device tokens are
        // requested in the background, and the response fills the static ad and report config. It
        // then offers a download, stops on a closed service, or goes on to loadLogin.
        closeLoading();
        closeDataError();
        isFirstLoaded = true;
        if (model.getCode() == DtConstants.SUCCESS) {
            Logger.i(StringFog.decrypt("", "") + JSON.toJSONString(model));
            loadAliYunToken();
            new StartNewActivity.TxReportTask().execute();
            if (model.getData() != null) {
                DtAppInfoUtils.xieYiUrl = model.getData().getAgreement();
                DtAppInfoUtils.yinSiUrl = model.getData().getPrivacy();
                // getMediaConfig is dereferenced without a check, so a response with data but no
                // media config throws here.
                DtConstants.TP_APP_ID = model.getData().getMediaConfig().getTopOnMediaId();
                Logger.i(StringFog.decrypt("", "") + DtConstants.TP_APP_ID);
                DtAdUtils.ruleAdValue = model.getData().getRuleAdValue();
                // The ad SDK is set up with the media id stored just above, so these two steps
                // must stay in this order.
                DtTopOnUtils.initTPConfig(StartNewActivity.this);
                DtAdUtils.adLocalConfigList = model.getData().getAdLocalConfigList();
                DtAdUtils.adInitInfo = model.getData();
                DtAppInfoUtils.videoErrorConfig = model.getData().getVideoErrorConfig();
                if (model.getData() != null && model.getData().getTopOnAdList() != null) {
                    DtTopOnUtils.fillAdCode(model.getData().getTopOnAdList());
                }
                if (model.getData().getUdpConfig() != null) {
                    // The UDP reporter starts only when the response has a UDP config, using its
                    // IP and the fixed port given here.
                    DtUdpReportSDK.getInstance().init(model.getData().getUdpConfig().getUdpIp(), 41234);
                }
                if (model.getData().getLeadConfig() != null) {
                    leadConfig = model.getData().getLeadConfig();
                }
            }
            if (leadConfig != null && leadConfig.getLeadIsOpen() == 1) {
                if (startDownDialog != null && startDownDialog.isShowing()) {
                    startDownDialog.dismiss();
                }
                // Unlike onResume, apkDownInfo is not reset before this scan, so when every listed
                // package is installed it keeps any earlier value.
                if (leadConfig.getApkList() != null && leadConfig.getApkList().size() > 0) {
                    for (int i = 0; i < leadConfig.getApkList().size(); i++) {
                        boolean isAppInstall = DtAppInfoUtils.checkAppInstalled(this, leadConfig.getApkList().get(i).getPackageName());
                        if (!isAppInstall) {
                            apkDownInfo = leadConfig.getApkList().get(i);
                            lastApkPkName = apkDownInfo.getPackageName();
                            break;
                        }
                    }
                }
                if (startDownDialog != null && !startDownDialog.isShowing() && apkDownInfo != null) {
                    Logger.i(StringFog.decrypt("", "") + JSON.toJSONString(apkDownInfo));
                    startDownDialog.showDialog(leadConfig.getContent());
                    return;
                }
            }
            if (leadConfig != null && leadConfig.getServiceIsClose() == 1) {
                ToastUtils.show(StringFog.decrypt("", ""));
                releaseTimer();
                mProgressLayout.setVisibility(View.VISIBLE);
                mLoginLayout.setVisibility(View.GONE);
                return;
            }
            // Reached only when no download offer is shown and the service is open.
            loadLogin();
        } else {
            showDataError(2);
        }
    }

    @Override
    public void loadAdInfoFail(int code, String msg) {
        closeLoading();
        if (DtConstants.TIME_OUT_CODE == code) {
            showDataError(2);
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess(DtLoginInfoModel model) {
        // On SUCCESS it stores the login data in static fields, copies the guide config into the
        // ad limits and saves the identity; 400 ms later it sends the device-safety report, whose
        // answer decides between the splash ad and the home screen.
        closeLoading();
        closeDataError();
        resultLoaded = true;
        isStartLoginNow = true;
        if (model.getCode() == DtConstants.SUCCESS) {
            DtAppInfoUtils.loginInfo = model.getData();
            // model.getData() is dereferenced here before the null check on loginInfo below, so a
            // SUCCESS code with null data throws.
            DtAppInfoUtils.userInfo = model.getData().getUserInfo();
            DtAppInfoUtils.dangerInfo = model.getData().getDangerInfo();
            if (DtAppInfoUtils.loginInfo != null && DtAppInfoUtils.loginInfo.getGuideConfig() != null) {
                DtAdUtils.needECpm = DtAppInfoUtils.loginInfo.getGuideConfig().getNeedEcpm();
                DtAdUtils.needShowNum = DtAppInfoUtils.loginInfo.getGuideConfig().getNeedShowNum();
                DtAdUtils.dayMaxNum = DtAppInfoUtils.loginInfo.getGuideConfig().getDayMaxNum();
            }
            boolean isLogin = model.getData() != null && model.getData().getUserInfo() != null && model.getData().getUserInfo().getStatus() == 1;
            boolean firstLogin = kv.decodeBool(DtConstants.IS_LOGIN, false);
            // Identity is saved only on the first login where the user status is 1; later logins
            // leave the stored values, e.g. a re-login through loadLogin does not overwrite them
            // with empty fields.
            if (!firstLogin && isLogin) {
                kv.encode(DtConstants.IS_LOGIN, true);
                kv.encode(DtAppInfoUtils.WX_OPEN_ID, wxOpenId);
                kv.encode(DtAppInfoUtils.WX_UNION_ID, wxUnionId);
                kv.encode(DtAppInfoUtils.WX_NAME, wxName);
                kv.encode(DtAppInfoUtils.WX_HEAD_URL, wxHeadUrl);
            }
            // The delay gives the background token requests time to fill aliYunToken and txToken;
            // a token not ready by then is sent as its current value.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    deviceSafeInfoPresenter.reportDeviceSafe(DtAppInfoUtils.aliYunToken, "", DtAppInfoUtils.txToken);
                }
            }, 400);
        } else {
            showDataError(2);
        }
    }

    @Override
    public void loginFail(int code, String msg) {
        closeLoading();
        resultLoaded = true;
        // Clearing this lets onResume start loadLogin again after a failed attempt.
        isStartLoginNow = false;
        if (DtConstants.TIME_OUT_CODE == code) {
            showDataError(2);
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * 获取安全检测信息成功
     */
    @Override
    public void loadDeviceSafeSuccess(DtDeviceSafeInfoModel model) {
        // Status 0 shows the device warning (its confirm closes the app), 1 loads a splash ad
        // unless splash is banned or today's ad state is set, then goes home, and 2 shows a toast
        // and returns to the login layout. Other values do nothing.
        closeLoading();
        closeDataError();
        if (model.getCode() == DtConstants.SUCCESS) {
            Logger.i(StringFog.decrypt("", "") + JSON.toJSONString(model));
            int status = model.getData().getStatus();
            switch (status) {
                case 0:
                    if (deviceWarnDialog != null && !deviceWarnDialog.isShowing()) {
                        deviceWarnDialog.showDialog();
                    }
                    break;
                case 1://正常
                    boolean spaIsBan = kv.decodeBool(DtAppInfoUtils.SPA_IS_BAN, false);
                    if (!spaIsBan && !DtAdUtils.todayAdState()) {
                        // Loads with a 5000 ms fetch timeout; the result comes back in onAdLoaded,
                        // onAdLoadTimeout or onNoAdError.
                        splashAd = new ATSplashAd(this, DtTopOnUtils.TP_SPA_CODE, this, 5000, "");
                        splashAd.loadAd();
                    } else {
                        jumpToMainActivity();
                    }
                    break;
                case 2://封号
                    ToastUtils.show(StringFog.decrypt("", ""));
                    mLoginLayout.setVisibility(View.VISIBLE);
                    mProgressLayout.setVisibility(View.GONE);
                    break;
            }
        } else {
            showDataError(2);
        }
    }

    @Override
    public void loadDeviceSafeFail(int code, String msg) {
        closeLoading();
        if (DtConstants.TIME_OUT_CODE == code) {
            showDataError(2);
        } else {
            ToastUtils.show(msg);
        }
    }

    public void showDataError(int type) {
        // Shows at most one error dialog; a second call while it is open keeps the first type,
        // e.g. type 1 stays even if a type 2 error follows.
        if (dataErrorDialog != null && !dataErrorDialog.isShowing()) {
            dataErrorDialog.showDialog(type);
        }
    }

    public void closeDataError() {
        if (dataErrorDialog != null && dataErrorDialog.isShowing()) {
            dataErrorDialog.dismiss();
        }
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        Logger.i(StringFog.decrypt("", "") + isTimeout);
        adIsTimeOut = isTimeout;
        if (!isTimeout) {
            ATSplashAd.entryAdScenario(DtTopOnUtils.TP_SPA_CODE, "");
            if (splashAd != null && splashAd.isAdReady()) {
                splashAd.show(this, mSpaAdLayout);
            }
            releaseTimer();
        } else {
            jumpToMainActivity();
        }
    }

    @Override
    public void onAdLoadTimeout() {
        Logger.i(StringFog.decrypt("", ""));
        jumpToMainActivity();
    }

    @Override
    public void onNoAdError(AdError adError) {
        Logger.i(StringFog.decrypt("", "") + adError.getFullErrorInfo());
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        // Stores the network, eCPM and placement id of the shown ad for later reports. eCPM is
        // scaled by 100 and cut to an int, e.g. 1.237 becomes the string "123".
        if (entity != null) {
            DtAppInfoUtils.spaAdPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
            DtAppInfoUtils.spaECpm = "" + (int) (entity.getEcpm() * 100.0);
            DtAppInfoUtils.spaRealCode = entity.getNetworkPlacementId();
        }
        // The click counter restarts at 0 each time a splash ad shows, and onAdClick adds 1 per
        // click.
        DtAppInfoUtils.spaLinkClickCount = 0;
        DtAppInfoUtils.spaIsShow = true;
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        if (entity != null) {
            DtAppInfoUtils.spaAdPlat = DtAppInfoUtils.getTopOnPlatById(entity.getNetworkFirmId());
            DtAppInfoUtils.spaECpm = "" + (int) (entity.getEcpm() * 100.0);
            DtAppInfoUtils.spaRealCode = entity.getNetworkPlacementId();
        }
        DtAppInfoUtils.spaLinkClickCount++;
        DtAppInfoUtils.spaIsClick = true;
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
        jumpToMainActivity();
    }

    /**
     * Started once a login is under way; it ticks every 100 ms into Handler message 2 for the
     * progress bar and sends message 3 when done.
     */
    public void initAdTimer() {
        if (adTimer != null) {
            return;
        }
        Logger.i(StringFog.decrypt("", ""));
        adTimer = Rx2Timer.builder()
                .initialDelay(0)
                .period(100)
                .take(10 * 1000)
                .unit(TimeUnit.MILLISECONDS)
                .onEmit(aLong -> {
                    Logger.i(StringFog.decrypt("", "") + aLong);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = aLong;
                    mHandler.sendMessage(msg);
                })
                .onError(throwable -> throwable.printStackTrace())
                .onComplete(() -> {
                    Message msg = new Message();
                    msg.what = 3;
                    mHandler.sendMessage(msg);
                    Logger.i(StringFog.decrypt("", ""));
                })
                .build();
        adTimer.start();
    }

    /**
     * Five ticks at 100 ms, then message 8, which shows a loading dialog only if no response has
     * come by then. The tick messages use code 7, which the Handler does not handle.
     */
    public void initLoadingTimer() {
        if (loadingTimer != null) {
            return;
        }
        Logger.i(StringFog.decrypt("", ""));
        loadingTimer = Rx2Timer.builder()
                .initialDelay(0)
                .period(100)
                .take(5)
                .unit(TimeUnit.MILLISECONDS)
                .onEmit(aLong -> {
                    Logger.i(StringFog.decrypt("", "") + aLong);
                    Message msg = new Message();
                    msg.what = 7;
                    msg.obj = aLong;
                    mHandler.sendMessage(msg);
                })
                .onError(throwable -> throwable.printStackTrace())
                .onComplete(() -> {
                    Message msg = new Message();
                    msg.what = 8;
                    mHandler.sendMessage(msg);
                    Logger.i(StringFog.decrypt("", ""));
                })
                .build();
        loadingTimer.start();
    }

    /**
     * Nulling the field lets initLoadingTimer start a new timer later, e.g. when authListener runs
     * after the privacy step.
     */
    public void releaseLoadingTimer() {
        if (loadingTimer != null) {
            loadingTimer.stop();
            loadingTimer = null;
        }
    }

    public void releaseTimer() {
        if (adTimer != null) {
            adTimer.stop();
            adTimer = null;
        }
    }

    /**
     * A Handler with no Looper argument binds to the thread that builds the activity, the main
     * thread, so timer and download callbacks can touch views here. Returning false lets the
     * Handler's own handleMessage run too.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:

                    // Progress is 10000 minus the emitted value, capped at 100: e.g. 9950 gives
                    // 50, and 9900 or lower gives 100.
                    int remaining = (int) ((Long) msg.obj).longValue();
                    mProgressBar.setProgress(Math.min(10000 - remaining, 100));
                    break;
                // Timer finished: with no ad shown and the last load marked as timed out, the home
                // screen opens; otherwise the ad callbacks decide.
                case 3:
                    releaseTimer();
                    if (adIsTimeOut) {
                        jumpToMainActivity();
                    }
                    break;
                case 5:
                    int progress = (int) msg.obj;
                    if (startDownDialog != null && startDownDialog.isShowing()) {
                        startDownDialog.updateProgress(progress);
                    }
                    break;
                case 6:
                    // Installs only when a path is set and the file reads as a valid APK;
                    // otherwise the finished download is ignored.
                    if (StringUtils.isEmpty(realApkPath) || (!StringUtils.isEmpty(realApkPath) && AppUtils.getApkInfo(new File(realApkPath)) == null)) {
                    } else {
                        AppUtils.installApp(realApkPath);
                    }
                    break;
                case 8:
                    releaseLoadingTimer();
                    Logger.i(StringFog.decrypt("", "") + resultLoaded);
                    if (!resultLoaded) {
                        showLoading(StringFog.decrypt("", ""));
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Stops and frees the previous player first, so at most one sound plays and no player is
     * leaked; MediaPlayer.create returns null on failure, which would make the next line throw.
     */
    public void playMusic(int resId) {
        if (mResultPlayer != null) {
            mResultPlayer.stop();
            mResultPlayer.release();
            mResultPlayer = null;
        }
        mResultPlayer = MediaPlayer.create(this, resId);
        mResultPlayer.setLooping(false);
        mResultPlayer.start();
    }

    private void stopMusic() {
        if (mResultPlayer != null) {
            mResultPlayer.stop();
            mResultPlayer.release();
            mResultPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseTimer();
        releaseLoadingTimer();
        stopMusic();
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
    }

    /**
     * Runs loadTxToken off the main thread because the risk call blocks; exceptions are caught and
     * printed so the launch flow does not stop on them.
     */
    private class TxReportTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... scripts) {
            try {
                loadTxToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String result) {
        }

        @Override
        protected void onCancelled() {
        }
    }
}
