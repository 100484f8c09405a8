/*
 * Shows read-history records as swipeable rows of the list_item_history_url layout, each with a
 * title and a delete control. Binding hooks the row's slide view back to this adapter, registers
 * the delete view as a child click, and adds tap and long-press handlers to the content area.
 * Those handlers pass the row's record to one shared ReadHistoryOnClickLisener, which is optional:
 * until one is set, taps do nothing.
 */
package com.branolio.shjbk.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branolio.shjbk.R;
import com.branolio.shjbk.dbflow.ReadHistoryModle;
import com.branolio.shjbk.utils.DensityUtils;
import com.branolio.shjbk.widget.LeftSlideView;

import java.util.List;

public class ReadHistoryUrlAdapter extends BaseQuickAdapter<ReadHistoryModle, ReadHistoryUrlAdapter.ProductViewHolder> implements LeftSlideView.IonSlidingButtonListener {

    private ReadHistoryOnClickLisener readHistoryOnClickLisener;

    public ReadHistoryUrlAdapter(List<ReadHistoryModle> data) {
        super(R.layout.list_item_history_url, data);
    }


    /**
     * Listeners are rebuilt on every bind so each one holds the record now shown, and a recycled
     * row reports its current item rather than an earlier one. The listener field is read when the
     * tap happens, so a listener set after binding still gets events. The content layout's width
     * is reset to the DensityUtils screen width on each bind.
     */
    @Override
    protected void convert(final ProductViewHolder helper, final ReadHistoryModle item) {
        helper.leftSlideView.setSlidingButtonListener(this);
        helper.rlLayoutContent.getLayoutParams().width = DensityUtils.getScreenWidth();
        helper.tvItemName.setText(item.getHistoryTitle());
        // Taps on tv_delete go to the base adapter's item-child click handling, not to the
        // interface below.
        helper.addOnClickListener(R.id.tv_delete);

        helper.rlLayoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readHistoryOnClickLisener != null) {
                    readHistoryOnClickLisener.onReadHistoryOnclik(item);
                }
            }
        });
        helper.rlLayoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (readHistoryOnClickLisener != null) {
                    readHistoryOnClickLisener.onReadHistoryOnLongclik(item, v);
                }
                // Returning true consumes the long press, so Android does not also deliver a plain
                // click for it.
                return true;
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

    public void setReadHistoryOnClickLisener(ReadHistoryOnClickLisener readHistoryOnClickLisener) {
        this.readHistoryOnClickLisener = readHistoryOnClickLisener;
    }

    public interface ReadHistoryOnClickLisener {
        void onReadHistoryOnclik(ReadHistoryModle readHistoryModle);

        void onReadHistoryOnLongclik(ReadHistoryModle readHistoryModle, View view);
    }

    /**
     * Both setters write the same field, so the later call replaces whatever listener the earlier
     * one set, and a single object handles both taps and long presses.
     */
    public void setReadHistoryOnLongClickLisener(ReadHistoryOnClickLisener readHistoryOnClickLisener) {
        this.readHistoryOnClickLisener = readHistoryOnClickLisener;
    }

    @Override
    public void onDownOrMove(LeftSlideView slideView) {

    }

    @Override
    public void onMenuIsOpen(View view) {

    }
}
