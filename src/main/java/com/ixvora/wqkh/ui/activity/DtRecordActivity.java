/*
 * Shows a list of records loaded through DtRecordInfoPresenter, switching between the list and an
 * empty-state layout depending on the result. onCreate binds the views, builds the dialogs and the
 * adapter, starts the first load with argument 0, and fills the user labels from the shared
 * DtAppInfoUtils.userInfo. The presenter answers through loadRecordSuccess or loadRecordFail, and
 * a retry from the error dialog comes back in dataError. Each opening also increments a page
 * counter shared in DtAdUtils, which may schedule a switch ad on mHandler; onDestroy drops any
 * pending callback.
 */
package com.ixvora.wqkh.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.ixvora.wqkh.base.DtBasePresenter;
import com.ixvora.wqkh.base.MvpActivity;
import com.ixvora.wqkh.mvp.model.DtRecordInfoModel;
import com.ixvora.wqkh.mvp.presenter.DtRecordInfoPresenter;
import com.ixvora.wqkh.mvp.view.DtRecordInfoView;
import com.ixvora.wqkh.ui.ad.DtSwitchAdListener;
import com.ixvora.wqkh.ui.ad.DtSwitchAdUtils;
import com.ixvora.wqkh.ui.adapter.DtRecordInfoAdapter;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.ui.custom.DtLoadingDialog;
import com.ixvora.wqkh.utils.DtAdUtils;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.zenrarex.ddmiht.common.DtConstants;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;

public class DtRecordActivity extends MvpActivity implements DtRecordInfoView , DtDataErrorDialog.DataErrorListener, DtSwitchAdListener {

    @BindView(R.id.record_list_view)
    RecyclerView mRecordListView;
    @BindView(R.id.layout_no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.tv_user_id)
    TextView mUserIdTv;
    @BindView(R.id.tv_alias_app_name)
    TextView mAliasAppNameTv;
    /**
     * Starts with no rows; rows are set only by setNewInstance after a successful, non-empty load.
     */
    DtRecordInfoAdapter recordInfoAdapter;
    /**
     * Created in initData rather than through createPresenter, so it exists only after onCreate;
     * dataError depends on it for retries.
     */
    DtRecordInfoPresenter recordInfoPresenter;
    private DtLoadingDialog loadingDialog;
    private DtDataErrorDialog dataErrorDialog;
    /**
     * The callback handles no messages; the handler only runs the delayed Runnable posted by
     * showSwitchAd, on the looper of the thread that builds the activity.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            return false;
        }
    });

    @Override
    public void setStatusBar(){
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dt_record);
        // Binding must follow setContentView so the @BindView fields find their views, and
        // initViews uses mRecordListView right away.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because the load it starts reports into the adapter and dialogs
        // that initViews creates.
        initData();
    }

    public void initViews() {
        loadingDialog = new DtLoadingDialog(this);
        dataErrorDialog = new DtDataErrorDialog(this, this);
        recordInfoAdapter = new DtRecordInfoAdapter(this,null);
        mRecordListView.setLayoutManager(new LinearLayoutManager(this));
        mRecordListView.setAdapter(recordInfoAdapter);
    }

    public void initData() {
        recordInfoPresenter = new DtRecordInfoPresenter(this);
        recordInfoPresenter.loadRecordInfo(0);
        DtAppInfoUtils.IS_TO_OTHER_PAGE = true;
        cutPageCompute();
        if(DtAppInfoUtils.userInfo!=null){
            // The labels are filled only if user info is already present; otherwise they keep
            // their layout text. The user id and channel id are joined by a fixed string.
            mUserIdTv.setText(DtAppInfoUtils.userInfo.getUserId()+StringFog.decrypt("", "")+DtAppInfoUtils.userInfo.getRegChannelId());
            mAliasAppNameTv.setText(DtAppInfoUtils.userInfo.getAliasAppName());
        }
    }

    /**
     * Increments the static DtAdUtils.cutPageCount on every opening, even when no ad config
     * exists. A switch ad is scheduled when the config is open (isOpen == 1) and the count is a
     * multiple of cutNum; with cutNum 3, counts 3, 6 and 9 trigger it.
     */
    public void cutPageCompute(){
        DtAdUtils.cutPageCount++;
        if(null!=DtAdUtils.adInitInfo && DtAdUtils.adInitInfo.getSwitchConfig()!=null && DtAdUtils.adInitInfo.getSwitchConfig().getIsOpen() ==1 && DtAdUtils.cutPageCount%DtAdUtils.adInitInfo.getSwitchConfig().getCutNum() ==0){
            showSwitchAd(DtAdUtils.adInitInfo.getSwitchConfig().getDelayed());
        }
    }

    /**
     * The delay is in seconds and is converted to milliseconds, so delayed 2 posts after 2000 ms.
     * When it fires, the ad is shown only if the shared helper exists and ad type 5 is enabled,
     * and this activity then becomes its listener.
     */
    public void showSwitchAd(int time){
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(DtSwitchAdUtils.switchAdUtils != null && DtAppInfoUtils.getAdTypeState(5)){
                    DtSwitchAdUtils.switchAdUtils.showSwitchAd(DtRecordActivity.this);
                    DtSwitchAdUtils.switchAdUtils.setSwitchAdListener(DtRecordActivity.this);
                }
            }
        }, time*1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Opens the dialog with the given type only if it is not already showing, so repeated failures
     * do not stack dialogs.
     */
    public void showDataError(int type){
        if(dataErrorDialog !=null && !dataErrorDialog.isShowing()){
            dataErrorDialog.showDialog(type);
        }
    }

    public void closeDataError(){
        if(dataErrorDialog !=null && dataErrorDialog.isShowing()){
            dataErrorDialog.dismiss();
        }
    }

    /**
     * Does nothing if the dialog is already visible; closeLoading likewise does nothing if nothing
     * is shown.
     */
    public void showLoading(String txt){
        if (loadingDialog != null && !loadingDialog.isShowing()){
            loadingDialog.showDialog(txt);
        }
    }

    public void closeLoading(){
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void loadRecordSuccess(DtRecordInfoModel recordInfo) {
        closeLoading();
        closeDataError();
        if(recordInfo.getCode() == DtConstants.SUCCESS){
            if(recordInfo.getData() != null && recordInfo.getData().size() > 0){
                mRecordListView.setVisibility(View.VISIBLE);
                mNoDataLayout.setVisibility(View.GONE);
                recordInfoAdapter.setNewInstance(recordInfo.getData());
            }else{
                mRecordListView.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.VISIBLE);
            }
        }else{
            mRecordListView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            showDataError(2);
        }
    }

    @Override
    public void loadRecordFail(int code,String msg) {
        mRecordListView.setVisibility(View.GONE);
        mNoDataLayout.setVisibility(View.VISIBLE);
        closeLoading();
        if(DtConstants.TIME_OUT_CODE == code){
            showDataError(2);
        }else{
            ToastUtils.show(msg);
        }
    }

    @Override
    public void dataError(int errorType) {
        NetworkUtils.isAvailableAsync(new Utils.Consumer<Boolean>(){
            @Override
            public void accept(Boolean isAvailable) {
                if(isAvailable){
                    showLoading(StringFog.decrypt("", ""));
                    recordInfoPresenter.loadRecordInfo(0);
                }else{
                    NetworkUtils.openWirelessSettings();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void back(){
        // Plays the click sound before closing the screen.
        playMusic(R.raw.new_click);
        finish();
    }

    @Override
    protected DtBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void switchAdIsClose() {

    }

    @Override
    public void switchAdIsShow() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so a scheduled switch ad cannot
        // fire after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
