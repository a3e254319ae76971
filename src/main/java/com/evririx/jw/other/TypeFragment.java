/*
 * Shows product categories as swipeable pages under a tab strip, with a search bar and an overlay
 * grid for jumping straight to a category. One list from TypeCategory.getAll() backs the pager,
 * the tab titles and the overlay grid, so the selection flags set by selectType show up in the
 * grid. Tapping in the overlay only marks a category and stores it in selectedIndex; the pager
 * moves when the confirm button is pressed. Opening the overlay first copies the pager's current
 * page into selectedIndex, so the grid starts on the visible category.
 */
package com.evririx.jw.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.SearchActivity;
import com.evririx.jw.core.ad.BannerAd;
import com.evririx.jw.core.base.BaseFragment;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.view.indicator.CommonNavigator;
import com.evririx.jw.core.view.indicator.MagicIndicator;
import com.evririx.jw.core.view.indicator.ViewPagerHelper;
import com.evririx.jw.core.view.indicator.base.CommonNavigatorAdapter;
import com.evririx.jw.core.view.indicator.base.IPagerIndicator;
import com.evririx.jw.core.view.indicator.base.IPagerTitleView;
import com.evririx.jw.core.view.indicator.indicator.LinePagerIndicator;
import com.evririx.jw.core.view.indicator.view.SimplePagerTitleView;

import java.util.List;

public class TypeFragment extends BaseFragment {

    View holder;
    RelativeLayout searchLayout;
    TextView searchHint, searchBtn;
    RelativeLayout mAdvContent;
    ImageView mSubBtn;
    MagicIndicator mSubIndicator;
    ViewPager mViewPager;
    RelativeLayout mSubLayout;
    RecyclerView mSubRecycler;
    TextView mSubSelBtn;

    private TypeSubAdapter subAdapter;
    /**
     * Category chosen in the overlay grid; onClick applies it to the pager only when the confirm
     * button is pressed.
     */
    private int selectedIndex = 0;
    /**
     * Shared by subAdapter, SubPagerAdapter and NavigatorAdapter, whose counts and titles all come
     * from it.
     */
    private List<TypeCategory> types = TypeCategory.getAll();

