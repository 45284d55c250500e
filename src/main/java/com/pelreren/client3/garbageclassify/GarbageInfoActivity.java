/*
 * Shows the detail of one item: it reads a result bean passed as the serializable "pushInfo" extra
 * and shows its name, its type name in brackets and its requirement text. The type text is
 * coloured by the item's rubbish type code.
 */
package com.pelreren.client3.garbageclassify;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.garbageclassify.model.ColorSelectUtil;
import com.pelreren.client3.garbageclassify.model.GarbageRelativeGoodsResult;

public class GarbageInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_require)
    TextView tvRequire;

    @Override
    public void initView() {
        setContentView(R.layout.activity_garbage_info);
        ButterKnife.bind(this);
        //设置中间标题
        setTitle(getResources().getString(R.string.f_garbage_classify));
        ivBack.setBackgroundResource(R.drawable.icon_white_back);
    }

    @Override
    public void initData() {
        // The intent must carry this bean under "pushInfo"; it is cast without a check.
        GarbageRelativeGoodsResult.ResultBean.ResultsBean pushInfo = (GarbageRelativeGoodsResult.ResultBean.ResultsBean) getIntent().getSerializableExtra("pushInfo");
        tvName.setText(pushInfo.getRubbishName());
        tvType.setText("【"+pushInfo.getRubbishTypeName()+"】");
        tvRequire.setText(pushInfo.getPushDesc());

        //根据垃圾类型设置字体颜色
        tvType.setTextColor(ColorSelectUtil.getTextColor(pushInfo.getRubbishType()));
    }
}
