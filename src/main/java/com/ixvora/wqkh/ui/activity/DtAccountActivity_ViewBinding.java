/*
 * Wires a DtAccountActivity to its layout. The constructor looks up six required views and assigns
 * them to the activity's fields. It also attaches debounced click listeners to four views, which
 * call the activity's serviceAddQun, record, cashNow and back methods. Each clicked view is kept
 * in a field of this class so that unbind can detach its listener later. unbind must run at most
 * once after construction; it clears the activity's view fields and listeners and drops the target
 * reference.
 */
package com.ixvora.wqkh.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

public class DtAccountActivity_ViewBinding implements Unbinder {
  private DtAccountActivity target;

  private View view7f080208;

  private View view7f0804c2;

  private View view7f080204;

  private View view7f0801f7;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public DtAccountActivity_ViewBinding(DtAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DtAccountActivity_ViewBinding(final DtAccountActivity target, View source) {
    this.target = target;

    View view;
    target.moneyListView = Utils.findRequiredViewAsType(source, R.id.account_list_view, StringFog.decrypt("", ""), RecyclerView.class);
    target.mAccountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, StringFog.decrypt("", ""), TextView.class);
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.tv_user_id, StringFog.decrypt("", ""), TextView.class);
    target.mAccountMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_account_money, StringFog.decrypt("", ""), TextView.class);
    // The service icon is both stored on the activity and made clickable, so it is found once as a
    // plain View and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_service, StringFog.decrypt("", ""));
    target.mServiceIv = Utils.castView(view, R.id.iv_service, StringFog.decrypt("", ""), ImageView.class);
    view7f080208 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so rapid taps
    // don't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.serviceAddQun();
      }
    });
    target.mCashRemarkTv = Utils.findRequiredViewAsType(source, R.id.tv_cash_remark, StringFog.decrypt("", ""), TextView.class);
    // The record layout and the two icons below are not stored on the activity; only this class
    // keeps them, for unbind.
    view = Utils.findRequiredView(source, R.id.layout_record, StringFog.decrypt("", ""));
    view7f0804c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.record();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_out_now, StringFog.decrypt("", ""));
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cashNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, StringFog.decrypt("", ""));
    view7f0801f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    DtAccountActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException(StringFog.decrypt("", ""));
    this.target = null;

    target.moneyListView = null;
    target.mAccountTv = null;
    target.mUserIdTv = null;
    target.mAccountMoneyTv = null;
    target.mServiceIv = null;
    target.mCashRemarkTv = null;

    // Removing each listener stops the views from referencing the anonymous listeners, which hold
    // the activity.
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
    view7f0804c2.setOnClickListener(null);
    view7f0804c2 = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
    view7f0801f7.setOnClickListener(null);
    view7f0801f7 = null;
  }
}
