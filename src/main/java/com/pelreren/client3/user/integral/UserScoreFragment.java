/*
 * Shows one tab of the user's score log in a pull-to-refresh XListView, requesting 20 rows per
 * page. The "tag" argument picks the tab: 1 sends type "01", 2 sends "02", 3 sends "00", and 1 is
 * used when there are no arguments. onActivityCreated either reuses the matching list cached on
 * the host UserScoreActivity or calls loadData. loadData asks for the first page and loadMore
 * passes the last row's scoreDetailId; both post to the same URL and hand a message code to
 * dealScore. dealScore replaces or appends to the activity's list, updates the adapter, and
 * enables load-more when the row count is a multiple of 20, with first-page loads also requiring
 * it to be non-zero.
 */
package com.pelreren.client3.user.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelreren.client3.R;
import com.pelreren.client3.user.model.GetUserScoreLogResult;
import com.pelreren.client3.user.model.UserConfig;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.view.pullrefresh.XListView;

import java.util.HashMap;
import java.util.List;

public class UserScoreFragment extends Fragment implements XListView.IXListViewListener {
	private XListView xlist;
	private View view;
	private UserScoreActivity activity;
	private UserScoreDetailAdapter adapter;

	/**
	 * Values of the "tag" argument; UserScoreActivity supplies TAG_ALL.
	 */
	public static final int TAG_GET = 1;
	public static final int TAG_PAY = 2;
	public static final int TAG_ALL = 3;
	private int currentLabel;
	/**
	 * Set by onRefresh and cleared when dealScore finishes or the fragment is set up.
	 */
	private boolean isRefresh;
	private View emptyview;
	private View rl_emptyview;
	private TextView tv_exchange;
	/**
	 * Passed from the request callbacks to dealScore: codes 1 to 3 replace a tab's list after a
	 * first-page load, and codes 4 to 6 append a further page.
	 */
	private static final int MSG_WHAT_ALL = 1;
	private static final int MSG_WHAT_GET = 2;
	private static final int MSG_WHAT_PAY = 3;
	private static final int MSG_WHAT_DETAIL_MORE = 4;
	private static final int MSG_WHAT_GET_MORE = 5;
	private static final int MSG_WHAT_PAY_MORE = 6;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Kept so that onActivityCreated, which runs after this, can find the list and empty
		// views.
		view = inflater.inflate(R.layout.f_score_detail, container, false);
		return view;
	}


	/**
	 * Called from onSucceed of both requests; the indicators and the loading dialog are closed
	 * first, whatever the result code.
	 */
	protected void dealScore(int what, GetUserScoreLogResult userScore) {
		xlist.stopRefresh();
		xlist.stopLoadMore();
		activity.loadingDialog.closeDialog();
		// The total is forwarded even when the code is not 10000; setTotalScore ignores a null
		// total.
		GetUserScoreLogResult.UserScoreLogResult result = userScore.getResult();
		String total = null;
		if (result != null)
			total = result.getTotalScore();
		activity.setTotalScore(total);

		// Only code 10000 touches the lists; any other code shows the server's description and
		// code as a toast.
		if (userScore.getCode() == 10000) {
			switch (what) {
			// Appends to the cached list, or adopts the returned list when nothing is cached yet.
			case MSG_WHAT_DETAIL_MORE:
				if (activity.allList != null) {
					activity.allList.addAll(result.getScoleList());
				} else {
					activity.allList = (result.getScoleList());
				}


				// Example: 40 rows keeps load-more on because another full page may follow, while
				// 47 rows turns it off.
				if (activity.allList.size() % 20 != 0) {
					xlist.setPullLoadEnable(false);
				} else {
					xlist.setPullLoadEnable(true);
				}
				// Reuses the adapter made by an earlier first-page load or by the cache path in
				// onActivityCreated.
				adapter.setData(activity.allList);
				break;
			case MSG_WHAT_ALL:
				activity.allList = result.getScoleList();
				// A new adapter is built for each first-page load, so a refresh replaces the
				// earlier one.
				adapter = new UserScoreDetailAdapter(activity, activity.allList);
				xlist.setAdapter(adapter);
				// Zero rows is checked separately because 0 % 20 is 0; for example, 20 rows
				// enables load-more, and 13 or 0 rows disables it.
				if (activity.allList.size() == 0 || activity.allList.size() % 20 != 0) {
					xlist.setPullLoadEnable(false);
				} else {
					xlist.setPullLoadEnable(true);
				}
				// The get and all tabs toggle emptyview, whose tap reloads; the pay tab below
				// toggles rl_emptyview instead.
				if (activity.allList.size() > 0) {
					emptyview.setVisibility(View.GONE);
				} else {
					emptyview.setVisibility(View.VISIBLE);
				}
				break;
			case MSG_WHAT_GET:
				activity.getList = result.getScoleList();
				adapter = new UserScoreDetailAdapter(activity, activity.getList);
				xlist.setAdapter(adapter);
				if (activity.getList.size() == 0 || activity.getList.size() % 20 != 0) {
					xlist.setPullLoadEnable(false);
				} else {
					xlist.setPullLoadEnable(true);
				}
				if (activity.getList != null && activity.getList.size() > 0) {
					emptyview.setVisibility(View.GONE);
				} else {
					emptyview.setVisibility(View.VISIBLE);
				}
				break;
			case MSG_WHAT_GET_MORE:
				if (activity.getList != null) {
					activity.getList.addAll(result.getScoleList());
				} else {
					activity.getList = result.getScoleList();
				}

				if (activity.getList.size() % 20 != 0) {
					xlist.setPullLoadEnable(false);
				} else {
					xlist.setPullLoadEnable(true);
				}
				adapter.setData(activity.getList);
				break;
			case MSG_WHAT_PAY:
				activity.payList = result.getScoleList();
				adapter = new UserScoreDetailAdapter(activity, activity.payList);
				xlist.setAdapter(adapter);
				if (activity.payList.size() == 0 || activity.payList.size() % 20 != 0) {
					xlist.setPullLoadEnable(false);
				} else {
					xlist.setPullLoadEnable(true);
				}
				// This empty view carries the exchange link that closes the host activity.
				if (activity.payList == null || activity.payList.size() <= 0)
					rl_emptyview.setVisibility(View.VISIBLE);
				else
					rl_emptyview.setVisibility(View.GONE);
				break;
			case MSG_WHAT_PAY_MORE:
				if (activity.payList != null) {
					activity.payList.addAll(result.getScoleList());
				} else {
					activity.payList = result.getScoleList();
				}


				if (activity.payList.size() % 20 != 0) {
					xlist.setPullLoadEnable(false);
				} else {
					xlist.setPullLoadEnable(true);
				}
				adapter.setData(activity.payList);
				break;
			default:
				break;
			}
		} else {
			activity.showToast(userScore.getDesc(), userScore.getCode());
		}
		// Cleared after every response handled here, whether the code signals success or not.
		isRefresh = false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cast requires the host to be UserScoreActivity, since the lists and the loading
		// dialog live there.
		activity = (UserScoreActivity) getActivity();
		xlist = (XListView) view.findViewById(R.id.ptr_lv_score);
		emptyview = view.findViewById(R.id.ll_emptyview_score);
		rl_emptyview = view.findViewById(R.id.rl_userscorllist_empty_view);
		tv_exchange = rl_emptyview.findViewById(R.id.tv_userscorllist_exchange);
		xlist.setXListViewListener(this);
		// Tapping the empty view fetches the first page again.
		emptyview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		tv_exchange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});

		// With no arguments the tab defaults to TAG_GET; arguments without "tag" give 0, which
		// matches no case, so nothing is loaded or shown.
		currentLabel = getArguments() == null ? TAG_GET : getArguments().getInt("tag");
		isRefresh = false;
		switch (currentLabel) {
		case TAG_GET:
			// A cached list is reused only when it has rows; the loading dialog is closed here
			// because no request will close it.
			if (activity.getList == null || activity.getList.size() == 0) {
				loadData();
			} else {
				activity.loadingDialog.closeDialog();
				adapter = new UserScoreDetailAdapter(activity, activity.getList);
				xlist.setAdapter(adapter);
			}
			break;
		case TAG_PAY:
			if (activity.payList == null || activity.payList.size() == 0) {
				loadData();
			} else {
				activity.loadingDialog.closeDialog();
				adapter = new UserScoreDetailAdapter(activity, activity.payList);
				xlist.setAdapter(adapter);
			}
			break;
		case TAG_ALL:
			if (activity.allList == null || activity.allList.size() == 0) {
				loadData();
			} else {
				activity.loadingDialog.closeDialog();
				adapter = new UserScoreDetailAdapter(activity, activity.allList);
				xlist.setAdapter(adapter);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Id "0" asks for the first page. TAG_ALL sends type "00" and is handled as MSG_WHAT_ALL, so
	 * its rows land in activity.allList.
	 */
	private void loadData() {
		// An unrecognised label sends an empty type with code 0, which dealScore's switch passes
		// over after closing the indicators.
		String type = "";
		int position = 0;
		switch (currentLabel) {
			case TAG_GET:
				type = "01";
				position = MSG_WHAT_GET;
				break;
			case TAG_PAY:
				type = "02";
				position = MSG_WHAT_PAY;
				break;
			case TAG_ALL:
				type = "00";
				position = MSG_WHAT_ALL;
				break;
			default:
				break;
		}
		// Copied into a final local so the anonymous listener can capture it.
		final int finalWhat = position;

		HashMap<String, Object> params = new HashMap<>();
		params.put("id", "0");
		params.put("type", type);
		// The multiple-of-20 checks in dealScore and onResume depend on this page size.
		params.put("pageSize", 20);
		HttpClient.post(UserConfig.GET_USER_SCORE_URL, params,
				new SimpleHttpListener<GetUserScoreLogResult>() {


					@Override
					public void onSucceed(GetUserScoreLogResult result) {
						dealScore(finalWhat, result);

					}

					// On failure the cached list and adapter stay as they were; only the
					// indicators and dialog are closed and the error is shown.
					@Override
					public void onFailed(GetUserScoreLogResult result) {
						xlist.stopRefresh();
						xlist.stopLoadMore();
						activity.loadingDialog.closeDialog();
						activity.showToast(result.getDesc(), result.getCode());
					}
				});
	}


	private void loadMore() {
		String type = "";
		int position = 0;
		// Stays "0" when the tab's list is null or empty, which requests the first page.
		String minId = "0";
		switch (currentLabel) {
			case TAG_GET:
				type = "01";
				position = MSG_WHAT_GET_MORE;
				if (activity.getList != null && activity.getList.size() != 0) {
					// The last loaded row's id is the cursor; with 20 rows it is taken from index
					// 19.
					minId = activity.getList.get((activity.getList.size()-1)).getScoreDetailId();
				}
				break;
			case TAG_PAY:
				type = "02";
				position = MSG_WHAT_PAY_MORE;
				if (activity.payList != null && activity.payList.size() != 0) {
					minId = activity.payList.get((activity.payList.size()-1)).getScoreDetailId();
				}
				break;
			case TAG_ALL:
				// TAG_ALL loads more with type "00" and MSG_WHAT_DETAIL_MORE, which appends to
				// activity.allList.
				type = "00";
				position = MSG_WHAT_DETAIL_MORE;
				if (activity.allList != null && activity.allList.size() != 0) {
					minId = activity.allList.get((activity.allList.size()-1)).getScoreDetailId();
				}
				break;
			default:
				break;
		}
		final int finalWhat = position;

		HashMap<String, Object> params = new HashMap<>();
		// A null id on that row falls back to the first page.
		params.put("id", minId == null ? "0" : minId);
		params.put("type", type);
		params.put("pageSize", 20);
		HttpClient.post(UserConfig.GET_USER_SCORE_URL, params,
				new SimpleHttpListener<GetUserScoreLogResult>() {


					@Override
					public void onSucceed(GetUserScoreLogResult result) {
						dealScore(finalWhat, result);

					}

					@Override
					public void onFailed(GetUserScoreLogResult result) {
						xlist.stopRefresh();
						xlist.stopLoadMore();
						activity.loadingDialog.closeDialog();
						activity.showToast(result.getDesc(), result.getCode());
					}
				});
	}

	@Override
	public void onRefresh() {
		// A refresh fetches the first page again, and dealScore handles it by replacing the cached
		// list rather than appending.
		isRefresh = true;
		loadData();
	}

	@Override
	public void onLoadMore() {
		loadMore();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Load-more is decided again from this tab's own list, using the same rule of multiples of 20. An
		// empty list disables it.
		List<?> list = currentLabel == TAG_PAY ? activity.payList
				: currentLabel == TAG_ALL ? activity.allList : activity.getList;
		// Skipped while the tab's list is still null.
		if (list != null && xlist!=null) {
			if (list.size() != 0 && list.size()%20 == 0)
				xlist.setPullLoadEnable(true);
			else
				xlist.setPullLoadEnable(false);
		}
	}

}
