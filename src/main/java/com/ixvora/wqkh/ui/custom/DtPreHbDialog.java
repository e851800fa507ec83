/*
 * Shows a full-screen dialog before a reward is opened, with an open button and a close button
 * whose clicks both go to the listener. Each showDialog call picks the title image from a type
 * code, hides the close button and starts a three-second timer that shows it again. It also starts
 * a pulse on the open button and an endless spin of the light image. The timer is kept in a field
 * so that a repeat call cancels the earlier countdown before starting a new one.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.orhanobut.logger.Logger;

public class DtPreHbDialog extends Dialog {

    private Context mContext;
    private ImageView mOpenIv, mCloseIv, mTitleIv, mLightIv;
    private TextView mUserIdTv;
    /**
     * Loaded fresh on each showDialog call and attached to the open button.
     */
    Animation scaleAnim;
    /**
     * Kept so the next showDialog can cancel a pending countdown. Without that, an older timer
     * could reveal the close button early.
     */
    private CountDownTimer closeTimer;

    private PreHbListener preHbListener;

    public DtPreHbDialog(Context context, PreHbListener listener) {
        super(context, R.style.common_dialog);
        this.mContext = context;
        this.preHbListener = listener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.pre_dt_hb_view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_pre_animation);
        mOpenIv = findViewById(R.id.iv_open);
        mCloseIv = findViewById(R.id.iv_close);
        mTitleIv = findViewById(R.id.iv_title);
        mUserIdTv = findViewById(R.id.tv_user_id);
        mLightIv = findViewById(R.id.iv_light);
        mOpenIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preHbListener.preHbSee();
            }
        });
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                preHbListener.preHbClose();
            }
        });
    }

    public void showDialog(int hbType) {
        show();
        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? (StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()) : StringFog.decrypt("", ""));
        // Types 1, 2 and 3 each pick a title image. Any other value keeps the image set before.
        if (hbType == 1) {
            mTitleIv.setImageResource(R.mipmap.dt_bubble_title);
        }
        if (hbType == 2) {
            mTitleIv.setImageResource(R.mipmap.dt_answer_hb_title);
        }
        if (hbType == 3) {
            mTitleIv.setImageResource(R.mipmap.dt_big_hb_title);
        }
        // The close button appears only after a three second countdown
        mCloseIv.setVisibility(View.GONE);
        if (closeTimer != null) {
            closeTimer.cancel();
        }
        // Runs for 3000 ms and ticks about once a second. Each tick logs the remaining whole
        // seconds by integer division, so 1500 ms left logs 1.
        closeTimer = new CountDownTimer(3000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.i(StringFog.decrypt("", "") + millisUntilFinished / 1000L);
            }

            @Override
            public void onFinish() {
                mCloseIv.setVisibility(View.VISIBLE);
            }
        }.start();
        scaleAnim =  AnimationUtils.loadAnimation(mContext, R.anim.dt_scale_btn);
        mOpenIv.setAnimation(scaleAnim);
        scaleAnim.start();

        // The pivot is the view's center (0.5 of its own width and height), so the image spins in
        // place. A linear interpolator keeps the speed even, and one full turn takes three
        // seconds, repeated without end.
        RotateAnimation rotateAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setRepeatCount(Animation.INFINITE);
        rotateAnim.setDuration(3000);
        mLightIv.startAnimation(rotateAnim);
    }

    /**
     * Neither callback dismisses the dialog or stops the timer and animations.
     */
    public interface PreHbListener {
        void preHbSee();
        void preHbClose();
    }

}
