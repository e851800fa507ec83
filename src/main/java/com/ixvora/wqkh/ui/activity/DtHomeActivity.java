/*
 * Runs the quiz app's home screen. It shows the user's profile, a question with selectable options
 * and the question's audio, and drives a reward flow: picking an answer or tapping a floating
 * button opens a pre-reward dialog, then a rewarded video ad, then a server reward request whose
 * result opens a reward dialog. Shared fields carry state between these callbacks: HB_TYPE picks
 * which reward request runs, isVerify gates it, and resultLoaded tells the short loading timer
 * whether to show a spinner. Rx2Timer callbacks hand work to mHandler as numbered Message codes,
 * and the handler updates the views. The ad-ban and device-warning dialogs can end the whole app
 * process.
 */
package com.ixvora.wqkh.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.base.MvpActivity;
import com.ixvora.wqkh.bean.DtMessageEvent;
import com.ixvora.wqkh.bean.DtSubjectInfo;
import com.ixvora.wqkh.bean.DtVersionInfo;
import com.ixvora.wqkh.bean.HbRewardInfo;
import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.mvp.model.DtDeviceSafeInfoModel;
import com.ixvora.wqkh.mvp.model.DtHbRewardInfoModel;
import com.ixvora.wqkh.mvp.model.DtHomeDataInfoModel;
import com.ixvora.wqkh.mvp.model.DtNoteInfoModel;
import com.ixvora.wqkh.mvp.model.DtVersionInfoModel;
import com.ixvora.wqkh.mvp.presenter.DtCommonDoneInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtDangerInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtHbRewardInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtHomeDataInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtNoteInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtVersionInfoPresenter;
import com.ixvora.wqkh.mvp.view.DtCommonDoneInfoView;
import com.ixvora.wqkh.mvp.view.DtDangerInfoView;
import com.ixvora.wqkh.mvp.view.DtHbRewardInfoView;
import com.ixvora.wqkh.mvp.view.DtHomeDataInfoView;
import com.ixvora.wqkh.mvp.view.DtNoteInfoView;
import com.ixvora.wqkh.mvp.view.DtVersionInfoView;
import com.ixvora.wqkh.ui.ad.DtBannerAdUtils;
import com.ixvora.wqkh.ui.ad.DtFlowAdUtils;
import com.ixvora.wqkh.ui.ad.DtSwitchAdListener;
import com.ixvora.wqkh.ui.ad.DtSwitchAdUtils;
import com.ixvora.wqkh.ui.ad.DtTopOnUtils;
import com.ixvora.wqkh.ui.ad.DtVideoAdListener;
import com.ixvora.wqkh.ui.ad.DtVideoAdUtils;
import com.ixvora.wqkh.ui.adapter.DtSubjectOptionAdapter;
import com.ixvora.wqkh.ui.custom.DtAdBanDialog;
import com.ixvora.wqkh.ui.custom.DtCommonRewardDialog;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.ui.custom.DtDeviceWarnDialog;
import com.ixvora.wqkh.ui.custom.DtFirstHbDialog;
import com.ixvora.wqkh.ui.custom.DtGlideRoundTransform;
import com.ixvora.wqkh.ui.custom.DtLoadingDialog;
import com.ixvora.wqkh.ui.custom.DtPreHbDialog;
import com.ixvora.wqkh.ui.custom.DtRewardMoreDialog;
import com.ixvora.wqkh.ui.custom.DtVersionDialog;
import com.ixvora.wqkh.utils.DtActivityUtils;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtDangerUtils;
import com.ixvora.wqkh.utils.DtDownloadUtil;
import com.ixvora.wqkh.utils.DtMatrixUtils;
import com.ixvora.wqkh.utils.DtMyPlayer;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.ixvora.wqkh.utils.MyFileUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.pacific.timer.rx2.Rx2Timer;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements every dialog, ad-helper, player and presenter callback interface, so all of them call
 * back into this one activity, and the state of the whole reward flow lives in its fields.
 */
