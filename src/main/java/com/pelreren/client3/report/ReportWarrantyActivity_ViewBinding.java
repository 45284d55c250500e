/*
 * Connects a ReportWarrantyActivity to its layout. The constructor looks up the tab group, the
 * three tab buttons, the pager and the fee-standard text into the activity's fields, and sends
 * clicks on the submit view to onSubmitClick. The activity's own listeners read those fields, so
 * they can be attached only after this runs. unbind clears the fields and removes the submit
 * listener; a second call fails.
 */
package com.pelreren.client3.report;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.client3.R;

public class ReportWarrantyActivity_ViewBinding implements Unbinder {
  private ReportWarrantyActivity target;

  private View view2131300533;

  public ReportWarrantyActivity_ViewBinding(ReportWarrantyActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportWarrantyActivity_ViewBinding(final ReportWarrantyActivity target, View source) {
    this.target = target;

    View view;
    target.rg_tab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rg_tab'", RadioGroup.class);
    target.rb_help_self_report = Utils.findRequiredViewAsType(source, R.id.rb_help_self_report, "field 'rb_help_self_report'", RadioButton.class);
    target.rb_public_report = Utils.findRequiredViewAsType(source, R.id.rb_public_report, "field 'rb_public_report'", RadioButton.class);
    target.rb_to_complain = Utils.findRequiredViewAsType(source, R.id.rb_to_complain, "field 'rb_to_complain'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_standard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tv_standard'", TextView.class);
    // The submit view is not stored in the activity, which needs only its listener; it is kept
    // here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onSubmitClick'");
    view2131300533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReportWarrantyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_tab = null;
    target.rb_help_self_report = null;
    target.rb_public_report = null;
    target.rb_to_complain = null;
    target.viewPager = null;
    target.tv_standard = null;

    view2131300533.setOnClickListener(null);
    view2131300533 = null;
  }
}
