/*
 * Searches garbage items by name as the user types and shows them in a paged list, with the typed
 * text highlighted in each name. Each text change resets to page 1 and posts the query, page size
 * and page number. Pulling up at the bottom raises pageIndex and posts again. Responses fill the
 * shared list behind the adapter: page 1 replaces it and later pages append. A response is applied
 * only if its page and query still match the current state, and a failed load-more steps pageIndex
 * back so the next pull retries that page.
 */
package com.pelreren.client3.garbageclassify;

import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelreren.base.BaseActivity;
import com.pelreren.base.adapter.ComAdapter;
import com.pelreren.base.adapter.ComHolder;
import com.pelreren.client3.R;
import com.pelreren.client3.garbageclassify.model.ColorSelectUtil;
import com.pelreren.client3.garbageclassify.model.GarbageConfig;
import com.pelreren.client3.garbageclassify.model.GarbageRelativeGoodsResult;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarbageSearchActivity extends BaseActivity {

    /**
     * Handed to the adapter by reference; getRelativeGoods changes it in place and then calls
     * notifyDataSetChanged, so it must not be swapped for a new list.
     */
    private List<GarbageRelativeGoodsResult.ResultBean.ResultsBean> list = new ArrayList<>();
    private ComAdapter<GarbageRelativeGoodsResult.ResultBean.ResultsBean> adapter;
    /**
     * One-based page last requested; set to 1 on every non-empty text change and raised by one on
     * each load-more.
     */
    private int pageIndex = 1;
    /**
     * Sent as pageSize, the number of items asked for per page.
     */
    private int pageCount = 20;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    public void initView() {
        // ButterKnife.bind must follow setContentView so the bound views exist; the view fields
        // are null until it runs.
        setContentView(R.layout.activity_search_garbage);
        ButterKnife.bind(this);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));

        // Fills the adapter field, which is null before this call, so it must come before
        // setAdapter.
        getAdapter();
        rvSearch.setAdapter(adapter);
        initListener();
        // Pull-down refresh is off and only load-more is used; load-more is switched off again
        // once the last page arrives or the box is emptied.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the callbacks can compare their captured page with
                // this value; onFailed lowers it again if this request fails.
                pageIndex++;
                getRelativeGoods();

            }
        });
    }

    private void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, even deleting one character, starts a new page-1 search; responses to
                // earlier requests are then dropped by the page and query check in onSucceed.
                if (!etSearch.getText().toString().isEmpty()) {
                    smartRefreshLayout.setEnableLoadMore(true);
                    pageIndex = 1;
                    getRelativeGoods();
                } else {
                    // With empty text nothing is requested and both the list and the empty view
                    // are hidden; list keeps its items until a later page-1 response with items
                    // clears it.
                    smartRefreshLayout.setEnableLoadMore(false);
                    llEmpty.setVisibility(View.GONE);
                    rvSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getAdapter() {
        adapter = new ComAdapter<GarbageRelativeGoodsResult.ResultBean.ResultsBean>(this, R.layout.garbage_search_item, list) {
            @Override
            public void convert(ComHolder holder, GarbageRelativeGoodsResult.ResultBean.ResultsBean garbageMainResult) {
                TextView tv_garbage_name = holder.getView(R.id.tv_garbage_name);
                // The highlight uses the search box text at bind time, so a rebind after another
                // edit highlights the newer text.
                tv_garbage_name.setText(setSpanColorStr(garbageMainResult.getRubbishName(), etSearch.getText().toString(), getResources().getColor(R.color.order_color)));
                holder.setText(R.id.tv_type_name,garbageMainResult.getRubbishType().equals("01")?"干垃圾":garbageMainResult.getRubbishType().equals("02")?"湿垃圾":garbageMainResult.getRubbishType().equals("03")?"有害垃圾":"可回收垃圾");
                holder.setText(R.id.tv_type_name,garbageMainResult.getRubbishTypeName()   );
                // Colour and background are chosen from the type code by ColorSelectUtil, where
                // "01", "02" and "03" each have their own pair and any other code gets the last
                // one.
                holder.setTextColor(R.id.tv_type_name,ColorSelectUtil.getTextColor(garbageMainResult.getRubbishType()));
                holder.setBackground(R.id.tv_type_name, ColorSelectUtil.getTextBac(garbageMainResult.getRubbishType()));

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GarbageSearchActivity.this, GarbageInfoActivity.class);
                        intent.putExtra("pushInfo", garbageMainResult);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    @Override
    public void initData() {
    }


    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        finish();
    }


    private void getRelativeGoods() {
        Map<String, Object> parmMap = new HashMap<>();
        parmMap.put("rubbishName", etSearch.getText().toString());
        parmMap.put("pageSize", pageCount);
        parmMap.put("pageNo", pageIndex);
        // Captured now so the callbacks can tell whether this response still matches; for example,
        // a response for "ab" that arrives after the box reads "abc" is ignored.
        final int requestPage = pageIndex;
        final String requestQuery = etSearch.getText().toString();
        HttpClient.post(GarbageConfig.GARBAGE_QUERY_RRLATEIVE_GOODS, parmMap, new SimpleHttpListener<GarbageRelativeGoodsResult>() {
            @Override
            public void onSucceed(GarbageRelativeGoodsResult response) {
                // A response for an older query or page is ignored; the newer request updates the list.
                if (requestPage != pageIndex || !requestQuery.equals(etSearch.getText().toString())) {
                    // Returning here also skips closing the loading dialog and finishing
                    // load-more, which the current request's own callback does.
                    return;
                }
                loadingDialog.closeDialog();
                smartRefreshLayout.finishLoadMore();
                if (response != null && response.getResult() != null && response.getResult().getResults() != null) {
                    if (response.getResult().getResults().size() > 0) {
                        // Page 1 replaces earlier results; later pages append, so items build up
                        // across load-more calls.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(response.getResult().getResults());
                        rvSearch.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        LogUtil.v("http:adapter.notifyDataSetChanged()adapter.notifyDataSetChanged()adapter.notifyDataSetChanged()adapter.notifyDataSetChanged()adapter.notifyDataSetChanged()adapter.notifyDataSetChanged()");

                    } else {
                        llEmpty.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.GONE);
                    }
                    // Once the page just loaded reaches the reported page count, load-more turns
                    // off; with a page count of 3 it stops after page 3, and the next non-empty
                    // text change turns it back on.
                    if (pageIndex >= response.getResult().getPageCount()) {
                        smartRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    // A null response, result or result list is shown the same way as no matches.
                    llEmpty.setVisibility(View.VISIBLE);
                    rvSearch.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(GarbageRelativeGoodsResult response) {
                // The dialog is closed and the toast shown even when the failure belongs to an
                // older request.
                loadingDialog.closeDialog();
                // Only the current request's failure rolls the page back: a failed load of page 3
                // leaves pageIndex at 2, so the next pull asks for page 3 again; page 1 is never
                // lowered.
                if (requestPage == pageIndex && requestQuery.equals(etSearch.getText().toString())) {
                    smartRefreshLayout.finishLoadMore();
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }
                showToast(response.getDesc(), response.getCode());

            }
        });
    }

    /**
     * 对TextView进行高亮显示
     *
     * @param str      要显示或要设置的字符串
     * @param key      要高亮的字
     * @param strColor 高亮颜色
     */
    public  SpannableString setSpanColorStr(String str, String key, int strColor) {
        // Without this early return the loop below would never end, because every string contains
        // the empty string.
        if (TextUtils.isEmpty(key)) {
            return new SpannableString(str);
        }
        SpannableString word = new SpannableString(str);
        // Offset in the original string where the remaining suffix str begins, used to shift match
        // positions found in the suffix into word.
        int start = 0;
        if (str.contains(key)) {
            // Each pass colours one match and drops everything up to its end, so matches never
            // overlap. For "abcab" with key "ab": span 0 to 2, start becomes 2 and str "cab"; then
            // span 3 to 5, start 5 and str empty, which ends the loop.
            while (str.contains(key)) {
                // Used only for updateDrawState, which sets the colour and removes the underline
                // when the text is drawn; its onClick does nothing.
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(strColor);
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                    }
                };
                word.setSpan(clickableSpan, start + str.indexOf(key), start + str.indexOf(key) + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start += str.indexOf(key) + key.length();
                str = str.substring(str.indexOf(key) + key.length());
            }
        }
        return word;
    }
}
