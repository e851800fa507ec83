/*
 * Shows a full-screen update dialog whose text is rendered from HTML, and reports the user's
 * choices to a VersionListener given at construction. A caller first calls showDialog, which picks
 * forced or optional mode, then feeds download progress through updateProgress. Each progress
 * value below 100 swaps the download image for a progress bar, and a value of 100 or more swaps it
 * back with a finished image. The isDowning flag, set only by updateProgress, makes the download
 * layout ignore taps while a download is reported as running.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtVersionDialog extends Dialog {
    private TextView mContentTv;
    private FrameLayout mDownLayout;
    private ImageView mDownNowIv;
    private VersionListener versionListener;
    /**
     * True after a progress report below 100 and false again after one of 100 or more; while true,
     * taps on the download layout do nothing.
     */
    private boolean isDowning;
    private ProgressBar progressBar;
    private TextView mDownProgressTv;
    private ImageView mCloseIv;
    private LinearLayout mDowningLayout;

    /**
     * The listener is called directly from both click handlers with no null check, so it must not
     * be null.
     */
    public DtVersionDialog(Context context, VersionListener versionListener) {
        super(context, R.style.common_dialog);
        this.versionListener = versionListener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.version_dt_view);
        // Stretches the dialog window to match the parent in both directions instead of the
        // theme's default size.
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        mContentTv = findViewById(R.id.tv_content);
        mDownLayout = findViewById(R.id.layout_down);
        mDownNowIv = findViewById(R.id.tv_down_now);
        mDowningLayout = findViewById(R.id.layout_down_ing);
        progressBar = findViewById(R.id.progress_bar);
        mDownProgressTv = findViewById(R.id.tv_down_progress);
        mCloseIv = findViewById(R.id.iv_close);

        mDownLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only updateProgress sets isDowning, so a tap before the first progress report
                // arrives leaves it false and another tap calls updateNow again.
                if (!isDowning) {
                    mDownNowIv.setVisibility(View.GONE);
                    mDowningLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    versionListener.updateNow();
                    // The label gets a decrypted placeholder only while the bar still reads 0; any
                    // earlier progress leaves it empty until the next updateProgress call.
                    mDownProgressTv.setText(progressBar.getProgress() == 0 ? StringFog.decrypt("", "") : "");
                }
            }
        });
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionListener.closeUpdate();
            }
        });

    }

    /**
     * 显示弹窗
     */
    public void showDialog(String content, int isForce) {
        show();
        mContentTv.setText(Html.fromHtml(content));
        // Forced mode hides the close image and blocks back and outside taps, so only code can
        // dismiss the dialog; the other branch does not call setCancelable, so a false set by an
        // earlier forced call stays in effect.
        if (isForce == 1) { // 强制更新
            mCloseIv.setVisibility(View.GONE);
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        } else {
            mCloseIv.setVisibility(View.VISIBLE);
            setCanceledOnTouchOutside(true);
        }
    }

    public void updateProgress(int progress) {
        // For example 42 sets the bar to 42 and the label to 42 followed by a decrypted suffix;
        // 100 or more restores the download image in its finished form and clears the label.
        if (progress < 100) {
            mDownNowIv.setVisibility(View.GONE);
            mDowningLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
            mDownProgressTv.setText(progress + StringFog.decrypt("", ""));
            isDowning = true;
        } else {
            mDownNowIv.setVisibility(View.VISIBLE);
            mDowningLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            mDownNowIv.setImageResource(R.mipmap.dt_down_apk_done);
            progressBar.setProgress(progress);
            mDownProgressTv.setText("");
            isDowning = false;
        }

    }

    /**
     * updateNow fires on a download tap while not downloading, closeUpdate on a tap of the close
     * image.
     */
    public interface VersionListener {
        void updateNow();

        void closeUpdate();
    }
}
