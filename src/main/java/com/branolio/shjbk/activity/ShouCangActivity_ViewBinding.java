/*
 * Fills ShouCangActivity's title and list fields from its layout and sends clicks on the back
 * button to myClick through a debounced listener. unbind may run only once: it nulls both fields
 * and detaches the back listener, and it throws if the bindings were already cleared.
 */
package com.branolio.shjbk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolio.shjbk.R;

public class ShouCangActivity_ViewBinding implements Unbinder {
    private ShouCangActivity target;

    /**
     * Kept only so that unbind can remove this view's listener after the activity reference is
     * dropped.
     */
    private View backView;

    public ShouCangActivity_ViewBinding(ShouCangActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShouCangActivity_ViewBinding(final ShouCangActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_content_tv, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shoucang_recyclerview, "field 'recyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'myClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShouCangActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
