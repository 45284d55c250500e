/*
 * Response model for the yellow-page list: result is a list of entries, each a name and a mobile
 * number held as strings, which PropertyPhoneAdapter shows.
 */
package com.pelreren.client3.telephone.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 便民电话列表（PhoneConfig.YELLOW_PAGE_LIST_URL）
 */
public class YellowPageResult extends BaseResultModel {

    private List<YellowPage> result;

    public List<YellowPage> getResult() {
        return result;
    }

    public static class YellowPage {
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
