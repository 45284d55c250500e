/*
 * Loads a list of provinces from the bundled "city.json" asset on a background thread, then shows
 * an AddressPicker built from that list, styled by the builder's options and preselected with the
 * names passed to execute. Builder holds the display options with defaults, and build copies them
 * into a new task. The caller sets a Callback, then executes with up to three strings: province,
 * city and county. doInBackground does the parsing, and onPostExecute runs on the UI thread and
 * either shows the picker or reports failure through the callback.
 */
package com.pelreren.lib3.view.citypicker.picker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;

import com.pelreren.lib3.util.ColorUtil;
import com.pelreren.lib3.view.citypicker.entity.Province;
import com.pelreren.lib3.view.citypicker.utils.ConvertUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private ProgressDialog dialog;
    private Callback callback;
    /**
     * Start empty and are overwritten in doInBackground from the execute arguments, then handed to
     * setSelectedItem, so any level not supplied stays as an empty string.
     */
    private String selectedProvince = "", selectedCity = "", selectedCounty = "";
    private Activity activity;
    private boolean hideProvince;
    private boolean hideCounty;
    private int dividerColor;
    private int textColorFocus;
    private int textColorNormal;
    private int submitTextColor;
    private int submitTextSize;
    private int cancelTextColor;
    private int cancelTextSize;
    private String titleText;
    private int titleTextColor;
    private int titleTextSize;
    private int offset;
    private int textSize;
    private boolean topLineVisible;
    private boolean canceledOnTouchOutside;

    /**
     * Copies the builder's values but not the callback, so setCallback must still be called before
     * execute.
     */
    public AddressPickTask(Builder builder) {
        activity = builder.activity;
        hideProvince = builder.hideProvince;
        hideCounty = builder.hideCounty;
        dividerColor = builder.dividerColor;
        textColorFocus = builder.textColorFocus;
        textColorNormal = builder.textColorNormal;
        submitTextColor = builder.submitTextColor;
        submitTextSize = builder.submitTextSize;
        cancelTextColor = builder.cancelTextColor;
        cancelTextSize = builder.cancelTextSize;
        titleText = builder.titleText;
        titleTextColor = builder.titleTextColor;
        titleTextSize = builder.titleTextSize;
        offset = builder.offset;
        textSize = builder.textSize;
        topLineVisible = builder.topLineVisible;
        canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    /**
     * Must be set before execute, because onPostExecute either registers this object as the
     * picker's listener or calls onAddressInitFailed on it.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // The argument count decides how many levels are preselected. For example, execute("A",
        // "B") sets province "A" and city "B" while county stays "". Zero arguments, or more than
        // three, match no case and leave all three empty.
        if (params != null) {
            switch (params.length) {
                case 1:
                    selectedProvince = params[0];
                    break;
                case 2:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    break;
                case 3:
                    selectedProvince = params[0];
                    selectedCity = params[1];
                    selectedCounty = params[2];
                    break;
            }
        }
        // Starts empty so that a missing asset or a parse error still returns a list, and
        // onPostExecute reads an empty list as failure.
        ArrayList<Province> list = new ArrayList<>();
        try {
            // Opens the asset through the activity's AssetManager and reads the stream into one
            // string for Gson.
            String json = ConvertUtils.toString(activity.getAssets().open("city.json"));
            // The anonymous TypeToken subclass keeps the generic type ArrayList<Province>, so Gson
            // builds Province objects rather than plain maps. Any exception thrown here is caught
            // below.
            list.addAll(new Gson().fromJson(json, new TypeToken<ArrayList<Province>>() {
            }.getType()));
        } catch (Exception e) {
            // The error is only printed. The empty list is the only failure signal that reaches
            // onPostExecute.
            e.printStackTrace();
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // Runs on the UI thread. A size of zero covers a missing asset, unparsable JSON, or a file
        // with no provinces.
        if (result.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, result);
            picker.setHideProvince(hideProvince);
            picker.setHideCounty(hideCounty);
            picker.setDividerColor(dividerColor);
            picker.setTextColor(textColorFocus, textColorNormal);
            picker.setSubmitTextColor(submitTextColor);
            picker.setSubmitTextSize(submitTextSize);
            picker.setCancelTextColor(cancelTextColor);
            picker.setCancelTextSize(cancelTextSize);
            picker.setTitleText(titleText);
            picker.setTitleTextSize(titleTextSize);
            picker.setTitleTextColor(titleTextColor);
            picker.setTextSize(textSize);
            picker.setTopLineVisible(topLineVisible);
            picker.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The column weights follow the hide flags. When hideCounty is set, only province and
            // city show, with the first column narrower at 0.8 to 1. When only hideProvince is
            // set, the second column is the narrower one. Otherwise there are three columns,
            // weighted 0.8, 1 and 1. If both flags are true, the hideCounty branch wins.
            if (hideCounty) {
                picker.setColumnWeight(0.8f, 1);
            } else if (hideProvince) {
                picker.setColumnWeight(1, 0.8f);
            } else {
                picker.setColumnWeight(0.8f, 1, 1);
            }
            // Preselects the names taken from the execute arguments, with empty strings for any
            // level that was not passed.
            picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
            picker.setOnAddressPickListener(callback);
            picker.show();
        } else {
            // Dereferences the callback directly, so it must be set even when the asset may fail
            // to load.
            callback.onAddressInitFailed();
        }
    }

    /**
     * Joins the picker's selection listener with a load-failure notice, so one object handles both
     * outcomes of the task.
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();
    }

    /**
     * Fluent setters each store one option and return the same builder, so calls can be chained
     * before build. Every size defaults to 15, the theme color is used for the focused text and
     * the submit button, and touching outside the dialog cancels it by default.
     */
    public static class Builder {
        private Activity activity;
        private boolean hideProvince = false;
        private boolean hideCounty = false;
        private int dividerColor = Color.parseColor("#F6DECA");
        private int textColorFocus = ColorUtil.Color_Theme;
        private int textColorNormal = Color.parseColor("#AAAAAA");
        private int submitTextColor = ColorUtil.Color_Theme;
        private int submitTextSize = 15;
        private int cancelTextColor = Color.parseColor("#4A4A4A");
        private int cancelTextSize = 15;
        private String titleText = "选择地区";
        private int titleTextColor = Color.parseColor("#4A4A4A");
        private int titleTextSize = 15;
        private int offset = 3;
        private int textSize = 15;
        private boolean topLineVisible = false;
        private boolean canceledOnTouchOutside = true;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setHideProvince(boolean hideProvince) {
            this.hideProvince = hideProvince;
            return this;
        }

        public Builder setHideCounty(boolean hideCounty) {
            this.hideCounty = hideCounty;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public Builder setTextColorFocus(int textColorFocus) {
            this.textColorFocus = textColorFocus;
            return this;
        }

        public Builder setTextColorNormal(int textColorNormal) {
            this.textColorNormal = textColorNormal;
            return this;
        }

        public Builder setSubmitTextColor(int submitTextColor) {
            this.submitTextColor = submitTextColor;
            return this;
        }

        public Builder setSubmitTextSize(int submitTextSize) {
            this.submitTextSize = submitTextSize;
            return this;
        }

        public Builder setCancelTextColor(int cancelTextColor) {
            this.cancelTextColor = cancelTextColor;
            return this;
        }

        public Builder setCancelTextSize(int cancelTextSize) {
            this.cancelTextSize = cancelTextSize;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setTopLineVisible(boolean topLineVisible) {
            this.topLineVisible = topLineVisible;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Returns a fresh task each time. An AsyncTask can be executed only once, so each showing
         * of the picker needs its own build.
         */
        public AddressPickTask build() {
            return new AddressPickTask(this);
        }
    }
}
