/*
 * A Robolectric test opens a warranty's detail screen straight from an intent carrying
 * houseWarrantyNo HW2024001. It waits for the asynchronous load, then checks the contact, the
 * address and the status of each step shown in the step list.
 */
package com.pelreren.client3.homewarranty;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tracking a home warranty repair (push 59): its detail shows the contact, the address and the
 * steps it went through.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantyDetailActivityTest {

    /**
     * The detail reads the warranty number from the houseWarrantyNo extra, so the screen can be
     * opened without going through the bill list.
     */
    @Test
    public void aWarrantyRepairShowsItsContactAndSteps() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarrantyDetailActivity.class)
                .putExtra("houseWarrantyNo", "HW2024001");
        WarrantyDetailActivity detail = Robolectric.buildActivity(WarrantyDetailActivity.class, intent).setup().get();
        TextView contact = detail.findViewById(R.id.tv_contact_name);
        // The contact field is empty until the answer arrives; its first non-empty text marks the
        // load as done.
        SignedInUser.await(() -> contact.getText().length() > 0);
        assertEquals("张三", contact.getText().toString());
        assertEquals("示范花园1栋101", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        RecyclerView steps = detail.findViewById(R.id.recyclerView);
        // Rows.texts collects each row's tv_status, so this seeded repair has a single step, 待接单.
        assertEquals("[待接单]", Rows.texts(steps, R.id.tv_status).toString());
    }
}
