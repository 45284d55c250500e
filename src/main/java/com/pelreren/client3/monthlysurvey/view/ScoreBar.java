/*
 * A horizontal row of five tappable score labels ("1分" to "5分") that highlights one choice at a
 * time. The constructors build each label inside an equal-width RelativeLayout cell. A tap, or a
 * call to Select, runs toselect, which records the score and notifies any listener. It then
 * restyles every cell so only the chosen one uses the selected colour, size and background.
 */
package com.pelreren.client3.monthlysurvey.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.client3.R;

/**
 * 分数选择条
 */

public class ScoreBar extends LinearLayout {

    /**
     * Read only while init builds the cells, so changing it after construction adds or removes
     * nothing.
     */
    private int num = 5;//条目数

    private int unselecColor = 0xFF545A65;//未选中字体颜色
    private int selecColor = 0xFFFFFFFF;//选中字体颜色
    private int unselecBac = R.drawable.score_button_unselect;//未选中背景
    private int selecBac = R.drawable.score_button_ok_pressed;//选中背景
    private int unselctSize = 15;//未选中字体尺寸
    private int selctSize = 16;//选中字体尺寸

    /**
     * One-based score of the chosen cell; 0 until the first selection.
     */
    private int select = 0;//选中
    private Context context;
    onSelctListener onSelct;

    public ScoreBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ScoreBar(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        for (int i = 1; i <= num; i++) {
            // Every cell gets weight 1, so the five cells share the bar's width evenly.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            RelativeLayout layout = new RelativeLayout(context);
            layout.setLayoutParams(params);

            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(unselecColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselctSize);
            textView.setBackgroundResource(unselecBac);
            textView.setText(i + "分");

            // Copy of the loop counter so each listener captures its own cell's score; label i
            // sits at child index i-1.
            final int finalI = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toselect(finalI);
                }
            });
            textView.setLayoutParams(params1);
            layout.addView(textView);
            addView(layout);
        }
    }

    /**
     * Any int is accepted: a value outside 1..5, for example 0, still reaches the listener but
     * leaves every cell styled as unselected.
     */
    private void toselect(int i) {
        select = i;
        if (onSelct != null) {
            onSelct.select(i);
        }
        for (int j = 0; j < getChildCount(); j++) {
            // The casts depend on each child being a RelativeLayout whose first child is the
            // TextView, which is how init builds them.
            RelativeLayout layout = (RelativeLayout) getChildAt(j);
            TextView textView = (TextView) layout.getChildAt(0);
            if (j + 1 == i) {
                textView.setTextColor(selecColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selctSize);
                textView.setBackgroundResource(selecBac);
            } else {
                textView.setTextColor(unselecColor);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselctSize);
                textView.setBackgroundResource(unselecBac);
            }
        }
    }

    /**
     * Sets the score from code and fires the listener exactly as a tap would.
     */
    public void Select(int i) {
        toselect(i);
    }

    public void setOnSelectListener(onSelctListener listener) {
        this.onSelct = listener;
    }

    public interface onSelctListener {
        void select(int i);
    }
}
