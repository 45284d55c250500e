/*
 * Lets the user rate a keeper for the month with a score, optional descriptive tags and free text,
 * then posts the rating to the server. Picking a score on the ScoreBar enables the submit button,
 * stores the score and, through initTags, swaps the tag set between a high-rating list and a
 * low-rating list. Each tag tap flips that tag's selected flag, which is kept in the TextView's
 * tag, and toCountTag rebuilds the comma-joined tags string from all the child views.
 * submitContent gathers the score, tags, text and house info, plus the keeper id and grid code
 * taken from the launching intent, and closes the screen on success.
 */
package com.pelreren.client3.monthlysurvey;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.util.AndroidBug5497Workaround;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.monthlysurvey.model.SurveyConfig;
import com.pelreren.client3.monthlysurvey.view.ScoreBar;
import com.pelreren.client3.myhousekeeper.model.MonthContentParamBean;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.MainEvent;
import com.pelreren.lib3.util.ToastUtil;
import com.pelreren.lib3.view.flowlayout.FlowLayout;
import com.pelreren.lib3.view.flowlayout.TagAdapter;
import com.pelreren.lib3.view.flowlayout.TagFlowLayout;
import com.pelreren.lib3.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 管家月评
 */
public class MonthlySurveyActivity extends BaseActivity {
    /**
     * Filled from the launching intent in initData and sent unchanged in submitContent; being
     * static, the value is shared by every instance of this activity.
     */
    private static String gkeeperId;
    private static String gridCode;

