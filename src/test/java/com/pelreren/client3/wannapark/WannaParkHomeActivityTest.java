/*
 * Walks from the main screen to the Wanna Park home page, reads a seeded car's validity, adds a
 * plate through the add-car page, and checks both plates and the new card's dates after the home
 * page resumes. Each screen is built by hand from the Intent the previous one started, which
 * next() fetches. Waits go through SignedInUser.await, which polls until adapters, toasts or
 * finishing state show the answer has arrived.
 */
package com.pelreren.client3.wannapark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.Rows;
import com.pelreren.client3.main.CustomServiceActivity;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Wanna Park's monthly cards, from 全部服务's 想停车: the user's cars, each car's 车辆信息 with its
 * card's validity; a plate of seven slots is added (an incomplete one is refused) and listed when the page
 * comes back, valid from the day it is added.
 */
@RunWith(RobolectricTestRunner.class)
public class WannaParkHomeActivityTest {

    @Test
    public void aCompletePlateIsAddedAndListed() {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "全部服务");
        CustomServiceActivity services = MainScreen.next(main);
        Rows.tap(services.findViewById(R.id.rc_list), "想停车");
        // Robolectric does not launch the started screen itself, so it is built from the Intent
        // the services page started.
        ActivityController<WannaParkHomeActivity> controller = Robolectric.buildActivity(WannaParkHomeActivity.class, next(services)).setup();
        WannaParkHomeActivity home = controller.get();
        RecyclerView cars = home.findViewById(R.id.rv_content);
        SignedInUser.await(() -> cars.getAdapter().getItemCount() == 1);
        assertEquals("2024-01-01 至 2024-12-31", validity(home, "粤B88888"));

        LoginSession.click(home.findViewById(R.id.tv_add_car));
        WannaParkAddCarActivity add = Robolectric.buildActivity(WannaParkAddCarActivity.class, next(home)).setup().get();
        // Only six of the seven slots (indices 0 to 5) are filled, so the first tap on next must
        // be refused.
        String[] plate = {"粤", "B", "1", "2", "3", "4"};
        for (int i = 0; i < plate.length; i++) {
            add.onChose(plate[i], i);
        }
        LoginSession.click(add.findViewById(R.id.tvNext));
        assertTrue(ShadowToast.showedToast("请补全车牌号"));
        // Filling slot 6 completes the plate as 粤B12345.
        add.onChose("5", 6);
        LoginSession.click(add.findViewById(R.id.tvNext));
        // The add page finishing follows the accepted add, so the toast is checked only after it.
        SignedInUser.await(add::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));

        // Pausing and resuming the page makes it list the cars again; the count of 2 shows the
        // reload arrived.
        controller.pause().resume();
        SignedInUser.await(() -> cars.getAdapter().getItemCount() == 2);
        // A height spec of 0 is UNSPECIFIED, and the layout call that follows gives 1920 px, so
        // the rows are created as children to read.
        cars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        cars.layout(0, 0, 1080, 1920);
        String plates = "";
        for (int i = 0; i < cars.getChildCount(); i++) {
            plates += ((TextView) cars.getChildAt(i).findViewById(R.id.tv_item_order_wanna_park_licence)).getText() + " ";
        }
        // The new plate is listed before the seeded one, and each plate is followed by a space.
        assertEquals("粤B12345 粤B88888 ", plates);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // A card added today runs from today to today, in the same yyyy-MM-dd form the page shows.
        assertEquals(today + " 至 " + today, validity(home, "粤B12345"));
    }

    /** The validity the car's 车辆信息 page shows, the car's plate tapped on the monthly-card page. */
    private static String validity(WannaParkHomeActivity home, String plate) {
        // The list fills asynchronously, so the plate must show before it can be tapped.
        LoginSession.waitFor(() -> MainScreen.seen(home, plate));
        MainScreen.tap(home, plate);
        WannaParkCarInfoActivity info = MainScreen.next(home);
        return ((TextView) info.findViewById(R.id.tvExpiredDate)).getText().toString();
    }

    /**
     * Returns the Intent of the next screen `from` started, waiting until there is one.
     */
    static Intent next(Activity from) {
        Intent[] next = {null};
        // The array lets the lambda keep the Intent. The next[0] != null check stops a later poll
        // from calling getNextStartedActivity again and taking a further Intent off the queue.
        SignedInUser.await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
