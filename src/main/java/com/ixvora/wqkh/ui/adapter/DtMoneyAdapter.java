/*
 * Binds each withdrawal amount option to the money_dt_item_option layout and picks backgrounds and
 * text colors from two item flags: disabled, which wins, then selected. The adapter only reads
 * these flags, so whoever owns the list must set isSelected on items and refresh the adapter
 * before a new selection shows.
 */
package com.ixvora.wqkh.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvora.wqkh.bean.DtGoldItem;
import com.ixvora.wqkh.utils.DtMatrixUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

import java.util.List;

/**
 * 提现金额布局 Adapter
 */
public class DtMoneyAdapter extends BaseQuickAdapter<DtGoldItem, BaseViewHolder> {
    private Context mContext;


    /**
     * The context is kept only to resolve color resources in convert.
     */
    public DtMoneyAdapter(Context context, List<DtGoldItem> dtList) {
        super(R.layout.money_dt_item_option, dtList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DtGoldItem item) {
        helper.setText(R.id.tv_money, DtMatrixUtils.formatNumber(item.getAmount()) + StringFog.decrypt("", ""));
        // The remark badge is hidden when getLessRemark is null or empty, so its text and
        // visibility are set together.
        helper.setText(R.id.tv_cash_sign, item.getLessRemark()).setVisible(R.id.tv_cash_sign, !StringUtils.isEmpty(item.getLessRemark()));

        // Only the value 1 counts as disabled. Any other value, such as 0 or 2, falls through to
        // the selectable styles.
        if (item.getIsDisable() == 1) {
            helper.setBackgroundResource(R.id.layout_item, R.mipmap.dt_money_item_done);
            helper.setBackgroundResource(R.id.tv_cash_sign, R.mipmap.dt_cash_done_sign);
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.color_999));
        } else {
            helper.setBackgroundResource(R.id.layout_item, item.isSelected() ? R.mipmap.dt_money_item_selected : R.mipmap.dt_money_item_normal);
            helper.setBackgroundResource(R.id.tv_cash_sign, R.mipmap.dt_cash_sign);
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, item.isSelected() ? R.color.money_item_selected_color : R.color.money_item_normal_color));

        }
    }
}
