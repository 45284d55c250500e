/*
 * Lets the user pick a city, either from an alphabetically indexed expandable list or by typing a
 * keyword, and returns the chosen name to the calling screen as the "CityName" extra with result
 * code 99. initData starts a request for all cities. After a successful reply, GetAllProjectCity
 * fills mDataDao and cityNameList and only then calls initListener to attach the grouped adapter
 * and side bar. Typing in et_search filters cityNameList into cacheList, which backs the search
 * ListView. onSearchClick and back run chained translate animations that slide the search box and
 * main layout into search mode and out again, sharing the offsets held in x and y.
 */
package com.pelreren.client3.user.certification;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.CommunityAdapter;
import com.pelreren.client3.user.model.CommunityModel;
import com.pelreren.client3.user.model.DataDao;
import com.pelreren.client3.user.model.GetAllProjectCityResult;
import com.pelreren.client3.user.model.SimpleExpAdapter;
import com.pelreren.client3.user.model.SimpleSideBar;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DeviceUtils;
import com.pelreren.lib3.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityActivity extends BaseActivity {

    private ExpandableListView mExlv;
    private EditText et_search;
    private View tv_search, rl_main;
    private DataDao mDataDao = new DataDao();
    private SimpleSideBar sideBar;
    private SimpleExpAdapter simpleExpAdapter;
    /**
     * Set true when the search layout finishes opening and false when back finishes closing it.
     */
    private boolean isSearchArea = false;
    private ListView lv_search_data;
    private TextView tv_search_word;
    /**
     * Last text read from et_search, shown in the empty view when no city matches.
     */
    private String lastKeyword;
    private View emptyView;
    private CommunityAdapter searchAdapter;
    /**
     * Every city name from the server that had both a name and a phoneticize value, in reply
     * order; keyword search runs over this list.
     */
    private List<String> cityNameList;
    /**
     * Current search matches. It is one list instance created in initData and cleared and refilled
     * on each edit, and the search item click indexes into it by position.
     */
    private List<CommunityModel> cacheList;


    @Override
    public void initView() {
        setContentView(R.layout.activity_select_city);
        ((TextView) findViewById(R.id.tv_head_title)).setText("全部城市");
        mExlv = ((ExpandableListView) findViewById(R.id.exlv));
        emptyView = findViewById(R.id.rl_city_empty);
        lv_search_data = ((ListView) findViewById(R.id.lv_search_data));
        tv_search_word = ((TextView) findViewById(R.id.tv_search_word));

        et_search = ((EditText) findViewById(R.id.et_search));
        rl_main = findViewById(R.id.rl_main);
        tv_search = findViewById(R.id.tv_search);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. The previous matches are cleared first so results from the
                // earlier keyword never mix with the new ones, and the adapter is notified right
                // away so it doesn't show stale rows.
                lastKeyword = et_search.getText().toString();
                if (cacheList != null && searchAdapter != null) {
                    cacheList.clear();
                    searchAdapter.notifyDataSetChanged();
                }
                // An empty box hides the no-result view and leaves the list empty. Otherwise the
                // filter runs, and then getAdapterData chooses between the empty view and the
                // results.
                if (et_search.getText().toString().length() < 1) {
                    emptyView.setVisibility(View.GONE);
                    return;
                } else {
                    getSearchByKeyword(et_search.getText().toString());
                    getAdapterData();
                }

            }
        });
    }

    private void getAdapterData() {
        // Chooses between the no-result view, which shows the keyword, and a new CommunityAdapter
        // over cacheList. A fresh adapter is made each time results exist; later edits clear
        // cacheList and notify that adapter.
        if (cacheList == null || cacheList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            tv_search_word.setText(lastKeyword);
        } else {
            emptyView.setVisibility(View.GONE);
            searchAdapter = new CommunityAdapter(this, cacheList);
            lv_search_data.setAdapter(searchAdapter);
        }


    }

    /**
     * 根据关键字搜索
     *
     * @param keyword
     */
    private void getSearchByKeyword(String keyword) {

        // Case-sensitive substring match over the full name list, kept in list order. With names
        // Lanzhou, Harbin, Hangzhou and keyword "zhou", cacheList gets Lanzhou and then Hangzhou.
        // Matches are appended, so the caller must clear cacheList first.
        for (int i = 0; i < cityNameList.size(); i++) {

            if (cityNameList.get(i).contains(keyword)) {
                CommunityModel communityModel = new CommunityModel();
                communityModel.setShortName(cityNameList.get(i));
                cacheList.add(communityModel);
            }
        }
        // The search list is made visible even when nothing matched; getAdapterData then shows the
        // empty view in that case.
        lv_search_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // Both lists are created before the request so the reply handler and the text watcher have
        // lists to append to.
        cityNameList = new ArrayList<>();
        cacheList = new ArrayList<CommunityModel>();
        Map<String, String> params = new HashMap<String, String>();
        HttpClient.post(UserConfig.GET_ALL_PROFECT_CITY_URL, new SimpleHttpListener<GetAllProjectCityResult>() {
            @Override
            public void onSucceed(GetAllProjectCityResult model) {
                GetAllProjectCity(model);
            }
            @Override
            public void onFailed(GetAllProjectCityResult model) {
                // On failure the loading dialog is closed and the server's description and code
                // are shown. No list is built, so the side bar and group adapter stay unset.
                loadingDialog.closeDialog();
                showToast(model.getDesc(), model.getCode());
            }
        });

        //搜索点击事件
        lv_search_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position indexes cacheList, the same list the search adapter shows, so it
                // matches as long as the list hasn't changed since the rows were drawn.
                intent.putExtra("CityName", cacheList.get(position).getShortName());
                setResult(99, intent);
                finish();
                KeyboardUtil.HideKeyboard(SelectCityActivity.this);
            }
        });
        //直接点击事件
        mExlv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent();
                // The child's value is read from the same DataDao entities the expandable adapter
                // was built on, by group index and then child index.
                intent.putExtra("CityName", mDataDao.getDataEntities().get(groupPosition).getDatas().get(childPosition));
                setResult(99, intent);
                finish();
                KeyboardUtil.HideKeyboard(SelectCityActivity.this);
                return false;
            }
        });
    }

    /**
     * 初始化数据
     */
    public void initListener() {

        // Runs only after city data has been added to mDataDao, since the adapter and the group
        // count are read from it here.
        simpleExpAdapter = new SimpleExpAdapter(
                mDataDao.getDataEntities(), this);
        mExlv.setAdapter(simpleExpAdapter);
        // 展开所有分组
        for (int i = 0; i < mDataDao.getDataEntities().size(); i++) {
            mExlv.expandGroup(i);
        }

        // Returning true consumes group clicks, so groups stay expanded and can't be collapsed.
        mExlv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        sideBar = (SimpleSideBar) findViewById(R.id.sidebar);
        sideBar.setOnLetterTouchedChangeListener(new SimpleSideBar.OnLetterTouchedChangeListener() {
            @Override
            public void onTouchedLetterChange(String word) {
                //根据选中的字母，来滚动ExpandableListView到所选的位置
                int position = simpleExpAdapter.getLetterPosition(word);
                // -1 means the adapter has no group for that letter, so the list isn't moved.
                if (position != -1) {
                    mExlv.setSelectedGroup(position);
                }
            }
        });
    }

    /**
     * Offsets saved by onSearchClick and reused by back to reverse the same moves; until
     * onSearchClick runs, both are 0.
     */
    float y, x;

    public void onSearchClick(View view) {
        // y is the clicked view's top within its parent, which is how far the main layout moves
        // up. x is tv_search's left minus 5dp, so the box slides left until it sits 5dp from the
        // parent's edge: a left of 300px with 5dp = 15px gives x = 285.
        y = view.getY();
        x = tv_search.getX() - DeviceUtils.dip2px(this, 5);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -x, 0, 0);
        translateAnimation.setDuration(200);
        // fillAfter keeps the box at its slid position after the animation instead of snapping
        // back.
        translateAnimation.setFillAfter(true);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The upward slide of the main layout starts only after the horizontal slide ends,
                // so the two moves run in sequence.
                findViewById(R.id.v_cover_layout).setVisibility(View.VISIBLE);

                TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -y);
                translateAnimation.setInterpolator(new OvershootInterpolator());
                translateAnimation.setDuration(500);
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Clearing the text fires the watcher, which empties old matches before
                        // the search layout is shown.
                        et_search.setText("");
                        findViewById(R.id.ll_select_top).setVisibility(View.GONE);
                        findViewById(R.id.v_search_layout_old).setVisibility(View.VISIBLE);
                        findViewById(R.id.v_search_layout_new).setVisibility(View.VISIBLE);
                        findViewById(R.id.v_red_tint).setVisibility(View.VISIBLE);
                        isSearchArea = true;
                        // The animation only moved pixels. The top margin is set to -y so the real
                        // layout stays where the animation left it.
                        resetMainView((int) -y);
                        et_search.requestFocus();
                        KeyboardUtil.showInputMethod(SelectCityActivity.this, getCurrentFocus());
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                rl_main.startAnimation(translateAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        tv_search.startAnimation(translateAnimation);
    }

    public void onCancelClick(View view) {
        back();
    }

    public void onCoverClick(View v) {
        back();
    }

    public void back() {
        // Earlier fillAfter states are cleared first so the reverse animations start from the
        // views' laid-out positions. rl_main sits at margin -y, so moving it by +y brings it back
        // to the top.
        tv_search.clearAnimation();
        rl_main.clearAnimation();
        findViewById(R.id.v_cover_layout).setVisibility(View.GONE);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, y);
        translateAnimation.setDuration(500);
        lv_search_data.setVisibility(View.GONE);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                findViewById(R.id.v_red_tint).setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(R.id.v_search_layout_new).setVisibility(View.GONE);
                findViewById(R.id.v_search_layout_old).setVisibility(View.GONE);
                findViewById(R.id.ll_select_top).setVisibility(View.VISIBLE);
                // Slides the box from its shifted spot back to its laid-out place, mirroring the
                // 200ms move in onSearchClick.
                TranslateAnimation translateAnimation1 = new TranslateAnimation(-x, 0, 0, 0);
                translateAnimation1.setDuration(200);
                translateAnimation1.setFillAfter(true);
                translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        KeyboardUtil.HideKeyboard(SelectCityActivity.this);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                tv_search.startAnimation(translateAnimation1);
                isSearchArea = false;
                // The margin returns to 0 so the layout agrees with where the downward slide
                // ended.
                resetMainView(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rl_main.startAnimation(translateAnimation);
    }

    /**
     * 清除动画并重置主视图的上边距
     */
    private void resetMainView(int topMargin) {
        // Clearing the animation first keeps the translated offset from adding onto the new
        // margin.
        rl_main.clearAnimation();
        ((RelativeLayout.LayoutParams) rl_main.getLayoutParams()).topMargin = topMargin;

    }

    /**
     * 获取所有城市结果
     *
     * @param model
     */
    private void GetAllProjectCity(GetAllProjectCityResult model) {
        // 10000 is treated as success; any other code shows the server's description. A null
        // result returns without calling initListener.
        if (model.getCode() == 10000) {
            if (model.getResult() == null) {
                return;
            }
            for (int i = 0; i <= model.getResult().size() - 1; i++) {
                // Entries without a city name or phoneticize value are skipped, so cityNameList
                // and mDataDao receive only complete entries.
                if (!(model.getResult().get(i).getCityName() == null)
                        && !(model.getResult().get(i).getPhoneticize() == null)) {
                    mDataDao.add(model.getResult().get(i).getCityName(),
                            model.getResult().get(i).getPhoneticize());
                    cityNameList.add(model.getResult().get(i).getCityName());
                }

            }
            initListener();
        } else {
            showToast(model.getDesc(), model.getCode());
        }
    }

}
