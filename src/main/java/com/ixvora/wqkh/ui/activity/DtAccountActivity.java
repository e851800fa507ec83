/*
 * Shows the user's balance and a grid of withdrawal amounts, and sends a cash-out request for the
 * chosen amount only after a chain of balance, group and verification checks. After a cash-out it
 * runs a watch-a-video-for-a-reward loop. Presenters created in initData answer through the View
 * and dialog listener callbacks this class implements. Each request is paired with
 * initLoadingTimer and resultLoaded, so a loading dialog appears only when the reply is slow. The
 * video loop runs commonSeeVideo, loadHbPreSuccess, playVideoNow, videoIsClose, a reward request,
 * then commonResultShow; HB_TYPE and linkSeeCount pick which reward call is made. mHandler moves
 * timer messages and delayed runnables onto the main thread, and onDestroy clears it with both
 * timers and the EventBus registration.
 */
package com.ixvora.wqkh.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.base.MvpActivity;
import com.ixvora.wqkh.bean.CashIntercept;
import com.ixvora.wqkh.bean.DtAccountConfigInfo;
import com.ixvora.wqkh.bean.DtGoldItem;
import com.ixvora.wqkh.bean.DtMessageEvent;
import com.ixvora.wqkh.bean.HbRewardInfo;
import com.ixvora.wqkh.mvp.model.AuthResultInfoModel;
import com.ixvora.wqkh.mvp.model.DtAccountConfigInfoModel;
import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.mvp.model.DtDeviceSafeInfoModel;
import com.ixvora.wqkh.mvp.model.DtHbRewardInfoModel;
import com.ixvora.wqkh.mvp.model.DtHomeDataInfoModel;
import com.ixvora.wqkh.mvp.presenter.AuthResultInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtAccountConfigInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtCommonDoneInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtDangerInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtHbRewardInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtHomeDataInfoPresenter;
import com.ixvora.wqkh.mvp.view.AuthResultInfoView;
import com.ixvora.wqkh.mvp.view.DtAccountConfigInfoView;
import com.ixvora.wqkh.mvp.view.DtCommonDoneInfoView;
import com.ixvora.wqkh.mvp.view.DtDangerInfoView;
import com.ixvora.wqkh.mvp.view.DtHbRewardInfoView;
import com.ixvora.wqkh.mvp.view.DtHomeDataInfoView;
import com.ixvora.wqkh.ui.ad.DtFlowAdUtils;
import com.ixvora.wqkh.ui.ad.DtSwitchAdListener;
import com.ixvora.wqkh.ui.ad.DtSwitchAdUtils;
import com.ixvora.wqkh.ui.ad.DtVideoAdListener;
import com.ixvora.wqkh.ui.ad.DtVideoAdUtils;
import com.ixvora.wqkh.ui.adapter.DtMoneyAdapter;
import com.ixvora.wqkh.ui.custom.AuthInfoDialog;
import com.ixvora.wqkh.ui.custom.DtAdBanDialog;
import com.ixvora.wqkh.ui.custom.DtAddQunDialog;
import com.ixvora.wqkh.ui.custom.DtCashSuccessDialog;
import com.ixvora.wqkh.ui.custom.DtCommonRewardDialog;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.ui.custom.DtDeviceWarnDialog;
import com.ixvora.wqkh.ui.custom.DtLoadingDialog;
import com.ixvora.wqkh.ui.custom.DtMoneyLackDialog;
import com.ixvora.wqkh.ui.custom.DtPreHbDialog;
import com.ixvora.wqkh.ui.custom.DtRewardMoreDialog;
import com.ixvora.wqkh.ui.custom.SuperAddQunDialog;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtDangerUtils;
import com.ixvora.wqkh.utils.DtMatrixUtils;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.pacific.timer.rx2.Rx2Timer;
import com.tencent.mmkv.MMKV;

