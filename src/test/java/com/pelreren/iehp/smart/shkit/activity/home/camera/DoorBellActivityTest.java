package com.pelreren.iehp.smart.shkit.activity.home.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.push.SHNotificationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A door bell call: the calling push opens the call screen, and answering starts the talk. */
@RunWith(RobolectricTestRunner.class)
public class DoorBellActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @Test
    public void aCallingPushOpensTheCallAndIsAnswered() {
        // the user is in the kit (watching the camera) when the push of a calling (msgType 7) comes in
        CameraPlayActivity play = CameraPlayActivityTest.openTheCamera();
        SHUIKitImpl.IS_BACKSTAGE = 1;
        String push = "{\"msgType\":\"7\",\"msgBody\":\"有人按门铃\",\"alarmTime\":\"" + System.currentTimeMillis()
                + "\",\"title\":\"入户门铃\",\"deviceSerial\":\"C60004\",\"validateCode\":\"ABCDEF\",\"channelNo\":\"1\",\"alarmId\":\"B1\"}";
        assertFalse(SHNotificationManager.getInstance().onNotification(play, "入户门铃", "有人按门铃", push));

        DoorBellActivity bell = CameraPlayActivityTest.next(play, DoorBellActivity.class);
        TextView answer = bell.findViewById(R.id.answer_text);
        assertEquals(bell.getString(R.string.door_bell_answer), answer.getText().toString());
        bell.findViewById(R.id.img_answer).performClick();
        KitSession.await(() -> bell.getString(R.string.door_bell_hang_up).equals(answer.getText().toString()));
    }
}
