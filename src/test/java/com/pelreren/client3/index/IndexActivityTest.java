/*
 * Robolectric tests of the launcher's privacy consent. startLauncher finds the launcher activity
 * through the package manager and idles the main looper so the consent dialog fragment is in
 * place. consent fetches that dialog by its fragment tag. Agreeing stores isAgreeAgreement and
 * opens the main screen, while disagreeing switches the dialog to a second prompt whose buttons
 * either show the agreement or close the launcher.
 */
package com.pelreren.client3.index;

import static com.pelreren.client3.LoginSession.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelreren.client3.R;
import com.pelreren.client3.index.model.SPUtils;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.privacy.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the launcher holds the user on the privacy consent until it is agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    /**
     * The launcher is found by resolving an ACTION_MAIN/CATEGORY_LAUNCHER intent within the
     * package rather than by naming a class. Idling the main looper lets the posted consent dialog
     * fragment commit before tests look for it.
     */
    @SuppressWarnings("unchecked")
    private static FragmentActivity startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * This fails the test with a message when no fragment tagged UserTipDialogFragment exists,
     * rather than returning null.
     */
    private static Dialog consent(FragmentActivity activity) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("UserTipDialogFragment");
        assertNotNull("no privacy consent on the launcher", fragment);
        return fragment.getDialog();
    }

    @Test
    public void agreeingStoresConsentAndOpensMainWithItsTabBar() throws Exception {
        FragmentActivity index = startLauncher();
        Dialog dialog = consent(index);
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.tv_agree));

        // Agreeing stores true under isAgreeAgreement; false is the default read when nothing is
        // stored.
        assertTrue(SPUtils.getBoolean(index, "isAgreeAgreement", false));
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes after starting the main screen, so back does not return to the
        // consent.
        assertTrue(index.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RadioGroup tabs = main.findViewById(R.id.rg_main_tab);
        // The main tab bar holds four tabs.
        assertEquals(4, tabs.getChildCount());
    }

    /**
     * The first disagree switches the dialog to a second prompt and stores nothing. A second
     * disagree closes the launcher.
     */
    @Test
    public void disagreeingOnceShowsTheSecondPromptAndKeepsAsking() throws Exception {
        FragmentActivity index = startLauncher();
        Dialog dialog = consent(index);

        click(dialog.findViewById(R.id.tv_disagree));
        // The agreement text hides while the tip and the disagree row show.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_content).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_tip).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_disagree).getVisibility());

        // In the second prompt "agree" only opens the agreement; nothing is stored yet.
        TextView agree = dialog.findViewById(R.id.tv_agree);
        assertEquals("查看协议", agree.getText().toString());
        click(agree);
        assertEquals(PrivacyActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPUtils.getBoolean(index, "isAgreeAgreement", false));

        // The disagree row of the second prompt, not the first tv_disagree, finishes the launcher.
        click(dialog.findViewById(R.id.ll_disagree));
        assertTrue(index.isFinishing());
    }
}
