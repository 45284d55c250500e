/*
 * Binds VoiceActivity's annotated view fields by looking up each id under a root view, casting it
 * to the field's type, and failing with a message that names the field if the view is missing. The
 * wave line view and the voice icon also get debounced click listeners that forward to
 * onViewClicked. Both views are kept so that unbind can detach their listeners. unbind nulls every
 * bound field and may run only once.
 */
package com.pelreren.iehp.smart.shkit.activity.voice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.loopingViewpager.LoopViewPager;
import com.pelreren.iehp.smart.shkit.view.waveLineView.WaveLineView;

public class VoiceActivity_ViewBinding implements Unbinder {
  private VoiceActivity target;

  private View waveLineViewSource;

  private View imgVoiceIconSource;

  public VoiceActivity_ViewBinding(VoiceActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceActivity_ViewBinding(final VoiceActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
    target.vpTip = Utils.findRequiredViewAsType(source, R.id.vp_tip, "field 'vpTip'", LoopViewPager.class);
    target.recyclerVoice = Utils.findRequiredViewAsType(source, R.id.recycler_voice, "field 'recyclerVoice'", RecyclerView.class);
    target.tv_title_string = Utils.findRequiredViewAsType(source, R.id.tv_title_string, "field 'tv_title_string'", TextView.class);
    // These two views use findRequiredView and then castView, because the plain View is also
    // needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.wave_line_view, "field 'waveLineView' and method 'onViewClicked'");
    target.waveLineView = Utils.castView(view, R.id.wave_line_view, "field 'waveLineView'", WaveLineView.class);
    // Kept so that unbind can remove this listener later.
    waveLineViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_voice_icon, "field 'imgVoiceIcon' and method 'onViewClicked'");
    target.imgVoiceIcon = Utils.castView(view, R.id.img_voice_icon, "field 'imgVoiceIcon'", ImageView.class);
    imgVoiceIconSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img_voice_ing = Utils.findRequiredViewAsType(source, R.id.img_voice_ing, "field 'img_voice_ing'", ProgressBar.class);
    target.rlBtnVoice = Utils.findRequiredViewAsType(source, R.id.rl_btn_voice, "field 'rlBtnVoice'", RelativeLayout.class);
    target.tvVoiceString = Utils.findRequiredViewAsType(source, R.id.tv_voice_string, "field 'tvVoiceString'", TextView.class);
    target.tvTitleUnidentified = Utils.findRequiredViewAsType(source, R.id.tv_title_unidentified, "field 'tvTitleUnidentified'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.vpTip = null;
    target.recyclerVoice = null;
    target.tv_title_string = null;
    target.waveLineView = null;
    target.imgVoiceIcon = null;
    target.img_voice_ing = null;
    target.rlBtnVoice = null;
    target.tvVoiceString = null;
    target.tvTitleUnidentified = null;

    waveLineViewSource.setOnClickListener(null);
    waveLineViewSource = null;
    imgVoiceIconSource.setOnClickListener(null);
    imgVoiceIconSource = null;
  }
}
