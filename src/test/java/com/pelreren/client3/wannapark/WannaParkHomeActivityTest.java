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
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Wanna Park's monthly cards (PK01): the user's cars; a plate of seven slots is added (an
 * incomplete one is refused) and listed when the page comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class WannaParkHomeActivityTest {

    @Test
    public void aCompletePlateIsAddedAndListed() {
        LoginSession.resetBackend();
        SignedInUser.signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        WannaParkHomeActivity.Companion.start(from);
        ActivityController<WannaParkHomeActivity> controller =
                Robolectric.buildActivity(WannaParkHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        WannaParkHomeActivity home = controller.get();
        RecyclerView cars = home.findViewById(R.id.rv_content);
        SignedInUser.await(() -> cars.getAdapter().getItemCount() == 1);

        LoginSession.click(home.findViewById(R.id.tv_add_car));
        WannaParkAddCarActivity add = Robolectric.buildActivity(WannaParkAddCarActivity.class, next(home)).setup().get();
        String[] plate = {"粤", "B", "1", "2", "3", "4"};
        for (int i = 0; i < plate.length; i++) {
            add.onChose(plate[i], i);
        }
        LoginSession.click(add.findViewById(R.id.tvNext));
        assertTrue(ShadowToast.showedToast("请补全车牌号"));
        add.onChose("5", 6);
        LoginSession.click(add.findViewById(R.id.tvNext));
        SignedInUser.await(add::isFinishing);
        assertTrue(ShadowToast.showedToast("添加成功"));

        controller.pause().resume();
        SignedInUser.await(() -> cars.getAdapter().getItemCount() == 2);
        cars.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        cars.layout(0, 0, 1080, 1920);
        String plates = "";
        for (int i = 0; i < cars.getChildCount(); i++) {
            plates += ((TextView) cars.getChildAt(i).findViewById(R.id.tv_item_order_wanna_park_licence)).getText() + " ";
        }
        assertEquals("粤B12345 粤B88888 ", plates);
    }

    static Intent next(Activity from) {
        Intent[] next = {null};
        SignedInUser.await(() -> next[0] != null || (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }
}
