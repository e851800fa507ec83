/*
 * Shows the signed-in user's center screen: avatar, nickname, ID, gold total, cache size, app
 * version and agreement links, plus logout, account deletion, a style switch and a
 * customer-service join button. onCreate binds views, registers with EventBus and reads the style
 * flag from MMKV, then asks DtCenterInfoPresenter for center info. Its success callback stores
 * user and service config in the shared DtAppInfoUtils statics and refreshes the views. One
 * DtLogoutDialog serves three confirmations picked by an int type (1 logout, 2 delete, 3 style
 * off), all answered in logoutConfig. Each entry to the page bumps a shared counter that may
 * schedule a delayed switch ad.
 */
package com.ixvora.wqkh.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.base.MvpActivity;
import com.ixvora.wqkh.bean.DtMessageEvent;
import com.ixvora.wqkh.mvp.model.DtCenterInfoModel;
import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.mvp.presenter.DtCenterInfoPresenter;
import com.ixvora.wqkh.mvp.presenter.DtCommonDoneInfoPresenter;
import com.ixvora.wqkh.mvp.view.DtCenterInfoView;
import com.ixvora.wqkh.mvp.view.DtCommonDoneInfoView;
import com.ixvora.wqkh.ui.ad.DtSwitchAdListener;
import com.ixvora.wqkh.ui.ad.DtSwitchAdUtils;
import com.ixvora.wqkh.ui.custom.DtAdBanDialog;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.ui.custom.DtGlideRoundTransform;
import com.ixvora.wqkh.ui.custom.DtLoadingDialog;
import com.ixvora.wqkh.ui.custom.DtLogoutDialog;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtDataCleanManager;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for two presenters and as listener for three dialogs and the switch ad;
 * createPresenter returns null, so both presenters are built by hand in initData.
 */
