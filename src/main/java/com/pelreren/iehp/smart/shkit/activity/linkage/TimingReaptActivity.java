/*
 * Lets the user choose the days a timed linkage repeats. A seven-char week string from the intent
 * becomes seven checkable rows labelled Monday to Sunday. Save turns the rows back into a string
 * with the same layout and posts it on EventBus as an EventTimeMsg. Chars 5 down to 0 hold Monday
 * to Saturday and char 6 holds Sunday, so initTime and sendTime walk the indices in reverse to
 * stay inverse to each other.
 */
package com.pelreren.iehp.smart.shkit.activity.linkage;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ComHolder;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.bean.CheckBean;
import com.pelreren.iehp.smart.shkit.eventbus.EventTimeMsg;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TimingReaptActivity extends BaseActivity {
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    @BindView(R2.id.rv_repeat)
    RecyclerView rvRepeat;
    private ComAdapter<CheckBean> adapter;
    /**
     * Rows in display order: index 0 is Monday, index 5 Saturday and index 6 Sunday.
     */
    private List<CheckBean> list = new ArrayList<>();
    @Override
    public void initView() {
        titlebar.setVisiable(R.id.tv_right);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setRightText(this.getString(R.string.text_save));
        titlebar.setTitle(this.getString(R.string.text_repeat));
        titlebar.setOnclick(clickId -> {
            if (clickId == R.id.iv_back) {
                finish();
            } else if (clickId == R.id.tv_right) {
                // Save posts first and then closes; if sendTime skips posting, the page still
                // closes.
                sendTime();
                finish();
            }
        });
    }

    private void sendTime() {
        // With no week extra the list stays empty, so nothing is posted.
        if (list.size() < 7) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();

        // Writes Saturday first and Monday sixth, then Sunday. Example: only Monday checked gives
        // "000001" from this loop and "0" for Sunday, so "0000010" in total.
        for (int i = 5; i >= 0; i--) {
            if (list.get(i).isCheck()) {
                stringBuilder.append("1");
            } else {
                stringBuilder.append("0");
            }
        }
        if (list.get(6).isCheck()) {
            stringBuilder.append("1");
        } else {
            stringBuilder.append("0");
        }
        EventBus.getDefault().post(new EventTimeMsg(stringBuilder.toString()));
    }

    @Override
    public void initData() {
        // A missing extra leaves the list empty, so the page shows no rows.
        String week = getIntent().getStringExtra("week");
        if (week != null) {
            initTime(week);
        }

        getAdapter();
        rvRepeat.setAdapter(adapter);
        rvRepeat.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Needs at least seven chars, or charAt throws. Char 5 maps to Monday down to char 0 for
     * Saturday, added in that order so Monday is the first row.
     */
    private void initTime(String week) {
        boolean check = false;
        for (int i = 5; i >= 0; i--) {
            check = (week.charAt(i) == '1');
            if (i == 5) {
                list.add(new CheckBean("每周一", check));

            } else if (i == 4) {
                list.add(new CheckBean("每周二", check));

            } else if (i == 3) {
                list.add(new CheckBean("每周三", check));

            } else if (i == 2) {
                list.add(new CheckBean("每周四", check));

            } else if (i == 1) {
                list.add(new CheckBean("每周五", check));

            } else if (i == 0) {
                list.add(new CheckBean("每周六", check));

            }
        }

        check = (week.charAt(6) == '1');
        list.add(new CheckBean("每周日", check));

    }

    private void getAdapter() {
        adapter = new ComAdapter<CheckBean>(
                this, R.layout.item_range_day, list) {
            @Override
            public void convert(ComHolder holder, CheckBean checkBean) {
                holder.setText(R.id.tv_has, checkBean.getName());

                if (checkBean.isCheck()) {
                    holder.setImageView(R.id.checkbox,
                            R.mipmap.checkbox_checked_icon);
                } else {
                    holder.setImageView(R.id.checkbox,
                            R.mipmap.checkbox_unchecked_icon);
                }

                // A tap flips the bean in place and redraws all rows; the week string only changes
                // when the user presses Save.
                holder.setOnItemClickListener(v -> {
                    checkBean.setCheck(!checkBean.isCheck());
                    notifyDataSetChanged();
                });


            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_range_day;
    }
}
