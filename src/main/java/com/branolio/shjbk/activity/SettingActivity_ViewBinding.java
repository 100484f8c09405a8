/*
 * Connects SettingActivity's title field and four clickable rows to the activity's layout. Every
 * click on those rows reaches myClick through a debounced listener. The four views are found under
 * one root and kept in fields so that unbind, which may run only once, can clear the title field
 * and detach each listener. A missing id makes the constructor fail at lookup.
 */
package com.branolio.shjbk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolio.shjbk.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * These views are held only for unbind. The activity has no fields for them, so the listeners
     * are their only link to it.
     */
    private View backView;
    private View feedbackView;
    private View clearCacheView;
    private View loginOutView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_content_tv, "field 'tvTitle'", TextView.class);
        // The description names only the method, because this view is not stored in any activity
        // field.
        View view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'myClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_problem_feedback, "method 'myClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'myClick'");
        clearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_out, "method 'myClick'");
        loginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // target is nulled before cleanup, so a repeated call fails here rather than touching
        // fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        loginOutView.setOnClickListener(null);
        loginOutView = null;
    }
}
