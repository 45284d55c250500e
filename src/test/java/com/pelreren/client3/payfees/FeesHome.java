package com.pelreren.client3.payfees;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;

import org.robolectric.Robolectric;

/**
 * Test helper: the fees home as the seeded user opens it from the main screen's 物业缴费 (ET9939), once its
 * house bills are shown (or, as the service grid opens it, for the main house of the user signed in); and the
 * screen an activity starts next.
 */
public final class FeesHome {

    private FeesHome() {
    }

    public static PayfeesHomeActivity open() {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "物业缴费");
        PayfeesHomeActivity home = MainScreen.next(main);
        TextView houseTotal = home.findViewById(R.id.tv_pay_all_house);
        SignedInUser.await(() -> "300.0".equals(houseTotal.getText().toString()));
        return home;
    }

    /** The fees home of the signed-in user's main house, as the service grid opens it. */
    public static PayfeesHomeActivity jump() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new ServiceContext().jump(new ServiceJumpBean(from, "物业缴费", "ET9939", "", "00", ""));
        return Robolectric.buildActivity(PayfeesHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The intent of the activity the given one starts next (answers arrive on the main looper). */
    public static Intent next(Activity from) {
        Intent[] next = {null};
        SignedInUser.await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
