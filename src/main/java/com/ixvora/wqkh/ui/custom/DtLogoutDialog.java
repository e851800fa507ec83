/*
 * Shows a full-screen dialog that asks the user to confirm one of three account actions, picked by
 * an integer code, and reports the choice to a listener. The constructor builds the views once.
 * showDialog displays the dialog, fills in the user id line, stores the code and sets the title
 * image and message to match it. Both buttons pass the stored code back, so the listener can tell
 * which action was being confirmed.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtLogoutDialog extends Dialog {

    private ImageView mTitleIv;
    private TextView mContentTv, mUserIdTv;
    private LinearLayout mConfigLayout, mCancelLayout;

    /**
     * Code of the action now on screen. showDialog sets it and both click handlers read it, so it
     * stays 0 until showDialog has run.
     */
    private int actionType;

    private LogoutListener logoutListener;

    public DtLogoutDialog(Context context, LogoutListener listener) {
        super(context, R.style.common_dialog);
        this.logoutListener = listener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.out_dt_account_view);
        // Stretches the window to fill the screen. It follows setContentView so that the window
        // already holds the inflated layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        mTitleIv = findViewById(R.id.iv_title);
        mContentTv = findViewById(R.id.tv_content);
        mConfigLayout = findViewById(R.id.layout_config);
        mCancelLayout = findViewById(R.id.layout_cancel);
        mUserIdTv = findViewById(R.id.tv_user_id);
        mConfigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutListener.logoutConfig(actionType);
            }
        });
        mCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logoutListener.logoutCancel(actionType);
            }
        });
    }

    public void showDialog(int actionType) {
        show();
        // With no user info loaded, a fixed text fills the id line, so the null object is never
        // read.
        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? (StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()) : StringFog.decrypt("", ""));
        this.actionType = actionType;
        // Codes 1 and 3 share a title image but get different messages. Code 2 uses its own title
        // and renders its message as HTML. Any other code keeps the title and message from the
        // layout or from an earlier call.
        if (actionType == 1) {
            mTitleIv.setImageResource(R.mipmap.dt_wxts_txt);
            mContentTv.setText(StringFog.decrypt("", ""));
        }
        if (actionType == 2) {
            mTitleIv.setImageResource(R.mipmap.dt_delete_title_txt);
            mContentTv.setText(Html.fromHtml(StringFog.decrypt("", "")));
        }
        if (actionType == 3) {
            mTitleIv.setImageResource(R.mipmap.dt_wxts_txt);
            mContentTv.setText(StringFog.decrypt("", ""));
        }
    }

    /**
     * Neither callback dismisses the dialog, so the listener must do that itself.
     */
    public interface LogoutListener {
        void logoutConfig(int actionType);
        void logoutCancel(int actionType);
    }

}
