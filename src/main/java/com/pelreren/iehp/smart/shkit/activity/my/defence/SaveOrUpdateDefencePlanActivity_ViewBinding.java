/*
 * Binds the defence-plan edit screen's views into the activity's fields and wires its click
 * handlers, in ButterKnife's generated-binding style. The constructor looks up each view by
 * resource ID and stores it on the target. For the delete button and the seven weekday rows it
 * also attaches a debouncing listener that forwards to the matching activity method, and keeps the
 * view in a private field. unbind reverses all of this. It may be called only once: it nulls the
 * target's view fields and removes every listener it attached.
 */
package com.pelreren.iehp.smart.shkit.activity.my.defence;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class SaveOrUpdateDefencePlanActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private SaveOrUpdateDefencePlanActivity target;

  /**
   * Views that got a click listener, kept so unbind can detach it; the weekday ones are the ll_
   * rows, not the status TextViews.
   */
  private View viewDeletePlan;

  private View viewMonday;

  private View viewTuesday;

  private View viewWednesday;

  private View viewThursday;

  private View viewFriday;

  private View viewSaturday;

  private View viewSunday;

  public SaveOrUpdateDefencePlanActivity_ViewBinding(SaveOrUpdateDefencePlanActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SaveOrUpdateDefencePlanActivity_ViewBinding(final SaveOrUpdateDefencePlanActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the ID is missing from the layout or the view is not
    // of the given class; the quoted text only names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.et_plan_name = Utils.findRequiredViewAsType(source, R.id.et_plan_name, "field 'et_plan_name'", EditText.class);
    target.ll_plan_name = Utils.findRequiredViewAsType(source, R.id.ll_plan_name, "field 'll_plan_name'", LinearLayout.class);
    target.tv_monday_status = Utils.findRequiredViewAsType(source, R.id.tv_monday_status, "field 'tv_monday_status'", TextView.class);
    target.tv_tuesday_status = Utils.findRequiredViewAsType(source, R.id.tv_tuesday_status, "field 'tv_tuesday_status'", TextView.class);
    target.tv_wednesday_status = Utils.findRequiredViewAsType(source, R.id.tv_wednesday_status, "field 'tv_wednesday_status'", TextView.class);
    target.tv_thursday_status = Utils.findRequiredViewAsType(source, R.id.tv_thursday_status, "field 'tv_thursday_status'", TextView.class);
    target.tv_friday_status = Utils.findRequiredViewAsType(source, R.id.tv_friday_status, "field 'tv_friday_status'", TextView.class);
    target.tv_saturday_status = Utils.findRequiredViewAsType(source, R.id.tv_saturday_status, "field 'tv_saturday_status'", TextView.class);
    target.tv_sunday_status = Utils.findRequiredViewAsType(source, R.id.tv_sunday_status, "field 'tv_sunday_status'", TextView.class);
    // The delete button is both a field and a click target, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_delete_plan, "field 'tv_delete_plan' and method 'onDeletePlanClicked'");
    target.tv_delete_plan = Utils.castView(view, R.id.tv_delete_plan, "field 'tv_delete_plan'", TextView.class);
    viewDeletePlan = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onDeletePlanClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeletePlanClicked();
      }
    });
    // The weekday rows are bound only for clicks; their status text goes through the separate
    // tv_*_status fields bound above.
    view = Utils.findRequiredView(source, R.id.ll_monday, "method 'onMondayClicked'");
    viewMonday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMondayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuesday, "method 'onTuesdayClicked'");
    viewTuesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTuesdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wednesday, "method 'onWednesdayClicked'");
    viewWednesday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWednesdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thursday, "method 'onThursdayClicked'");
    viewThursday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThursdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_friday, "method 'onFridayClicked'");
    viewFriday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFridayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saturday, "method 'onSaturdayClicked'");
    viewSaturday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaturdayClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sunday, "method 'onSundayClicked'");
    viewSunday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSundayClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SaveOrUpdateDefencePlanActivity target = this.target;
    // Guards against a double unbind, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.et_plan_name = null;
    target.ll_plan_name = null;
    target.tv_monday_status = null;
    target.tv_tuesday_status = null;
    target.tv_wednesday_status = null;
    target.tv_thursday_status = null;
    target.tv_friday_status = null;
    target.tv_saturday_status = null;
    target.tv_sunday_status = null;
    target.tv_delete_plan = null;

    // The anonymous listeners hold a reference to the activity, so they are removed to stop the
    // views keeping it reachable.
    viewDeletePlan.setOnClickListener(null);
    viewDeletePlan = null;
    viewMonday.setOnClickListener(null);
    viewMonday = null;
    viewTuesday.setOnClickListener(null);
    viewTuesday = null;
    viewWednesday.setOnClickListener(null);
    viewWednesday = null;
    viewThursday.setOnClickListener(null);
    viewThursday = null;
    viewFriday.setOnClickListener(null);
    viewFriday = null;
    viewSaturday.setOnClickListener(null);
    viewSaturday = null;
    viewSunday.setOnClickListener(null);
    viewSunday = null;
  }
}
