/*
 * Forwards the page's load progress and title from the WebView to its BaseH5Activity. The title
 * goes through receivedTitle, which first sets the screen title when hasTitleBar is true.
 */
package com.evririx.jw.core.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the page's load progress and title to its BaseH5Activity.
 */
class H5ChromeClient extends WebChromeClient {

    private final BaseH5Activity activity;

    H5ChromeClient(BaseH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // newProgress runs from 0 to 100, as WebChromeClient reports it.
        activity.onProgressChanged(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.receivedTitle(title);
    }
}
