/*
 * Renders quiz answer options and shows right or wrong styling only on options marked selected.
 */
package com.ixvora.wqkh.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvora.wqkh.bean.DtSubjectOption;
import com.zenrarex.ddmiht.R;

import java.util.List;

/**
 * 答题选项
 */
public class DtSubjectOptionAdapter extends BaseQuickAdapter<DtSubjectOption, BaseViewHolder> {
    private Context mContext;

    public DtSubjectOptionAdapter(Context context, List<DtSubjectOption> dtList) {
        super(R.layout.subject_dt_option, dtList);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DtSubjectOption item) {
        helper.setText(R.id.tv_option_name, item.getOptionName());

        // isSignRight is consulted only for a selected option, so an unselected correct option
        // looks the same as an unselected wrong one.
        if (item.isSelected()) {
            helper.setBackgroundResource(R.id.layout_item, item.isSignRight() ? R.mipmap.dt_answer_right : R.mipmap.dt_answer_error);
            helper.setImageResource(R.id.iv_result, item.isSignRight() ? R.mipmap.dt_right_icon : R.mipmap.dt_error_icon);

        } else {
            helper.setBackgroundResource(R.id.layout_item, R.mipmap.dt_answer_normal);
            // Resource 0 clears the result icon, so a recycled view that earlier showed a right or
            // wrong mark is reset.
            helper.setImageResource(R.id.iv_result, 0);
        }


    }
}
