/*
 * Base activity that creates its presenter before the parent onCreate and sends the user back to
 * StartNewActivity when DtAppManager reports STATUS_RECYCLE. It also owns at most one MediaPlayer
 * for one-shot sounds. onDestroy releases that player and detaches the presenter.
 */
package com.ixvora.wqkh.base;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import com.ixvora.wqkh.ui.activity.StartNewActivity;
import com.ixvora.wqkh.utils.DtAppInfoUtils;
import com.ixvora.wqkh.utils.DtAppManager;

public abstract class MvpActivity<P extends DtBasePresenter> extends DtBaseActivity {
    protected P mvpPresenter;
    private MediaPlayer mResultPlayer;

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the presenter already exists while the parent's
        // onCreate runs.
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
        // In the recycled status, the start screen is relaunched, INTO_MAIN is cleared and this
        // activity finishes without setting the status bar.
        if (DtAppManager.getInstance().getAppStatus() == DtAppInfoUtils.STATUS_RECYCLE) {
            startActivity(new Intent(this, StartNewActivity.class));
            DtAppInfoUtils.INTO_MAIN = false;
            finish();
        } else {
            setStatusBar();
        }
    }

    /**
     * Empty hook that subclasses override; it is only called when the activity is not being
     * redirected.
     */
    public void setStatusBar() {

    }

    public void playMusic(int source) {
        // Any sound still held is stopped and released first, so a new call replaces the old sound
        // instead of overlapping it.
        if (mResultPlayer != null) {
            mResultPlayer.stop();
            mResultPlayer.release();
            mResultPlayer = null;
        }
        mResultPlayer = MediaPlayer.create(this, source);
        mResultPlayer.setLooping(false);
        mResultPlayer.start();
    }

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
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }
}
