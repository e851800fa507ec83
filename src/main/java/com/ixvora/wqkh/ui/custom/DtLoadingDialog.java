/*
 * Full-screen loading dialog whose views are set up in onCreate rather than the constructor, so
 * they exist only once the dialog is first shown. showDialog calls show, which runs onCreate on
 * the first call, and then puts the tip text into tv_config.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenrarex.ddmiht.R;

public class DtLoadingDialog extends Dialog {

    private Context mContext;
    TextView mLoadTv;

    public DtLoadingDialog(Context context) {
        super(context, R.style.common_dialog);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dt_view);
        // Outside taps do not close the loading screen, but the back key keeps its default cancel
        // behaviour.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView(){

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        mLoadTv=findViewById(R.id.tv_config);

    }

    public void showDialog(String tip) {
        show();
        // mLoadTv is assigned in onCreate, which show runs on the first call; if it is still null,
        // the tip is skipped instead of throwing.
        if (mLoadTv != null) {
            mLoadTv.setText(tip);
        }
    }

}
