package com.pelreren.client3.door;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recent visitors (DR10), as the invite page's "all visitors" opens them: the house's visitors are
 * listed, and one opens its invitation.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentVisitorListActivityTest {

    @Test
    public void aListedVisitorOpensItsInvitation() {
        SignedInUser.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecentVisitorListActivity.class).putExtra("KEY_IS_TT", true);
        RecentVisitorListActivity screen = Robolectric.buildActivity(RecentVisitorListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        SignedInUser.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.tv_visitor_name)).getText().toString());

        list.getChildAt(0).performClick();
        SignedInUser.await(() -> screen.getSupportFragmentManager().findFragmentByTag("abc") != null);
        Fragment invitation = screen.getSupportFragmentManager().findFragmentByTag("abc");
        SignedInUser.await(() -> invitation.getView() != null);
        assertEquals("访客通行码", ((TextView) invitation.requireView().findViewById(R.id.tv_model_title1)).getText().toString());
    }
}
