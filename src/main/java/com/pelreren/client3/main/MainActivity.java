package com.pelreren.client3.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;

/**
 * 首页：底部四个标签（首页、生活、社区、我的），每个标签的页面是一个 MainBaseView。
 */
public class MainActivity extends BaseCoroutineActivity {

    private FrameLayout fl_main_content;
    private RadioGroup rg_main_tab;
    private final View[] tabViews = new View[4];
    private boolean estateFunctionValid;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        fl_main_content = findViewById(R.id.fl_main_content);
        rg_main_tab = findViewById(R.id.rg_main_tab);
    }

    @Override
    public void initData() {
        // 首次进入先看引导页；没有登录信息（也不是游客）先登录
        if (SelletorApplication.isNeedGuide()) {
            startActivityByName("com.pelreren.client3.index.GuidePageActivity");
            finish();
            return;
        }
        if (SelletorApplication.Instance().getUserInfo() == null) {
            startActivityByName("com.pelreren.client3.user.login.LoginActivity");
            finish();
            return;
        }
        rg_main_tab.setOnCheckedChangeListener((group, checkedId) -> showTab(tabIndex(checkedId)));
        rg_main_tab.check(R.id.rb_main_home);
    }

    private void startActivityByName(String className) {
        Intent intent = new Intent();
        intent.setClassName(this, className);
        startActivity(intent);
    }

    private int tabIndex(int checkedId) {
        if (checkedId == R.id.rb_main_life) {
            return 1;
        } else if (checkedId == R.id.rb_main_community) {
            return 2;
        } else if (checkedId == R.id.rb_main_mine) {
            return 3;
        }
        return 0;
    }

    /**
     * The tab's page is built the first time it is shown and kept afterwards.
     */
    private void showTab(int index) {
        if (tabViews[index] == null) {
            tabViews[index] = createTabView(index);
            if (tabViews[index] != null) {
                fl_main_content.addView(tabViews[index]);
            }
        }
        for (View view : tabViews) {
            if (view != null) {
                view.setVisibility(view == tabViews[index] ? View.VISIBLE : View.GONE);
            }
        }
    }

    private View createTabView(int index) {
        return null;
    }

    public boolean hasEstateFunction() {
        return estateFunctionValid;
    }

    public void setEstateFunctionValid(boolean estateFunctionValid) {
        this.estateFunctionValid = estateFunctionValid;
    }
}
