/*
 * Binds a list of FileInfo entries to rows of the item_download_content layout, one row per entry,
 * showing each file's name, a size string and a time string.
 */
package com.branolio.shjbk.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.branolio.shjbk.R;
import com.branolio.shjbk.bean.FileInfo;
import com.branolio.shjbk.utils.FileUtil;

import java.util.List;

public class DownloadAdapter extends BaseQuickAdapter<FileInfo, DownloadAdapter.IconViewHolder> {
    public DownloadAdapter(List data) {
        super(R.layout.item_download_content, data);
    }

    /**
     * Runs as each row is bound; the size goes through FileUtil.FormetFileSize instead of being
     * shown raw, while name and time are set as the FileInfo holds them.
     */
    @Override
    protected void convert(IconViewHolder helper, FileInfo item) {
        helper.tvContent.setText(item.getFileName());
        helper.tvSize.setText(FileUtil.FormetFileSize(item.getFileSize()));
        helper.tvTime.setText(item.getTime());
    }

    /**
     * Looks up the three text views once per holder, so later binds of a recycled row skip the
     * findViewById calls.
     */
    class IconViewHolder extends BaseViewHolder {
        private final TextView tvContent;
        private final TextView tvSize;
        private final TextView tvTime;

        public IconViewHolder(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            tvSize = view.findViewById(R.id.tv_size);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
