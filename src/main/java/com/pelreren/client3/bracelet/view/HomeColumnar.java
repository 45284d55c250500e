/*
 * Animated bar chart of step counts per period. init keeps the list, takes its largest step count
 * as the scale, converts sp and dp sizes to pixels and builds the paints; with a null or empty
 * list it returns early and onDraw draws nothing. Each onDraw calls drawRectf, which draws a gray
 * track and an orange gradient bar per entry, value and time labels, two axes, and ticks at the
 * middle and the top. Bar heights scale by current/times, and drawRectf keeps calling invalidate
 * until current passes times, so one run is 51 frames with current from 0 to 50.
 */
package com.pelreren.client3.bracelet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.pelreren.client3.bracelet.model.KyeRuningAndTime;
import com.pelreren.lib3.util.ColorUtil;
import com.pelreren.lib3.view.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 自定义柱状图
 */
public class HomeColumnar extends View
{
    private Paint paint_line, paint_date, paint_text_small, paint_rectf_gray, paint_rectf_blue;

    private int fineLineColor = 0xFFDDDDDD;// 细线颜色

    private int lightOrangeColor = ColorUtil.Color_Theme;// 浅橙色
    
    private int blackLineColor = 0xff000000; // 黑色

    private int orangeColor = 0xffffab00;// 橙色

    /**
     * Number of animation steps; at step k each bar is drawn at k/50 of its full height.
     */
    private int times = 50;// 动画次数

    private int tb, dp_5, dp_10, dp_magTop, dp_magButton, interval_left_right;

    private List<KyeRuningAndTime> score;

    /**
     * Largest step count in the list; a bar with this many steps reaches the top margin.
     */
    private int maxScore = 0;
    private int current = 0;
    private Context context;

    public HomeColumnar(Context context, List<KyeRuningAndTime> dataList)
    {
        super(context);
        this.context = context;
        // The context must be stored before init, because init uses it for the unit conversions.
        init(dataList);
    }

    /**
     * 初始化
     * @param list
     */
    public void init(List<KyeRuningAndTime> list)
    {
    	if(list == null ||list.size() ==0)
            return;
        score = list;
        List<Integer>datas=new ArrayList<>();
        for(int i=0;i<list.size();i++){
        	datas.add(list.get(i).getRunStep());
        }
        // Collections.max scans the boxed step counts; the list is known to be non-empty here.
        maxScore =Collections.max(datas);
        tb = DisplayUtil.sp2px(context, 12);
        dp_5 = DisplayUtil.dip2px(context, 5);
        dp_10 = DisplayUtil.dip2px(context, 10);
        dp_magTop = DisplayUtil.dip2px(context, 20);
        dp_magButton = DisplayUtil.dip2px(context, 20);
        interval_left_right = tb * 3;

        paint_date = new Paint();
        paint_date.setStrokeWidth(tb * 0.1f);
        paint_date.setTextSize(tb);
        paint_date.setColor(blackLineColor);
        paint_date.setTextAlign(Align.CENTER);

        paint_text_small = new Paint();
        paint_text_small.setStrokeWidth(tb * 0.1f);
        paint_text_small.setTextSize(tb * 0.8f);
        paint_text_small.setColor(lightOrangeColor);
        paint_text_small.setTextAlign(Align.CENTER);

        paint_rectf_gray = new Paint();
        paint_rectf_gray.setStrokeWidth(tb * 0.1f);
        paint_rectf_gray.setColor(fineLineColor);
        paint_rectf_gray.setStyle(Style.FILL);
        paint_rectf_gray.setAntiAlias(true);

        paint_rectf_blue = new Paint();
        paint_rectf_blue.setStrokeWidth(tb * 0.1f);
        paint_rectf_blue.setColor(lightOrangeColor);
        paint_rectf_blue.setStyle(Style.FILL);
        paint_rectf_blue.setAntiAlias(true);

        paint_line = new Paint();
        paint_line.setStrokeWidth(tb * 0.1f);
        paint_line.setColor(fineLineColor);
        paint_line.setStyle(Style.FILL);
        paint_line.setAntiAlias(true);

        // The chart fills its parent in both directions.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
    	if(score == null||score.size()==0)return;
        // Once an animation has finished, a later redraw resets the counter and replays the growth
        // from zero.
        if (current > times)
        {
            current = 0;
        }
        drawRectf(canvas);
    }

