/*
 * Static helpers used across the app. They cover logging under one tag and toasts through the
 * application context. They also return fixed channel, resource and template ids, package,
 * version, signature and device details, and the logged-in user read from UserDao. The rest
 * convert cents for display, keep two int flags in PrefsUtils, report the network type, build a
 * countdown Observable and start browser, shopping-app and app-market intents. Each user lookup
 * opens its own UserDao and closes it before returning.
 */
package com.evririx.jw.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.net.BaseObserver;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AppUtils {

    /**
     * Shared by log, i and e, so all messages filter under one tag.
     */
    private static final String TAG = "jw";

    /**
     * 渠道号
     */
    private static final String CID = "YOUR_CHANNEL_ID";
    /**
     * 资源ID
     */
    private static final String RID = "YOUR_RID";
    /**
     * 首页模板id
     */
    private static final String TEMPLATE_ID = "main";

    /**
     * Keys for int values in PrefsUtils; a key never written reads back as 0.
     */
    private static final String KEY_AD_SWITCH = "ad_switch";
    private static final String KEY_SETTING_FLAG = "setting_flag";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void showToast(String msg) {
        // Uses the application context, so no Activity is needed; as with any Toast, it must be
        // called on a thread with a Looper, normally the main one.
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isLink(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    /**
     * 当前时间，按 pattern 格式化
     */
    public static String getDate(String pattern) {
        // A fresh formatter on each call, since SimpleDateFormat is not thread-safe to share; an
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * 请求签名：MD5，小写十六进制
     */
    public static String digest(String src) {
        try {
            // UTF-8 bytes make the same text sign the same on every device; MD5 gives 16 bytes, so
            // the result is 32 hex characters. A null src throws NullPointerException.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(src.getBytes("UTF-8"));
            return toHex(bytes, "");
        } catch (NoSuchAlgorithmException | IOException e) {
            // Java requires every platform to provide MD5 and UTF-8, so these are rethrown
            // unchecked instead of being declared.
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes, String separator) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) sb.append(separator);
            // b & 0xff turns the signed byte into 0..255, so -1 prints "ff", and %02x pads 10 to
            // "0a"; the separator goes only between bytes, so a 20-byte SHA1 gets 19 colons.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String getCid() {
        return CID;
    }

    public static String getRid() {
        return RID;
    }

    public static String getTemplateId() {
        return TEMPLATE_ID;
    }

    public static String getPackageName() {
        return BaseApplication.getContext().getPackageName();
    }

    private static PackageInfo getPackageInfo(int flags) {
        try {
            // The app's own package is always installed, so NameNotFoundException becomes an
            // unchecked error.
            return BaseApplication.getContext().getPackageManager().getPackageInfo(getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getVersionName() {
        return getPackageInfo(0).versionName;
    }

    public static int getVersionCode() {
        return getPackageInfo(0).versionCode;
    }

    /**
     * Realm 数据库版本跟随应用版本号
     */
    public static long getRealmSchemaVersion() {
        return getVersionCode();
    }

    /**
     * 签名证书的 SHA1，冒号分隔的大写十六进制
     */
    public static String getSha1(Context context) {
        try {
            // Only the first signature is hashed; any failure, including an empty signature array,
            // falls through to "".
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            byte[] sha1 = MessageDigest.getInstance("SHA1").digest(signatures[0].toByteArray());
            // Locale.US keeps the result the same whatever the device locale.
            return toHex(sha1, ":").toUpperCase(Locale.US);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // 没有 READ_PHONE_STATE 权限，或系统不再提供
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            // Same handling as getImei: a refusal or a null id both give "".
            String imsi = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 当前登录用户的 utoken，未登录时为 ""
     */
    public static String getUserToken() {
        // Opens a UserDao for this one lookup and closes it before returning; a missing user or a
        // null token both give "".
        UserDao userDao = new UserDao();
        UserBean user = userDao.getUser();
        String utoken = user == null || user.getUtoken() == null ? "" : user.getUtoken();
        userDao.close();
        return utoken;
    }

    /**
     * 当前登录用户的 pid，未登录时为 ""
     */
    public static String getUserId(Context context) {
        UserDao userDao = new UserDao();
        UserBean user = userDao.getUser();
        String pid = user == null || user.getPid() == null ? "" : user.getPid();
        userDao.close();
        return pid;
    }

    /**
     * 返利只对登录用户显示
     */
    public static boolean isFanliEnabled() {
        UserDao userDao = new UserDao();
        // Any stored user counts as logged in.
        boolean login = userDao.getUser() != null;
        userDao.close();
        return login;
    }

    /**
     * 返利（分）→ 元
     */
    public static String formatFanli(float fcode) {
        // Cents to yuan, e.g. 1250 gives 12.5 and "12.5", and 300 gives "3".
        return MoneyUtils.format(fcode / 100f);
    }

    /**
     * 积分（分）→ 元
     */
    public static String formatPoints(long points) {
        // e.g. 12345 points give 123.45 and "123.45".
        return MoneyUtils.format(points / 100f);
    }

    /**
     * 广告开关：1 显示广告
     */
    public static void setAdSwitch(Context context, int state) {
        // An int is boxed to Integer, so PrefsUtils.put stores it with putInt, which getAdSwitch
        // reads back; a switch never set reads as 0, so no ads.
        PrefsUtils.put(context, KEY_AD_SWITCH, state);
    }

    public static int getAdSwitch(Context context) {
        return PrefsUtils.getInt(context, KEY_AD_SWITCH);
    }

    /**
     * 应用设置（info/open）：1 时启动广告、弹窗广告和商品弹窗打开
     */
    public static void setSettingFlag(Context context, int flag) {
        PrefsUtils.put(context, KEY_SETTING_FLAG, flag);
    }

    public static int getAppType(Context context) {
        // Reads the key setSettingFlag writes; 0 until a flag is saved.
        return PrefsUtils.getInt(context, KEY_SETTING_FLAG);
    }

    /**
     * 网络类型：0 无网络，1 WIFI，2 移动网络
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network and one that is not yet connected both give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any connected type other than WIFI, such as Ethernet, is reported as 2.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * 0-255 的透明度 → 0-1
     */
    public static float toAlpha(int alpha) {
        // e.g. 128 gives about 0.502; values outside 0..255 are not clamped.
        return alpha / 255f;
    }

    /**
     * 每秒发出剩余秒数 seconds…0，在主线程通知 observer
     */
    public static Observable<Long> countDown(int seconds, BaseObserver<Long> observer) {
        // intervalRange emits 0..seconds, the first at once and then one each second, and map
        // turns them into seconds down to 0, e.g. 3 gives 3, 2, 1, 0 over three seconds and then
        // completes. Nothing runs until the returned Observable is subscribed. The observer then
        // gets onStart, and doOnEach passes it every item and the completion on the main thread.
        return Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
                .map(i -> seconds - i)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> observer.onStart())
                .doOnEach(observer);
    }

    /**
     * 取前 count 个
     */
    public static JSONArray subArray(JSONArray array, int count) {
        JSONArray sub = new JSONArray();
        // Stops at the smaller of the array length and count; a count of 0 or less gives an empty
        // array.
        for (int i = 0; i < array.length() && i < count; i++) {
            sub.put(array.opt(i));
        }
        return sub;
    }

    /**
     * 读取 assets 中的文件，读不到时为空
     */
    public static byte[] readAsset(Context context, String name) {
        // try-with-resources closes the stream on every path; a missing or unreadable asset gives
        // the same empty array as an empty file.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 only asks whether the package is known; on newer Android versions a package
            // hidden from this app also reads as not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 用浏览器打开链接
     */
    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets a non-Activity context start it; with no app to handle the link,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(intent);
    }

    /**
     * 用手机淘宝打开链接
     */
    public static void openTaobao(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limited to that package, so startActivity throws when it is missing; WareDialog checks
        // isAppInstalled before calling this.
        intent.setPackage("com.taobao.taobao");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 在应用市场打开 packageName 的详情页；marketPackage 不为空时指定该市场
     */
    public static void openAppMarket(Context context, String packageName, String marketPackage) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!isEmpty(marketPackage)) {
            // Without a market package, the system picks or asks among the apps that handle market
            // links.
            intent.setPackage(marketPackage);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
