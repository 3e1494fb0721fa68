/*
 * Shows a one-time swipeable guide before login. A preference file named view_pager holds a tag;
 * if it is already set, the activity goes straight to LoginActivity. Otherwise it builds one
 * full-screen page and one indicator dot per image. The entry button appears only on the last
 * page, and tapping it stores the tag so later launches skip the guide.
 */
package com.dalrilia.jingweidriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrilia.jingweidriver.R;
import com.dalrilia.jingweidriver.app.YActivity;
import com.dalrilia.jingweidriver.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends YActivity {
	Intent intent;
	ViewPager wel_pager;
	LinearLayout wel_layout;
	TextView wel_button;
	List<View> views;
	List<ImageView> ivs;
	private int[] imgs;// 引导页图片
	ViewPagerAdapter mAdapter;
	private SPUtils utils;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		utils = new SPUtils(this, "view_pager");
		// Any non-empty tag counts as seen. finish() does not return from onCreate, so the pages
		// below are still built before the activity closes.
		if (!TextUtils.isEmpty(utils.getData("tag"))) {
			intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}

		ivs = new ArrayList<>();
		wel_layout = findViewById(R.id.wel_layout);//装点的对对
		wel_pager = findViewById(R.id.wel_pager);//图片滑动
		wel_button = findViewById(R.id.wel_button);//体验按钮
		wel_button.setVisibility(View.GONE);
		wel_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the presence of the stored value is checked later, never its content.
				utils.put("tag", "abcd");
				intent = new Intent(WelcomeActivity.this, LoginActivity.class);
				startActivity(intent);
				finish();
			}
		});

		imgs = new int[]{R.mipmap.yd1, R.mipmap.yd2};
		views = new ArrayList<View>();
		// Pages and dots are built in the same loop, so index i in views and in ivs refers to the
		// same image.
		for (int i = 0; i < imgs.length; i++) {
			ImageView iv = new ImageView(this);
			iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			iv.setImageResource(imgs[i]);
			views.add(iv);

			ImageView dian = new ImageView(this);
			dian.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// All dots start unselected; ViewPager does not call onPageSelected for the initial
			// page, so the first dot stays quan1 until a swipe.
			dian.setImageResource(R.mipmap.quan1);
			dian.setPadding(10, 0, 10, 0);
			wel_layout.addView(dian);
			ivs.add(dian);
		}

		mAdapter = new ViewPagerAdapter(views);
		wel_pager.setAdapter(mAdapter);
		wel_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// With two images, position 1 is the last page: the button shows there and hides
				// again on page 0.
				if (position == (imgs.length - 1)) {
					wel_button.setVisibility(View.VISIBLE);
					wel_button.setAnimation(AnimationUtils.makeInAnimation(WelcomeActivity.this, true));
				} else {
					wel_button.setVisibility(View.GONE);
					wel_button.setAnimation(AnimationUtils.makeOutAnimation(WelcomeActivity.this, true));
				}
				// Highlights exactly one dot: quan2 for the selected page and quan1 for the rest.
				for (int i = 0; i < ivs.size(); i++) {
					if (i == position) {
						ivs.get(i).setImageResource(R.mipmap.quan2);
					} else {
						ivs.get(i).setImageResource(R.mipmap.quan1);
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	/**
	 * Serves the prebuilt views directly; each page object is its own view, which is why
	 * isViewFromObject compares by identity.
	 */
	private class ViewPagerAdapter extends PagerAdapter {
		private List<View> views;

		public ViewPagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// When a page comes back, the same view instance is re-added after destroyItem has
			// removed it from the container.
			container.addView(views.get(position));
			return views.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}
}
