/*
 * Drives a Tangram-based list screen that is built from a JSON template and then filled with data
 * from several API calls. onActivityCreated registers every custom cell type, binds the engine to
 * the subclass's RecyclerView and then decides which template to load. The choice depends on a
 * cached holiday check: a holiday template, a remote template or a bundled asset. Loading is
 * chained through callback objects that share this fragment's cache fields (dataMap, rankList,
 * goodsList and others) and call back into package-private methods such as updateCards,
 * showLoadError and loadRobData. Item clicks are routed to detail, H5, video or list screens based
 * on the cell type and its params.
 */
package com.evririx.jw.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;

import com.alibaba.fastjson.JSON;
import com.evririx.jw.cmp.BannerListActivity;
import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.cmp.DtkRankListActivity;
import com.evririx.jw.cmp.H5Activity;
import com.evririx.jw.cmp.VideoDetailActivity;
import com.evririx.jw.cmp.VideoListActivity;
import com.evririx.jw.core.api.ApiClient;
import com.evririx.jw.core.callback.DataCallback;
import com.evririx.jw.core.base.BaseLazyLoadFragment;
import com.evririx.jw.core.bean.BannerBean;
import com.evririx.jw.core.bean.HdkRankBean;
import com.evririx.jw.core.bean.WareBean;
import com.evririx.jw.core.bean.tk.HdkGoodsListDataBean;
import com.evririx.jw.core.event.TemplateEventListener;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.MoneyUtils;
import com.evririx.jw.core.util.PddUtils;
import com.evririx.jw.core.util.PrefsUtils;
import com.evririx.jw.core.model.ActivityTarget;
import com.evririx.jw.core.model.ItemViewType;
import com.evririx.jw.core.model.Platform;
import com.evririx.jw.main.view.AdvContentView;
import com.evririx.jw.main.view.BannerImageView;
import com.evririx.jw.main.view.CenterBottomTextImageView;
import com.evririx.jw.main.view.CenterTopOneTextImageView;
import com.evririx.jw.main.view.CenterTopTextImageView;
import com.evririx.jw.main.view.CjbkHeaderView;
import com.evririx.jw.main.view.CjfBottomView;
import com.evririx.jw.main.view.CjfHeaderView;
import com.evririx.jw.main.view.CnxhHeaderView;
import com.evririx.jw.main.view.CountDown2View;
import com.evririx.jw.main.view.CountDownView;
import com.evririx.jw.main.view.GoodsItemView;
import com.evririx.jw.main.view.GoodsItemViewHorizontalStyle;
import com.evririx.jw.main.view.GoodsItemViewSecondStyle;
import com.evririx.jw.main.view.ImageTextView;
import com.evririx.jw.main.view.ListHeaderView;
import com.evririx.jw.main.view.RobGoodsItem2View;
import com.evririx.jw.main.view.RobGoodsItem3View;
import com.evririx.jw.main.view.RobGoodsItemView;
import com.evririx.jw.main.view.SingleBannerView;
import com.evririx.jw.main.view.SingleImageView;
import com.evririx.jw.main.view.SingleTextView;
import com.evririx.jw.main.view.TjHeaderView;
import com.evririx.jw.main.view.VideoListView;
import com.evririx.jw.main.view.XsmsHeaderView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.card.StaggeredCard;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the template id and the RecyclerView; if either is missing, the fragment skips
 * all template and engine setup.
 */
public abstract class TjBaseFragment extends BaseLazyLoadFragment implements DataCallback {
    private ProgressBar progressBar;//加载进度条
    /**
     * Stays null when onActivityCreated returns early, which is why onDestroy checks it before
     * destroying.
     */
    TangramEngine engine;

    /**
     * Non-null only when the subclass opts into refreshing and the list sits directly inside a
     * SmartRefreshLayout; see bindRefreshLayout.
     */
    SmartRefreshLayout refreshLayout;
    private RecyclerView recycler;

    private String templateId;//模板id
    /**
     * The two %s placeholders are filled in order with templateId and the app version name, so
     * each app version fetches its own template file.
     */
    private String templateUrlPattern = "https://cdn.template-host.example/app/template/net_%s_%s.json";//模板下载地址格式
    JSONObject localTemplate;//本地模板json

