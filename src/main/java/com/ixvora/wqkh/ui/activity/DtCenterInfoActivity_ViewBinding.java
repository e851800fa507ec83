/*
 * Binds a DtCenterInfoActivity to the views under a given root. The constructor looks up each
 * required view by id, stores the typed views in the activity's fields, and attaches debounced
 * click listeners that call the activity's handler methods. Each clicked view is also kept in a
 * field of this object so that unbind can detach its listener later. unbind clears the activity's
 * view fields and those listeners, and it works only once per binding because a second call finds
 * no target and throws IllegalStateException.
 */
package com.ixvora.wqkh.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtCenterInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, which treats
   * null here as a sign that the binding was already released.
   */
  private DtCenterInfoActivity target;

  /**
   * Each view field below holds a clicked view only so that unbind can remove its listener. All of
   * them are filled in the constructor and nulled in unbind.
   */
  private View view7f080209;

  private View view7f0804c1;

  private View view7f080645;

  private View view7f080646;

  private View view7f0801fc;

  private View view7f0804b2;

  private View view7f0804b9;

  private View view7f0801f8;

  private View view7f0804af;

  private View view7f0801f7;

  public DtCenterInfoActivity_ViewBinding(DtCenterInfoActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's content must
    // already be in place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DtCenterInfoActivity_ViewBinding(final DtCenterInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws instead of returning null when the id is not under source.
    // Every view listed here must therefore exist in the layout.
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.iv_user_head, StringFog.decrypt("", ""), ImageView.class);
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, StringFog.decrypt("", ""), TextView.class);
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.tv_user_id, StringFog.decrypt("", ""), TextView.class);
    target.mTotalGoldTv = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, StringFog.decrypt("", ""), TextView.class);
    // A clickable view that the activity also reads is found once and then cast to its declared
    // type. The same instance is stored on the activity and in a field here.
    view = Utils.findRequiredView(source, R.id.iv_style, StringFog.decrypt("", ""));
    target.mStyleStateIv = Utils.castView(view, R.id.iv_style, StringFog.decrypt("", ""), ImageView.class);
    view7f080209 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run
    // changeState twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeState();
      }
    });
    target.mCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, StringFog.decrypt("", ""), TextView.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, StringFog.decrypt("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_qq, StringFog.decrypt("", ""));
    target.mServiceLayout = Utils.castView(view, R.id.layout_qq, StringFog.decrypt("", ""), FrameLayout.class);
    view7f0804c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serviceAddQun();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, StringFog.decrypt("", ""));
    target.mXieYiTv = Utils.castView(view, R.id.tv_xieyi, StringFog.decrypt("", ""), TextView.class);
    view7f080645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, StringFog.decrypt("", ""));
    target.mYinSiTv = Utils.castView(view, R.id.tv_yinsi, StringFog.decrypt("", ""), TextView.class);
    view7f080646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsi();
      }
    });
    // From here on the views only need click handlers, so no activity field is assigned and the
    // reference lives only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_copy, StringFog.decrypt("", ""));
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyId();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_delete, StringFog.decrypt("", ""));
    view7f0804b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, StringFog.decrypt("", ""));
    view7f0804b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cash, StringFog.decrypt("", ""));
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cashPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clear, StringFog.decrypt("", ""));
    view7f0804af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, StringFog.decrypt("", ""));
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DtCenterInfoActivity target = this.target;
    // A repeated unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException(StringFog.decrypt("", ""));
    // The target is cleared before anything else, so the null check above catches any later call.
    this.target = null;

    target.mUserHeadIv = null;
    target.mNickNameTv = null;
    target.mUserIdTv = null;
    target.mTotalGoldTv = null;
    target.mStyleStateIv = null;
    target.mCacheSizeTv = null;
    target.mVersionTv = null;
    target.mServiceLayout = null;
    target.mXieYiTv = null;
    target.mYinSiTv = null;

    // Removing the listeners drops the anonymous listeners' reference to target, so the views no
    // longer keep the activity reachable after unbinding.
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f0804c1.setOnClickListener(null);
    view7f0804c1 = null;
    view7f080645.setOnClickListener(null);
    view7f080645 = null;
    view7f080646.setOnClickListener(null);
    view7f080646 = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0804b2.setOnClickListener(null);
    view7f0804b2 = null;
    view7f0804b9.setOnClickListener(null);
    view7f0804b9 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0804af.setOnClickListener(null);
    view7f0804af = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
  }
}
