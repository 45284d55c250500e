package com.pelreren.client3.mycar;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My cars (PK04): the project's car park is loaded first, then the plates registered there.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCarActivityTest {

    @Test
    public void theParkAndItsPlatesAreListed() {
        SignedInUser.signIn();
        MyCarActivity cars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        RecyclerView list = cars.findViewById(R.id.rv_car_list);
        SignedInUser.await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("示范花园地下停车场", ((TextView) cars.findViewById(R.id.tv_car_park_name)).getText().toString());
        assertEquals(View.VISIBLE, cars.findViewById(R.id.tv_add).getVisibility());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("粤B88888", ((TextView) list.getChildAt(0).findViewById(R.id.tv_car_number)).getText().toString());
    }
}
