/*
 * Opens DialogUtil's single-button dialog without a title on a Robolectric activity and checks it
 * through its views. It checks the content text, that the cancel button is hidden, and the confirm
 * label. It also checks that one confirm click calls the listener exactly once and closes the
 * dialog.
 */
package com.pelreren.lib3.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.pelreren.lib3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The confirm dialog the screens open through DialogUtil (SweetAlertDialog). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogUtilTest {

    @Test
    public void singleButtonDialogConfirmsAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A counter rather than a flag, so a listener that fired twice would fail the check for
        // exactly 1.
        final int[] confirmed = {0};
        DialogUtil.showNoTitleSingleBtnDialog(activity, "确认删除该地址？", "知道了", new DialogUtil.OnShowDialogListener() {
            @Override
            public void onConfirmClick() {
                confirmed[0]++;
            }

            @Override
            public void onCancelClick() {
            }
        });
        // Nothing else opens a dialog in this test, so the latest dialog is the one DialogUtil
        // just showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确认删除该地址？", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_button).getVisibility());

        TextView confirm = dialog.findViewById(R.id.confirm_button);
        assertEquals("知道了", confirm.getText().toString());
        confirm.performClick();
        assertEquals(1, confirmed[0]);
        // Checked after the listener has run, so the single click must both report the confirm and
        // close the dialog.
        assertFalse(dialog.isShowing());
    }
}
