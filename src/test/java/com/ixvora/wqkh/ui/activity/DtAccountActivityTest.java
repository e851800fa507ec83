/*
 * Drives DtAccountActivity, opened from DtHomeActivity through DtScreenSteps, by feeding
 * Gson-parsed JSON straight into its view callbacks rather than going through the network. ACCOUNT
 * is a template whose balance and two rule flags vary per test. Helpers lay out the option list so
 * its rows exist, click rows and buttons, and check which dialog is showing. The main looper is
 * idled after each test so posted work does not spill into the next.
 */
package com.ixvora.wqkh.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixvora.wqkh.ui.activity.DtScreenSteps.click;
import static com.ixvora.wqkh.ui.activity.DtScreenSteps.openFromHome;
import static com.ixvora.wqkh.ui.activity.DtScreenSteps.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixvora.wqkh.mvp.model.AuthResultInfoModel;
import com.ixvora.wqkh.mvp.model.DtAccountConfigInfoModel;
import com.ixvora.wqkh.mvp.model.DtCommonDoneModel;
import com.ixvora.wqkh.mvp.model.DtHbRewardInfoModel;
import com.ixvora.wqkh.mvp.model.DtHomeDataInfoModel;
import com.ixvora.wqkh.mvp.model.DtRecordInfoModel;
import com.ixvora.wqkh.ui.ad.DtTopOnUtils;
import com.ixvora.wqkh.ui.ad.DtVideoAdUtils;
import com.ixvora.wqkh.ui.custom.DtAddQunDialog;
import com.ixvora.wqkh.ui.custom.DtCashSuccessDialog;
import com.ixvora.wqkh.ui.custom.DtCommonRewardDialog;
import com.ixvora.wqkh.ui.custom.DtDataErrorDialog;
import com.ixvora.wqkh.ui.custom.DtLoadingDialog;
import com.ixvora.wqkh.ui.custom.DtMoneyLackDialog;
import com.ixvora.wqkh.ui.custom.DtPreHbDialog;
import com.ixvora.wqkh.ui.custom.DtRewardMoreDialog;
import com.ixvora.wqkh.ui.custom.SuperAddQunDialog;
import com.ixvora.wqkh.utils.DtMatrixUtils;
import com.ixvora.wqkh.utils.DtReportUtils;
import com.zenrarex.ddmiht.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Cash-out screen and its records, started from the home screen as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class DtAccountActivityTest {

    /**
     * Three format slots: gold_money as %s so values like 1.5 or 10 pass through as written, then
     * kf_config.cash_out_stop and tx_stop_set.tx_stop_set_status as ints. loadAccount fills the
     * second from groupRule and the third from interceptRule. Two options are offered: config 7
     * for 0.3 and config 8 for 5.
     */
    private static final String ACCOUNT = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"now_gold\":3000,\"gold_money\":%s,"
            + "\"rule\":\"<b>rule</b>\",\"gold_withdrawal\":[{\"config_id\":7,\"amount\":0.3},{\"config_id\":8,\"amount\":5}],"
            + "\"kf_config\":{\"kf_status\":1,\"key\":\"k\",\"cash_out_stop\":%d},"
            + "\"tx_stop_set\":{\"tx_stop_set_status\":%d,\"condition\":0.3,\"qq_group_key\":\"q\"}}}";

    private DtAccountActivity account;

    @Before
    public void started() {
        // A fresh account screen for each test, opened through the home screen's account action.
        account = openFromHome(DtHomeActivity::account, DtAccountActivity.class);
    }

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Parses with a default Gson, as the Retrofit converter does, so JSON keys must match the
     * models' serialized names.
     */
    private static <T> T server(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    private void loadAccount(String money, int groupRule, int interceptRule) {
        account.loadAccountConfigSuccess(server(String.format(ACCOUNT, money, groupRule, interceptRule),
                DtAccountConfigInfoModel.class));
        // RecyclerView creates no rows until it is measured and laid out, so without this
        // getChildAt would return null.
        layOut(account.findViewById(R.id.account_list_view));
    }

    private static void layOut(RecyclerView list) {
        // AT_MOST 1920 lets the list take only the height its rows need.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    private void choose(int position) {
        RecyclerView list = account.findViewById(R.id.account_list_view);
        // Clicking a row changes the selection; laying out again rebinds the rows so their text
        // colors show the new state.
        list.getChildAt(position).performClick();
        layOut(list);
    }

    private TextView option(int position) {
        return ((RecyclerView) account.findViewById(R.id.account_list_view)).getChildAt(position).findViewById(R.id.tv_money);
    }

    private void cash() {
        click(account.findViewById(R.id.iv_out_now));
    }

    private boolean showing(Class<? extends Dialog> type) {
        return shown(account, type) != null;
    }

    /** Lets the loading timer run out and a failing server call come back. */
    private static void settle() throws InterruptedException {
        // 30 rounds of 50 ms, about 1.5 seconds, draining the main looper each round.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void accountShowsBalanceAndSelectsOption() {
        // Balance 1.5 with both rules off.
        loadAccount("1.5", 0, 0);
        assertEquals(DtMatrixUtils.formatNumber(1.5), ((TextView) account.findViewById(R.id.tv_account_money)).getText().toString());
        // The rule HTML <b>rule</b> is shown as plain text.
        assertEquals("rule", ((TextView) account.findViewById(R.id.tv_cash_remark)).getText().toString());
        // Both gold_withdrawal entries become options.
        assertEquals(2, account.moneyAdapter.getItemCount());
        assertEquals(DtMatrixUtils.formatNumber(5), option(1).getText().toString());
        choose(1);
        assertEquals(ContextCompat.getColor(account, R.color.money_item_selected_color), option(1).getCurrentTextColor());
        choose(0);
        assertEquals(ContextCompat.getColor(account, R.color.money_item_normal_color), option(1).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(account, R.color.money_item_selected_color), option(0).getCurrentTextColor());
        // Reloading the same config and choosing row 0 again must still leave it selected.
        loadAccount("1.5", 0, 0);
        choose(0);
        assertEquals(ContextCompat.getColor(account, R.color.money_item_selected_color), option(0).getCurrentTextColor());
    }

    @Test
    public void cashNowNothingChosenOrTooLittleMoneyGoesHome() {
        loadAccount("1.5", 0, 0);
        // With no option chosen, cash-out opens no dialog.
        cash();
        assertTrue(shown(account, Dialog.class) == null);
        // Option 1 costs 5 against a balance of 1.5, so the money-lack dialog opens, and its
        // confirm button starts the home screen and finishes this one.
        choose(1);
        cash();
        click(shown(account, DtMoneyLackDialog.class).findViewById(R.id.layout_config));
        assertFalse(showing(DtMoneyLackDialog.class));
        assertEquals(DtHomeActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertTrue(account.isFinishing());
    }

    @Test
    public void cashNowInterceptOrGroupRuleAsksToJoin() {
        // With tx_stop_set_status at 1, SuperAddQunDialog opens even though the balance is enough;
        // with only cash_out_stop at 1, DtAddQunDialog opens instead.
        loadAccount("10", 0, 1);
        choose(0);
        cash();
        click(shown(account, SuperAddQunDialog.class).findViewById(R.id.iv_close));
        assertFalse(showing(SuperAddQunDialog.class));
        loadAccount("10", 1, 0);
        choose(0);
        cash();
        click(shown(account, DtAddQunDialog.class).findViewById(R.id.iv_close));
        assertFalse(showing(DtAddQunDialog.class));
        // The group dialog opens again after being closed; after its confirm button, the next
        // cash-out shows none.
        cash();
        click(shown(account, DtAddQunDialog.class).findViewById(R.id.layout_config));
        assertFalse(showing(DtAddQunDialog.class));
        cash();
        assertFalse(showing(DtAddQunDialog.class));
    }

    @Test
    public void cashSuccessShowsDialogThenPreHbOrServerErrors() throws InterruptedException {
        // A success with need_sm 0 shows the success dialog, and confirming it opens
        // DtPreHbDialog.
        loadAccount("10", 0, 0);
        choose(0);
        cash();
        account.cashSuccess(server("{\"code\":1,\"msg\":\"ok\",\"data\":{\"need_sm\":0}}", DtCommonDoneModel.class));
        click(shown(account, DtCashSuccessDialog.class).findViewById(R.id.layout_config));
        assertFalse(showing(DtCashSuccessDialog.class));
        assertTrue(showing(DtPreHbDialog.class));
        // A code of 0 shows msg as a toast; cashFail with 10001 opens the data-error dialog, and
        // another code after a new cash-out must leave no loading dialog once settled.
        account.cashSuccess(server("{\"code\":0,\"msg\":\"limit reached\"}", DtCommonDoneModel.class));
        assertEquals("limit reached", ShadowToast.getTextOfLatestToast());
        account.cashFail(10001, "timeout");
        assertTrue(showing(DtDataErrorDialog.class));
        cash();
        account.cashFail(1, "busy");
        settle();
        assertFalse(showing(DtLoadingDialog.class));
    }

    @Test
    public void authConfigReportsServerResult() {
        // Sample name, ID number and phone; only the toast built from the response msg is checked,
        // for both a success and a failure code.
        account.authConfig("name", "110101199003074477", "13800138000");
        account.authResultSuccess(server("{\"code\":1,\"msg\":\"verified\",\"data\":{}}", AuthResultInfoModel.class));
        assertEquals("verified", ShadowToast.getTextOfLatestToast());
        account.authResultSuccess(server("{\"code\":0,\"msg\":\"id card mismatch\"}", AuthResultInfoModel.class));
        assertEquals("id card mismatch", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void preHbVideoEndsInRewardDialogs() throws InterruptedException {
        // Sets up reporting and the video ad helper with the code video before the pre-reward
        // flow, which goes through DtVideoAdUtils.
        DtReportUtils.getInstance().initConfig();
        DtTopOnUtils.TP_VIDEO_CODE = "video";
        DtVideoAdUtils.getInstance().initVideoAd(account);
        ShadowLooper.idleMainLooper();
        // The one slot is continue_video_config.lk_status: with 0 the reward ends in
        // DtCommonRewardDialog, with 1 in DtRewardMoreDialog.
        String home = "{\"code\":1,\"data\":{\"user_info\":{\"userId\":\"42\"},\"ad_fj\":{\"sp_fj\":0},"
                + "\"hb_config\":[{\"task_id\":9,\"task_type\":13,\"continue_video\":1}],"
                + "\"continue_video_config\":{\"lk_status\":%d,\"num_limit\":3,\"min_ecpm\":0}}}";
        String reward = "{\"code\":1,\"data\":{\"get_gold\":120,\"now_gold\":3120,\"gold_money\":0.31}}";
        account.loadHbPreSuccess(server(String.format(home, 0), DtHomeDataInfoModel.class));
        // One second of looper time lets the video flow run, so account.eCpm takes the value of
        // DtVideoAdUtils.eCpm.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(DtVideoAdUtils.eCpm, account.eCpm);
        assertFalse(account.eCpm.isEmpty());
        account.commonRewardSuccess(server(reward, DtHbRewardInfoModel.class));
        click(shown(account, DtCommonRewardDialog.class).findViewById(R.id.layout_config));
        assertFalse(showing(DtCommonRewardDialog.class));
        account.loadHbPreSuccess(server(String.format(home, 1), DtHomeDataInfoModel.class));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        account.commonRewardSuccess(server(reward, DtHbRewardInfoModel.class));
        // layout_much starts another round; the next load plus settle must end with no loading
        // dialog before layout_normal closes the more-reward dialog.
        click(shown(account, DtRewardMoreDialog.class).findViewById(R.id.layout_much));
        account.loadHbPreSuccess(server(String.format(home, 1), DtHomeDataInfoModel.class));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        assertFalse(showing(DtLoadingDialog.class));
        click(shown(account, DtRewardMoreDialog.class).findViewById(R.id.layout_normal));
        assertFalse(showing(DtRewardMoreDialog.class));
    }

    @Test
    public void recordOpensCashOutLogAndBackCloses() {
        // The record button starts DtRecordActivity, which is then built from the captured intent.
        click(account.findViewById(R.id.layout_record));
        Intent next = shadowOf(account).getNextStartedActivity();
        DtRecordActivity records = Robolectric.buildActivity(DtRecordActivity.class, next).setup().get();
        // Code 1 with one row shows that row's date; code 0 then shows the error dialog and the
        // empty-state layout.
        records.loadRecordSuccess(server("{\"code\":1,\"data\":[{\"addDate\":\"2026-12-24\",\"money\":0.3,\"status\":1}]}",
                DtRecordInfoModel.class));
        RecyclerView list = records.findViewById(R.id.record_list_view);
        layOut(list);
        assertEquals("2026-12-24", ((TextView) list.getChildAt(0).findViewById(R.id.tv_add_date)).getText().toString());
        records.loadRecordSuccess(server("{\"code\":0,\"msg\":\"error\"}", DtRecordInfoModel.class));
        assertTrue(shown(records, DtDataErrorDialog.class) != null);
        assertEquals(View.VISIBLE, records.findViewById(R.id.layout_no_data).getVisibility());
        // The back buttons finish the records screen and then the account screen.
        click(records.findViewById(R.id.iv_back));
        assertTrue(records.isFinishing());
        click(account.findViewById(R.id.iv_back));
        assertTrue(account.isFinishing());
    }
}
