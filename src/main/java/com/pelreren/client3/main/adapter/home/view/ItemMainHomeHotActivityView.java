package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Builds one hot-activity row for a grid RecyclerView: a 150dp banner with a title, a second text
 * line and a fixed label stacked at its left edge.
 */
public class ItemMainHomeHotActivityView {
    public static View generate(Context context){
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        float scaledFactor = resources.getDisplayMetrics().scaledDensity;

        // dp values become pixels rounded to nearest: 150dp at density 2.75 gives 412.5 + 0.5,
        // which casts to 413.
        int imageHeight0 = (int) (150f * scale + 0.5f);
        int timeMarginLeft1 = (int) (10f * scale + 0.5f);
        int imagePaddingVertical2 = (int) (8f * scale + 0.5f);
        float timeLayoutMarginTopPx = 5f * scale;
        int timeLayoutMarginTop3 = (int) (timeLayoutMarginTopPx + 0.5f);
        // small sizes never round down to zero
        if (timeLayoutMarginTop3 == 0) {
            timeLayoutMarginTop3 = timeLayoutMarginTopPx > 0f ? 1 : -1;
        }
        int marginTop4 = (int) (12f * scale + 0.5f);
        int maxWidth5 = (int) (120f * scale + 0.5f);
        float hotActivityLayoutPx = 4f * scale;
        int hotActivityLayout = (int) (hotActivityLayoutPx + 0.5f);
        if (hotActivityLayout == 0) {
            hotActivityLayout = hotActivityLayoutPx > 0f ? 1 : -1;
        }
        // Text sizes use scaledDensity so they follow the user's font scale; 16sp at 3.0 is 48px,
        // later set with COMPLEX_UNIT_PX so it is not scaled twice.
        int textSize1 = (int) (16f * scaledFactor + 0.5f);
        float imagePaddingVerticalPx = 2.5f * scale;
        int imagePaddingVertical = (int) (imagePaddingVerticalPx + 0.5f);
        if (imagePaddingVertical == 0) {
            imagePaddingVertical = imagePaddingVerticalPx > 0f ? 1 : -1;
        }

        TextView commonTitleTextView = new TextView(context);
        TextView commonTitleTextView2 = new TextView(context);
        TextView commonTitleTextView3 = new TextView(context);
        ImageView imageView = new ImageView(context);
        ImageView imageView3 = new ImageView(context);
        ImageView imageView2 = new ImageView(context);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // GridLayoutManager params: the row spans the full width, wraps its height and sits 12dp
        // below the previous item.
        GridLayoutManager.LayoutParams layoutParams = new GridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams);

        relativeLayout.setId(R.id.rl_hot_activity);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.setMargins(0, marginTop4, 0, 0);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView.setId(R.id.iv_banner);
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams2.height = imageHeight0;
        // FIT_XY stretches the picture to full width by 150dp without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(imageView, -1, layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // No id and no position rules, so this overlay sits at the top-left at banner height and,
        // being added after the banner, draws over it.
        imageView3.setBackgroundResource(R.drawable.bg_hot_activity_mask);
        layoutParams3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams3.height = imageHeight0;
        relativeLayout.addView(imageView3, -1, layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageView2.setId(R.id.iv_icon);
        imageView2.setImageResource(R.drawable.ic_hot_activity_flag);
        layoutParams4.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams4.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams4.setMarginStart(timeMarginLeft1);
        // Start and left margins carry the same 10dp, so the inset matches in either layout
        // direction.
        layoutParams4.setMargins(timeMarginLeft1, marginTop4, 0, 0);
        relativeLayout.addView(imageView2, -1, layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonTitleTextView.setId(R.id.tv_content);
        // The title wraps at 120dp and shows at most two lines, ending with an ellipsis.
        commonTitleTextView.setMaxWidth(maxWidth5);
        commonTitleTextView.setTextColor(-14803167);
        commonTitleTextView.setMaxLines(2);
        commonTitleTextView.setEllipsize(TextUtils.TruncateAt.END);

        // The BELOW rule below must name imageView2's id; each text view hangs under the one
        // before it this way.
        layoutParams5.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams5.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams5.setMarginStart(timeMarginLeft1);
        layoutParams5.setMargins(timeMarginLeft1, marginTop4, 0, 0);
        layoutParams5.addRule(RelativeLayout.BELOW, R.id.iv_icon);

        commonTitleTextView.setTypeface(null, Typeface.BOLD);

        commonTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize1);
        relativeLayout.addView(commonTitleTextView, -1, layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonTitleTextView2.setId(R.id.tv_count);
        commonTitleTextView2.setTextColor(-14803167);

        // getDimension already returns pixels, so only rounding is applied before COMPLEX_UNIT_PX.
        int dimension = (int) (resources.getDimension(R.dimen.home_text_size_12) + 0.5f);
        layoutParams6.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams6.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams6.setMarginStart(timeMarginLeft1);
        layoutParams6.setMargins(timeMarginLeft1, hotActivityLayout, 0, 0);
        layoutParams6.addRule(RelativeLayout.BELOW, R.id.tv_content);

        commonTitleTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
        relativeLayout.addView(commonTitleTextView2, -1, layoutParams6);

        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commonTitleTextView3.setId(R.id.tv_activity_join);
        commonTitleTextView3.setBackgroundResource(R.drawable.bg_hot_activity_join);
        commonTitleTextView3.setTextColor(ContextCompat.getColor(context, R.color.text_white));

        int dimension2 = (int) (resources.getDimension(R.dimen.home_text_size_12) + 0.5f);
        layoutParams7.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams7.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams7.setMarginStart(timeMarginLeft1);
        layoutParams7.setMargins(timeMarginLeft1, timeLayoutMarginTop3, 0, 0);
        // Label padding is 8dp left and right and 2.5dp top and bottom; at density 2.0 that is
        // 16px and 5px.
        commonTitleTextView3.setPadding(imagePaddingVertical2, imagePaddingVertical, imagePaddingVertical2, imagePaddingVertical);
        layoutParams7.addRule(RelativeLayout.BELOW, R.id.tv_count);

        commonTitleTextView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension2);
        commonTitleTextView3.setText("点击参与");
        relativeLayout.addView(commonTitleTextView3, -1, layoutParams7);
        return relativeLayout;
    }
}
