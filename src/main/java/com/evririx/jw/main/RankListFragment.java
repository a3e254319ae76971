/*
 * Builds the rank list screen: a header sized from the screen width, a back button, and a pager
 * with one page per rank type, switched by a title strip. The names from RankType.getNames set the
 * count of both adapters, so the pager and the strip have the same length. A hideBack argument,
 * set through the second constructor, hides the back button when the views are built.
 */
package com.evririx.jw.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evririx.jw.core.base.BaseFragment;
import com.evririx.jw.core.model.RankType;
import com.evririx.jw.core.view.indicator.CommonNavigator;
import com.evririx.jw.core.view.indicator.MagicIndicator;
import com.evririx.jw.core.view.indicator.ViewPagerHelper;
import com.evririx.jw.core.view.indicator.base.CommonNavigatorAdapter;
import com.evririx.jw.core.view.indicator.base.IPagerIndicator;
import com.evririx.jw.core.view.indicator.base.IPagerTitleView;
import com.evririx.jw.core.view.indicator.view.CircularTabTitleView;

import java.util.List;

public class RankListFragment extends BaseFragment {
    RelativeLayout mHeadLayout;
    ImageView mHeadBGImage;
    ScrollView mScrollView;
    MagicIndicator mIndicator;
    ViewPager mViewPager;
    ImageView backBtn;

    /**
     * Read once when the fragment is created; both adapters take their size and labels from this
     * list.
     */
    private List<String> tabTitles = RankType.getNames();

    /**
     * Needed for the system to recreate the fragment; with no arguments the back button stays
     * visible.
     */
    public RankListFragment() {

    }

    public RankListFragment(boolean hideBack) {
        // Kept in the arguments, so a fragment that the system recreates still hides the button.
        Bundle args = new Bundle();
        args.putBoolean("hideBack", hideBack);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_rank_list;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Height is screenWidth/69*23 plus the title bar, with the integer division done first: a
        // width of 1080 gives 15*23 = 345 pixels plus titleBarHeight.
        LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(screenWidth, screenWidth
                / 69 * 23 + titleBarHeight);
        mHeadLayout.setLayoutParams(linearParam);
        RelativeLayout.LayoutParams headParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom margin leaves half a title bar's height of the header below the image.
        headParam.setMargins(0, 0, 0, titleBarHeight / 2);
        mHeadBGImage.setLayoutParams(headParam);

        // 返回按钮
        int offset = titleBarHeight / 8;
        // With a 160-pixel title bar, the offset is 20 and the button is a 128-pixel square,
        // pushed below the status bar by its top margin.
        int backWidth = titleBarHeight * 4 / 5;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(backWidth, backWidth);
        layoutParams.setMargins(offset, offset + statusBarHeight, offset, offset);
        backBtn.setLayoutParams(layoutParams);
        backBtn.setPadding(offset, offset, offset, offset);

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (getArguments() != null && getArguments().getBoolean("hideBack")) {
            backBtn.setVisibility(View.INVISIBLE);
        }

        // The child fragment manager ties the pages to this fragment's lifecycle.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(tabPagerAdapter);
        mViewPager.setCurrentItem(0);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new TitleAdapter());
        mIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mIndicator, mViewPager);

        tabPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes the host activity; the view binding attaches the back view's click listener.
     */
    public void onViewClicked() {
        getActivity().finish();
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Page n shows the rank of RankType.fromId(n), while its title is getNames().get(n),
            // so titles and pages agree only if the names are in id order.
            return RankListSubFragment.newInstance(RankType.fromId(position).getRank());
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each page with this ID, so a page the child manager
            // already holds is reused instead of rebuilt.
            return position;
        }


    }

    private class TitleAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            final CircularTabTitleView tabTitleView = new CircularTabTitleView(context);
            tabTitleView.setNormalColor(Color.WHITE);
            tabTitleView.setSelectedColor(Color.WHITE);
            tabTitleView.setText(tabTitles.get(index));
            tabTitleView.setNormalSize(14);
            tabTitleView.setNormalStyle(Typeface.BOLD);
            tabTitleView.setSelectedSize(15);
            tabTitleView.setSelectedStyle(Typeface.BOLD);
            tabTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            tabTitleView.setBackgroundColor(Color.TRANSPARENT);

            GradientDrawable selectedBg = new GradientDrawable();
            selectedBg.setColor(getResources().getColor(R.color.rank_list_magic_txt_bg));
            // The radius is half of a sixth of 96% of the width: 1080 gives 1036 after the cast,
            // then 172, then 86.
            selectedBg.setCornerRadius(((int) (screenWidth * 0.96)) / 6 / 2);
            tabTitleView.setSelectedBg(selectedBg);
            GradientDrawable normalBg = new GradientDrawable();
            normalBg.setColor(Color.TRANSPARENT);
            tabTitleView.setNormalBg(normalBg);
            // Padding scales with the title bar: 160 gives 53 pixels at the sides and 8 at top and
            // bottom.
            tabTitleView.setPadding(titleBarHeight / 3, titleBarHeight / 20, titleBarHeight / 3, titleBarHeight / 20);
            return tabTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            // No separate indicator is returned; the selected title gets selectedBg as its
            // background.
            return null;
        }
    }
}
