/*
 * Fills one withdrawal record row per DtRecordInfo with its date, its formatted amount and a
 * status label whose text and color depend on the status code.
 */
package com.ixvora.wqkh.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvora.wqkh.bean.DtRecordInfo;
import com.ixvora.wqkh.utils.DtMatrixUtils;
import com.zenrarex.ddmiht.R;
import com.zenrarex.ddmiht.StringFog;

import java.util.List;

/**
 * 提现记录Adapter
 */
public class DtRecordInfoAdapter extends BaseQuickAdapter<DtRecordInfo, BaseViewHolder> {
    private Context mContext;


    public DtRecordInfoAdapter(Context context, List<DtRecordInfo> dtList) {
        super(R.layout.record_dt_item_view, dtList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DtRecordInfo item) {

        helper.setText(R.id.tv_add_date, item.getAddDate());
        // Here the formatted amount follows a decrypted prefix, while DtMoneyAdapter puts its
        // decrypted text after the number.
        helper.setText(R.id.tv_money, StringFog.decrypt("", "") + DtMatrixUtils.formatNumber(item.getMoney()));

        // Status 1 gets the paper_money_color label, and every other status, including unknown
        // codes, gets the examine_color label. Both branches set text and color, so a recycled row
        // never keeps the other branch's look.
        if (item.getStatus() == 1) {
            helper.setText(R.id.tv_state, StringFog.decrypt("", "")).setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.paper_money_color));
        } else {
            helper.setText(R.id.tv_state, StringFog.decrypt("", "")).setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.examine_color));
        }
    }
}