    /**
     * 画 柱状图
     * @param canvas
     */
    public void drawRectf(Canvas canvas)
    {
        for (int i = 0; i < score.size(); i++)
        {
            // Widths use integer division in 37ths, with a bar 3/37 wide and a 4/37 gap; for
            // example, with width 370 bar 0 spans x 52 to 82 and bar 1 spans x 122 to 152.
            float left=(getWidth()*4)/37;
            float right=getWidth()*3/37;
            float lefttt=getWidth() / 7 + (left + right) *i ;
            float toptt=dp_magTop;
            float rightt= lefttt + right;
            // Each gray track spans the full drawable height, from the top margin down to the
            // bottom margin.
            float buttomtt=getHeight() - dp_magButton;
            canvas.drawRect(lefttt, toptt, rightt, buttomtt, paint_rectf_gray);
        }

        for (int i = 0; i < score.size(); i++)
        {
            float left=(getWidth()*4)/37;
            float right=getWidth()*3/37;
            float lefttt=getWidth() / 7 + (left + right) *i ;
            float mavrighttt=getWidth()*3/37;
            float rightt = lefttt + right;
            // Full height times steps/max times current/times; for example, 360 px available, 500
            // of 1000 steps and current 25 give 360 × 0.5 / 50 × 25 = 90 px.
            float topt = (getHeight() - dp_magTop - dp_magButton) * ((float) score.get(i).getRunStep() / maxScore) / times * current;
            float buttomt = getHeight() - dp_magButton;
            // A new gradient is built per bar so that it runs from that bar's current top to the
            // bottom margin.
            LinearGradient lg = new LinearGradient(0, getHeight() - dp_magTop - topt, 0, getHeight() - dp_magButton, orangeColor, lightOrangeColor,Shader.TileMode.CLAMP);
            paint_rectf_blue.setShader(lg);
            canvas.drawRect(lefttt, getHeight() - dp_magTop - topt, rightt, buttomt, paint_rectf_blue);
            // Step values are printed only for non-zero bars, 25 dp above the bar's top.
            if(score.get(i).getRunStep()!=0){
            	canvas.drawText(score.get(i).getRunStep()+"", (lefttt + lefttt + mavrighttt) / 2, getHeight() - topt - (dp_10 * 2 + dp_5),paint_text_small);
            }
            // The time label is centred under the bar, whose centre is left plus half the bar
            // width, just above the bottom edge.
            canvas.drawText(score.get(i).getTime(), (lefttt + lefttt + mavrighttt) / 2, getHeight() - dp_5,paint_date);
        }
        // top is negative and bottom positive, so subtracting (bottom + top) / 2 from a y value
        // centres a label on that line.
        FontMetrics fm = paint_date.getFontMetrics();
        float top = fm.top;// 为基线到字体上边框的距离
        float bottom = fm.bottom;// 为基线到字体下边框的距离
        // The x axis sits 20 dp above the bottom and the y axis 10 dp left of the first bar's
        // start.
        canvas.drawLine(getWidth() / 7 - dp_10, 	getHeight() - dp_10*2, getWidth() - dp_5, getHeight() - dp_10*2, paint_line);
        canvas.drawLine(getWidth() / 7 - dp_10, 	0, getWidth() / 7 - dp_10, getHeight() - dp_10*2, paint_line);

        canvas.drawLine(getWidth() / 7 - dp_10, getHeight() / 2, getWidth() / 7- dp_5, getHeight() / 2, paint_line);
        // The middle tick's label uses integer division, so a maximum of 1001 is shown as 500.
        canvas.drawText(maxScore / 2 + "",getWidth() / 7 - (dp_10 * 3 + dp_5), getHeight() / 2 - (bottom + top) / 2, paint_date);

        // The top tick lies at the top margin, where a bar with the maximum step count ends.
        canvas.drawLine(getWidth() / 7 - dp_10, dp_magTop , getWidth() / 7- dp_5, dp_magTop, paint_line);
        canvas.drawText(maxScore+ "",getWidth() / 7 - (dp_10 * 3 + dp_5), dp_magTop - (bottom + top) / 2, paint_date);

        // current goes up after each frame, and the next frame is requested only while it has not
        // passed times.
        if (++current > times)
        {

        }
        else
        {
            invalidate();
        }
    }
}
