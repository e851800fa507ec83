/*
 * Shows a full-screen dialog that starts a download on request and displays its progress. A tap on
 * the download area, while no download is marked as running, swaps the start button for the
 * progress row and calls the listener. The caller then feeds updateProgress. Below 100 it keeps
 * the progress row shown; at 100 or more it restores the button with a done image. The isDowning
 * flag, set only by updateProgress, decides whether a start tap is acted on.
 */
package com.ixvora.wqkh.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtStartDownDialog extends Dialog {

    private TextView mContentTv, mDownProgressTv;
    private FrameLayout mDownLayout;
    private ImageView mDownNowIv, mCloseIv;
    private LinearLayout mDowningLayout;
    private ProgressBar progressBar;

    /**
     * True between a progress update below 100 and the next update of 100 or more. A tap is
     * ignored only while it is true.
     */
    private boolean isDowning;

    private StartListener startListener;

    public DtStartDownDialog(Context context, StartListener listener) {
        super(context, R.style.common_dialog);
        this.startListener = listener;
        initView();
    }

    private void initView() {
        setContentView(R.layout.start_dt_down_view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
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
                if (!isDowning) {
                    mDownNowIv.setVisibility(View.GONE);
                    mDowningLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    startListener.startDownNow();
                    // If the bar still reads 0, a fixed placeholder text is shown. Otherwise the
                    // label stays empty until the next update.
                    mDownProgressTv.setText(progressBar.getProgress() == 0 ? StringFog.decrypt("", "") : "");
                }
            }
        });
    }

    public void showDialog(String content) {
        show();
        // content is rendered as HTML, so callers may pass markup rather than plain text.
        mContentTv.setText(Html.fromHtml(content));
    }

    public void updateProgress(int progress) {
        // For example, 42 shows the bar at 42 and the label as 42 plus a fixed suffix. 100 or any
        // larger value ends the running state and shows the done image. Negative values also take
        // this first branch.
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
            // Set even though the bar is now hidden, so the bar no longer reads 0. A later start
            // tap then leaves the label empty instead of showing the placeholder.
            progressBar.setProgress(progress);
            mDownProgressTv.setText("");
            isDowning = false;
        }
    }

    public interface StartListener {
        void startDownNow();
    }

}
