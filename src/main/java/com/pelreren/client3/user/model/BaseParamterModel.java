/*
 * Builds the header sent with requests. Each constructor fills one HttpHeader with the current
 * time in milliseconds, a session id, a user id and the device info, then derives a token from
 * those values. The public no-arg path takes the session and user ids from HttpUtil constants,
 * while the protected two-argument path takes them from the caller. Subclasses read the result
 * through getHead.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.http.rsa.HttpUtil;
import com.pelreren.lib3.util.MD5Util;

public class BaseParamterModel {
	private HttpHeader head;
	public BaseParamterModel() {
		setHead(new HttpHeader());
	}

	protected BaseParamterModel(String userId, String sessionId) {
		setAutoLoginHead(userId, sessionId);
	}

	protected HttpHeader getHead() {
		return head;
	}

	/**
	 * 生成头信息
	 */
	private void setHead(HttpHeader head) {
		this.head = head;
		head.setTimestamp(System.currentTimeMillis());
		head.setSessionId(HttpUtil.SESSION_ID);
		head.setUserId(HttpUtil.USER_ID);
		// The token is the MD5Util.getMD5Str digest of sessionId, HttpUtil.DES_KEY, userId and
		// timestamp joined in that order. The timestamp and ids must be set first, or the token is
		// built from 0 and nulls.
		String token = MD5Util.getMD5Str(head.getSessionId() + HttpUtil.DES_KEY + head.getUserId()
				+ head.getTimestamp());
		head.setToken(token);
		head.setDeviceInfo(HttpUtil.DEVICE_INFO);
	}

	/**
	 * Same steps as setHead, but with caller-given ids, so the header can carry ids other than the
	 * HttpUtil ones.
	 */
	private void setAutoLoginHead(String userId, String sessionId) {
		head = new HttpHeader();
		head.setTimestamp(System.currentTimeMillis());
		head.setSessionId(sessionId);
		head.setUserId(userId);
		String token = MD5Util.getMD5Str(head.getSessionId() + HttpUtil.DES_KEY + head.getUserId()
				+ head.getTimestamp());
		head.setToken(token);
		head.setDeviceInfo(HttpUtil.DEVICE_INFO);
	}

	class HttpHeader {
		private String sessionId;
		private long timestamp;
		/**
		 * Starts as an empty string so getToken does not return null before a token is set.
		 */
		private String token="";
		private String userId;
		private String deviceInfo;

		public String getSessionId() {
			return sessionId;
		}

		public void setSessionId(String sessionId) {
			this.sessionId = sessionId;
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public long getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public String getDeviceInfo() {
			return deviceInfo;
		}

		public void setDeviceInfo(String deviceInfo) {
			this.deviceInfo = deviceInfo;
		}

	}

}
