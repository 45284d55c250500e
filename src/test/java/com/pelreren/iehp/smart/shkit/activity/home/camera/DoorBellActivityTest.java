package com.pelreren.iehp.smart.shkit.activity.home.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.SHUIKitImpl;
import com.pelreren.iehp.smart.shkit.push.SHNotificationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A door bell call (SC06): the calling push opens the call screen, and answering starts the talk. */
@RunWith(RobolectricTestRunner.class)
public class DoorBellActivityTest {

    @Before
    public void signIn() throws Exception {
        KitSession.start();
    }

    @Test
    public void aCallingPushRingsAndIsAnswered() {
        Map<String, String> push = new HashMap<>();
        push.put("msgType", "7");
        push.put("msgBody", "有人按门铃");
        push.put("alarmTime", String.valueOf(System.currentTimeMillis()));
        push.put("title", "入户门铃");
        push.put("deviceSerial", "C60004");
        push.put("validateCode", "ABCDEF");
        push.put("channelNo", "1");
        push.put("alarmId", "B1");
        SHUIKitImpl.IS_BACKSTAGE = 1;
        SHNotificationManager.getInstance().onNotification(RuntimeEnvironment.getApplication(), "入户门铃", "有人按门铃", push);

        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DoorBellActivity.class.getName(), call.getComponent().getClassName());
        DoorBellActivity bell = Robolectric.buildActivity(DoorBellActivity.class, call).setup().get();
        TextView answer = bell.findViewById(R.id.answer_text);
        assertEquals(bell.getString(R.string.door_bell_answer), answer.getText().toString());
        bell.findViewById(R.id.img_answer).performClick();
        KitSession.await(() -> bell.getString(R.string.door_bell_hang_up).equals(answer.getText().toString()));
    }
}
