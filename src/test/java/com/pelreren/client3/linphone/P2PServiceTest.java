package com.pelreren.client3.linphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.service.SignedInUser;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Answering the door station (DR12): an incoming intercom call rings, and answering it opens the
 * call screen for that station.
 */
@RunWith(RobolectricTestRunner.class)
public class P2PServiceTest {

    @Test
    public void anIncomingCallRingsAndIsAnswered() {
        SignedInUser.signIn();
        // the app is in front, as when the station calls while the user has it open
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(SelletorApplication.Instance(), RingsActivity.class);
        shadowOf((ActivityManager) SelletorApplication.Instance().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        P2PService service = Robolectric.buildService(P2PService.class).create().get();
        service.mListener.onCallInComing("IC01", "1栋门口机", "");
        SignedInUser.await(() -> true);

        Intent ring = shadowOf(SelletorApplication.Instance()).getNextStartedActivity();
        assertNotNull("the call does not ring", ring);
        assertEquals(RingsActivity.class.getName(), ring.getComponent().getClassName());
        RingsActivity rings = Robolectric.buildActivity(RingsActivity.class, ring).setup().get();
        LoginSession.click(rings.findViewById(R.id.img_answer));
        Intent call = shadowOf(rings).getNextStartedActivity();
        assertEquals(LinPhoneCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("IC01", call.getStringExtra("sipId"));
    }
}
