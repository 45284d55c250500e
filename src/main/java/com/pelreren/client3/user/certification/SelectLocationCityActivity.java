/*
 * Lets the user pick a community in one of three ways: from a paged list for a city chosen in
 * SelectCityActivity, from a keyword search reached by sliding the header into a search bar, or by
 * scanning a QR code whose text is looked up on the search endpoint. Picking a community posts it
 * as the user's main project, writes it into the application's user info and sends it to history,
 * and a successful save calls the application's closeStartMain. Both lists page in steps of 20,
 * using the counters nearbyId and searchId, and onLoadMore chooses between them by which list is
 * visible. The isStop flag is set in onPause and cleared in onResume, and nearby loads are skipped
 * while it is set. onSearchClick stores the offsets x and y so that back() can replay its
 * animations in reverse.
 */
package com.pelreren.client3.user.certification;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.scan.MyQrCodeScanActivity;
import com.pelreren.client3.user.model.CommunityAdapter;
import com.pelreren.client3.user.model.CommunityModel;
import com.pelreren.client3.user.model.GetNearbyCommunityResult;
import com.pelreren.client3.user.model.SerarchCommunityResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.model.BaseResultModel;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.KeyboardUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.view.pullrefresh.XListView;
import com.king.zxing.CameraScan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 定位城市
 */
public class SelectLocationCityActivity extends BaseActivity implements PermissionUtils.PermissionCallback, XListView.IXListViewListener {

    /**
     * Shown only when the first search page comes back empty. setNearbyDataVisibility(VISIBLE)
     * hides it again.
     */
    private View emptyView;
    private TextView tv_search_word, tv_nearby_tips;
    private XListView lv_nearby_data, lv_search_data;

    private EditText et_search;

    /**
     * Next page number to ask for in the nearby list. It starts at 1, goes back to 1 when a city
     * is chosen, and rises by one only after a full page of 20 arrives.
     */
    private int nearbyId = 1;
    /**
     * Next page number for the keyword search. Every edit of the search box sets it back to 1.
     */
    private int searchId = 1;

    /**
     * Lists that back the two adapters. Each is created with its adapter on the first page that
     * arrives, and later pages are appended to it. On a reset the list is cleared in place, so the
     * adapter keeps the same list object.
     */
    private List<CommunityModel> list, list_serarch;
    private CommunityAdapter adapter, searchAdapter;


    /**
     * These are the two views that onSearchClick and back() animate: the main layout and the
     * search button.
     */
    private View rl_main, tv_search;

    /**
     * Set in onSearchClick: x is how far the search button slides left, and y is the tapped view's
     * top. back() reuses both, so a back() call before any onSearchClick moves the views by 0.
     */
    private float x, y;

    /**
     * Becomes true when the search-bar animation ends and false when back() finishes. The back key
     * reads it to decide between leaving search mode and finishing the activity.
     */
    private boolean isSearchArea = false;

    /**
     * City name returned by SelectCityActivity under "CityName" and sent as cityCode. It is null
     * until a city has been chosen.
     */
    private String locationaddr;

    /**
     * Latest text of the search box. It is used as the query and to drop answers for older
     * keywords.
     */
    private String lastKeyword = "";

    private int intentFlag = 0;

