/*
 * Full-screen dialog whose open image calls FirstHbListener.receiveNewHb when tapped and plays the
 * dt_scale_btn animation. All setup, including the user id text, happens once in the constructor,
 * and there is no separate show method.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtFirstHbDialog extends Dialog {


    public interface FirstHbListener{

        void receiveNewHb();

    }

    private FirstHbListener firstHbListener;
    private Context mContext;
    private TextView mUserIdTv;
    Animation scaleAnim;

    public DtFirstHbDialog(Context context, FirstHbListener firstHbListener) {
        super(context, R.style.common_dialog);
        this.mContext=context;
        this.firstHbListener=firstHbListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.first_dt_hb_view);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);

        ImageView openIv=findViewById(R.id.iv_open);
        openIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstHbListener.receiveNewHb();
            }
        });

        // userInfo is read only here at construction, so if it is set or changes later, this
        // dialog's id text keeps the old value.
        mUserIdTv=findViewById(R.id.tv_user_id);
        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()
                : StringFog.decrypt("", ""));

        // setAnimation attaches the animation to the image and start marks it to run, so it plays
        // once the view is drawn after the dialog is shown.
        scaleAnim = AnimationUtils.loadAnimation(mContext, R.anim.dt_scale_btn);
        openIv.setAnimation(scaleAnim);
        scaleAnim.start();
    }
}
