/*
 * Shows UrlBean items as rows of list_item_common_url, each with a text label and a picture that
 * Glide loads from the item's image URL.
 */
package com.branolio.shjbk.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branolio.shjbk.MyApplication;
import com.branolio.shjbk.R;
import com.branolio.shjbk.bean.UrlBean;

import java.util.List;

public class ShowCommonUrlAdapter extends BaseQuickAdapter<UrlBean, ShowCommonUrlAdapter.ProductViewHolder> {
    private List<UrlBean> data;

    public ShowCommonUrlAdapter(List<UrlBean> data) {
        super(R.layout.list_item_common_url, data);
    }

    /**
     * Glide gets the application context, so the load follows the app's lifetime rather than a
     * screen's; into replaces any earlier request on the same ImageView when a row is recycled.
     */
    @Override
    protected void convert(final ProductViewHolder helper, final UrlBean item) {
        helper.tvItemName.setText(item.getText());
        Glide.with(MyApplication.getContext()).load(item.getImageUrl()).into(helper.ivPicture);
    }

    public class ProductViewHolder extends BaseViewHolder {
        private final ImageView ivPicture;
        private final TextView tvItemName;

        public ProductViewHolder(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.iv_item_picture);
            tvItemName = view.findViewById(R.id.tv_item_name);
        }
    }
}
