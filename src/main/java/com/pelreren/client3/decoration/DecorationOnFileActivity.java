/*
 * Runs the decoration filing form, both for a new record and for editing one passed in as
 * detailInfo. initView binds views, reads detailInfo and sets up the agent and company sections;
 * initData fills applicant data and, when editing, the saved values. Pickers return through
 * onActivityResult: request codes 1 and 2 for the dates, 3 for the clearing mode, 5 to 8 for the
 * four company images and 9527 for the drawings grid. onNextClick validates with checkInput. When
 * a company does the work it first uploads the newly picked company images one after another
 * through upLoad, collecting URLs in picAddViewUrls, and then uploads the drawings. The drawings
 * upload completes in picAddListener, which calls setupData to post the whole form.
 */
package com.pelreren.client3.decoration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.picadd.PicAddView;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.decoration.mode.CreatDecortationResult;
import com.pelreren.client3.decoration.mode.DecorationCaseDetailResult;
import com.pelreren.client3.decoration.mode.DecorationConfig;
import com.pelreren.client3.decoration.mode.DecorationEvent;
import com.pelreren.client3.door.view.TriStateToggleButton;
import com.pelreren.lib3.config.SystemConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.model.UploadImgResult;
import com.pelreren.lib3.util.DateTimeUtil;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TimeUtil;
import com.pelreren.lib3.view.SelectDataActivity;
import com.pelreren.lib3.view.WheelSelectDateActivity;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;
import com.pelreren.lib3.view.picselect.SelectPicModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 装修备案界面
 */

