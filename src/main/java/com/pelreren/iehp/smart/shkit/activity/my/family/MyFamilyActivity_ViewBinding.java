/*
 * Binds MyFamilyActivity's title bar, text, family list and add button to its fields, and routes
 * clicks on the add button to the activity's onViewClicked. The button is also kept in a private
 * field so that unbind can remove its listener after clearing the activity's fields. unbind throws
 * if it is called a second time on the same binding.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

public class MyFamilyActivity_ViewBinding implements Unbinder {
  private MyFamilyActivity target;

  /**
   * Held only so unbind can remove the click listener from the add button.
   */
  private View view2131296534;

  public MyFamilyActivity_ViewBinding(MyFamilyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFamilyActivity_ViewBinding(final MyFamilyActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.recyclerFamily = Utils.findRequiredViewAsType(source, R.id.recycler_family, "field 'recyclerFamily'", RecyclerView.class);
    // The lookup throws if the layout has no view with this id, so the layout must always include
    // the add button.
    view = Utils.findRequiredView(source, R.id.add_famliy, "field 'addFamliy' and method 'onViewClicked'");
    target.addFamliy = Utils.castView(view, R.id.add_famliy, "field 'addFamliy'", Button.class);
    view2131296534 = view;
    // The debouncing listener ignores a click that follows too quickly after the previous one, so
    // a fast double tap opens the add-family screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFamilyActivity target = this.target;
    // A second call throws here, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvContext = null;
    target.recyclerFamily = null;
    target.addFamliy = null;

    // The listener is removed through the private field, and the field is set to null so the
    // binding no longer refers to the button.
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
  }
}
