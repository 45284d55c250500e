/*
 * Lets the user pick a brand, or for device type 1 a service provider or IPTV brand, for the
 * infrared device carried in the incoming InfraredInfoBean, then passes the choice on to
 * AddControlActivity. initView reads the bean from the intent and wires up the title bar, the
 * alphabetic full list with its side letter bar, and a search box that filters the same kkBrands
 * list into a second list view. initData must run after initView because it reads that bean; it
 * fetches entries through KKService and flattens the grouped reply into kkBrands. Both list
 * listeners write the chosen entry's spCity flag and id onto the one shared bean before starting
 * the next screen.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import com.pelreren.iehp.smart.shkit.R;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.adapter.BrandListAdapter;
import com.pelreren.iehp.smart.shkit.adapter.ResultListAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.CharacterParser;
import com.pelreren.iehp.smart.shkit.util.PinyinUtils;
import com.pelreren.iehp.smart.shkit.util.ToastUtils;
import com.pelreren.iehp.smart.shkit.view.SideLetterBar;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean;
import com.pelreren.iehp.smart.shlib.bean.KkBrandsBean;
import com.pelreren.iehp.smart.shlib.bean.KkSTBBean;
import com.pelreren.iehp.smart.shlib.callback.GetBrandListCallBack;
import com.pelreren.iehp.smart.shlib.callback.GetSpListCallBack;
import com.pelreren.iehp.smart.shlib.service.KKService;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends BaseActivity {
    @BindView(2836)
    EditText etSearch;
    @BindView(3187)
    ListView listviewSearchResult;
    @BindView(3831)
    TitleBar titlebar;
    @BindView(3186)
    ListView listviewAllBrand;
    @BindView(4017)
    TextView tvLetterOverlay;
    @BindView(3698)
    SideLetterBar sideLetterBar;
    @BindView(2808)
    LinearLayout emptyView;

    @BindView(3665)
    LinearLayout searchLayout;
    private ResultListAdapter mResultAdapter;
    private BrandListAdapter brandListAdapter;
    private CharacterParser characterParser;
    /**
     * Flat list of rows shared by reference with brandListAdapter and searched by the text
     * watcher; the network callbacks append to it, and each row carries its group's letter in
     * pyCh.
     */
    private List<KkBrandsBean.DataBean.DataListBean> kkBrands = new ArrayList<>();
    /**
     * Received from the caller, changed here (type, name, spCity, brandId) and handed to both
     * InfraredStudyActivity and AddControlActivity.
     */
    private InfraredInfoBean infraredInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initView() {
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setTitle(getString(R.string.select_brand));
        // The right-hand title text opens InfraredStudyActivity with the bean as it stands at tap
        // time.
        titlebar.setRightText("红外学习");
        titlebar.setOnclick(new TitleBar.OnClick() {
            @Override
            public void onClick(int id) {
                if (id == R.id.iv_back) {
                    finish();
                } else if (id == R.id.tv_right) {
                    Intent intent = new Intent(BrandActivity.this, InfraredStudyActivity.class);
                    intent.putExtra("infraredInfoBean", infraredInfoBean);
                    startActivity(intent);

                }
            }
        });

        // The caller must supply this extra: if it is missing, the bean is null and the STBoxEnter
        // branch, the click listeners and initData all dereference it.
        infraredInfoBean = (InfraredInfoBean) getIntent().getSerializableExtra("infraredInfoBean");
        // The type is forced to 2 here, before initData chooses a fetch, so an entry with
        // STBoxEnter always loads through getBrandListByDeviceType and never through getSpList.
        if (getIntent().getBooleanExtra("STBoxEnter", false)) {
            infraredInfoBean.setKkDeviceType(2);
            infraredInfoBean.setDeviceName("电视");
        }



        characterParser = CharacterParser.getInstance();
        brandListAdapter = new BrandListAdapter(this, kkBrands);
        brandListAdapter.setOnBrandClickListener(new BrandListAdapter.OnBrandClickListener() {
            @Override
            public void onBrandClick(KkBrandsBean.DataBean.DataListBean data) {

                // Copies the row's flag onto the bean. Only rows built from getSpList's SP groups
                // have it set to true, and for those rows getBrandId holds the SP id.
                if (data.isSpCity()) {
                    infraredInfoBean.setSpCity(true);
                } else {
                    infraredInfoBean.setSpCity(false);
                }
                // The same bean object is reused on every click, so each tap overwrites the brand
                // id and flag left by an earlier one.
                infraredInfoBean.setBrandId(data.getBrandId());
                AddControlActivity.start(BrandActivity.this, infraredInfoBean);
            }
        });

        listviewAllBrand.setAdapter(brandListAdapter);
        sideLetterBar.setOverlay(tvLetterOverlay);
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                //该字母首次出现的位置
                int position = brandListAdapter.getLetterPosition(letter);


                // The position comes from the indexes that SetLetterIndexes builds after each
                // load, so the jump matches the rows currently in kkBrands.
                listviewAllBrand.setSelection(position);

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                String key = s.toString();
                // An empty box hides both the search results and the no-match view.
                if (TextUtils.isEmpty(key)) {
                    emptyView.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);
                } else {
                    listviewSearchResult.setVisibility(View.VISIBLE);
                    // Matching always runs over the full kkBrands list, never over the previous
                    // results, so deleting characters widens the match again.
                    List<KkBrandsBean.DataBean.DataListBean> resultSourceDataList = PinyinUtils.searchBrand(kkBrands, key);

                    if (resultSourceDataList != null && resultSourceDataList.size() > 0) {
                        emptyView.setVisibility(View.GONE);
                        // The result list stays visible even when nothing matches; in that case
                        // only emptyView is shown, and the adapter keeps its previous data.
                        mResultAdapter.changeData(resultSourceDataList);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }


            }
        });
        // Starts with no data and is filled only through changeData. It is first used in
        // afterTextChanged, which runs on user input after initView has finished.
        mResultAdapter = new ResultListAdapter(this, null);
        mResultAdapter.setOnBrandClickListener(new BrandListAdapter.OnBrandClickListener() {
            @Override
            public void onBrandClick(KkBrandsBean.DataBean.DataListBean data) {

                // Same handling as the full-list listener, so picking a row from the search
                // results has the same effect as picking it from the full list.
                if (((KkBrandsBean.DataBean.DataListBean) data).isSpCity()) {
                    infraredInfoBean.setSpCity(true);
                } else {
                    infraredInfoBean.setSpCity(false);
                }
                infraredInfoBean.setBrandId(data.getBrandId());
                AddControlActivity.start(BrandActivity.this, infraredInfoBean);
            }
        });
        listviewSearchResult.setAdapter(mResultAdapter);




    }

    @Override
    public void initData() {
        // Type 1 loads IPTV brands and service providers; every other type, including the forced
        // type 2, loads brands for that device type.
        if (infraredInfoBean.getKkDeviceType() == 1) {
            getSpList();
        } else {
            getBrandListByDeviceType();
        }

    }

    /**
     * 设备类型
     */
    private void getBrandListByDeviceType() {

        showLoadingDialog();
        // The lookup key is the parent device SN when one is set, otherwise the device's own SN.
        KKService.getInstance().getBrandListByDeviceType(TextUtils.isEmpty(infraredInfoBean.getParentDeviceSn()) ? infraredInfoBean.getDeviceSn() : infraredInfoBean.getParentDeviceSn(), infraredInfoBean.getKkDeviceType(), infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), new GetBrandListCallBack(){
            @Override
            public void onSuccess(KkBrandsBean result) {
                dismissLoadingDialog();

                // Flattening example: groups [{pyCh "A", [x, y]}, {pyCh "B", [z]}] append x and y
                // tagged "A", then z tagged "B", all with spCity false and in server order.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    searchLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < result.getData().size(); i++) {

                        for (int j = 0; j < result.getData().get(i).getDataList().size(); j++) {
                            KkBrandsBean.DataBean.DataListBean dataListBean = new KkBrandsBean.DataBean.DataListBean();
                            dataListBean.setPyCh(result.getData().get(i).getPyCh());
                            dataListBean.setSpCity(false);
                            dataListBean.setBrandId(result.getData().get(i).getDataList().get(j).getBrandId());
                            dataListBean.setName(result.getData().get(i).getDataList().get(j).getName());
                            kkBrands.add(dataListBean);
                        }

                    }
                    // Letter indexes are rebuilt before the list is notified, so side-bar jumps
                    // use positions for the new rows.
                    brandListAdapter.SetLetterIndexes();
                    brandListAdapter.notifyDataSetChanged();
                } else {
                    listviewAllBrand.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);
                    // An empty or null reply hides both lists and shows the base empty state
                    // without a retry action.
                    setEmpty(true, 12, null);
                }
            }

            @Override
            public void onError(Context context, KkBrandsBean result) {
                dismissLoadingDialog();
                searchLayout.setVisibility(View.GONE);
                // Retry starts the fetch again, then clears the empty state while the new request
                // is pending.
                setEmpty(true, 0, new BaseActivity.OnEmptyClickListener() {
                    @Override
                    public void onRetryClick() {
                        getBrandListByDeviceType();
                        setEmpty(false, 0, null);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 29 and 117 both sign the user out with the server message, and 100 shows a
                // timeout toast. Every code then dismisses the dialog and hides search, but no
                // empty view is shown.
                if(code == 29){
                    signOutView(msg);
                }else  if(code == 117){
                    signOutView(msg);
                }else  if(code == 100){
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
                searchLayout.setVisibility(View.GONE);
            }
        });
    }

    private void getSpList() {
        showLoadingDialog();
        KKService.getInstance().getSpList(infraredInfoBean.getAgreementId(), infraredInfoBean.getManufacturerId(), new GetSpListCallBack() {
            @Override
            public void onSuccess(KkSTBBean result) {
                dismissLoadingDialog();

                // The rows are shown if either list has entries. Both sizes are read, so the check
                // needs both lists to be non-null.
                if (result != null && result.getData() != null &&( result.getData().getIptvBrandDataList().size() > 0 || result.getData().getSpDataList().size() > 0)) {
                    searchLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < result.getData().getIptvBrandDataList().size(); i++) {
                        KkBrandsBean.DataBean.DataListBean dataListBean = new KkBrandsBean.DataBean.DataListBean();
                        // All IPTV rows go under the "#" letter with spCity false and come before
                        // every SP row in kkBrands.
                        dataListBean.setPyCh("#");
                        dataListBean.setSpCity(false);
                        dataListBean.setBrandId(result.getData().getIptvBrandDataList().get(i).getBrandId());
                        dataListBean.setName(result.getData().getIptvBrandDataList().get(i).getName());
                        kkBrands.add(dataListBean);
                    }


                    for (int i = 0; i < result.getData().getSpDataList().size(); i++) {

                        for (int j = 0; j < result.getData().getSpDataList().get(i).getDataList().size(); j++) {
                            KkBrandsBean.DataBean.DataListBean dataListBean = new KkBrandsBean.DataBean.DataListBean();
                            dataListBean.setPyCh(result.getData().getSpDataList().get(i).getPyCh());
                            // SP rows are flagged true and store the SP id in brandId, which is
                            // how the click listeners tell the next screen which kind of id it
                            // received.
                            dataListBean.setSpCity(true);
                            dataListBean.setBrandId(result.getData().getSpDataList().get(i).getDataList().get(j).getSpId());
                            dataListBean.setName(result.getData().getSpDataList().get(i).getDataList().get(j).getName());
                            kkBrands.add(dataListBean);
                        }

                    }
                    brandListAdapter.SetLetterIndexes();
                    brandListAdapter.notifyDataSetChanged();
                } else {
                    listviewAllBrand.setVisibility(View.GONE);
                    listviewSearchResult.setVisibility(View.GONE);
                    setEmpty(true, 12, null);
                }
            }

            @Override
            public void onError(Context context, KkSTBBean result) {
                dismissLoadingDialog();
                searchLayout.setVisibility(View.GONE);
                setEmpty(true, 0, new BaseActivity.OnEmptyClickListener() {
                    @Override
                    public void onRetryClick() {
                        getSpList();
                        setEmpty(false, 0, null);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                if(code == 29){
                    signOutView(msg);
                }else  if(code == 117){
                    signOutView(msg);
                }else  if(code == 100){
                    ToastUtils.showToastLong(context, getString(R.string.gsh_request_timeout));
                }
                dismissLoadingDialog();
                searchLayout.setVisibility(View.GONE);
            }
        });
    }


}
