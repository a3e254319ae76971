/*
 * Builds the main tab screen: a header whose style is picked from a cached preference, a
 * scrollable tab strip, and a pager with a fixed first page followed by one page per category
 * fetched from the server. onCreateView settles the header mode, then runs initTitles, initViews
 * and initData in that order. The layout code needs the mode and the views, and the adapters need
 * the first title already present. The titles array is the only source of counts for both the tab
 * navigator and the pager adapter, so both are notified together when categories arrive.
 */
package com.evririx.jw.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.evririx.jw.cmp.H5Activity;
import com.evririx.jw.cmp.MessageActivity;
import com.evririx.jw.cmp.SearchActivity;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.api.SimpleRequestCallback;
import com.evririx.jw.core.base.BaseFragment;
import com.evririx.jw.core.bean.HdkCat;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.PrefCache;
import com.evririx.jw.core.view.indicator.CommonNavigator;
import com.evririx.jw.core.view.indicator.MagicIndicator;
import com.evririx.jw.core.view.indicator.ViewPagerHelper;
import com.evririx.jw.core.view.indicator.base.CommonNavigatorAdapter;
import com.evririx.jw.core.view.indicator.base.IPagerIndicator;
import com.evririx.jw.core.view.indicator.base.IPagerTitleView;
import com.evririx.jw.core.view.indicator.indicator.LinePagerIndicator;
import com.evririx.jw.core.view.indicator.view.CircularTabTitleView;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MainFragment extends BaseFragment {

    RelativeLayout mScrollContent;

    MagicIndicator mIndicator;

    ViewPager mViewPager;

    /**
     * Tab titles keyed by page index: key 0 is the fixed first page added in initTitles, and keys
     * 1..n are the loaded categories in list order, so key k maps to categories.get(k - 1).
     */
    SparseArray<String> titles = new SparseArray<>();

    View mHolder;
    LinearLayout mSearchContent;
    TextView mSearchBar;

    LinearLayout mMsgLL;
    ImageView mMsgImg;

    ScrollView scrollView;
    TextView fenleiText;
    /**
     * Header mode set in onCreateView from the visible include: 0 for the first, 1 for the second,
     * 2 for the third; it drives both header sizing and tab styling.
     */
    private int searchType;

    View include1;
    View include2;
    View include3;

    MainPagerAdapter pagerAdapter;
    NavigatorAdapter navigatorAdapter;

    /**
     * Null until the category request succeeds; the pager reads it only for positions 1 and up,
     * which exist only once titles have been filled from this same list.
     */
    List<HdkCat> categories;

    /**
     * Feeds the tab strip one title view per entry in titles, plus an underline indicator unless
     * the header is in mode 1.
     */
    class NavigatorAdapter extends CommonNavigatorAdapter {

        private NavigatorAdapter() {}

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(1);
            indicator.setColors(getResources().getColor(com.evririx.jw.cmp.R.color.custom_main_tj_select_text));

            indicator.setLineHeight(8.0F);
            indicator.setRoundRadius(8.0F);

            // Mode 1 draws no underline, because the selected tab is marked by the rounded
            // background from getTitleView; modes 0, 2 and any other value get the line.
            switch (searchType) {
                case 0:
                    return indicator;
                case 1:
                    return null;
                default:
                    return indicator;
            }

        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            CircularTabTitleView titleView = new CircularTabTitleView(context);

            titleView.setNormalColor(getResources().getColor(com.evririx.jw.cmp.R.color.custom_main_tj_unselect_text));
            titleView.setSelectedColor(getResources().getColor(com.evririx.jw.cmp.R.color.custom_main_tj_select_text));

            // Cached color strings replace the resource colors only when non-empty; they must be
            // in a form Color.parseColor accepts, such as #RRGGBB, or it throws
            // IllegalArgumentException.
            String normalColor = (String) PrefCache.get("mainSearchText");
            String selectedColor = (String) PrefCache.get("mainSearchTextSelected");
            if (!AppUtils.isEmpty(normalColor))
                titleView.setNormalColor(Color.parseColor(normalColor));
            if (!AppUtils.isEmpty(selectedColor))
                titleView.setSelectedColor(Color.parseColor(selectedColor));

            titleView.setNormalSize(16);
            titleView.setSelectedSize(17);
            titleView.setSelectedStyle(1);

            titleView.setText(titles.get(index));
            // The lambda captures this tab's index, so a tap moves the pager to the matching page
            // and the indicator follows through the binding made in initData.
            titleView.setOnClickListener(view -> mViewPager.setCurrentItem(index));
            // Six tabs share 96% of the screen width; e.g. screenWidth 1080 gives (int) 1036.8 =
            // 1036, and 1036 / 6 = 172 px per tab.
            titleView.setWidth((int)(screenWidth * 0.96) / 6);
            switch (searchType) {
                case 0:
                    break;
                case 1:
                    // A corner radius of half the tab width (86 for a 172 px tab) rounds the
                    // selected background into a pill, while the transparent normal background
                    // leaves unselected tabs unframed.
                    GradientDrawable selectedBg = new GradientDrawable();
                    selectedBg.setColor(Color.WHITE);
                    selectedBg.setCornerRadius((int)(screenWidth * 0.96) / 6 / 2);
                    selectedBg.setStroke(1, Color.GRAY);

                    titleView.setSelectedBg(selectedBg);

                    GradientDrawable normalBg = new GradientDrawable();
                    normalBg.setColor(Color.TRANSPARENT);

                    titleView.setNormalBg(normalBg);
                    break;
                case 2:
                    break;
            }

            return titleView;
        }

    }

    /**
     * Page i is built lazily the first time it is asked for: page 0 is the fixed first fragment
     * and page i is built for category i - 1.
     */
    class MainPagerAdapter extends FragmentPagerAdapter {

        /**
         * Caches fragments by position, so repeated getItem calls for one index return the same
         * instance.
         */
        private SparseArray<RxFragment> fragments = new SparseArray<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            RxFragment fragment = fragments.get(i);
            if (fragment == null) {
                // Index 0 has no category behind it, so category pages are offset by one; with
                // three categories, page 2 is built from categories.get(1).
                if (i == 0) {
                    fragment = HomeTJFragment.newInstance();
                } else {
                    fragment = SubFragment.newInstance(categories.get(i - 1));
                }
                fragments.append(i, fragment);
            }

            return fragment;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_main;
    }

    @Override
    protected void initData() {
        super.initData();

        pagerAdapter = new MainPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        navigatorAdapter = new NavigatorAdapter();
        commonNavigator.setAdapter(navigatorAdapter);

        mIndicator.setNavigator(commonNavigator);

        // Keeps the tab strip's selection and scroll offset in step with swipes on the pager.
        ViewPagerHelper.bind(mIndicator, mViewPager);

        pagerAdapter.notifyDataSetChanged();

        // Runs only after both adapters exist, because the success callback notifies them.
        loadCategories();
    }

    @Override
    protected void initTitles() {
        super.initTitles();

        // Added before initData builds the adapters, so both start with a count of one and the
        // first page can show while categories load.
        titles.append(0, "精选");

    }

    private void openWebPage(String link,String title,boolean fullScreen){
        Intent intent = new Intent(getActivity(),H5Activity.class);
        AppUtils.log(title+":"+link);
        intent.putExtra("link",link);
        intent.putExtra("title",title);
        intent.putExtra("fullScreen",fullScreen);
        intent.putExtra("for_result",true);
        startActivity(intent);
    }

    /**
     * On a non-empty result, stores the list and appends each name at i + 1, behind the fixed
     * first title. It then notifies the navigator and the pager so the new tabs and pages appear.
     * A null or empty list, or a failure, leaves only the first tab.
     */
    private void loadCategories() {
        ApiClient.getCategories(new SimpleRequestCallback<List<HdkCat>>() {
            @Override
            public void onSuccess(List<HdkCat> cats) {
                if(cats != null && cats.size() > 0){
                    categories = cats;
                    for (int i = 0, size = categories.size(); i < size; i++) {
                        HdkCat cat = categories.get(i);
                        titles.append(i + 1, cat.getCatName());
                    }
                    navigatorAdapter.notifyDataSetChanged();
                    pagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int errCode, String msg) {
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();

        mHolder = rootView.findViewById(R.id.main_holder);

        mHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));

        AppUtils.log("search : " + searchType);
        ViewGroup.MarginLayoutParams scrollViewLP = null;
        // Modes 0 and 1 each size their own header parts and build LayoutParams for the tab scroll
        // view, which are applied after the switch; mode 2 returns early and keeps the layout
        // file's sizes.
        switch (searchType) {
            case 0:
                // The search row is 0.8 of the bar height, with a fifth of it above and below;
                // e.g. barHeight 150 gives a 120 px row with 30 px margins.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(screenWidth, (int)(barHeight * 0.8));
                lp1.setMargins(0,barHeight/5,0,barHeight/5);

                lp1.gravity = Gravity.CENTER_HORIZONTAL;
                mSearchContent.setLayoutParams(lp1);

                mSearchContent.setPadding(barHeight/4,0,barHeight/4,0);

                GradientDrawable searchDrawable = new GradientDrawable();
                searchDrawable.setColor(Color.WHITE);
                searchDrawable.setStroke(2, getResources().getColor(R.color.redd));
                searchDrawable.setCornerRadius(barHeight);

                mSearchBar.setBackground(searchDrawable);

                Drawable searchIcon = getResources().getDrawable(R.mipmap.search_gray);
                searchIcon.setBounds(0,0,barHeight/3,barHeight/3);
                mSearchBar.setCompoundDrawables(searchIcon,null,null,null);
                mSearchBar.setCompoundDrawablePadding(15);

                // The search field takes 90% of the screen width less 0.4 bar heights; with
                // screenWidth 1080 and barHeight 150 that is 972 - 60 = 912 px.
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((int) (screenWidth * 0.9 - barHeight * 0.4), (int) (barHeight * 0.8));
                lp2.gravity = Gravity.CENTER_HORIZONTAL;
                mSearchBar.setLayoutParams(lp2);
                mSearchBar.setPadding(barHeight/5,0,0,0);

                mSearchBar.setOnClickListener(view -> startActivity(new Intent(getContext(), SearchActivity.class)));

                LinearLayout.LayoutParams msgLP = new LinearLayout.LayoutParams((int) (screenWidth * 0.1), (int) (barHeight * 0.8));
                msgLP.setMargins(0,barHeight/5,0,barHeight/5);
                mMsgLL.setLayoutParams(msgLP);
                // Starts the message screen for a result under request code 3000; onActivityResult
                // only inspects results whose result code is 456.
                mMsgLL.setOnClickListener(view -> startActivityForResult(new Intent(getContext(), MessageActivity.class),3000));

                LinearLayout.LayoutParams msgImgLP = new LinearLayout.LayoutParams(barHeight / 2, barHeight / 2);
                mMsgImg.setLayoutParams(msgImgLP);

                LinearLayout.LayoutParams spContentLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (barHeight * 0.7));
                mScrollContent.setLayoutParams(spContentLP);


                RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (barHeight * 0.6));
                lp3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp3.setMargins(barHeight/3,barHeight/20,barHeight/5,barHeight/15);
                fenleiText.setLayoutParams(lp3);
                fenleiText.setPadding(barHeight/6,0,barHeight/6,0);
                fenleiText.setTextColor(Color.RED);
                fenleiText.setTextSize(14);

                Drawable categoryIcon = getResources().getDrawable(R.mipmap.ic_fenlei);
                categoryIcon.setBounds(0, 0, barHeight / 4, barHeight / 4);
                fenleiText.setCompoundDrawables(categoryIcon, null, null, null);
                fenleiText.setCompoundDrawablePadding(15);

                GradientDrawable gd = new GradientDrawable();//创建drawable
                gd.setColor(getResources().getColor(R.color.lightgray));
                gd.setCornerRadius(barHeight/2);

                fenleiText.setBackground(gd);

                fenleiText.setOnClickListener(view -> openWebPage("https://h5.mall.example/mfc/#/mall/category/category","商品分类",false));
                scrollView.setHorizontalFadingEdgeEnabled(false);// 取消水平渐变边框
                scrollView.setHorizontalScrollBarEnabled(false);// 取消水平滚动条
                scrollView.setVerticalFadingEdgeEnabled(false);// 取消竖直渐变边框
                scrollView.setVerticalScrollBarEnabled(false);// 取消竖直滚动条

                // RelativeLayout params with LEFT_OF the category label let the tab strip fill the
                // row up to the label, which is pinned to the right edge, without overlapping it.
                scrollViewLP = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((RelativeLayout.LayoutParams) scrollViewLP).addRule(RelativeLayout.LEFT_OF, R.id.main_scroll_fenlei);
                break;
            case 1:
                // ButterKnife filled the view fields only in mode 0, so here the views used by
                // this method and by initData are found by id on rootView. The other includes were
                // emptied in onCreateView, so these lookups cannot match views inside them.
                mSearchBar = rootView.findViewById(R.id.main_search_bar);

                mViewPager = rootView.findViewById(R.id.main_view_pager);

                scrollView = rootView.findViewById(R.id.main_scroll_view);

                mIndicator = rootView.findViewById(R.id.main_magic_indicator);

                GradientDrawable searchDrawable1 = new GradientDrawable();
                searchDrawable1.setColor(Color.WHITE);
                searchDrawable1.setCornerRadius(barHeight);
                searchDrawable1.setStroke(1, Color.GRAY);
                mSearchBar.setBackground(searchDrawable1);

                Drawable searchIcon1 = getResources().getDrawable(R.mipmap.search_gray);
                searchIcon1.setBounds(0, 0, barHeight / 3, barHeight / 3);
                mSearchBar.setCompoundDrawables(searchIcon1, null, null, null);
                mSearchBar.setCompoundDrawablePadding(15);

                // Here the search field alone gets 90% of the screen width, because this mode sets
                // up no message button or category label.
                LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams((int) (screenWidth * 0.9), (int) (barHeight * 0.8));
                lps.gravity = Gravity.CENTER_HORIZONTAL;
                lps.setMargins(0, barHeight / 5, 0, barHeight / 5);
                mSearchBar.setLayoutParams(lps);
                mSearchBar.setPadding(barHeight / 4, 0, 0, 0);

                mSearchBar.setOnClickListener(view -> startActivity(new Intent(getContext(), SearchActivity.class)));

                scrollView.setHorizontalFadingEdgeEnabled(false);// 取消水平渐变边框
                scrollView.setHorizontalScrollBarEnabled(false);// 取消水平滚动条
                scrollView.setVerticalFadingEdgeEnabled(false);// 取消竖直渐变边框
                scrollView.setVerticalScrollBarEnabled(false);// 取消竖直滚动条

                scrollViewLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ((LinearLayout.LayoutParams) scrollViewLP).setMargins(barHeight / 5, 0, barHeight / 5, barHeight / 12);
                break;
            case 2:
                return;
        }

        scrollView.setLayoutParams(scrollViewLP);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 456){
            data.getBooleanExtra("checked", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and the header mode chosen before any init step, since initViews
        // and the adapters depend on both.
        rootView = inflater.inflate(getLayoutId(), container, false);
        LinearLayout bgView = rootView.findViewById(R.id.main_hearder_bg);
        PrefCache.setBackground(bgView,"mainSearchBg");

        LinearLayout include1Layout = rootView.findViewById(R.id.main_include1);
        LinearLayout include2Layout = rootView.findViewById(R.id.main_include2);
        LinearLayout include3Layout = rootView.findViewById(R.id.main_include3);
        // A cached mainSearchType above 0 hides all three includes and then shows one: 1 shows the
        // first, and 2 or any larger value shows the second. A missing or non-positive value keeps
        // the layout file's visibilities. Cached type 1 thus becomes searchType 0, and type 2
        // becomes searchType 1.
        Integer type = (Integer) PrefCache.get("mainSearchType");
        if (type != null && type > 0) {
            include1Layout.setVisibility(View.GONE);
            include2Layout.setVisibility(View.GONE);
            include3Layout.setVisibility(View.GONE);

            switch (type) {
                case 1:
                    include1Layout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                default:
                    include2Layout.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // These are separate ifs, not else-ifs, so if several includes are visible the last one
        // decides the mode. Each branch empties the unused includes, and ButterKnife binds the
        // fields only in mode 0.
        if (include1Layout.getVisibility() == View.VISIBLE) {
            searchType = 0;
            include2Layout.removeAllViews();
            include3Layout.removeAllViews();
            unbinder = ButterKnife.bind(this, rootView);
        } if (include2Layout.getVisibility() == View.VISIBLE) {
            searchType = 1;
            include1Layout.removeAllViews();
            include3Layout.removeAllViews();
        } if (include3Layout.getVisibility() == View.VISIBLE) {
            searchType = 2;
            include1Layout.removeAllViews();
            include2Layout.removeAllViews();
        }
        // Titles come first so the adapters start with one page, then views, then data, which
        // attaches the adapters to the views found above.
        initTitles();
        initViews();
        initData();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page timing under the name MainFragment, paired with the start sent
        // in onResume.
        MobclickAgent.onPageEnd("MainFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MainFragment");
    }
}
