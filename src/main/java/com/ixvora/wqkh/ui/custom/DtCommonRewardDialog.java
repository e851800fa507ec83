/*
 * Full-screen reward dialog that shows a gold amount, the user id and an optional ad view, and
 * holds back its confirm button during a countdown. showDialog shows the window, fills the texts,
 * moves the ad view into mAdLayout through renderAdView, and greys out and disables the config
 * layout. It then starts a three-second CountDownTimer: onTick prints the seconds left and
 * onFinish brings back the button's active state. A tap can reach RewardListener.rewardConfig only
 * after that, and removeAdView lets the caller detach the ad again.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

public class DtCommonRewardDialog extends Dialog {


    public interface RewardListener{

        void rewardConfig();

    }

    private FrameLayout mAdLayout;
    private TextView mAddGoldTv,mConfigTv,mUserIdTv;
    private LinearLayout mConfigLayout;
    private ImageView mGetTxtIv;
    private Context mContext;
    private RewardListener rewardListener;


    public DtCommonRewardDialog(Context context, RewardListener rewardListener) {
        super(context, R.style.common_dialog);
        this.mContext=context;
        this.rewardListener=rewardListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.common_dt_reward_view);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);

        mAdLayout = findViewById(R.id.layout_ad);
        mAddGoldTv = findViewById(R.id.tv_add_gold);
        mConfigLayout = findViewById(R.id.layout_config);
        mGetTxtIv = findViewById(R.id.iv_get_txt);
        mConfigTv = findViewById(R.id.tv_config);
        mUserIdTv = findViewById(R.id.tv_user_id);

        mConfigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardListener.rewardConfig();
            }
        });

    }

    public void showDialog(int gold, View adView){
        show();

        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()
                : StringFog.decrypt("", ""));

        mAddGoldTv.setText(StringFog.decrypt("", "") + gold);
        renderAdView(adView);

        // The locked state is set in the same call as show and before the timer starts, so the
        // button is already disabled and grey when the first tick arrives.
        mConfigLayout.setClickable(false);
        mConfigLayout.setBackgroundResource(R.mipmap.dt_get_btn_gray);
        mGetTxtIv.setImageResource(R.mipmap.dt_happy_get_gray_txt);
        mConfigTv.setText(StringFog.decrypt("", ""));

        //设置倒计时
        CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.i(StringFog.decrypt("", "") + millisUntilFinished / 1000);
                // Each tick turns the remaining milliseconds into whole seconds. With a 3000 ms
                // timer, 2999 gives 2, 1998 gives 1, and 999 gives 0; a 0 is shown as 1, so the
                // label never reads 0 before onFinish.
                int time = (int) millisUntilFinished / 1000;
                mConfigTv.setText(((time == 0) ? 1 : time) + StringFog.decrypt("", ""));
                mConfigTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999));
            }

            @Override
            public void onFinish() {

                // Clears the countdown text, makes the layout clickable again, turns the label
                // white and swaps in the active background and text images.
                mConfigTv.setText("");
                mConfigLayout.setClickable(true);
                mConfigTv.setTextColor(ContextCompat.getColor(mContext, com.kwad.sdk.R.color.white));
                mConfigLayout.setBackgroundResource(R.mipmap.dt_get_now_btn);
                mGetTxtIv.setImageResource(R.mipmap.dt_happy_get_txt);

            }
        };
        countDownTimer.start();
    }

    /**
     * An Android view can have only one parent, so the ad view is first taken out of its current
     * parent; otherwise addView would throw IllegalStateException. Old ads are cleared first, and
     * a null view leaves the container empty.
     */
    public void renderAdView(View view) {
        mAdLayout.removeAllViews();
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view != null) {
            mAdLayout.addView(view);
        }
    }

    /**
     * Clears only the ad container; the countdown and the button state are left as they are.
     */
    public void removeAdView(){
        mAdLayout.removeAllViews();
    }
}
