package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.hjq.toast.ToastUtils;

/**
 * Full-screen dialog that collects a name, an ID card number and a phone number, validates them in
 * order and hands them to an AuthInfoListener. A contact line holds a clickable span that copies
 * text to the clipboard. setAuthInfoListener must be called before confirm is tapped, because the
 * listener is invoked without a null check. disDialog clears the three fields and then dismisses,
 * while the close icon only dismisses and keeps what was typed.
 */
public class AuthInfoDialog extends Dialog {

    private Context mContext;
    private ImageView mCloseIv;
    private TextView mAuthHintTv;
    private LinearLayout mConfigLayout;
    private TextView mContactTv;
    private EditText mNameEt, mIdCardEt, mPhoneNumberEt;
    private AuthInfoListener authInfoListener;

    public void setAuthInfoListener(AuthInfoListener authInfoListener) {
        this.authInfoListener = authInfoListener;
    }

    public AuthInfoDialog(Context context, int themeResID) {
        super(context, themeResID);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are looked up here, and Dialog runs onCreate on the first show. So disDialog,
        // which touches the EditTexts, depends on the dialog having been shown at least once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_view);
        // Touches outside the dialog do not dismiss it, so the form is not lost by a stray tap.
        setCanceledOnTouchOutside(false);
        initView();

    }

    private void initView() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are both MATCH_PARENT, so the dialog window covers the whole screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setWindowAnimations(R.style.dialog_animation);//添加动画
        window.setAttributes(params);

        mCloseIv = findViewById(R.id.iv_close);
        mAuthHintTv = findViewById(R.id.tv_auth_hint);
        mConfigLayout = findViewById(R.id.layout_config);

        mContactTv = findViewById(R.id.tv_contact_txt);
        mNameEt = findViewById(R.id.et_name);
        mIdCardEt = findViewById(R.id.et_id_card);
        mPhoneNumberEt = findViewById(R.id.et_phone_number);

        mAuthHintTv.setText(Html.fromHtml(StringFog.decrypt("", "")));

        String str = StringFog.decrypt("", "");
        SpannableString sp = new SpannableString(str);
        // The clickable span starts where the marker text is found and always covers exactly 10
        // characters from there.
        int start = str.indexOf(StringFog.decrypt("", ""));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The clipboard service is looked up at click time through the context passed to
                // the constructor.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(StringFog.decrypt("", ""));
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText(StringFog.decrypt("", ""), StringFog.decrypt("", "")));
                ToastUtils.show(StringFog.decrypt("", ""));
            }
        };

        sp.setSpan(clickableSpan, start, start + 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mContactTv.setText(sp);
        mContactTv.setMovementMethod(LinkMovementMethod.getInstance());

        mConfigLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order and stop at the first failure, showing one
                // toast: empty name, empty ID, empty phone, ID format, then phone format.
                if (TextUtils.isEmpty(mNameEt.getText())) {
                    ToastUtils.show(StringFog.decrypt("", ""));
                    return;
                }

                if (TextUtils.isEmpty(mIdCardEt.getText())) {
                    ToastUtils.show(StringFog.decrypt("", ""));
                    return;
                }

                if (TextUtils.isEmpty(mPhoneNumberEt.getText())) {
                    ToastUtils.show(StringFog.decrypt("", ""));
                    return;
                }

                String personCardId = mIdCardEt.getText().toString();
                // The ID is accepted if it matches either RegexUtils' 15-character or 18-character
                // ID card pattern.
                if (!RegexUtils.isIDCard15(personCardId) && !RegexUtils.isIDCard18(personCardId)) {
                    ToastUtils.show(StringFog.decrypt("", ""));
                    return;
                }

                String phoneNumber = mPhoneNumberEt.getText().toString();
                if (!RegexUtils.isMobileExact(phoneNumber)) {
                    ToastUtils.show(StringFog.decrypt("", ""));
                    return;
                }

                // The dialog stays open after a valid submit. The listener decides what happens
                // next, for example calling disDialog.
                authInfoListener.authConfig(mNameEt.getText().toString(), personCardId, phoneNumber);

            }
        });

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void showDialog() {
        show();
    }

    public void disDialog() {
        mNameEt.setText("");
        mIdCardEt.setText("");
        mPhoneNumberEt.setText("");
        dismiss();
    }

    public interface AuthInfoListener {
        void authConfig(String name, String idCard, String phoneNumber);
    }
}
