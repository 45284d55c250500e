package com.pelreren.client3;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program under Robolectric (not on a device): the launcher activity the manifest
 * declares, as a first start would. Prints the texts on screen and writes PNG screenshots under
 * app/target/screenshots/.
 *   mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no launcher activity in the manifest", info);
        intent.setClassName(context, info.activityInfo.name);
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);

        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        show("launcher");

        // a first start shows the privacy consent: agree, as a person would, and follow to the next screen
        View agree = activity.getWindow().getDecorView().getRootView().findViewById(R.id.tv_agree);
        for (View root : Screen.windows()) {
            if (agree == null) {
                agree = root.findViewById(R.id.tv_agree);
            }
        }
        if (agree != null) {
            agree.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity = follow(activity);
            show("after-consent");
        }

        // no user yet: the main screen sends to the guide pages, then to the login page
        activity = follow(activity);
        if (activity.findViewById(R.id.iv_start) != null) {
            show("guide");
            activity.findViewById(R.id.iv_start).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            activity = follow(activity);
        }
        if (activity.findViewById(R.id.iv_login) != null) {
            show("login");
            // log in the stand-in backend's seeded user with its password
            ((TextView) activity.findViewById(R.id.tv_psw_login)).performClick();
            ((EditText) activity.findViewById(R.id.edit_mobile)).setText("13800000001");
            ((EditText) activity.findViewById(R.id.edit_psw)).setText("abc12345");
            ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
            activity.findViewById(R.id.iv_login).performClick();
            Activity login = activity;
            LoginSession.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            activity = follow(activity);
            // the home tab draws the seeded community's page once the answers are in
            Activity main = activity;
            LoginSession.waitFor(() -> main.findViewById(R.id.rv_home_container) != null
                    && ((RecyclerView) main.findViewById(R.id.rv_home_container)).getAdapter() != null
                    && ((RecyclerView) main.findViewById(R.id.rv_home_container)).getAdapter().getItemCount() > 1);
            show("home");
        }
    }

    /** Starts the activity the given one started last (as the system would), or keeps the given one. */
    @SuppressWarnings("unchecked")
    private static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return from;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void show(String name) throws Exception {
        System.out.println("== " + name + ": " + Screen.texts());
        System.out.println("   screenshot: " + Screen.save(name));
    }
}
