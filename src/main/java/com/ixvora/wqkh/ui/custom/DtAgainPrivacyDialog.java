/*
 * Full-screen dialog that asks the user again, with two choices and two text links. The yes and no
 * layouts call AgainListener.againOk and againNo. Each text view starts DtWebActivity with a URL
 * read from DtAppInfoUtils. Because outside taps are turned off, the dialog is left through the
 * listener or the back key.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvora.wqkh.ui.activity.DtWebActivity;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtAgainPrivacyDialog extends Dialog {


    public interface AgainListener{

        void againOk();

        void againNo();

    }


    /**
     * Kept so the link handlers can build Intents and start activities after construction.
     */
    private Context mContext;
    private AgainListener againListener;

    public DtAgainPrivacyDialog(Context context, AgainListener againListener) {
        super(context, R.style.common_dialog);
        this.mContext= context;
        this.againListener=againListener;
        initView();
    }

    /**
     * setCanceledOnTouchOutside(false) is applied before any show, so an outside tap cannot close
     * the dialog without a choice reaching the listener.
     */
    private void initView() {
        setContentView(R.layout.personal_dt_again_view);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        setCanceledOnTouchOutside(false);

        LinearLayout againYesLayout = findViewById(R.id.layout_again_yes);
        LinearLayout againNoLayout = findViewById(R.id.layout_again_no);
        TextView yinsiTv = findViewById(R.id.tv_yinsi);
        TextView xieyiTv = findViewById(R.id.tv_xieyi);


        againYesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               againListener.againOk();
            }
        });

        againNoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                againListener.againNo();
            }
        });

        // Both link handlers add two extras whose keys come from StringFog.decrypt, and the second
        // extra carries the URL: xieYiUrl here, yinSiUrl below. The static field is read at tap
        // time, so a later change to it is picked up. startActivity is called without
        // FLAG_ACTIVITY_NEW_TASK, so mContext has to be an Activity.
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DtWebActivity.class);
                intent.putExtra(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                intent.putExtra(StringFog.decrypt("", ""), DtAppInfoUtils.xieYiUrl);
                mContext.startActivity(intent);
            }
        });

        yinsiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DtWebActivity.class);
                intent.putExtra(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                intent.putExtra(StringFog.decrypt("", ""), DtAppInfoUtils.yinSiUrl);
                mContext.startActivity(intent);
            }
        });

    }

}
