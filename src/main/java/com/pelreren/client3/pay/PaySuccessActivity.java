/*
 * Shows the result screen after a payment or top-up: it plays a success animation, then, depending
 * on the type extra, shows a bill-detail link and asks the server for prize info on the order.
 * start() passes the order id and type as extras, which initData reads back. The id is reused both
 * as the prize request's order number and as the orderNo extra for the bill-detail screen. For
 * types "01" and "02", the prize response decides whether a lottery image appears. Tapping that
 * image jumps to the returned prize link and closes this screen.
 */
package com.pelreren.client3.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.pelreren.base.BaseCoroutineActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.model.PrizeRequest;
import com.pelreren.client3.pay.model.PrizeResult;
import com.pelreren.client3.payfees.HistoryBillDetailActivity;
import com.pelreren.client3.payfees.PayfeesHomeActivity;
import com.pelreren.client3.service.model.ServiceJumpBean;
import com.pelreren.client3.service.strategy.ServiceContext;
import com.pelreren.lib3.http.NewHttpListener;
import com.pelreren.lib3.util.LogUtil;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.UniformScaleUtil;
import com.pelreren.lib3.view.imageloader.loader.ImageLoader;

public class PaySuccessActivity extends BaseCoroutineActivity {

    @BindView(R.id.lvResult) LottieAnimationView lvResult;
    @BindView(R.id.tvResult) TextView tvResult;
    @BindView(R.id.tvDetail) TextView tvDetail;
    private String houseCode;
    /**
     * Holds the order id from the resultId extra, shared by the prize request and the bill-detail
     * link.
     */
    private String id;
    /**
     * Looked up in initData before toLoadPrize runs, because the response callback writes to it.
     */
    private ImageView iv_lotter_image;
    private String type;

    /**
     * initData reads both extras back under these same key strings, so the keys here and there
     * must stay in sync.
     */
    public static void start(Context context, String resultId ,String type) {
        Intent starter = new Intent(context, PaySuccessActivity.class);
        starter.putExtra("resultId", resultId);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pay_success);
        // tvDetail, tvResult and lvResult stay null until this binding runs against the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override public void initData() {
        setTitle("付款成功");
        id = getIntent().getStringExtra("resultId");
        type = getIntent().getStringExtra("type");
        // Only type "01" gets a bill-detail link; any other type, including a missing extra
        // (null), hides it.
        if (TextUtils.equals("01",type)){
            tvDetail.setVisibility(View.VISIBLE);
            PayfeesHomeActivity.checkPayPrize(this);
        }else {
            tvDetail.setVisibility(View.GONE);
        }
        // Type "02" swaps in a recharge-success message; other types keep whatever text the layout
        // gives tvResult.
        if (TextUtils.equals("02",type)){
            tvResult.setText("充值成功");
        }
        setLottie();
        iv_lotter_image = findViewById(R.id.iv_lotter_image);

        // The image is sized and the prize lookup runs only for types "01" and "02"; for other
        // types the image is never filled.
        if (TextUtils.equals("01",type) || TextUtils.equals("02",type)) {
            ViewGroup.LayoutParams layoutParams = iv_lotter_image.getLayoutParams();
            layoutParams.height = UniformScaleUtil.getScaleHeight(PaySuccessActivity.this, 345, 100, 15);
            toLoadPrize();
        }


    }

    private void toLoadPrize() {
        PrizeRequest request = new PrizeRequest();
        request.setOrderNo(id);
        request.setServiceType(type);
        request.setHouseCode(SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        request.setProjectCode(SelletorApplication.Instance().getUserInfo().getMainProjectCode());
        // The onFailed callback is empty, so on error the image keeps whatever visibility the
        // layout set.
        doPost("app/ghome/prize/getPrizeUrl.do", request, false, PrizeResult.class, new NewHttpListener<PrizeResult>(PrizeResult.class) {
            @Override public void onFailed(PrizeResult data) {
            }

            @Override public void onSucceed(PrizeResult result) {
                // Only the value "01" shows the image; any other value hides it, although the
                // image is still loaded below.
                if (result.getResult().getIsPrize().equals("01")){
                    iv_lotter_image.setVisibility(View.VISIBLE);
                }else {
                    iv_lotter_image.setVisibility(View.GONE);
                }
                ImageLoader.with(PaySuccessActivity.this)
                        .url(StringUtil.checkUrlProfix(result.getResult().getImageUrl()))
                        .placeholder(R.drawable.empty_drawable)
                        .error(R.drawable.empty_drawable)
                        .dontAnimate()
                        .into(iv_lotter_image);
                // The listener reads the prize link from this same response when the image is
                // tapped.
                iv_lotter_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LogUtil.e("张三的链接:"+result.getResult().getPrizeUrl());
                        new ServiceContext().jump(new ServiceJumpBean(PaySuccessActivity.this, "", result.getResult().getPrizeUrl(),"","",""));
                        // Closes this screen after handing off, so Back does not return here.
                        finish();
                    }
                });
            }
        });

    }

    private void setLottie() {
        // Loads the animation synchronously on the calling thread, by its asset file name.
        LottieComposition composition = LottieComposition.Factory.fromFileSync(this, "animation_resultpage_success.json");
        // Cancelling and rewinding to 0 before swapping in the composition makes playback start
        // from the first frame, even if an animation was already running.
        lvResult.cancelAnimation();
        lvResult.setProgress(0);
        lvResult.setComposition(composition);
        lvResult.playAnimation();
        lvResult.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tvDetail) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetail:
                // Passes the same id used for the prize request as the order number; this link is
                // visible only for type "01".
                Intent intent = new Intent(this, HistoryBillDetailActivity.class);
                intent.putExtra("orderNo", id);
                startActivity(intent);
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets result code 100 for the activity that launched this one.
        setResult(100);
    }
}
