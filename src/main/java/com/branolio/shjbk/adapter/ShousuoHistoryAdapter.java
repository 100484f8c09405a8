/*
 * Lists ShouSuoHistoryModle records in list_item_soushuo_history rows, each showing only the
 * record's title in tv_title; it adds no click handling of its own.
 */
package com.branolio.shjbk.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branolio.shjbk.R;
import com.branolio.shjbk.dbflow.ShouSuoHistoryModle;

import java.util.List;

public class ShousuoHistoryAdapter extends BaseQuickAdapter<ShouSuoHistoryModle, ShousuoHistoryAdapter.ProductViewHolder> {
    public ShousuoHistoryAdapter(List<ShouSuoHistoryModle> data) {
        super(R.layout.list_item_soushuo_history, data);
    }

    @Override
    protected void convert(final ProductViewHolder helper, final ShouSuoHistoryModle item) {

        helper.tvItemName.setText(item.getShouSuoHistoryTitle());
    }

    /**
     * Holds the single title view, looked up once when the holder is created and reused on every
     * rebind.
     */
    public class ProductViewHolder extends BaseViewHolder {
        private final TextView tvItemName;

        public ProductViewHolder(View view) {
            super(view);
            tvItemName = view.findViewById(R.id.tv_title);

        }
    }
}