    @BindView(R.id.scorebar)
    ScoreBar scorebar;
    @BindView(R.id.fl_elevation)
    TagFlowLayout flElevation;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    /**
     * -1 matches neither mode 0 nor mode 1, so the first score pick always builds a tag list.
     */
    private int tagMode = -1;
    /**
     * score stays null until a score is picked; tags holds the selected tag texts joined by
     * commas, or an empty string when none are selected.
     */
    private String score, tags;

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; scaleHeight needs the bound ivBanner, so it runs last.
        setContentView(R.layout.activity_wy_monthly_survey);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        setTitle("管家月评");
        scaleHeight();
    }

    @Override
    public void initData() {
        // These keys must match the extras that MonthlySurveyDialogFragment puts when it starts
        // this screen; a missing extra leaves the field null.
        gkeeperId = getIntent().getStringExtra("gkeeperId");
        gridCode = getIntent().getStringExtra("gridCode");
        // Uses scorebar, so the views must already be bound by initView.
        initListener();
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        submitContent();
    }

    private void initListener() {
        scorebar.setOnSelectListener(new ScoreBar.onSelctListener() {
            @Override
            public void select(int position) {
                // Enables submission on the first score pick; later picks find the button already
                // enabled and skip this.
                if (!btnSubmit.isEnabled()) {
                    btnSubmit.setEnabled(true);
                }
                // Stored as a decimal string, so position 5 becomes "5".
                score = position + "";
                // Scores of 4 and up count as high: position 4 gives mode 0 and the positive tags,
                // while position 3 gives mode 1 and the negative ones.
                if (position > 3) {
                    //高评价
                    initTags(0);
                } else {
                    //低评价
                    initTags(1);
                }
            }
        });
    }

    private void scaleHeight() {
        ivBanner.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the resize happen only once; without this,
                // every later pre-draw pass would request another layout.
                ivBanner.getViewTreeObserver().removeOnPreDrawListener(this);
                // banner height follows a fixed ratio of its width
                int w = ivBanner.getWidth();
                // The cast requires the banner's parent to be a ConstraintLayout.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivBanner.getLayoutParams();
                // For example, a width of 1080 px gives 0.31764 × 1080 = 343.05, which is
                // truncated to 343 px.
                params.height = (int) (0.31764 * w);
                ivBanner.requestLayout();
                // Returning true lets the current frame draw, and the new height applies on the
                // following layout pass.
                return true;
            }
        });
    }

    private void initTags(int mode) {
        // Staying within the same band keeps the current tags and their selection; only a switch
        // between high and low rebuilds the list.
        if (mode == tagMode)
            return;
        tagMode = mode;
        List<String> list = new ArrayList<>();
        // The selection is cleared along with the old tag views, because the new adapter creates
        // fresh views.
        tags = "";
        if (mode == 0) {
            list.add("响应快");
            list.add("认真负责");
            list.add("积极主动");
            list.add("服务贴心");
            list.add("温和耐心");
            list.add("态度热情");
        } else {
            list.add("效率低");
            list.add("缺乏责任心");
            list.add("态度差");
            list.add("回复不及时");
            list.add("不专业");
            list.add("一般般");
        }
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flElevation.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tag's selected state lives in the TextView's tag as a Boolean, set to false
                // in getView; the cast fails for any view created without it.
                View tagView = ((TagView) view).getTagView();
                TextView textView = (TextView) tagView;
                boolean isSelect = (boolean) textView.getTag();
                isSelect = !isSelect;
                textView.setTag(isSelect);
                if (isSelect) {
                    textView.setTextColor(getResources().getColor(R.color.white));
                    textView.setBackgroundResource(R.drawable.bg_corner_tag_button_bluegradient);
                } else {
                    textView.setTextColor(0xff545a65);
                    textView.setBackgroundResource(R.drawable.bg_corner_tag_button_gray);
                }
                // Recomputed after every tap so that tags always mirrors the views.
                toCountTag();
                return false;
            }
        });
        flElevation.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(final FlowLayout parent, int position, String s) {
                TextView textView = (TextView) mInflater.inflate(R.layout.item_mine_flow_textview
                        , flElevation, false);
                textView.setText(s);
                // Every tag starts unselected; onTagClick and toCountTag both read this Boolean.
                textView.setTag(false);
                parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                return textView;
            }
        });
    }

    private void toCountTag() {
        tags = "";
        // Walks the child views rather than the list, so the joined string follows the layout
        // order of the tags.
        for (int i = 0; i < flElevation.getChildCount(); i++) {
            TagView itemView = (TagView) flElevation.getChildAt(i);
            TextView textView = (TextView) itemView.getTagView();
            boolean isSelect = (boolean) textView.getTag();
            if (isSelect)
                tags += textView.getText() + ",";
        }
        if (!TextUtils.isEmpty(tags)) {
            // Drops the trailing comma: selecting tags "A" and "B" yields "A,B," and then "A,B";
            // with nothing selected, tags stays "" and is left alone.
            tags = tags.substring(0, tags.length() - 1);
        }
    }

    private void submitContent() {
        MonthContentParamBean bean = new MonthContentParamBean();
        bean.setHouseCode(SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        bean.setHouseName(SelletorApplication.Instance().getUserInfo().getMainHouseName());
        bean.setGridCode(gridCode);
        bean.setGkeeperId(gkeeperId);
        bean.setTags(tags);//tags用","号隔开
        bean.setScore(score);
        bean.setContent(etContent.getText().toString());
        // Disabled while the request is in flight so a second tap cannot send a duplicate;
        // onFailed re-enables it for a retry.
        btnSubmit.setEnabled(false);
        doPost(SurveyConfig.POST_SAVE_CONTENT, bean, false, BaseResultModel.class, new NewHttpListener<BaseResultModel>(BaseResultModel.class) {
            @Override
            public void onSucceed(BaseResultModel modelResult) {
                //评价成功
                ToastUtil.showToastToCenter(MonthlySurveyActivity.this, "我们会认真对待您的每一个评价");
                // Broadcasts completion over EventBus so that other subscribers can react before
                // this screen closes.
                EventBus.getDefault().post(new MainEvent("monthlyEvaluationSuccess"));
                finish();
            }

            @Override
            public void onFailed(BaseResultModel modelResult) {
                btnSubmit.setEnabled(true);
            }
        });
    }
}
