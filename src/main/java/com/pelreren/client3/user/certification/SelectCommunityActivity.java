/*
 * Lets the user pick a community in three ways: paging through the communities of a chosen city,
 * paging through keyword search results, or scanning a QR code whose text is looked up on the
 * search endpoint. Each way of picking ends in onListItemClick, which either returns the pick to
 * the caller or opens VerifyInfoActivity. The nearby list's first page is requested when a city
 * comes back from SelectCityActivity. After that, onLoadMore fetches further pages of whichever
 * list is visible. onSearchClick and back run mirrored two-step animations that switch the screen
 * into and out of search mode, sharing the offsets x and y and the flag isSearchArea.
 */
package com.pelreren.client3.user.certification;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.KeyboardUtil;
import com.pelreren.lib3.util.PermissionUtils;
import com.pelreren.lib3.view.pullrefresh.XListView;
import com.king.zxing.CameraScan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择小区
 */
public class SelectCommunityActivity extends BaseActivity implements PermissionUtils.PermissionCallback, XListView.IXListViewListener {
    private static final String TAG = SelectCommunityActivity.class.getCanonicalName();
    /**
     * Next page number to request for the nearby list and for the search list. Each starts at 1
     * and grows by one after a full page of 20 rows.
     */
    private int nearbyId = 1, searchId = 1;
    private View rl_main, emptyView;
    private View tv_search;
    private TextView tv_search_word;
    private EditText et_search;
    private XListView lv_nearby_data;
    private XListView lv_search_data;
    private List<CommunityModel> list_serarch;
    private List<CommunityModel> list;
    /**
     * Name of the city chosen in SelectCityActivity; it is sent as the cityCode parameter of the
     * nearby request.
     */
    private String locationaddr;
    private CommunityAdapter adapter;
    private CommunityAdapter searchAdapter;
    private TextView tv_nearby_tips;
    /**
     * x and y hold the offsets measured in onSearchClick, and back reuses them to play the same
     * moves in reverse. Both are zero if back runs before any search click.
     */
    private float x;
    private float y;
    /**
     * True while the search layout is shown; onKeyDown uses it to decide between leaving search
     * mode and finishing.
     */
    private boolean isSearchArea = false;
    /**
     * Latest text of the search box. Each search request reads it, and a reply is dropped once it
     * has moved on.
     */
    private String lastKeyword = "";
    /**
     * intentFlag and isSelect come from the starting intent and steer onListItemClick; intentFlag
     * is also passed on to VerifyInfoActivity.
     */
    private int intentFlag = 0;
    private boolean isSelect = false;
    /**
     * Message 1 requests the nearby page numbered nearbyId; other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getNearbyCommunity(nearbyId);

            }

        }
    };

    /**
     * Opens the screen with no extras, so intentFlag reads as 0 and isSelect as false.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SelectCommunityActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_community);
        initNeedViews();
        initListener();

    }

    @Override
    public void initData() {
        intentFlag = getIntent().getIntExtra("intent_flag", 0);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        findViewById(R.id.scan_layout).setVisibility(View.VISIBLE);
    }

    private void initListener() {
        lv_nearby_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are shifted down by one before selecting, so position 1 picks
                // the adapter's first row.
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

        et_search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Every edit stores the keyword first. Clearing the box brings the nearby list
                // back, while any non-empty text restarts the search at page 1, so each keystroke
                // sends a new request.
                lastKeyword = et_search.getText().toString();
                if (et_search.getText().toString().length() < 1) {
                    setNearbyDataVisibility(View.VISIBLE);
                } else {
                    searchId = 1;
                    searchCommunityByKeyword();
                }

            }
        });
    }

    private void initNeedViews() {


        setRightButtonGone();
        ((TextView) (findViewById(R.id.title)))
                .setText(R.string.select_community);

        tv_nearby_tips = (TextView) findViewById(R.id.tv_nearby_tips);
        //扫一扫
        ImageView iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_right.setImageResource(R.mipmap.pic_xiaoqu_scan);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRightClick();
            }
        });

        emptyView = findViewById(R.id.empty_layout);
        tv_search_word = (TextView) findViewById(R.id.tv_search_word);
        et_search = (EditText) findViewById(R.id.et_search);
        rl_main = findViewById(R.id.rl_main);
        tv_search = findViewById(R.id.tv_search);

        lv_nearby_data = (XListView) findViewById(R.id.lv_nearby_data);
        // Both lists report load-more to this activity, and onLoadMore decides which one to page.
        // Pull-to-refresh is off for both.
        lv_nearby_data.setXListViewListener(this);
        lv_nearby_data.setPullRefreshEnable(false);

        lv_search_data = (XListView) findViewById(R.id.lv_search_data);
        lv_search_data.setXListViewListener(this);
        lv_search_data.setPullRefreshEnable(false);
    }


    private void initSearchResult(SerarchCommunityResult result) {
        // A null or empty first page shows the empty view with the searched keyword. The previous
        // search list is left as it was.
        if ((result.getResult() == null || result.getResult().size() == 0) && searchId == 1) {
            emptyView.setVisibility(View.VISIBLE);
            tv_search_word.setText(lastKeyword);
        } else {
            emptyView.setVisibility(View.GONE);
            initSearchCommunityResult(result);
        }
    }

    /**
     * 小区列表点击事件
     *
     * @param obj 小区
     */
    private void onListItemClick(CommunityModel obj) {
        // Select mode: the pick goes back to the caller as projectCode and projectName with result
        // code 0, and nothing else runs.
        if (isSelect) {
            //选择小区后返回
            Intent intent = new Intent();
            intent.putExtra("projectCode", obj.getCode());
            intent.putExtra("projectName", obj.getShortName());
            setResult(0, intent);
            finish();
            return;
        }
        Intent intent = new Intent(SelectCommunityActivity.this, VerifyInfoActivity.class);
        intent.putExtra("projectCode", obj.getCode());
        intent.putExtra("projectName", obj.getShortName());
        intent.putExtra("intent_flag", intentFlag);
        // With intentFlag 0 the pick also becomes the user's main project in the app-wide user
        // info. With any other flag this screen finishes before VerifyInfoActivity is started.
        if (intentFlag == 0) {
            SelletorApplication.Instance().getUserInfo().setMainProjectName(obj.getShortName());
            SelletorApplication.Instance().getUserInfo().setMainProjectCode(obj.getCode());
        } else {
            SelectCommunityActivity.this.finish();
        }
        startActivityForResult(intent, 0);
    }

