/*
 * Backs up and then restores the family's gateway from the kit's settings. setUp adds gateway
 * 90001 first, because the backup page works on it. While the time field shows the bakcup_null
 * text, restore must be disabled. A confirmed backup must replace that text and enable restore. A
 * confirmed restore must show its success toast and finish the page.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.activity.my.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Backing up and restoring the gateway's data, from the kit's settings. */
@RunWith(RobolectricTestRunner.class)
public class GatewayBackupActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
        KitSession.addGateway(90001L, "客厅网关");
    }

    @After
    public void close() {
        KitSession.close();
    }

    @Test
    public void theGatewayIsBackedUpAndThenRestored() {
        MainKitActivity main = KitSession.home();
        main.findViewById(R.id.tv_me).performClick();
        // The "me" tab is laid out after the switch, before its settings row is clicked.
        KitSession.layout(main);
        main.findViewById(R.id.rl_setting).performClick();
        SettingActivity settings = KitSession.next(main, SettingActivity.class);
        settings.findViewById(R.id.rl_my_gateway_back).performClick();
        GatewayBackupActivity backup = KitSession.next(settings, GatewayBackupActivity.class);
        TextView time = backup.findViewById(R.id.backup_time);
        String none = backup.getString(R.string.bakcup_null);
        // The page loads the backup time after it starts, so the test waits for the empty-backup
        // text instead of reading the field at once.
        KitSession.await(() -> none.contentEquals(time.getText()));
        assertFalse(backup.findViewById(R.id.recovery_btn).isEnabled());

        backup.findViewById(R.id.backup_btn).performClick();
        // Both backup and restore ask for confirmation, and KitSession.confirm accepts the dialog
        // before the result is awaited.
        KitSession.confirm();
        // A non-empty text that differs from the empty-backup text means a backup time is now
        // shown.
        KitSession.await(() -> time.length() > 0 && !none.contentEquals(time.getText()));
        assertEquals(backup.getString(R.string.backup_success), KitSession.lastToast());
        assertTrue(backup.findViewById(R.id.recovery_btn).isEnabled());

        backup.findViewById(R.id.recovery_btn).performClick();
        KitSession.confirm();
        KitSession.await(() -> backup.getString(R.string.recovery_success).equals(KitSession.lastToast()));
        // The page is expected to close itself once the restore succeeds.
        assertTrue(backup.isFinishing());
    }
}
