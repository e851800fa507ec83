/*
 * Binds a DtHomeActivity to the views under a root view. The constructor resolves each required
 * id, assigns the typed views to the activity's fields and wires debounced clicks to its handlers.
 * Clicked views are also kept in fields here, and unbind later uses those fields to detach their
 * listeners. A binding can be unbound only once; a second call throws IllegalStateException.
 */
package com.ixvora.wqkh.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is nulled by unbind, and that null is how a repeated unbind is
   * detected.
   */
  private DtHomeActivity target;

  /**
   * These fields exist only so that unbind can reach each clicked view and clear its listener.
   */
  private View view7f08020b;

  private View view7f0804b7;

  private View view7f0804c4;

  private View view7f0804b5;

  private View view7f0804a6;

  public DtHomeActivity_ViewBinding(DtHomeActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DtHomeActivity_ViewBinding(final DtHomeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found, so a layout missing any of these views fails at
    // bind time rather than later.
    target.mOptionListView = Utils.findRequiredViewAsType(source, R.id.subject_list_view, StringFog.decrypt("", ""), RecyclerView.class);
    target.mAdLayout = Utils.findRequiredViewAsType(source, R.id.layout_ad_wrapper, StringFog.decrypt("", ""), FrameLayout.class);
    // Both iv_user_head and layout_info call centerInfo, so tapping either one runs the same
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_user_head, StringFog.decrypt("", ""));
    target.mUserHeadIv = Utils.castView(view, R.id.iv_user_head, StringFog.decrypt("", ""), ImageView.class);
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.centerInfo();
      }
    });
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, StringFog.decrypt("", ""), TextView.class);
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.tv_user_id, StringFog.decrypt("", ""), TextView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_user_account, StringFog.decrypt("", ""), TextView.class);
    target.mLevelNowTv = Utils.findRequiredViewAsType(source, R.id.tv_level_now, StringFog.decrypt("", ""), TextView.class);
    target.mRightNumTv = Utils.findRequiredViewAsType(source, R.id.tv_right_num, StringFog.decrypt("", ""), TextView.class);
    // The left and right float layouts are stored on the activity and are also clickable, each
    // calling its own handler.
    view = Utils.findRequiredView(source, R.id.layout_left_float, StringFog.decrypt("", ""));
    target.mFloatLeftHbLayout = Utils.castView(view, R.id.layout_left_float, StringFog.decrypt("", ""), FrameLayout.class);
    view7f0804b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatLeftHb();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_right_float, StringFog.decrypt("", ""));
    target.mFloatRightLayout = Utils.castView(view, R.id.layout_right_float, StringFog.decrypt("", ""), FrameLayout.class);
    view7f0804c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.floatRightHb();
      }
    });
    // The float images and counters are only assigned here and get no listeners; only their parent
    // layouts receive clicks.
    target.mLeftHbIv = Utils.findRequiredViewAsType(source, R.id.iv_left_float, StringFog.decrypt("", ""), ImageView.class);
    target.mRightHbIv = Utils.findRequiredViewAsType(source, R.id.iv_right_float, StringFog.decrypt("", ""), ImageView.class);
    target.mLeftCountTv = Utils.findRequiredViewAsType(source, R.id.tv_left_count, StringFog.decrypt("", ""), TextView.class);
    target.mRightCountTv = Utils.findRequiredViewAsType(source, R.id.tv_right_count, StringFog.decrypt("", ""), TextView.class);
    target.mSubjectTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, StringFog.decrypt("", ""), TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_info, StringFog.decrypt("", ""));
    view7f0804b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.centerInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account, StringFog.decrypt("", ""));
    view7f0804a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.account();
      }
    });
  }

  @Override
  public void unbind() {
    DtHomeActivity target = this.target;
    // Rejects a second unbind, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException(StringFog.decrypt("", ""));
    this.target = null;

    target.mOptionListView = null;
    target.mAdLayout = null;
    target.mUserHeadIv = null;
    target.mNickNameTv = null;
    target.mUserIdTv = null;
    target.mAccountTv = null;
    target.mLevelNowTv = null;
    target.mRightNumTv = null;
    target.mFloatLeftHbLayout = null;
    target.mFloatRightLayout = null;
    target.mLeftHbIv = null;
    target.mRightHbIv = null;
    target.mLeftCountTv = null;
    target.mRightCountTv = null;
    target.mSubjectTitleTv = null;

    // Detaching the listeners releases their hold on target, so the views no longer keep the
    // activity reachable after unbinding.
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f0804b7.setOnClickListener(null);
    view7f0804b7 = null;
    view7f0804c4.setOnClickListener(null);
    view7f0804c4 = null;
    view7f0804b5.setOnClickListener(null);
    view7f0804b5 = null;
    view7f0804a6.setOnClickListener(null);
    view7f0804a6 = null;
  }
}
