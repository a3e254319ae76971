/*
 * Builds a category screen from a header strip, a tab indicator and a ViewPager that holds one
 * NineSubFragment per category name. The names are read once from GoodsCategory when the fragment
 * is created. They set both the page count and the tab titles, so pager and indicator stay in
 * step. initViews sizes the header and back button from the base class's barHeight and
 * screenWidth, switches to the taller headerMode header when asked, and binds indicator and pager
 * together. The back button is wired by NineFragment_ViewBinding and finishes the host activity.
 */
package com.evririx.jw.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evririx.jw.core.base.BaseFragment;
import com.evririx.jw.core.model.GoodsCategory;
import com.evririx.jw.core.view.indicator.CommonNavigator;
import com.evririx.jw.core.view.indicator.MagicIndicator;
import com.evririx.jw.core.view.indicator.ViewPagerHelper;
import com.evririx.jw.core.view.indicator.base.CommonNavigatorAdapter;
import com.evririx.jw.core.view.indicator.base.IPagerIndicator;
import com.evririx.jw.core.view.indicator.base.IPagerTitleView;
import com.evririx.jw.core.view.indicator.indicator.LinePagerIndicator;
import com.evririx.jw.core.view.indicator.view.CircularTabTitleView;

import java.util.List;

public class NineFragment extends BaseFragment {
	
	/**
	 * Set only by the constructor, so a fragment the system recreates through the empty
	 * constructor gets false.
	 */
	private boolean				headerMode;
	
	RelativeLayout				mHeadLayout;
	ImageView					mHeadBGImage;
	ImageView					mHeadTxtImage;
	MagicIndicator				mIndicator;
	ViewPager					mViewPager;
	RelativeLayout				advContent;
	ImageView					backBtn;
	
	/**
	 * Both adapters index into this one list, so titles.get(index) in getTitleView matches the
	 * page at that index.
	 */
	private List<String>		titles	= GoodsCategory.getNames();
	
	public NineFragment() {
	}
	
	public NineFragment(boolean headerMode) {
		this.headerMode = headerMode;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fg_nine;
	}
	
	@Override
	protected void initData() {
		super.initData();
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		// The default header height is 2.2 bar heights; with barHeight 80 it is 176 px.
		mHeadLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int) (barHeight * 2.2)));
		
		// With barHeight 80, the margin and padding p are 10 and the back button is 64 by 64.
		int p = barHeight / 8;
		int size = barHeight * 4 / 5;
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(p, p, p, p);
		backBtn.setLayoutParams(lp);
		backBtn.setPadding(p, p, p, p);
		
		if (headerMode) {
			// The image scales with the width: width 1080 gives 177 * 2 + barHeight, width
			// 800 gives 262 + barHeight.
			mHeadLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, (int) (177 * (screenWidth / 540f)) + barHeight));
			backBtn.setVisibility(View.INVISIBLE);
			mHeadTxtImage.setVisibility(View.INVISIBLE);
			mHeadBGImage.setImageResource(R.mipmap.nine_btm_bg);
		}
		
		FragmentManager fragmentManager = getChildFragmentManager();
		NinePagerAdapter mAdapter = new NinePagerAdapter(fragmentManager);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
		CommonNavigator commonNavigator = new CommonNavigator(getContext());
		commonNavigator.setAdapter(new IndicatorNavigatorAdapter());
		mIndicator.setNavigator(commonNavigator);
		ViewPagerHelper.bind(mIndicator, mViewPager);
		mAdapter.notifyDataSetChanged();
	}
	
	public void onViewClicked() {
		getActivity().finish();
	}
	
	/**
	 * getItemId returns the position, so FragmentPagerAdapter tags each page by position and
	 * reuses a page already in the child fragment manager instead of calling getItem again.
	 */
	private class NinePagerAdapter extends FragmentPagerAdapter {
		
		public NinePagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			return titles.size();
		}
		
		@NonNull
		@Override
		public Fragment getItem(int position) {
			// Each page gets its position as the index argument, and page 0 is the only one that
			// shows a header ad.
			return NineSubFragment.newInstance(position);
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
	}
	
	/** 顶部title指示器 ***/
	private class IndicatorNavigatorAdapter extends CommonNavigatorAdapter {
		
		@Override
		public int getCount() {
			return titles.size();
		}
		
		@Override
		public IPagerIndicator getIndicator(Context context) {
			LinePagerIndicator indicator = new LinePagerIndicator(context);
			indicator.setMode(1);
			indicator.setColors(Color.WHITE);
			indicator.setRoundRadius(3);
			return indicator;
		}
		
		@Override
		public IPagerTitleView getTitleView(Context context, final int index) {
			CircularTabTitleView simplePagerTitleView = new CircularTabTitleView(context);
			
			simplePagerTitleView.setNormalColor(Color.WHITE);
			simplePagerTitleView.setSelectedColor(getResources().getColor(com.evririx.jw.cmp.R.color.white));
			simplePagerTitleView.setText(titles.get(index));
			simplePagerTitleView.setNormalSize(16);
			simplePagerTitleView.setSelectedSize(17);
			simplePagerTitleView.setSelectedStyle(Typeface.BOLD);

			// Tapping a title jumps the pager to that page, and ViewPagerHelper.bind carries pager
			// scrolls back to the indicator.
			simplePagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
			simplePagerTitleView.setBackgroundColor(Color.TRANSPARENT);
			return simplePagerTitleView;
		}
	}
}
