/*
 * Shows a step summary and a per-period bar chart from two intent extras. The extra "contentlist"
 * is a list of KyeRuningAndTime. The extra "currentInfo" is a list of integers read by index as
 * steps, distance and calories. initData trims each period's time label, fills the distance and
 * calorie fields divided by 1000 to two decimals, adds a HomeColumnar chart unless no period has
 * steps, and derives a time estimate from the step count.
 */
package com.pelreren.client3.bracelet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.bracelet.model.KyeRuningAndTime;
import com.pelreren.client3.bracelet.view.HomeColumnar;

import java.text.DecimalFormat;
import java.util.List;

public class BraceletStepCountActivity extends BaseActivity{
	private TextView tv_runing_steps;
	private TextView tv_runing_range;
	private TextView tv_runing_klu;
	private RelativeLayout pillars;
	@Override
	public void initView() {
		setContentView(R.layout.activity_staunting_bracelet_layout);
		tv_runing_steps=(TextView) findViewById(R.id.tv_runing_steps);
		tv_runing_range=(TextView) findViewById(R.id.tv_runing_range);
		tv_runing_klu=(TextView) findViewById(R.id.tv_runing_klu);
		setTitle("步数统计");
	}

	@Override
	public void initData() {
		List<KyeRuningAndTime>dataList=(List<KyeRuningAndTime>) getIntent().getSerializableExtra("contentlist");
		List<Integer> currentInfo = (List<Integer>)getIntent().getSerializableExtra("currentInfo");
		// Only the chart list is checked for null; currentInfo is used below without a check.
		if(dataList==null){
			return;
		}
		try{
			for(int i=0;i<dataList.size();i++){
				// Drops the first five characters of each label, so "abcdefg" becomes "fg"; on any
				// exception a toast is shown and the labels trimmed so far stay trimmed.
				dataList.get(i).setTime(dataList.get(i).getTime().substring(5,dataList.get(i).getTime().length()));
			}
		}catch(Exception e){
			showToast("日期不对");
		}
		//步数，距离，卡路里
		DecimalFormat    df   = new DecimalFormat("0.00");
		tv_runing_steps.setText(""+currentInfo.get(0));
		// Values 1 to 9 are forced to "0.01" because 4/1000 would format as "0.00"; zero still
		// shows "0.00".
		if(currentInfo.get(1)<10&&currentInfo.get(1)>0){
			tv_runing_range.setText("0.01");
			tv_runing_klu.setText(df.format((float)currentInfo.get(2)/1000));
		}else{
			tv_runing_range.setText(df.format((float)currentInfo.get(1)/1000));
			tv_runing_klu.setText(df.format((float)currentInfo.get(2)/1000));
		}
		// The same floor is applied to calories, overriding the text set in either branch above.
		if(currentInfo.get(2)<10&&currentInfo.get(2)>0){
			tv_runing_klu.setText("0.01");
		}
		pillars=(RelativeLayout) findViewById(R.id.pillars);
		// isEmpty is true for an empty list or when every period has zero steps, and in that case
		// only the no-data view shows.
		if(isEmpty(dataList)){
			findViewById(R.id.nodata_view).setVisibility(View.VISIBLE);
		}else{
			pillars.addView(new HomeColumnar(this, dataList));
			findViewById(R.id.nodata_view).setVisibility(View.GONE);
		}
		int inhour=(int) (currentInfo.get(0));
		// Counts of 1 to 119 show "1" in the rating field and leave the hour field untouched.
		if(inhour<120&&inhour>0){
			((TextView) findViewById(R.id.tv_rating)).setText("1");
		}else{
			// Halving the count treats two steps as one second; for example 7300 steps gives 3650
			// s, which is 1 hour, 0 minutes and 50 seconds.
			inhour=inhour/2;
			int hour=inhour/60/60;
			int minu=inhour/60%60;
			int mi=inhour%60;
			if(mi>0){
				// A leftover part-minute rounds up, so the example above shows 1 hour and 1
				// minute; zero steps shows 0 and 0.
				minu=minu+1;
			}
			((TextView) findViewById(R.id.tv_time_bracelet)).setText(""+hour);
			((TextView) findViewById(R.id.tv_rating)).setText(""+minu);
		}
	}
	//	判断 是否有 走 记录  
	public boolean isEmpty(List<KyeRuningAndTime> list ){
		// A null list returns false, so it is not treated as empty.
		if(list==null){
			return false;
		}
		boolean flage=true;
		for(int i=0;i<list.size();i++){
			if(list.get(i).getRunStep()>0){
				flage=false;
				break;
			}
		}
		return 		flage;
	}
	/**
	 * 获取min到max之间的一个随机数
	 * @param min
	 * @param max
	 * @return
	 */
	public   int  getRandom(int min, int max) {
		// Rounding gives the end values half the weight of the inner ones; with min 1 and max 3,
		// the value 1 comes from [1,1.5), 2 from [1.5,2.5) and 3 from [2.5,3).
		int iRandNum = (int) Math.round(Math.random() * (max - min) + min);
		return iRandNum;
	}
}
