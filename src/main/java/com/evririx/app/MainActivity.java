package com.evririx.app;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.evririx.jw.center.MyFragment;
import com.evririx.jw.cmp.BaseH5Fragment;
import com.evririx.jw.cmp.H5Fragment;
import com.evririx.jw.core.adv.csj.AdLoader;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.api.taojingke.TaojingkeApi;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.bean.ActiveBean;
import com.evririx.jw.core.bean.BottomButtonBean;
import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.clipboard.ClipboardUtil;
import com.evririx.jw.core.dao.ActiveDao;
import com.evririx.jw.core.dao.MessageDao;
import com.evririx.jw.core.dialog.ConfirmDialog;
import com.evririx.jw.core.dialog.KeywordDialog;
import com.evririx.jw.core.dialog.NoticeDialog;
import com.evririx.jw.core.dialog.RewardDialog;
import com.evririx.jw.core.dialog.ClipboardWareDialog;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.NetworkUtil;
import com.evririx.jw.core.util.PrefCache;
import com.evririx.jw.core.util.PrefsUtils;
import com.evririx.jw.core.util.UrlBuilder;
import com.evririx.jw.core.view.BadgeButton;
import com.evririx.jw.main.MainFragment;
import com.evririx.jw.main.NineFragment;
import com.evririx.jw.main.RankListFragment;
import com.evririx.jw.other.CategoryFragment;
import com.evririx.jw.other.FreeChouFragment;
import com.evririx.jw.other.GoodsPushMsgFragment;
import com.evririx.jw.other.GuessFragment;
import com.evririx.jw.other.TypeFragment;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 用户主界面
 * <p>
 */

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    RadioGroup group;

    RadioButton rbSY;

    RadioButton rbFL;

    RadioButton rbHQ;

    RadioButton rbBY;

    BadgeButton rbWD;

     TTNativeExpressAd nativeAd;

    private static int[] selectedIconIds = new int[]{
            R.drawable.ic_btm_main,
            R.drawable.ic_btm_menu,
            R.drawable.ic_btm_dish,
            R.drawable.ic_btm_discover,
            R.drawable.ic_btm_mine};
    private static int[] normalIconIds = new int[]{
            R.drawable.ic_btm_main_normal,
            R.drawable.ic_btm_menu_normal,
            R.drawable.ic_btm_dish_normal,
            R.drawable.ic_btm_discover_normal,
            R.drawable.ic_btm_mine_normal};

    private static int[] tabTitleIds = new int[]{
            R.string.main, R.string.category, R.string.coupon, R.string.discover, R.string.mine
    };

    /**  0~4 check ; 5~9 uncheck*/
    static Drawable[] tabIcons = new Drawable[10];

    private static String[] tabTitles = new String[5];

    private SparseArray<RxFragment> mFragments;

    private MyFragment mineFragment;

    private RxFragment currentFragment;
    private RxFragment[] tabFragments = new RxFragment[5];
    boolean[] iconLoaded = new boolean[10];

    private int unreadCount;

    private MessageDao dataStore;
    private List<MessageBean> messages;

    /**
     * 获取应用信息
     */
    private void fetchRemoteConfig() {
        ApiClient.openAppInfo(new SettingCallback(this));
    }
    private String btmUrlFormat = "https://cdn.shopapp.example/app/template/btm/net_main_btm_%s.json";
    String btmJson;

    private RxFragment createFragment(BottomButtonBean btm, int index) {
        if (TextUtils.isEmpty(btmJson)) {
            if (index == 0) {
                return new MainFragment();
            } else if (index == 1) {
                return new CategoryFragment();
            } else if (index == 2) {
                tabFragments[2] = new H5Fragment("https://h5.shopapp.example/webview/ddq/", "咚咚抢");
                return tabFragments[2];
            } else if (index == 3) {
                return new H5Fragment(UrlBuilder.getMallUrl(), "拼多多商城");
            } else if (index == 4) {
                mineFragment = new MyFragment();
                return mineFragment;
            }
        } else {
            // main_btm json
            AppUtils.e("--> index:" + index + " pageType=" + btm.getPageType() + " name=" + btm.getName());
            int pageType = btm.getPageType();
            if (pageType == 0) {
                tabFragments[index] = new FreeChouFragment();
                return tabFragments[index];
            } else if (pageType == 1) {
                tabFragments[index] = new H5Fragment(bottomButtons.get(index));
                return tabFragments[index];
            } else if (pageType == 2) {
                // 拼多多
                tabFragments[index] = new H5Fragment(UrlBuilder.getMallUrl(), btm.getName());
                return tabFragments[index];
            }

            switch (pageType) {
                case 100:
                    // 首页
                    return new MainFragment();
                case 101:
                    // 我的
                    mineFragment = new MyFragment();
                    return mineFragment;
                case 102:
                    // 分类
                    return new CategoryFragment();
                case 103:
                    // 9.9包邮
                    return new NineFragment(true);
                case 104:
                    // 排行榜
                    return new RankListFragment(true);
                case 105:
                    // 分类商品
                    return new TypeFragment();
                case 106:
                    // 猜你喜欢
                    return new GuessFragment();
                case 107:
                    // 爆款推荐
                    return new GoodsPushMsgFragment();
            }
        }

        return null;

    }

    /**
     * 过滤出需要显示的按钮
     */
    List<BottomButtonBean> filterShownButtons(List<BottomButtonBean> btms) {
        List<BottomButtonBean> show = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            show = btms.stream().filter(bottomButtonBean -> bottomButtonBean.getIsShow() == 1).collect(Collectors.toList());
        } else {
            for (BottomButtonBean btm : btms) {
                if (btm.getIsShow() == 1) {
                    show.add(btm);
                }
            }
        }

        return show;
    }

    void showWareDialog(int id, WareBean ware) {
        ClipboardWareDialog dialog = new ClipboardWareDialog(this, ware);
        dialog.setListener(new WareDialogListener(this, dialog, id, ware));
        dialog.showDialog();
    }

    List<BottomButtonBean> bottomButtons = new ArrayList<>();
    private BottomButtonBean mainBtm;

    private void setTabIcon(RadioButton btn, Drawable drawable, int iconSize) {
        drawable.setBounds(0, 0, iconSize, iconSize);
        btn.setCompoundDrawables(null, drawable, null, null);
        btn.setCompoundDrawablePadding(5);
    }

    private long lastClipboardCheck = 0L;

    void initBtmIcon(boolean firstLaunch) {
        AppUtils.e("initBtmIcon()");
        int iconSize;

        mFragments = new SparseArray<>();
        iconSize = (int) (bottomBarHeight * 0.5d);

        if (firstLaunch) {
            if (TextUtils.isEmpty(btmJson)) {
                // reload icons
                AppUtils.e("重置图片");
                loadTabIcons();
            } else {
                AppUtils.e("下载图片");
                BottomButtonBean btm;
                for (int i = 0; i < bottomButtons.size(); i++) {
                    btm = bottomButtons.get(i);
                    tabTitles[i] = btm.getName();
                    final int index = i;
                    AppUtils.e("加载 " + btm.getName() + " index=" + index);
                    if (mainBtm != null
                            && ((bottomButtons.size() > 3 && index == 2) || (bottomButtons.size() == 3 && index == 1))) {
                        if (TextUtils.isEmpty(mainBtm.getIconUrl())) {
                            // select / unselect icons
                            tabIcons[index] = getResources().getDrawable(selectedIconIds[2]);
                            iconLoaded[index] = true;
                            tabIcons[index + 5] = getResources().getDrawable(normalIconIds[2]);
                            iconLoaded[index+5] = true;

                            checkIconsLoaded();

                        } else {
                            // main btm
                            Glide.with(this)
                                    .asDrawable().load(mainBtm.getIconUrl())
                                    .into(new MainIconTarget(this, index));
                            Glide.with(this)
                                    .asDrawable().load(TextUtils.isEmpty(mainBtm.getUncheckIconUrl()) ? mainBtm.getIconUrl() : mainBtm.getUncheckIconUrl())
                                    .into(new UncheckIconTarget(this, index));
                        }
                    } else {
                        Glide.with(this)
                                .asDrawable().load(btm.getIconUrl())
                                .into(new ButtonIconTarget(this, index));
                        Glide.with(this)
                                .asDrawable().load(btm.getUncheckIconUrl())
                                .into(new ButtonUncheckIconTarget(this, index));
                    }
                }
            }
        }

        int tabIndex = 0;
        if (bottomButtons.size() != 0 && bottomButtons.size() <= 0) {
            rbSY.setVisibility(View.GONE);
        } else {
            if (bottomButtons.size() > 0 && rbSY.getVisibility() == View.GONE) {
                rbSY.setVisibility(View.VISIBLE);
            }
            rbSY.setText(tabTitles[bottomButtons.size() > 0 ? tabIndex : 0]);
            setTabIcon(rbSY, tabIcons[bottomButtons.size() > 0 ? tabIndex+5 : 5], iconSize);
            setTabIcon(rbSY, tabIcons[tabIndex], iconSize);
            mFragments.append(R.id.rb_home,
                    createFragment(bottomButtons.size() > 0 ? bottomButtons.get(tabIndex) : null, tabIndex++));
        }

        if (bottomButtons.size() != 0 && bottomButtons.size() <= 3) {
            rbFL.setVisibility(View.GONE);
        } else {
            if (bottomButtons.size() > 0 && rbFL.getVisibility() == View.GONE) {
                rbFL.setVisibility(View.VISIBLE);
            }
            rbFL.setText(tabTitles[bottomButtons.size() > 0 ? tabIndex : 1]);
            setTabIcon(rbFL, tabIcons[bottomButtons.size() > 0 ? tabIndex+5 : 6], iconSize);
            mFragments.append(R.id.rb_category, createFragment(bottomButtons.size() > 3 ? bottomButtons.get(tabIndex) : null, tabIndex++));
        }

        if (bottomButtons.size() != 0 && bottomButtons.size() <= 2) {
            rbHQ.setVisibility(View.GONE);
        } else {
            if (bottomButtons.size() > 0 && rbHQ.getVisibility() == View.GONE) {
                rbHQ.setVisibility(View.VISIBLE);
            }
            rbHQ.setText(tabTitles[bottomButtons.size() > 0 ? tabIndex : 2]);
            setTabIcon(rbHQ, tabIcons[bottomButtons.size() > 0 ? tabIndex+5 : 7], iconSize);
            if (mainBtm != null) {
                switch (mainBtm.getPageType()) {
                    case 1:
                        rbHQ.setText("" + mainBtm.getName());
                        tabFragments[2] = new H5Fragment(mainBtm);
                        mFragments.append(R.id.rb_coupon, tabFragments[2]);
                        break;
                    case 0:
                        rbHQ.setText("" + mainBtm.getName());
                        tabFragments[2] = new FreeChouFragment();
                        mFragments.append(R.id.rb_coupon, tabFragments[2]);
                        break;
                    case 2:
                        rbHQ.setText(mainBtm == null ? "拼多多" : mainBtm.getName());
                        tabFragments[2] = new H5Fragment(UrlBuilder.getMallUrl(), mainBtm != null ? mainBtm.getName() : "拼多多");
                        mFragments.append(R.id.rb_coupon, tabFragments[2]);
                        break;
                    default:
                        rbHQ.setText("咚咚抢");
                        tabFragments[2] = new H5Fragment("https://h5.shopapp.example/webview/ddq/", "");
                        mFragments.append(R.id.rb_coupon, tabFragments[2]);
                        break;
                }
                tabIndex++;
            } else {
                mFragments.append(R.id.rb_coupon, createFragment(bottomButtons.size() > 2 ? bottomButtons.get(tabIndex) : null, tabIndex++));
            }
        }

        if (bottomButtons.size() != 0 && bottomButtons.size() <= 4) {
            rbBY.setVisibility(View.GONE);
        } else {
            if (bottomButtons.size() > 0 && rbBY.getVisibility() == View.GONE) {
                rbBY.setVisibility(View.VISIBLE);
            }
            rbBY.setText(tabTitles[bottomButtons.size() > 0 ? tabIndex : 3]);
            setTabIcon(rbBY, tabIcons[bottomButtons.size() > 0 ? tabIndex+5 : 8], iconSize);
            mFragments.append(R.id.rb_discover,
                    createFragment(bottomButtons.size() > 4 ? bottomButtons.get(tabIndex) : null, tabIndex++));
        }

        if (bottomButtons.size() != 0 && bottomButtons.size() <= 1) {
            rbWD.setVisibility(View.GONE);
        } else {
            if (bottomButtons.size() > 0 && rbWD.getVisibility() == View.GONE) {
                rbWD.setVisibility(View.VISIBLE);
            }
            rbWD.setText(tabTitles[bottomButtons.size() > 0 ? tabIndex : 4]);
            setTabIcon(rbWD, tabIcons[bottomButtons.size() > 0 ? tabIndex+5 : 9], iconSize);
            mFragments.append(R.id.rb_mine,
                    createFragment(bottomButtons.size() > 1 ? bottomButtons.get(tabIndex) : null, tabIndex));
        }
        if (group.getCheckedRadioButtonId() == R.id.rb_home) {
            onCheckedChanged(group, R.id.rb_home);
        } else {
            group.check(R.id.rb_home);
        }

    }

    void showKeywordDialog(String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.replace(" ", ""))) {
            return;
        }
        KeywordDialog dialog = new KeywordDialog(this, keyword);
        dialog.setListener(new SearchDialogListener(this, dialog, keyword));
        dialog.showDialog();
    }

    /**
     * 返回页签按钮及其选中图标的下标
     */
    private Object[] tabInfo(int rbResId) {
        switch (rbResId) {
            case R.id.rb_home:
                return new Object[]{rbSY, 0};
            case R.id.rb_category:
                return new Object[]{rbFL, 1};
            case R.id.rb_coupon:
                return new Object[]{rbHQ, bottomButtons.size() > 0 && bottomButtons.size() < 4 ? 1 : 2};
            case R.id.rb_discover:
                return new Object[]{rbBY, 3};
            case R.id.rb_mine:
                return new Object[]{rbWD, bottomButtons.size() > 0 ? bottomButtons.size()-1 : 4};
        }

        return null;
    }

    final void showNoticeDialog() {
        NoticeDialog dialog = new NoticeDialog(this);
        dialog.setListener(new GuideDialogListener(this, dialog));
        dialog.showDialog();
    }

    private void showStartupAd() {
        ApiClient.loadScreenConfig(new HomeDialogCallback(this));
    }

    private void reportActive() {
        try {
            if (!NetworkUtil.isAvailable(this)) {
                AppUtils.i("网络不可用");
            }
            ActiveDao activeDao = new ActiveDao();
            Flowable.create(e -> {
                if (activeDao.findActiveByDate() == null) {
                    e.onComplete();
                }
            }, BackpressureStrategy.LATEST)
                    .doOnComplete(() -> {
                        try {
                            ActiveBean active = new ActiveBean();
                            active.setCid(AppUtils.getCid());
                            active.setImei(AppUtils.getImei(MainActivity.this));
                            active.setDate(AppUtils.getDate("yyyy-MM-dd"));
                            active.setVscode(AppUtils.getVersionCode());
                            active.setToken("");
                            activeDao.insert(active);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    })
                    .observeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void checkClipboard() {
        int rbId;
        if (group != null) {
            rbId = group.getCheckedRadioButtonId();
        } else {
            rbId = R.id.rb_home;
        }

        if(rbId == R.id.rb_home|| rbId == R.id.rb_coupon || rbId == R.id.rb_discover) {
            // 只在这几个页签读取粘贴板，两秒内不重复读取
            long now = System.currentTimeMillis();
            if ((now - lastClipboardCheck) < 2 * 1000) {
                return;
            }
            lastClipboardCheck = System.currentTimeMillis();

            readClipboard();
        }
    }

    private void readClipboard() {
        Flowable.<String>create(emitter-> {
            String copy = ClipboardUtil.getText(this);
            if (!TextUtils.isEmpty(copy)) {
                emitter.onNext(copy);
                return;
            }
            emitter.onComplete();
        }, BackpressureStrategy.LATEST)
                .doOnNext(c -> {
                    try {
                        if (AppUtils.isLink(c) || c.startsWith("https://s.click.taobao.com")) {
                            openLink(c, false);
                            return;
                        }
                        String copy = ClipboardUtil.parseText(c);

                        //解析粘贴内容
                        if(copy.startsWith("$#$#$")&&copy.endsWith("$#$#$")){
                            copy = copy.replaceAll("\\$#\\$#\\$","");
                        }else if(AppUtils.isLink(copy)) {
                            openLink(copy, false);
                            return;
                        }
                        showKeywordDialog(copy);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .doOnComplete(()->{
                    // 粘贴板无内容
                })
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe();
    }

    /**
     * 所有已显示按钮的图标都加载完成后刷新底部栏
     */
    final synchronized void checkIconsLoaded() {
        switch (bottomButtons.size()) {
            case 5:
                if (!iconLoaded[4] || !iconLoaded[9]) {
                    return;
                }
            case 4:
                if (!iconLoaded[3] || !iconLoaded[8]) {
                    return;
                }
            case 3:
                if (!iconLoaded[2] || !iconLoaded[7]) {
                    return;
                }
            case 2:
                if (!iconLoaded[1] || !iconLoaded[6]) {
                    return;
                }
            case 1:
                if (!iconLoaded[0] || !iconLoaded[5]) {
                    return;
                }
            default:
                break;
        }
        AppUtils.e("reloadBtmIcon() true");
        Arrays.fill(iconLoaded, false);
        initBtmIcon(false);
    }

    private void showExitConfirm() {
        ConfirmDialog dialog = new ConfirmDialog(this, "确定不再逛一会了吗？");
        dialog.setListener(new ExitDialogListener(this, dialog));
        dialog.showDialog();
    }

    private void showExitAd() {
        if (nativeAd == null) {
            showExitConfirm();
        } else {
            // 广告
            RewardDialog dialog = new RewardDialog(this);
            dialog.setListener(new MainDialogButtonListener(this, dialog));
            AdLoader.getInstance(this).showExpressAd(nativeAd, new NativeAdCallback(this, dialog));
            dialog.showDialog();
        }
    }

    @Override
    public void setUnreadCount(int count) {
        this.unreadCount = count;
        refreshUnreadBadge();
    }

    private void refreshUnreadBadge() {
        if (rbWD != null) {
            rbWD.setUnreadMessage(unreadCount);
        }
    }

    private void loadUnreadMessages() {
        dataStore.addChangeListener(t -> {
            if (null != t) {
                // 只读取未读消息
                RealmQuery<MessageBean> query = t.where();
                query.equalTo("state", 0);
                List<MessageBean> unread = query.findAll();
                if (null != unread) {
                    messages = unread;
                }
                unreadCount = messages.size();
                refreshUnreadBadge();
                if (mineFragment != null) {
                    mineFragment.updateUnreadCount(unreadCount);
                }
            }
        });
    }

    private void loadTabIcons() {
        for (int i = 0; i < 5; i++) {
            tabIcons[i] = getResources().getDrawable(selectedIconIds[i]);
            tabIcons[i + 5] = getResources().getDrawable(normalIconIds[i]);
            tabTitles[i] = getResources().getString(tabTitleIds[i]);
        }

    }

    /**
     * 获取底部按钮配置
     */
    private void fetchBottomConfig() {
        ApiClient.getUrl(String.format(btmUrlFormat, AppUtils.getCid()), new BottomConfigCallback(this));
    }

    /**
     * 加载模板广告
     */
    final void loadBannerAd() {
        if (AppUtils.getAppType(this) != 1) {
            return;
        }
        AdLoader.getInstance(this).loadExpressAd(0, 1, (int) (screenWidth * 0.8), new NativeExpressAdCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();

        // 统计活跃
        reportActive();
        // 获取未读消息
        loadUnreadMessages();

        fetchRemoteConfig();

        // 启动时弹出广告
        if (AppUtils.getAppType(this) == 1) {
            if (PrefsUtils.getInt(this, "startup_time") <= 0) {
                PrefsUtils.put(this, "startup_time", 1);
            } else {
                showStartupAd();
            }
        }

        // 底部菜单按钮
        fetchBottomConfig();
    }

    @Override
    protected void initParams() {
        super.initParams();
        dataStore = new MessageDao();
        messages = new ArrayList<>();

        if (getIntent() != null && getIntent().hasExtra("main_btm")) {
            mainBtm = (BottomButtonBean) getIntent().getSerializableExtra("main_btm");
        }
        if (PrefsUtils.contains(this, "btm_json")) {
            String json = PrefsUtils.getString(this, "btm_json");
            if (!TextUtils.isEmpty(json)) {
                btmJson = json;
                bottomButtons = filterShownButtons(JSON.parseArray(json, BottomButtonBean.class));
            }
        }

        // 加载模板广告
        loadBannerAd();
        // 加载图标
        loadTabIcons();
    }

    @Override
    protected void initViews() {
        super.initViews();

        RelativeLayout.LayoutParams rgLP = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                bottomBarHeight);
        rgLP.addRule(RelativeLayout.CENTER_IN_PARENT);
        group.setLayoutParams(rgLP);
        group.setOnCheckedChangeListener(this);

        initBtmIcon(true);

        String textColor = (String) PrefCache.get("btmText");
        String textActiveColor = (String) PrefCache.get("btmTextChecked");

        if (!AppUtils.isEmpty(textColor) &&
                !AppUtils.isEmpty(textActiveColor)) {
            ColorStateList tColor = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_checked},
                            new int[]{}
                    },
                    new int[]{
                            Color.parseColor(textActiveColor),
                            Color.parseColor(textColor)
                    }
            );
            rbSY.setTextColor(tColor);
            rbFL.setTextColor(tColor);
            rbHQ.setTextColor(tColor);
            rbBY.setTextColor(tColor);
            rbWD.setTextColor(tColor);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == 3002 && data != null) {
            data.hasExtra("state");
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.e("onBackPressed() id:" + group.getCheckedRadioButtonId() );
        try {
            int index = -1;
            int pageType = -1;

            int checkedId = group.getCheckedRadioButtonId();
            switch (checkedId) {
                case R.id.rb_home:
                    index = 0;
                    break;
                case R.id.rb_category:
                    index = 1;
                    break;
                case R.id.rb_coupon:
                    index = 2;
                    break;
                case R.id.rb_discover:
                    index = 3;
                    break;
                case R.id.rb_mine:
                    index = 4;
                    break;
            }

            // 服务器自定义页面
            currentFragment = mFragments.get(checkedId);
            if (currentFragment instanceof FreeChouFragment) {
                pageType = 0;
            } else if (currentFragment instanceof H5Fragment) {
                pageType = 1;
            }

            switch (pageType) {
                case 0:
                    if(!((FreeChouFragment) currentFragment).redirectIfNotLogin()) {
                        if(!((BaseH5Fragment) currentFragment).goBack()){
                            showExitAd();
                        }
                    }
                    break;

                case 1:
                case 2:
                    if(!((BaseH5Fragment) currentFragment).goBack()){
                        showExitAd();
                    }
                    break;
                default:
                    showExitAd();
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            showExitAd();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int iconSize = (int) (bottomBarHeight * 0.5d);
        int index = (int) tabInfo(checkedId)[1];
        RadioButton btnChecked = (RadioButton) tabInfo(checkedId)[0];

        AppUtils.e("onCheckedChanged btms=" + bottomButtons.size() + " index=" + index);
        switch (bottomButtons.size()) {
            case 1:
                setTabIcon(rbSY, tabIcons[5], iconSize);
                setTabIcon(btnChecked, tabIcons[index], iconSize);
                break;
            case 2:
                setTabIcon(rbSY, tabIcons[5], iconSize);
                setTabIcon(rbWD, tabIcons[6], iconSize);
                setTabIcon(btnChecked, tabIcons[index], iconSize);
                break;
            case 3:
                setTabIcon(rbSY, tabIcons[5], iconSize);
                setTabIcon(rbHQ, tabIcons[6], iconSize);
                setTabIcon(rbWD, tabIcons[7], iconSize);
                setTabIcon(btnChecked, tabIcons[index], iconSize);
                break;
            case 4:
                setTabIcon(rbSY, tabIcons[5], iconSize);
                setTabIcon(rbFL, tabIcons[6], iconSize);
                setTabIcon(rbHQ, tabIcons[7], iconSize);
                setTabIcon(rbWD, tabIcons[8], iconSize);
                setTabIcon(btnChecked, tabIcons[index], iconSize);
                break;
            default:
                setTabIcon(rbSY, tabIcons[5], iconSize);
                setTabIcon(rbFL, tabIcons[6], iconSize);
                setTabIcon(rbHQ, tabIcons[7], iconSize);
                setTabIcon(rbBY, tabIcons[8], iconSize);
                setTabIcon(rbWD, tabIcons[9], iconSize);
                setTabIcon(btnChecked, tabIcons[index], iconSize);
                break;
        }

        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mFragments.get(checkedId)).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dataStore != null) {
            dataStore.close();
        }
    }

    protected void openLink(String linkUrl, boolean open) {
        TaojingkeApi.searchHelpsBySales(linkUrl, open, new SmartSearchCallback(this, linkUrl));
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshUnreadBadge();
        checkClipboard();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
