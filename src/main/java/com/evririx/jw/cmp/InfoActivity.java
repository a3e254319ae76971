/*
 * About screen: shows the app version and fixed texts from string resources, and opens the
 * agreement and privacy pages in H5Activity. Views are filled in by InfoActivity_ViewBinding, and
 * initViews sizes the back button and icon from the inherited title bar height. Taps arrive at
 * onClick, which also holds a developer panel: six icon taps within one second copy build and ad
 * details to the clipboard and show them in a toast.
 */
package com.evririx.jw.cmp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evririx.jw.core.base.BaseActivity;
import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.clipboard.ClipboardUtil;
import com.evririx.jw.core.util.UrlBuilder;
import com.evririx.jw.core.util.AppUtils;

public class InfoActivity extends BaseActivity {
    ImageView mBack;
    ImageView mIcon;
    TextView mVersion;
    TextView mTitle;
    TextView mPhone;
    TextView mEmail;
    TextView mAgreement;
    TextView mPrivacy;
    TextView mBeian;
    long[] tapTimestamps = new long[6];

    /**
     * Reads versionName of the running package through the package manager; any exception is
     * printed and an empty string is returned instead.
     */
    private String getVersionName() {
        String verName = "";
        try {
            Context context = BaseApplication.getContext();
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // All sizes derive from titleBarHeight with integer division; for a height of 120 the back
        // button is 72 by 72 with 15 of margin and padding, and the icon is 180 by 180.
        int pad = this.titleBarHeight / 8;
        int heightDp = this.titleBarHeight * 3 / 5;
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(heightDp, heightDp);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.setMargins(pad, pad, pad, pad);
        mBack.setLayoutParams(backParams);
        mBack.setPadding(pad, pad, pad, pad);

        int headWH = this.titleBarHeight * 3 / 2;
        LinearLayout.LayoutParams headParam = new LinearLayout.LayoutParams(headWH, headWH);
        mIcon.setLayoutParams(headParam);
        // Version
        mVersion.setText("Ver:" + getVersionName());
        // Text
        mTitle.setText(getString(R.string.abt_title));
        mPhone.setText(getString(R.string.abt_phone));
        mBeian.setText(getString(R.string.abt_copyright));
        mAgreement.setText(getString(R.string.abt_agreement));
        mPrivacy.setText(getString(R.string.abt_privacy));
    }

    public void onClick(View view) {
        if (view.getId() == R.id.info_back) {
            finish();
        } else if (view.getId() == R.id.info_content_agreement) {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("link", UrlBuilder.getUserAgreementUrl(this));
            startActivity(intent);
        } else if (view.getId() == R.id.info_content_privacy) {
            Intent intent = new Intent(this, H5Activity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("link", UrlBuilder.getPrivacyPolicyUrl(this));
            startActivity(intent);
        } else if (view.getId() == R.id.info_icon) {
            // six taps within one second show the debug info
            System.arraycopy(tapTimestamps, 1, tapTimestamps, 0, tapTimestamps.length - 1);
            tapTimestamps[tapTimestamps.length - 1] = SystemClock.uptimeMillis();
            // Slot 0 holds the sixth tap back, so the test passes only when all six fall within
            // 1000 ms; taps at 0, 150, 300, 450, 600 and 750 ms pass because 0 is not older than
            // 750 minus 1000.
            if (tapTimestamps[0] >= (SystemClock.uptimeMillis() - 1000)) {
                // Resetting to zeros means six fresh taps are needed before the panel shows again.
                tapTimestamps = new long[6];
                StringBuilder builder = new StringBuilder();
                builder.append("TemplateId: " + AppUtils.getTemplateId());
                builder.append("\nDevelopVersion: 7.4");
                builder.append("\nRID: " + AppUtils.getRid() + " Package: " + AppUtils.getPackageName());
                boolean adOn = AppUtils.getAdSwitch(this) == 1;
                builder.append("\nAD Swtich: " + adOn);
                if (adOn) {
                    builder.append("\nCSJ-ID: ").append(" TX-ID: ");
                    builder.append("\nSHA1: " + AppUtils.getSha1(this));
                }
                // Only the info text is copied; the copied notice is appended afterwards, just for
                // the toast.
                ClipboardUtil.copy(this, builder.toString());
                Toast.makeText(this, builder.append("\t\t\t\t\t\t\t\t\t").append("已复制到剪切板").append("\n\n").toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
