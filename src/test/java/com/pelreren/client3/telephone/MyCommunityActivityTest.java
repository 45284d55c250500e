/*
 * Builds MyCommunityActivity for a signed-in user and waits until the collapsing toolbar shows the
 * community name. Only then does it read the address, the service score and the number of
 * basic-info rows. The photo list gets its adapter later, so that check waits until an adapter
 * exists and holds exactly one item.
 */
package com.pelreren.client3.telephone;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelreren.client3.R;
import com.pelreren.client3.service.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My community (push 07): the page shows the community's project and address, its service
 * score and basic info from one request, and the photo wall on the second tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCommunityActivityTest {

    @Test
    public void theCommunityAndItsPhotosAreShown() {
        SignedInUser.signIn();
        MyCommunityActivity screen = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        CollapsingToolbarLayout title = screen.findViewById(R.id.collapsing_toolbar_layout);
        // contentEquals compares the expected name against the CharSequence title without
        // converting the title to a String.
        SignedInUser.await(() -> "示范花园".contentEquals(title.getTitle()));
        assertEquals("深圳市", ((TextView) screen.findViewById(R.id.tv_project_addr)).getText().toString());
        assertEquals("95%觉得服务好", ((TextView) screen.findViewById(R.id.tv_good_service)).getText().toString());
        RecyclerView basicInfo = screen.findViewById(R.id.rv_community_basic_info);
        // Two basic-info rows are expected for this community's data.
        assertEquals(2, basicInfo.getAdapter().getItemCount());

        RecyclerView photos = screen.findViewById(R.id.rv_photo);
        SignedInUser.await(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 1);
    }
}
