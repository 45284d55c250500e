package com.pelreren.iehp.smart.shkit.activity.home.bioland;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shlib.bean.Device;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Reading a blood pressure meter's day (SD14): the day's average against the normal ranges, and its records. */
@RunWith(RobolectricTestRunner.class)
public class BiolandActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @Test
    public void aHighSystolicAverageIsFlaggedAndTheDiastolicIsNormal() {
        Device meter = new Device();
        meter.setDeviceType(60);
        meter.setDeviceSn("BL0001");
        meter.setDeviceName("血压计");
        // as the home page's tap on a health device starts it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), BiolandActivity.class).putExtra("device", meter);
        BiolandActivity screen = Robolectric.buildActivity(BiolandActivity.class, open).setup().get();

        KitSession.await(() -> {
            TextView value = screen.findViewById(R.id.tv_value2);
            return value != null && "85".contentEquals(value.getText());
        });
        assertEquals("150", ((TextView) screen.findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("异常", ((TextView) screen.findViewById(R.id.tv_status1)).getText().toString());
        assertEquals("正常", ((TextView) screen.findViewById(R.id.tv_status2)).getText().toString());
    }
}
