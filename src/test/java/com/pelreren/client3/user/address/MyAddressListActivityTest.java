/*
 * Opens the address list from SettingActivity, taps the edit control of the first row, and changes
 * the name and phone in SaveOrUpdateAddressActivity. A seven-digit phone number must leave the
 * editor open with the phone error toast. An eleven-digit number must let the editor finish, after
 * which the list's first row shows the new name. Each screen is built from the Intent its caller
 * started.
 */
package com.pelreren.client3.user.address;

import static com.pelreren.client3.LoginSession.click;
import static com.pelreren.client3.LoginSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.user.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Delivery addresses from the settings page: editing one, with the phone rule on saving.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAddressListActivityTest {

    /**
     * Waits for at least one item, then measures and lays out the list by hand at 1080 by 1920
     * pixels. Without a layout pass the RecyclerView has no child views and getChildAt(0) would be
     * null. The layout is redone on each call, so rows that were rebound after a data change are
     * picked up.
     */
    private static View firstRow(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void editsAnAddressAndTheListShowsIt() {
        LoginSession.seededUser();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.tv_my_address));
        Intent intent = shadowOf(settings).getNextStartedActivity();
        MyAddressListActivity list = Robolectric.buildActivity(MyAddressListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        click(firstRow(rows).findViewById(R.id.address_edit));

        Intent edit = shadowOf(list).getNextStartedActivity();
        SaveOrUpdateAddressActivity editor = Robolectric.buildActivity(SaveOrUpdateAddressActivity.class, edit).setup().get();
        // The editor is filled from the chosen row, so the seeded name is already there before
        // anything is typed.
        assertEquals("张三", ((EditText) editor.findViewById(R.id.et_name)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_name)).setText("李四");
        ((EditText) editor.findViewById(R.id.et_phone_number)).setText("1380000");
        // "1380000" has seven digits and fails the phone rule: the toast holds
        // user_phone_type_error and the editor stays open.
        click(editor.findViewById(R.id.tv_save));
        assertEquals(editor.getString(R.string.user_phone_type_error), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());

        ((EditText) editor.findViewById(R.id.et_phone_number)).setText("13800000002");
        click(editor.findViewById(R.id.tv_save));
        // Saving is asynchronous, so the test waits for the editor to finish and then for the list
        // to show the edit.
        waitFor(editor::isFinishing);
        // firstRow runs a fresh layout inside each poll, so the rebound row with the new name is
        // found once the list reloads.
        waitFor(() -> "李四".equals(((TextView) firstRow(rows).findViewById(R.id.userName)).getText().toString()));
    }
}
