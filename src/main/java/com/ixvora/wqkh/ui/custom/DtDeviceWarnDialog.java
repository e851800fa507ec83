/*
 * Full-screen warning dialog whose config layout calls DeviceListener.warnConfig. showDialog shows
 * the window and then writes the user id line from DtAppInfoUtils.userInfo. If userInfo is null, a
 * StringFog-decrypted fallback is written instead, and the line is refreshed on every showDialog
 * call.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtDeviceWarnDialog extends Dialog {

    public interface DeviceListener{

        void warnConfig();

    }

    private DeviceListener deviceListener;
    private TextView mUserIdTv;


    public DtDeviceWarnDialog(Context context, DeviceListener deviceListener) {
        super(context, R.style.common_dialog);
        this.deviceListener=deviceListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.device_dt_warn_view);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);

        mUserIdTv=findViewById(R.id.tv_user_id);

        LinearLayout configLayout=findViewById(R.id.layout_config);
        configLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceListener.warnConfig();
            }
        });


    }

    /**
     * Calling the inherited show() directly skips this refresh, so tv_user_id keeps whatever the
     * layout or an earlier call put there.
     */
    public void showDialog(){
        show();
        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()
                : StringFog.decrypt("", ""));
    }
}
