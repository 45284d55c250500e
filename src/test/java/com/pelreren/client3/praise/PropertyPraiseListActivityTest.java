package com.pelreren.client3.praise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.MainScreen;
import com.pelreren.client3.R;
import com.pelreren.client3.StandInData;
import com.pelreren.client3.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Praise from the home grid's 表扬: the praise page offers its three styles; a praise written
 * in the second style is published, and 表扬记录 lists it beside the earlier one, each with its text
 * and day (no empty-list note above them); one opens its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyPraiseListActivityTest {

    @Test
    public void myPraiseIsListedAndOpensItsPicture() {
        MainActivity main = MainScreen.open();
        MainScreen.tapHome(main, "表扬");
        PropertyPraisedActivity praise = MainScreen.next(main);
        View style = praise.findViewById(R.id.iv_style2);
        assertTrue(style.isShown() && style.getHeight() > 0);
        LoginSession.click(style);
        MainScreen.tap(praise, "写下您想表扬的内容");
        PropertyPraisedEditActivity edit = MainScreen.next(praise);
        ((EditText) edit.findViewById(R.id.et_praise_text)).setText("保安大叔帮我搬家");
        MainScreen.tap(edit, "完成");
        MainScreen.back(praise, edit);
        MainScreen.tap(praise, "发布");
        LoginSession.waitFor(praise::isFinishing);
        assertEquals("2", StandInData.item("praises", "content", "保安大叔帮我搬家").get("style").getAsString());

        MainScreen.tapHome(main, "表扬");
        PropertyPraisedActivity again = MainScreen.next(main);
        MainScreen.tap(again, "表扬记录");
        PropertyPraiseListActivity praises = MainScreen.next(again);
        LoginSession.waitFor(() -> MainScreen.seen(praises, "保安大叔帮我搬家"));
        assertTrue(MainScreen.seen(praises, "服务热情周到"));
        assertTrue(MainScreen.seen(praises, "2024-04-30"));
        assertFalse(MainScreen.seen(praises, "暂无数据"));

        MainScreen.tap(praises, "服务热情周到");
        assertEquals(PropertyPraiseDetailActivity.class.getName(),
                shadowOf(praises).getNextStartedActivity().getComponent().getClassName());
        LoginSession.resetBackend();
    }
}
