/*
 * Shows one goods item with its images, price, coupon, shop scores, detail pictures and a paged
 * list of similar items, and lets the user collect, share or buy it. initParams reads the item and
 * its platform id from the launching intent, and initViews inflates and sizes the headers and the
 * bottom bar. initData then puts those headers into one RecyclerView adapter, and loadLocalDetail
 * binds the item from the intent or the cache, or requests it from the network. The shared fields
 * ware, dtkDetail, sid and shopType drive every later step, and each action takes one of two paths
 * depending on whether shopType equals the TB or TM platform id. Share and purchase open stored
 * links when present; otherwise they request a link conversion while a loading dialog and a
 * countdown run until the activity stops.
 */
package com.evririx.jw.cmp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.adapter.DetailSameAdapter;
import com.evririx.jw.cmp.adapter.ImageAdapter;
import com.evririx.jw.core.ad.BannerAd;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.api.taojingke.TaojingkeApi;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.GuessLikeBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.bean.convert.ConvertPddBean;
import com.evririx.jw.core.bean.convert.DtkDetailBean;
import com.evririx.jw.core.dao.DtkDetailDao;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.dao.WareDao;
import com.evririx.jw.core.dialog.LoadingDialog;
import com.evririx.jw.core.dialog.PddAuthDialog;
import com.evririx.jw.core.dialog.TaobaoDialog;
import com.evririx.jw.core.glide.GlideUtils;
import com.evririx.jw.core.model.Platform;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.MoneyUtils;
import com.evririx.jw.core.util.PddUtils;
import com.evririx.jw.core.view.BannerImageLoader;
import com.evririx.jw.core.view.CenterImageSpan;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for clicks, banner page changes, the detail-image check box,
 * similar-item clicks and load-more, so each callback below branches on view id or on shopType
 * rather than using separate listener objects.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener, OnItemClickListener, OnLoadMoreListener {

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    FrameLayout btmLayout;
    TextView mPurchase;

    private RelativeLayout loopLayout;
    private Banner banner;
    private TextView loopIndicator;

    TextView titleView;
    private TextView priceView;
    private TextView originalPriceView;
    private TextView salesView;
    private TextView fanliView;

    private ImageView shopIconView;
    private TextView shopNameView;
    private TextView shopCityView;
    private TextView descGradeView;
    private TextView servGradeView;
    private TextView postGradeView;

    private LinearLayout couponLayout;
    private TextView couponView;
    private TextView couponTimeView;

    private ImageView advBgView;
    RelativeLayout advContentLayout;

    private RecyclerView moreRecycler;

    View headView;
    View wimgView;
    private View emptyView;
    private View loadingView;

    /**
     * Page of similar items to request next. It starts at 1, and onLoadMore increments it before
     * each further request, so pages go 1, 2, 3 in request order.
     */
    int pageNo = 1;
    /**
     * Number of similar items asked for per request, in both loadTaobaoSame and loadPddSame.
     */
    private int pageSize = 50;
    /**
     * Images shown by the banner. setBanner replaces this list with the item's small images or a
     * one-element list holding the icon, and onPageScrolled reads its size for the counter.
     */
    List<String> bannerImages = new ArrayList<>();
    private String optId = "", optName = "";

    TextView mShare;

    TextView mCollect;

    ImageView mBack;
    ImageView backb;

    FrameLayout moveTop;
    CheckBox loadTagCheckBox;
    private LoadingDialog loadingDialog;

    /**
     * The item being shown. It comes from the JSON in the "data" extra or, failing that, from the
     * cached detail record in loadLocalDetail. Many methods read it without a null check, so they
     * must only run once it is set.
     */
    WareBean ware;
    DtkDetailBean dtkDetail;
    /**
     * Rebate amount from the intent or from ware; bindWareInfo divides it by 100 before
     * formatting, so 250 is shown as 2.5.
     */
    private float fanliAmount;
    String sid;
    /**
     * Platform id compared against Platform.TB and Platform.TM throughout; any value equal to
     * neither takes the other branch of each choice.
     */
    int shopType = 0;
    /**
     * Starts true and, in this class, is only read by shareGoods, where true sends the user to
     * showLoginDialog(1) instead of sharing.
     */
    boolean needAuth = true;
    WareDao wareDao;
    DtkDetailDao detailDao;
    List<String> detailPicList;
    ImageAdapter imageAdapter;

    RadioButton tjRb;
    RadioButton bbRb;
    RadioButton xqRb;

    LinearLayout headLayout;
    View placeholdView;
    DetailSameAdapter sameAdapter;
    List<GuessLikeBean> guessLikeList;

    private RecyclerView.OnScrollListener scrollListener = new ScrollListener(this);
    /**
     * Alpha last applied by applyScrollAlpha, kept so the next fade starts where the previous one
     * ended.
     */
    private int alphaLevel = 0;
    private ActionMode.Callback actionModeCallback = new ActionCallback(this);
    int lastSelectedPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    /**
     * Fills the base class's empty-state views. An empty msg becomes the no-data text when retCode
     * is 0 and the network-error text otherwise, and retCode also picks the matching icon. errCode
     * 11 additionally re-centres emptyContent in its parent. The method returns early without
     * emptyTextView, and any exception is printed rather than thrown, so a failure only skips the
     * remaining steps.
     */
    protected void updateEmptyView(int retCode, int errCode, String msg) {
        try {
            if (emptyTextView == null) {
                return;
            }
            if (TextUtils.isEmpty(msg)) {
                if (retCode == 0) {
                    msg = "暂无数据";
                } else {
                    msg = "网络出错了";
                }
            }
            if (errCode == 11) {
                if (emptyContent != null) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    emptyContent.setLayoutParams(params);
                }
            }
            emptyTextView.setText(msg);
            emptyTextView.setTextColor(Color.parseColor("#c8c8c8"));
            if (emptyActionView != null) {
                emptyActionView.setVisibility(View.GONE);
            }

            // The icon is sized to a baseSize square and set as the top compound drawable, so it
            // sits above the message.
            Drawable drawable = getResources().getDrawable(retCode == 0 ? com.evririx.jw.core.R.mipmap.empty_no_data : com.evririx.jw.core.R.mipmap.empty_net_error);
            drawable.setBounds(0, 0, baseSize, baseSize);
            emptyTextView.setCompoundDrawables(null, drawable, null, null);
            emptyTextView.setCompoundDrawablePadding(10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the launch extras before any view work. A non-empty "data" extra is parsed into ware
     * and supplies a default rebate. An explicit "fcode" extra then overrides that rebate, and
     * "shop_type" overrides the platform taken from ware.getMtype(). Both DAOs are opened here and
     * closed in onDestroy.
     */
    @Override
    protected void initParams() {
        super.initParams();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                String data = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(data)) {
                    ware = JSON.parseObject(data, WareBean.class);
                    fanliAmount = ware.getFcode();
                }
            }
            if (intent.hasExtra("sid")) {
                sid = intent.getStringExtra("sid");
            }
            if (intent.hasExtra("fcode")) {
                fanliAmount = intent.getFloatExtra("fcode", 0);
            }
            if (intent.hasExtra("shop_type")) {
                shopType = intent.getIntExtra("shop_type", 0);
            } else if (ware != null) {
                shopType = ware.getMtype();
            }
        }
        wareDao = new WareDao();
        detailDao = new DtkDetailDao();
    }

    /**
     * Wires the similar-items list and starts loading. It uses headView, wimgView and
     * imageAdapter, which initHeadView and initMoreView create, so initViews must already have
     * run. headView and wimgView become adapter headers, so the item detail and the detail images
     * scroll with the similar items in one RecyclerView.
     */
    @Override
    protected void initData() {
        super.initData();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(scrollListener);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.list_divider));
        mRecyclerView.addItemDecoration(decoration);

        emptyView = createEmptyView(mRefreshLayout);
        setEmptyContent(0, 10, "");
        loadingView = createLoadingView();
        sameAdapter = new DetailSameAdapter(R.layout.detail_same_item, guessLikeList);
        //设置初次加载动画
        sameAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        //是否仅加载一次
        sameAdapter.setAnimationFirstOnly(true);
        //添加item点击触发
        sameAdapter.setOnItemClickListener(this);
        //空布局时是否仍显示头布局
        sameAdapter.setHeaderWithEmptyEnable(true);
        //添加头布局和空布局
        sameAdapter.addHeaderView(headView);
        sameAdapter.addHeaderView(wimgView);
        sameAdapter.setEmptyView(emptyView);

        mRecyclerView.setAdapter(sameAdapter);
        // Pull-to-refresh is off and load-more starts disabled, so onLoadMore does not run until
        // load-more is enabled again.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        FrameLayout.LayoutParams refreshParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The bottom margin equals the bottom bar height set in initBottomBar (baseSize), so the
        // last rows are not hidden behind the bar.
        refreshParams.setMargins(0, 0, 0, baseSize);
        mRefreshLayout.setLayoutParams(refreshParams);

        // loadLocalDetail runs last because it binds into the header views and the image adapter
        // set up above.
        loadLocalDetail();
        loadAd();
    }

    /**
     * Sizes the two back buttons and the status bar placeholder, labels the three title tabs, then
     * builds the header, the detail-image header and the bottom bar. With baseSize 150, size is 90
     * and margin is 25, so each back button is 90 square with a left margin of 50. Only mBack adds
     * statusBarHeight to its top margin, which keeps it below the status bar.
     */
    @Override
    protected void initViews() {
        super.initViews();
        int size = (int) (this.baseSize * 0.6);
        int margin = this.baseSize / 6;
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(size, size);
        backParams.setMargins(margin * 2, statusBarHeight + margin, 0, margin);
        mBack.setLayoutParams(backParams);

        // The placeholder is as tall as the status bar, pushing the title row below it.
        placeholdView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));

        RelativeLayout.LayoutParams backbParams = new RelativeLayout.LayoutParams(size, size);
        backbParams.setMargins(margin * 2, margin, 0, margin);
        backb.setLayoutParams(backbParams);
        bbRb.setText("宝贝");
        xqRb.setText("详情");
        tjRb.setText("推荐");
        initStatusBar();
        initHeadView();
        initMoreView();
        initBottomBar();
    }

    /**
     * Inflates the item header and looks up every view that bindWareInfo, bindShopInfo and
     * showAdvBackground later fill. The banner area is a screenWidth square, and the page counter
     * is a baseSize by baseSize/2 pill in its bottom-right corner.
     */
    private void initHeadView() {
        headView = this.getLayoutInflater().inflate(R.layout.layout_detail_head, null);
        loopLayout = findView(headView, R.id.detail_loop_layout);
        banner = findView(headView, R.id.detail_loop_banner);
        loopIndicator = findView(headView, R.id.detail_loop_indicator);
        titleView = findView(headView, R.id.detail_info_title);
        priceView = findView(headView, R.id.detail_info_price);
        originalPriceView = findView(headView, R.id.detail_info_sprice);
        salesView = findView(headView, R.id.detail_info_sales);
        fanliView = findView(headView, R.id.detail_info_fanli);

        shopIconView = findView(headView, R.id.detail_info_shop_icon);
        shopNameView = findView(headView, R.id.detail_info_shop_name);
        shopCityView = findView(headView, R.id.detail_info_shop_city);
        descGradeView = findView(headView, R.id.detail_shop_desc_grade);
        servGradeView = findView(headView, R.id.detail_shop_serv_grade);
        postGradeView = findView(headView, R.id.detail_shop_post_grade);

        couponLayout = findView(headView, R.id.detail_info_coupon_layout);
        couponView = findView(headView, R.id.detail_info_coupon);
        couponTimeView = findView(headView, R.id.detail_info_coupon_time);

        advBgView = findView(headView, R.id.detail_adv_bgview);
        advContentLayout = findView(headView, R.id.detail_adv_content);

        loopLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth));
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        banner.setOnPageChangeListener(this);
        // bannerImages is still empty here; setBanner supplies the real list once the item is
        // known and starts the banner again.
        banner.setImages(bannerImages);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(baseSize, baseSize / 2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.setMargins(0, 0, baseSize / 2, baseSize / 2);
        loopIndicator.setLayoutParams(lp);
        GradientDrawable cd = new GradientDrawable();
        cd.setColor(Color.parseColor("#50000000"));
        // The large corner radius rounds the short ends of the counter into a pill on a
        // translucent dark fill.
        cd.setCornerRadius(100f);
        loopIndicator.setBackground(cd);

        titleView.setText("");
        // Text selection in the title uses actionModeCallback instead of the default selection
        // menu.
        titleView.setCustomSelectionActionModeCallback(actionModeCallback);


        shopIconView.setLayoutParams(new LinearLayout.LayoutParams(baseSize / 3, baseSize / 3));

        // The coupon strip is 90% of the screen width with a 54:10 shape; for screenWidth 1080, w
        // is 972 and h is 972*10/54 = 180.
        int w = (int) (screenWidth * 0.9);
        int h = w * 10 / 54;
        int margin = baseSize / 5;
        lp = new RelativeLayout.LayoutParams(w, h);
        lp.setMargins(0, margin, 0, margin);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        couponLayout.setLayoutParams(lp);
        couponView.setText("");
        couponLayout.setPadding(baseSize, 0, 0, 0);
        // Tapping the coupon strip goes through onClick, which acts like the purchase button.
        couponLayout.setOnClickListener(this);
    }

    /**
     * Pins the bottom bar to the bottom as a baseSize-high strip. It styles share and purchase as
     * two halves of one pill, each 35% of screen width and 80% of baseSize high, with an icon span
     * ahead of the label. updateCollectState runs here so the collect button shows a state before
     * any item is loaded; with ware still null, that is the uncollected state.
     */
    private void initBottomBar() {
        FrameLayout.LayoutParams btmParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, baseSize);
        btmParams.gravity = Gravity.BOTTOM;
        btmLayout.setLayoutParams(btmParams);

        int w = (int) (screenWidth * 0.35);
        int h = (int) (baseSize * 0.8);
        int s = baseSize / 3;
        updateCollectState();

        //分享按钮
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(w, h);
        shareParams.gravity = Gravity.CENTER_VERTICAL;
        mShare.setLayoutParams(shareParams);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_d_share);
        drawable.setBounds(0, 0, s, s);
        SpannableString ss1 = new SpannableString("icon" + "  " + getString(R.string.detail_share));
        //用这个drawable对象替代字符串icon
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        //包括0但是不包括"icon"的长度即4
        ss1.setSpan(imageSpan, 0, "icon".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mShare.setText(ss1);
        int colorB = getResources().getColor(R.color.yellow);
        int colorE = getResources().getColor(R.color.yellowb);
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colorB, colorE});
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only share's left
        // corners are rounded by h.
        float[] dd = {h,h,0,0,0,0,h,h};
        background.setCornerRadii(dd);
        mShare.setBackground(background);


        //购买按钮
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
        lp.gravity = Gravity.CENTER_VERTICAL;
        // The right margin of baseSize/3 keeps the purchase button off the screen edge.
        lp.setMargins(0,0,baseSize/3,0);
        mPurchase.setLayoutParams(lp);

        drawable = getResources().getDrawable(R.mipmap.ic_d_coupon);
        drawable.setBounds(0, 0, s, s);
        ss1 = new SpannableString("icon" + "  " + getString(R.string.detail_purchase));
        imageSpan = new CenterImageSpan(drawable);
        //包括0但是不包括"icon"的长度即4
        ss1.setSpan(imageSpan, 0, "icon".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mPurchase.setText(ss1);
        colorB = getResources().getColor(R.color.orange);
        colorE = getResources().getColor(R.color.red);
        background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colorB, colorE});
        // These radii mirror share's and round only the right corners, so the two buttons join
        // into one pill.
        dd = new float[]{0,0,h,h,h,h,0,0};
        background.setCornerRadii(dd);
        mPurchase.setBackground(background);
    }

    /**
     * Inflates the second list header: a detail_info_load row with a check box that drives
     * onCheckedChanged, and an inner RecyclerView that shows detailPicList through imageAdapter.
     * Nested scrolling is off on the inner list, so vertical drags go to the outer mRecyclerView
     * and the images scroll with the rest of the page.
     */
    private void initMoreView() {
        wimgView = this.getLayoutInflater().inflate(R.layout.layout_detail_wimg, null);
        findView(wimgView, R.id.detail_info_load).setOnClickListener(this);
        loadTagCheckBox = findView(wimgView, R.id.detail_info_load_tag);
        int s = (int) (baseSize * 0.4);
        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(s, s);
        ll.addRule(RelativeLayout.CENTER_VERTICAL);
        ll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ll.setMargins(0, 0, baseSize / 3, 0);
        loadTagCheckBox.setLayoutParams(ll);
        loadTagCheckBox.setOnCheckedChangeListener(this);
        moreRecycler = findView(wimgView, R.id.detail_more_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        moreRecycler.setLayoutManager(layoutManager);
        moreRecycler.setHasFixedSize(true);
        moreRecycler.setNestedScrollingEnabled(false);
        // detailPicList is still null here; loadLocalDetail replaces the data through setNewData
        // when a cached list exists.
        imageAdapter = new ImageAdapter(R.layout.detail_more_image_item, detailPicList);
        imageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        imageAdapter.setAnimationFirstOnly(true);
        moreRecycler.setAdapter(imageAdapter);

        ImageView titleIv = findView(wimgView, R.id.detail_same_title);
        // The section title image is two-fifths of the screen wide, takes its height from its
        // content, and is centred with baseSize/2 above and below.
        LinearLayout.LayoutParams ly = new LinearLayout.LayoutParams(screenWidth * 2 / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
        ly.setMargins(0, baseSize / 2, 0, baseSize / 2);
        ly.gravity = Gravity.CENTER_HORIZONTAL;
        titleIv.setLayoutParams(ly);
    }

    private void loadAd() {
        //仅在网络类型为1时加载广告
        if (AppUtils.getNetworkType(this) != 1) {
            return;
        }
        // The ad is requested at the full screen width, and AdLoadCallback receives the result.
        BannerAd.getInstance(this).load(1, 1, screenWidth, new AdLoadCallback(this));
    }

    /**
     * Requests a page of similar items for items outside TB/TM, passing the item name and the
     * parsed optId. Both optId and optName must be non-empty, or no request is sent and the list
     * stays as it is; optId must also parse as an int. PddSameCallback receives the result, paged
     * by pageNo and pageSize.
     */
    final void loadPddSame() {
        AppUtils.log("loadPddSameData:" + sid);
        optId = ware.getOptId();
        optName = ware.getOptName();
        if (!TextUtils.isEmpty(optName) && !TextUtils.isEmpty(optId)) {
            TaojingkeApi.searchGoods(ware.getSname(), pageNo, pageSize, 0, Integer.parseInt(optId),false, new PddSameCallback(this));
        }
    }

    /**
     * Asks ApiClient for similar items by the item's sid, with the current pageNo and pageSize;
     * ware must already be set.
     */
    final void loadTaobaoSame() {
        ApiClient.loadHelpLikes(2, ware.getSid(), pageNo, pageSize, new SameCallback(this));
    }

    /**
     * An empty goods id skips the request; otherwise the detail arrives in DetailCallback.
     */
    private void loadDtkDetail(String gid) {
        if (TextUtils.isEmpty(gid)) {
            return;
        }
        TaojingkeApi.getDtkDetail(gid, new DetailCallback(this));
    }

    /**
     * Uses the sid field as it stands, so loadLocalDetail must have filled it from ware when the
     * intent carried none.
     */
    private void loadPddDetail() {
        AppUtils.log("getPinDuoDuoGoodsDetail:" + sid);
        TaojingkeApi.getPddDetail(sid, new PddDetailCallback(this));
    }

    /**
     * Decides where the item comes from. sid is taken from ware when the intent gave none, and the
     * cached detail record for it is looked up. With no ware and no cache, the detail is requested
     * by platform and the method returns before history, shop info or images are touched. With no
     * ware but a cache, ware is built from the record; with a ware, missing images are filled from
     * the cache. Both of those paths bind the banner and item info and start the similar-items
     * request.
     */
    private void loadLocalDetail() {
        AppUtils.log("checkLocalDetailInfo:" + sid);
        String sid = this.sid;
        // The local copy keeps the lookup below on the same value that is written back to the
        // field.
        if (TextUtils.isEmpty(sid) && this.ware != null) {
            sid = this.sid = ware.getSid();
        }

        dtkDetail = detailDao.findByGoodsId(sid);
        if (ware == null) {
            if (dtkDetail == null) {
                if (shopType == Platform.TB.getId() || shopType == Platform.TM.getId()) {
                    loadDtkDetail(this.sid);
                } else {
                    loadPddDetail();
                }
                return;
            } else {
                ware = DtkDetailBean.parse(dtkDetail);
                setBanner();
                bindWareInfo();
                if (shopType == Platform.TB.getId() || shopType == Platform.TM.getId()) {
                    loadTaobaoSame();
                } else {
                    loadPddSame();
                }
            }
        } else {
            if (dtkDetail != null) {
                // Cached images only fill gaps; values already on ware are kept.
                if (dtkDetail.getImgList() != null && ware.getSmallImages() == null) {
                    ware.setSmallImages(dtkDetail.getImgList());
                }
                if (!TextUtils.isEmpty(dtkDetail.getImgs()) && TextUtils.isEmpty(ware.getSimgs())) {
                    ware.setSimgs(dtkDetail.getImgs());
                }
            }
            setBanner();
            bindWareInfo();
            if (shopType == Platform.TB.getId() || shopType == Platform.TM.getId()) {
                loadTaobaoSame();
            } else {
                loadPddSame();
            }
        }
        // From here on ware is non-null, which saveBrowseHistory needs.
        saveBrowseHistory();
        bindShopInfo();
        if (dtkDetail != null) {
            io.realm.RealmList<String> list = dtkDetail.getDetailPicList();
            if (list != null && list.size() > 0) {
                detailPicList = list.subList(0, list.size());
                imageAdapter.setNewData(detailPicList);
                // Checking the box fires onCheckedChanged when it was unchecked, and that requests
                // the detail again from the network.
                loadTagCheckBox.setChecked(true);
            }
        }
    }

    /**
     * Each call creates a new dialog and overwrites the field, so hideLoading only closes the most
     * recent one.
     */
    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog();
    }

    /**
     * Does nothing when no dialog has been shown yet.
     */
    final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.closeDialog();
        }
    }

    /**
     * Sets result 123 before finishing, so the caller's result handler runs on every back press.
     * The "reqcode" value 2019 is added only when the launching intent carried a "reqcode" extra.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        if (getIntent().hasExtra("reqcode")) {
            intent.putExtra("reqcode", 2019);
        }
        setResult(123, intent);
        finish();
    }

    /**
     * Handles clicks from views registered in code. The detail_info_load row flips the check box,
     * whose listener does the loading. The coupon strip mirrors the purchase button: it opens the
     * coupon flow for TB/TM items and runs the login and authorisation check with code 2 for
     * others.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.detail_info_load) {
            loadTagCheckBox.setChecked(!loadTagCheckBox.isChecked());
        } else if (id == R.id.detail_info_coupon_layout) {
            if (shopType == Platform.TB.getId() || shopType == Platform.TM.getId()) {
                openTaobaoCoupon();
            } else {
                showLoginDialog(2);
            }
        }
    }

    /**
     * Checking loads the full detail for the item's platform, and loadDtkDetail reads
     * ware.getSid(), so ware must be set. Unchecking only clears the shown images; it does not
     * cancel a request already in flight.
     */
    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            if (shopType == Platform.TB.getId() || shopType == Platform.TM.getId()) {
                loadDtkDetail(ware.getSid());
            } else {
                loadPddDetail();
            }
        } else {
            imageAdapter.setNewData(null);
        }
    }

    /**
     * Handles the layout's buttons by id. Collect flips ware's flag, redraws the button, then
     * stores the new state by sid; it is ignored while ware is null. detail_title_xq scrolls to
     * position 0 offset by minus wimgView's top, which brings the detail-image header to the top.
     * detail_title_tj jumps to the first position after the header layout, where the similar items
     * begin.
     */
    public void onClicked(View v) {
        int id = v.getId();
        if (id == R.id.detail_back || id == R.id.detail_backb) {
            onBackPressed();
        } else if (id == R.id.detail_btm_collect && ware != null) {
            boolean collect = !ware.isCollected();
            ware.setCollected(collect);
            updateCollectState();
            wareDao.setCollected(ware.getSid(), collect,null);
        } else if (id == R.id.detail_btm_share) {
            if (shopType == Platform.TB.getId() || shopType == Platform.TM.getId()) {
                shareTaobaoGoods();
            } else {
                shareGoods();
            }
        } else if (id == R.id.detail_btm_purchase) {
            if (shopType == Platform.TB.getId() || shopType == Platform.TM.getId()) {
                openTaobaoCoupon();
            } else {
                showLoginDialog(2);
            }
        } else if (id == R.id.detail_move_top || id == R.id.detail_title_bb) {
            // Checking bbRb keeps the tab state in step with the jump back to the top.
            bbRb.setChecked(true);
            mRecyclerView.smoothScrollToPosition(0);
        } else if (id == R.id.detail_title_xq) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, -wimgView.getTop());
        } else if (id == R.id.detail_title_tj) {
            mRecyclerView.scrollToPosition(sameAdapter.getHeaderLayoutCount());
        }
    }

    /**
     * Coupon variant, opened by shareTaobaoGoods once a link and token exist; the listener
     * receives the item and this dialog instance.
     */
    void showCouponDialog(WareBean bean) {
        TaobaoDialog dialog = new TaobaoDialog(this);
        dialog.setListener(new CouponDialogListener(this, bean, dialog));
        dialog.showDialog();
    }

    /**
     * Share variant for other platforms; the listener receives the item and this dialog instance.
     */
    void showTaobaoDialog(WareBean bean) {
        TaobaoDialog dialog = new TaobaoDialog(this);
        dialog.setListener(new TaobaoDialogListener(this, bean, dialog));
        dialog.showDialog();
    }

    /**
     * Shows the authorisation prompt; PddAuthListener receives url and this dialog instance.
     */
    void showPddAuthDialog(String url) {
        PddAuthDialog dialog = new PddAuthDialog(this);
        dialog.setListener(new PddAuthListener(this, url, dialog));
        dialog.showDialog();
    }

    /**
     * 尝试去拼多多APP购物，如果本地没有安装拼多多则用H5页面打开链接
     *
     * @param url 链接
     */
    void goPinDuoDuo(String gsign, String url,ConvertPddBean pddBean) {
        AppUtils.log("goPinDuoDuo: gsign=" + gsign+" url="+url);
        if (PddUtils.isInstalled(DetailActivity.this)) {
            PddUtils.openUrl(DetailActivity.this, url);
        } else {
            // The fallback starts H5Activity with the link and a fixed title as its "link" and
            // "title" extras.
            Intent intent = new Intent(DetailActivity.this, H5Activity.class);
            intent.putExtra("title","拼多多");
            intent.putExtra("link",url);
            startActivity(intent);
        }
    }

    /**
     * Fills the header from ware and does nothing while ware is null. The title gets a platform
     * icon span, and the price line shows the post-coupon price (sprice minus coupon) with the
     * number enlarged. The struck-through line shows sprice when there is a coupon and syprice
     * otherwise. The rebate text, sales count and coupon strip follow; views hidden here are not
     * shown again by this method.
     */
    final void bindWareInfo() {
        if (ware != null) {
            Drawable drawable = getResources().getDrawable(
                    shopType == Platform.TB.getId() ? R.mipmap.taobao
                            : shopType == Platform.TM.getId() ? R.mipmap.tmall : R.mipmap.ic_pinduoduo);

            drawable.setBounds(0, 0, baseSize / 3, baseSize / 3);
            CenterImageSpan span = new CenterImageSpan(drawable, 0);
            // The title text starts with two spaces; the span below replaces only the first with
            // the icon, leaving one space before the name.
            SpannableString ss = new SpannableString("" + "  " + ware.getSname());
            ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ss);
            float coupon = ware.getCoupon();
            float price = MoneyUtils.subtract(ware.getSprice(), coupon);
            SpannableStringBuilder ssb = new SpannableStringBuilder("券后价￥");
            String p = MoneyUtils.format(price);
            ssb.append(p);
            // Bold starts at index 3, the currency sign, and runs to the end of the price.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 3, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(25, true);
            int index = p.indexOf(".");
            // The size span covers only the integer part. If p is "12.50", index is 2 and the span
            // runs from 4 to 6, over "12"; with no dot it covers the whole number.
            ssb.setSpan(ass, 4, index < 0 ? ssb.length() : index + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            priceView.setText(ssb);
            originalPriceView.setText((shopType == Platform.TB.getId() ? "淘宝"
                    : shopType == Platform.TM.getId() ? "天猫" : "拼多多") + "价:" + MoneyUtils.format(coupon > 0 ? ware.getSprice() : ware.getSyprice()));
            // Strike-through marks the pre-coupon price; anti-alias is included because setFlags
            // replaces all paint flags.
            originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // TB/TM items give sales as a number, other platforms as text.
            String sales = (shopType == Platform.TB.getId() || shopType == Platform.TM.getId())?String.valueOf(ware.getSales()):ware.getSsales();
            salesView.setText(sales + "已购买");

            if (AppUtils.isFanliEnabled()) {
                if (fanliAmount > 0) {
                    // fanliAmount is divided by 100 before formatting, so 350 is shown as 3.5.
                    String fanliText = getResources().getString(R.string.fanli_hint, "￥" + MoneyUtils.format(fanliAmount / 100f));
                    fanliView.setText(fanliText);
                    GradientDrawable ps = new GradientDrawable();
                    ps.setCornerRadius(8);
                    ps.setColor(getResources().getColor(R.color.pink));
                    ps.setAlpha(30);
                    fanliView.setBackground(ps);
                } else {
                    fanliView.setText("");
                }
            } else {
                fanliView.setVisibility(View.GONE);
            }

            String couponStr = MoneyUtils.format(ware.getCoupon());
            if (coupon > 0) {
                SpannableStringBuilder couponS = new SpannableStringBuilder("￥" + couponStr + "元优惠券");
                // The 30dp span covers just the amount: for "5" it runs from index 1 to 2,
                // skipping the leading currency sign.
                couponS.setSpan(new AbsoluteSizeSpan(30, true), 1, couponStr.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                couponView.setText(couponS);

                // The time line is hidden when the start time is null or empty; otherwise it shows
                // the start and end joined by the separator character.
                if (ware.getCouponStartTime() == null || AppUtils.isEmpty(ware.getCouponStartTime())) {
                    couponTimeView.setVisibility(View.GONE);
                } else {
                    String time = ware.getCouponStartTime() + "到" + ware.getCouponEndTime();
                    couponTimeView.setText(time);
                }
            } else {
                couponLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the item's small images in the banner, or a single image of the icon when there are
     * none, and restarts the banner so the new list takes effect. bannerImages is replaced, so
     * onPageScrolled's counter uses the new size.
     */
    final void setBanner() {
        if (ware != null) {
            bannerImages = ware.getSmallImages();
            if (bannerImages == null) {
                bannerImages = new ArrayList<>();
            }
            if (bannerImages.size() <= 0) {
                bannerImages.add(ware.getSicon());
            }
            banner.setImages(bannerImages);
            banner.start();
        }
    }

    /**
     * Binds shop name, level and the three scores from the cached detail; without one, the shop
     * views keep their layout defaults.
     */
    final void bindShopInfo() {
        if (dtkDetail != null) {
            GlideUtils.load(DetailActivity.this, R.mipmap.ic_shop, shopIconView);
            shopNameView.setText(dtkDetail.getShopName());
            shopCityView.setText("等级: " + dtkDetail.getShopLevel());
            descGradeView.setText(dtkDetail.getDsrScore());
            servGradeView.setText(dtkDetail.getServiceScore());
            postGradeView.setText(dtkDetail.getShipScore());
        }
    }

    /**
     * Puts a redb fill at alpha 100 out of 255 behind the ad content.
     */
    final void showAdvBackground() {
        if (advBgView != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.redb));
            drawable.setAlpha(100);
            advBgView.setImageDrawable(drawable);
        }
    }

    /**
     * Redraws the collect button from ware's flag, treating a null ware as not collected; the
     * icon, the label prefix and the colour switch together. Callers change ware first and call
     * this afterwards, as onClicked and saveBrowseHistory do.
     */
    private void updateCollectState() {
        boolean isCollect = ware == null ? false : ware.isCollected();
        String text = (isCollect ? "已" : "") + "收藏";
        int rid = isCollect ? R.mipmap.ic_d_collect : R.mipmap.ic_d_uncollect;
        int tid = isCollect ? R.color.custom_theme : R.color.gray;
        Drawable collectDrawable = getResources().getDrawable(rid);
        collectDrawable.setBounds(0, 0, baseSize / 3, baseSize / 3);
        mCollect.setCompoundDrawables(null, collectDrawable, null, null);
        mCollect.setCompoundDrawablePadding(10);
        mCollect.setText(text);
        mCollect.setTextColor(getResources().getColor(tid));
    }

    /**
     * Records the item as browsed and requires ware. If a stored record with the same sid exists,
     * its collected flag wins. Its crslink is copied only when ware has none and the stored link
     * is non-empty, is not the text "null" and starts with the fixed prefix. The browse time and
     * flag are then set, the item is inserted, and the collect button is redrawn because the flag
     * may have changed.
     */
    final void saveBrowseHistory() {
        WareBean bean = wareDao.findWareByField("sid", ware.getSid());
        if (bean != null) {
            ware.setCollected(bean.isCollected());
            if(TextUtils.isEmpty(ware.getCrslink())){
                String link = bean.getCrslink();
                if(!TextUtils.isEmpty(link)&& !link.equals("null") && link.startsWith("https://s.click.taobao.com")){
                    ware.setCrslink(link);
                }
            }
        }
        ware.setDtime(AppUtils.getDate("yyyy-MM-dd HH:mm:ss"));
        ware.setBrowsed(true);
        wareDao.insert(ware);
        updateCollectState();
    }

    /**
     * Uses the coupon link when the coupon is positive and the plain link otherwise.
     */
    final void openCouponLink() {
        double coupon = ware.getCoupon();
        String url = coupon > 0 ? ware.getCllink() : ware.getSllink();
        openTaobaoLink(url);
    }

    void openTaobaoLink(String url) {
        AppUtils.openTaobao(this, url);
    }

    /**
     * Opens the purchase link for TB/TM items, stopping with a toast unless the app with the given
     * package id is installed. A stored crslink opens at once. Otherwise a conversion is requested
     * by sid, and a countdown of 10 with action 0 runs until the activity stops. With no ware, the
     * dialog is closed again and a toast says the detail has not loaded.
     */
    private void openTaobaoCoupon() {
        if (!AppUtils.isAppInstalled(DetailActivity.this, "com.taobao.taobao")) {
            AppUtils.showToast("请先安装手机淘宝");
            return;
        }
        showLoadingDialog();
        if (ware != null) {
            String crsLink = ware.getCrslink();
            if (!TextUtils.isEmpty(crsLink)) {
                // The loading dialog stays open on this path; hideLoading in onStop closes it once
                // the activity leaves the foreground.
                openTaobaoLink(crsLink);
            } else {
                String sid = ware.getSid();
                TaojingkeApi.convertLink(sid, new TaobaoCouponCallback(this, sid));
                showLoading(10,0);
            }
        } else {
            hideLoading();
            AppUtils.showToast("商品详情未加载完成");
        }
    }

    /**
     * Shares an item outside TB/TM. While needAuth is true, it only routes to the login and
     * authorisation check with code 1. Otherwise it shows the loading dialog and a countdown of 5
     * with action 1. The link is crslink, or crllink when crslink is empty; if both are empty a
     * conversion is requested, else the share dialog opens directly.
     */
    final void shareGoods() {
        if (needAuth) {
            showLoginDialog(1);
        } else {
            showLoadingDialog();
            showLoading(5,1);
            String link = ware.getCrslink();
            if (TextUtils.isEmpty(TextUtils.isEmpty(link) ? ware.getCrllink() : link)) {
                TaojingkeApi.convertShop(ware.getSid(), new ShareCallback(this));
            } else {
                hideLoading();
                showTaobaoDialog(ware);
            }
        }
    }

    /**
     * Follows the same link rule as shareGoods but also needs crtoken. If the link or the token is
     * missing, a conversion is requested and TaobaoShareCallback continues; otherwise the coupon
     * dialog opens at once.
     */
    private void shareTaobaoGoods() {
        showLoadingDialog();
        showLoading(5,1);
        String token = ware.getCrtoken();
        String link = ware.getCrslink();
        if(TextUtils.isEmpty(TextUtils.isEmpty(link)?ware.getCrllink():link)||TextUtils.isEmpty(token)){
            TaojingkeApi.convertLink(ware.getSid(), new TaobaoShareCallback(this));
        }else{
            hideLoading();
            showCouponDialog(ware);
        }
    }

    /**
     * Requires the app checked by PddUtils to be installed; the conversion uses the sid field, and
     * CouponCallback continues with the dialog still showing.
     */
    final void claimPddCoupon() {
        if (!PddUtils.isInstalled(DetailActivity.this)) {
            AppUtils.showToast("请先安装拼多多");
            return;
        }
        showLoadingDialog();
        TaojingkeApi.convertShop(sid, new CouponCallback(this));
    }

    /**
     * With no stored user, asks whether to go and log in, with a listener for each answer. With a
     * user, asks the server about authorisation and passes code to RequestAuthCallback; callers
     * use 1 for sharing and 2 for purchase and the coupon strip.
     */
    private void showLoginDialog(int code) {
        if (new UserDao().getUser() == null) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.customDialog);
            dialog.setTitle("温馨提示");
            dialog.setMessage("应拼多多官方要求，购买或分享拼多多商品前需先登录并进入拼多多进行授权，请问是否前往登录？");
            dialog.setPositiveButton("确认", new LoginConfirmListener(this));
            dialog.setNegativeButton("取消", new LoginCancelListener(this));
            dialog.show();
        } else {
            TaojingkeApi.checkPddAuth(new RequestAuthCallback(this,code));
        }
    }

    /**
     * Fades the floating back button out as the title header fades in, from one target alpha in
     * 0..255. Values of 245 and up snap to 255, and 10 and below snap to 0, so the ends are
     * reached fully. Example: going from alphaLevel 0 to alpha 128, mBack animates 255 to 127 and
     * headLayout 0 to 128. Each fade starts from the stored level, which is updated afterwards.
     */
    void applyScrollAlpha(int alpha) {
        if (alpha >= 245) {
            alpha = 255;
        } else if (alpha <= 10) {
            alpha = 0;
        }
        if (alpha != 0 || alpha != 255) {
            Animation animation0 = createFadeAnimation(255 - alphaLevel, 255 - alpha);
            mBack.startAnimation(animation0);

            Animation animation1 = createFadeAnimation(alphaLevel, alpha);
            headLayout.startAnimation(animation1);
        }

        alphaLevel = alpha;
    }

    /**
     * Zero duration with fill-after applies the end alpha at once and keeps it, so each call
     * simply sets the view's alpha; the 0..255 levels are mapped through AppUtils.toAlpha.
     */
    private AlphaAnimation createFadeAnimation(int sf, int ef) {
        float start = AppUtils.toAlpha(sf);
        float end = AppUtils.toAlpha(ef);
        AlphaAnimation animation = new AlphaAnimation(start, end);
        animation.setDuration(0L);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Advances pageNo before requesting, so the first load-more asks for page 2, on the same
     * platform branch as the first page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageNo++;
        if (shopType == Platform.TB.getId() || shopType == Platform.TM.getId()) {
            loadTaobaoSame();
        } else {
            loadPddSame();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            // Shows "position/total" on every scroll callback, e.g. "2/5" on the second of five
            // images; a null list counts as 0.
            if (loopIndicator!=null)
            loopIndicator.setText((position + 1) + "/" + (bannerImages == null ? 0 : bannerImages.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Opens another detail screen for the tapped similar item, passing sid, fcode and shop_type
     * for initParams to read. Without a "data" extra, that screen starts with a null ware, so
     * loadLocalDetail loads the item from cache or fetches it. position indexes guessLikeList
     * directly, and errors are printed instead of thrown.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            if (guessLikeList != null && guessLikeList.size() > 0) {
                GuessLikeBean bean = guessLikeList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
                    intent.putExtra("sid", bean.getTao_id());
                    intent.putExtra("fcode", bean.getFcode());
                    intent.putExtra("shop_type", bean.getUser_type());
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the loading dialog here matches showLoading, whose countdown is also bound to the
     * STOP event.
     */
    @Override
    protected void onStop() {
        super.onStop();
        hideLoading();
    }

    /**
     * Closes both DAOs opened in initParams; the null checks cover a destroy before initParams
     * ran.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(wareDao!=null){
            wareDao.close();
        }
        if(detailDao!=null){
            detailDao.close();
        }
    }

    /**
     * Runs an AppUtils countdown from countdown and hands action to DetailCountObserver;
     * bindUntilEvent(STOP) ends the subscription when the activity stops.
     */
    private void showLoading(int countdown, final int action) {
        AppUtils.countDown(countdown, new DetailCountObserver(DetailActivity.this, action))
                .compose(DetailActivity.this.bindUntilEvent(ActivityEvent.STOP)).subscribe();
    }

}
