/*
 * Shows the outcome of a report or complaint submission and offers the next steps. initData reads
 * three values from the launching intent: the result flag, the record id and the complaint flag.
 * It fills the texts and buttons for success or failure, then plays the matching animation. The
 * click handler then uses the same id and flag to open the right detail screen, return to the main
 * screen, or close so the user can try again.
 */
package com.pelreren.client3.report;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.complain.ComplainDetailActivity;

public class ReportResultActivity extends BaseActivity {

    @BindView(R.id.lv_result)
    LottieAnimationView lvResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.ll_btn)
    ConstraintLayout llBtn;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;
    private String id;
    private boolean iscomplain=false;//投诉结果页面 true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_report_result);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        // A missing result extra defaults to 0, so the screen shows the failure state unless the
        // caller passes a nonzero value; any nonzero value, such as 1, counts as success.
        int result = getIntent().getIntExtra("result", 0);
        // The same id is later sent as complaintId or as id, depending on iscomplain.
        id = getIntent().getStringExtra("reportId");
        iscomplain = getIntent().getBooleanExtra("iscomplain",false);
        if (result == 0) {
            //fail
            tvResult.setText("提交失败");
            setTitle("提交失败");
            tvTip.setText("提交失败了，请检查是否是网络原因");
            llBtn.setVisibility(View.GONE);
            tvResubmit.setVisibility(View.VISIBLE);
        } else {
            tvResult.setText("提交成功");
            setTitle("提交成功");
            tvTip.setText("我们将尽快为您服务，想家社区感谢您的使用");
            llBtn.setVisibility(View.VISIBLE);
            tvResubmit.setVisibility(View.GONE);
        }

        setLottie(result);


    }

    /**
     * Loads the animation file synchronously on the calling thread. Cancelling and resetting
     * progress to 0 first makes the new composition start from its first frame, even if one was
     * already playing.
     */
    private void setLottie(int result) {
        LottieComposition lottieComposition = LottieComposition.Factory.fromFileSync(this, result ==0?"animation_resultpage_fail.json":"animation_resultpage_success.json");
        lvResult.cancelAnimation();
        lvResult.setProgress(0);
        lvResult.setComposition(lottieComposition);
        lvResult.playAnimation();
        lvResult.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.tv_finish, R.id.tv_detail, R.id.tv_resubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                SelletorApplication.Instance().returnMainActivity();
                break;
            case R.id.tv_detail:
                if(iscomplain){
                    Intent i = new Intent(this, ComplainDetailActivity.class);
                    i.putExtra("complaintId", id);
                    startActivity(i);
                }else {
                    // For a report, this screen and the earlier report-flow screens are handed to
                    // finishActivity by name before the detail screen starts; the complaint branch
                    // leaves them open.
                    Intent i = new Intent(this, ReportOrderDetailActivity2.class);
                    i.putExtra("id", id);

                    SelletorApplication.Instance().finishActivity("ReportResultActivity");
                    SelletorApplication.Instance().finishActivity("AllServiceActivity");
                    SelletorApplication.Instance().finishActivity("ReportWarrantyActivity");
                    SelletorApplication.Instance().finishActivity("ReportAddActivity");

                    startActivity(i);
                }

                break;
            case R.id.tv_resubmit:

                // Resubmitting only closes this screen, returning to the previous screen in the
                // task.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the normal back handling, only the warranty and add screens are handed to
        // finishActivity; unlike the detail path, this leaves AllServiceActivity alone.
        super.onBackPressed();
        SelletorApplication.Instance().finishActivity("ReportWarrantyActivity");
        SelletorApplication.Instance().finishActivity("ReportAddActivity");

    }
}
