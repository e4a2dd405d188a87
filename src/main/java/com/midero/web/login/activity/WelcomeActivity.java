/*
 * Shows a first-run guide of swipeable picture pages, or goes straight to SplanshActivity once the
 * guide has been dismissed. The ifFirstUse preference in BaseApplication.getERPData decides which.
 * onCreate builds one page per entry in pics, and the last page carries a confirm button. A row of
 * dots mirrors the current page: onPageSelected and dot clicks both go through setCurDot, and a
 * dot click also moves the pager through setCurView. The confirm button and the skip text both
 * call writeLoginInfo, which marks the guide as seen and opens SplanshActivity.
 */
package com.midero.web.login.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midero.web.base.activity.BaseActivity;
import com.midero.web.base.application.BaseApplication;
import com.midero.weiyin.R;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener{
	private ViewPager vp;
	private WelcomeAdapter vpAdapter;
	private List<View> views;
	/**
	 * Index of the dot currently shown as selected; setCurDot compares against it to move the
	 * highlight.
	 */
	private int currentIndex;

	/**
	 * Parallel to pics, so dots[i] belongs to page i; a disabled dot is the selected one.
	 */
	private ImageView[] dots;
	/**
	 * Its length sets both the page count and the dot count, so adding a picture adds a page and
	 * needs a matching dot in the layout.
	 */
	private static final int[] pics = {R.drawable.app1, R.drawable.app2, R.drawable.app3}; // UI资源 

	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);
		BaseApplication.activityList.add(this);
		SharedPreferences preferences = BaseApplication.getERPData(getApplicationContext());
		// A missing key reads as yes, so a fresh install shows the guide until writeLoginInfo
		// stores no.
		String isFirst = preferences.getString("ifFirstUse", "yes");
		if(isFirst.equals("yes")){
			setContentView(R.layout.welcome_activity);
			//初始化view
			views = new ArrayList<View>();  
			// 初始化引导图片列表  
			LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			for(int i=0; i<pics.length; i++) {     //加载其他页面
				ImageView iv = new ImageView(this);
				iv.setLayoutParams(mParams);
				iv.setImageResource(pics[i]);
				// The last index gets the layout with the confirm button, and earlier ones get the
				// plain layout; with three pictures, pages 0 and 1 are plain and page 2 has the
				// button.
				if(i == pics.length-1) { //加载最后一个页面
					View view = LayoutInflater.from(this).inflate(R.layout.welcome_last_view, null);
					LinearLayout imv = (LinearLayout)view.findViewById(R.id.welcome_last_page_image);
					imv.setBackgroundResource(pics[i]);
					ImageView sureBt = (ImageView)view.findViewById(R.id.welcome_last_page_button);
					sureBt.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							writeLoginInfo();
						}
					});
					views.add(view);
				} else {
					View view = LayoutInflater.from(this).inflate(R.layout.welcome_normal_view, null);
					LinearLayout imv = (LinearLayout)view.findViewById(R.id.welcome_page_image);
					imv.setBackgroundResource(pics[i]);
					views.add(view);
				}
			}  
			vp = (ViewPager) findViewById(R.id.viewpager);  
			// 初始化adapter  
			vpAdapter = new WelcomeAdapter(views);  
			vp.setAdapter(vpAdapter);  
			// 绑定回调
			vp.setOnPageChangeListener(this);  
            initDots(); //初始化底部小按钮  
            initSkip(); //初始化跳过按钮
        }else{
        	Intent intent = new Intent(this,SplanshActivity.class);
			startActivity(intent);
			finish();
        }
	}

	private void initSkip(){
		TextView textView = (TextView)findViewById(R.id.skip);
		// The skip control is made visible and leads to the same exit as the last page's button.
		textView.setVisibility(View.VISIBLE);
		textView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				writeLoginInfo();
			}
		});
	}

	private void initDots(){   
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);  

		dots = new ImageView[pics.length];
		
		// 循环取得小点图片  
		for (int i = 0; i < pics.length; i++) {  
			// Dots are taken from the ll container by position, so it must hold at least
			// pics.length ImageView children in page order.
			dots[i] = (ImageView) ll.getChildAt(i);  
			dots[i].setEnabled(true);// 都设为未选中状态  
			dots[i].setOnClickListener(this);  
			// The tag carries the page index that onClick reads back.
			dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应  
		} 

		currentIndex = 0;  
		// Dot 0 starts selected, matching the pager's first page.
		dots[currentIndex].setEnabled(false);// 设置为选中状态  
	}  

	/** 
	 * 设置当前view 
	 *  
	 * @param position  
	 */  
	private void setCurView(int position){
		// Out-of-range positions are ignored.
		if (position < 0 || position >= pics.length) {  
			return;  
		}  
		vp.setCurrentItem(position);  
	}  

	/** 
	 * 这只当前的小点的位置 
	 *  
	 * @param positon  
	 */  
	private void setCurDot(int positon){   
		// Returning when the position equals currentIndex lets onPageSelected and onClick both
		// call this for one change, and whichever runs second does nothing. Tapping dot 2 while on
		// page 0 disables dot 2, re-enables dot 0 and sets currentIndex to 2 once.
		if (positon < 0 || positon > pics.length - 1 || currentIndex == positon) {   
			return;  
		}  
		dots[positon].setEnabled(false);  
		dots[currentIndex].setEnabled(true);   
		currentIndex = positon;   
	}  

	// 当滑动状态改变时调用   
	@Override   
	public void onPageScrollStateChanged(int arg0) {
	}  

	// 当当前页面被滑动时调用   
	@Override   
	public void onPageScrolled(int arg0, float arg1, int arg2) {     
	}

	// 当新的页面被选中时调用   
	@Override   
	public void onPageSelected(int arg0) {   
		// 设置底部小点选中状态   
		setCurDot(arg0);   
	}   

	// 通过点击事件来切换当前的页面   
	@Override   
	public void onClick(View v) { 
		 // The tag set in initDots is an Integer; unboxing it gives the page index.
		 int position = (Integer)v.getTag();
		 setCurView(position);
		 setCurDot(position);
	} 
	
	private void writeLoginInfo(){
		SharedPreferences sharedPreferences = BaseApplication.getERPData(getApplicationContext());
		SharedPreferences.Editor edit = sharedPreferences.edit();
		// commit writes synchronously, so the flag is saved before the screen switches to
		// SplanshActivity.
		edit.putString("ifFirstUse", "no");
		edit.commit();
		Intent intent = new Intent(this,SplanshActivity.class);
		startActivity(intent);
		finish();
	}
}
