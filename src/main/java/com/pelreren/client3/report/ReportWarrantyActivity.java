/*
 * Hosts a tabbed report screen. A ViewPager holds two ReportWarrantyFragment pages built with
 * indexes 0 and 1, plus a ComplainFragment as page 2 when the application's complaint switch is
 * on. The radio group and the pager keep each other in step, and both write currentItem, which the
 * submit button and onActivityResult use to pick the fragment to forward to. After the pages are
 * set up, a request for the main project's configuration may reveal a fee-standard link, which
 * opens its entries in a picture viewer.
 */
package com.pelreren.client3.report;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.BaseFragment;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.complain.ComplainFragment;
import com.pelreren.client3.report.model.ProjectCodeRequest;
import com.pelreren.client3.report.model.ProjectConfigResult;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.view.picselect.PicShowActivity;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ReportWarrantyActivity extends BaseActivity {

    @BindView(R.id.rg_tab)
    RadioGroup rg_tab;
    @BindView(R.id.rb_help_self_report)
    RadioButton rb_help_self_report;
    @BindView(R.id.rb_public_report)
    RadioButton rb_public_report;
    @BindView(R.id.rb_to_complain)
    RadioButton rb_to_complain;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_standard)
    TextView tv_standard;

    /**
     * Index into mFragments of the page on screen, kept in step by both listeners; index 2 exists
     * only when the complaint page was added.
     */
    private int currentItem;
    private List<BaseFragment> mFragments;

    public static void actionStart(Activity context) {
        Intent intent = new Intent(context, ReportWarrantyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_report_warranty2);
        ButterKnife.bind(this);

        setTitle("报事报修");

        initListener();
    }

    public void initListener() {
        // Selecting a tab moves the pager, whose page listener then checks the same radio button.
        // The loop stops there because that button is already checked, so no further change fires.
        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_help_self_report:
                        viewPager.setCurrentItem(0);
                        currentItem = 0;
                        break;
                    case R.id.rb_public_report:
                        viewPager.setCurrentItem(1);
                        currentItem = 1;
                        break;
                    case R.id.rb_to_complain:
                        viewPager.setCurrentItem(2);
                        currentItem = 2;
                        break;
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                // The fee-standard link is shown on both report pages once it has been wired, and
                // hidden on the complaint page.
                if (position == 0) {
                    rb_help_self_report.setChecked(true);
                    tv_standard.setVisibility(tv_standard.hasOnClickListeners() ? View.VISIBLE : View.GONE);
                } else if (position == 1) {
                    rb_public_report.setChecked(true);
                    tv_standard.setVisibility(tv_standard.hasOnClickListeners() ? View.VISIBLE : View.GONE);
                } else {
                    rb_to_complain.setChecked(true);
                    tv_standard.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // List order fixes each page's index: 0 and 1 for the report pages and 2 for complaints,
        // matching the radio button cases in initListener.
        mFragments = new ArrayList<>();
        mFragments.add(ReportWarrantyFragment.newInstance(0));
        mFragments.add(ReportWarrantyFragment.newInstance(1));
        if (SelletorApplication.Instance().isComplaintFunction) {
            mFragments.add(ComplainFragment.newInstance(2));
            rb_to_complain.setVisibility(View.VISIBLE);
        } else {
            rb_to_complain.setVisibility(View.GONE);
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return (Fragment) mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });

        // A limit of 3 covers every page, since there are at most three. The pager therefore keeps
        // every fragment, so forwarded submit and result calls reach a fragment whose view still
        // exists.
        viewPager.setOffscreenPageLimit(3);

        getProjectConfig();
    }

    /**
     * Asks for the configuration of the user's main project. A failure, a missing result body or
     * an empty fee standard is ignored, and the link keeps its layout visibility.
     */
    private void getProjectConfig() {
        ProjectCodeRequest codeRequest = new ProjectCodeRequest(SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        doPost(ReportConfig.PROJECT_CONFIG_URL, codeRequest, false, ProjectConfigResult.class,
                new NewHttpListener<ProjectConfigResult>(ProjectConfigResult.class) {
                    @Override
                    public void onSucceed(ProjectConfigResult result) {
                        if (result.getResult() == null) {
                            return;
                        }

                        if (TextUtils.isEmpty(result.getResult().getFeeStandard())) {
                            return;
                        }

                        // Giving the link a listener here is what the page listener later detects
                        // through hasOnClickListeners.
                        tv_standard.setVisibility(View.VISIBLE);
                        tv_standard.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(ReportWarrantyActivity.this, PicShowActivity.class);
                                ArrayList<String> list = new ArrayList<>();
                                // The fee standard is read and split on every click, with
                                // semicolons separating entries; for example "a;b" becomes a
                                // two-entry list, "a" and "b", sent as picList.
                                String[] strs = result.getResult().getFeeStandard().split(";");
                                for (int j = 0; j < strs.length; j++) {
                                    list.add(strs[j]);
                                }
                                i.putExtra("picList", list);
                                startActivity(i);

                            }
                        });
                    }

                    @Override
                    public void onFailed(ProjectConfigResult result) {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the page now on screen, and only if it is a report or complaint
        // fragment.
        if (mFragments != null && mFragments.get(currentItem) != null) {
            if (mFragments.get(currentItem) instanceof ReportWarrantyFragment) {
                ((ReportWarrantyFragment) mFragments.get(currentItem)).onActivityResult(requestCode, resultCode, data);
            } else if (mFragments.get(currentItem) instanceof ComplainFragment) {
                ((ComplainFragment) mFragments.get(currentItem)).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        // Submission is delegated to the visible fragment's submitContent; this activity holds no
        // form data of its own.
        if (mFragments.get(currentItem) instanceof ReportWarrantyFragment) {
            ((ReportWarrantyFragment) mFragments.get(currentItem)).submitContent();
        } else if (mFragments.get(currentItem) instanceof ComplainFragment) {
            ((ComplainFragment) mFragments.get(currentItem)).submitContent();
        }
    }

    @Override
    public void onBackPressed() {
        // The slide-out animation is set after the default back handling, so it applies to the
        // closing transition.
        super.onBackPressed();

        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
