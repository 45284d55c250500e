package com.pelreren.iehp.smart.shkit.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.pelreren.iehp.smart.shkit.KitSession;
import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.my.setting.ChangePhoneNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Scenes (SS01): the scene tab's list shows the family's scenes. */
@RunWith(RobolectricTestRunner.class)
public class SceneListFragmentTest {

    @Test
    public void theFamilysScenesAreListed() throws Exception {
        KitSession.start();
        // any kit screen hosts the list as the scene tab does
        ChangePhoneNumberActivity host = Robolectric.buildActivity(ChangePhoneNumberActivity.class).setup().get();
        SceneListFragment scenes = SceneListFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, scenes).commitNow();
        RecyclerView list = scenes.requireView().findViewById(R.id.rv_scene);
        KitSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }
}
