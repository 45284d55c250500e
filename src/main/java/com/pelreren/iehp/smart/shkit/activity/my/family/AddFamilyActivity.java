/*
 * Creates a new family from a name, a detailed address and a region chosen in a bottom picker. On
 * start, initData fetches the region tree, caches it in precinctBean and flattens it into
 * addressBean, which the picker is built from. A picker selection shows the region text and
 * resolves precinctId by using the chosen positions as indices into the cached tree. Submitting
 * checks the three inputs, sends them to setFamilyInfo and, on success, broadcasts a refresh
 * message and closes.
 */
package com.pelreren.iehp.smart.shkit.activity.my.family;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.eventbus.MsgEventBean;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SelectCityDialogFragment;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shkit.view.picker.AddressBean;
import com.pelreren.iehp.smart.shlib.bean.AddFamilyResult;
import com.pelreren.iehp.smart.shlib.bean.PrecinctBean;
import com.pelreren.iehp.smart.shlib.callback.GetPrecinctListCallBack;
import com.pelreren.iehp.smart.shlib.callback.SetFamilyInfoCallBack;
import com.pelreren.iehp.smart.shlib.service.FamilyMangerService;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @ desc:新建家庭
 */
public class AddFamilyActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    //县级、地市级、省级
    @BindView(R2.id.tv_addr_city)
    TextView tvAddrCity;
    @BindView(R2.id.et_addr)
    EditText et_addr;
    @BindView(R2.id.et_family_name)
    EditText etFamilyName;
    /**
     * Region id sent on submit. It starts at 0 and changes only when a selection is resolved
     * against a loaded tree, so if the tree never loaded it stays 0 even when the region text is
     * filled.
     */
    private int precinctId;
    //地址选择字典
    private AddressBean addressBean = new AddressBean();
    //地址联动
    private PrecinctBean precinctBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_family;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.img_back);
        titlebar.setTitle("创建新家庭");
        titlebar.setRightText(getString(R.string.done));
        titlebar.setRightTextColor(getResources().getColor(R.color.teal));
        // Back closes the screen and the right-hand text acts as submit. Checks run in the order
        // name, detailed address, region; the first empty one shows its prompt and stops, so each
        // tap shows at most one toast.
        titlebar.setOnclick(id -> {
            if (id == R.id.img_back) {
                finish();
            } else if (id == R.id.tv_right_submit) {
                if (TextUtils.isEmpty(etFamilyName.getText().toString())) {
                    showToast("请输入家庭名称");
                    return;
                }
                if (TextUtils.isEmpty(et_addr.getText().toString())) {
                    showToast("请填写详细地址");
                    return;
                }
                if (TextUtils.isEmpty(tvAddrCity.getText().toString())) {
                    showToast("请填写所在地区");
                    return;
                }
                addFamily();
            }
        });

    }


    @Override
    public void initData() {
        // The region tree is requested as soon as the screen starts, because the picker is built
        // from addressBean, whose lists this class sets only after the request succeeds.
        getPrecinct();
    }

    /*根据选中的省、市、区位置取得区域ID*/
    private void getPrecinctId(int selectProvince, int selectCity, int selectCounty) {
        // Positions are applied level by level: province in the top list, city among that
        // province's children, county among that city's children. For example, (1, 0, 2) picks the
        // second province, its first city and that city's third county. With no tree or an empty
        // list nothing changes, and the previous precinctId is kept.
        if (precinctBean != null && precinctBean.getData() != null && precinctBean.getData().getList() != null) {
            if (precinctBean.getData().getList().size() > 0) {
                precinctId = precinctBean.getData()
                        .getList()
                        .get(selectProvince).getChildPrecincts()
                        .get(selectCity)
                        .getChildPrecincts()
                        .get(selectCounty)
                        .getPrecinctId();
            }
        }
    }

    private void getPrecinct() {
        // Each callback branch below dismisses this loading dialog.
        showLoadingDialog();
        FamilyMangerService.getInstance().getPrecinctList(new GetPrecinctListCallBack() {
            @Override
            public void onSuccess(PrecinctBean precinctBean) {
                dismissLoadingDialog();
                // Only a response with data and a list is cached and flattened; otherwise any
                // earlier tree and picker data are kept.
                if (precinctBean != null && precinctBean.getData() != null && precinctBean.getData().getList() != null) {
                    AddFamilyActivity.this.precinctBean = precinctBean;
                    initAddressData(precinctBean.getData());
                }
            }

            @Override
            public void onError(Context context, PrecinctBean mPrecinctBean) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, mPrecinctBean.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                // Codes 29 and 117 go to signOutView with the message, and 100 shows the
                // network-error text; any other code only closes the dialog.
                if (statusCode == 29 || statusCode == 117) {
                    signOutView(errorMsg);
                } else if (statusCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error_1));
                }
                dismissLoadingDialog();
            }
        });
    }


    @OnClick(R2.id.rl_addr)
    public void onViewClicked(View view) {
        // The soft keyboard opened by the text fields is closed before the region sheet opens from
        // the bottom.
        if (view.getId() == R.id.rl_addr) {
            //显示地址选择
            hideKeyboard();
            showAddressPickerPop();
        }
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow needs a window token, so it runs only while input is active and
        // a focused view with a token exists.
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void addFamily() {
        showLoadingDialog();
        // The second argument is always an empty string. precinctId is whatever the last resolved
        // selection set, and both text fields are read at tap time.
        FamilyMangerService.getInstance().setFamilyInfo(etFamilyName.getText().toString(), "", precinctId, et_addr.getText().toString(), new SetFamilyInfoCallBack() {
            @Override
            public void onSuccess(AddFamilyResult mAddFamilyResult) {
                // The analytics event is recorded on every success callback, even one whose result
                // has no data.
                MobclickAgent.onEvent(AddFamilyActivity.this, "wdhome_xjhome", "家庭_新建家庭");
                dismissLoadingDialog();
                // Only a result with data posts refreshFamily on the default EventBus and closes;
                // otherwise the screen stays open with its inputs intact.
                if (mAddFamilyResult != null && mAddFamilyResult.getData() != null) {
                    EventBus.getDefault().post(new MsgEventBean("refreshFamily"));
                    finish();
                }
            }

            @Override
            public void onError(Context context, AddFamilyResult mAddFamilyResult) {
                dismissLoadingDialog();
                ToastUtils.showToastLong(context, mAddFamilyResult.getMsg());
            }

            @Override
            public void onFailure(int statusCode, String errorMsg) {
                if (statusCode == 29 || statusCode == 117) {
                    signOutView(errorMsg);
                } else if (statusCode == 100) {
                    ToastUtils.showToastLong(context, getString(R.string.network_error_1));
                }
                dismissLoadingDialog();
            }
        });
    }

    private void showAddressPickerPop() {
        SelectCityDialogFragment fragment = SelectCityDialogFragment.newInstance(addressBean);
        fragment.setWindowAnimations(R.style.bottom_slide_dialog2_style);
        fragment.setGravity(Gravity.BOTTOM);
        // A new picker is built on each tap from the shared addressBean, 320 dp tall, converted to
        // pixels for the screen density.
        fragment.setHeightPixels(DisplayUtil.dip2px(AddFamilyActivity.this, 320));
        // The callback receives the display text and the three chosen positions; the text is shown
        // at once and the positions become precinctId through the cached tree.
        fragment.setClickListener((address, selectProvince, selectCity, selectCounty) -> {
            tvAddrCity.setText(address);
            getPrecinctId(selectProvince, selectCity, selectCounty);
        });
        fragment.show(getSupportFragmentManager(), fragment.getClass().getName());
    }

    /**
     * Flattens the three-level tree into three lists in traversal order. Each item holds its id,
     * name and parent id as strings, and provinces use parent "0". For example, province 11
     * holding city 1101 holding district 110101 yields (11, "0"), (1101, "11") and (110101,
     * "1101"), so each child points to its parent by id.
     */
    private void initAddressData(PrecinctBean.DataBean dataBean) {
        List<AddressBean.AddressItemBean> provinces = new ArrayList<>();
        List<AddressBean.AddressItemBean> citys = new ArrayList<>();
        List<AddressBean.AddressItemBean> districts = new ArrayList<>();

        for (PrecinctBean.DataBean.ListBean provinceBean : dataBean.getList()) {
            AddressBean.AddressItemBean mProvinceItemBean = new AddressBean.AddressItemBean();
            mProvinceItemBean.setI(String.valueOf(provinceBean.getPrecinctId()));
            mProvinceItemBean.setN(provinceBean.getPrecinctName());
            mProvinceItemBean.setP("0"); //省的父ID
            provinces.add(mProvinceItemBean);
            for (PrecinctBean.DataBean.ListBean.ChildPrecinctsBeanX cityBean : provinceBean.getChildPrecincts()) {
                AddressBean.AddressItemBean mCityItemBean = new AddressBean.AddressItemBean();
                mCityItemBean.setI(String.valueOf(cityBean.getPrecinctId()));
                mCityItemBean.setN(cityBean.getPrecinctName());
                mCityItemBean.setP(String.valueOf(provinceBean.getPrecinctId()));//市的父ID
                citys.add(mCityItemBean);

                for (PrecinctBean.DataBean.ListBean.ChildPrecinctsBeanX.ChildPrecinctsBean districtBean : cityBean.getChildPrecincts()) {
                    AddressBean.AddressItemBean mDistrictItemBean = new AddressBean.AddressItemBean();
                    mDistrictItemBean.setI(String.valueOf(districtBean.getPrecinctId()));
                    mDistrictItemBean.setN(districtBean.getPrecinctName());
                    mDistrictItemBean.setP(String.valueOf(cityBean.getPrecinctId()));//区的父ID

                    districts.add(mDistrictItemBean);
                }
            }
        }
        // The lists replace the picker data only after the whole tree has been walked.
        addressBean.setProvince(provinces);
        addressBean.setCity(citys);
        addressBean.setDistrict(districts);
    }


}
