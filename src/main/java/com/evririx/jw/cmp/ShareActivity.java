/*
 * Shows a share text in a text view and copies whatever that view holds to the clipboard. A
 * subclass changes the text by overriding getShareText and adds steps to the copy by overriding
 * onCopy, calling super first.
 */
package com.evririx.jw.cmp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.clipboard.ClipboardUtil;
import com.evririx.jw.core.util.AppUtils;

/**
 * Share the app: its share text, copied to the clipboard by the button.
 */
public class ShareActivity extends BaseActivity {
    ImageView mImage;
    TextView mContent;
    TextView mCopy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    /**
     * Builds the text by putting the app name into the share_app_text string resource.
     */
    protected String getShareText() {
        return getString(R.string.share_app_text, getString(R.string.app_name));
    }

    @Override
    protected void initViews() {
        super.initViews();
        mImage = findViewById(R.id.share_img);
        mContent = findViewById(R.id.share_content);
        mCopy = findViewById(R.id.share_copy);
        findViewById(R.id.share_back).setOnClickListener(v -> finish());
        mCopy.setOnClickListener(this::onCopy);
        // getShareText is called from inside initViews, so any data an override needs must already
        // be set before initViews runs.
        mContent.setText(getShareText());
    }

    protected void onCopy(View view) {
        // Copies the view's current text; it does not call getShareText again.
        ClipboardUtil.copy(getApplicationContext(), mContent.getText().toString());
        AppUtils.showToast("已复制到剪切板");
    }
}
