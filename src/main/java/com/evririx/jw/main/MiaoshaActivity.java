package com.evririx.jw.main;

import android.content.Intent;
import android.webkit.WebView;

import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.base.BaseH5Activity;
import com.evririx.jw.core.util.UrlBuilder;

/**
 * Web page screen whose content comes from the URL given by UrlBuilder.getMiaoshaUrl().
 */
public class MiaoshaActivity extends BaseH5Activity {
	
	WebView webview;
	
	@Override
	protected boolean interceptUrl(String url) {
		// Returning false leaves every URL to the base class handling.
		return false;
	}
	
	/**
	 * This and the other empty JS handlers ignore their events on this page.
	 */
	@Override
	protected void handleJsCode(int paramInt) {
	}
	
	@Override
	protected void openGoodsDetail(String itemId, int couponId, int shopType) {
		// After the base handling, DetailActivity is opened with item id, coupon id and shop type
		// as extras.
		super.openGoodsDetail(itemId, couponId, shopType);
		Intent detail = new Intent(this, DetailActivity.class);
		detail.putExtra("sid", itemId);
		detail.putExtra("fcode", couponId);
		detail.putExtra("shop_type", shopType);
		startActivity(detail);
	}
	
	@Override
	protected void handleJsType(int paramInt) {
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_miaosha;
	}
	
	@Override
	protected void handleJsIndex(int paramInt) {
	}
	
	@Override
	protected WebView getWebView() {
		return webview;
	}
	
	@Override
	protected void handleJsStatus(int paramInt) {
	}
	
	@Override
	protected void loadPage() {
		// The base setup runs before the URL is loaded into the web view.
		super.loadPage();
		webview.loadUrl(UrlBuilder.getMiaoshaUrl());
	}
	
	
	@Override
	protected void onLoadUrl(String url) {
	}
	
	@Override
	protected void onReceivedTitle(String title) {
	}
	
	@Override
	protected void onH5Action() {
	}
	
	@Override
	protected boolean useCustomTitle() {
		return false;
	}
}
