/*
 * Response model for a topic detail. The base result wraps a CommonTopicDetailInfo holding a
 * title, an essence id and a content string that carries a JSON array. getArrayContent parses that
 * string into ContentModel items with a new Gson on each call, so callers get a fresh list every
 * time. A null content gives null.
 */
package com.pelreren.client3.newcommunity.model;

import com.pelreren.lib3.model.BaseResultModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CommonTopicDetailResult extends BaseResultModel {

    private CommonTopicDetailInfo result;

    public CommonTopicDetailInfo getResult() {
        return result;
    }

    public void setResult(CommonTopicDetailInfo result) {
        this.result = result;
    }

    public static  class CommonTopicDetailInfo{

        private String title;
        private String essenceId;
        private String content;



        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEssenceId() {
            return essenceId;
        }

        public void setEssenceId(String essenceId) {
            this.essenceId = essenceId;
        }

        public List<ContentModel> getArrayContent(){
            // The anonymous TypeToken subclass keeps the generic List<ContentModel> type, so Gson
            // builds ContentModel elements.
            Type type = new TypeToken<List<ContentModel>>(){}.getType();
            return new Gson().fromJson(content,type);
        }
    }
}
