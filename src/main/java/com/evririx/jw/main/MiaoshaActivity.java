/*
 * Hosts a web page with no title bar and loads the address from UrlBuilder.getMiaoshaUrl once
 * initView runs. Most page events from the base web activity are ignored here. A goods-detail
 * request from the page opens DetailActivity with the item id, coupon id and shop type.
 */
package com.evririx.jw.main;

import android.content.Intent;
import android.webkit.WebView;

import com.evririx.jw.cmp.DetailActivity;
import com.evririx.jw.core.base.BaseH5Activity;
import com.evririx.jw.core.util.UrlBuilder;

public class MiaoshaActivity extends BaseH5Activity {
	
	WebView webview;
	
	@Override
	protected boolean shouldOverrideUrl(String url) {
		return false;
	}
	
	/**
	 * This and the other empty page-event hooks ignore their events on this page.
	 */
	@Override
	protected void onErrorCode(int errorCode) {
	}
	
	@Override
	protected void openGoodsDetail(String itemId, int couponId, int shopType) {
		super.openGoodsDetail(itemId, couponId, shopType);
		// The coupon id is sent as a float under "fcode", so the receiver must read it as a float
		// extra.
		Intent detail = new Intent(this, DetailActivity.class);
		detail.putExtra("sid", itemId);
		detail.putExtra("fcode", (float) couponId);
		detail.putExtra("shop_type", shopType);
		startActivity(detail);
	}
	
	@Override
	protected void onProgressChanged(int progress) {
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_miaosha;
	}
	
	@Override
	protected void onScrollChanged(int scrollY) {
	}
	
	@Override
	protected WebView getWebView() {
		return webview;
	}
	
	@Override
	protected void onHttpStatus(int status) {
	}
	
	@Override
	protected void initView() {
		super.initView();
		// webview is the view bound from miaosha_web, and the base class reaches the same view
		// through getWebView.
		webview.loadUrl(UrlBuilder.getMiaoshaUrl());
	}
	
	
	@Override
	protected void onPageFinished(String url) {
	}
	
	@Override
	protected void onReceivedTitle(String title) {
	}
	
	@Override
	protected void onReload() {
	}
	
	@Override
	protected boolean hasTitleBar() {
		return false;
	}
}
