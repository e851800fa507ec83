/*
 * Full-screen dialog that shows a cash amount with the current user's avatar, nickname and id, all
 * read from DtAppInfoUtils.userInfo. The constructor inflates the layout and wires both the config
 * layout and the close icon to the one CashDoneListener.cashDoneConfig callback. showDialog shows
 * the window and then fills the views, re-reading userInfo each time so the dialog reflects the
 * user current at that moment.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtCashSuccessDialog extends Dialog {


    public interface CashDoneListener{

        void cashDoneConfig();

    }

    private CashDoneListener cashDoneListener;
    private Context mContext;
    private LinearLayout mConfigLayout;
    private TextView mMoneyTv,mNickNameTv,mUserIdTv;
    private ImageView mCloseIv,mHeadIv;

    public DtCashSuccessDialog(Context context,CashDoneListener cashDoneListener) {
        super(context, R.style.common_dialog);
        this.mContext=context;
        this.cashDoneListener=cashDoneListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.success_dt_view);
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);

        mConfigLayout = findViewById(R.id.layout_config);
        mMoneyTv = findViewById(R.id.tv_money);
        mCloseIv = findViewById(R.id.iv_close);

        mHeadIv=findViewById(R.id.iv_user_head);
        mNickNameTv=findViewById(R.id.tv_nick_name);
        mUserIdTv=findViewById(R.id.tv_user_id);

        // The close icon below calls this same callback, so the listener cannot tell which of the
        // two was tapped.
        mConfigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashDoneListener.cashDoneConfig();
            }
        });

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashDoneListener.cashDoneConfig();
            }
        });
    }

    /**
     * show runs first, but the views already exist from the constructor, so filling them
     * afterwards still updates the visible dialog. If userInfo is null, the id falls back to a
     * decrypted default text and the nickname is blank. The amount uses Java's default
     * double-to-string conversion plus a decrypted suffix, so 12.5 prints as 12.5 and 10 prints as
     * 10.0.
     */
    public void showDialog(double money){
        show();

        mUserIdTv.setText(DtAppInfoUtils.userInfo != null ? StringFog.decrypt("", "") + DtAppInfoUtils.userInfo.getUserId()
                : StringFog.decrypt("", ""));
        mMoneyTv.setText(money+StringFog.decrypt("", ""));

        // The avatar is center-cropped and rounded through DtGlideRoundTransform, and
        // dt_user_head_def serves as both the placeholder and the error image.
        RequestOptions requestOptions=new RequestOptions()
                .error(R.mipmap.dt_user_head_def)
                .placeholder(R.mipmap.dt_user_head_def)
                .transform(new DtGlideRoundTransform(mContext,SizeUtils.dp2px(18)));
        // When userInfo is null, Glide gets an empty string, so the default head image set above
        // is what shows.
        Glide.with(mContext).load(DtAppInfoUtils.userInfo != null ? DtAppInfoUtils.userInfo.getUserHeadUrl(): "")
                .apply(requestOptions).into(mHeadIv);
        mNickNameTv.setText(DtAppInfoUtils.userInfo!=null?DtAppInfoUtils.userInfo.getNickName():"");
    }
}
