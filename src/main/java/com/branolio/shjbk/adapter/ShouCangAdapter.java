/*
 * Renders ShouCangModle records in the same swipeable list_item_history_url row layout and fills
 * both the title and the URL text. Each bind hooks the row's slide view to this adapter, registers
 * tv_delete as a child click, and passes taps on the content area, with that row's record, to an
 * optional ShouCangOnClickLisener. No long-press handler is attached here.
 */
package com.branolio.shjbk.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branolio.shjbk.R;
import com.branolio.shjbk.dbflow.ShouCangModle;
import com.branolio.shjbk.utils.DensityUtils;
import com.branolio.shjbk.widget.LeftSlideView;

import java.util.List;

public class ShouCangAdapter extends BaseQuickAdapter<ShouCangModle, ShouCangAdapter.ProductViewHolder> implements LeftSlideView.IonSlidingButtonListener {
    private ShouCangOnClickLisener shouCangOnClickLisener;

    public void setShouCangOnClickLisener(ShouCangOnClickLisener shouCangOnClickLisener) {
        this.shouCangOnClickLisener = shouCangOnClickLisener;
    }

    public ShouCangAdapter(List<ShouCangModle> data) {
        super(R.layout.list_item_history_url, data);
    }


    /**
     * The click listener is rebuilt on every bind so it holds the record currently in the row. The
     * field is checked at tap time, so taps are ignored while no listener is set, and a listener
     * set later still gets them.
     */
    @Override
    protected void convert(final ProductViewHolder helper, final ShouCangModle item) {
        helper.leftSlideView.setSlidingButtonListener(this);
        helper.rlLayoutContent.getLayoutParams().width = DensityUtils.getScreenWidth();
        helper.tvItemName.setText(item.getShoucangTitle());
        helper.tvItemUrl.setText(item.getShoucangUrl());
        // Delete taps arrive through the base adapter's item-child click callback, separately from
        // the interface.
        helper.addOnClickListener(R.id.tv_delete);

        helper.rlLayoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouCangOnClickLisener != null) {
                    shouCangOnClickLisener.onShoucangOnclik(item);
                }
            }
        });
    }

    public class ProductViewHolder extends BaseViewHolder {
        private final TextView tvItemName;
        private final TextView tvItemUrl;
        private final LeftSlideView leftSlideView;
        private final RelativeLayout rlLayoutContent;

        public ProductViewHolder(View view) {
            super(view);
            tvItemName = view.findViewById(R.id.tv_item_name);
            tvItemUrl = view.findViewById(R.id.tv_item_url);
            leftSlideView = view.findViewById(R.id.leftslide);
            rlLayoutContent = view.findViewById(R.id.rl_show);
        }
    }

    public interface ShouCangOnClickLisener{
        void onShoucangOnclik(ShouCangModle shouCangModle);
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {

    }

    @Override
    public void onMenuIsOpen(View view) {

    }
}
