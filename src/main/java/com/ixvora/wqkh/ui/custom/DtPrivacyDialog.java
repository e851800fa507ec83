/*
 * Shows a full-screen consent dialog that a touch outside cannot dismiss, and passes agree and
 * refuse clicks to the listener. All setup happens in the constructor. It builds a description
 * text, marks two fixed character ranges as tappable links with their own colors, and lets the
 * text view handle taps on them. Each link opens the in-app web screen with a title extra and one
 * of two URLs read from the shared app info class.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvora.wqkh.ui.activity.DtWebActivity;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtPrivacyDialog extends Dialog {

    /**
     * Used by the link handlers to start the web screen.
     */
    private Context mContext;
    private PrivacyListener privacyListener;

    public DtPrivacyDialog(Context context, PrivacyListener listener) {
        super(context, R.style.common_dialog);
        this.mContext = context;
        this.privacyListener = listener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.personal_dt_guide_view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        // Stops a tap on the dimmed area from closing the dialog without a choice. Whether the
        // back key cancels it still follows setCancelable.
        setCanceledOnTouchOutside(false);
        LinearLayout mAgreeLayout = findViewById(R.id.layout_agree);
        LinearLayout mRefuseLayout = findViewById(R.id.layout_refuse);
        mAgreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyListener.agreeConfig();
            }
        });
        mRefuseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyListener.refuseInfo();
            }
        });
        TextView privacyTv = findViewById(R.id.tv_privacy_desc);
        SpannableStringBuilder privacyStr = new SpannableStringBuilder();
        privacyStr.append(StringFog.decrypt("", ""));
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read from DtAppInfoUtils at tap time, not when the dialog is built,
                // so a value assigned later is still used.
                Intent intent = new Intent(mContext, DtWebActivity.class);
                intent.putExtra(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                intent.putExtra(StringFog.decrypt("", ""), DtAppInfoUtils.yinSiUrl);
                mContext.startActivity(intent);
            }
        };
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, DtWebActivity.class);
                intent.putExtra(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
                intent.putExtra(StringFog.decrypt("", ""), DtAppInfoUtils.xieYiUrl);
                mContext.startActivity(intent);
            }
        };
        // Character ranges of the two links inside the description text
        privacyStr.setSpan(privacySpan, 4, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span ends are exclusive, so the first link covers indices 4 to 8 and this one covers 11
        // to 16. The text must be at least 17 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        privacyStr.setSpan(agreementSpan, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyTv.setText(privacyStr);
        // Color.parseColor throws IllegalArgumentException if the string is not a color format it
        // recognizes.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(StringFog.decrypt("", "")));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor(StringFog.decrypt("", "")));
        // Uses the same ranges as the click spans, so each link text is both tappable and tinted.
        privacyStr.setSpan(colorSpan, 4, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyStr.setSpan(colorSpan2, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans are drawn, but taps never reach their
        // onClick.
        privacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Set again after the color spans were added, so the displayed text includes them.
        privacyTv.setText(privacyStr);
    }

    public interface PrivacyListener {
        void agreeConfig();
        void refuseInfo();
    }

}