public class DtHomeActivity extends MvpActivity implements
        DtFirstHbDialog.FirstHbListener,
        DtNoteInfoView,
        DtHbRewardInfoView,
        DtHomeDataInfoView,
        DtVersionInfoView,
        DtCommonDoneInfoView,
        DtBannerAdUtils.BannerListener,
        DtCommonRewardDialog.RewardListener,
        DtSwitchAdListener,
        DtVersionDialog.VersionListener,
        DtAdBanDialog.AdBanListener,
        DtPreHbDialog.PreHbListener,
        DtVideoAdListener,
        DtRewardMoreDialog.RewardMoreListener,
        DtMyPlayer.PlayStateListener,
        DtDataErrorDialog.DataErrorListener,
        DtDeviceWarnDialog.DeviceListener,
        DtDangerInfoView  {


    public static final String TAG = StringFog.decrypt("", "");
    /**
     * Default MMKV store, assigned in initViews, holding the per-day counters and the splash-ban
     * flag written in loadHomeDataSuccess.
     */
    private MMKV kv;
    /**
     * Emission limit for adCheckTimer; message 15 receives TOTAL_TIME minus the value the timer
     * emitted.
     */
    public static final int TOTAL_TIME = 86400;

    /**
     * Fields marked BindView are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.tv_nick_name)
    TextView mNickNameTv;
    @BindView(R.id.tv_user_id)
    TextView mUserIdTv;
    @BindView(R.id.tv_level_now)
    TextView mLevelNowTv;
    @BindView(R.id.tv_right_num)
    TextView mRightNumTv;
    @BindView(R.id.tv_subject_title)
    TextView mSubjectTitleTv;
    @BindView(R.id.iv_user_head)
    ImageView mUserHeadIv;
    @BindView(R.id.subject_list_view)
    RecyclerView mOptionListView;
    @BindView(R.id.tv_user_account)
    TextView mAccountTv;
    @BindView(R.id.layout_ad_wrapper)
    FrameLayout mAdLayout;
    /**
     * The two floating reward buttons; each has its own countdown text, image, busy flag and
     * 60-tick timer.
     */
    @BindView(R.id.layout_left_float)
    FrameLayout mFloatLeftHbLayout;
    @BindView(R.id.layout_right_float)
    FrameLayout mFloatRightLayout;
    @BindView(R.id.tv_left_count)
    TextView mLeftCountTv;
    @BindView(R.id.tv_right_count)
    TextView mRightCountTv;
    @BindView(R.id.iv_right_float)
    ImageView mRightHbIv;
    @BindView(R.id.iv_left_float)
    ImageView mLeftHbIv;

    /**
     * Dialogs are built once in initViews and reused; every show call first checks isShowing, so a
     * dialog is never shown twice at once.
     */
    public DtDeviceWarnDialog deviceWarnDialog;
    private DtLoadingDialog loadingDialog;
    private DtCommonRewardDialog commonRewardDialog;
    private DtFirstHbDialog firstHbDialog;
    private DtPreHbDialog preHbDialog;
    private DtVersionDialog versionDialog;
    private DtRewardMoreDialog rewardMoreDialog;
    private DtAdBanDialog adBanDialog;
    private DtDataErrorDialog dataErrorDialog;
    /**
     * Plays the current question's audio; it is paused whenever another screen, dialog or ad takes
     * the foreground.
     */
    private DtMyPlayer myPlayer;
    /**
     * Current question; stays null until the first successful note load, and playMp3 and
     * continuePlay do nothing while it is null.
     */
    private DtSubjectInfo subjectInfo;
    private DtSubjectOptionAdapter subjectOptionAdapter;
    /**
     * isFirstLoaded turns true after the first successful note load and triggers the one version
     * check; a failed version check resets it so the next note load retries. isVerify must be true
     * when the video closes, or no reward is requested.
     */
    private boolean isFirstLoaded, isVerify;
    /**
     * True while a rewarded video is on screen; playVideoNow will not show a second video while it
     * is set.
     */
    private boolean videoIsPlayNow;
    /**
     * Number of extra videos watched in a row; moreConfigMuch raises it, and preHbSee,
     * rewardConfig and moreConfigNormal reset it to 0. It is passed to isComputeMuckState and to
     * the "more" dialog.
     */
    private int linkSeeCount;

    /**
     * Today's date string, compared with the stored date to reset the daily counters.
     */
    private String todayDate;
    private DtNoteInfoPresenter noteInfoPresenter;
    private DtHbRewardInfoPresenter hbRewardInfoPresenter;
    private DtVersionInfoPresenter versionInfoPresenter;
    private DtCommonDoneInfoPresenter commonDoneInfoPresenter;
    private DtHomeDataInfoPresenter homeDataInfoPresenter;
    private DtDangerInfoPresenter dangerInfoPresenter;
    /**
     * Set after the first successful home-data load. It makes the banner load only once and
     * silences later load failures.
     */
    private boolean isFirstHomeDataLoaded;
    /**
     * Result of the last option tap; sent as 1/0 to levelHbReceive and as 1 or 2 to loadNoteInfo
     * when the pre dialog is closed.
     */
    private boolean isAnswerRight;
    /**
     * Latest server version record; the version dialog's key listener reads its force flag.
     */
    private DtVersionInfo versionInfo;
    /**
     * adIsBan is raised by an EventBus message and consumed once in validAdIsState; adIsBanNow is
     * set in initViews when ban time remains, and it blocks banners and interstitials.
     */
    private boolean adIsBan, adIsBanNow;
    /**
     * Set by an EventBus message; the next onResume finishes the activity and kills the process.
     */
    private boolean isBanClose;
    /**
     * A side is busy from the tap until its countdown ends, and while it is busy a new tap only
     * shows a toast; preHbClose clears both flags.
     */
    private boolean leftHbIsPlay;
    private boolean rightHbIsPlay;
    /**
     * Timers are created lazily, and each release method stops its timer and sets it back to null,
     * so each init method can start it again.
     */
    private Rx2Timer leftHbTimer;
    private Rx2Timer rightHbTimer;
    private Rx2Timer loadAdTimer;
    private Rx2Timer adCheckTimer;
    private boolean isDownReport;
    /**
     * Reward result from the last successful reward response; commonResultShow and reportPlayTime
     * read it.
     */
    private HbRewardInfo hbRewardInfo;

    /**
     * Which reward flow is active: 1 first-time reward, 2 answered question, 14 floating button,
     * 15 extra "more" video; videoIsClose and rewardConfig branch on it.
     */
    public int HB_TYPE;
    /**
     * Time commonSeeVideo started; loadHbPreSuccess uses it to delay the video until about one
     * second after the tap.
     */
    public long preDataStartTime;
    /**
     * Position of the selected option, or -1 when none is selected; every successful note load
     * resets it.
     */
    public int lastIndex = -1;
    /**
     * Ad details of the last shown video, set in videoIsShow and passed to the reward requests and
     * reports; eCpm is parsed as a double in commonResultShow.
     */
    public String adPlat = "";
    public String eCpm = "";
    public String realCode = "";
    /**
     * Filled when the ad-download check in message 15 finds an APK whose package is installed.
     */
    private String downFilePath, downPkName, downAppName;
    /**
     * Target path of the downloaded update APK; message 6 installs it when the file exists and
     * parses as an APK.
     */
    private String realApkPath = "";
    /**
     * Directory that message 15 scans for files written by the ad platform.
     */
    private String tempDownApkPath = "";
    private Rx2Timer loadingTimer;
    /**
     * False from the start of a reward or pre-data request until its response arrives. Message 10
     * shows the spinner only while it is still false.
     */
    private boolean resultLoaded;

    @Override
    public void setStatusBar() {
        // Makes the status bar translucent with zero alpha and no offset view, so the layout draws
        // under it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before initViews touches them. initData still runs even when
        // initViews returns early because of an ad ban.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dt_home);
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    protected DtBasePresenter createPresenter() {
        // Returns no base presenter; the activity builds its six presenters in initData instead.
        return null;
    }

    public void initViews() {
        // Registers for DtMessageEvent on the main thread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        kv = MMKV.defaultMMKV();

        DtAppInfoUtils.INTO_MAIN = true;
        // The ad SDKs are set up on a background thread so that onCreate is not blocked.
        initAdFirst();

        // The two floating buttons get different start delays (1000 and 1500 ms), so they bob out
        // of step.
        floatAnim(mFloatLeftHbLayout, 1000);
        floatAnim(mFloatRightLayout, 1500);

        myPlayer = new DtMyPlayer();
        myPlayer.setPlayStateListener(this);
        // Every dialog gets this activity as its listener, which is how the button taps in the
        // dialogs reach the callbacks below.
        loadingDialog = new DtLoadingDialog(this);
        dataErrorDialog = new DtDataErrorDialog(this, this);
        firstHbDialog = new DtFirstHbDialog(this, this);
        commonRewardDialog = new DtCommonRewardDialog(this, this);
        preHbDialog = new DtPreHbDialog(this, this);
        adBanDialog = new DtAdBanDialog(this, this);
        rewardMoreDialog = new DtRewardMoreDialog(this, this);
        versionDialog = new DtVersionDialog(this, this);
        deviceWarnDialog = new DtDeviceWarnDialog(this, this);
        // The back key is swallowed only while a forced update is shown (isForce == 1), so that
        // dialog cannot be closed with back; any other key, or an optional update, keeps the
        // default handling.
        versionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && versionInfo != null
                        && versionInfo.getIsForce() == 1) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        // When today's ad state is flagged and ban time is left, the ban dialog shows with the
        // remaining value and setup stops here. The option list then never gets an adapter, so no
        // question can be answered and loadNoteSuccess skips filling it.
        if (DtAdUtils.todayAdState()) {
            long spaceTime = DtAdUtils.getBanSpaceTime();
            Logger.i(StringFog.decrypt("", "") + spaceTime);
            if (spaceTime > 0) {
                adIsBanNow = true;
                if (adBanDialog != null && !adBanDialog.isShowing()) {
                    adBanDialog.showDialog((int) spaceTime);
                }
                return;
            }
        }

        // The adapter starts with no data; loadNoteSuccess fills it with setNewInstance.
        subjectOptionAdapter = new DtSubjectOptionAdapter(this, null);
        mOptionListView.setLayoutManager(new LinearLayoutManager(this));
        mOptionListView.setAdapter(subjectOptionAdapter);
        subjectOptionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the option that is already selected skips the answer check, but it still
                // refreshes the list and schedules the pre-reward dialog again.
                if (lastIndex != position) {
                    // Clears the previous selection's marks so only one option shows as selected,
                    // right or wrong.
                    if (lastIndex > -1) {
                        subjectOptionAdapter.getData().get(lastIndex).setSelected(false);
                        subjectOptionAdapter.getData().get(lastIndex).setSignError(false);
                        subjectOptionAdapter.getData().get(lastIndex).setSignRight(false);
                    }
                    pauseMp3();
                    subjectOptionAdapter.getData().get(position).setSelected(true);
                    final int optionIndex = subjectOptionAdapter.getData().get(position).getOptionIndex();
                    // The answer is right only when the option's index equals the question's right
                    // index; with no question loaded, every tap counts as wrong.
                    if (subjectInfo != null && subjectInfo.getRightIndex() == optionIndex) {
                        isAnswerRight = true;
                        subjectOptionAdapter.getData().get(position).setSignError(false);
                        subjectOptionAdapter.getData().get(position).setSignRight(true);
                        playMusic(R.raw.answer_right);
                    } else {
                        isAnswerRight = false;
                        subjectOptionAdapter.getData().get(position).setSignError(true);
                        subjectOptionAdapter.getData().get(position).setSignRight(false);
                        playMusic(R.raw.answer_error);
                    }
                }
                lastIndex = position;
                subjectOptionAdapter.notifyDataSetChanged();

                // The 800 ms delay lets the answer sound and marks show before the pre-reward
                // dialog opens in answer mode (HB_TYPE 2, dialog type 2); an interstitial may also
                // be scheduled.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        HB_TYPE = 2;
                        videoIsPlayNow = false;
                        if (preHbDialog != null && !preHbDialog.isShowing()) {
                            preHbDialog.showDialog(2);
                        }
                        preHbCompute();
                        playMusic(R.raw.open_show);
                    }
                }, 800);
            }
        });
    }

    public void initData() {
        todayDate = TimeUtils.getNowString(new SimpleDateFormat(StringFog.decrypt("", ""), Locale.getDefault()));
        // On the first entry of a new day, MATCH_NUM and GUIDE_SHOW_NUM are reset to 0. The date
        // is then stored, so later entries on the same day keep the counters.
        if (!kv.decodeString(DtConstants.INTO_HOME_PAGE_DATE, "").equals(todayDate)) {
            kv.encode(DtConstants.MATCH_NUM, 0);
            kv.encode(DtConstants.GUIDE_SHOW_NUM, 0);
        }
        kv.encode(DtConstants.INTO_HOME_PAGE_DATE, todayDate);
        // Each presenter takes this activity as its view, and its results come back through the
        // matching success and fail callbacks.
        noteInfoPresenter = new DtNoteInfoPresenter(this);
        hbRewardInfoPresenter = new DtHbRewardInfoPresenter(this);
        versionInfoPresenter = new DtVersionInfoPresenter(this);
        commonDoneInfoPresenter = new DtCommonDoneInfoPresenter(this);
        homeDataInfoPresenter = new DtHomeDataInfoPresenter(this);
        dangerInfoPresenter = new DtDangerInfoPresenter(this);
        // Fetches the first question; argument 0 is also used after rewards, while 1 and 2 are
        // sent after closing the pre dialog to report a right or wrong answer.
        noteInfoPresenter.loadNoteInfo(0);

        // Counts this entry toward the interstitial cadence in cutPageCompute.
        cutPageCompute();
        initDangerData();
    }

    public void initDangerData() {
        // Loads the device's flagged-app data and app list off the main thread; checkDangerNormal
        // reads the results after each reward.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DtDangerUtils.instance().initDgData();
                DtDangerUtils.dangerUtils.loadDeviceListApp(DtHomeActivity.this);
            }
        }).start();
    }

    public void initAdFirst() {
        // Creates the ad singletons on a background thread and points their listeners at this
        // activity. It then applies the server's video-error thresholds when that config exists,
        // and finally reports splash-ad events.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DtBannerAdUtils.getInstance();
                DtVideoAdUtils.getInstance().initVideoAd(DtHomeActivity.this);
                DtSwitchAdUtils.getInstance().initSwitchAd(DtHomeActivity.this);
                if (DtSwitchAdUtils.switchAdUtils != null) {
                    DtSwitchAdUtils.switchAdUtils.setSwitchAdListener(DtHomeActivity.this);
                }
                if (DtVideoAdUtils.videoAdUtils != null) {
                    DtVideoAdUtils.videoAdUtils.setVideoAdListener(DtHomeActivity.this);
                }
                DtFlowAdUtils.getInstance();
                DtFlowAdUtils.flowAdUtils.loadFlowAd(DtHomeActivity.this);
                if (DtAdUtils.adInitInfo != null
                        && DtAdUtils.adInitInfo.getVideoErrorConfig() != null) {
                    if (DtVideoAdUtils.videoAdUtils != null) {
                        DtVideoAdUtils.videoAdUtils.setTimeSameCount(DtAdUtils.adInitInfo.getVideoErrorConfig().getTimeSameMaxNum());
                        DtVideoAdUtils.videoAdUtils.setTimeLessCount(DtAdUtils.adInitInfo.getVideoErrorConfig().getLessMaxNum());
                        DtVideoAdUtils.videoAdUtils.setTimeLessValue(DtAdUtils.adInitInfo.getVideoErrorConfig().getLessNormalTime());
                    }
                }
                reportSpaInfo();
            }
        }).start();
    }

    public void loadBanner() {
        // A banner is requested only when ad type 2 is enabled and no ban is active; the container
        // is cleared either way, and the view is added later in bannerIsLoaded.
        if (DtAppInfoUtils.getAdTypeState(2) && !adIsBanNow) {
            mAdLayout.removeAllViews();
            DtBannerAdUtils.bannerAdUtils.loadBannerView(this);
            DtBannerAdUtils.bannerAdUtils.setBannerListener(this);
        } else {
            mAdLayout.removeAllViews();
        }
    }

    public void updateUserInfo() {
        if (DtAppInfoUtils.userInfo != null) {
            // Avatar with corners rounded to a 24 dp radius; the default head image is used as the
            // placeholder and on load errors.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.dt_user_head_def)
                    .placeholder(R.mipmap.dt_user_head_def)
                    .transform(new DtGlideRoundTransform(this, SizeUtils.dp2px(24)));
            Glide.with(this).load(DtAppInfoUtils.userInfo.getUserHeadUrl()).apply(options).into(mUserHeadIv);
            mNickNameTv.setText(DtAppInfoUtils.userInfo.getNickName());
            mUserIdTv.setText(StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId());
        }
        // The gold total is refreshed even when userInfo is null, although updateAccount then
        // changes nothing.
        updateAccount();
    }

    public void updateAccount() {
        if (DtAppInfoUtils.userInfo != null) {
            // Shows the total gold as text; prefixing the empty string turns the number into a
            // String for setText.
            mAccountTv.setText("" + DtAppInfoUtils.userInfo.getTotalGold());
        }
    }

    public void reportSpaInfo() {
        // Reports the splash ad's show and click on a worker thread. Each flag is cleared before
        // its report, so a later call does not report the same event twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String logReport = StringFog.decrypt("", "");
                if (DtAppInfoUtils.spaIsShow) {
                    DtAppInfoUtils.spaIsShow = false;
                    DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.SpaAdShow);
                    String advPosType = StringFog.decrypt("", "");
                    DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_SPA_CODE,
                            logReport,
                            advPosType,
                            DtAppInfoUtils.spaAdPlat,
                            DtAppInfoUtils.spaECpm,
                            DtAppInfoUtils.spaRealCode,
                            StringFog.decrypt("", ""));
                }

                if (DtAppInfoUtils.spaIsClick) {
                    DtAppInfoUtils.spaIsClick = false;
                    DtAdUtils.addAdCountByEvent(DtAdUtils.AdEventType.SpaAdClick);
                    // A click also feeds computeBanType the show and click event types together
                    // with spaLinkClickCount.
                    DtAdUtils.computeBanType(DtAdUtils.AdEventType.SpaAdShow, DtAdUtils.AdEventType.SpaAdClick, DtAppInfoUtils.spaLinkClickCount);
                    String advPosType = StringFog.decrypt("", "");
                    DtReportUtils.reportUtils.reportAdInfoByUdp(DtTopOnUtils.TP_SPA_CODE,
                            logReport,
                            advPosType,
                            DtAppInfoUtils.spaAdPlat,
                            DtAppInfoUtils.spaECpm,
                            DtAppInfoUtils.spaRealCode,
                            StringFog.decrypt("", ""));
                }
            }
        }).start();
    }

    @OnClick({R.id.iv_user_head, R.id.layout_user_info})
    public void centerInfo() {
        // isFastClick drops rapid repeat taps. Audio is paused before leaving, and onResume
        // resumes it when this screen returns.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        pauseMp3();
        startActivity(new Intent(this, DtCenterInfoActivity.class));
    }

    @OnClick(R.id.tv_user_account)
    public void account() {
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        pauseMp3();
        startActivity(new Intent(this, DtAccountActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DtMessageEvent event) {
        // The first message raises adIsBan and checks the ban right away; the second only marks
        // isBanClose, which the next onResume acts on.
        if (event.getMessage().equals(StringFog.decrypt("", ""))) {
            adIsBan = true;
            validAdIsState();
        }
        if (event.getMessage().equals(StringFog.decrypt("", ""))) {
            isBanClose = true;
        }
    }

    private void floatAnim(View view, int delay) {
        // Moves the view's animated property through -10, 10, -10 over 1000 ms; a repeat count of
        // -1 (ValueAnimator.INFINITE) makes it loop for as long as the view lives.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, StringFog.decrypt("", ""), -10, 10, -10);
        anim.setDuration(1000);
        anim.setRepeatCount(-1);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.start();
        animatorList.add(anim);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setStartDelay(delay);
        animatorSet.start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When a ban-close message arrived while away, the app is closed here before any reload.
        if (isBanClose) {
            isBanClose = false;
            finish();
            killAppProcess();
        }
        updateUserInfo();
        // Home data is reloaded only while no reward-flow dialog is open, because a load can open
        // the first-reward dialog over it.
        if (!winIsShow()) {
            homeDataInfoPresenter.loadHomeData();
        }
        if (adIsBan) {
            validAdIsState();
        }
        Logger.i(StringFog.decrypt("", "")
                + DtActivityUtils.isActivityInForeground(this, DtHomeActivity.class));
        // After the first question has loaded, the banner is reloaded and the audio resumed, but
        // only when this activity is in the foreground.
        if (isFirstLoaded) {
            if (DtActivityUtils.isActivityInForeground(this, DtHomeActivity.class)) {
                loadBanner();
                continuePlay();
            }
        }
        // Points the shared ad singletons' listeners back at this activity after it returns to the
        // front.
        resetListener();
        // Returning from another page counts toward the interstitial cadence once, and the global
        // flag is cleared.
        if (DtAppInfoUtils.IS_TO_OTHER_PAGE) {
            DtAppInfoUtils.IS_TO_OTHER_PAGE = false;
            cutPageCompute();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the question audio while the screen is hidden.
        pauseMp3();
    }

    public void resetListener() {
        if (DtSwitchAdUtils.switchAdUtils != null) {
            DtSwitchAdUtils.switchAdUtils.setSwitchAdListener(this);
        }
        if (DtVideoAdUtils.videoAdUtils != null) {
            DtVideoAdUtils.videoAdUtils.setVideoAdListener(this);
        }
        if (DtBannerAdUtils.bannerAdUtils != null) {
            DtBannerAdUtils.bannerAdUtils.setBannerListener(this);
        }
    }

    public boolean winIsShow() {
        // True when any of the four reward-flow dialogs is open. The version, ban, error and
        // device dialogs are not counted here.
        if (firstHbDialog != null && firstHbDialog.isShowing()) {
            return true;
        }
        if (preHbDialog != null && preHbDialog.isShowing()) {
            return true;
        }
        if (commonRewardDialog != null && commonRewardDialog.isShowing()) {
            return true;
        }
        if (rewardMoreDialog != null && rewardMoreDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void playMp3() {
        // Starts the current question's audio from its URL; it needs a loaded question.
        if (myPlayer != null && subjectInfo != null) {
            myPlayer.play(this, subjectInfo.getSubjectUrl());
        }
    }

    public void continuePlay() {
        // Resumes the audio only when none of the five blocking dialogs (first reward, version,
        // pre reward, reward, more reward) is open.
        if (firstHbDialog != null && firstHbDialog.isShowing()) {
            return;
        }
        if (versionDialog != null && versionDialog.isShowing()) {
            return;
        }
        if (preHbDialog != null && preHbDialog.isShowing()) {
            return;
        }
        if (commonRewardDialog != null && commonRewardDialog.isShowing()) {
            return;
        }
        if (rewardMoreDialog != null && rewardMoreDialog.isShowing()) {
            return;
        }
        if (myPlayer != null && subjectInfo != null) {
            myPlayer.start();
        }
    }

    public void pauseMp3() {
        if (myPlayer != null) {
            myPlayer.pause();
        }
    }

    @Override
    public void playDone() {
        // Finishing the audio is only logged; it does not replay or advance.
        Logger.i(StringFog.decrypt("", ""));
    }

    @Override
    public void preHbSee() {
        // User chose to watch from the pre dialog; a fresh watch starts a new run of extra videos
        // at 0.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        linkSeeCount = 0;
        commonSeeVideo();
    }

    public void commonSeeVideo() {
        // Message 14 shows the loading dialog through mHandler. On a working network with video
        // ads (type 3) enabled, it pauses audio, requests pre data and starts the 3-second
        // fallback timer; when video ads are off it shows a hint, and offline it shows error
        // dialog type 1.
        preDataStartTime = TimeUtils.getNowMills();
        Message message = new Message();
        message.what = 14;
        mHandler.sendMessage(message);

        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    closeDataError();
                    if (DtAppInfoUtils.getAdTypeState(3)) {
                        pauseMp3();
                        resultLoaded = false;
                        homeDataInfoPresenter.loadHbPre();
                        addTimer();
                    } else {
                        closeLoading();
                        ToastUtils.show(DtAppInfoUtils.getHintStr());
                    }
                } else {
                    showDataError(1);
                }
            }
        });
    }

    public void playVideoNow(long time) {
        // After the delay, the video is shown only if none is playing. Otherwise the loading
        // dialog closes, a toast shows and the video ad is loaded again. Both the 3-second
        // fallback timer and loadHbPreSuccess lead here, so the later of the two finds a video
        // already showing only if videoIsShow has already reported it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DtVideoAdUtils.videoAdUtils != null && videoIsPlayNow == false) {
                    DtVideoAdUtils.videoAdUtils.showVideoAd(DtHomeActivity.this);
                    DtVideoAdUtils.videoAdUtils.setVideoAdListener(DtHomeActivity.this);
                } else {
                    closeLoading();
                    videoIsPlayNow = false;
                    ToastUtils.show(StringFog.decrypt("", ""));
                    if (DtVideoAdUtils.videoAdUtils != null) {
                        DtVideoAdUtils.videoAdUtils.initVideoAd(DtHomeActivity.this);
                    }
                }
            }
        }, time);
    }

    @Override
    public void preHbClose() {
        // Closing the pre dialog clears both float flags so a declined float tap can be retried.
        // In answer mode the next question loads, reporting 1 for right or 2 for wrong.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        if (preHbDialog != null && preHbDialog.isShowing()) {
            preHbDialog.dismiss();
        }
        leftHbIsPlay = false;
        rightHbIsPlay = false;
        continuePlay();
        if (HB_TYPE == 2) {
            noteInfoPresenter.loadNoteInfo(isAnswerRight ? 1 : 2);
        }
    }

    public void preHbCompute() {
        // Schedules an interstitial with the start-plug config's delay, but only when that config
        // is open (isOpen == 1).
        if (DtAdUtils.adInitInfo != null
                && DtAdUtils.adInitInfo.getStartPlugConfig() != null
                && DtAdUtils.adInitInfo.getStartPlugConfig().getIsOpen() == 1) {
            showSwitchAd(DtAdUtils.adInitInfo.getStartPlugConfig().getDelayed());
        }
    }

    public void rewardHbCompute() {
        // Same as preHbCompute, but driven by the change-app config; it is used after a reward
        // dialog closes.
        if (DtAdUtils.adInitInfo != null
                && DtAdUtils.adInitInfo.getChangeAppConfig() != null
                && DtAdUtils.adInitInfo.getChangeAppConfig().getIsOpen() == 1) {
            showSwitchAd(DtAdUtils.adInitInfo.getChangeAppConfig().getDelayed());
        }
    }

    public void cutPageCompute() {
        // The global page count rises on every call, even while the ban dialog blocks the ad. With
        // the switch config open and cutNum 3, counts 3, 6, 9 schedule an interstitial, because
        // the count modulo cutNum is then 0.
        DtAdUtils.cutPageCount++;
        if (isBanShow()) {
            return;
        }
        if (DtAdUtils.adInitInfo != null
                && DtAdUtils.adInitInfo.getSwitchConfig() != null
                && DtAdUtils.adInitInfo.getSwitchConfig().getIsOpen() == 1) {
            if (DtAdUtils.cutPageCount % DtAdUtils.adInitInfo.getSwitchConfig().getCutNum() == 0) {
                showSwitchAd(DtAdUtils.adInitInfo.getSwitchConfig().getDelayed());
            }
        }
    }

    public void showSwitchAd(int time) {
        // The delay is given in seconds, so 2 becomes 2000 ms. The checks run when the delay ends,
        // so a ban that starts during the wait still stops the ad.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DtSwitchAdUtils.switchAdUtils != null && DtAppInfoUtils.getAdTypeState(5) && !adIsBanNow) {
                    DtSwitchAdUtils.switchAdUtils.showSwitchAd(DtHomeActivity.this);
                    DtSwitchAdUtils.switchAdUtils.setSwitchAdListener(DtHomeActivity.this);
                }
            }
        }, time * 1000);
    }

    public void validAdIsState() {
        // Consumes the ban event once and shows the ban dialog with the remaining value when it is
        // above 0; it does not set adIsBanNow.
        if (adIsBan) {
            adIsBan = false;
            long spaceTime = DtAdUtils.getBanSpaceTime();
            Logger.i(StringFog.decrypt("", "") + spaceTime);
            if (spaceTime > 0) {
                if (adBanDialog != null && !adBanDialog.isShowing()) {
                    adBanDialog.showDialog((int) spaceTime);
                }
            }

        }
    }

    public boolean isBanShow() {
        // True while the ad-ban dialog is on screen; reward requests and interstitials are skipped
        // then.
        if (adBanDialog != null && adBanDialog.isShowing()) {
            return true;
        }
        return false;
    }

    public void showLoading(String msg) {
        // Both loading helpers check isShowing, so repeated calls neither stack dialogs nor
        // dismiss one that is already closed.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog(msg);
        }
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @OnClick(R.id.layout_left_float)
    public void floatLeftHb() {
        // The flag is set before the pre dialog opens, so a second tap during the flow is refused.
        // It stays set through the countdown started after the reward and is cleared by message 2
        // or by preHbClose.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        if (leftHbIsPlay) {
            ToastUtils.show(StringFog.decrypt("", ""));
            return;
        }
        pauseMp3();
        videoIsPlayNow = false;
        leftHbIsPlay = true;
        HB_TYPE = 14;
        if (preHbDialog != null && !preHbDialog.isShowing()) {
            preHbDialog.showDialog(1);
        }
        preHbCompute();
        playMusic(R.raw.open_show);
    }

    @OnClick(R.id.layout_right_float)
    public void floatRightHb() {
        // Mirrors floatLeftHb for the right button; both use HB_TYPE 14 and pre dialog type 1.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        if (rightHbIsPlay) {
            ToastUtils.show(StringFog.decrypt("", ""));
            return;
        }
        pauseMp3();
        videoIsPlayNow = false;
        rightHbIsPlay = true;
        HB_TYPE = 14;
        if (preHbDialog != null && !preHbDialog.isShowing()) {
            preHbDialog.showDialog(1);
        }
        preHbCompute();
        playMusic(R.raw.open_show);
    }

    @Override
    public void receiveNewHb() {
        // First-time reward accepted: HB_TYPE becomes 1. The loading timer shows a spinner only if
        // the response takes longer than its three short ticks.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        Logger.i(StringFog.decrypt("", ""));
        if (firstHbDialog != null && firstHbDialog.isShowing()) {
            firstHbDialog.dismiss();
        }
        HB_TYPE = 1;
        resultLoaded = false;
        initLoadingTimer();
        hbRewardInfoPresenter.firstHbReceive();
    }

    @Override
    public void bannerIsLoaded(boolean isLoad) {
        Logger.i(StringFog.decrypt("", "") + isLoad);
        // The banner view is detached from any earlier parent before it is added, because addView
        // throws IllegalStateException for a view that already has a parent.
        if (isLoad) {
            View bannerView = null;
            if (DtBannerAdUtils.bannerAdUtils != null) {
                bannerView = DtBannerAdUtils.bannerAdUtils.getBannerView();
            }
            if (bannerView != null && bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            mAdLayout.addView(DtBannerAdUtils.bannerAdUtils != null ? DtBannerAdUtils.bannerAdUtils.getBannerView() : null);
        }
    }

    @Override
    public void rewardConfig() {
        // Closing the normal reward dialog preloads the next flow ad when ad type 4 is on.
        // Non-first rewards may schedule an interstitial, and the first reward starts the audio.
        // Answer and extra-video flows (2, 15) load the next question, and float flows (14, 15)
        // start the countdown for whichever side is flagged.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.to_account);
        linkSeeCount = 0;
        if (commonRewardDialog != null && commonRewardDialog.isShowing()) {
            commonRewardDialog.removeAdView();
            commonRewardDialog.dismiss();
        }
        if (DtFlowAdUtils.flowAdUtils != null && DtAppInfoUtils.getAdTypeState(4)) {
            DtFlowAdUtils.flowAdUtils.loadFlowAd(this);
        }
        if (HB_TYPE > 1) {
            rewardHbCompute();
        }
        if (HB_TYPE == 1) {
            playMp3();
        }
        if (HB_TYPE == 2 || HB_TYPE == 15) {
            noteInfoPresenter.loadNoteInfo(0);
        }
        if (HB_TYPE == 14 || HB_TYPE == 15) {
            if (leftHbIsPlay) {
                initLeftHbTimer();
            }
            if (rightHbIsPlay) {
                initRightHbTimer();
            }
        }
    }

    @Override
    public void moreConfigNormal() {
        // Declining further videos does what rewardConfig does, except that it always schedules
        // the change-app interstitial and loads the next question, whatever HB_TYPE is.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.to_account);
        linkSeeCount = 0;
        if (rewardMoreDialog != null && rewardMoreDialog.isShowing()) {
            rewardMoreDialog.removeAdView();
            rewardMoreDialog.dismiss();
        }
        if (HB_TYPE == 14 || HB_TYPE == 15) {
            if (leftHbIsPlay) {
                initLeftHbTimer();
            }
            if (rightHbIsPlay) {
                initRightHbTimer();
            }
        }
        if (DtFlowAdUtils.flowAdUtils != null && DtAppInfoUtils.getAdTypeState(4)) {
            DtFlowAdUtils.flowAdUtils.loadFlowAd(this);
        }
        rewardHbCompute();
        noteInfoPresenter.loadNoteInfo(0);
    }

    @Override
    public void moreConfigMuch() {
        // Accepting one more video raises linkSeeCount and sets HB_TYPE 15, so the next verified
        // close requests the extra-video reward.
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        linkSeeCount++;
        HB_TYPE = 15;
        commonSeeVideo();
    }

    // DtHomeDataInfoView
    @Override
    public void loadHomeDataSuccess(DtHomeDataInfoModel model) {
        // The error dialog is closed only after the first note load, so a load at startup does not
        // hide an error that is still relevant.
        closeLoading();
        if (isFirstLoaded) {
            closeDataError();
        }
        Logger.i(StringFog.decrypt("", ""));
        // On success, the user, home data, reward config list and ad states are copied into the
        // shared DtAppInfoUtils fields that the rest of the screen reads.
        if (model.getCode() == DtConstants.SUCCESS) {
            Logger.i(StringFog.decrypt("", "") + JSON.toJSONString(model));
            DtAppInfoUtils.userInfo = model.getData().getUserInfo();
            DtAppInfoUtils.homeDataInfo = model.getData();
            DtAppInfoUtils.commonHbConfigList = model.getData().getCommonHbConfigList();
            DtAppInfoUtils.adStateInfo = model.getData().getAdStateInfo();
            updateAccount();
            // The splash-ban flag is stored as the inverse of ad type 1's state.
            kv.encode(DtAppInfoUtils.SPA_IS_BAN, !DtAppInfoUtils.getAdTypeState(1));

            // A user who has not yet taken the first reward (isGetNewHb == 0) gets the
            // first-reward dialog, and the audio is paused under it.
            if (DtAppInfoUtils.userInfo != null && DtAppInfoUtils.userInfo.getIsGetNewHb() == 0) {
                if (firstHbDialog != null && !firstHbDialog.isShowing()) {
                    firstHbDialog.show();
                }
                pauseMp3();
            }

            // The banner loads on the first success only; later reloads come from onResume.
            if (!isFirstHomeDataLoaded) {
                loadBanner();
            }
            isFirstHomeDataLoaded = true;
        } else {
            // A non-success code shows the error dialog only before the first success; later
            // failures pass silently.
            if (!isFirstHomeDataLoaded) {
                showDataError(2);
            }
        }
    }

    @Override
    public void loadHomeDataFail(int code, String msg) {
        // After the first successful load, failures are ignored; before it, a timeout opens the
        // error dialog and any other code shows its message.
        if (!isFirstHomeDataLoaded) {
            closeLoading();
            Logger.i(StringFog.decrypt("", ""));
            if (DtConstants.TIME_OUT_CODE == code) {
                showDataError(2);
            } else {
                ToastUtils.show(msg);
            }
        }
    }

    @Override
    public void dataError(int type) {
        // Retry from the error dialog. When online, it shows loading, reloads home data, and
        // fetches the question 1500 ms later; when offline, it opens the wireless settings.
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if (aBoolean) {
                    showLoading(StringFog.decrypt("", ""));
                    homeDataInfoPresenter.loadHomeData();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noteInfoPresenter.loadNoteInfo(0);
                        }
                    }, 1500);
                } else {
                    NetworkUtils.openWirelessSettings();
                }
            }
        });
    }

    public void showDataError(int type) {
        // showDataError and closeDataError check isShowing, so they are safe to call repeatedly.
        if (dataErrorDialog != null && !dataErrorDialog.isShowing()) {
            dataErrorDialog.showDialog(type);
        }
    }

    public void closeDataError() {
        if (dataErrorDialog != null && dataErrorDialog.isShowing()) {
            dataErrorDialog.dismiss();
        }
    }

    public void checkDangerNormal() {
        // Runs after each reward result. If a flagged app is found, the device dialog opens only
        // when the check state is 1, but the package and app name are reported either way.
        boolean isExist = false;
        if (DtDangerUtils.dangerUtils != null) {
            isExist = DtDangerUtils.dangerUtils.checkDgAppState(this);
        }
        Logger.i(StringFog.decrypt("", "") + isExist);
        if (isExist) {
            if (deviceWarnDialog != null && !deviceWarnDialog.isShowing()) {
                if (DtDangerUtils.dangerUtils.getIsOpenCheckState() == 1) {
                    deviceWarnDialog.showDialog();
                }

            }
            String pkName = "", appName = "";
            if (DtDangerUtils.dangerUtils != null) {
                pkName = DtDangerUtils.dangerUtils.getCheckPkName();
            }
            if (DtDangerUtils.dangerUtils != null) {
                appName = DtDangerUtils.dangerUtils.getCheckAppName();
            }
            Logger.i(StringFog.decrypt("", "") + appName);
            dangerInfoPresenter.dangerInfoReport(1, pkName, appName);
        }
    }

    @Override
    public void loadHbPreSuccess(DtHomeDataInfoModel model) {
        Logger.i(StringFog.decrypt("", ""));
        // Marks the response as arrived and cancels the 3-second fallback timer, so only this path
        // goes on to the video.
        resultLoaded = true;
        releaseAdTimer();
        if (model.getCode() == DtConstants.SUCCESS) {
            if (model.getData() != null) {
                DtAppInfoUtils.userInfo = model.getData().getUserInfo();
                DtAppInfoUtils.homeDataInfo = model.getData();
                DtAppInfoUtils.commonHbConfigList = model.getData().getCommonHbConfigList();
                DtAppInfoUtils.adStateInfo = model.getData().getAdStateInfo();
            }
            // If the fresh ad state turns video ads off, the flow stops here with a hint. A
            // non-success code skips this check and still goes on to the video.
            if (!DtAppInfoUtils.getAdTypeState(3)) {
                closeLoading();
                ToastUtils.show(DtAppInfoUtils.getHintStr());
                return;
            }
        }

        // Pads the video to about one second after the tap: a response after 300 ms gives a 700 ms
        // delay, while one after 1500 ms gives -500, which is raised to the 10 ms floor.
        long spaceTime = TimeUtils.getNowMills() - preDataStartTime;
        Logger.i(StringFog.decrypt("", "") + spaceTime);
        spaceTime = 1000 - spaceTime;
        spaceTime = spaceTime < 10 ? 10 : spaceTime;
        playVideoNow(spaceTime);
    }

    @Override
    public void loadHbPreFail(int code, String msg) {
        // The fallback ad timer is not released here, so its completion can still try to show the
        // video.
        closeLoading();
        Logger.i(StringFog.decrypt("", "") + msg);
        ToastUtils.show(msg);
    }

    // DtNoteInfoView
    @Override
    public void loadNoteSuccess(DtNoteInfoModel model) {
        // Clears any error dialog only once home data has loaded, for the same reason as in
        // loadHomeDataSuccess.
        closeLoading();
        if (isFirstHomeDataLoaded) {
            closeDataError();
        }
        Logger.i(StringFog.decrypt("", ""));
        if (model.getCode() == DtConstants.SUCCESS) {
            if (model.getData() != null) {
                // A new question clears the selection and answer state before the options are
                // replaced.
                lastIndex = -1;
                isAnswerRight = false;
                mLevelNowTv.setText("" + model.getData().getTotalLevelNum());
                mRightNumTv.setText(StringFog.decrypt("", "") + model.getData().getRightLevelNum());
                if (model.getData().getSubjectInfo() != null && subjectOptionAdapter != null) {
                    subjectInfo = model.getData().getSubjectInfo();
                    mSubjectTitleTv.setText(subjectInfo.getSubjectName());
                    subjectOptionAdapter.setNewInstance(subjectInfo.getOptionList());

                    // The audio starts automatically only once the first reward has been taken, so
                    // it does not play under the first-reward dialog.
                    if (DtAppInfoUtils.userInfo != null && DtAppInfoUtils.userInfo.getIsGetNewHb() == 1) {
                        playMp3();
                    }
                }
            }
            // The version check runs 500 ms after the first successful note load, and again only
            // after a version failure resets isFirstLoaded.
            if (!isFirstLoaded) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        versionInfoPresenter.loadVersionInfo();
                    }
                }, 500);
            }
            isFirstLoaded = true;
        }
    }

    @Override
    public void loadNoteFail(int code, String msg) {
        closeLoading();
        Logger.i(StringFog.decrypt("", ""));
        // A timeout opens the error dialog; any other failure only shows the server message.
        if (DtConstants.TIME_OUT_CODE == code) {
            showDataError(2);
        } else {
            ToastUtils.show(msg);
        }
    }

    // DtHbRewardInfoView
    @Override
    public void firstRewardSuccess(DtHbRewardInfoModel model) {
        // The loading dialog closes and resultLoaded is set before the code check, so a pending
        // loading timer shows no spinner whatever the outcome.
        closeLoading();
        resultLoaded = true;
        Logger.i(StringFog.decrypt("", ""));
        // Marks the first reward as taken, so the next home-data load does not offer it again.
        if (model.getCode() == DtConstants.SUCCESS) {
            DtAppInfoUtils.userInfo.setIsGetNewHb(1);
        }

        if (model.getCode() == DtConstants.SUCCESS) {
            hbRewardInfo = model.getData();
            if (hbRewardInfo != null) {
                DtAdUtils.ruleAdValue = hbRewardInfo.getRuleAdValue();
            }
            // Shows the reward dialog with the gold received and the cached flow-ad view, if any,
            // then copies the new totals into the shared user info and refreshes the balance.
            if (commonRewardDialog != null && !commonRewardDialog.isShowing()) {
                commonRewardDialog.showDialog(hbRewardInfo.getReceiveGold(), DtFlowAdUtils.flowAdUtils != null ? DtFlowAdUtils.flowAdUtils.getFlowView() : null);
            }
            pauseMp3();
            playMusic(R.raw.open_show);
            if (DtAppInfoUtils.userInfo != null) {
                DtAppInfoUtils.userInfo.setTotalGold(hbRewardInfo.getTotalGold());
                DtAppInfoUtils.userInfo.setTotalMoney(hbRewardInfo.getTotalMoney());
            }
            updateAccount();
        } else {
            showDataError(2);
        }
    }

    @Override
    public void firstRewardFail(int code, String msg) {
        // Timeouts open the error dialog; other failures show their message.
        closeLoading();
        resultLoaded = true;
        Logger.i(StringFog.decrypt("", ""));
        if (DtConstants.TIME_OUT_CODE == code) {
            showDataError(2);
        } else {
            ToastUtils.show(msg);
        }
    }

    public void commonResultShow() {
        // Shared result step for the answer, float and extra-video rewards. It closes the pre and
        // "more" dialogs before it opens the next reward dialog.
        if (preHbDialog != null && preHbDialog.isShowing()) {
            preHbDialog.dismiss();
        }

        if (rewardMoreDialog != null && rewardMoreDialog.isShowing()) {
            rewardMoreDialog.removeAdView();
            rewardMoreDialog.dismiss();
        }
        if (hbRewardInfo != null) {
            DtAdUtils.ruleAdValue = hbRewardInfo.getRuleAdValue();
            // An empty eCpm counts as price 0.0. isComputeMuckState uses the flow type, the price
            // and the extra-video count to choose between offering another video and the normal
            // reward dialog.
            double price = 0.0;
            if (!StringUtils.isEmpty(eCpm)) {
                price = Double.parseDouble(eCpm);
            }
            if (DtAppInfoUtils.isComputeMuckState(HB_TYPE, price, linkSeeCount)) {
                if (rewardMoreDialog != null && !rewardMoreDialog.isShowing()) {
                    rewardMoreDialog.showDialog(hbRewardInfo.getReceiveGold(), linkSeeCount, DtFlowAdUtils.flowAdUtils != null ? DtFlowAdUtils.flowAdUtils.getFlowView() : null);
                }
            } else {
                if (commonRewardDialog != null && !commonRewardDialog.isShowing()) {
                    commonRewardDialog.showDialog(hbRewardInfo.getReceiveGold(), DtFlowAdUtils.flowAdUtils != null ? DtFlowAdUtils.flowAdUtils.getFlowView() : null);
                }
            }

            pauseMp3();
            playMusic(R.raw.open_show);
            if (DtAppInfoUtils.userInfo != null) {
                DtAppInfoUtils.userInfo.setTotalGold(hbRewardInfo.getTotalGold());
                DtAppInfoUtils.userInfo.setTotalMoney(hbRewardInfo.getTotalMoney());
            }
            updateAccount();

            //Report
            reportPlayTime();

            //danger
            checkDangerNormal();
        }
    }

    public void reportPlayTime() {
        // After 100 ms, it sends the ad UUID, eCpm, the reward record id, the video's start and
        // end times, and the two error flags as 1 or 0.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DtReportUtils.reportUtils != null) {
                    DtReportUtils.reportUtils.playTimeReport(DtAppInfoUtils.AD_UUID,
                            eCpm,
                            hbRewardInfo.getGoldRecordId(),
                            DtVideoAdUtils.videoAdUtils.getStartTime(),
                            DtVideoAdUtils.videoAdUtils.getEndTime(),
                            DtVideoAdUtils.videoAdUtils.isErrorOne() ? 1 : 0,
                            DtVideoAdUtils.videoAdUtils.isErrorTwo() ? 1 : 0);

                    // Each error flag set on the video helper is moved into DtAdUtils and cleared
                    // on the helper, so the helper reports it once.
                    if (DtVideoAdUtils.videoAdUtils.isErrorOne()) {
                        DtVideoAdUtils.videoAdUtils.setErrorOne(false);
                        DtAdUtils.setVideoErrorOne(true);
                    }
                    if (DtVideoAdUtils.videoAdUtils.isErrorTwo()) {
                        DtVideoAdUtils.videoAdUtils.setErrorTwo(false);
                        DtAdUtils.setVideoErrorTwo(true);
                    }
                }
            }
        }, 100);
    }

    @Override
    public void levelRewardSuccess(DtHbRewardInfoModel model) {
        // The level, common and link reward callbacks share one pattern: close loading, mark the
        // result arrived, and on success store the reward and run commonResultShow; otherwise show
        // the server message.
        closeLoading();
        resultLoaded = true;
        if (model.getCode() == DtConstants.SUCCESS) {
            hbRewardInfo = model.getData();
            commonResultShow();
        } else {
            ToastUtils.show(model.getMsg());
        }
    }

    @Override
    public void levelRewardFail(int code, String msg) {
        // Timeouts show a fixed toast instead of the error dialog, unlike the home-data and note
        // loads.
        closeLoading();
        resultLoaded = true;
        if (DtConstants.TIME_OUT_CODE == code) {
            ToastUtils.show(StringFog.decrypt("", ""));
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void commonRewardSuccess(DtHbRewardInfoModel model) {
        closeLoading();
        resultLoaded = true;
        Logger.i(StringFog.decrypt("", ""));
        if (model.getCode() == DtConstants.SUCCESS) {
            hbRewardInfo = model.getData();
            commonResultShow();
        } else {
            ToastUtils.show(model.getMsg());
        }
    }

    @Override
    public void commonRewardFail(int code, String msg) {
        Logger.i(StringFog.decrypt("", "") + code + StringFog.decrypt("", "") + msg);
        closeLoading();
        resultLoaded = true;
        if (DtConstants.TIME_OUT_CODE == code) {
            ToastUtils.show(StringFog.decrypt("", ""));
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void linkRewardSuccess(DtHbRewardInfoModel model) {
        closeLoading();
        resultLoaded = true;
        Logger.i(StringFog.decrypt("", ""));
        if (model.getCode() == DtConstants.SUCCESS) {
            hbRewardInfo = model.getData();
            commonResultShow();
        } else {
            ToastUtils.show(model.getMsg());
        }
    }

    @Override
    public void linkRewardFail(int code, String msg) {
        closeLoading();
        resultLoaded = true;
        Logger.i(StringFog.decrypt("", ""));
        if (DtConstants.TIME_OUT_CODE == code) {
            ToastUtils.show(StringFog.decrypt("", ""));
        } else {
            ToastUtils.show(msg);
        }
    }

    // DtVersionInfoView
    @Override
    public void loadVersionSuccess(DtVersionInfoModel model) {
        // An update is offered when the server's app code is higher than the installed version
        // code. The dialog shows only when todayAdState() is false, although the audio pauses and
        // the sound plays either way.
        if (model.getCode() == DtConstants.SUCCESS) {
            versionInfo = model.getData();
            if (versionInfo != null && versionInfo.getAppCode() > AppUtils.getAppVersionCode()) {
                pauseMp3();
                playMusic(R.raw.open_show);
                if (!DtAdUtils.todayAdState()) {
                    if (versionDialog != null && !versionDialog.isShowing()) {
                        versionDialog.showDialog(versionInfo.getUpdateContent(), versionInfo.getIsForce());
                    }
                }
            }
        } else {
            // A failed version response resets isFirstLoaded so the next successful note load
            // retries the check.
            isFirstLoaded = false;
            showDataError(2);
        }
    }

    @Override
    public void loadVersionFail(int code, String msg) {
        isFirstLoaded = false;
        closeLoading();
        Logger.i(StringFog.decrypt("", ""));
        if (DtConstants.TIME_OUT_CODE == code) {
            showDataError(2);
        } else {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void banConfig() {
        // Acts only while the ban dialog is still open: it dismisses it, finishes, and ends the
        // process.
        if (adBanDialog != null && adBanDialog.isShowing()) {
            adBanDialog.dismiss();
            finish();
            killAppProcess();
        }
    }

    @Override
    public void warnConfig() {
        // Confirming the device warning always finishes the activity and ends the process, whether
        // or not the dialog was open.
        if (deviceWarnDialog != null && deviceWarnDialog.isShowing()) {
            deviceWarnDialog.dismiss();
        }
        finish();
        killAppProcess();
    }

    public void startCheckTimer() {
        // Only one check timer runs at a time; a second click while it is active is ignored. Every
        // 3 seconds it posts message 15, and on completion message 16 releases it.
        if (adCheckTimer != null) {
            Logger.i(StringFog.decrypt("", ""));
            return;
        }
        isDownReport = false;
        adCheckTimer = Rx2Timer
                .builder()
                .initialDelay(0)
                .period(3)
                .take(TOTAL_TIME)
                .unit(TimeUnit.SECONDS)
                .onEmit(time -> {
                    Logger.i(StringFog.decrypt("", "") + time);

                    Message message = new Message();
                    message.what = 15;
                    message.obj = DtHomeActivity.TOTAL_TIME - time.intValue();
                    mHandler.sendMessage(message);
                })
                .onError(e -> {
                    e.printStackTrace();
                })
                .onComplete(() -> {
                    Logger.i(StringFog.decrypt("", ""));
                    Message message = new Message();
                    message.what = 16;
                    mHandler.sendMessage(message);
                }).build();
        adCheckTimer.start();
    }

    @Override
    public void banReportSuccess(DtCommonDoneModel model) {
    }

    @Override
    public void banReportFail(int code, String msg) {
    }

    // DtDangerInfoView

    @Override
    public void reportDangerSuccess(DtDeviceSafeInfoModel model) {

    }

    @Override
    public void reportDangerFail(int code, String msg) {

    }

    @Override
    public void cashSuccess(DtCommonDoneModel model) {
    }

    @Override
    public void cashFail(int code, String msg) {
    }

    @Override
    public void playTimeReportSuccess(DtCommonDoneModel model) {
    }

    @Override
    public void playTimeReportFail(int code, String msg) {
    }

    @Override
    public void deleteAccountSuccess(DtCommonDoneModel model) {
    }

    @Override
    public void deleteAccountFail(int code, String msg) {
    }

    @Override
    public void flowIsCached(boolean isCached) {

    }

    // DtVideoAdListener
    @Override
    public void videoIsLoaded(boolean isCached) {

    }

    @Override
    public void videoIsShow(boolean isShown, String eCpm, String adPlat, String realCode, boolean isReal) {
        // A shown video stores its ad details and clears isVerify, so the reward needs a fresh
        // verify from this video; a failed show only toasts.
        videoIsPlayNow = isShown;
        closeLoading();
        Logger.i(StringFog.decrypt("", ""));
        if (isShown) {
            isVerify = false;
            this.eCpm = eCpm;
            this.adPlat = adPlat;
            this.realCode = realCode;
        } else {
            ToastUtils.show(StringFog.decrypt("", ""));
        }
    }

    @Override
    public void videoIsClick() {
        // The click time is the reference for the new-file and try-time checks in message 15.
        DtAppInfoUtils.clickAdTime = System.currentTimeMillis();
        Logger.i(StringFog.decrypt("", "") + DtAppInfoUtils.clickAdTime);
        startCheckTimer();
    }

    @Override
    public void videoIsVerify(boolean isVerify) {
        // The ad SDK reports whether the viewing counts; videoIsClose reads this.
        this.isVerify = isVerify;
    }

    @Override
    public void videoIsClose() {
        // A close without verification requests no reward: the loading dialog closes, the fallback
        // timer stops, and a toast shows.
        if (!isVerify) {
            closeLoading();
            releaseAdTimer();
            ToastUtils.show(StringFog.decrypt("", ""));
            return;
        }
        if (DtFlowAdUtils.flowAdUtils != null && DtAppInfoUtils.getAdTypeState(4)) {
            DtFlowAdUtils.flowAdUtils.loadFlowAd(this);
        }
        isVerify = false;
        videoIsPlayNow = false;
        // While the ban dialog is open, no reward is requested even after a verified view.
        if (isBanShow()) {
            return;
        }
        // The reward request depends on the flow: answer (2) sends right as 1 or wrong as 0, float
        // (14) sends the config id for its type, and extra video (15) uses the link reward;
        // HB_TYPE 1 requests nothing here.
        resultLoaded = false;
        initLoadingTimer();
        if (HB_TYPE == 2) {
            hbRewardInfoPresenter.levelHbReceive(isAnswerRight ? 1 : 0, eCpm, adPlat, realCode);
        }
        if (HB_TYPE == 14) {
            hbRewardInfoPresenter.commonRewardInfo(DtAppInfoUtils.getHBConfigId(HB_TYPE), eCpm, adPlat, realCode);
        }
        if (HB_TYPE == 15) {
            hbRewardInfoPresenter.linkHbRewardInfo(eCpm, adPlat, realCode);
        }
    }

    public void addTimer() {
        // Any earlier fallback timer is stopped first, so only one runs. After three 1-second
        // ticks, completion posts message 8, which shows the video if the pre-data response has
        // not already done so.
        releaseAdTimer();
        Logger.i(StringFog.decrypt("", ""));
        loadAdTimer = Rx2Timer
                .builder()
                .initialDelay(0)
                .period(1)
                .take(3)
                .unit(TimeUnit.SECONDS)
                .onEmit(time -> {
                    Logger.i(StringFog.decrypt("", "") + time);
                    Message msg = new Message();
                    msg.what = 7;
                    msg.obj = time;
                    mHandler.sendMessage(msg);
                })
                .onError(e -> {
                    e.printStackTrace();
                })
                .onComplete(() -> {
                    Message msg = new Message();
                    msg.what = 8;
                    mHandler.sendMessage(msg);
                    Logger.i(StringFog.decrypt("", ""));
                }).build();
        loadAdTimer.start();
    }

    public void initLeftHbTimer() {
        // A running countdown is not restarted. Sixty 1-second ticks each post message 1 to update
        // the countdown text, and completion posts message 2 to restore the button.
        if (leftHbTimer != null) {
            return;
        }
        Logger.i(StringFog.decrypt("", ""));
        leftHbTimer = Rx2Timer
                .builder()
                .initialDelay(0)
                .period(1)
                .take(60)
                .unit(TimeUnit.SECONDS)
                .onEmit(time -> {
                    Logger.i(StringFog.decrypt("", "") + time);

                    Message message = new Message();
                    message.what = 1;
                    message.obj = time;
                    mHandler.sendMessage(message);
                })
                .onError(e -> {
                    e.printStackTrace();
                })
                .onComplete(() -> {
                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);
                    Logger.i(StringFog.decrypt("", ""));
                }).build();
        leftHbTimer.start();
    }

    public void initRightHbTimer() {
        // Same as the left countdown, but it posts messages 3 and 4 for the right button.
        if (rightHbTimer != null) {
            return;
        }
        Logger.i(StringFog.decrypt("", ""));
        rightHbTimer = Rx2Timer
                .builder()
                .initialDelay(0)
                .period(1)
                .take(60)
                .unit(TimeUnit.SECONDS)
                .onEmit(time -> {
                    Logger.i(StringFog.decrypt("", "") + time);

                    Message message = new Message();
                    message.what = 3;
                    message.obj = time;
                    mHandler.sendMessage(message);
                })
                .onError(e -> {
                    e.printStackTrace();
                })
                .onComplete(() -> {
                    Message message = new Message();
                    message.what = 4;
                    mHandler.sendMessage(message);
                    Logger.i(StringFog.decrypt("", ""));
                }).build();
        rightHbTimer.start();
    }

    // DtSwitchAdListener
    @Override
    public void switchAdIsShow() {
        // An interstitial on screen pauses the audio; when it closes, playback resumes unless a
        // blocking dialog is open.
        pauseMp3();
    }

    @Override
    public void switchAdIsClose() {
        // Resumes the question audio once the interstitial closes, unless one of the blocking
        // dialogs is open.
        continuePlay();
    }

    // DtVersionDialog.VersionListener
    public void realDown() {
        // The file name contains the server app code, and realApkPath is kept so that message 6
        // can find and install the file after the download.
        if (versionInfo != null) {
            String fileName = StringFog.decrypt("", "") + versionInfo.getAppCode() + StringFog.decrypt("", "");
            realApkPath = DtAppInfoUtils.getDiskCacheDir(this) + StringFog.decrypt("", "") + fileName;
            downApkNow(versionInfo.getDownloadUrl(), DtAppInfoUtils.getDiskCacheDir(this), fileName);
        }
    }

    @Override
    public void updateNow() {
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        // Message 6 installs an APK that already downloaded and parses, or otherwise starts the
        // download.
        Message message = new Message();
        message.what = 6;
        mHandler.sendMessage(message);
    }

    @Override
    public void closeUpdate() {
        if (DtAppInfoUtils.isFastClick()) {
            return;
        }
        playMusic(R.raw.new_click);
        // Closing an optional update dismisses the dialog and lets the audio resume.
        if (versionDialog != null && versionDialog.isShowing()) {
            versionDialog.dismiss();
        }
        continuePlay();
    }

    public void downApkNow(String downUrl, String downFileDir, String downFileName) {
        // Progress posts message 5 to update the dialog, and success posts message 6, which now
        // finds the file and installs it. A failure is only logged.
        DtDownloadUtil.get().download(downUrl, downFileDir, downFileName, new DtDownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Logger.i(StringFog.decrypt("", "") + file.toString());
                Message message = new Message();
                message.what = 6;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {
                Logger.i(StringFog.decrypt("", "") + progress);
                Message message = new Message();
                message.what = 5;
                message.obj = progress;
                mHandler.sendMessage(message);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Logger.i(StringFog.decrypt("", "") + e.getMessage());
            }
        });
    }

    public void killAppProcess() {
        // Kills every listed process other than its own, then its own process, and finally calls
        // System.exit. Android limits both the process list and killProcess to processes the app
        // may kill.
        ActivityManager activityManager = (ActivityManager) getSystemService(StringFog.decrypt("", ""));
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
            if (processInfo.pid != android.os.Process.myPid()) {
                android.os.Process.killProcess(processInfo.pid);
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Created during construction on the main thread, so this Handler uses the main Looper, and
     * every code below runs on the UI thread. It returns false, so the message is not marked as
     * consumed.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // A countdown tick shows the formatted time and the waiting image, and keeps
                    // the left button busy.
                    long leftTime = (long) message.obj;
                    String leftTimeStr = DtMatrixUtils.timeFormat((int) leftTime);
                    mLeftCountTv.setVisibility(View.VISIBLE);
                    mLeftHbIv.setImageResource(R.mipmap.dt_float_hb_wait);
                    mLeftCountTv.setText(leftTimeStr);
                    leftHbIsPlay = true;
                    break;
                case 2:
                    // Countdown finished: the left button is usable again and its timer is
                    // released so the next reward can restart it.
                    leftHbIsPlay = false;
                    mLeftCountTv.setVisibility(View.GONE);
                    mLeftHbIv.setImageResource(R.mipmap.dt_float_hb_normal);
                    releaseLeftTimer();
                    break;
                case 3:
                    long rightTime = (long) message.obj;
                    String rightTimeStr = DtMatrixUtils.timeFormat((int) rightTime);
                    mRightCountTv.setVisibility(View.VISIBLE);
                    mRightHbIv.setImageResource(R.mipmap.dt_float_hb_wait);
                    mRightCountTv.setText(rightTimeStr);
                    rightHbIsPlay = true;
                    break;
                case 4:
                    rightHbIsPlay = false;
                    mRightCountTv.setVisibility(View.GONE);
                    mRightHbIv.setImageResource(R.mipmap.dt_float_hb_normal);
                    releaseRightTimer();
                    break;
                case 5:
                    // Download progress goes to the version dialog only while it is open.
                    int percent = (int) message.obj;
                    if (versionDialog != null && versionDialog.isShowing()) {
                        versionDialog.updateProgress(percent);
                    }
                    break;
                case 6:
                    // First tap: the path is empty, so it downloads. After the download, the file
                    // parses and is installed. A file that is present but does not parse as an APK
                    // is deleted and downloaded again.
                    if (StringUtils.isEmpty(realApkPath) || !FileUtils.isFileExists(realApkPath)) {
                        realDown();
                    } else {
                        AppUtils.AppInfo appInfo = AppUtils.getApkInfo(new File(realApkPath));
                        if (appInfo != null) {
                            AppUtils.installApp(realApkPath);
                        } else {
                            FileUtils.delete(realApkPath);
                            realDown();
                        }
                    }
                    break;
                case 8:
                    // The fallback timer ended: the loading dialog closes and the video is tried
                    // after 10 ms.
                    closeLoading();
                    Logger.i(StringFog.decrypt("", ""));
                    playVideoNow(10);
                    break;
                case 10:
                    // The loading timer ended. The spinner appears only if the awaited response
                    // has not arrived, so fast responses never show it.
                    releaseLoadingTimer();
                    Logger.i(StringFog.decrypt("", "") + resultLoaded);
                    if (!resultLoaded) {
                        showLoading(StringFog.decrypt("", ""));
                    }
                    break;
                case 14:
                    showLoading(StringFog.decrypt("", ""));
                    break;
                case 15:
                    // First check, for two ad platforms: it scans the platform's download
                    // directory and takes the first file of the sorted list. If that file is an
                    // APK whose package is installed, the install is recorded and reported with
                    // status 1, the file is deleted, and checking stops.
                    int times = (int) message.obj;
                    Logger.i(StringFog.decrypt("", "") + times);
                    if (adPlat.equals(StringFog.decrypt("", "")) || adPlat.equals(StringFog.decrypt("", ""))) {
                        if (adPlat.equals(StringFog.decrypt("", ""))) {
                            tempDownApkPath = DtAppInfoUtils.getDiskCacheDir(DtHomeActivity.this) + StringFog.decrypt("", "");
                        }
                        if (adPlat.equals(StringFog.decrypt("", ""))) {
                            tempDownApkPath = DtAppInfoUtils.getExternalFilesDir(DtHomeActivity.this) + StringFog.decrypt("", "");
                        }
                        Logger.i(StringFog.decrypt("", "") + adPlat + StringFog.decrypt("", "") + tempDownApkPath);
                        List<File> files = null;
                        if (!StringUtils.isEmpty(tempDownApkPath)) {
                            files = MyFileUtils.getFiles(tempDownApkPath, new ArrayList<File>());
                        }
                        if (files != null && files.size() > 0) {
                            File file = null;
                            if (adPlat.equals(StringFog.decrypt("", "")) || adPlat.equals(StringFog.decrypt("", ""))) {
                                List<File> fileList = MyFileUtils.getFileSort(tempDownApkPath);
                                if (fileList != null && fileList.size() > 0) {
                                    file = fileList.get(0);
                                }
                            }
                            AppUtils.AppInfo appInfo = null;
                            if (file != null) {
                                if (file.getName().endsWith(StringFog.decrypt("", ""))) {
                                    appInfo = AppUtils.getApkInfo(file);
                                }
                            }
                            if (appInfo != null) {
                                String pkName = appInfo.getPackageName();
                                if (!StringUtils.isEmpty(pkName) && DtAppInfoUtils.checkAppInstalled(DtHomeActivity.this, pkName)) {
                                    downFilePath = file.getAbsolutePath();
                                    downPkName = pkName;
                                    downAppName = appInfo.getName();
                                    Logger.i(StringFog.decrypt("", "") + pkName);
                                    if (DtReportUtils.reportUtils != null) {
                                        DtReportUtils.reportUtils.apkCheckReport(DtAppInfoUtils.AD_UUID, adPlat, 1, eCpm, DtAdUtils.AD_GUIDE_TYPE, downAppName, downPkName);
                                    }
                                    FileUtils.delete(file);
                                    releaseCheckTimer();
                                }
                            }
                        }
                    }
                    if (adPlat.equals(StringFog.decrypt("", "")) || adPlat.equals(StringFog.decrypt("", ""))) {
                        // Second check, run when the guide and excel switches are both on. If a
                        // landing page matched, no file newer than the click has appeared, and an
                        // end time exists, the time from click to end is compared with the try
                        // time; exceeding a positive try time reports status 2 and stops checking.
                        if (DtAppInfoUtils.guideIsOpen() &&
                                DtAppInfoUtils.excelIsOpen()) {
                            if (adPlat.equals(StringFog.decrypt("", ""))) {
                                tempDownApkPath = DtAppInfoUtils.getExternalFilesDir(DtHomeActivity.this) + StringFog.decrypt("", "");
                            }
                            if (adPlat.equals(StringFog.decrypt("", ""))) {
                                tempDownApkPath = DtAppInfoUtils.getExternalFilesDir(DtHomeActivity.this) + StringFog.decrypt("", "");
                            }

                            boolean isUpdate = MyFileUtils.hasNewFiles(tempDownApkPath, DtAppInfoUtils.clickAdTime);
                            if (DtAppInfoUtils.isMatchLandPage && !isUpdate && DtAppInfoUtils.landAdEndTime > 0) {
                                int spaceTime = DtAppInfoUtils.spaceTime(DtAppInfoUtils.clickAdTime, DtAppInfoUtils.landAdEndTime);
                                Logger.i(StringFog.decrypt("", "") + spaceTime + StringFog.decrypt("", "") + DtAppInfoUtils.getTryTime());
                                if (DtAppInfoUtils.getTryTime() > 0 && spaceTime > DtAppInfoUtils.getTryTime()) {
                                    if (DtReportUtils.reportUtils != null) {
                                        DtReportUtils.reportUtils.apkCheckReport(DtAppInfoUtils.AD_UUID, adPlat,2, eCpm, DtAdUtils.AD_GUIDE_TYPE, "", "");
                                    }
                                    releaseCheckTimer();
                                }
                            }
                        }
                    }
                    break;
                case 16:
                    // The check timer ran its full count, so it is released.
                    releaseCheckTimer();
                    break;
            }
            return false;
        }
    });

    public void initLoadingTimer() {
        // Only one loading timer runs at a time. Three ticks 100 ms apart complete after about 200
        // ms and post message 10.
        if (loadingTimer != null) {
            return;
        }
        Logger.i(StringFog.decrypt("", ""));
        loadingTimer = Rx2Timer
                .builder()
                .initialDelay(0)
                .period(100)
                .take(3)
                .unit(TimeUnit.MILLISECONDS)
                .onEmit(time -> {
                    Logger.i(StringFog.decrypt("", "") + time);

                    Message message = new Message();
                    message.what = 9;
                    message.obj = time;
                    mHandler.sendMessage(message);
                })
                .onError(e -> {
                    e.printStackTrace();
                })
                .onComplete(() -> {
                    Message message = new Message();
                    message.what = 10;
                    mHandler.sendMessage(message);
                    Logger.i(StringFog.decrypt("", ""));
                }).build();
        loadingTimer.start();
    }

    public void releaseLoadingTimer() {
        // Each release method stops its timer and sets the field to null, which lets the matching
        // init method start a new one.
        if (loadingTimer != null) {
            loadingTimer.stop();
            loadingTimer = null;
        }
    }

    public void releaseLeftTimer() {
        Logger.i(StringFog.decrypt("", ""));
        if (leftHbTimer != null) {
            leftHbTimer.stop();
            leftHbTimer = null;
        }
    }

    public void releaseRightTimer() {
        if (rightHbTimer != null) {
            rightHbTimer.stop();
            rightHbTimer = null;
        }
    }

    public void releaseAdTimer() {
        if (loadAdTimer != null) {
            loadAdTimer.stop();
            loadAdTimer = null;
        }
    }

    public void releaseCheckTimer() {
        if (adCheckTimer != null) {
            adCheckTimer.stop();
            adCheckTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back launches the intent built here with CLEAR_TOP and consumes the key, so this
        // activity is not finished by the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(StringFog.decrypt("", ""));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(StringFog.decrypt("", ""));
            startActivity(intent);

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and stops every timer. It then removes all pending messages
        // and delayed runnables, so the 800 ms option task, the delayed loads and the scheduled
        // interstitials cannot touch the destroyed screen.
        EventBus.getDefault().unregister(this);
        releaseLeftTimer();
        releaseRightTimer();
        releaseAdTimer();
        releaseLoadingTimer();
        releaseCheckTimer();
        mHandler.removeCallbacksAndMessages(null);
    }
}
