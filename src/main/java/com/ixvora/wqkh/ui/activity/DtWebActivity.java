/*
 * Shows a web page in a WebView under a title bar, taking the title and URL from the launching
 * intent's extras. onCreate runs initVars to set the status bar colors and initViews to find the
 * views, read the extras and wire the back button. It then runs initData, which configures the
 * WebView and loads the URL. A MediaPlayer plays a click sound on back and is released in
 * onDestroy.
 */
package com.ixvora.wqkh.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;

public class DtWebActivity extends AppCompatActivity {

    WebView mWebView;
    TextView mTitleTv;
    ImageView mBackIv;
    private String title;
    private String webUrl;
    private MediaPlayer mResultPlayer;

    public void setStatusBar(){
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContentView(R.layout.activity_dt_web);
        initVars();
        initViews();
        initData(savedInstanceState);
    }

    protected void initVars(){
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.privacy_bg_color), 0);
    }

    protected void initViews() {
        mTitleTv = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.web_view);
        mBackIv = findViewById(R.id.iv_back);
        Bundle bundle = getIntent().getExtras();
        // Without extras, title and webUrl both stay null.
        if(null!=bundle){
            title = bundle.getString(StringFog.decrypt("", ""));
            webUrl = bundle.getString(StringFog.decrypt("", ""));
        }
        Logger.i(StringFog.decrypt("", "")+webUrl);
        mBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playMusic(R.raw.new_click);
                finish();
            }
        });
    }

    protected void initData(Bundle savedInstanceState) {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript, file access and script-opened windows are off. Pages are fitted to the
        // screen with pinch zoom but no zoom buttons. The cache is not used, so each load goes to
        // the network.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName(StringFog.decrypt("", ""));//设置文本编码
        mTitleTv.setText(title);
        mWebView.loadUrl(webUrl);
    }

    /**
     * Any player still held is stopped and released before a new one is created, so only one click
     * sound player exists at a time.
     */
    public void playMusic(int musResId) {
        if (mResultPlayer != null) {
            mResultPlayer.stop();
            mResultPlayer.release();
            mResultPlayer = null;
        }
        mResultPlayer = MediaPlayer.create(this, musResId);
        mResultPlayer.setLooping(false);
        mResultPlayer.start();
    }

    /**
     * Performs the same release as playMusic; called from onDestroy so the player's native
     * resources are freed along with the screen.
     */
    private void stopMusic() {
        if (mResultPlayer != null) {
            mResultPlayer.stop();
            mResultPlayer.release();
            mResultPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMusic();
    }
}
