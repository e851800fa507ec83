/*
 * Full-screen error dialog that stores an integer error type and hands it back through
 * DataErrorListener.dataError when the config layout is tapped. showDialog shows the window, turns
 * off cancel-on-outside-touch, stores the type and fills the user id from DtAppInfoUtils.userInfo.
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

public class DtDataErrorDialog extends Dialog {

    public interface DataErrorListener{

        void dataError(int errorType);

    }

    private DataErrorListener dataErrorListener;
    private TextView mUserIdTv;
    /**
     * The click handler reads this at tap time, so it holds the value from the latest showDialog
     * call, or 0 if showDialog was never called.
     */
    private int errorType;

    public DtDataErrorDialog(Context context, DataErrorListener dataErrorListener) {
        super(context, R.style.common_dialog);
        this.dataErrorListener=dataErrorListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.data_dt_error_view);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);

        mUserIdTv=findViewById(R.id.tv_user_id);
        LinearLayout configLayout=findViewById(R.id.layout_config);
        configLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataErrorListener.dataError(errorType);
            }
        });

    }

    /**
     * A later call replaces the stored type: after showDialog(2) and then showDialog(5), the next
     * tap reports 5.
     */
    public void showDialog(int errorType){
        show();
        setCanceledOnTouchOutside(false);
        this.errorType=errorType;

        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()
                : StringFog.decrypt("", ""));
    }
}
