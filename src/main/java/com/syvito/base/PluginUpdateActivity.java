/*
 * Translucent bottom-sheet screen that asks the user to update a plugin, then launches it once the
 * update succeeds. start() packs a PluginConfigModel and optional extras into the intent, and
 * init() reads the model into a field. The update button passes that model to the host plugin
 * manager under entry id 1006. The isUpdating flag, set when the update begins, blocks repeated
 * taps and back presses until one of the two callbacks finishes the activity.
 */
package com.syvito.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.base.baselib.model.PluginConfigModel;
import com.syvito.R;
import com.syvito.calback.PluginUpdateCallBack;
import com.didiglobal.booster.instrument.ShadowToast;
import com.pelreren.iehp.smart.shkit.base.swipe.Utils;
import com.pelreren.iehp.smart.shkit.statusbar.CompatStatusBarActivity;

public class PluginUpdateActivity extends CompatStatusBarActivity {

    /**
     * The extras bundle is added only when non-null, so the later getBundleExtra in onUpdateSuc
     * may return null.
     */
    public static void start(Context context, PluginConfigModel plugin, Bundle bundle) {
        Intent intent = new Intent(context, PluginUpdateActivity.class);
        intent.putExtra("GSH_KEY_PLUGIN_MODEL", plugin);
        if (bundle != null) {
            intent.putExtra("GSH_KEY_EXTRAS", bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean useSwipeLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window is made translucent and slides in from the bottom; finish() pairs this with a
        // top-to-bottom exit animation.
        Utils.convertActivityToTranslucent(this);
        overridePendingTransition(R.anim.bottom_top_enter, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plugin_update_dialog_layout);
        setStatusBarPlaceVisible(false);

        tvTip = findViewById(R.id.tv_tip);
        init(getIntent());

        findViewById(R.id.tv_update).setOnClickListener(v -> {
            // A second tap during an update does nothing. The flag is never reset, because both
            // callbacks finish the activity.
            if (isUpdating) {
                return;
            }
            isUpdating = true;
            showUpdating();
            findViewById(R.id.pb_update).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_update_buttons).setVisibility(View.GONE);

            Bundle bundle = new Bundle();
            bundle.putParcelable("GSH_KEY_PLUGIN_MODEL", plugin);
            // The model goes under the same key the intent used, and the outcome comes back
            // through PluginUpdateCallBack.
            HostApplication.getApp().getPluginManager().enter(this, 1006L, bundle, new PluginUpdateCallBack() {
                @Override
                public void onUpdateSuc(PluginConfigModel plugin) {
                    // The enter id and target come from the model the callback returns, not the
                    // field, and the original extras are forwarded.
                    PluginLoadActivity.startPlugin(PluginUpdateActivity.this, plugin.getBusiness().getEnterId(), plugin.getBusiness().getTarget(), getIntent().getBundleExtra("GSH_KEY_EXTRAS"));
                    finish();
                }

                @Override
                public void onUpdateFailed(String reason) {
                    ShadowToast.show(Toast.makeText(PluginUpdateActivity.this, "更新失败，请稍后再试",
                            Toast.LENGTH_LONG));
                    finish();
                }
            });
        });

        // Tapping the outer layout dismisses the screen; this listener does not consult
        // isUpdating.
        findViewById(R.id.ll_layout).setOnClickListener(v -> {
            finish();
        });
    }

    private PluginConfigModel plugin;
    private boolean isUpdating = false;
    private TextView tvTip;

    /**
     * Called from both onCreate and onNewIntent, so a reused instance picks up the newest plugin
     * model.
     */
    private void init(Intent intent) {
        plugin = intent.getParcelableExtra("GSH_KEY_PLUGIN_MODEL");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        init(intent);
    }

    /**
     * Back presses are ignored while isUpdating is true.
     */
    @Override
    public void onBackPressed() {
        //是否控制按返回键时退出界面
        if (!isUpdating) {
            super.onBackPressed();
        }

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.top_bottom_exit);
    }

    //显示更新中的样式
    private void showUpdating() {

    }

}
