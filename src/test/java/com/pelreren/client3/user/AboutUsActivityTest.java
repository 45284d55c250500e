/*
 * Builds AboutUsActivity and compares the tv_version text with "V6.4.4", so this test must change
 * whenever the app's version changes.
 */
package com.pelreren.client3.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelreren.client3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about page names the version the app was built as.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void showsTheAppVersion() {
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V6.4.4", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
    }
}
