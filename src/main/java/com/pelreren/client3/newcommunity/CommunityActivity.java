/*
 * Hosts one community fragment chosen by an entry type. actionStart stores a CommunityType name in
 * the intent as a string extra. initData reads that string back and compares it with each
 * constant's name to pick the window title and the fragment, then places the fragment in
 * fl_content.
 */
package com.pelreren.client3.newcommunity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.newcommunity.model.BsaeCommunityFragment;

public class CommunityActivity extends BaseActivity {

    public enum CommunityType {
        NEIGHBOUR, ACTIVITY, IDLE, COMMUNITY;
    }

    /**
     * The extra holds the constant's name, so type must be non-null; initData matches against the
     * same toString values.
     */
    public static void actionStart(Context context, CommunityType type) {
        Intent intent = new Intent(context, CommunityActivity.class);
        intent.putExtra("enterType", type.toString());
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.community_activity);
    }

    @Override
    public void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        String enterType = getIntent().getStringExtra("enterType");
        // Starts as a NeighbourhoodFragment, so a missing or unmatched enterType still shows that
        // fragment, though no title is set in that case.
        BsaeCommunityFragment communityFragment = NeighbourhoodFragment.newInstance();
        if (CommunityType.NEIGHBOUR.toString().equals(enterType)) {
            setTitle("邻里圈");
            communityFragment = NeighbourhoodFragment.newInstance();
        } else if (CommunityType.ACTIVITY.toString().equals(enterType)) {
            setTitle("想趣玩");
            communityFragment = WantPlayFragment.newInstance();
        } else if (CommunityType.IDLE.toString().equals(enterType)) {
            setTitle("逛闲置");
            communityFragment = LeaveUnusedFragment.newInstance();
        } else if (CommunityType.COMMUNITY.toString().equals(enterType)) {
            setTitle("我的社区");
            communityFragment = MyCommunityFragment.newInstance();
        }
        // A fragment already restored into fl_content is kept, and no second one is added over it.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            transaction.add(R.id.fl_content, communityFragment);
            transaction.commit();
        }
    }
}
