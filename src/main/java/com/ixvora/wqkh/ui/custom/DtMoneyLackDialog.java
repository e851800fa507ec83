/*
 * Shows a full-screen dialog that tells the user how much money is missing, with one confirm area
 * whose click goes to the listener. showDialog displays the dialog, then fills the user id line
 * and an HTML message with the given amount placed between two fixed pieces of text.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtMoneyLackDialog extends Dialog {

    private TextView mMoneyContentTv, mUserIdTv;
    private LinearLayout mConfigLayout;

    private MoneyLackListener moneyLackListener;

    public DtMoneyLackDialog(Context context, MoneyLackListener listener) {
        super(context, R.style.common_dialog);
        this.moneyLackListener = listener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.money_dt_lack_view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        mUserIdTv = findViewById(R.id.tv_user_id);
        mMoneyContentTv = findViewById(R.id.tv_less_money);
        mConfigLayout = findViewById(R.id.layout_config);
        mConfigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after this call; closing it is up to the listener.
                moneyLackListener.lackConfig();
            }
        });
    }

    public void showDialog(String lessMoney) {
        show();
        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? (StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()) : StringFog.decrypt("", ""));
        // lessMoney is inserted as given, so any markup it holds is rendered by Html.fromHtml, and
        // a null value appears as the text "null".
        mMoneyContentTv.setText(Html.fromHtml(StringFog.decrypt("", "") + lessMoney + StringFog.decrypt("", "")));
    }

    public interface MoneyLackListener {
        void lackConfig();
    }

}
