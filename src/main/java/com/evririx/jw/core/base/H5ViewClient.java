/*
 * Passes the page's link taps, finished loads and load errors to BaseH5Activity. Errors count only
 * for the main frame, so a failing image or sub-frame never reaches the screen's error hooks.
 */
package com.evririx.jw.core.base;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hands the page's loads, errors and links to its BaseH5Activity.
 */
class H5ViewClient extends WebViewClient {

    private final BaseH5Activity activity;

    H5ViewClient(BaseH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The activity's answer is returned as is: true keeps the WebView from loading the url,
        // and false lets it load.
        return activity.shouldOverrideUrl(request.getUrl().toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.onPageFinished(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame()) {
            activity.onErrorCode(error.getErrorCode());
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Same main-frame filter as above. A 404 on the page itself passes 404 to onHttpStatus.
        if (request.isForMainFrame()) {
            activity.onHttpStatus(errorResponse.getStatusCode());
        }
    }
}