    /**
     * Pull to refresh is turned off on both lists in initNeedViews, so nothing is done here.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * A message with what 1 loads the nearby page at the current nearbyId.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1)
                getNearbyCommunity(nearbyId);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout must be set before the views are looked up, and the views must exist before
     * initListener attaches listeners to them.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_searchcommunity);
        initNeedViews();
        initListener();
    }

    private void initListener() {
        lv_nearby_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter index is the position minus one, so tapping the row at position
                    // 1 selects adapter item 0. The same shift is used for the search list.
                    adapter.setSelectIndex(position - 1);
                    CommunityModel obj = adapter.getSelectObj();
                    onListItemClick(obj);
            }
        });
        lv_search_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    searchAdapter.setSelectIndex(position - 1);
                    CommunityModel obj = searchAdapter.getSelectObj();
                    onListItemClick(obj);
            }
        });
        // Every edit of the search box starts the search again from page 1.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box switches back to the nearby list without sending a request. Any
                // other text clears the old results and asks for page 1, so each keystroke sends
                // one request.
                lastKeyword = et_search.getText().toString();
                if (et_search.getText().toString().length() < 1) {
                    setNearbyDataVisibility(View.VISIBLE);
                } else {
                    searchId = 1;
                    if (list_serarch != null) {
                        list_serarch.clear();
                        searchAdapter.notifyDataSetChanged();
                    }
                    searchCommunityByKeyword(searchId);
                }
            }
        });
    }


    private void initNeedViews() {
        setRightButtonGone();
        ((TextView) findViewById(R.id.sharing_right_title)).setText(R.string.searchcommunity_title);
        tv_nearby_tips = findViewById(R.id.tv_nearby_tips);

        TextView tv = (TextView) findViewById(R.id.sharing_right_text);
        Drawable drawable = getResources().getDrawable(R.mipmap.sao_icon);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the scan icon is
        // given a 20dp square in pixels.
        drawable.setBounds(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics()));
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        // applyDimension turns 4sp into pixels, and setTextSize(float) reads that number as sp. On
        // a screen with a scaled density of 3 this gives 12, which is then shown as 12sp.
        tv.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 4, getResources().getDisplayMetrics()));
        tv.setText(R.string.str_scan_code_application);
        tv.setTextColor(getResources().getColor(R.color.green_color));
        tv.setVisibility(View.VISIBLE);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scanning starts only after the camera permission request in onRightClick has
                // been granted.
                onRightClick();
            }
        });
        emptyView = findViewById(R.id.empty_view);
        tv_search_word = (TextView) findViewById(R.id.tv_search_word);
        et_search = (EditText) findViewById(R.id.et_search);
        rl_main = findViewById(R.id.rl_main);
        tv_search = findViewById(R.id.tv_search);
        lv_nearby_data = (XListView) findViewById(R.id.lv_nearby_data);
        // Both lists report to this activity, and onLoadMore tells them apart by which one is
        // visible.
        lv_nearby_data.setXListViewListener(this);
        lv_nearby_data.setPullRefreshEnable(false);
        lv_search_data = (XListView) findViewById(R.id.lv_search_data);
        lv_search_data.setXListViewListener(this);
        lv_search_data.setPullRefreshEnable(false);
    }

    /**
     * 关键字查询
     */
    public void searchCommunityByKeyword(int pageId) {
        // Load-more is switched on before every request. initSearchCommunityResult switches it off
        // when a short page arrives.
        lv_search_data.setPullLoadEnable(true);
        // The keyword is captured when the request is sent, so onSucceed can compare it with the
        // text in the box at reply time.
        final String keyword = lastKeyword;
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyWord", keyword);
        // A page size of 20 matches the full-page check in initSearchCommunityResult.
        params.put("pageSize", 20);
        params.put("pageNo", pageId);
        params.put("userType", "01");
        HttpClient.post(UserConfig.SEARCH_COMMUNITY_URL, params, new SimpleHttpListener<SerarchCommunityResult>() {
            @Override
            public void onSucceed(SerarchCommunityResult result) {
                // An answer for a keyword typed over since is dropped, so only the current
                // keyword's pages are listed.
                if (!keyword.equals(lastKeyword)) {
                    return;
                }
                initSearchResult(result);
            }

            @Override
            public void onFailed(SerarchCommunityResult result) {
                // On failure the loading dialog is closed and the server's description and code
                // are shown.
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * 处理搜索的结果
     */
    private void initSearchResult(SerarchCommunityResult result) {
        // An empty or null first page shows the empty view with the keyword. An empty later page
        // goes on to the list, which ends its loading and keeps the communities already listed.
        if ((result.getResult() == null || result.getResult().size() == 0) && searchId == 1) {
            emptyView.setVisibility(View.VISIBLE);
            // The empty view repeats the keyword that found nothing.
            tv_search_word.setText(lastKeyword);
        } else {
            emptyView.setVisibility(View.GONE);
            initSearchCommunityResult(result);
        }
    }

    /**
     * 小区选择
     *
     * @param item
     */
    private void onListItemClick(CommunityModel item) {
        // The user info in SelletorApplication, the history post and the keyboard are all handled
        // straight away, without waiting for the save reply. Only initSaveUserDetailResult, after
        // a successful save, leaves the screen. The item must not be null.
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectCode", item.getCode());
        params.put("projectName", item.getShortName());
        HttpClient.post(UserConfig.SAVE_USER_DETAIL_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
                initSaveUserDetailResult(result);
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
        // The chosen community becomes both the main project and the browsed community, and the
        // main check status is set to an empty string.
        SelletorApplication.Instance().getUserInfo().setMainProjectCode(item.getCode());
        SelletorApplication.Instance().getUserInfo().setMainProjectName(item.getShortName());
        SelletorApplication.Instance().getUserInfo().setBrowsed(true);
        SelletorApplication.Instance().getUserInfo().setMainCheckStatus("");
        SelletorApplication.Instance().getUserInfo().setBrowsedCommunityCode(item.getCode());
        SelletorApplication.Instance().getUserInfo().setBrowsedCommunityName(item.getShortName());
        setCacheHistory(item.getCode(), item.getShortName());
        hideSoftKeyboard();
    }

    /**
     * 把选中的小区加入历史记录
     *
     * @param code
     * @param name
     */
    private void setCacheHistory(String code, String name) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("communityCode", code);
        params.put("communityName", name);
        // A successful history reply is ignored. A failed one only closes the dialog and shows a
        // toast.
        HttpClient.post(UserConfig.GET_ADD_HISTORY_URL, params, new SimpleHttpListener<BaseResultModel>() {
            @Override
            public void onSucceed(BaseResultModel result) {
            }

            @Override
            public void onFailed(BaseResultModel result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }


    /**
     * 点击搜索
     *
     * @param view
     */
    public void onSearchClick(View view) {
        // The animation runs in two steps. First the search button slides left by x over 200 ms,
        // then the main layout slides up by y over 500 ms. Subtracting 5dp leaves the button that
        // far from the left edge.
        y = view.getY();
        x = tv_search.getX() - DeviceUtils.dip2px(this, 5);
        TranslateAnimation transationAnimation = new TranslateAnimation(0, -x, 0, 0);
        transationAnimation.setDuration(200);
        // Fill-after holds the button at its slid position, because its layout position never
        // changes.
        transationAnimation.setFillAfter(true);
        transationAnimation.setInterpolator(new OvershootInterpolator());
        transationAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The cover becomes clickable, and onCoverClick leads to back().
                findViewById(R.id.view_cover).setVisibility(View.VISIBLE);
                TranslateAnimation transationAnimation = new TranslateAnimation(0, 0, 0, -y);
                transationAnimation.setInterpolator(new OvershootInterpolator());
                transationAnimation.setDuration(500);
                transationAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the text fires afterTextChanged with an empty string, which
                        // shows the nearby list.
                        et_search.setText("");
                        findViewById(R.id.rl_header_search).setVisibility(View.GONE);
                        findViewById(R.id.rl_search_input).setVisibility(View.VISIBLE);
                        findViewById(R.id.rl_scancode_view).setVisibility(View.VISIBLE);
                        findViewById(R.id.cancel_tv).setVisibility(View.VISIBLE);
                        isSearchArea = true;
                        // The upward slide has no fill-after. So resetMainView clears it and sets
                        // topMargin to -y, keeping the layout where the animation left it.
                        resetMainView((int) -y);
                        et_search.requestFocus();
                        KeyboardUtil.showInputMethod(SelectLocationCityActivity.this, getCurrentFocus());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rl_main.startAnimation(transationAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tv_search.startAnimation(transationAnimation);
    }

    /**
     * Clears any animation on rl_main and sets its top margin to top, in pixels: -y in search mode
     * and 0 after back().
     */
    private void resetMainView(int top) {
        rl_main.clearAnimation();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_main.getLayoutParams();
        params.topMargin = top;
    }

    /**
     * 根据城市拿小区
     */
    private void getNearbyCommunity(int pageId) {
        // No request is sent while the screen is paused.
        if (isStop)
            return;
        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("cityCode", locationaddr);
        mParams.put("pageSize", 20);
        // The page number goes out as a string here, while the keyword search sends it as an int.
        mParams.put("pageNo", pageId + "");
        mParams.put("userType", "01");
        HttpClient.post(UserConfig.GET_PROJERT_BY_CITY_URL, mParams, new SimpleHttpListener<GetNearbyCommunityResult>() {
            @Override
            public void onSucceed(GetNearbyCommunityResult result) {
                initGetNearbyCommunityResult(result);
            }

            @Override
            public void onFailed(GetNearbyCommunityResult result) {
                loadingDialog.closeDialog();
                // stopLoadMore ends the list's loading state so another load can start.
                lv_nearby_data.stopLoadMore();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    /**
     * A code of 10000 counts as success. The first page creates the adapter, and later pages are
     * appended to it. A page of 20 moves nearbyId on, for example from 1 to 2. A page of 7 gives 7
     * % 20 = 7, which switches load-more off. An empty page gives 0 % 20 = 0, which leaves
     * load-more on with nearbyId unchanged, so the same page is asked for again.
     */
    private void initGetNearbyCommunityResult(GetNearbyCommunityResult result) {
        loadingDialog.closeDialog();
        lv_nearby_data.stopLoadMore();
        if (result.getCode() == 10000) {
            // A null result leaves the list, the page counter and load-more exactly as they were.
            if (result.getResult() == null)
                return;
            if (adapter == null) {
                list = new ArrayList<>();
                list.addAll(result.getResult());
                adapter = new CommunityAdapter(SelectLocationCityActivity.this, list);
                lv_nearby_data.setAdapter(adapter);
            } else {
                list.addAll(result.getResult());
                adapter.notifyDataSetChanged();
            }
            if (result.getResult().size() == 20) {
                nearbyId += 1;
            } else {
                lv_nearby_data.setPullLoadEnable(result.getResult().size() % 20 == 0);
            }
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Hides the nearby list first and then pages the search list in the same way as the nearby
     * list, with searchId as the counter. On success the search list is made visible.
     */
    private void initSearchCommunityResult(SerarchCommunityResult result) {
        setNearbyDataVisibility(View.GONE);
        lv_search_data.stopLoadMore();
        if (result.getCode() == 10000) {
            if (result.getResult() == null)
                return;
            if (searchAdapter == null) {
                list_serarch = new ArrayList<>();
                list_serarch.addAll(result.getResult());
                searchAdapter = new CommunityAdapter(SelectLocationCityActivity.this, list_serarch);
                lv_search_data.setAdapter(searchAdapter);
            } else {
                list_serarch.addAll(result.getResult());
                searchAdapter.notifyDataSetChanged();
            }
            if (result.getResult().size() == 20) {
                searchId += 1;
            } else {
                lv_search_data.setPullLoadEnable(result.getResult().size() % 20 == 0);
            }
            lv_search_data.setVisibility(View.VISIBLE);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * 处理扫码结果拿到的小区信息
     *
     * @param result
     */
    private void initScanningResult(SerarchCommunityResult result) {
        // A successful lookup picks the first community returned and goes through the same
        // selection path as a tapped row. An empty or null result shows a data error instead.
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            if (result.getResult() == null || result.getResult().size() <= 0) {
                showToast(getString(R.string.data_error));
            } else {
              onListItemClick(result.getResult().get(0));
            }
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * A code of 10000 hands over to the application's closeStartMain. Any other code shows only
     * the description.
     */
    private void initSaveUserDetailResult(BaseResultModel result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            SelletorApplication.Instance().closeStartMain(SelectLocationCityActivity.this);
        } else {
            showToast(result.getDesc());
        }
    }



    /**
     * Making the nearby views visible also hides the search list and the empty view. GONE hides
     * only the nearby views.
     */
    private void setNearbyDataVisibility(int visibility) {
        lv_nearby_data.setVisibility(visibility);
        tv_nearby_tips.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            emptyView.setVisibility(View.GONE);
            lv_search_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {
        // Which list is visible decides which query and page counter the next page comes from.
        if (lv_search_data.getVisibility() == View.VISIBLE) {
            searchCommunityByKeyword(searchId);
        } else {
            getNearbyCommunity(nearbyId);
        }
    }

    @Override
    public void initData() {
    }


    // 右标题栏点击事件：申请相机权限后扫码
    public void onRightClick() {
        // Request code 10003 is matched in onPermissionGranted, which opens the scanner with
        // request code 1.
        PermissionUtils.with(this)
                .addRequestCode(10003)
                .permissions(Manifest.permission.CAMERA)
                .rationale("没有使用相机权限")
                .request();
    }


    /**
     * 退出搜索状态，恢复附近小区列表
     */
    public void back() {
        // Reverses onSearchClick. The fill-afters are cleared first, then the main layout slides
        // down by y over 500 ms. After that the rows are swapped and the button slides from -x
        // back to 0 over 200 ms. Finally the nearby list is shown and the keyboard is hidden.
        tv_search.clearAnimation();
        rl_main.clearAnimation();

        findViewById(R.id.view_cover).setVisibility(View.GONE);
        TranslateAnimation transationAnimation = new TranslateAnimation(0, 0, 0, y);
        transationAnimation.setDuration(500);
        transationAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                findViewById(R.id.cancel_tv).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(R.id.rl_scancode_view).setVisibility(View.GONE);
                findViewById(R.id.rl_search_input).setVisibility(View.GONE);
                findViewById(R.id.rl_header_search).setVisibility(View.VISIBLE);
                TranslateAnimation transationAnimation = new TranslateAnimation(-x, 0, 0, 0);
                transationAnimation.setDuration(200);
                transationAnimation.setFillAfter(true);
                transationAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setNearbyDataVisibility(View.VISIBLE);
                        KeyboardUtil.HideKeyboard(SelectLocationCityActivity.this);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tv_search.startAnimation(transationAnimation);
                // Search mode and the margin are reset when the main slide ends, while the button
                // animation is still running.
                isSearchArea = false;
                resetMainView(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_main.startAnimation(transationAnimation);
    }

    /**
     * 点击取消
     *
     * @param view
     */
    public void onCancelClick(View view) {
        back();
    }

    /**
     * 点击大阴影
     *
     * @param view
     */
    public void onCoverClick(View view) {
        back();
    }


    private void init() {
    }


    /**
     * 验证小区有效性
     */
    private void checkCode(String code) {
        // The scanned text is sent as "code" to the search endpoint for page 1, and the reply goes
        // to initScanningResult.
        loadingDialog.showDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("pageSize", 20);
        params.put("pageNo", 1);
        HttpClient.post(UserConfig.SEARCH_COMMUNITY_URL, params, new SimpleHttpListener<SerarchCommunityResult>() {
            @Override
            public void onSucceed(SerarchCommunityResult result) {
                initScanningResult(result);
            }

            @Override
            public void onFailed(SerarchCommunityResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the scanner. Request code 99 comes from SelectCityActivity,
        // which must also return result code 99.
        if (requestCode == 1 && data != null) {
            String result = CameraScan.parseScanResult(data);
            checkCode(result);
        } else if(requestCode == 99 && resultCode == 99 && data != null){
            loadingDialog.showDialog();
            //获取城市名
            locationaddr = data.getStringExtra("CityName");
            // Drops the previous city's communities and paging state before page 1 of the new city
            // is loaded.
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            nearbyId = 1;
            lv_nearby_data.setPullLoadEnable(true);
            // onActivityResult runs before onResume, so isStop is still true from onPause.
            // Clearing it here lets getNearbyCommunity send its request.
            isStop = false;
            tv_nearby_tips.setText("当前城市：" + locationaddr);
            getNearbyCommunity(1);
            // The chosen city name is cached through SelletorApplication.
            SelletorApplication.cacheChoseCityName(locationaddr);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves search mode if it is active and otherwise finishes. The key is consumed in
        // both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSearchArea) {
                back();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> permissions) {
        // Request code 10002 calls init. Request code 10003 comes from onRightClick.
        if (requestCode == 10002) {
            init();
        } else if (requestCode == 10003) {
            startActivityForResult(new Intent(SelectLocationCityActivity.this, MyQrCodeScanActivity.class), 1);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> permissions) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionUtils, which reports back through onPermissionGranted or
        // onPermissionDenied.
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Set by onPause and cleared by onResume and by a city result. getNearbyCommunity checks it.
     */
    boolean isStop = false;

    @Override
    protected void onResume() {
        super.onResume();
        isStop = false;
    }

    @Override
    protected void onPause() {
        isStop = true;
        super.onPause();
    }

    /**
     * The result comes back in onActivityResult under request code 99.
     */
    public void onSwitchingCityClick(View view){
        startActivityForResult(new Intent(SelectLocationCityActivity.this, SelectCityActivity.class), 99);
    }
}
