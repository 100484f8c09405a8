/*
 * Connects WebviewShowActivity to its layout. The constructor fills mWebview and tvTitle and sends
 * clicks from the five buttons to myClick, keeping each button so unbind can detach it. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.branolio.shjbk.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolio.shjbk.R;
import com.branolio.shjbk.widget.MyWebView;

public class WebviewShowActivity_ViewBinding implements Unbinder {
  private WebviewShowActivity target;

  private View rbShouyeView;

  private View rbMineView;

  private View rbShuaxinView;

  private View rbCaidanView;

  private View commonBackIvView;

  public WebviewShowActivity_ViewBinding(WebviewShowActivity target) {
    // Without a given root view, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WebviewShowActivity_ViewBinding(final WebviewShowActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the quoted field or method, when an id is missing from
    // the layout.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wb_view, "field 'mWebview'", MyWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_content_tv, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_shouye, "method 'myClick'");
    rbShouyeView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a double tap runs myClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "method 'myClick'");
    rbMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shuaxin, "method 'myClick'");
    rbShuaxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_caidan, "method 'myClick'");
    rbCaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_back_iv, "method 'myClick'");
    commonBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a repeat call fails the check above; then the fields and
    // listeners are nulled so the views no longer reference the activity.
    this.target = null;

    target.mWebview = null;
    target.tvTitle = null;

    rbShouyeView.setOnClickListener(null);
    rbShouyeView = null;
    rbMineView.setOnClickListener(null);
    rbMineView = null;
    rbShuaxinView.setOnClickListener(null);
    rbShuaxinView = null;
    rbCaidanView.setOnClickListener(null);
    rbCaidanView = null;
    commonBackIvView.setOnClickListener(null);
    commonBackIvView = null;
  }
}
