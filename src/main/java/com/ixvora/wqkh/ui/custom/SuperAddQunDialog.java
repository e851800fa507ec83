/*
 * Shows a full-screen dialog with two images and forwards taps to a SuperQunListener given at
 * construction: the config image calls superQunConfig and the close image calls superQunClose.
 * Neither tap dismisses the dialog itself, so the listener decides when it closes.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenrarex.ddmiht.R;

public class SuperAddQunDialog extends Dialog {
    /**
     * Used from both click handlers with no null check, so it must not be null.
     */
    private SuperQunListener superQunListener;


    public SuperAddQunDialog(Context context, SuperQunListener superQunListener) {
        super(context, R.style.common_dialog);
        this.superQunListener = superQunListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.super_add_qun_view);
        // Same window setup as the update dialog: match parent in both dimensions with the shared
        // dialog animation.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        ImageView mCloseIv = findViewById(R.id.iv_close);
        ImageView mConfigIv = findViewById(R.id.iv_config);
        mConfigIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                superQunListener.superQunConfig();
            }
        });
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                superQunListener.superQunClose();
            }
        });

    }

    public interface SuperQunListener {
        void superQunConfig();

        void superQunClose();
    }
}
