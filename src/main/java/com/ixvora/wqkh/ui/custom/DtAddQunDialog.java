/*
 * Full-screen dialog that passes two taps to an AddQunListener supplied by the caller. The config
 * layout calls addQunConfig and the close icon calls addQunClose. No call to dismiss appears here,
 * so closing the dialog is up to the listener.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarex.ddmiht.R;

public class DtAddQunDialog extends Dialog {

    /**
     * Callbacks run from the dialog's click handlers; the dialog keeps no other link back to the
     * caller.
     */
    public interface AddQunListener{

        void addQunConfig();

        void addQunClose();

    }

    private AddQunListener addQunListener;

    public DtAddQunDialog(Context context, AddQunListener addQunListener) {
        super(context, R.style.common_dialog);
        this.addQunListener=addQunListener;
        initView();
    }

    /**
     * Runs from the constructor, so every view is found and wired before the first show. The
     * listener is used without a null check, so it must not be null when a tap arrives.
     */
    private void initView() {
        setContentView(R.layout.add_dt_qun_view);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);

        ImageView closeIv=findViewById(R.id.iv_close);
        LinearLayout configLayout=findViewById(R.id.layout_config);

        configLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addQunListener.addQunConfig();
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addQunListener.addQunClose();
            }
        });

    }
}
