/*
 * Opens ContactUsActivity on a started KitSession and waits for the telephone text to show the
 * cloud's number, then checks the service name beside it. Tapping the telephone row and confirming
 * must start an ACTION_DIAL intent whose data is that number in a tel: URI.
 */
package com.pelreren.iehp.smart.shkit.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Contacting support: the screen shows the cloud's contact details, and the telephone row
 * opens the dialer with the number once the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {

    @Test
    public void theTelephoneRowDialsTheCloudsNumberAfterConfirming() throws Exception {
        KitSession.start();
        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        TextView phone = contact.findViewById(R.id.telephone_text);
        // The number is filled in after setup, so the test waits for the text instead of reading
        // it at once.
        KitSession.await(() -> "400-000-0000".equals(phone.getText().toString()));
        assertEquals("智能家居客服", ((TextView) contact.findViewById(R.id.weixin_service_text)).getText().toString());

        contact.findViewById(R.id.layout_telephone).performClick();
        // The dial intent is expected only after the confirmation, so confirming comes before the
        // started activity is read.
        KitSession.confirm();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
