/*
 * Lists the not-yet-invoiced charges for the user's main house and lets the user select some
 * before going on to the invoice details screen. initView binds the views and adds a title-bar
 * button that opens the invoicing notes in a web page. initData posts the house code to the
 * not-open endpoint, and setData picks one of three layouts from the returned status. The adapter
 * is given the check-all box and the total text view, and the InvoicesInfo it builds drives
 * nextOnClick. When the details screen returns result code 100 for request code 1, this screen
 * passes 100 back to its own caller and closes.
 */
package com.pelreren.client3.property.invoices;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.property.adapter.InvoicesAdapter;
import com.pelreren.client3.property.model.PropertyConfig;
import com.pelreren.client3.property.model.invoices.InvoicesInfo;
import com.pelreren.client3.property.model.invoices.InvoicesListBean;
import com.pelreren.client3.property.model.invoices.InvoicesListResult;
import com.pelreren.client3.user.base.CommonWebViewActivity;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title: InvoicesListActivity
 * @Description: 开发票列表
 */
public class InvoicesListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in initView through the matching _ViewBinding class, which is why
     * these fields are package-visible rather than private.
     */
    @BindView(R.id.xl_list)
    XListView xl_list;

    @BindView(R.id.ll_content_list)
    LinearLayout ll_content_list;

    @BindView(R.id.rl_tip)
    RelativeLayout rl_tip;

    @BindView(R.id.im_delete)
    ImageView im_delete;

    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;

    @BindView(R.id.tv_total_meony)
    TextView  tv_total_meony;

    @BindView(R.id.no_messag_layout)
    View  no_messag_layout;

    /**
     * Not bound by ButterKnife; showRightBoutton looks it up by id.
     */
    TextView right_btn;

    private InvoicesAdapter mAdapter;

    /**
     * Replaced by each successful response, which can make it null; nextOnClick reads its title.
     */
    private InvoicesListBean mListBean = new InvoicesListBean();

    /**
     * The list given to the adapter when the adapter is first created.
     */
    private List<InvoicesListBean.DataBean> mDatas = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_open_invoices_list);
        // Must come after setContentView, because binding searches the window's decor view for
        // each id; without it every @BindView field stays null.
        ButterKnife.bind(this);
        setTitle("开发票");
        // Pull-to-refresh and load-more are both off, so the list is loaded once, in initData.
        xl_list.setPullLoadEnable(false);
        xl_list.setPullRefreshEnable(false);
        im_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the tip banner hides it only for the life of this activity instance.
                rl_tip.setVisibility(View.GONE);
            }
        });
        showRightBoutton();
    }

    public void showRightBoutton() {
        right_btn = (TextView) findViewById(R.id.title_right_btn);
        right_btn.setText("开票须知");
        right_btn.setVisibility(View.VISIBLE);
        right_btn.setTextColor(getResources().getColor(R.color.red));
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClick();
            }
        });
    }

    public void onRightClick() {
        Intent intent = new Intent();
        // The notes page URL and its title go to the shared web view screen as intent extras.
        intent.putExtra("url", PropertyConfig.ELECTRONIC_INVOICES_GET);
        intent.putExtra("title", "开票须知");
        intent.setClass(InvoicesListActivity.this, CommonWebViewActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {
        // This dialog is closed in setData on success or in onFailed.
        loadingDialog.showDialog();
        Map<String, Object> param = new HashMap<String, Object>();
        // The request is keyed only by the signed-in user's main house code.
        param.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post("ghome/invoice/getNotOpen.do", param, new SimpleHttpListener<InvoicesListResult>() {
            @Override
            public void onSucceed(InvoicesListResult result) {
                setData(result);
            }

            @Override
            public void onFailed(InvoicesListResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 设置初始值
     *
     * @param result
     */
    private void setData(InvoicesListResult result) {
        loadingDialog.dismiss();
        xl_list.stopRefresh();
        xl_list.stopLoadMore();
        // Code 10000 is handled as success; any other code only shows the server's description.
        if (result.getCode() == 10000) {
            mListBean = result.getResult();
            // Status 0 shows the no-data view, -1 shows the second empty view, and 1 shows the
            // list; a null bean or any other status leaves the views as they were.
            if (mListBean != null && mListBean.getStatus() == 0) {
                showStadeThereIntView();
            } else if (mListBean != null && mListBean.getStatus() == -1) {
                 showStadeTwoIntView();
            } else if (mListBean != null && mListBean.getStatus() == 1){
                showStadeOneIntView();
                mDatas = mListBean.getData();
                // The adapter is created once and given the check-all box and the total TextView,
                // so it can update selection and the total itself; later loads only notify it.
                if (mAdapter == null) {
                    mAdapter = new InvoicesAdapter(this, mDatas,cb_check_all,tv_total_meony);
                    xl_list.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                // Recomputes the displayed total after every load of list data.
                mAdapter.displayTotalMoney();
            }
        } else {
            showToast(result.getDesc());
        }
    }

    /**
     * 显示第一种状态
     */
    public void showStadeOneIntView() {
        ll_content_list.setVisibility(View.VISIBLE);
        no_messag_layout.setVisibility(View.GONE);
    }

    /**
     * 显示第二种状态
     */
    public void showStadeTwoIntView() {
        ll_content_list.setVisibility(View.GONE);
        no_messag_layout.setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.no_head)).setText(getString(R.string.head_view_text));
        ((TextView)findViewById(R.id.no_view_des)).setText(getString(R.string.no_invoices_property_text));
    }

    /**
     * 显示第三种状态
     */
    public void showStadeThereIntView() {
        ll_content_list.setVisibility(View.GONE);
        no_messag_layout.setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.no_head)).setText(getString(R.string.no_view_text));
        ((TextView)findViewById(R.id.no_view_des)).setText(getString(R.string.property_des_text));
    }

    /**
     * 下一步点击事件
     *
     * @param view
     */
    public void nextOnClick(View view) {

        // Needs an adapter and a selected total above zero; for example, with no item checked the
        // total is 0 and the user is asked to choose a charge.
        if (mAdapter != null && mAdapter.getInvoicesInfo().getTotalMoney()>0) {
            Intent intent = new Intent();
            intent.setClass(InvoicesListActivity.this, InvoidcesDetailAcitvity.class);
            InvoicesInfo info = mAdapter.getInvoicesInfo();
            if (info != null && mListBean != null) {
                // Copies the invoice title from the list response into the selection before it is
                // sent as a Serializable extra.
                info.setTitle(mListBean.getTitle());
            }
            intent.putExtra("InvoicesInfo", info);
            // Request code 1 is the one onActivityResult checks.
            startActivityForResult(intent,1);
        } else {
            showToast("请选择开票科目");
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The details screen sets 100 after an invoice is opened successfully; relaying it and
        // finishing takes the user past this list as well.
        if (requestCode == 1 && resultCode == 100) {
            setResult(100);
            finish();
        }
    }
}
