package com.pelreren.client3.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Praise (PS07) from the home grid's 表扬: the praise page opens with its publish button, its
 * 表扬记录 lists each praise I gave with its text and day, and one opens its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyPraiseListActivityTest {

    @Test
    public void myPraiseIsListedAndOpensItsPicture() {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "表扬");
        PropertyPraisedActivity praise = MainScreen.next(main);
        assertTrue(MainScreen.seen(praise, "发布"));

        MainScreen.tap(praise, "表扬记录");
        PropertyPraiseListActivity praises = MainScreen.next(praise);
        LoginSession.waitFor(() -> MainScreen.seen(praises, "服务热情周到"));
        assertTrue(MainScreen.seen(praises, "2024-04-30"));

        MainScreen.tap(praises, "服务热情周到");
        assertEquals(PropertyPraiseDetailActivity.class.getName(),
                shadowOf(praises).getNextStartedActivity().getComponent().getClassName());
    }
}