    /**
     * VideoDataCallback writes the raw video array into this map under "video", so it must be
     * non-null before that callback succeeds.
     */
    JSONObject dataMap;//全部数据缓存
    JSONArray dataArray;//列表数据缓存
    List<BannerBean> bannerList;//banner数据缓存
    /**
     * Indexed directly by a clicked cell's pos in onItemClick, so its order must match the order
     * of the rank cells shown.
     */
    List<HdkRankBean> rankList;//列表数据缓存
    /**
     * Indexed by cell.pos for VIDEO_LIST clicks, in the same order as the "data" array of the
     * video response.
     */
    List<HdkGoodsListDataBean.GoodsData> goodsList;//列表数据缓存
    JSONArray videoArray;//视频数据缓存

    /**
     * Page number for rank-list requests; it is reset to 1 whenever the template reloads from the
     * net or the list is found empty.
     */
    int pageIndex = 1;

    /**
     * 检查加载节日模板
     * 距上次检查超过6个小时，重新请求节日信息；否则未过节日截止时间时加载节日模板，已过则加载普通模板
     */
    protected void checkHolidayTemplate() {
        AppUtils.log("***checkHolidayTemplate:");
        long time = System.currentTimeMillis();
        long last = PrefsUtils.getLong(getContext(), "holiday_today");
        // The window is 6 * 60 * 60 * 1000 = 21,600,000 ms. For example, a last check 7 hours ago
        // gives 25,200,000 ms, which exceeds the window and triggers a new network check. A check
        // 2 hours ago falls back to the cached deadline.
        if (time - last > 6 * 60 * 60 * 1000) {//每6个小时检查一次
            AppUtils.log("***checkHolidayTemplate:检查节日模板");
            // The current time is handed to the callback along with the fragment, so the check
            // result can be tied to the moment it was requested.
            ApiClient.loadHolidayInfo(1, new HolidayCheckCallback(this, time));
        } else {
            AppUtils.log("***checkHolidayTemplate:不检查节日模板");
            long deadline = PrefsUtils.getLong(getContext(), "holiday_deadline");
            // Once the stored holiday deadline has passed, the normal template is used; until
            // then, the holiday template is reloaded without rechecking.
            if (time > deadline) {
                loadTemplateFromNet();
            } else {
                loadHolidayTemplate();
            }
        }
    }

    protected abstract String getTemplateId();

    protected abstract RecyclerView getRecyclerView();

    /**
     * Returns false by default, so bindRefreshLayout does nothing unless a subclass overrides
     * this.
     */
    protected boolean isRefreshable() {
        return false;
    }

    /**
     * 是否启用在线模板
     */
    protected boolean isOnlineTemplateEnabled() {
        return true;
    }

    protected void loadHolidayTemplate() {
        AppUtils.log("***loadHolidayTemplate:开始加载节日模板");
        ApiClient.loadHolidayInfo(0, new HolidayTemplateCallback(this));
    }

