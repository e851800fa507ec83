/*
 * Connects DtRecordActivity's list, empty-state layout and two label fields to views in its layout
 * and routes back-button clicks to back(). The one-argument constructor uses the window's decor
 * view as the search root. Each lookup is required, so a missing view or a view of the wrong type
 * throws an exception carrying the given description. unbind clears the fields and the click
 * listener.
 */
package com.ixvora.wqkh.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtRecordActivity_ViewBinding implements Unbinder {
  private DtRecordActivity target;

  private View ivBackView;

  public DtRecordActivity_ViewBinding(DtRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DtRecordActivity_ViewBinding(final DtRecordActivity target, View source) {
    this.target = target;

    target.mRecordListView = Utils.findRequiredViewAsType(source, R.id.record_list_view, StringFog.decrypt("", ""), RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_data, StringFog.decrypt("", ""), LinearLayout.class);
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.tv_user_id, StringFog.decrypt("", ""), TextView.class);
    target.mAliasAppNameTv = Utils.findRequiredViewAsType(source, R.id.tv_alias_app_name, StringFog.decrypt("", ""), TextView.class);
    ivBackView = Utils.findRequiredView(source, R.id.iv_back, StringFog.decrypt("", ""));
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so back() runs once
    // per burst.
    ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DtRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringFog.decrypt("", ""));
    // Clearing target first is what makes a second unbind call throw IllegalStateException.
    this.target = null;

    target.mRecordListView = null;
    target.mNoDataLayout = null;
    target.mUserIdTv = null;
    target.mAliasAppNameTv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
