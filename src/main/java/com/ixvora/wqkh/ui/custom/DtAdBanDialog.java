/*
 * Full-screen dialog that shows the user id and a countdown driven by an Rx2Timer, with a confirm
 * button that notifies an AdBanListener. showDialog shows the dialog and starts the timer.
 * releaseTimer stops it and drops the reference, so a later showDialog can start a fresh one.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;
import com.pacific.timer.rx2.Rx2Timer;

import java.util.concurrent.TimeUnit;

/**
 * 广告封锁 统计倒计时
 */
public class DtAdBanDialog extends Dialog {
    private Rx2Timer countTimer;
    private TextView mCountTimeTv, mUserIdTv;
    private AdBanListener adBanListener;

    public DtAdBanDialog(Context context, AdBanListener adBanListener) {
        super(context, R.style.common_dialog);
        this.adBanListener = adBanListener;
        // Views are built in the constructor rather than in onCreate, so showDialog can set text
        // straight after show().
        initView();
    }

    private void initView() {
        setContentView(R.layout.ad_dt_ban_view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);//添加动画

        mCountTimeTv = findViewById(R.id.tv_count_time);
        mUserIdTv = findViewById(R.id.tv_user_id);
        LinearLayout configLayout = findViewById(R.id.layout_config);
        configLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adBanListener.banConfig();
            }
        });
    }

    public void showDialog(int banTime) {
        show();
        // Falls back to a decrypted placeholder when no user info is loaded.
        mUserIdTv.setText((DtAppInfoUtils.userInfo != null ? (StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()) : StringFog.decrypt("", "")));
        initCountTimer(banTime);
    }

    public void initCountTimer(int banTime) {
        // Only one timer exists at a time. A second call while one is running is logged and
        // ignored, so its banTime has no effect until releaseTimer clears the timer.
        if (countTimer != null) {
            Logger.i(StringFog.decrypt("", ""));
            return;
        }
        // Emits right away and then once a second, at most banTime times (for example, 60 gives
        // one minute of updates). Each emitted value is written into the countdown label.
        countTimer = Rx2Timer.builder()
                .initialDelay(0)
                .period(1)
                .take(banTime)
                .unit(TimeUnit.SECONDS)
                .onEmit(aLong -> {
                    Logger.i(StringFog.decrypt("", "") + aLong);
                    // 更新时间文字
                    mCountTimeTv.setText(Html.fromHtml(StringFog.decrypt("", "") + aLong.intValue() + StringFog.decrypt("", "")));

                })
                .onError(Throwable::printStackTrace)
                .onComplete(() -> Logger.i(StringFog.decrypt("", "")))
                .build();

        if (countTimer != null) countTimer.start();

    }

    /**
     * The timer is not stopped on dismiss by this class, so callers must call this when the dialog
     * goes away.
     */
    public void releaseTimer() {
        if (countTimer != null) {
            countTimer.stop();
            countTimer = null;
        }
    }

    public interface AdBanListener {
        void banConfig();
    }
}