import es.dmoral.toasty.Toasty;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DtAccountActivity extends MvpActivity implements DtAccountConfigInfoView,
        DtCommonDoneInfoView,
        DtHbRewardInfoView,
        DtHomeDataInfoView,
        DtCashSuccessDialog.CashDoneListener,
        DtMoneyLackDialog.MoneyLackListener,
        DtAddQunDialog.AddQunListener,
        DtVideoAdListener,
        DtSwitchAdListener,
        DtCommonRewardDialog.RewardListener,
        DtPreHbDialog.PreHbListener,
        DtRewardMoreDialog.RewardMoreListener,
        DtDangerInfoView,
        AuthInfoDialog.AuthInfoListener,
        DtDataErrorDialog.DataErrorListener,
        DtAdBanDialog.AdBanListener,
        DtDeviceWarnDialog.DeviceListener,
        SuperAddQunDialog.SuperQunListener,
        AuthResultInfoView
{

    @Override
    public void setStatusBar()
    {
        // Makes the status bar fully transparent (alpha 0) with no view to offset, so the layout
        // draws behind it.
        StatusBarUtil.setTranslucentForImageView(this,0,null);
    }

    @Override
    protected DtBasePresenter createPresenter() {
        // No base presenter is used; this activity builds and holds its own presenters in initData
        // instead.
        return null;
    }

    @BindView(R.id.tv_account)
    TextView mAccountTv;
    @BindView(R.id.tv_account_money)
    TextView mAccountMoneyTv;
    @BindView(R.id.tv_cash_remark)
    TextView mCashRemarkTv;
    @BindView(R.id.tv_user_id)
    TextView mUserIdTv;
    @BindView(R.id.account_list_view)
    RecyclerView moneyListView;
    @BindView(R.id.iv_service)
    ImageView mServiceIv;

    private DtAccountConfigInfoPresenter accountConfigInfoPresenter;
    private DtCommonDoneInfoPresenter commonDoneInfoPresenter;
    private DtHbRewardInfoPresenter hbRewardInfoPresenter;
    private DtHomeDataInfoPresenter homeDataInfoPresenter;
    private DtDangerInfoPresenter dangerInfoPresenter;
    DtMoneyAdapter moneyAdapter;
    private DtLoadingDialog loadingDialog;
    private DtCashSuccessDialog cashSuccessDialog;
    private DtMoneyLackDialog moneyLackDialog;
    private DtAddQunDialog addQunDialog;
    private DtCommonRewardDialog commonRewardDialog;
    private DtPreHbDialog preHbDialog;
    private DtRewardMoreDialog rewardMoreDialog;
    private DtDataErrorDialog dataErrorDialog;
    private DtAdBanDialog adBanDialog;
    public DtDeviceWarnDialog deviceWarnDialog;
    private SuperAddQunDialog superAddQunDialog;
    private AuthInfoDialog authInfoDialog;
    private Rx2Timer loadingTimer;
    private Rx2Timer loadAdTimer;
    private DtAccountConfigInfo accountInfo;
    private CashIntercept cashIntercept;
    private HbRewardInfo hbRewardInfo;
    private MMKV kv;
    private AuthResultInfoPresenter authResultInfoPresenter;

    /**
     * Index of the selected amount in moneyAdapter's data, or -1 when nothing is selected; it is
     * reset to -1 whenever the list is replaced.
     */
    private int lastIndex = -1;
    /**
     * Set false when a request starts and true when any reply arrives, so the loading timer can
     * tell whether to show the loading dialog.
     */
    private boolean resultLoaded;
    /**
     * True while a video ad is reported as playing; playVideoNow refuses to start another while it
     * is set.
     */
    private boolean videoIsPlayNow;
    /**
     * Set by videoIsVerify when the video counts as watched; videoIsClose grants a reward only
     * when it is true.
     */
    private boolean isVerify;
    /**
     * Set by the ban event and consumed by validAdIsState, which clears it before deciding on the
     * ban dialog.
     */
    private boolean adIsBan;
    /**
     * Time the user asked for a video, used by loadHbPreSuccess to keep the total wait near one
     * second.
     */
    public long preDataStartTime;
    /**
     * adPlat, eCpm and realCode are captured from the last shown video in videoIsShow and sent
     * with the reward request; eCpm also feeds the muck check and play-time report.
     */
    public String adPlat = "";
    public String eCpm = "";
    public String realCode = "";
    /**
     * How many extra videos were watched in a row from the reward-more dialog; moreConfigMuch
     * raises it and the other entry points reset it to 0.
     */
    private int linkSeeCount;
    /**
     * Reward kind for the next videoIsClose: 13 asks for the common reward by config id, 15 asks
     * for the linked reward.
     */
    private int HB_TYPE = 13;

    /**
     * Created during construction on the main thread, so its callback and posted runnables run on
     * the UI thread even when the timers emit from elsewhere.
     */
    Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                // Sent when the loading timer completes; the timer is dropped so the next request
                // can start a fresh one, and the dialog shows only if no reply has arrived yet.
                case 2:

                    releaseLoadingTimer();
                    Logger.i(StringFog.decrypt("", "")+resultLoaded);
                    if(!resultLoaded)
                    {
                        showLoading(StringFog.decrypt("", ""));
                    }
                    
                    break;

                // Sent by commonSeeVideo to show the loading dialog at once, before the network
                // check finishes.
                case 14:

                    showLoading(StringFog.decrypt("", ""));
                    break;

                default:
                    break;
            }

            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing by default.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_dt_account);
        // Binding must come before initViews, which uses the bound views such as moneyListView.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    /**
     * Registers for events, opens the default MMKV store, builds every dialog once with this
     * activity as its listener, and sets up the amount grid.
     */
    public void initViews() {

        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        kv = MMKV.defaultMMKV();

        loadingDialog = new DtLoadingDialog(this);
        cashSuccessDialog = new DtCashSuccessDialog(this,this);
        moneyLackDialog = new DtMoneyLackDialog(this,this);
        addQunDialog = new DtAddQunDialog(this,this);
        dataErrorDialog = new DtDataErrorDialog(this,this);

        commonRewardDialog = new DtCommonRewardDialog(this,this);
        preHbDialog = new DtPreHbDialog(this,this);

        rewardMoreDialog = new DtRewardMoreDialog(this,this);
        adBanDialog = new DtAdBanDialog(this,this);

        deviceWarnDialog = new DtDeviceWarnDialog(this,this);
        superAddQunDialog = new SuperAddQunDialog(this,this);
        authInfoDialog = new AuthInfoDialog(this,R.style.common_dialog);
        authInfoDialog.setAuthInfoListener(this);

        // Three amount tiles per row.
        moneyListView.setLayoutManager(new GridLayoutManager(this,3));
        moneyAdapter = new DtMoneyAdapter(this,null);
        moneyListView.setAdapter(moneyAdapter);

        // Single-choice selection: a disabled tile or the already selected tile is ignored,
        // otherwise the old tile is cleared and the new one marked. Example: tap 2 then 4 clears
        // item 2, sets item 4 and lastIndex becomes 4.
        moneyAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

               if(moneyAdapter.getData().get(position).getIsDisable()==1)
               {
                   return;
               }

               if(lastIndex==position)
               {
                   return;
               }

               if(lastIndex>-1)
               {
                   moneyAdapter.getData().get(lastIndex).setSelected(false);
               }

                moneyAdapter.getData().get(position).setSelected(true);
                // The full refresh redraws both the old and the new tile.
                moneyAdapter.notifyDataSetChanged();
                lastIndex = position;
            }
        });

    }

    /**
     * Presenters are created here, after initViews, because the loading timer and first request
     * below need them.
     */
    public void initData() {

        accountConfigInfoPresenter = new DtAccountConfigInfoPresenter(this);
        commonDoneInfoPresenter = new DtCommonDoneInfoPresenter(this);
        hbRewardInfoPresenter = new DtHbRewardInfoPresenter(this);
        homeDataInfoPresenter = new DtHomeDataInfoPresenter(this);

        dangerInfoPresenter = new DtDangerInfoPresenter(this);
        authResultInfoPresenter = new AuthResultInfoPresenter(this);

        resultLoaded = false;

        // The timer starts before the request so a slow reply still gets the loading dialog.
        initLoadingTimer();
        accountConfigInfoPresenter.loadAccountConfigInfo();


        DtAppInfoUtils.IS_TO_OTHER_PAGE = true;
        cutPageCompute();
    }

    /**
     * Counts page entries in a shared static counter and shows the switch ad on every cutNum-th
     * one. Example: cutNum 3 shows it on counts 3, 6, 9; counts 1 and 2 do nothing.
     */
    public void cutPageCompute()
    {
        DtAdUtils.cutPageCount++;

        if(DtAdUtils.adInitInfo!=null&&DtAdUtils.adInitInfo.getSwitchConfig()!=null)
        {
            if(DtAdUtils.adInitInfo.getSwitchConfig().getIsOpen()==1)
            {
                int isCut = DtAdUtils.cutPageCount % DtAdUtils.adInitInfo.getSwitchConfig().getCutNum();
                if(isCut==0)
                {
                    showSwitchAd(DtAdUtils.adInitInfo.getSwitchConfig().getDelayed());
                }
            }
        }
    }

    /**
     * Shows the switch ad with the start-plug delay when that config is open; called after a
     * cash-out completes.
     */
    public void preHbCompute()
    {
        if(DtAdUtils.adInitInfo!=null&&DtAdUtils.adInitInfo.getStartPlugConfig()!=null)
        {
            if(DtAdUtils.adInitInfo.getStartPlugConfig().getIsOpen()==1)
            {
                showSwitchAd(DtAdUtils.adInitInfo.getStartPlugConfig().getDelayed());
            }
        }
    }

    /**
     * Shows the switch ad with the change-app delay when that config is open; called when the
     * common reward dialog is confirmed.
     */
    public void rewardHbCompute()
    {
        if(DtAdUtils.adInitInfo!=null&&DtAdUtils.adInitInfo.getChangeAppConfig()!=null)
        {
            if(DtAdUtils.adInitInfo.getChangeAppConfig().getIsOpen()==1)
            {
                showSwitchAd(DtAdUtils.adInitInfo.getChangeAppConfig().getDelayed());
            }
        }
    }


    /**
     * delay is in seconds and is turned into milliseconds, e.g. 2 becomes 2000. The ad utility and
     * ad type 5 are checked when the runnable runs, not when it is posted.
     */
    public void showSwitchAd(int delay)
    {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(DtSwitchAdUtils.switchAdUtils!=null&& DtAppInfoUtils.getAdTypeState(5))
                {
                    DtSwitchAdUtils.switchAdUtils.showSwitchAd(DtAccountActivity.this);
                    // The listener is set again because the shared switch ad utility may still
                    // point at another screen.
                    DtSwitchAdUtils.switchAdUtils.setSwitchAdListener(DtAccountActivity.this);
                }

            }
        },delay*1000);
    }


    @Override
    protected void onResume() {

        super.onResume();

        // Another screen may have taken over the shared ad utilities' listeners while this one was
        // paused.
        resetListener();
        if(adIsBan)
        {
            validAdIsState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DtMessageEvent event) {

        if(event.getMessage().equals(StringFog.decrypt("", "")))
        {
            adIsBan = true;
            validAdIsState();
        }
    }

    /**
     * Clears adIsBan before acting, so one event leads to at most one check. The ban dialog shows
     * only while the remaining ban time is positive, with that time cast to int.
     */
    public void validAdIsState()
    {
        if(adIsBan)
        {
            adIsBan = false;
            long spaceTime = DtAdUtils.getBanSpaceTime();
            Logger.i(StringFog.decrypt("", "")+spaceTime);

            if(spaceTime>0)
            {
                if(adBanDialog!=null&&!adBanDialog.isShowing())
                {
                    adBanDialog.showDialog((int)spaceTime);
                }
            }
        }
    }

    /**
     * Points the shared switch and video ad utilities back at this activity so their callbacks
     * reach it.
     */
    public void resetListener()
    {
        if(DtSwitchAdUtils.switchAdUtils!=null)
        {
            DtSwitchAdUtils.switchAdUtils.setSwitchAdListener(this);
        }

        if(DtVideoAdUtils.videoAdUtils!=null)
        {
            DtVideoAdUtils.videoAdUtils.setVideoAdListener(this);
        }
    }

    /**
     * Gold, money and the service icon come from accountInfo, the user id from the shared
     * userInfo; either part is skipped when its source is null.
     */
    public void updateAccount()
    {
        if(accountInfo!=null)
        {
            mAccountTv.setText(StringFog.decrypt("", "")+accountInfo.getTotalGold());
            mAccountMoneyTv.setText(DtMatrixUtils.formatNumber(accountInfo.getTotalMoney()));
            mServiceIv.setVisibility(DtAppInfoUtils.getKFShowState()?View.VISIBLE:View.GONE);
        }

        if(DtAppInfoUtils.userInfo!=null)
        {
            mUserIdTv.setText(StringFog.decrypt("", "")+DtAppInfoUtils.userInfo.getUserId());
        }

    }


    /**
     * Both helpers check isShowing, so repeated show or close calls are harmless.
     */
    public void showLoading(String content)
    {
        if(loadingDialog!=null&&!loadingDialog.isShowing())
        {
            loadingDialog.showDialog(content);
        }
    }

    public void closeLoading()
    {
        if(loadingDialog!=null&&loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }

    /**
     * The ADD_QUN flag is saved as soon as a service config exists, before the install and key
     * checks, so cashNow will not show this prompt again even if joining fails here.
     */
    @Override
    public void addQunConfig()
    {
        addQunClose();

        if(DtAppInfoUtils.serviceConfig!=null)
        {
            kv.encode(DtAppInfoUtils.ADD_QUN,true);
            if(AppUtils.isAppInstalled(StringFog.decrypt("", "")))
            {
                if(!StringUtils.isEmpty(DtAppInfoUtils.serviceConfig.getKey()))
                {
                    joinQQQun(DtAppInfoUtils.serviceConfig.getKey());
                    Logger.i(StringFog.decrypt("", ""));
                }
                else
                {
                    ToastUtils.show(StringFog.decrypt("", ""));
                }

            }
            else
            {
                ToastUtils.show(StringFog.decrypt("", ""));
            }

        }
    }

    @Override
    public void addQunClose()
    {
        playMusic(R.raw.new_click);
        if(addQunDialog!=null&&addQunDialog.isShowing())
        {
            addQunDialog.dismiss();
        }
    }




    /**
     * NEW_TASK lets the target open in its own task, and the catch keeps a failed start from
     * crashing this screen.
     */
    public void joinQQQun(String key) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(StringFog.decrypt("", "") + key));
        try {
            startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
        }
    }

    /**
     * Opens the withdrawal record screen; isFastClick drops rapid repeat taps.
     */
    @OnClick(R.id.tv_record)
    public void record()
    {
        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }
        playMusic(R.raw.new_click);
        startActivity(new Intent(this, DtRecordActivity.class));
    }

    /**
     * Same join steps as addQunConfig, but it does not set ADD_QUN and shows a toast when no
     * service config is loaded.
     */
    @OnClick(R.id.iv_service)
    public void serviceAddQun()
    {
        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }

        playMusic(R.raw.new_click);
        if(DtAppInfoUtils.serviceConfig!=null)
        {
            if(AppUtils.isAppInstalled(StringFog.decrypt("", "")))
            {
                if(!StringUtils.isEmpty(DtAppInfoUtils.serviceConfig.getKey()))
                {
                    joinQQQun(DtAppInfoUtils.serviceConfig.getKey());
                    Logger.i(StringFog.decrypt("", ""));
                }
                else
                {
                    ToastUtils.show(StringFog.decrypt("", ""));
                }

            }
            else
            {
                ToastUtils.show(StringFog.decrypt("", ""));
            }
        }
        else
        {
            ToastUtils.show(StringFog.decrypt("", ""));
        }
    }

    /**
     * Hides the keyboard left open by the auth form, then submits the name, id and phone;
     * authResultSuccess or authResultFail close the loading dialog.
     */
    @Override
    public void authConfig(String realName, String idCard, String phone)
    {
        KeyboardUtils.hideSoftInput(this);
        showLoading(StringFog.decrypt("", ""));
        authResultInfoPresenter.authUserInfo(realName,idCard,phone);
    }

    /**
     * Gates run in order and each can stop the request: fast tap, no selection, too little
     * balance, the intercept group prompt, then the service group prompt. Only then is the
     * cash-out sent.
     */
    @OnClick(R.id.tv_cash)
    public void cashNow()
    {

        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }
        playMusic(R.raw.new_click);

        if(lastIndex==-1)
        {
            ToastUtils.show(StringFog.decrypt("", ""));
            return;
        }


        // Example: balance 0.5 and amount 1.0 shows the lack dialog with the formatted 0.5.
        if(accountInfo.getTotalMoney()<moneyAdapter.getData().get(lastIndex).getAmount())
        {
            String lackMoney = DtMatrixUtils.formatNumber(moneyAdapter.getData().get(lastIndex).getAmount() - accountInfo.getTotalMoney());
            if(moneyLackDialog!=null&&!moneyLackDialog.isShowing())
            {
                moneyLackDialog.showDialog(lackMoney);
            }

            return;
        }



        // The intercept prompt applies only when it is enabled, the user has not joined that group
        // and the amount is at least the intercept money. It returns only if the dialog was just
        // shown; if it was already showing, the flow goes on.
        if(cashIntercept!=null&&cashIntercept.getInterceptIsOpen()==1
                &&!kv.decodeBool(DtConstants.SUPER_QUN_IS_ADD,false)
                &&moneyAdapter.getData().get(lastIndex).getAmount() >= cashIntercept.getInterceptMoney())
        {
            if(superAddQunDialog!=null&&!superAddQunDialog.isShowing())
            {
                superAddQunDialog.show();
                return;
            }
        }


        // Same pattern for the service group when KF prevent is on: the prompt shows until ADD_QUN
        // is saved.
        if(DtAppInfoUtils.getKFPrevent())
        {
            if(!kv.decodeBool(DtAppInfoUtils.ADD_QUN,false))
            {
                if(addQunDialog!=null&&!addQunDialog.isShowing())
                {
                    addQunDialog.show();
                    return;
                }
            }

        }

        resultLoaded = false;
        initLoadingTimer();
        // The selected tile's config id is sent as a string; the reply comes to cashSuccess or
        // cashFail.
        commonDoneInfoPresenter.requestCashNow(moneyAdapter.getData().get(lastIndex).getConfigId()+"");
    }

    /**
     * Closes the success dialog, then shows the pre-reward dialog with 3, may queue the start-plug
     * switch ad, and reloads the account so the new balance shows.
     */
    @Override
    public void cashDoneConfig()
    {
        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }

        playMusic(R.raw.new_click);
        if(cashSuccessDialog!=null&&cashSuccessDialog.isShowing())
        {
            cashSuccessDialog.dismiss();
        }

        if(preHbDialog!=null&&!preHbDialog.isShowing())
        {
            preHbDialog.showDialog(3);
        }

        playMusic(R.raw.open_show);
        preHbCompute();
        accountConfigInfoPresenter.loadAccountConfigInfo();
    }

    /**
     * Sends the user to the home screen to earn more and closes this one.
     */
    @Override
    public void lackConfig()
    {
        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }

        playMusic(R.raw.new_click);

        if(moneyLackDialog!=null&&moneyLackDialog.isShowing())
        {
            moneyLackDialog.dismiss();
        }

        startActivity(new Intent(this, DtHomeActivity.class));
        finish();
    }

    /**
     * Every reply, success or not, closes loading and sets resultLoaded so a pending loading timer
     * will not reopen the dialog.
     */
    @Override
    public void loadAccountConfigSuccess(DtAccountConfigInfoModel accountConfigInfoModel)
    {
        closeLoading();
        resultLoaded = true;

        if(accountConfigInfoModel.getCode()==DtConstants.SUCCESS)
        {

            closeDataError();

            accountInfo = accountConfigInfoModel.getData();

            if(accountInfo!=null)
            {
                cashIntercept = accountInfo.getCashIntercept();
                // Stored in the shared DtAppInfoUtils so the group-join handlers here read the
                // latest service config.
                DtAppInfoUtils.serviceConfig = accountInfo.getServiceConfig();
                // The rule text is rendered as HTML.
                mCashRemarkTv.setText(Html.fromHtml(accountInfo.getRule()));
            }

            updateAccount();

            if(accountConfigInfoModel.getData()!=null)
            {
                moneyAdapter.setNewInstance(accountConfigInfoModel.getData().getGoldList());
                // The new list replaces the old one, so any old index would point at the wrong
                // tile.
                lastIndex = -1;
            }

        }
        else
        {
            ToastUtils.show(accountConfigInfoModel.getMsg());
        }

    }

    @Override
    public void loadAccountConfigFail(int code, String msg)
    {

        closeLoading();
        resultLoaded = true;
        if(DtConstants.TIME_OUT_CODE==code)
        {
            // A timeout opens the retry dialog with type 2; dataError then reloads the account
            // info.
            showDataError(2);
        }
        else
        {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void cashSuccess(DtCommonDoneModel commonDoneModel)
    {
        closeLoading();
        resultLoaded = true;
        if(commonDoneModel.getCode()==DtConstants.SUCCESS)
        {
            // When the server asks for identity details, the auth dialog is shown and the success
            // dialog is skipped.
            if(commonDoneModel.getData().getNeedAuth()== 1)
            {
                if(authInfoDialog!=null&&!authInfoDialog.isShowing())
                {
                    authInfoDialog.showDialog();
                }

                return;
            }
            else
            {
                // 0.3 is shown only when no tile is selected; otherwise the selected tile's amount
                // is used.
                double cash = 0.3;

                if(lastIndex>-1)
                {
                    cash = moneyAdapter.getData().get(lastIndex).getAmount();
                }

                if(cashSuccessDialog!=null&&!cashSuccessDialog.isShowing())
                {
                    cashSuccessDialog.showDialog(cash);
                }
                playMusic(R.raw.cash_success);
            }
        }
        else
        {
            ToastUtils.show(commonDoneModel.getMsg());
        }
    }

    @Override
    public void cashFail(int code, String msg)
    {
        closeLoading();
        resultLoaded = true;
        if(DtConstants.TIME_OUT_CODE==code)
        {
            showDataError(2);
        }
        else
        {
            ToastUtils.show(msg);
        }
    }

    /**
     * Closes whichever reward dialog is open, then picks the next one. The muck check takes
     * HB_TYPE, the eCpm as a number (0 when empty) and linkSeeCount: true offers the reward-more
     * dialog, false the common one.
     */
    public void commonResultShow()
    {
        if(preHbDialog!=null&&preHbDialog.isShowing())
        {
            preHbDialog.dismiss();
        }

        if(rewardMoreDialog!=null&&rewardMoreDialog.isShowing())
        {
            rewardMoreDialog.removeAdView();
            rewardMoreDialog.dismiss();
        }

        if(hbRewardInfo!=null)
        {
            DtAdUtils.ruleAdValue = hbRewardInfo.getRuleAdValue();
            double muckValue;
            if(!StringUtils.isEmpty(eCpm))
            {
                muckValue = Double.parseDouble(eCpm);
            }
            else
            {
                muckValue = 0;
            }

            boolean muckState = DtAppInfoUtils.isComputeMuckState(HB_TYPE,muckValue,linkSeeCount);

            if(muckState)
            {
                if(rewardMoreDialog!=null&&!rewardMoreDialog.isShowing())
                {
                    // The flow ad view loaded before the reward request is placed in the dialog,
                    // or null when no flow utility exists.
                    rewardMoreDialog.showDialog(hbRewardInfo.getReceiveGold(),linkSeeCount, DtFlowAdUtils.flowAdUtils!=null?DtFlowAdUtils.flowAdUtils.getFlowView():null);
                }
            }
            else
            {
                if(commonRewardDialog!=null&&!commonRewardDialog.isShowing())
                {
                    commonRewardDialog.showDialog(hbRewardInfo.getReceiveGold(), DtFlowAdUtils.flowAdUtils!=null?DtFlowAdUtils.flowAdUtils.getFlowView():null);
                }
            }


            playMusic(R.raw.open_show);

            if(DtAppInfoUtils.userInfo!=null)
            {
                // The shared user totals take the reward's new gold and money.
                DtAppInfoUtils.userInfo.setTotalGold(hbRewardInfo.getTotalGold());
                DtAppInfoUtils.userInfo.setTotalMoney(hbRewardInfo.getTotalMoney());
            }

            updateAccount();
            // Reporting waits 500 ms and the danger check runs after the dialog is up.
            reportPlayTime();
            checkDangerNormal();
        }
    }

    /**
     * Asks the danger utility whether a flagged app is installed. The warning dialog shows only
     * when the check setting is 1, but the report with the package and app name is sent whenever
     * danger is found.
     */
    public void checkDangerNormal()
    {
        boolean isDanger = false;

        if(DtDangerUtils.dangerUtils!=null)
        {
            isDanger = DtDangerUtils.dangerUtils.checkDgAppState(this);
        }

        Logger.i(StringFog.decrypt("", "")+isDanger);

        if(isDanger)
        {

            if(deviceWarnDialog!=null&&!deviceWarnDialog.isShowing())
            {
                if(DtDangerUtils.dangerUtils!=null)
                {
                    if(DtDangerUtils.dangerUtils.getIsOpenCheckState()==1)
                    {
                        deviceWarnDialog.showDialog();
                    }
                }
            }


            String pkName = "";
            String appName = "";

            if(DtDangerUtils.dangerUtils!=null)
            {
                pkName = DtDangerUtils.dangerUtils.getCheckPkName();
            }

            if(DtDangerUtils.dangerUtils!=null)
            {
                appName = DtDangerUtils.dangerUtils.getCheckAppName();
            }

            Logger.i(StringFog.decrypt("", "")+appName);

            dangerInfoPresenter.dangerInfoReport(1,pkName,appName);
        }
    }

    /**
     * After 500 ms, reports the ad id, eCpm, reward record and video start and end times with two
     * error flags as 1 or 0. Each set flag is then cleared on the video utility and moved to
     * DtAdUtils, so the next report starts clean.
     */
    public void reportPlayTime()
    {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(DtReportUtils.reportUtils!=null)
                {
                    DtReportUtils.reportUtils.playTimeReport(
                            DtAppInfoUtils.AD_UUID,
                            eCpm,
                            hbRewardInfo.getGoldRecordId(),
                            DtVideoAdUtils.videoAdUtils.getStartTime(),
                            DtVideoAdUtils.videoAdUtils.getEndTime(),
                            DtVideoAdUtils.videoAdUtils.isErrorOne()?1:0,
                            DtVideoAdUtils.videoAdUtils.isErrorTwo()?1:0);

                    if(DtVideoAdUtils.videoAdUtils.isErrorOne())
                    {
                        DtVideoAdUtils.videoAdUtils.setErrorOne(false);
                        DtAdUtils.setVideoErrorOne(true);
                    }

                    if(DtVideoAdUtils.videoAdUtils.isErrorTwo())
                    {
                        DtVideoAdUtils.videoAdUtils.setErrorTwo(false);
                        DtAdUtils.setVideoErrorTwo(true);
                    }
                }
            }
        },500);
    }


    /**
     * Both the common and the linked reward replies end here; only a success code stores
     * hbRewardInfo and shows the result.
     */
    @Override
    public void commonRewardSuccess(DtHbRewardInfoModel hbRewardInfoModel)
    {
        closeLoading();
        resultLoaded = true;
        if(hbRewardInfoModel.getCode()==DtConstants.SUCCESS)
        {
            hbRewardInfo = hbRewardInfoModel.getData();
            commonResultShow();
        }
        else
        {
            ToastUtils.show(hbRewardInfoModel.getMsg());
        }
    }

    @Override
    public void commonRewardFail(int code, String msg)
    {
        closeLoading();
        resultLoaded = true;
        if(DtConstants.TIME_OUT_CODE==code)
        {
            // A timeout only shows a toast here, unlike the account and cash-out timeouts, which
            // open the retry dialog.
            ToastUtils.show(StringFog.decrypt("", ""));
        }
        else
        {
            ToastUtils.show(msg);
        }
    }

    /**
     * The server message is shown either way; only success closes the auth dialog.
     */
    @Override
    public void authResultSuccess(AuthResultInfoModel authResultInfoModel)
    {

        closeLoading();

        if(authResultInfoModel.getCode() == DtConstants.SUCCESS)
        {
            Toasty.normal(this, authResultInfoModel.getMsg()).show();

            if(authInfoDialog!=null&&authInfoDialog.isShowing())
            {
                authInfoDialog.disDialog();
            }

        }
        else
        {
            Toasty.normal(this, authResultInfoModel.getMsg()).show();
        }
    }

    @Override
    public void authResultFail(int code, String msg)
    {

        closeLoading();
        Toasty.normal(this, StringFog.decrypt("", "")).show();

    }

    /**
     * Called when a video ad tries to show. On success the verify flag is cleared for this play
     * and its eCpm, platform and code are kept for the reward request; on failure only a toast is
     * shown.
     */
    @Override
    public void videoIsShow(boolean isPlay, String ecpm, String adNetworkPlatformId, String adNetworkRitId, boolean isReady)
    {
        videoIsPlayNow = isPlay;
        closeLoading();

        if(isPlay)
        {
            isVerify = false;
            eCpm = ecpm;
            adPlat = adNetworkPlatformId;
            realCode = adNetworkRitId;
        }
        else
        {
            ToastUtils.show(StringFog.decrypt("", ""));
        }
    }

    @Override
    public void videoIsVerify(boolean verify)
    {
        isVerify = verify;
    }

    /**
     * Closing without verification gives no reward. Otherwise the flow ad starts loading for the
     * result dialog, the play flags are reset and the loading timer guards the reward request.
     */
    @Override
    public void videoIsClose()
    {

        if(!isVerify)
        {
            closeLoading();
            ToastUtils.show(StringFog.decrypt("", ""));
            return;
        }

        if(DtFlowAdUtils.flowAdUtils!=null&&DtAppInfoUtils.getAdTypeState(4))
        {
            DtFlowAdUtils.flowAdUtils.loadFlowAd(this);
        }

        isVerify = false;
        videoIsPlayNow = false;

        resultLoaded = false;
        initLoadingTimer();

        // HB_TYPE 13 asks for the common reward by its config id; 15 asks for the linked reward.
        // Both replies end in commonRewardSuccess.
        if(HB_TYPE==13)
        {
            String configId = DtAppInfoUtils.getHBConfigId(HB_TYPE);
            hbRewardInfoPresenter.commonRewardInfo(configId,eCpm,adPlat,realCode);
        }

        if(HB_TYPE==15)
        {
            hbRewardInfoPresenter.linkHbRewardInfo(eCpm,adPlat,realCode);
        }
    }

    /**
     * Unlike addQunConfig, SUPER_QUN_IS_ADD is saved only when the intercept key exists, just
     * before the join is tried.
     */
    @Override
    public void superQunConfig() {

        superQunClose();

        if(AppUtils.isAppInstalled(StringFog.decrypt("", "")))
        {
            if(cashIntercept!=null&&!StringUtils.isEmpty(cashIntercept.getInterceptQQKey()))
            {
                kv.encode(DtConstants.SUPER_QUN_IS_ADD,true);
                joinQQQun(cashIntercept.getInterceptQQKey());
                Logger.i(StringFog.decrypt("", ""));
            }
            else
            {
                ToastUtils.show(StringFog.decrypt("", ""));
            }
        }
        else
        {
            ToastUtils.show(StringFog.decrypt("", ""));
        }
    }

    @Override
    public void superQunClose() {
        if(superAddQunDialog!=null&&superAddQunDialog.isShowing())
        {
            superAddQunDialog.dismiss();
        }
    }

    /**
     * Starts a fresh video run from the pre-reward dialog, so the chain count goes back to 0.
     */
    @Override
    public void preHbSee()
    {
        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }

        playMusic(R.raw.new_click);
        linkSeeCount = 0;
        commonSeeVideo();
    }

    @Override
    public void preHbClose()
    {
        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }

        playMusic(R.raw.new_click);
        if(preHbDialog!=null&&preHbDialog.isShowing())
        {
            preHbDialog.dismiss();
        }
    }

    /**
     * Confirms the common reward dialog: resets to a type-13 run, removes the ad view before
     * dismissing, preloads a flow ad, may queue the change-app switch ad, then reloads the
     * balance.
     */
    @Override
    public void rewardConfig()
    {

        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }

        playMusic(R.raw.to_account);
        linkSeeCount = 0;
        HB_TYPE = 13;

        if(commonRewardDialog!=null&&commonRewardDialog.isShowing())
        {
            commonRewardDialog.removeAdView();
            commonRewardDialog.dismiss();
        }

        if(DtFlowAdUtils.flowAdUtils!=null&& DtAppInfoUtils.getAdTypeState(4))
        {
            DtFlowAdUtils.flowAdUtils.loadFlowAd(this);
        }

        rewardHbCompute();

        if(HB_TYPE==13)
        {
            accountConfigInfoPresenter.loadAccountConfigInfo();
        }
    }

    /**
     * Declines more videos: same reset as rewardConfig, without the switch ad.
     */
    @Override
    public void moreConfigNormal()
    {
        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }

        playMusic(R.raw.to_account);
        linkSeeCount = 0;
        HB_TYPE = 13;

        if(rewardMoreDialog!=null&&rewardMoreDialog.isShowing())
        {
            rewardMoreDialog.removeAdView();
            rewardMoreDialog.dismiss();
        }

        if(HB_TYPE==13)
        {
            accountConfigInfoPresenter.loadAccountConfigInfo();
        }


        if(DtFlowAdUtils.flowAdUtils!=null&& DtAppInfoUtils.getAdTypeState(4))
        {
            DtFlowAdUtils.flowAdUtils.loadFlowAd(this);
        }
    }

    /**
     * Accepts another video: raises the chain count and switches to the linked reward type 15
     * before starting.
     */
    @Override
    public void moreConfigMuch()
    {

        if(DtAppInfoUtils.isFastClick())
        {
            return;
        }

        playMusic(R.raw.new_click);
        linkSeeCount++;
        HB_TYPE = 15;
        commonSeeVideo();
    }

    /**
     * Shows loading at once through message 14, then checks the network off the main thread. With
     * a connection and ad type 3 allowed it refreshes home data and starts the ad timer; without
     * one it shows the retry dialog with type 1.
     */
    public void commonSeeVideo()
    {

        preDataStartTime = TimeUtils.getNowMills();
        Message message = new Message();
        message.what = 14;
        mHandler.sendMessage(message);

        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean data) {

                if(data)
                {
                    if(!DtAppInfoUtils.getAdTypeState(3))
                    {
                        closeLoading();
                        ToastUtils.show(DtAppInfoUtils.getHintStr());
                        return;
                    }

                    resultLoaded = false;
                    homeDataInfoPresenter.loadHbPre();
                    addTimer();
                }
                else
                {
                    showDataError(1);
                }
            }
        });



    }

    /**
     * After delayTime ms, shows the video only if the utility exists and nothing is playing.
     * Otherwise it closes loading, resets the play flag, shows a toast and re-initialises the
     * video ad for next time.
     */
    public void playVideoNow(long delayTime)
    {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if(DtVideoAdUtils.videoAdUtils!=null&&!videoIsPlayNow)
                {
                    DtVideoAdUtils.videoAdUtils.showVideoAd(DtAccountActivity.this);
                    DtVideoAdUtils.videoAdUtils.setVideoAdListener(DtAccountActivity.this);
                }
                else
                {
                    closeLoading();
                    videoIsPlayNow = false;
                    ToastUtils.show(StringFog.decrypt("", ""));

                    if(DtVideoAdUtils.videoAdUtils!=null)
                    {
                        DtVideoAdUtils.videoAdUtils.initVideoAd(DtAccountActivity.this);
                    }
                }
            }
        },delayTime);
    }

    /**
     * Refreshes the shared user, home data, reward config list and ad state, then re-checks ad
     * type 3 with the new state. A reply with a non-success code still goes on to play the video.
     */
    @Override
    public void loadHbPreSuccess(DtHomeDataInfoModel homeDataInfoModel)
    {
        Logger.i(StringFog.decrypt("", ""));

        releaseAdTimer();

        resultLoaded = true;
        if(homeDataInfoModel.getCode()==DtConstants.SUCCESS)
        {
            if(homeDataInfoModel.getData()!=null)
            {
                DtAppInfoUtils.userInfo = homeDataInfoModel.getData().getUserInfo();
                DtAppInfoUtils.homeDataInfo = homeDataInfoModel.getData();
                DtAppInfoUtils.commonHbConfigList = homeDataInfoModel.getData().getCommonHbConfigList();
                DtAppInfoUtils.adStateInfo = homeDataInfoModel.getData().getAdStateInfo();
            }

            if(!DtAppInfoUtils.getAdTypeState(3))
            {
                closeLoading();
                ToastUtils.show(DtAppInfoUtils.getHintStr());
                return;
            }
        }

        long spaceTime = TimeUtils.getNowMills() - preDataStartTime;
        Logger.i(StringFog.decrypt("", "")+spaceTime);
        // Pads the wait so the video starts about one second after the tap. Example: 300 ms
        // elapsed gives 700 ms; 1200 ms elapsed gives -200, raised to 10.
        long delayTime = 1000 - spaceTime;

        playVideoNow(delayTime<10?10:delayTime);

    }

    @Override
    public void loadHbPreFail(int code, String msg)
    {
        Logger.i(StringFog.decrypt("", "")+msg);

        closeLoading();
        ToastUtils.show(msg);
    }

    /**
     * Retry from the data error dialog: with a connection it shows loading and reloads the account
     * after 1.5 s; without one it opens the wireless settings.
     */
    @Override
    public void dataError(int errorType)
    {
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean data) {
                if(data)
                {
                    showLoading(StringFog.decrypt("", ""));
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            accountConfigInfoPresenter.loadAccountConfigInfo();
                        }
                    },1500);
                }
                else
                {
                    NetworkUtils.openWirelessSettings();
                }
            }
        });

    }

    public void showDataError(int errorType)
    {
        if(dataErrorDialog!=null&&!dataErrorDialog.isShowing())
        {
            dataErrorDialog.showDialog(errorType);
        }
    }

    public void closeDataError()
    {
        if(dataErrorDialog!=null&&dataErrorDialog.isShowing())
        {
            dataErrorDialog.dismiss();
        }
    }

    @Override
    public void flowIsCached(boolean cached)
    {

    }

    /**
     * Closing the ban or warning dialog posts an event for other screens, then closes this one.
     */
    @Override
    public void banConfig()
    {
        if(adBanDialog!=null&&adBanDialog.isShowing())
        {
            adBanDialog.dismiss();
        }

        EventBus.getDefault().post(new DtMessageEvent(StringFog.decrypt("", "")));
        finish();
    }

    @Override
    public void warnConfig()
    {
        if(deviceWarnDialog!=null&&deviceWarnDialog.isShowing())
        {
            deviceWarnDialog.dismiss();
        }
        EventBus.getDefault().post(new DtMessageEvent(StringFog.decrypt("", "")));
        finish();
    }

    @Override
    public void switchAdIsClose()
    {

    }

    @Override
    public void switchAdIsShow()
    {

    }

    /**
     * Ticks once a second three times starting at once, sending message 7 on each tick and 8 on
     * completion. Any earlier timer is stopped first so only one runs.
     */
    public void addTimer()
    {
        releaseAdTimer();
        Logger.i(StringFog.decrypt("", ""));
        loadAdTimer = Rx2Timer.builder()
                .initialDelay(0)
                .period(1)
                .take(3)
                .unit(TimeUnit.SECONDS)
                .onEmit( data ->{
                    Logger.i(StringFog.decrypt("", "")+data);
                    Message message = new Message();
                    message.what = 7;
                    message.obj = data;
                    mHandler.sendMessage(message);

                })
                .onError( throwable -> {
                    throwable.printStackTrace();
                })
                .onComplete( () ->{
                    Message message = new Message();
                    message.what = 8;
                    mHandler.sendMessage(message);
                    Logger.i(StringFog.decrypt("", ""));
                })
                .build();
        loadAdTimer.start();
    }

    /**
     * Ticks at 0, 100 and 200 ms, then sends message 2 on completion, so loading appears only for
     * replies slower than about 200 ms. A timer already running is kept, so back-to-back requests
     * share one.
     */
    public void initLoadingTimer()
    {
        if(loadingTimer!=null)
        {
            return;
        }
        Logger.i(StringFog.decrypt("", ""));
        loadingTimer = Rx2Timer.builder()
                .initialDelay(0)
                .period(100)
                .take(3)
                .unit(TimeUnit.MILLISECONDS)
                .onEmit( data ->{
                    Logger.i(StringFog.decrypt("", "")+data);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = data;
                    mHandler.sendMessage(message);

                })
                .onError( throwable -> {
                    throwable.printStackTrace();
                })
                .onComplete( () ->{
                    Message message = new Message();
                    message.what = 2;
                    mHandler.sendMessage(message);
                    Logger.i(StringFog.decrypt("", ""));
                })
                .build();
        loadingTimer.start();
    }

    /**
     * Nulling the field lets initLoadingTimer create a new timer next time.
     */
    public void releaseLoadingTimer()
    {
        if(loadingTimer!=null)
        {
            loadingTimer.stop();
            loadingTimer = null;
        }
    }

    public void releaseAdTimer()
    {
        if(loadAdTimer!=null)
        {
            loadAdTimer.stop();
            loadAdTimer = null;
        }
    }

    @OnClick(R.id.iv_back)
    public void back()
    {
        playMusic(R.raw.new_click);
        finish();
    }

    /**
     * Unregistering, stopping both timers and clearing mHandler keep delayed ads, reports and
     * timer messages from reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);

        releaseAdTimer();
        releaseLoadingTimer();
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void banReportSuccess(DtCommonDoneModel commonDoneModel)
    {

    }

    @Override
    public void banReportFail(int code, String msg)
    {

    }

    @Override
    public void reportDangerSuccess(DtDeviceSafeInfoModel deviceSafeInfoModel) {

    }

    @Override
    public void reportDangerFail(int code, String msg) {

    }

    @Override
    public void playTimeReportSuccess(DtCommonDoneModel commonDoneModel)
    {

    }

    @Override
    public void playTimeReportFail(int code, String msg)
    {

    }

    @Override
    public void deleteAccountSuccess(DtCommonDoneModel commonDoneModel)
    {

    }

    @Override
    public void deleteAccountFail(int code, String msg)
    {

    }

    @Override
    public void firstRewardSuccess(DtHbRewardInfoModel hbRewardInfoModel)
    {

    }

    @Override
    public void firstRewardFail(int code, String msg)
    {

    }

    @Override
    public void videoIsLoaded(boolean loaded)
    {

    }

    @Override
    public void videoIsClick() {

    }

    /**
     * The linked reward shares the common reward's result handling, including the dialog choice in
     * commonResultShow.
     */
    @Override
    public void linkRewardSuccess(DtHbRewardInfoModel hbRewardInfoModel)
    {
        commonRewardSuccess(hbRewardInfoModel);
    }

    @Override
    public void linkRewardFail(int code, String msg)
    {
        commonRewardFail(code,msg);
    }

    @Override
    public void levelRewardSuccess(DtHbRewardInfoModel hbRewardInfoModel)
    {

    }

    @Override
    public void levelRewardFail(int code, String msg)
    {

    }

    @Override
    public void loadHomeDataSuccess(DtHomeDataInfoModel homeDataInfoModel)
    {

    }

    @Override
    public void loadHomeDataFail(int code, String msg)
    {

    }


}