    /**
     * Marks the tapped category and stores its index without touching the pager. Example: the
     * pager is on page 2, the user taps item 5 and then confirms, and the pager moves to page 5.
     */
    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        selectType(position);
        selectedIndex = position;
    };

    private void selectType(int selectedIndex) {
        // Clears every flag and then sets one, so at most one category is marked. The parameter
        // shadows the field, which this method does not update. An out-of-range index leaves every
        // flag cleared, and a call before initData builds subAdapter sets the flag but cannot
        // refresh the grid; either exception is caught and only printed.
        try{
            if(types != null){
                for(TypeCategory item : types){
                    item.setSelected(false);
                }
                types.get(selectedIndex).setSelected(true);
                subAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_type;
    }

    @Override
    protected void initData() {
        super.initData();

        subAdapter = new TypeSubAdapter(R.layout.page_type_subitem, types);
        subAdapter.setAnimationFirstOnly(true);
        subAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        subAdapter.setHeaderWithEmptyEnable(false);
        subAdapter.setOnItemClickListener(itemClickListener);

        mSubRecycler.setHasFixedSize(true);
        mSubRecycler.setNestedScrollingEnabled(false);
        // Three categories per row in the overlay grid.
        mSubRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mSubRecycler.setAdapter(subAdapter);
        loadBannerAd();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Spacer one status bar high across the full width.
        holder.setLayoutParams(new LinearLayout.LayoutParams(-1, statusBarHeight));

        // Search bar is 90% of the screen width and 80% of barHeight tall, centred, with 20 px
        // above and below.
        LinearLayout.LayoutParams searchParams = new LinearLayout.LayoutParams(
                (int)(0.9 * screenWidth), (int)(0.8 * barHeight));
        searchParams.gravity = Gravity.CENTER_HORIZONTAL;
        searchParams.setMargins(0, 20, 0, 20);
        searchLayout.setLayoutParams(searchParams);

        GradientDrawable searchBg = new GradientDrawable();
        searchBg.setColor(Color.WHITE);
        // A radius of barHeight is larger than half of the bar's 0.8 × barHeight height, so both
        // ends come out fully rounded.
        searchBg.setCornerRadius(barHeight);
        searchLayout.setBackground(searchBg);

        Drawable searchImg = getResources().getDrawable(R.mipmap.search_gray);
        searchImg.setBounds(0, 0, barHeight / 3, barHeight / 3);
        // Drawable.setTint exists only from API 21, so older devices keep the icon's own colour.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            searchImg.setTint(getResources().getColor(R.color.yellowb));
        }
        searchHint.setCompoundDrawables(searchImg, null, null, null);
        searchHint.setCompoundDrawablePadding(10);

        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(getResources().getColor(R.color.yellowb));
        // Radii come as x,y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the right corners are rounded and the button closes off the right end
        // of the bar.
        btnBg.setCornerRadii(
                new float[]{0, 0, barHeight, barHeight, barHeight, barHeight, 0, 0});
        searchBtn.setBackground(btnBg);

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        FragmentManager manager = getChildFragmentManager();
        PagerAdapter adapter = new SubPagerAdapter(manager);
        mViewPager.setAdapter(adapter);
        // selectedIndex is still 0 on first creation, so the pager opens on the first category.
        mViewPager.setCurrentItem(selectedIndex);

        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new NavigatorAdapter());
        mSubIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mSubIndicator, mViewPager);
        adapter.notifyDataSetChanged();

        LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(
                (int)(barHeight * 0.7), -2);
        subParams.setMargins(15, 10, 15, 10);
        mSubBtn.setLayoutParams(subParams);
        // Button is 0.7 × barHeight wide, with an eighth of barHeight as padding on every side.
        mSubBtn.setPadding(barHeight / 8, barHeight / 8, barHeight / 8, barHeight / 8);

        /* 下部确认按钮 */
        RelativeLayout.LayoutParams btnParams = new RelativeLayout.LayoutParams(-1, (int)(0.8 * barHeight));
        // Confirm button spans the width minus 20 px on each side and sits at the bottom of its
        // parent, 0.8 × barHeight tall and lifted by a quarter of barHeight.
        btnParams.setMargins(20, 0, 20, barHeight / 4);
        btnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mSubSelBtn.setLayoutParams(btnParams);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.pink));
        drawable.setCornerRadius(15);
        mSubSelBtn.setBackground(drawable);
    }

    private void loadBannerAd() {
        int status = AppUtils.getAdSwitch(getContext());
        // Any switch value other than 1 skips the ad.
        if (status != 1) return;

        BannerAd.getInstance(getActivity()).load(
                1,
                1,
                screenWidth,
                new TypeAdvCallback(this));
    }

    /**
     * Dispatches by view id: the search bar opens SearchActivity, the category button opens the
     * overlay, and the confirm button closes the overlay and moves the pager.
     */
    public void onClick(View view) {

        if (view.getId() == R.id.type_search_layout) {
            startActivity(new Intent(getContext(), SearchActivity.class));
        } else if(view.getId() == R.id.type_sub_btn){
            // Syncs the marked category with the page on screen before the overlay is shown.
            selectedIndex = mViewPager.getCurrentItem();
            selectType(selectedIndex);
            mSubLayout.setVisibility(View.VISIBLE);
        } else if(view.getId() == R.id.type_sub_sel_btn){
            mSubLayout.setVisibility(View.GONE);
            // If nothing was tapped since the overlay opened, selectedIndex still holds the page
            // read at opening, so the pager stays where it is.
            mViewPager.setCurrentItem(selectedIndex);
        }
    }

    private class SubPagerAdapter extends FragmentPagerAdapter {

        public SubPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page is a TypeSubFragment built from its category's mid.
            return TypeSubFragment.newInstance(types.get(position).getMid());
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so the fragment already created for a position is reused by
            // that id.
            return position;
        }
    }

    private class NavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(1);
            indicator.setColors(getResources().getColor(R.color.pinkb));
            indicator.setRoundRadius(3.0f);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            SimplePagerTitleView titleView = new SimplePagerTitleView(context);
            titleView.setNormalColor(getResources().getColor(R.color.darkgray));
            titleView.setSelectedColor(getResources().getColor(R.color.pinkb));
            titleView.setText(types.get(index).getTitle());
            titleView.setTextSize(14);
            // Tapping a title moves the pager to that index.
            titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            // 0 is a fully transparent colour.
            titleView.setBackgroundColor(0);
            return titleView;
        }
    }
}
