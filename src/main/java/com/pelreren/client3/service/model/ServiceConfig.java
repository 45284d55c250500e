/*
 * Holds two request URLs, each built by appending a path to the shared server base URL from
 * CommonLibConfig.
 */
package com.pelreren.client3.service.model;

import com.pelreren.lib3.config.CommonLibConfig;

public final class ServiceConfig {

	public static final String GET_PROJECT_SERVICE_LIST_URL = CommonLibConfig.SERVER_URL
			+ "ghome/new/serviceThree.do";
	public static final String GET_HEALTh_CODE_URL = CommonLibConfig.SERVER_URL
			+ "app/ghome/community/healthCode/get.do";

}
