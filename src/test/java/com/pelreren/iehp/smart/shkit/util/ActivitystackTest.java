/*
 * Registers three bare activities with Activitystack in the order main, detail, edit, then checks
 * three calls. getFirstActivity gives the one added last. finishWithoutMe finishes all but the
 * given page, which then is the first. finishAll finishes that page too and leaves
 * getFirstActivity null.
 */
package com.pelreren.iehp.smart.shkit.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Leaving the kit closes every kit page the stack holds; the top page hosts the kit's dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ActivitystackTest {

    @Test
    public void finishAllClosesEveryKitPage() {
        Activity main = Robolectric.buildActivity(Activity.class).create().get();
        Activity detail = Robolectric.buildActivity(Activity.class).create().get();
        Activity edit = Robolectric.buildActivity(Activity.class).create().get();
        Activitystack.addActivity(main);
        Activitystack.addActivity(detail);
        Activitystack.addActivity(edit);
        assertSame(edit, Activitystack.getFirstActivity());

        // Detail is passed in, so it alone is left open and becomes the first.
        Activitystack.finishWithoutMe(detail);
        assertTrue(main.isFinishing() && edit.isFinishing());
        assertFalse(detail.isFinishing());
        assertSame(detail, Activitystack.getFirstActivity());

        Activitystack.finishAll();
        assertTrue(detail.isFinishing());
        assertNull(Activitystack.getFirstActivity());
    }
}
