package com.pelreren.iehp.smart.shkit.activity.my.msg;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages: the message centre has a page per category, and a push of one category opens on its page. */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Test
    public void aSystemMessagePushOpensTheSystemPage() throws Exception {
        KitSession.start();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class).putExtra("pageInstruction", "2");
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class, push).setup().get();
        assertEquals(1, ((ViewPager) msg.findViewById(R.id.msgPager)).getCurrentItem());
    }
}
