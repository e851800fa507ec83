/*
 * Binds StartNewActivity's ad container, progress and login layouts, agree image and progress bar
 * to views in its layout. It also routes four clickable views to changeAgree, loginNow, xieyi and
 * yinsi. The one-argument constructor uses the window's decor view as the search root. Each lookup
 * is required and throws if the view is absent or of another type. unbind clears every field and
 * removes every listener, throwing IllegalStateException on a second call.
 */
package com.ixvora.wqkh.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class StartNewActivity_ViewBinding implements Unbinder {
  private StartNewActivity target;

  private View ivCheckView;

  private View ivLoginView;

  private View tvXieyiView;

  private View tvYinsiView;

  public StartNewActivity_ViewBinding(StartNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartNewActivity_ViewBinding(final StartNewActivity target, View source) {
    this.target = target;

    target.mSpaAdLayout = Utils.findRequiredViewAsType(source, R.id.spa_ad_wrapper, StringFog.decrypt("", ""), FrameLayout.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.layout_progress, StringFog.decrypt("", ""), LinearLayout.class);
    target.mLoginLayout = Utils.findRequiredViewAsType(source, R.id.layout_login, StringFog.decrypt("", ""), LinearLayout.class);
    // The checkbox view is looked up once and used three ways: cast into mAgreeIv, kept in
    // ivCheckView for unbind, and given the changeAgree listener.
    View view = Utils.findRequiredView(source, R.id.iv_check, StringFog.decrypt("", ""));
    target.mAgreeIv = Utils.castView(view, R.id.iv_check, StringFog.decrypt("", ""), ImageView.class);
    ivCheckView = view;
    // Each DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap
    // triggers its handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAgree();
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, StringFog.decrypt("", ""), ProgressBar.class);
    // The local view variable is reused for each lookup, so every view is first saved in its own
    // field for unbind to reach later.
    view = Utils.findRequiredView(source, R.id.iv_login, StringFog.decrypt("", ""));
    ivLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, StringFog.decrypt("", ""));
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, StringFog.decrypt("", ""));
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsi();
      }
    });
  }

  @Override
  public void unbind() {
    StartNewActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt("", ""));
    this.target = null;

    target.mSpaAdLayout = null;
    target.mProgressLayout = null;
    target.mLoginLayout = null;
    target.mAgreeIv = null;
    target.mProgressBar = null;

    // Removing the listeners stops the views from holding the discarded activity through these
    // anonymous classes.
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
  }
}
