/*
 * Wires MainActivity's views from a layout root and undoes the wiring. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor looks up each
 * view by id, throws if one is missing or of the wrong type, and adds a debounced click listener
 * on the reward-article button that calls target.myClick. unbind nulls every bound field and
 * removes that listener, and can run only once.
 */
package com.branolio.shjbk.activity.main;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branolio.shjbk.R;
import com.branolio.shjbk.widget.TipRadioButton;

/**
 * Binds the bottom bars, their tab buttons and the reward-article button to MainActivity, and
 * routes clicks on the reward-article button to myClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View btnRewardArticleAdvertiseView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the error thrown when a view is missing or has the
    // wrong type.
    target.cv_bottom = Utils.findRequiredViewAsType(source, R.id.cv_bottom, "field 'cv_bottom'", CardView.class);
    target.rB_shequ = Utils.findRequiredViewAsType(source, R.id.rb_shequ, "field 'rB_shequ'", TipRadioButton.class);
    target.rB_shipin = Utils.findRequiredViewAsType(source, R.id.rb_shipin, "field 'rB_shipin'", TipRadioButton.class);
    target.rg_main_bottom_one = Utils.findRequiredViewAsType(source, R.id.rg_main_bottom_one, "field 'rg_main_bottom_one'", RadioGroup.class);
    target.rg_main_bottom_two = Utils.findRequiredViewAsType(source, R.id.rg_main_bottom_two, "field 'rg_main_bottom_two'", RadioGroup.class);
    target.rb_faxian_two = Utils.findRequiredViewAsType(source, R.id.rb_faxian_two, "field 'rb_faxian_two'", TipRadioButton.class);
    target.rb_xiaoxi_two = Utils.findRequiredViewAsType(source, R.id.rb_xiaoxi_two, "field 'rb_xiaoxi_two'", TipRadioButton.class);
    target.mRbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'mRbMine'", TipRadioButton.class);
    target.mRbShouye = Utils.findRequiredViewAsType(source, R.id.rb_shouye, "field 'mRbShouye'", TipRadioButton.class);
    target.rb_fuli = Utils.findRequiredViewAsType(source, R.id.rb_fuli, "field 'rb_fuli'", TipRadioButton.class);
    // Looked up once as a plain View, so the same instance gets both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_reward_article_advertise, "field 'tvRewardArticleAd' and method 'myClick'");
    target.tvRewardArticleAd = Utils.castView(view, R.id.btn_reward_article_advertise, "field 'tvRewardArticleAd'", TextView.class);
    btnRewardArticleAdvertiseView = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one that was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_bottom = null;
    target.rB_shequ = null;
    target.rB_shipin = null;
    target.rg_main_bottom_one = null;
    target.rg_main_bottom_two = null;
    target.rb_faxian_two = null;
    target.rb_xiaoxi_two = null;
    target.mRbMine = null;
    target.mRbShouye = null;
    target.rb_fuli = null;
    target.tvRewardArticleAd = null;

    // Clearing the listener removes the button's reference to this binding, which holds the
    // activity.
    btnRewardArticleAdvertiseView.setOnClickListener(null);
    btnRewardArticleAdvertiseView = null;
  }
}