public class DecorationOnFileActivity extends BaseActivity {
    /**
     * When on, an agent applies: the agent block and its tip are shown, the agent fields are
     * required and they are sent with isAgent "01".
     */
    private TriStateToggleButton tb_agent_tip_switch;
    /**
     * When off, a company does the decoration: the company block is shown, its fields and four
     * images are required and isSelfDecorated is sent as "00"; when on, "01" is sent.
     */
    private TriStateToggleButton tb_decoration_for_me_switch;
    private View include_decoration_itme_one;
    private View include_decoration_itme_tow;
    private RelativeLayout rl_images_card_positive;
    private RelativeLayout rl_images_card_negative;
    private RelativeLayout rl_images_license;
    private RelativeLayout rl_images_certificate;
    private RelativeLayout rl_decoration_start_time, rl_decoration_end_time;
    private TextView tv_house_name, tv_apply_name, tv_apply_phone;
    private TextView tv_decoration_start_time, tv_decoration_end_time;
    private TextView tv_decoration_mode, tv_decoration_img;
    private EditText et_agent_name, et_agent_phone, et_agent_id_card;
    private EditText tv_company_name, tv_legal_person_name, tv_company_phone;
    private EditText et_decoration_content;
    /**
     * picAddView is the multi-image grid for drawings; picOne to picFour each bind a single
     * ImageView, and their picker results return under request codes 5 to 8.
     */
    private PicAddView picAddView, picOne, picTow, picThree, picFour;
    /**
     * In edit mode this holds the stored company image URLs by slot: 0 and 1 the ID card sides, 2
     * the license, 3 the certificate, with "" for a missing one. It is the fallback for any slot
     * the user does not re-pick.
     */
    private ArrayList<String> mImgList;
    private TextView tv_button_take;
    //装修明细
    private DecorationCaseDetailResult.DecorationCase detailInfo;
    //上传图片
    private PicAddView.PicAddListener picAddListener = new PicAddView.PicAddListener() {
        @Override
        public void onUploadCompleted(UploadImgResult imgs) {
            // With a null result, setupData gets null; in edit mode that becomes "", and for a new
            // record it is sent as is.
            String str = imgs != null ? imgs.getUploadStr() : null;
            setupData(str);
            return;
        }

        @Override
        public void onUploadFail(BaseResultModel result) {
            // Closes the dialog opened in onNextClick, because a failed upload ends the submit
            // chain here.
            loadingDialog.closeDialog();
            showToast(result.getDesc(), result.getCode());

        }
    };
    //起止时间校验提示
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Both dates are needed before the range can be judged, so a half-filled pair leaves
            // the warning as it was.
            if (TextUtils.isEmpty(tv_decoration_start_time.getText()) || TextUtils.isEmpty(tv_decoration_end_time.getText())) {
                return;
            }
            // A true result from compareLengthTime hides the tv_time_date warning. checkInput
            // refuses to submit while that warning is visible, so this check also gates
            // submission.
            if (DateTimeUtil.compareLengthTime(tv_decoration_start_time.getText().toString(), tv_decoration_end_time.getText().toString())) {
                findViewById(R.id.tv_time_date).setVisibility(View.GONE);
            } else {
                findViewById(R.id.tv_time_date).setVisibility(View.VISIBLE);
            }

        }
    };
    /**
     * Final URL for each company image slot 0 to 3, taken from mImgList when the slot was not
     * re-picked and from the upload result otherwise; setupData reads all four keys.
     */
    Map<Integer, String> picAddViewUrls = new HashMap<Integer, String>();
    /**
     * Company image slots that hold a newly picked image, keyed by slot index 0 to 3, waiting to
     * be uploaded by upLoad.
     */
    Map<Integer, PicAddView> mindelPic = new HashMap<Integer, PicAddView>();

    /**
     * 保存临时变量
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtil.d("ReportAddActivity onSaveInstanceState");
        // The drawings list and the form values are stored here and read back in onCreate. Each
        // toggle is stored as true only when it is on.
        outState.putSerializable("picList", picAddView.getPicList());
        outState.putBoolean("swithOne", tb_agent_tip_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.on);
        outState.putBoolean("swithTow", tb_decoration_for_me_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.on);
        outState.putString("et_agent_name", et_agent_name.getText().toString());
        outState.putString("et_agent_phone", et_agent_phone.getText().toString());
        outState.putString("et_agent_id_card", et_agent_id_card.getText().toString());
        outState.putString("tv_decoration_end_time", tv_decoration_end_time.getText().toString());
        outState.putString("tv_decoration_start_time", tv_decoration_start_time.getText().toString());
        outState.putString("tv_decoration_mode", tv_decoration_mode.getText().toString());
        outState.putString("tv_decoration_start_time", tv_decoration_start_time.getText().toString());
        outState.putString("tv_company_name", tv_company_name.getText().toString());
        outState.putString("tv_legal_person_name", tv_legal_person_name.getText().toString());
        outState.putString("tv_company_phone", tv_company_phone.getText().toString());
        super.onSaveInstanceState(outState);
    }

    /**
     * Pass null to open a blank form; a non-null case switches the screen to edit mode, since
     * initView reads it back under the same "detailInfo" key.
     */
    public static void startActivity(Context context, DecorationCaseDetailResult.DecorationCase decorationCase) {
        Intent intent = new Intent(context, DecorationOnFileActivity.class);
        intent.putExtra("detailInfo", decorationCase);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInfo) {
        // The layout is set before super.onCreate, and the restore block below dereferences
        // picAddView, the toggles and the edit fields, so it depends on those being bound by then.
        setContentView(R.layout.activity_decoration_on_file);
        super.onCreate(savedInfo);
        if (savedInfo != null) {
            // A new record restores the grid as local picks with setData, while edit mode uses
            // setWebData, matching how initEditData loads server URLs.
            if (detailInfo == null) {
                picAddView.setData((ArrayList<SelectPicModel>) savedInfo.getSerializable("picList"));
            } else {
                picAddView.setWebData((ArrayList<SelectPicModel>) savedInfo.getSerializable("picList"));
            }
            tb_agent_tip_switch.setToggleStatus(savedInfo.getBoolean("swithOne"));
            tb_decoration_for_me_switch.setToggleStatus(savedInfo.getBoolean("swithTow"));
            // Agent values are restored only when the agent toggle comes back on, and then the
            // agent block is shown again.
            if (tb_agent_tip_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.on) {
                et_agent_name.setText(savedInfo.getString("et_agent_name"));
                et_agent_phone.setText(savedInfo.getString("et_agent_phone"));
                et_agent_id_card.setText(savedInfo.getString("et_agent_id_card"));
                include_decoration_itme_one.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tip_for_agent).setVisibility(View.VISIBLE);
            }
            // Company values are restored only when the company path is active. In edit mode
            // mImgList is rebuilt from detailInfo, here with stringToHttpImgsArrayList, and laid
            // out in the same four slots as in initToggleStatus.
            if (tb_decoration_for_me_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.off) {

                tv_company_name.setText(savedInfo.getString("tv_company_name"));
                tv_legal_person_name.setText(savedInfo.getString("tv_legal_person_name"));
                tv_company_phone.setText(savedInfo.getString("tv_company_phone"));
                if (detailInfo != null) {
                    mImgList = StringUtil.stringToHttpImgsArrayList(detailInfo.getIdCardImgUrl(), ",");
                    if (mImgList != null) {
                        padImgList(2);
                        mImgList.add(detailInfo.getLicenseImgUrl());
                        mImgList.add(detailInfo.getCertificationsImgUrl());
                        setImageView((ImageView) findViewById(R.id.iv_images_card_positive), mImgList.get(0));
                        setImageView((ImageView) findViewById(R.id.iv_images_card_negative), mImgList.get(1));
                        setImageView((ImageView) findViewById(R.id.iv_images_license), mImgList.get(2));
                        setImageView((ImageView) findViewById(R.id.iv_images_certificate), mImgList.get(3));
                    }
                }
                include_decoration_itme_tow.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tip_for_company).setVisibility(View.VISIBLE);

            }
            // The dates and mode are restored last; setting the dates fires textWatcher, so the
            // range warning matches the restored values.
            tv_decoration_start_time.setText(savedInfo.getString("tv_decoration_start_time"));
            tv_decoration_end_time.setText(savedInfo.getString("tv_decoration_end_time"));
            tv_decoration_mode.setText(savedInfo.getString("tv_decoration_mode"));
        }
    }


    @Override
    public void initView() {

        tb_agent_tip_switch = (TriStateToggleButton) findViewById(R.id.tb_agent_tip_switch);
        tb_decoration_for_me_switch = (TriStateToggleButton) findViewById(R.id.tb_decoration_for_me_switch);

        include_decoration_itme_one = findViewById(R.id.include_decoration_itme_one);
        include_decoration_itme_tow = findViewById(R.id.include_decoration_itme_tow);

        rl_images_card_positive = (RelativeLayout) findViewById(R.id.rl_images_card_positive);
        rl_images_card_negative = (RelativeLayout) findViewById(R.id.rl_images_card_negative);
        rl_images_license = (RelativeLayout) findViewById(R.id.rl_images_license);
        rl_images_certificate = (RelativeLayout) findViewById(R.id.rl_images_certificate);
        // Grid of drawing images; its picker results come back under request code 9527.
        picAddView = new PicAddView(this, (GridView) findViewById(R.id.gv_add_view));
        //开始时间点击事件
        rl_decoration_start_time = (RelativeLayout) findViewById(R.id.rl_decoration_start_time);
        rl_decoration_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 marks the start date, which onActivityResult writes into
                // tv_decoration_start_time.
                onChoseTimeClick(1);
            }
        });
        //结束时间点击事件
        rl_decoration_end_time = (RelativeLayout) findViewById(R.id.rl_decoration_end_time);
        rl_decoration_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 marks the end date.
                onChoseTimeClick(2);
            }
        });


        tv_decoration_start_time = (TextView) findViewById(R.id.tv_decoration_start_time);
        tv_decoration_end_time = (TextView) findViewById(R.id.tv_decoration_end_time);
        // Both date views share one watcher, so a change to either one rechecks the pair.
        tv_decoration_start_time.addTextChangedListener(textWatcher);
        tv_decoration_end_time.addTextChangedListener(textWatcher);

        tv_house_name = (TextView) findViewById(R.id.tv_house_name);
        tv_apply_name = (TextView) findViewById(R.id.tv_apply_name);
        tv_apply_phone = (TextView) findViewById(R.id.tv_apply_phone);

        tv_decoration_mode = (TextView) findViewById(R.id.tv_decoration_mode);
        tv_decoration_img = (TextView) findViewById(R.id.tv_decoration_img);
        tv_decoration_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationExamplesActivity.startActivity(DecorationOnFileActivity.this);
            }
        });
        et_agent_name = (EditText) findViewById(R.id.et_agent_name);
        et_agent_phone = (EditText) findViewById(R.id.et_agent_phone);
        et_agent_id_card = (EditText) findViewById(R.id.et_agent_id_card);

        tv_company_name = (EditText) findViewById(R.id.et_company_name);
        tv_legal_person_name = (EditText) findViewById(R.id.et_legal_person_name);
        tv_company_phone = (EditText) findViewById(R.id.et_company_phone);
        et_decoration_content = (EditText) findViewById(R.id.et_decoration_content);
        tv_button_take = (TextView) findViewById(R.id.tv_button_take);
        // detailInfo is read before initToggleStatus, because that method branches on it to choose
        // between new and edit setup.
        detailInfo = getIntent().getParcelableExtra("detailInfo");
        initToggleStatus();
        // Resizes the image frames bound above, so it must run after they are found.
        initCameraImageSize();
        InitImaesLister();
    }

    private void InitImaesLister() {
        picOne = new PicAddView(this, (ImageView) findViewById(R.id.iv_images_card_positive));
        rl_images_card_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each slot uses its own request code (5 to 8), which onActivityResult routes back
                // to the matching PicAddView. These codes must stay distinct from 1 to 3 and 9527.
                picOne.selectOneImage(5);
            }
        });
        picTow = new PicAddView(this, (ImageView) findViewById(R.id.iv_images_card_negative));
        rl_images_card_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picTow.selectOneImage(6);

            }
        });

        picThree = new PicAddView(this, (ImageView) findViewById(R.id.iv_images_license));
        rl_images_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picThree.selectOneImage(7);

            }
        });
        picFour = new PicAddView(this, (ImageView) findViewById(R.id.iv_images_certificate));
        rl_images_certificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picFour.selectOneImage(8);
            }
        });

    }

    @Override
    public void initData() {
        setTitle("装修备案");
        // The house label joins project, building and house names; setupData sends the same
        // concatenation as houseName.
        tv_house_name.setText(SelletorApplication.Instance().getUserInfo().getMainProjectName() + SelletorApplication.Instance().getUserInfo().getMainBuildingName() + SelletorApplication.Instance().getUserInfo().getMainHouseName());
        tv_apply_name.setText(SelletorApplication.Instance().getUserInfo().getUserName());
        tv_apply_phone.setText(SelletorApplication.Instance().getUserInfo().getMobile());
        // Both dates default to today; in edit mode initEditData, called below, overwrites them
        // with the stored dates.
        tv_decoration_start_time.setText(TimeUtil.getSimpleDate(TimeUtil.getDateTimeNow()));
        tv_decoration_end_time.setText(TimeUtil.getSimpleDate(TimeUtil.getDateTimeNow()));
        picAddView.setUploadListener(picAddListener);
        setRightButton();
        // Runs after the defaults above, so the stored house name, dates, mode and drawings
        // replace them.
        if (detailInfo != null) {
            initEditData();
        }
    }

    private void initEditData() {
        tv_house_name.setText(detailInfo.getHouseName());
        et_decoration_content.setText(detailInfo.getContent());
        tv_decoration_start_time.setText(TimeUtil.getSimpleDate(detailInfo.getBeginDate()));
        tv_decoration_end_time.setText(TimeUtil.getSimpleDate(detailInfo.getEndDate()));
        // Stored mode "01" shows the paid property-company option; any other value, null included,
        // shows self-clearing. setupData maps these labels back to "01" and "02".
        tv_decoration_mode.setText("01".equals(detailInfo.getGarbageRemovalMode()) ? "物业公司清理(收费)" : "自行清理");
        // Drawings are stored as one comma-separated string; each part becomes a SelectPicModel
        // that carries only a web URL. A null list leaves the grid empty.
        ArrayList<String> urlList = StringUtil.spitString(detailInfo.getDrawingsImgUrl(), ",");
        ArrayList<SelectPicModel> selectPicList = new ArrayList<>();
        if (urlList != null) {
            for (int i = 0; i < urlList.size(); i++) {
                SelectPicModel picModel = new SelectPicModel();
                picModel.setWebUrl(urlList.get(i));
                selectPicList.add(picModel);
            }
        }
        picAddView.setWebData(selectPicList);
    }

    /**
     * 设置右侧按钮
     */

    private void setRightButton() {

        ImageView rsl = (ImageView) findViewById(R.id.iv_right_btn);
        rsl.setVisibility(View.VISIBLE);
        rsl.setImageDrawable(getResources().getDrawable(R.drawable.decoration_icon_warning));

        rsl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationAgreementActivity.startActivity(DecorationOnFileActivity.this, "01", false);
            }
        });
    }

    /**
     * 单选按钮初始化 修改 新建
     */
    public void initToggleStatus() {

        // For a new record both toggles start off, meaning no agent and a company doing the work,
        // so the company block and its tip are shown.
        if (detailInfo == null) {
            tb_agent_tip_switch.setToggleStatus(false);
            tb_decoration_for_me_switch.setToggleStatus(false);
            include_decoration_itme_tow.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_tip_for_company).setVisibility(View.VISIBLE);
        } else {
            // The agent toggle is on only for "01". The self-decorated toggle is on for any value
            // other than "00", null included, so only "00" opens the company path.
            tb_agent_tip_switch.setToggleStatus("01".equals(detailInfo.getIsAgent()));
            tb_decoration_for_me_switch.setToggleStatus(!"00".equals(detailInfo.getIsSelfDecorated()));

            if ("01".equals(detailInfo.getIsAgent())) {
                et_agent_name.setText(detailInfo.getAgentName());
                et_agent_phone.setText(detailInfo.getAgentMobile());
                et_agent_id_card.setText(detailInfo.getIdentityNumber());
                include_decoration_itme_one.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tip_for_agent).setVisibility(View.VISIBLE);
            }
            // "00" means a company decorates, so its details and stored images are loaded into the
            // company block.
            if ("00".equals(detailInfo.getIsSelfDecorated())) {
                tv_company_name.setText(detailInfo.getDecorateCompany());
                tv_legal_person_name.setText(detailInfo.getDecoratePrincipal());
                tv_company_phone.setText(detailInfo.getPrincipalMobile());

                // Positions 0 and 1 come from splitting idCardImgUrl on commas. The license and
                // certificate land at 2 and 3 unless that string holds more than two URLs, since a
                // shorter split is padded to two. The later get(3) needs four entries.
                mImgList = StringUtil.spitString(detailInfo.getIdCardImgUrl(), ",");
                if (mImgList != null) {
                    padImgList(2);
                    mImgList.add(detailInfo.getLicenseImgUrl());
                    mImgList.add(detailInfo.getCertificationsImgUrl());
                    setImageView((ImageView) findViewById(R.id.iv_images_card_positive), mImgList.get(0));
                    setImageView((ImageView) findViewById(R.id.iv_images_card_negative), mImgList.get(1));
                    setImageView((ImageView) findViewById(R.id.iv_images_license), mImgList.get(2));
                    setImageView((ImageView) findViewById(R.id.iv_images_certificate), mImgList.get(3));
                }

                include_decoration_itme_tow.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_tip_for_company).setVisibility(View.VISIBLE);
            }
        }
        tb_agent_tip_switch.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean b, int tag) {
                // b true shows the agent block and its tip, and false hides them, in step with
                // checkInput requiring agent fields only when the toggle is on.
                if (b) {
                    include_decoration_itme_one.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_tip_for_agent).setVisibility(View.VISIBLE);

                } else {
                    include_decoration_itme_one.setVisibility(View.GONE);
                    findViewById(R.id.tv_tip_for_agent).setVisibility(View.GONE);
                }
            }
        });

        tb_decoration_for_me_switch.setOnToggleChanged(new TriStateToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(TriStateToggleButton.ToggleStatus toggleStatus, boolean b, int tag) {
                // The meaning is inverted here: b true means the owners decorate themselves, so
                // the company block is hidden.
                if (b) {
                    include_decoration_itme_tow.setVisibility(View.GONE);
                    findViewById(R.id.tv_tip_for_company).setVisibility(View.GONE);
                } else {
                    include_decoration_itme_tow.setVisibility(View.VISIBLE);
                    findViewById(R.id.tv_tip_for_company).setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 相机图片控制
     */

    public void initCameraImageSize() {
        // 动态设置 相机拍摄的图片长宽.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // Converts the screen width from pixels to dp, because setImageSize works in dp.
        int screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Two frames per row with 45 dp removed for spacing. For a 360 dp screen: width 157, card
        // height 157/1.6 = 98, license and certificate height 157/1.3 = 120.
        int width = (screenWidthDp - 45) / 2;
        double smallImageHeight = width;
        int height = (int) (smallImageHeight / 1.6);
        int imageHeight = (int) (smallImageHeight / 1.3);
        // A width of 0 leaves the ID card frames at their layout width and changes only their
        // height.
        setImageSize(0, height, rl_images_card_positive);
        setImageSize(0, height, rl_images_card_positive);
        setImageSize(0, height, rl_images_card_negative);

        setImageSize(width, imageHeight, rl_images_license);
        setImageSize(width, imageHeight, rl_images_certificate);
    }


    /**
     * 设置长宽 dp值
     */
    private void setImageSize(int width, int height, View view) {
        // A missing view or missing layout params leaves the view untouched.
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // Only positive sizes are applied, each converted from dp to pixels, so a 0 keeps that
        // side of the layout as it was.
        if (width > 0) {
            layoutParams.width = DensityUtil.dip2px(DecorationOnFileActivity.this, width);
        }
        if (height > 0) {
            layoutParams.height = DensityUtil.dip2px(DecorationOnFileActivity.this, height);
        }
        // setLayoutParams is called only when a side changed, which is what makes the change take
        // effect.
        if (width > 0 || height > 0) {
            view.setLayoutParams(layoutParams);
        }
    }


    /**
     * 进入时间选择的界面
     */
    public void onChoseTimeClick(int requestCode) {
        Intent intent = new Intent(this, WheelSelectDateActivity.class);
        intent.putExtra("title", "选择时间");
        // The date picker gets a title and a dateNumber of 365.
        intent.putExtra("dateNumber", 365);
        startActivityForResult(intent, requestCode);
    }

    //选中图片、时间、清理方式
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 9527 is the drawings grid's picker result, which the grid handles itself.
        if (requestCode == 9527) {
            picAddView.onActivityResult(requestCode, resultCode, data);
        }
        // Codes 5 to 8 first relabel the slot's upload text to "重新上传", then hand the result to
        // that slot's PicAddView, which deals with the result code.
        if (requestCode == 5) {
            ((TextView) findViewById(R.id.tv_upload_agent)).setText("重新上传");
            picOne.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 6) {
            ((TextView) findViewById(R.id.tv_upload_card)).setText("重新上传");
            picTow.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 7) {
            ((TextView) findViewById(R.id.tv_upload_award_card)).setText("重新上传");
            picThree.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 8) {
            ((TextView) findViewById(R.id.tv_upload_company)).setText("重新上传");
            picFour.onActivityResult(requestCode, resultCode, data);
        }

        // Image results were forwarded above, before this check; the date and mode results below
        // need the returned Intent.
        if (data == null) {
            return;
        }
        /*选择时间*/
        if (requestCode == 1) {
            // The date picker returns its value under "Date", while SelectDataActivity below uses
            // "Data".
            String StartTime = data.getStringExtra("Date");
            tv_decoration_start_time.setText(StartTime);
        } else if (requestCode == 2) {
            String EndTime = data.getStringExtra("Date");
            tv_decoration_end_time.setText(EndTime);
        } else if (requestCode == 3) {
            String ChoseData = data.getStringExtra("Data");
            tv_decoration_mode.setText(ChoseData);
        }
    }


    /**
     * 进入清理方式选择界面
     */
    public void onChoseEndMode(View view) {
        ArrayList<String> dataList = new ArrayList<>();
        if (dataList.size() > 0) {
            dataList.clear();
        }
        // setupData maps these labels by exact text, sending "02" for "自行清理" and "01" for anything
        // else, so the labels must stay in step.
        dataList.add("物业公司清理(收费)");
        dataList.add("自行清理");
        Intent intent = new Intent(this, SelectDataActivity.class);
        intent.putStringArrayListExtra("DataList", dataList);
        intent.putExtra("Title", "");
        // Request code 3 routes the chosen label into tv_decoration_mode.
        startActivityForResult(intent, 3);
    }


    //    空判断
    private boolean checkInput() {
        // The applicant fields come from the logged-in user's info or the edit record, so an empty
        // one means that data is missing.
        if (TextUtils.isEmpty(tv_house_name.getText()) || TextUtils.isEmpty(tv_apply_name.getText()) || TextUtils.isEmpty(tv_apply_phone.getText())) {
            showToast("申请人信息不能为空");
            return false;
        }
        if (tb_agent_tip_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.on && (TextUtils.isEmpty(et_agent_name.getText()) || TextUtils.isEmpty(et_agent_phone.getText()) || TextUtils.isEmpty(et_agent_id_card.getText()))) {
            showToast("代理人信息不能为空");
            return false;
        }
        LogUtil.e("");
        if (tb_decoration_for_me_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.off) {
            if (TextUtils.isEmpty(tv_company_name.getText()) || TextUtils.isEmpty(tv_legal_person_name.getText()) || TextUtils.isEmpty(tv_company_phone.getText())) {
                showToast("装修公司信息不能为空");
                return false;
            }
            // A new record needs a freshly picked image in all four company slots, since it has no
            // stored URLs to fall back on.
            if (detailInfo == null && (picOne.getImageOne() == null || picOne.getImageOne().size() <= 0 || picTow.getImageOne() == null || picTow.getImageOne().size() <= 0 || picThree.getImageOne() == null || picThree.getImageOne().size() <= 0 || picFour.getImageOne() == null || picFour.getImageOne().size() <= 0)) {
                showToast("装修公司信息不能为空");
                return false;
            } else {
                // Padding to four keeps get(0) to get(3) in bounds, and it also gives onUpLoadImge
                // a non-null list to read. A slot passes if it has a new pick or a stored URL. For
                // example, with only the license re-picked, slots 0, 1 and 3 need stored URLs. If
                // mImgList was null, every slot is "" and needs a new pick.
                padImgList(4);
                if ((picOne.getImageOne() == null || picOne.getImageOne().size() <= 0) && TextUtils.isEmpty(mImgList.get(0)) || (picTow.getImageOne() == null || picTow.getImageOne().size() <= 0) && TextUtils.isEmpty(mImgList.get(1)) || (picThree.getImageOne() == null || picThree.getImageOne().size() <= 0) && TextUtils.isEmpty(mImgList.get(2)) || (picFour.getImageOne() == null || picFour.getImageOne().size() <= 0) && TextUtils.isEmpty(mImgList.get(3))) {
                    showToast("装修公司信息不能为空");
                    return false;
                }
            }
        }

        // Drawings pass with either new local picks or existing web URLs from the edit record.
        if (picAddView.getImageList().size() <= 0 && TextUtils.isEmpty(picAddView.getWebUrl())) {
            showToast("装修图纸不能为空");
            return false;
        }

        if (TextUtils.isEmpty(et_decoration_content.getText())) {
            showToast("装修内容不能为空");
            return false;
        }

        // A visible tv_time_date warning means textWatcher judged the range invalid, so the form
        // is refused.
        if (TextUtils.isEmpty(tv_decoration_start_time.getText()) || TextUtils.isEmpty(tv_decoration_end_time.getText()) || findViewById(R.id.tv_time_date).getVisibility() != View.GONE) {
            showToast("装修起止不能为空");
            return false;
        }

        return true;
    }

    /**
     * 下一步按钮点击事件
     */
    public void onNextClick(View view) {

        if (!checkInput()) {
            return;
        }
        // The dialog is closed by an upload failure or by the HTTP callback in setupData.
        loadingDialog.showDialog();
        // On the company path the company images go first and the drawings upload is chained after
        // them; otherwise the drawings upload starts directly.
        if (tb_decoration_for_me_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.off) {
            List<PicAddView> regionList = new ArrayList<PicAddView>();
            regionList.add(picOne);
            regionList.add(picTow);
            regionList.add(picThree);
            regionList.add(picFour);
            onUpLoadImge(regionList);

        } else {
            picAddView.startUpload(SystemConfig.WORKORDER);
        }

    }

    /**
     * 批量上传
     */

    public void onUpLoadImge(List<PicAddView> numberList) {
        // Sorts each slot 0 to 3: a new pick goes into mindelPic for upload, otherwise the stored
        // mImgList URL goes straight into picAddViewUrls. The list index is the slot key that
        // setupData reads.
        if (numberList != null && numberList.size() >= 0) {
            for (int i = 0; i < numberList.size(); i++) {

                if (numberList.get(i).getImageOne() != null && numberList.get(i).getImageOne().size() > 0) {
                    mindelPic.put(i, numberList.get(i));
                } else {
                    picAddViewUrls.put(i, mImgList.get(i));
                }

            }
            // The callback fires once every queued slot is uploaded and then starts the drawings
            // upload, which ends in picAddListener.
            upLoad(mindelPic, 0, new OneUpLoadLister() {
                @Override
                public void oneUpLoadLister() {
                    picAddView.startUpload(SystemConfig.WORKORDER);
                }
            });
        }
    }

    /**
     * 上传图片递归
     */

    private void upLoad(final Map<Integer, PicAddView> linkNumberList, int number, final OneUpLoadLister oneUpLoadLister) {
        // Walks slot numbers upward from number, and the array lets the listener advance the
        // counter. A slot with a queued view is uploaded, and only its completion triggers the
        // next call, so uploads run one at a time; an empty slot is skipped at once. For example,
        // with {1, 3} queued: 0 is skipped, 1 uploads, 2 is skipped, 3 uploads, 4 is skipped, and
        // at 5 the callback fires. An empty map fires the callback immediately.
        final int[] index = {number};
        if (index[0] <= 4 && linkNumberList != null && linkNumberList.size() >= 1) {
            final int key = number;

            if (linkNumberList.get(key) != null) {
                linkNumberList.get(key).setUploadListener(new PicAddView.PicAddListener() {
                    @Override
                    public void onUploadCompleted(UploadImgResult imgs) {

                        // Stores the uploaded URL under its slot, replacing nothing else, before
                        // moving on to the next slot.
                        picAddViewUrls.put(key, imgs.getUploadStr());
                        upLoad(linkNumberList, ++index[0], oneUpLoadLister);
                    }

                    @Override
                    public void onUploadFail(BaseResultModel result) {
                        // A failure stops the chain, so neither the remaining slots nor the
                        // drawings are uploaded and nothing is submitted.
                        loadingDialog.closeDialog();
                        showToast(result.getDesc(), result.getCode());
                    }
                });
                // The listener is attached before the upload starts, so the completion reaches it.
                linkNumberList.get(key).startUpload("true", SystemConfig.WORKORDER);
            } else {
                upLoad(linkNumberList, ++index[0], oneUpLoadLister);
            }
        } else {
            oneUpLoadLister.oneUpLoadLister();
        }
    }

    public interface OneUpLoadLister {
        void oneUpLoadLister();
    }

    /**
     * Creates the list if needed and appends "" until it reaches size; it never shortens the list.
     * With size 2 and one URL, the result is [url, ""].
     */
    private void padImgList(int size) {
        if (mImgList == null) {
            mImgList = new ArrayList<>();
        }
        while (mImgList.size() < size) {
            mImgList.add("");
        }
    }

    //设置上传数据
    private void setupData(String imgsUrl) {
        // Without user info the form cannot be filled, so nothing is sent.
        if (SelletorApplication.Instance().getUserInfo() == null) {
            return;
        }
        Map<String, String> mParamsMap = new HashMap<>();
        mParamsMap.put("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        mParamsMap.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        mParamsMap.put("houseName", SelletorApplication.Instance().getUserInfo().getMainProjectName() + SelletorApplication.Instance().getUserInfo().getMainBuildingName() + SelletorApplication.Instance().getUserInfo().getMainHouseName());
        mParamsMap.put("userName", SelletorApplication.Instance().getUserInfo().getUserName());
        mParamsMap.put("mobile", SelletorApplication.Instance().getUserInfo().getMobile());

        if (tb_agent_tip_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.on) {
            mParamsMap.put("isAgent", "01");
            mParamsMap.put("agentName", et_agent_name.getText().toString());
            mParamsMap.put("agentMobile", et_agent_phone.getText().toString());
            mParamsMap.put("identityNumber", et_agent_id_card.getText().toString());
        } else {
            mParamsMap.put("isAgent", "00");
        }
        mParamsMap.put("beginDate", tv_decoration_start_time.getText().toString());
        mParamsMap.put("endDate", tv_decoration_end_time.getText().toString());

        if (tb_decoration_for_me_switch.getToggleStatus() == TriStateToggleButton.ToggleStatus.off) {
            mParamsMap.put("isSelfDecorated", "00");
            mParamsMap.put("decorateCompany", tv_company_name.getText().toString());
            mParamsMap.put("decoratePrincipal", tv_legal_person_name.getText().toString());
            mParamsMap.put("principalMobile", tv_company_phone.getText().toString());
            // The two ID card URLs are joined with a comma, the same form that initToggleStatus
            // splits apart when editing.
            mParamsMap.put("idCardImgUrl", picAddViewUrls.get(0) + "," + picAddViewUrls.get(1));
            mParamsMap.put("licenseImgUrl", picAddViewUrls.get(2));
            mParamsMap.put("certificationsImgUrl", picAddViewUrls.get(3));
        } else {
            mParamsMap.put("isSelfDecorated", "01");
        }
        // Edit mode sends the existing drawing URLs followed by the new uploads, with operate "02"
        // plus the record id and creation time. A new record sends only the uploads, with operate
        // "01" and an empty id.
        if (detailInfo != null) {
            imgsUrl = imgsUrl == null ? "" : imgsUrl;
            mParamsMap.put("drawingsImgUrl", picAddView.getWebUrl() + imgsUrl);
            mParamsMap.put("operate", "02");
            mParamsMap.put("decorateId", detailInfo.getDecorateId());
            mParamsMap.put("createTime", detailInfo.getCreateTime());
        } else {
            mParamsMap.put("drawingsImgUrl", imgsUrl);
            mParamsMap.put("operate", "01");
            mParamsMap.put("decorateId", "");
        }

        mParamsMap.put("content", et_decoration_content.getText().toString());
        if ("自行清理".equals(tv_decoration_mode.getText().toString())) {
            mParamsMap.put("garbageRemovalMode", "02");
        } else {
            mParamsMap.put("garbageRemovalMode", "01");
        }
        HttpClient.post(DecorationConfig.GET_DECORATION_URL, mParamsMap, new SimpleHttpListener<CreatDecortationResult>() {
            @Override
            public void onSucceed(CreatDecortationResult httpResultBase) {
                loadingDialog.closeDialog();
                // 10000 is treated as success: subscribers get a DecorationEvent("finish"), the
                // completion screen opens with the result, and this screen closes. Any other code
                // shows the server message.
                if (httpResultBase.getCode() == 10000) {
                    EventBus.getDefault().post(new DecorationEvent("finish"));
                    DecorationCompleteActivity.startActivity(DecorationOnFileActivity.this, "01", httpResultBase.getResult());
                    finish();
                } else {
                    showToast(httpResultBase.getDesc(), httpResultBase.getCode());
                }
            }

            @Override
            public void onFailed(CreatDecortationResult httpResultBase) {
                loadingDialog.closeDialog();
                showToast(httpResultBase.getDesc(), httpResultBase.getCode());
            }
        });
    }


    private void setImageView(ImageView imageView, String imgUrl) {
        // An empty URL leaves the ImageView unchanged; otherwise the URL goes through
        // checkUrlProfix before loading.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        ImageLoader.with(this).url(StringUtil.checkUrlProfix(imgUrl)).scale(2).dontAnimate().into(imageView);
    }
}
