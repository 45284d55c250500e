/*
 * Builds one MsgFragment per entry in MSG_TYPES and shows them in a ViewPager tied to
 * MsgTabLayout. The tab titles come from R.array.msg_tab_titles in the same order. The starting
 * page is picked by matching the text of the pageInstruction extra against MSG_TYPES. The title
 * bar's right text opens MsgRemindSetActivity.
 */
package com.pelreren.iehp.smart.shkit.activity.my.msg;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.adapter.CommonFragmentPagerAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.push.PushDataProcess;
import com.pelreren.iehp.smart.shkit.view.MsgTabLayout;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 消息中心：告警、系统、情景、联动消息各一页。
 * 推送点击时带 "pageInstruction"（消息分类），直接打开对应的一页。
 */
public class MsgActivity extends BaseActivity {

    /**
     * Order sets the page index: alarm 0, system 1, scene 2, linkage 3. Each entry must be a
     * decimal integer string for parseInt.
     */
    private static final List<String> MSG_TYPES = Arrays.asList(
            PushDataProcess.MSG_CENTER_ALARM_INFO, PushDataProcess.MSG_CENTER_SYSTEM_INFO,
            PushDataProcess.MSG_CENTER_SCENE_INFO, PushDataProcess.MSG_CENTER_LINKAGE_INFO);

    private MsgTabLayout msgTab;
    private ViewPager msgPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    public void initView() {
        TitleBar titlebar = findViewById(R.id.titlebar);
        msgTab = findViewById(R.id.msgTab);
        msgPager = findViewById(R.id.msgPager);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle(getString(R.string.msg_center));
        titlebar.setRightText(getString(R.string.msg_remind_set));
        titlebar.setOnclick(id -> {
            if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.tv_right) {
                start(MsgRemindSetActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        List<Fragment> fragments = new ArrayList<>();
        for (String type : MSG_TYPES) {
            fragments.add(MsgFragment.newInstance(Integer.parseInt(type)));
        }
        msgPager.setAdapter(new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 4, the page count, keeps every fragment alive when switching tabs.
        msgPager.setOffscreenPageLimit(fragments.size());
        // 推送里的分类有时是 int，有时是 String
        Object instruction = getIntent().getExtras() == null ? null : getIntent().getExtras().get("pageInstruction");
        // Comparing toString() lets an Integer and a String with the same digits match. A missing,
        // empty or unknown value gives 0 or -1, which is clamped to page 0.
        int position = instruction == null || TextUtils.isEmpty(instruction.toString())
                ? 0 : Math.max(0, MSG_TYPES.indexOf(instruction.toString()));
        // Tab and pager are both set to position so that they start on the same page.
        msgTab.setSelectPosition(position);
        msgTab.init(Arrays.asList(getResources().getStringArray(R.array.msg_tab_titles)), msgPager);
        msgPager.setCurrentItem(position);
    }
}
