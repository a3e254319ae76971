package com.evririx.jw.center;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evririx.jw.cmp.CollectActivity;
import com.evririx.jw.cmp.ExchangeActivity;
import com.evririx.jw.cmp.HistoryActivity;
import com.evririx.jw.cmp.H5Activity;
import com.evririx.jw.cmp.InfoActivity;
import com.evririx.jw.cmp.LoginActivity;
import com.evririx.jw.cmp.MessageActivity;
import com.evririx.jw.cmp.OrderCommitActivity;
import com.evririx.jw.cmp.OrderListActivity;
import com.evririx.jw.cmp.SchoolActivity;
import com.evririx.jw.cmp.SettingActivity;
import com.evririx.jw.cmp.ShareActivity;
import com.evririx.jw.core.ad.AdCallback;
import com.evririx.jw.core.ad.BannerAd;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.base.BaseFragment;
import com.evririx.jw.core.bean.MessageBean;
import com.evririx.jw.core.bean.ResultBean;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.callback.ResultCallback;
import com.evririx.jw.core.dao.MessageDao;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.glide.GlideUtils;
import com.evririx.jw.core.util.AppLauncher;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.NetworkUtil;
import com.evririx.jw.core.util.UrlBuilder;
import com.evririx.jw.core.view.adsorbent.BaseRecyclerAdapter;
import com.evririx.jw.core.view.adsorbent.ParentRecyclerView;
import com.uis.groupadapter.GroupAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment
    implements OnBannerListener,
        OnItemClickListener
{
    ImageView mIcon;
    TextView mPhone;
    TextView mMoney;
    TextView mTixian;
    TextView mOrderAdd;
    TextView mOrderComing;
    TextView mOrderIn;
    TextView mOrderFail;
    Banner mBanner;
    LinearLayout mServiceLayout;
    RecyclerView mServRecycler;
    RelativeLayout mAdvContent;
    LinearLayout mQianBaoLayout;
    LinearLayout myCenterLayout;
    ImageView mTopBg;
    private List<View> headerViews;
    private List<Integer> bannerImages = new ArrayList<>();
    private List<ServItem> servItems = ServItem.createItems();
    private MyServAdapter servAdapter;
    private MessageDao messageDao;
    int badgeCount = 0;
    boolean loggedIn=false;
    private ImageLoader bannerLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            int id = (Integer) path;
            GlideUtils.loadResource(context, id, true, false, false, false, imageView);
        }
    };
    UserBean user;
    UserDao userManager;
    View mHolder;
    ParentRecyclerView recyclerParent;

    @Override
    protected int getLayoutId() {
        return R.layout.my_header;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        servAdapter = new MyServAdapter(R.layout.my_serv_item, servItems);
        servAdapter.setAnimationFirstOnly(true);
        servAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        servAdapter.setHeaderWithEmptyEnable(false);
        servAdapter.setOnItemClickListener(this);

        mServRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mServRecycler.setHasFixedSize(true);
        mServRecycler.setNestedScrollingEnabled(false);
        mServRecycler.setAdapter(servAdapter);

        loadAdvert();
    }

    @Override
    protected void initData() {
        super.initData();
        messageDao = new MessageDao();
        userManager = new UserDao();
    }

    @Override
    protected void initViews() {
        super.initViews();
        LinearLayout.LayoutParams holderParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0);
        mHolder.setLayoutParams(holderParams);

        final int padding = unitSize / 3;

        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, unitSize * 4);
        mTopBg.setLayoutParams(bgParams);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) (0.9 * screenWidth), (int) (2.8 * unitSize)
        );
        layoutParams.setMargins(padding+4, (int)(2.6*unitSize), padding-4,0);
        mQianBaoLayout.setPadding(padding,padding,padding,0);
        mQianBaoLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams phoneParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        phoneParams.setMargins(0,unitSize,0,0);
        mPhone.setLayoutParams(phoneParams);
        mPhone.setGravity(Gravity.CENTER_HORIZONTAL);
        mPhone.setText("");
        mPhone.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams icParams = new RelativeLayout.LayoutParams(
                (int) (unitSize*1.8),(int) (unitSize*1.8)
        );
        icParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        icParams.addRule(RelativeLayout.BELOW, R.id.my_phone);
        icParams.setMargins(0,padding/2,0,0);
        mIcon.setLayoutParams(icParams);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(unitSize*2,unitSize*2);
        gradientDrawable.setCornerRadius((int) (0.9*unitSize));
        gradientDrawable.setStroke(1,getResources().getColor(R.color.black_trans_11));
        gradientDrawable.setColor(Color.WHITE);
        mIcon.setBackground(gradientDrawable);

        GlideUtils.loadImage(getContext(), R.mipmap.ic_logout_icon ,unitSize,
                true,true,true,true, mIcon);

        mTixian.setTextColor(Color.RED);

        final int h = (int) (unitSize*0.8);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(screenWidth, (int) (screenHeight *0.12));
        contentParams.gravity = Gravity.CENTER_HORIZONTAL;
        myCenterLayout.setLayoutParams(contentParams);
        myCenterLayout.setGravity(Gravity.CENTER);
        setIconDrawable(mOrderAdd,R.mipmap.ic_ord_a,h);
        setIconDrawable(mOrderComing,R.mipmap.ic_ord_b,h);
        setIconDrawable(mOrderIn,R.mipmap.ic_ord_c,h);
        setIconDrawable(mOrderFail,R.mipmap.ic_ord_d,h);

        LinearLayout.LayoutParams bannerLayoutParams = new LinearLayout.LayoutParams(
                (int) (0.9*screenWidth), (int) (2.3*unitSize)
        );
        bannerLayoutParams.setMargins(0,padding, 0,padding/2);
        bannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mBanner.setLayoutParams(bannerLayoutParams);

        mBanner.setBannerStyle(0);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.setImageLoader(bannerLoader);
        mBanner.setOnBannerListener(this);
        bannerImages.clear();
        bannerImages.add(0, R.mipmap.ic_freechou_banner);
        bannerImages.add(1, R.mipmap.ic_ninefun_banner);
        mBanner.setImages(bannerImages);
        mBanner.start();

        LinearLayout.LayoutParams serviceLayoutParams = new LinearLayout.LayoutParams(
                (int) (0.9*screenWidth), ViewGroup.LayoutParams.WRAP_CONTENT
        );
        serviceLayoutParams.setMargins(0,h/2, 0,padding/2);
        serviceLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        mServiceLayout.setLayoutParams(serviceLayoutParams);

        GroupAdapter groupAdapter = new BaseRecyclerAdapter(headerViews);
        groupAdapter.initGroup(10);

        recyclerParent.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerParent.setAdapter(groupAdapter);
        recyclerParent.setEnableConflict(true);
        recyclerParent.setEnableParentChain(false);
        recyclerParent.setEnableChildChain(true);

        loadUnreadCount();
        refreshUser();
    }

    private void openOrderList(int type){
        Intent intent = new Intent(getActivity(), OrderListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void setIconDrawable(TextView tv, int src, int size){
        Drawable drawable = getResources().getDrawable(src);
        drawable.setBounds(0,0, size, size);
        tv.setCompoundDrawables(null, drawable, null, null);
        tv.setCompoundDrawablePadding(15);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 456){
            if(data != null)
                updateUnreadCount(data.getIntExtra("unread", badgeCount));
        }else if(resultCode == 789 || resultCode == 890){
            if(data==null)
                return;
            boolean state = data.getBooleanExtra("state",false);
            loggedIn = state;
            if(!state)
                return;
            UserBean user;
            String json = data.getStringExtra("bean");
            if(TextUtils.isEmpty(json))
                return;
            user = JSON.parseObject(json, UserBean.class);
            if(user==null)
                return;
            this.user = user;
            refreshViews();
        } else if(resultCode== 900 || resultCode == 999){
            if(data==null)
                return;
            if(data.getBooleanExtra("state", false) ||
                data.getBooleanExtra("logout", false)) {
                refreshUser();
            } else if (data.getBooleanExtra("login", false)) {   //打开登录界面
                openLogin();
            }
       }
    }

    public void onClick(View view) {
        final int id = view.getId();
        if(!loggedIn){
            openLogin();
            return;
        }
        if(id == R.id.my_icon || id==R.id.my_phone){
            //简单起见 头像和电话同一个点击事件
        }else if(id == R.id.my_tixian_btn){
            Intent intent = new Intent(getActivity(), ExchangeActivity.class);
            startActivity(intent);
        }else if(id==R.id.my_order_add){
            Intent intent = new Intent(getActivity(), OrderCommitActivity.class);
            startActivity(intent);
        }else if(id==R.id.my_order_coming){
            openOrderList(1);
        }else if(id==R.id.my_order_in){
            openOrderList(2);
        }else if(id==R.id.my_order_fail){
            openOrderList(3);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_my, container, false);
        recyclerParent = findView(view, R.id.my_parent_recycler);

        View header = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this,header);
        headerViews = new ArrayList<>();
        headerViews.add(header);
        this.initData();
        this.initViews();
        this.initAdapter();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(messageDao!=null){
            messageDao.close();
        }
        if(userManager!=null){
            userManager.close();
        }
    }

    @Override
    public void OnBannerClick(int position) {
        try {
            switch (position) {
                case 0:
                    if(user==null){
                        AppUtils.showToast("请先登录");
                    }else {
                        Intent intent = new Intent(getContext(), FreeGetActivity.class);
                        startActivity(intent);
                    }
                    break;

                case 1:
                    if (AppUtils.isAppInstalled(getContext(), "")) {
                        AppUtils.showToast("正在打开淘淘集");
                        AppLauncher.openApp(getActivity(), "", "");
                    } else {
                        AppUtils.showToast("正在跳转应用市场");
                        AppUtils.openAppMarket(getContext(), "", "");
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadUnreadCount(){
        messageDao.loadLatestMessage(new ResultCallback<MessageBean>() {
            @Override
            public void onListResult(final List<MessageBean> data) {
                runOnUiThreadSafety(new Runnable() {
                    @Override
                    public void run() {
                        badgeCount = 0;
                        if(data!=null){
                            for(MessageBean m : data){
                                if(m.getState()==0)
                                    badgeCount++;
                            }
                        }
                        updateBadge();
                    }
                });
            }
        });
    }

    final void refreshViews(){
        if(getContext() != null)
            GlideUtils.loadImage(getContext(),
                    loggedIn ? R.mipmap.ic_login_icon : R.mipmap.ic_logout_icon,
                    unitSize,true,true,true,true,
                    mIcon);

        if (mIcon != null) {
            mIcon.setEnabled(!loggedIn);
        }

        String phone = user != null ? user.getPhone() :"";
        if(mPhone != null && !TextUtils.isEmpty(phone)) {
            mPhone.setText(phone);
        }else if(mPhone!=null)
            mPhone.setText("");

        long money = user != null ? user.getPoints() : 0;
        if (!loggedIn) {
            money = 0;
        }
        if (money == 0) {
            mMoney.setText("");
        } else {
            mMoney.setText(AppUtils.formatPoints(user.getPoints()));
        }
    }

    private void fetchUserInfo(){
        final String pid = user.getPid();
        final String token = user.getUtoken();

        NetworkUtil.execute(new Runnable() {
            @Override
            public void run() {
                fetchData(token,pid);
            }
        });
    }

    private void fetchData(final String token, final String pid){
        ApiClient.loadUserInfo(pid, token, "", new ApiResCallback() {
            @Override
            public void callback(ResultBean result) {
                if(result.getCode()== Const.SUCCESS_DATA_READ){
                    UserBean user = JSON.parseObject(result.getData(),UserBean.class);
                    MyFragment.this.user = user;
                    refreshViews();
                    userManager.updateUser(user);
                }else{
                    loggedIn = false;
                    MyFragment.this.user = null;
                    refreshViews();
                    userManager.deleteAll();
                }
            }
        });
    }

    private void openLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivityForResult(intent, 3001);
    }

    private void refreshUser(){
        this.user = userManager.getUser();
        if(this.user==null){
            loggedIn=false;
            refreshViews();
        }else if(TextUtils.isEmpty(this.user.getPhone()) || TextUtils.isEmpty(this.user.getPid()) ||
                TextUtils.isEmpty(this.user.getUtoken())) {
            loggedIn=false;
            this.user = null;
            refreshViews();
        }else{
            loggedIn = true;
            refreshViews();
            fetchUserInfo();
        }
    }

    private void loadAdvert() {
        if (AppUtils.getAdSwitch(getContext()) != 1) {
            return ;
        }
        final int advId = 1;
        BannerAd.getInstance(getActivity()).load(0, advId, screenWidth, new AdCallback() {
            @Override
            public void onAdLoaded(final View view) {
                runOnUiThreadSafety(new Runnable() {
                    @Override
                    public void run() {
                        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, unitSize
                        );
                        mAdvContent.removeAllViews();
                        mAdvContent.addView(view, layoutParams);
                    }
                });
            }

            @Override
            public void onAdCleared() {
                mAdvContent.removeAllViews();
            }
        });
    }

    public void updateUnreadCount(int count){
        badgeCount = count;
        updateBadge();
    }

    final void updateBadge(){
        if(servAdapter!=null){
            ServItem item = servItems.get(2);
            item.setShowDot(badgeCount>0);
            servAdapter.notifyDataSetChanged();
        }
        try {
            ((BaseActivity) getActivity()).setUnreadCount(badgeCount);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(
            @NonNull BaseQuickAdapter adapter,
            @NonNull View view,
            int position) {
        final Intent intent;
        switch (position){
            case 0:
                intent = new Intent(getActivity(), HistoryActivity.class);
                break;
            case 1:
                intent = new Intent(getActivity(), CollectActivity.class);
                break;
            case 2:
                intent = new Intent(getActivity(), MessageActivity.class);
                startActivityForResult(intent, 3000);
                return;
            case 3:
                intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("title", "");
                intent.putExtra("link", UrlBuilder.getLink(getContext()));
                break;
            case 4:
                intent = new Intent(getActivity(), InfoActivity.class);
                break;
            case 5:
                intent = new Intent(getContext(), SchoolActivity.class);
                break;
            case 6:
                intent = new Intent(getActivity(), ShareActivity.class);
                break;
            case 7:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(intent, 3003);
                return;
            default: return;
        }
        startActivity(intent);
    }
}
