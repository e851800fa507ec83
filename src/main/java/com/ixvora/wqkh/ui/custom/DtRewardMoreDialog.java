/*
 * Shows a full-screen dialog with two reward choices, a normal one and a larger one, plus a frame
 * that hosts an ad view. showDialog fills the user id and the gold amount, picks the hint image
 * from the repeat count, then places the given ad view. renderAdView and removeAdView can also be
 * called on their own to swap or clear the ad while the dialog exists.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtRewardMoreDialog extends Dialog {

    private FrameLayout mAdLayout;
    private TextView mAddGoldTv, mUserIdTv;
    private ImageView mMuchHintIv;

    /**
     * Receives the two choice clicks. Neither path closes the dialog here.
     */
    private RewardMoreListener rewardMoreListener;

    public DtRewardMoreDialog(Context context, RewardMoreListener listener) {
        super(context, R.style.common_dialog);
        this.rewardMoreListener = listener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.reward_dt_more_view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        LinearLayout mNormalLayout = findViewById(R.id.layout_normal);
        LinearLayout mMuchLayout = findViewById(R.id.layout_much);
        mAddGoldTv = findViewById(R.id.tv_add_gold);
        mMuchHintIv = findViewById(R.id.iv_much_hint);
        mAdLayout = findViewById(R.id.layout_ad);
        mUserIdTv = findViewById(R.id.tv_user_id);

        mNormalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardMoreListener.moreConfigNormal();
            }
        });
        mMuchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardMoreListener.moreConfigMuch();
            }
        });
    }

    public void showDialog(int addGold, int againCount, View adView) {
        show();
        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? (StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()) : StringFog.decrypt("", ""));
        mAddGoldTv.setText(StringFog.decrypt("", "") + addGold);
        // A positive againCount picks one hint image. Zero or a negative count picks the other.
        mMuchHintIv.setImageResource(againCount > 0 ? R.mipmap.dt_again_reward_txt : R.mipmap.dt_double_reward_txt);
        renderAdView(adView);
    }

    public void renderAdView(View adView) {
        // Clears any earlier ad first, so the frame holds at most one ad view.
        mAdLayout.removeAllViews();
        // A view can have only one parent. Detaching it first avoids the IllegalStateException
        // that addView throws for a view that is still attached elsewhere.
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // A null adView leaves the frame empty.
        if (adView != null) {
            mAdLayout.addView(adView);
        }
    }

    /**
     * Clears only the ad frame. The dialog's visibility and the rest of its content stay as they
     * are.
     */
    public void removeAdView() {
        mAdLayout.removeAllViews();
    }

    public interface RewardMoreListener {
        void moreConfigNormal();
        void moreConfigMuch();
    }

}
