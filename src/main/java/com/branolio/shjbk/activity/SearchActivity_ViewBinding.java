/*
 * Binds the search screen's views into SearchActivity's fields and sends clicks on the cancel text
 * and the scan icon to its myClick method. All views are looked up under one root view. Every
 * lookup is required, so the constructor fails if any id is missing from the layout. unbind
 * reverses the work once: it nulls the fields and detaches both listeners.
 */
package com.branolio.shjbk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolio.shjbk.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Clickable views are kept here so unbind can still detach their listeners after target has
     * been cleared.
     */
    private View tvCancleView;
    private View ivScanCodeView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the lookup root, so the ids may sit anywhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // One view is both the tvCancle field and a click source, so it is fetched once, cast, and
        // also kept in tvCancleView.
        View view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'myClick'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        tvCancleView = view;
        // Both clickable views share myClick through debounced listeners, and myClick tells them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'myClick'");
        target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
        ivScanCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvCancle = null;
        target.ivScanCode = null;
        target.recyclerView = null;

        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
        ivScanCodeView.setOnClickListener(null);
        ivScanCodeView = null;
    }
}
