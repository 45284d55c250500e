/*
 * Stores and restores a list of KyeRuningAndTime as one Gson JSON string under a tag in a named,
 * private SharedPreferences file.
 */
package com.pelreren.client3.bracelet.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史数据的存储  
 */
public class ListDataSave{   

	private SharedPreferences preferences;   
	private Editor editor;   

	public ListDataSave(Context mContext, String preferenceName){ 
		preferences = mContext.getSharedPreferences(preferenceName,Context.MODE_PRIVATE);  
		editor = preferences.edit();   
	}   

	public void setDataList(String tag, List<KyeRuningAndTime> datalist){   
		// A null or empty list leaves the stored data untouched.
		if (null == datalist || datalist.size() <= 0)   
			return; 
		Gson gson = new Gson();   
		//转换成json数据，再保存   
		String strJson = gson.toJson(datalist);   
		// clear wipes every key in the file before the write, so only the latest tag remains
		// stored.
		editor.clear();
		editor.putString(tag, strJson);   
		editor.commit();   
	} 
	public List<KyeRuningAndTime> getDataList(String tag){   
		List<KyeRuningAndTime> datalist = new ArrayList<KyeRuningAndTime>();   
		String strJson = preferences.getString(tag, null);   
		// A missing tag yields a new empty list rather than null.
		if (null == strJson)   
			return datalist;     
		Gson gson = new Gson();   
		datalist= gson.fromJson(strJson, new TypeToken<List<KyeRuningAndTime>>() {   
		}.getType());   
		return datalist;   
	}
}