public class DtCenterInfoActivity extends MvpActivity implements DtCenterInfoView,
        DtLogoutDialog.LogoutListener,DtCommonDoneInfoView, DtDataErrorDialog.DataErrorListener,
        DtSwitchAdListener,DtAdBanDialog.AdBanListener{
    //广告禁用
    private boolean adIsBan;
    /**
     * Mirrors the MMKV key STYLE_STATE, read with a default of true; every change updates the icon
     * and writes the key back.
     */
    private boolean styleState;
    /**
     * Default MMKV instance, used for the style flag and for clearing IS_LOGIN on logout or
     * deletion.
     */
    private MMKV kv;
    @BindView(R.id.tv_cache_size)
    TextView mCacheSizeTv;
    @BindView(R.id.tv_version)
    TextView mVersionTv;
    @BindView(R.id.tv_xieyi)
    TextView mXieYiTv;
    @BindView(R.id.tv_yinsi)
    TextView mYinSiTv;

    @BindView(R.id.iv_user_head)
    ImageView mUserHeadIv;
    @BindView(R.id.tv_nick_name)
    TextView mNickNameTv;
    @BindView(R.id.tv_user_id)
    TextView mUserIdTv;
    @BindView(R.id.layout_qq)
    FrameLayout mServiceLayout;
    @BindView(R.id.tv_total_gold)
    TextView mTotalGoldTv;
    @BindView(R.id.iv_style)
    ImageView mStyleStateIv;
    /**
     * Dialogs are built once in initViews; the show and close helpers below check null and
     * isShowing, so repeated calls neither stack a second dialog nor dismiss a hidden one.
     */
    private DtLoadingDialog loadingDialog;
    private DtLogoutDialog logoutDialog;
    private DtAdBanDialog adBanDialog;
    private DtDataErrorDialog dataErrorDialog;
    private DtCenterInfoPresenter centerInfoPresenter;
    private DtCommonDoneInfoPresenter commonDoneInfoPresenter;

    @Override
    public void setStatusBar() {
        //沉浸式状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dt_center_info);
        // Binding must come after setContentView and before initViews, which reads the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    public void initViews() {
        // Paired with the unregister in onDestroy, so the Event method receives posts only while
        // this activity exists.
        EventBus.getDefault().register(this);
        kv = MMKV.defaultMMKV();
        loadingDialog = new DtLoadingDialog(this);
        logoutDialog = new DtLogoutDialog(this,this);
        adBanDialog = new DtAdBanDialog(this,this);
        dataErrorDialog = new DtDataErrorDialog(this,this);
        styleState = kv.decodeBool(DtConstants.STYLE_STATE,true);
        mStyleStateIv.setImageResource(styleState ? R.mipmap.dt_style_open : R.mipmap.dt_style_close);
        // Measured once here; clearCache overwrites the label, and it is not re-measured on
        // resume.
        mCacheSizeTv.setText(DtDataCleanManager.getCacheSize(this));
        mVersionTv.setText(StringFog.decrypt("","") + AppUtils.getAppVersionName());
        // OR-ing the underline flag keeps the TextView's other paint flags.
        mXieYiTv.setPaintFlags(mXieYiTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mYinSiTv.setPaintFlags(mYinSiTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Fills the header from any user info already cached in DtAppInfoUtils, before the network
        // result arrives.
        updateUserInfo();
    }

    public void initData() {
        this.commonDoneInfoPresenter = new DtCommonDoneInfoPresenter(this);
        this.centerInfoPresenter = new DtCenterInfoPresenter(this);
        // The result comes back through loadCenterInfoSuccess or loadCenterInfoFail.
        this.centerInfoPresenter.loadCenterInfo();
        //切屏+1
        DtAppInfoUtils.IS_TO_OTHER_PAGE = true;
        cutPageCompute();
    }

    /**
     * Counts this page entry and schedules a switch ad only when the ad config exists, isOpen is
     * 1, and the count is a multiple of cutNum. With cutNum 3, the third, sixth and ninth entries
     * schedule an ad. The counter rises even without a config, and a cutNum of 0 makes the modulo
     * throw ArithmeticException.
     */
    public void cutPageCompute() {
        DtAdUtils.cutPageCount += 1;
        //配置广告
        if (DtAdUtils.adInitInfo != null && DtAdUtils.adInitInfo.getSwitchConfig() != null){
            if (DtAdUtils.adInitInfo.getSwitchConfig().getIsOpen() == 1){
                if (DtAdUtils.cutPageCount % DtAdUtils.adInitInfo.getSwitchConfig().getCutNum() == 0){
                    //开始倒计时
                    showSwitchAd(DtAdUtils.adInitInfo.getSwitchConfig().getDelayed());
                }
            }
        }
    }

    /**
     * The callback handles nothing; the handler only carries delayed runnables, and onDestroy
     * empties its queue.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    });
    /**
     * delayed is in seconds and is multiplied to milliseconds, so 3 posts the runnable 3000 ms
     * later. When it runs, the ad is shown only if the shared helper exists and ad type 5 is
     * enabled, and this activity is then set as its listener.
     */
    public void showSwitchAd(int delayed) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DtSwitchAdUtils.switchAdUtils != null){
                    if (DtAppInfoUtils.getAdTypeState(5)){
                        DtSwitchAdUtils.switchAdUtils.showSwitchAd(DtCenterInfoActivity.this);
                        DtSwitchAdUtils.switchAdUtils.setSwitchAdListener(DtCenterInfoActivity.this);
                    }
                }
            }
        },delayed * 1000);
    }

    /**
     * The switch ad show and close callbacks need no action on this screen.
     */
    @Override
    public void switchAdIsShow() {

    }

    @Override
    public void switchAdIsClose() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //验证禁用
        if (adIsBan){
            // validAdIsState clears adIsBan, so a ban still pending when the screen returns is
            // handled once.
            validAdIsState();
        }
    }

    //EventBus回掉
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DtMessageEvent event){
        // Only a message equal to the fixed ban text is handled; getMessage must not be null, or
        // equals throws.
        if (event.getMessage().equals(StringFog.decrypt("", ""))){
            adIsBan = true;
            validAdIsState();
        }
    }

    //广告禁用验证
    public void validAdIsState() {
        if (adIsBan){
            // Cleared before the check, so a later event or resume does not re-show the dialog for
            // the same ban.
            adIsBan = false;
            // Only a positive remaining ban time opens the dialog; the long is narrowed to int for
            // showDialog.
            long banSpace = DtAdUtils.getBanSpaceTime();
            Logger.i(StringFog.decrypt("", "") + banSpace);
            if (banSpace > 0){//剩余广告禁用的时间
                if (adBanDialog != null && !adBanDialog.isShowing()){
                    adBanDialog.showDialog((int) banSpace);
                }
            }
        }
    }

    //点击重试
    @Override
    public void dataError(int dataErrorType) {
        // Retry from the error dialog: connectivity is checked asynchronously, then either loading
        // is shown and loadCenterInfo repeats, or the system wireless settings open. dataErrorType
        // is not used here.
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>() {
            @Override
            public void accept(Boolean isAvailable) {
                if (isAvailable){//有网络
                    DtCenterInfoActivity.this.showLoading(StringFog.decrypt("", ""));
                    DtCenterInfoActivity.this.centerInfoPresenter.loadCenterInfo();
                } else {
                    NetworkUtils.openWirelessSettings();
                }
            }
        });
    }

    /**
     * Every caller in this activity passes type 2.
     */
    public void showDataError(int dataErrorType) {
        if (dataErrorDialog != null && !dataErrorDialog.isShowing()){
            dataErrorDialog.showDialog(dataErrorType);
        }
    }

    public void closeDataError() {
        if (dataErrorDialog != null && dataErrorDialog.isShowing()){
            dataErrorDialog.dismiss();
        }
    }

    public void showLoading(String message) {
        if (loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.showDialog(message);
        }
    }

    public void closeLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Does nothing when no user info is cached. Glide shows the default head while loading and on
     * failure, with a 24dp rounded transform; gold becomes text by concatenation with an empty
     * string.
     */
    public void updateUserInfo() {
        if (DtAppInfoUtils.userInfo != null){
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.dt_user_head_def)//异常时候显示的图片
                    .placeholder(R.mipmap.dt_user_head_def)//加载成功前显示的图片
                    .transform(new DtGlideRoundTransform(this, SizeUtils.dp2px(24)));//圆角
            Glide.with(this).load(DtAppInfoUtils.userInfo.getUserHeadUrl())
                    .apply(options).into(mUserHeadIv);
            mNickNameTv.setText(DtAppInfoUtils.userInfo.getNickName());
            mUserIdTv.setText(StringFog.decrypt("","") + DtAppInfoUtils.userInfo.getUserId());
            mTotalGoldTv.setText(DtAppInfoUtils.userInfo.getTotalGold() + "");
        }
    }

    //复制用户ID
    @OnClick(R.id.iv_copy_id)
    public void copyId(){
        // Copies the user ID as a plain-text clip and toasts; without user info only the click
        // sound plays.
        playMusic(R.raw.new_click);
        if (DtAppInfoUtils.userInfo != null){
            ClipboardManager cmb = (ClipboardManager) getSystemService(StringFog.decrypt("", ""));
            cmb.setPrimaryClip(ClipData.newPlainText(StringFog.decrypt("", ""),DtAppInfoUtils.userInfo.getUserId()));
            ToastUtils.show(StringFog.decrypt("", ""));
        }
    }

    //QQ客服
    @OnClick(R.id.layout_qq)
    public void serviceAddQun(){
        // Three guards come before joining: service config loaded, the target app installed, and a
        // non-empty key; each failure shows its own toast.
        playMusic(R.raw.new_click);
        if (DtAppInfoUtils.serviceConfig == null){
            ToastUtils.show(StringFog.decrypt("", ""));
            return;
        }
        if (AppUtils.isAppInstalled(StringFog.decrypt("", ""))){
            if (!StringUtils.isEmpty(DtAppInfoUtils.serviceConfig.getKey())){
                joinQQQun(DtAppInfoUtils.serviceConfig.getKey());
                Logger.i(StringFog.decrypt("", ""));
            } else {
                ToastUtils.show(StringFog.decrypt("", ""));
            }
        } else {
            ToastUtils.show(StringFog.decrypt("", ""));
        }
    }

    //QQ启动加群
    public void joinQQQun(String key) {
        // The URI is a fixed prefix plus key, started in a new task; if nothing can handle it the
        // exception is swallowed and the user sees no message.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(StringFog.decrypt("", "") + key));
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    //获取基本信息成功
    @Override
    public void loadCenterInfoSuccess(DtCenterInfoModel model) {
        // Both dialogs close first, so a retry that succeeds also removes the error dialog. A
        // non-success code shows error type 2; success with null data changes nothing.
        closeLoading();
        closeDataError();
        if (model.getCode() == DtConstants.SUCCESS){
            if (model.getData() != null){
                //用户信息
                if (model.getData().getUserInfo() != null){
                    // Kept in the shared static so later visits and other screens see the newest
                    // user info.
                    DtAppInfoUtils.userInfo = model.getData().getUserInfo();
                    updateUserInfo();
                }
                //QQ客服配置
                if (model.getData().getServiceConfig() != null){
                    DtAppInfoUtils.serviceConfig = model.getData().getServiceConfig();
                }
                // Recomputed on every successful load with data, even when this response had no
                // service config, from whatever getKFShowState reports.
                mServiceLayout.setVisibility(DtAppInfoUtils.getKFShowState() ? View.VISIBLE : View.GONE);
            }
        } else {
            showDataError(2);
        }
    }

    //获取基本信息失败
    @Override
    public void loadCenterInfoFail(int reqCode, String errorReq) {
        // Only a timeout opens the retry dialog; any other failure just toasts the server text,
        // and an open error dialog stays as it is.
        closeLoading();
        if (DtConstants.TIME_OUT_CODE == reqCode){
            //数据错误
            showDataError(2);
        } else {
            ToastUtils.show(errorReq);
        }
    }

    @OnClick(R.id.tv_delete)
    public void deleteAccount(){
        playMusic(R.raw.new_click);
        if (logoutDialog != null && !logoutDialog.isShowing()){
            logoutDialog.showDialog(2);
        }
    }

    @OnClick(R.id.tv_logout)
    public void logoutAccount(){
        playMusic(R.raw.new_click);
        if (logoutDialog != null && !logoutDialog.isShowing()){
            logoutDialog.showDialog(1);
        }
    }

    @Override
    public void logoutConfig(int type) {
        playMusic(R.raw.new_click);
        // Dismisses the shared dialog first; logoutCancel plays the click sound again, so one tap
        // sounds twice.
        logoutCancel(type);
        // Local logout: clears INTO_MAIN and IS_LOGIN, opens StartNewActivity and finishes, with
        // no server call.
        if (type == 1){
            //退出登录
            DtAppInfoUtils.INTO_MAIN = false;
            kv.encode(DtConstants.IS_LOGIN, false);
            Intent intent = new Intent(this, StartNewActivity.class);
            startActivity(intent);
            finish();
        }
        // Deletion waits for the server; the outcome arrives in deleteAccountSuccess or
        // deleteAccountFail.
        if (type == 2){
            //注销账号
            showLoading(StringFog.decrypt("", ""));
            commonDoneInfoPresenter.deleteAccount();
        }

        // Type 3 is shown only by changeState while the style is on, so this toggle turns it off.
        if (type == 3){
            // "=!" is plain assignment of the negated value.
            styleState =! styleState;
            mStyleStateIv.setImageResource(styleState ? R.mipmap.dt_style_open : R.mipmap.dt_style_close);
            kv.encode(DtConstants.STYLE_STATE, styleState);
        }
    }

    @Override
    public void logoutCancel(int type) {
        playMusic(R.raw.new_click);
        if (logoutDialog != null && logoutDialog.isShowing()){
            logoutDialog.dismiss();
        }
    }

    @Override
    public void deleteAccountSuccess(DtCommonDoneModel model) {
        closeLoading();
        //注销账号
        if (model.getCode() == DtConstants.SUCCESS){
            ToastUtils.show(StringFog.decrypt("", ""));
            //退出登录
            DtAppInfoUtils.INTO_MAIN = false;
            kv.encode(DtConstants.IS_LOGIN, false);
            Intent intent = new Intent(this, StartNewActivity.class);
            startActivity(intent);
            finish();
        } else {
            showDataError(2);
        }
    }

    @Override
    public void deleteAccountFail(int reqCode, String errorReq) {
        closeLoading();
        // Handled like loadCenterInfoFail: timeout opens the retry dialog, anything else toasts
        // the server text.
        if (DtConstants.TIME_OUT_CODE == reqCode){
            //数据错误
            showDataError(2);
        }else{
            ToastUtils.show(errorReq);
        }
    }

    /**
     * These DtCommonDoneInfoView callbacks stay empty; this screen only requests deleteAccount
     * from that presenter.
     */
    @Override
    public void cashSuccess(DtCommonDoneModel model) {

    }

    @Override
    public void cashFail(int reqCode, String errorReq) {

    }

    @OnClick(R.id.tv_cash)
    public void cashPage(){
        playMusic(R.raw.new_click);
        startActivity(new Intent(this, DtAccountActivity.class));
    }

    @Override
    public void playTimeReportSuccess(DtCommonDoneModel model) {

    }

    @Override
    public void playTimeReportFail(int reqCode, String errorReq) {

    }

    @Override
    public void banReportSuccess(DtCommonDoneModel model) {

    }

    @Override
    public void banReportFail(int reqCode, String errorReq) {

    }

    @OnClick(R.id.iv_style)
    public void changeState(){
        playMusic(R.raw.new_click);
        // Turning the style on happens at once; turning it off needs confirmation type 3, and
        // logoutConfig then performs the toggle.
        if (!styleState){//关
            styleState =! styleState;
            mStyleStateIv.setImageResource(styleState ? R.mipmap.dt_style_open : R.mipmap.dt_style_close);
            kv.encode(DtConstants.STYLE_STATE, styleState);
        } else {
            if (logoutDialog != null && !logoutDialog.isShowing()){
                logoutDialog.showDialog(3);
            }
        }
    }

    @OnClick(R.id.tv_clear_cache)
    public void clearCache(){
        playMusic(R.raw.new_click);
        // After clearing, the label is set to a fixed text rather than re-measured.
        DtDataCleanManager.cleanInternalCache(this);
        mCacheSizeTv.setText(StringFog.decrypt("", ""));
        ToastUtils.show(StringFog.decrypt("", ""));
    }

    @OnClick(R.id.tv_xieyi)
    public void xieyi(){
        // isFastClick drops rapid repeat taps, so one tap opens one page; DtWebActivity gets a
        // fixed text extra and the agreement URL held in DtAppInfoUtils.
        if (DtAppInfoUtils.isFastClick()) return;
        playMusic(R.raw.new_click);
        Intent intent = new Intent(this, DtWebActivity.class);
        intent.putExtra(StringFog.decrypt("", ""), StringFog.decrypt("",""));
        intent.putExtra(StringFog.decrypt("", ""), DtAppInfoUtils.xieYiUrl);
        startActivity(intent);
    }

    @OnClick(R.id.tv_yinsi)
    public void yinsi(){
        // Same as xieyi, with the privacy URL instead.
        if (DtAppInfoUtils.isFastClick()) return;
        playMusic(R.raw.new_click);
        Intent intent = new Intent(this, DtWebActivity.class);
        intent.putExtra(StringFog.decrypt("", ""), StringFog.decrypt("",""));
        intent.putExtra(StringFog.decrypt("", ""), DtAppInfoUtils.yinSiUrl);
        startActivity(intent);
    }

    @Override
    public void banConfig() {
        // Confirm from the ban dialog: dismiss it, post a fixed event text over EventBus, then
        // close this screen.
        if (adBanDialog != null && adBanDialog.isShowing()){
            adBanDialog.dismiss();
        }
        EventBus.getDefault().post(new DtMessageEvent(StringFog.decrypt("", "")));
        finish();
    }

    @OnClick(R.id.back)
    public void back(){
        //点击返回
        playMusic(R.raw.new_click);
        finish();
    }

    @Override
    protected DtBasePresenter createPresenter() {
        // Null because initData builds this activity's two presenters itself.
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing all callbacks drops any switch ad still waiting from showSwitchAd, so it cannot
        // run after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

}
