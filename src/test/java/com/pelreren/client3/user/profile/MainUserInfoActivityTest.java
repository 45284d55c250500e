/*
 * Signs in through SignedInUser and opens MainUserInfoActivity through its actionStart helper,
 * launched from a bare Activity. It waits for the asynchronously loaded name, then taps the follow
 * entry. FansAndFollowActivity is built from the started intent, and the first row of its list is
 * checked once data arrives.
 */
package com.pelreren.client3.user.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.LoginSession;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;
import com.pelreren.client3.user.model.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My public profile page: my name from the stand-in, and the people I follow one tap away.
 */
@RunWith(RobolectricTestRunner.class)
public class MainUserInfoActivityTest {

    @Test
    public void myPageShowsMeAndWhomIFollow() {
        UserInfo me = SignedInUser.signIn();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // actionStart takes the user id as a String, so the numeric id is concatenated onto "".
        MainUserInfoActivity.actionStart(from, "" + me.getUserId());
        MainUserInfoActivity page = Robolectric.buildActivity(MainUserInfoActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.tv_user_name);
        // The name is filled after a load, so await polls until the text is non-empty before
        // comparing.
        SignedInUser.await(() -> name.getText().length() > 0);
        assertEquals(me.getNickName(), name.getText().toString());

        LoginSession.click(page.findViewById(R.id.tv_attention_tip));
        Intent follows = shadowOf(page).getNextStartedActivity();
        // The follow entry's intent carries type "00", which the list page receives as is.
        assertEquals("00", follows.getStringExtra("type"));
        FansAndFollowActivity list = Robolectric.buildActivity(FansAndFollowActivity.class, follows).setup().get();
        RecyclerView people = list.findViewById(R.id.rv_fans_follow_data);
        // Rows appear only after the adapter exists and has items, and even then only after the
        // list is measured and laid out.
        SignedInUser.await(() -> people.getAdapter() != null && people.getAdapter().getItemCount() > 0);
        // Width is fixed at exactly 1080 px; a height spec of 0 is UNSPECIFIED, letting the list
        // size itself before layout gives it 1920 px.
        people.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        people.layout(0, 0, 1080, 1920);
        assertEquals("李四", ((TextView) people.getChildAt(0).findViewById(R.id.name)).getText().toString());
    }
}
