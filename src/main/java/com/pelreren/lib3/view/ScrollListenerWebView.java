/*
 * A WebView whose loadingUrl adds a random query value before loading, so repeated loads of one
 * address use distinct URLs.
 */
package com.pelreren.lib3.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollListenerWebView extends WebView {

	public ScrollListenerWebView(Context context) {
		this(context, null);
	}

	public ScrollListenerWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
	}
	
	/**
	 * 重新添加随机数，重新刷新数据
	 */
	public void loadingUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		// A URL that already holds "?" gets "&" plus the number, so a?x=1 becomes a?x=1&0.37…;
		// otherwise "?" starts the query.
		if (url.contains("?")) {
			url += "&" + Math.random(); 
		}else{
			url = url + "?" + Math.random(); 
		}
		loadUrl(url);
	}

}