    /**
     * 从网络加载模板
     */
    protected void loadTemplateFromNet() {
        // A fresh template means fresh list content, so paging restarts at the first page.
        pageIndex = 1;
        if (isOnlineTemplateEnabled()) {
            ApiClient.getUrl(
                    String.format(templateUrlPattern, templateId, AppUtils.getVersionName()),
                    new RemoteTemplateCallback(this));
        } else {
            // With online templates disabled, the bundled asset named after templateId is used
            // instead.
            loadLocalTemplate();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        templateId = getTemplateId();
        recycler = getRecyclerView();
        // Without an id or a list, the fragment creates no engine, progress bar or listeners, and
        // it loads nothing.
        if (TextUtils.isEmpty(templateId) || recycler == null) {
            return;
        }

        // The refresh layout is found through recycler's parent, so recycler must already be set
        // here.
        bindRefreshLayout();
        createProgressBar();

        // Each cell is registered under its simple class name, so a template's "type" strings must
        // match these class names exactly for Tangram to build the views.
        TangramBuilder.InnerBuilder registry = TangramBuilder.newInnerBuilder(getContext());
        registry.registerCell(SingleBannerView.class.getSimpleName(), SingleBannerView.class);
        registry.registerCell(ImageTextView.class.getSimpleName(), ImageTextView.class);//图文列表
        registry.registerCell(BannerImageView.class.getSimpleName(), BannerImageView.class);//double banner
        registry.registerCell(VideoListView.class.getSimpleName(), VideoListView.class);//视频列表
        registry.registerCell(TjHeaderView.class.getSimpleName(), TjHeaderView.class);//推荐头部视图
        registry.registerCell(AdvContentView.class.getSimpleName(), AdvContentView.class);//精选推荐列表
        registry.registerCell(GoodsItemView.class.getSimpleName(), GoodsItemView.class);//精选推荐比价列表
        registry.registerCell(SingleTextView.class.getSimpleName(), SingleTextView.class);
        registry.registerCell(SingleImageView.class.getSimpleName(), SingleImageView.class);
        registry.registerCell(CenterTopTextImageView.class.getSimpleName(), CenterTopTextImageView.class);//居中文字列表
        registry.registerCell(CenterBottomTextImageView.class.getSimpleName(), CenterBottomTextImageView.class);//底部文字列表
        registry.registerCell(GoodsItemViewSecondStyle.class.getSimpleName(), GoodsItemViewSecondStyle.class);//二级风格列表
        registry.registerCell(CountDownView.class.getSimpleName(), CountDownView.class);//倒计时组件
        registry.registerCell(RobGoodsItemView.class.getSimpleName(), RobGoodsItemView.class);//抢购时间选中
        registry.registerCell(ListHeaderView.class.getSimpleName(), ListHeaderView.class);//插入在列表之前的通用view
        registry.registerCell(CnxhHeaderView.class.getSimpleName(), CnxhHeaderView.class);//插入在列表之前的通用view
        registry.registerCell(CenterTopOneTextImageView.class.getSimpleName(), CenterTopOneTextImageView.class);//居中显示可扩展按钮
        registry.registerCell(CountDown2View.class.getSimpleName(), CountDown2View.class);//秒杀倒计时组件
        registry.registerCell(RobGoodsItem2View.class.getSimpleName(), RobGoodsItem2View.class);//抢购时间选择
        registry.registerCell(CjbkHeaderView.class.getSimpleName(), CjbkHeaderView.class);//超级爆款抢购头部
        registry.registerCell(XsmsHeaderView.class.getSimpleName(), XsmsHeaderView.class);//限时秒杀抢购头部
        registry.registerCell(RobGoodsItem3View.class.getSimpleName(), RobGoodsItem3View.class);//抢购时间选中
        registry.registerCell(CjfHeaderView.class.getSimpleName(), CjfHeaderView.class);//超级福利头部
        registry.registerCell(CjfBottomView.class.getSimpleName(), CjfBottomView.class);//超级福利底部
        registry.registerCell(GoodsItemViewHorizontalStyle.class.getSimpleName(), GoodsItemViewHorizontalStyle.class);//水平风格商品列表

        // The engine has to be built and bound to the RecyclerView before any template or data
        // load, because the load callbacks parse components through it.
        engine = registry.build();
        engine.bindView(recycler);

        engine.addSimpleClickSupport(new TemplateEventListener(this));
        recycler.addOnScrollListener(scrollListener);

        // Loading starts only after the engine, listeners and progress bar exist, because every
        // load path can eventually touch them.
        checkHolidayTemplate();
    }

    private void createProgressBar() {
        // The bar starts hidden and is centred over the whole activity content, not inside the
        // fragment's layout; finishLoading hides it again.
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(View.GONE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        getActivity().addContentView(progressBar, layoutParams);
    }

    private void bindRefreshLayout() {
        // Only a SmartRefreshLayout that is the direct parent qualifies; a deeper ancestor is
        // ignored and refreshLayout stays null.
        if (isRefreshable() && recycler.getParent() instanceof SmartRefreshLayout) {
            this.refreshLayout = (SmartRefreshLayout) recycler.getParent();
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
            refreshLayout.setOnLoadMoreListener(new LoadMoreListener(this));
        }
    }

    @Override
    public void onItemClick(View view, BaseCell cell, int eventType) {
        // Dispatch order matters. Rob cells and goods-style cells are matched first, then
        // VIDEO_LIST and GOODS_ITEM. After that, a materialId param wins over activityType, and
        // activityType wins over btype.
        Intent intent;
        //抢购商品打开详情页
        if (cell.stringType.equals(ItemViewType.ROB_ITEM.getClassName()) ||
                cell.stringType.equals(ItemViewType.ROB2_ITEM.getClassName()) ||
                cell.stringType.equals(ItemViewType.ROB3_ITEM.getClassName())) {
            // Rob cells carry their own goodsId param, so they need no cached list.
            intent = new Intent(getContext(), DetailActivity.class);
            intent.putExtra("sid", cell.optStringParam("goodsId"));
            startActivity(intent);
        } else if (cell.stringType.equals(ItemViewType.GOODS_ITEM_STYLE.getClassName()) ||
                cell.stringType.equals(ItemViewType.GOODS_ITEM_HOR_STYLE.getClassName())) {
            // cell.pos is used as an index into rankList, so a pos outside the cached list's range
            // would throw.
            HdkRankBean hdRank = rankList.get(cell.pos);

            startDetailFromRank(hdRank);
        } else {
            // Video cells pass the whole GoodsData as fastjson text, because VideoDetailActivity
            // receives the item rather than an id.
            if (cell.stringType.equals(ItemViewType.VIDEO_LIST.getClassName())) {
                HdkGoodsListDataBean.GoodsData data = goodsList.get(cell.pos);
                intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("data", JSON.toJSONString(data));
                startActivity(intent);
                return;
            } else if (cell.stringType.equals(ItemViewType.GOODS_ITEM.getClassName())) {
                HdkRankBean hdRank = rankList.get(cell.pos);

                startDetailFromRank(hdRank);
                return;
            }

            // A material link is checked before activityType, so a cell that has both params
            // always opens the material screen.
            if (cell.hasParam("materialId")) {
                String materialId = cell.optStringParam("materialId");
                String materialName = cell.optStringParam("materialName");
                openMaterial(materialId, materialName);
                return;
            }

            if (cell.hasParam("activityType")) {
                int activityType = cell.optIntParam("activityType");
                if (activityType == ActivityTarget.H5.getCode()) {
                    String url = cell.optStringParam("link");
                    String title = cell.optStringParam("title");
                    intent = new Intent(getContext(), H5Activity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("link", url);
                    startActivity(intent);
                } else if (activityType == ActivityTarget.BABY.getCode()) {
                    intent = new Intent(getContext(), BabyActivity.class);
                    startActivity(intent);
                } else if (activityType == ActivityTarget.NINE.getCode()) {
                    intent = new Intent(getContext(), NineActivity.class);
                    startActivity(intent);
                } else if (activityType == ActivityTarget.DETAIL.getCode()) {
                    AppUtils.log("" + cell.pos);
                    // DETAIL targets also resolve their item through rankList by cell.pos, just
                    // like goods cells.
                    HdkRankBean hdRank = rankList.get(cell.pos);

                    startDetailFromRank(hdRank);
                } else if (activityType == ActivityTarget.MIAOSHA.getCode()) {
                    intent = new Intent(getContext(), MiaoshaActivity.class);
                    startActivity(intent);
                } else if (activityType == ActivityTarget.VIDEOLIST.getCode()) {
                    intent = new Intent(getContext(), VideoListActivity.class);
                    startActivity(intent);
                } else if (activityType == ActivityTarget.DTKRANKLIST.getCode()) {
                    intent = new Intent(getContext(), DtkRankListActivity.class);
                    startActivity(intent);
                }
            } else if (cell.hasParam("btype")) {
                // btype selects the action: 0 opens links directly; 1 parses "shops" as a WareBean
                // and opens its detail; 2 opens a banner list; 3 opens links only when it is
                // non-empty; 4 opens through PddUtils when that is available and falls back to H5
                // otherwise. Any other value does nothing.
                int type = cell.optIntParam("btype");
                if (type == 0) {//加载h5
                    String url = cell.optStringParam("links");
                    AppUtils.openLink(getContext(), url);
                } else if (type == 1) {//打开详情
                    String shops = cell.optStringParam("shops");
                    if (!TextUtils.isEmpty(shops)) {
                        WareBean wareBean = JSON.parseObject(shops, WareBean.class);
                        if (wareBean != null) {
                            intent = new Intent(getContext(), DetailActivity.class);
                            intent.putExtra("data", JSON.toJSONString(wareBean));
                            startActivity(intent);
                        }
                    }
                } else if (type == 2) {//打开banner列表
                    intent = new Intent(getContext(), BannerListActivity.class);
                    String section = cell.optStringParam("links");
                    // "links" must hold a plain integer here, because Integer.parseInt throws
                    // NumberFormatException for anything else, including an empty string.
                    intent.putExtra("section", Integer.parseInt(section));
                    intent.putExtra("title", cell.optStringParam("bname"));
                    startActivity(intent);
                } else if (type == 3) {
                    String url = cell.optStringParam("links");
                    if (!TextUtils.isEmpty(url)) {
                        AppUtils.openLink(getContext(), url);
                    }
                } else if (type == 4) {
                    String url = cell.optStringParam("links");
                    if (!TextUtils.isEmpty(url)) {
                        // When PddUtils reports that its target is not installed, the same URL is
                        // shown in the in-app H5 page with a fixed title.
                        if (PddUtils.isInstalled(getContext())) {
                            PddUtils.openUrl(getActivity(), url);
                        } else {
                            intent = new Intent(getContext(), H5Activity.class);
                            intent.putExtra("title", "拼多多");
                            intent.putExtra("link", url);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Serves both pull-to-refresh (isLoadMore false) and load-more (isLoadMore true). It relies on
     * refreshLayout being bound, because the empty-list branch calls finishLoadMore on it.
     */
    final void loadListData(boolean isLoadMore) {
        AppUtils.log("loadListData()");
        //如果有数据，加载下一页；如果没有，重新加载模板
        List<Card> cards = engine.getGroupBasicAdapter().getGroups();
        // With no cards there is nothing to page. Load-more reloads the whole template, while
        // refresh only ends the footer animation.
        if (cards == null || cards.size() == 0) {//无之前有效的任何数据
            pageIndex = 1;
            if (isLoadMore) {
                loadTemplate();
            }
            refreshLayout.finishLoadMore();
        } else {
            Card footerCard = cards.get(cards.size() - 1);
            // The last card is treated as the paged list, and only a StaggeredCard qualifies; any
            // other layout leaves the request unsent.
            if (!(footerCard instanceof StaggeredCard)) {
                return;
            } else {
                if (!isLoadMore) {
                    // On refresh the old cells are cleared first, so the fetched page replaces the
                    // list instead of being appended to it.
                    footerCard.removeAllCells();
                }
            }
            // The footer card travels with the callback, so the response can be added to that same
            // card via updateCards.
            ApiClient.loadHdkRankList(1, pageIndex, new RankListCallback(this, footerCard));
        }
    }

    void updateCards(List<HdkRankBean> list, @NonNull Card card) {
        // Converts each bean to org.json by passing it through fastjson text, because Tangram's
        // parseComponent takes an org.json JSONArray.
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject object = new JSONObject(JSON.toJSONString(list.get(i)));
                // The card's itemType param becomes each cell's "type", which picks the registered
                // view class used to render the item.
                object.put("type", card.optStringParam("itemType"));
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // notifyDataChange refreshes only this card, and finishLoadingOk then closes whichever
        // refresh or load-more is open.
        card.addCells(engine.parseComponent(array));
        card.notifyDataChange();
        finishLoadingOk();
    }

    /**
     * 用数据填充模板中 load 为 "makeup:数据键" 的卡片条目
     */
    void fillTemplateItems(JSONObject data, JSONArray cards) throws JSONException {
        // Changes the card objects in place and propagates a JSONException if a referenced data
        // key or a card's itemType is missing.
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            // For example, load "makeup:rob" has ":" at index 6, so substring(7) gives the key
            // "rob", which is then looked up in data.
            if (card.has("load") && card.getString("load").startsWith("makeup:")) {
                String load = card.getString("load");
                JSONArray items;
                if (card.getString("itemType").equals("RobGoodsItemView")) {
                    // RobGoodsItemView cards get their array through AppUtils.subArray with a
                    // limit of 3 instead of the full list.
                    items = AppUtils.subArray(data.getJSONArray(load.substring(load.indexOf(":") + 1)), 3);
                } else {
                    items = data.getJSONArray(load.substring(load.indexOf(":") + 1));
                }
                for (int j = 0; j < items.length(); j++) {
                    // Items are changed in the array taken from data, so the "type" values also
                    // end up in that cached data.
                    items.getJSONObject(j).put("type", card.getString("itemType"));
                }
                AppUtils.log("cells:" + items.toString());
                card.put("items", items);
            }
        }
    }

    final void loadLocalTemplate() {
        // If the fragment is detached, getContext() is null and the asset cannot be read, so
        // loading stops here.
        if (getContext() == null) {
            AppUtils.log("加载本地模板：getContext() is null");
            return;
        }
        // The asset name is "local_" + templateId + ".json"; an empty result skips loading without
        // any message.
        String json = new String(AppUtils.readAsset(getContext(), String.format("local_%s.json", templateId)));
        if (!TextUtils.isEmpty(json)) {
            try {
                localTemplate = new JSONObject(json);
                AppUtils.log("使用本地模板 = " + localTemplate.getString("templateName"));
                // Loading starts only if the JSON parses and contains "templateName"; otherwise
                // the exception is logged and nothing loads.
                loadTemplate();
            } catch (JSONException e) {
                AppUtils.log("加载本地模板：json is null");
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the data chain with banners; the later steps are triggered from the callbacks, for
     * example VideoDataCallback calls loadRobData after it succeeds.
     */
    final void loadTemplate() {
        loadBannerData();
    }

    /**
     * 加载抢购数据
     */
    final void loadRobData() {
        AppUtils.log("loadRobData()");
        ApiClient.loadDdqList(1, new RobDataCallback(this));
    }

    /**
     * 加载视频数据
     */
    final void loadVideoData() {
        AppUtils.log("loadVideoData()");
        // On success, VideoDataCallback fills videoArray and goodsList and then moves on to rob
        // data.
        ApiClient.loadHdkList(1, 2, new VideoDataCallback(this));
    }

    /**
     * 加载banner数据
     */
    private void loadBannerData() {
        AppUtils.log("loadBannerData()");
        ApiClient.loadBanners(new BannerDataCallback(this));
    }

    private void startDetailFromRank(HdkRankBean hdRank) {
        // A null bean is silently ignored, so a click on an item with no data opens nothing.
        if (hdRank == null) {
            return;
        }

        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("sid", hdRank.getItemid());
        // The formatted fee is sent in hundredths: if MoneyUtils.format returns "1.50", the extra
        // is 1.50 × 100 = 150.0.
        intent.putExtra("fcode", Float.parseFloat(MoneyUtils.format(hdRank.getFcode())) * 100);
        // A shop type of "B" maps to Platform.TM; every other value maps to Platform.TB.
        intent.putExtra("shop_type", (hdRank.getShoptype().equals("B") ? Platform.TM : Platform.TB).getId());
        startActivityForResult(intent, 2019);
    }

    private void finishLoading(boolean success) {
        // Only the action that is currently opening is closed, the header refresh or the footer
        // load-more, so a finished one is not closed twice.
        if (refreshLayout != null) {
            RefreshState state = refreshLayout.getState();
            if (state.isHeader && state.isOpening) {
                refreshLayout.finishRefresh(success);
            } else if (state.isFooter && state.isOpening) {
                refreshLayout.finishLoadMore(success);
            }
        }
        // The progress bar is hidden whether loading succeeded or not.
        progressBar.setVisibility(View.GONE);
    }

    private void finishLoadingOk() {
        finishLoading(true);
    }

    void showLoadError(String prefix, int code, Exception e) {
        StringBuilder sb = new StringBuilder();
        // Logs "prefix:message", with an empty message when no exception is given, while the user
        // sees only a generic toast.
        sb.append(prefix).append(":").append(e == null ? "" : e.getMessage());
        AppUtils.log(sb.toString());
        AppUtils.showToast("网络加载失败");
        finishLoading(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // engine is null when onActivityCreated returned early, so destroy is called only if setup
        // ran.
        if (engine != null) {
            engine.destroy();
        }
    }

    private void openMaterial(String materialId, String materialName) {
        // The material id and display name are passed as the "mid" and "title" extras.
        Intent intent = new Intent(getContext(), MaterialActivity.class);
        intent.putExtra("mid", materialId);
        intent.putExtra("title", materialName);
        startActivity(intent);
    }
}