    /**
     * Asks for page searchId with 20 rows. Page 1 replaces the search list; later pages extend
     * it.
     */
    public void searchCommunityByKeyword() {
        // Load-more is switched back on for each request; the reply turns it off when a page has
        // fewer than 20 rows.
        lv_search_data.setPullLoadEnable(true);
        // The keyword is captured so the reply can be matched against lastKeyword. For example,
        // typing "ab" quickly sends "a" and then "ab", and a late reply for "a" is discarded.
        final String keyword = lastKeyword;
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyWord", keyword);
        params.put("pageSize", 20);
        params.put("pageNo", searchId);
        params.put("userType", "02");
        HttpClient.post(UserConfig.SEARCH_COMMUNITY_URL, params, new SimpleHttpListener<SerarchCommunityResult>() {
            @Override
            public void onSucceed(SerarchCommunityResult result) {
                if (!keyword.equals(lastKeyword)) {
                    return;
                }
                initSearchResult(result);
            }

            @Override
            public void onFailed(SerarchCommunityResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }

        });
    }

    public void onSearchClick(View v) {
        // y is the Y position of the clicked view; rl_main later moves up by this amount.
        y = v.getY();
        // x is how far the search button slides left: its own X position less 5dp, so it ends 5dp
        // from its parent's left edge.
        x = tv_search.getX() - DeviceUtils.dip2px(this, 5);
        TranslateAnimation translationX = new TranslateAnimation(0, -x, 0, 0);
        translationX.setDuration(200);
        // Fill-after keeps the button drawn at its end spot, because a TranslateAnimation moves
        // only the drawing, not the view.
        translationX.setFillAfter(true);
        translationX.setInterpolator(new OvershootInterpolator());
        translationX.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(R.id.rl_top).setVisibility(View.VISIBLE);
                // Second step, started only after the slide ends: rl_main rises by y over 500 ms.
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -y);
                anim.setInterpolator(new OvershootInterpolator());
                anim.setDuration(500);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the text fires afterTextChanged with an empty string, which
                        // shows the nearby list instead of old search results.
                        et_search.setText("");
                        findViewById(R.id.rl_normal).setVisibility(View.GONE);
                        findViewById(R.id.ll_get_nearby).setVisibility(View.VISIBLE);
                        findViewById(R.id.search_text).setVisibility(View.VISIBLE);
                        findViewById(R.id.iv_cancel).setVisibility(View.VISIBLE);
                        isSearchArea = true;
                        // The rise is kept through the top margin, because the animation alone
                        // leaves the view's layout where it was.
                        resetMainView((int) -y);
                        et_search.requestFocus();
                        KeyboardUtil.showInputMethod(SelectCommunityActivity.this, getCurrentFocus());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rl_main.startAnimation(anim);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tv_search.startAnimation(translationX);
    }

    /**
     * Drops any running or filled animation on rl_main and stores margin as its top margin. A
     * value of 0 puts it back, and a negative value lifts it.
     */
    private void resetMainView(int margin) {
        rl_main.clearAnimation();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_main.getLayoutParams();
        lp.topMargin = margin;
    }

    /**
     * 获取附近小区
     *
     * @param pageNo 分页页数
     */
    private void getNearbyCommunity(final int pageNo) {
        // isStop is set in onPause, so no nearby request starts while the screen is not in the
        // foreground.
        if(isStop){
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("cityCode", locationaddr);
        params.put("pageSize", 20);
        params.put("pageNo", pageNo + "");
        params.put("userType", "02");
        HttpClient.post(UserConfig.GET_PROJERT_BY_CITY_URL, params, new SimpleHttpListener<GetNearbyCommunityResult>() {
            @Override
            public void onSucceed(GetNearbyCommunityResult result) {

                Log.i(TAG, "onSucceed: " + result.toString());

                initGetNearbyCommunityResult(result);

            }

            @Override
            public void onFailed(GetNearbyCommunityResult result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });
    }

    private void initGetNearbyCommunityResult(final GetNearbyCommunityResult result) {
        // Both the loading dialog and the load-more footer are stopped before the code is checked,
        // so they end on every reply that reaches here.
        loadingDialog.closeDialog();
        lv_nearby_data.stopLoadMore();
        if (result.getCode() == 10000) {
            if (result.getResult() == null) {

                return;
            }

            // The list and its adapter are created together on the first page, so later pages and
            // the city reset can count on both being set.
            if (adapter == null) {
                list = new ArrayList<CommunityModel>();
                list.addAll(result.getResult());
                adapter = new CommunityAdapter(this, list);
                lv_nearby_data.setAdapter(adapter);
            } else {
                list.addAll(result.getResult());
                adapter.notifyDataSetChanged();
            }

            // A full page of 20 advances nearbyId, and a short page turns load-more off. For
            // example, 20 rows move page 1 to 2; 7 rows give 7 % 20 = 7, which ends paging; 0 rows
            // give 0 % 20 = 0, which leaves it on.
            if (result.getResult().size() == 20) {
                nearbyId++;
            } else {
                lv_nearby_data.setPullLoadEnable(result.getResult().size() % 20 != 0 ? false : true);
            }
        } else {
            showToast(result.getDesc(), result.getCode());
        }

    }


    private void initSearchCommunityResult(final SerarchCommunityResult result) {
        // Any reply that gets here hides the nearby list before its code is checked.
        setNearbyDataVisibility(View.GONE);
        lv_search_data.stopLoadMore();

        if (result.getCode() == 10000) {
            if (result.getResult() == null) {
                return;
            }
            // Page 1 empties the current results so the new keyword's rows replace them; later
            // pages append.
            if (list_serarch == null) {
                list_serarch = new ArrayList<>();
            } else if (searchId == 1) {
                list_serarch.clear();
            }
            // The first reply replaces list_serarch with a fresh list that backs the new adapter.
            if (searchAdapter == null) {
                list_serarch = new ArrayList<CommunityModel>();
                list_serarch.addAll(result.getResult());
                searchAdapter = new CommunityAdapter(this, list_serarch);
                lv_search_data.setAdapter(searchAdapter);
            } else {
                list_serarch.addAll(result.getResult());
                searchAdapter.notifyDataSetChanged();
            }
            if (result.getResult().size() == 20) {
                searchId++;
            } else {
                lv_search_data.setPullLoadEnable(result.getResult().size() % 20 != 0 ? false : true);
            }
            lv_search_data.setVisibility(View.VISIBLE);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Scan lookup: the first row found is picked as if it were tapped. An empty reply shows the
     * no-data toast instead.
     */
    private void initScanningResult(SerarchCommunityResult result) {
        loadingDialog.closeDialog();
        if (result.getCode() == 10000) {
            if (result.getResult() == null || result.getResult().size() <= 0) {
                showToast(getString(R.string.no_data_tip));
                return;
            }
            CommunityModel obj = result.getResult().get(0);
            onListItemClick(obj);
        } else {
            showToast(result.getDesc(), result.getCode());
        }
    }

    /**
     * Showing the nearby list also hides the empty view and the search list; hiding it leaves
     * those two untouched.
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
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

        // The visible list decides which request runs. In search mode this requests the next
        // search page.
        if (lv_search_data.getVisibility() == View.VISIBLE) {
            searchCommunityByKeyword();
        } else {
            getNearbyCommunity(nearbyId);
        }
    }

    public void onRightClick() {
        // Asks for the camera with request code 10003. onPermissionGranted then opens the scanner
        // with request code 1, which onActivityResult handles.
        PermissionUtils.with(this).addRequestCode(10003).permissions(Manifest.permission.CAMERA)
                .rationale("没有使用相机权限")
                .request();

    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> permissions) {
        if (requestCode == 10003) {
            startActivityForResult(new Intent(this, MyQrCodeScanActivity.class), 1);
        }else if(requestCode == 10002){
            // Request code 10002 leads to init, which has an empty body.
            init();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> permissions) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }



    /**
     * Reverses onSearchClick in two steps: rl_main drops by y over 500 ms, then the search button
     * slides back from -x. Current animations are cleared first, which drops the filled end states
     * of the earlier moves.
     */
    public void back() {
        tv_search.clearAnimation();
        rl_main.clearAnimation();
        findViewById(R.id.rl_top).setVisibility(View.GONE);
        TranslateAnimation anim = new TranslateAnimation(0, 0, 0, y);
        anim.setDuration(500);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                findViewById(R.id.iv_cancel).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(R.id.search_text).setVisibility(View.GONE);
                findViewById(R.id.ll_get_nearby).setVisibility(View.GONE);

                findViewById(R.id.rl_normal).setVisibility(View.VISIBLE);
                TranslateAnimation translationX = new TranslateAnimation(-x, 0, 0, 0);
                translationX.setDuration(200);
                translationX.setFillAfter(true);
                translationX.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setNearbyDataVisibility(View.VISIBLE);
                        KeyboardUtil.HideKeyboard(SelectCommunityActivity.this);
                    }
                });
                tv_search.startAnimation(translationX);
                // The mode flag and the margin are reset as soon as the drop ends. The nearby list
                // and the keyboard change only when the slide back ends.
                isSearchArea = false;
                resetMainView(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_main.startAnimation(anim);

    }

    public void onCancelClick(View v) {
        back();
    }

    public void onCoverClick(View v) {
        back();
    }

    /**
     * Looks up the scanned code on the search endpoint as page 1 of 20 and passes the reply to
     * initScanningResult.
     */
    private void checkCode(String code) {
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
        // Request 1 is the QR scanner: its text is parsed and looked up. Request 99 is the city
        // picker and must also carry result code 99.
        if (requestCode == 1 && data != null) {
            String scanResult = CameraScan.parseScanResult(data);
            checkCode(scanResult);
        } else if (requestCode == 99 && resultCode == 99 && data != null) {
            loadingDialog.showDialog();
            locationaddr = data.getStringExtra("CityName");

            // list and adapter are created together, so a non-null list means the adapter can be
            // notified.
            if (list != null) {
                list.clear();
                adapter.notifyDataSetChanged();
            }
            // onActivityResult runs before onResume, so isStop is still true from onPause at this
            // point; clearing it lets the request below go through.
            isStop=false;
            tv_nearby_tips.setText("当前城市：" + locationaddr);
            // Restarts paging at page 1 for the new city.
            nearbyId = 1;
            lv_nearby_data.setPullLoadEnable(true);
            getNearbyCommunity(1);
            SelletorApplication.cacheChoseCityName(locationaddr);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves search mode first if it is open; otherwise the screen finishes. super is not
        // called for the back key, so only this handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isSearchArea) {
                back();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cleared in onResume and set in onPause; getNearbyCommunity returns early while it is true.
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

    private void init() {

    }

    /**
     * Opens the city picker with request code 99; the chosen city comes back through
     * onActivityResult.
     */
    public void onSwitchingCityClick(View view) {
        startActivityForResult(new Intent(this, SelectCityActivity.class), 99);
    }
}
