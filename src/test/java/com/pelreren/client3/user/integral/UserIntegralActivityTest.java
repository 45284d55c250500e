/*
 * Checks the points page: after signing in, UserIntegralActivity shows a total of 110 and a
 * non-empty product list, and tapping the total starts UserScoreActivity with that total passed as
 * its score extra.
 */
package com.pelreren.client3.user.integral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Points: the user's total and the points products; the total opens the points log with it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserIntegralActivityTest {

    @Test
    public void theTotalAndProductsShowAndTheTotalOpensTheLog() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        UserIntegralActivity points = Robolectric.buildActivity(UserIntegralActivity.class).setup().get();
        TextView total = points.findViewById(R.id.tv_integral);
        RecyclerView products = points.findViewById(R.id.integral_recyclerview);
        // Waits until both the total and the product adapter are filled, since the page shows them
        // separately.
        SignedInUser.await(() -> "110".equals(total.getText().toString())
                && products.getAdapter() != null && products.getAdapter().getItemCount() > 0);

        LoginSession.click(total);
        Intent log = shadowOf(points).getNextStartedActivity();
        assertEquals(UserScoreActivity.class.getName(), log.getComponent().getClassName());
        // The score extra is the string "110", the same text the total shows.
        assertEquals("110", log.getStringExtra("score"));
    }
}
