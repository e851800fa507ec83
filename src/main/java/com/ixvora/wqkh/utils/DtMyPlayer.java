package com.ixvora.wqkh.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 视频播放器
 */
public class DtMyPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

    private MediaPlayer mPlayer;

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    private PlayStateListener playStateListener;

    public interface PlayStateListener {
        void playDone();
    }

    private boolean hasPrepared;//媒体有没有准备好

    private void initPlayer() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnPreparedListener(this);
        }
    }

    /**
     * 播放视频
     */
    public void play(Context context, String filePath) {
        hasPrepared = false;
        initPlayer();
        try {
            mPlayer.reset();
            mPlayer.setDataSource(filePath);
            mPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void start() {
        if (mPlayer != null && hasPrepared) {
            mPlayer.setLooping(true);
            mPlayer.start();
        }
    }

    public void pause() {
        if (mPlayer != null && hasPrepared) {
            mPlayer.pause();
        }
    }

    public void seekTo(int msec) {
        if (mPlayer != null && hasPrepared) {
            mPlayer.seekTo(msec);
        }
    }

    /**
     * 给SurFaceView配置
     */
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (mPlayer != null) {
            mPlayer.setDisplay(surfaceHolder);
        }
    }

    public void release() {
        hasPrepared = false;
        if (mPlayer == null) {
            return;
        }
        mPlayer.stop();
        mPlayer.release();
        mPlayer = null;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // 错误回调

        hasPrepared = false;
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // 完成回调

        hasPrepared = false;
        playStateListener.playDone();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // 准备完成回调
        hasPrepared = true;
        start();
    }

}
