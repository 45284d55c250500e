/*
 * Hosts the score-log screen: a ViewPager built from a single UserScoreFragment whose "tag"
 * argument is 3, which that fragment treats as its all-records tab. The three lists are caches
 * that the fragment reads and writes directly, so a recreated fragment can reuse loaded rows.
 * setTotalScore pushes the reported total into the application's user info.
 */
package com.pelreren.client3.user.integral;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.CommonFragmentViewPagerAdapter;
import com.pelreren.client3.user.model.GetUserScoreLogResult;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.view.indicator.ViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class UserScoreActivity extends BaseMiniProgramActivity{

	/**
	 * Filled and read by UserScoreFragment, one list per tab type.
	 */
	protected List<GetUserScoreLogResult.ScoleList> allList;
	protected List<GetUserScoreLogResult.ScoleList> getList;
	protected List<GetUserScoreLogResult.ScoleList> payList;

	private ArrayList<Fragment> fragmentList;


	@BindView(R.id.view_pager)
	ViewPager pager;
	@BindView(R.id.vp_score_indicator)
	ViewPagerIndicator vp_score_indicator;

	@Override
	public void initView() {
		setTitle("积分获取明细");
	}

	@Override
	public void initData() {
		// Must run before the adapter is created, because it builds the fragmentList that the
		// adapter receives.
		initFragments();
		pager.setAdapter(new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragmentList));
		vp_score_indicator.setTabItemTitles(new String[]{"收入", "支出"});
		// The indicator is still bound to the pager below, only hidden.
		vp_score_indicator.setVisibility(View.GONE);
		vp_score_indicator.setViewPager(pager, 0);
	}

	private void initFragments() {
		fragmentList = new ArrayList<>();
		// The loop runs once with i = 0, so the only page gets tag 3 - 0 = 3, which is
		// UserScoreFragment.TAG_ALL.
		for (int i = 0; i < 1; i++) {
			UserScoreFragment fragment = new UserScoreFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("tag", 3-i);
			fragment.setArguments(bundle);
			fragmentList.add(fragment);
		}
	}

	public void setTotalScore(String score) {
		// A null or empty total leaves the stored integral unchanged.
		if (score == null || StringUtil.isEmpty(score))
			return;
		SelletorApplication.Instance().getUserInfo().getInfo().setIntegral(score);
	}
	@Override
	public int getLayoutResID() {
		return R.layout.a_user_score;
	}
}
