/*
 * Sets up the app's shared services through BaseApplication's hooks: an OkHttp client for
 * OkHttpUtils, the Fresco image pipeline and the default Realm. The third-party ad SDKs start only
 * once the "user_argument" preference is true, which is the same flag SplashActivity reads to
 * decide whether to show the agreement dialog.
 */
package com.evririx.app;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.evririx.jw.core.base.BaseApplication;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.evririx.jw.core.dao.NoOpMigration;
import com.evririx.jw.core.util.AppUtils;
import com.evririx.jw.core.util.PrefsUtils;
import com.qq.e.comm.managers.GDTADManager;
import com.zhy.http.okhttp.OkHttpUtils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MainApplication extends BaseApplication {

    @Override
    protected void initHttpClient() {
        // Adds JSON Accept and Content-Type headers and a User-Type header to every request,
        // keeping the original method and body.
        Interceptor interceptor = chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Type", "application/json; charset=utf-8")
                    .method(original.method(), original.body());
            requestBuilder.addHeader("User-Type", "MOBILE");
            return chain.proceed(requestBuilder.build());
        };

        // With the system property "shop.server" set to a base URL (the stand-in server), every
        // request goes to that server, keeping its path and query; unset, URLs stay as named.
        Interceptor serverInterceptor = chain -> {
            String server = System.getProperty("shop.server");
            if (TextUtils.isEmpty(server)) {
                return chain.proceed(chain.request());
            }
            // HttpUrl.get throws on a value that is not a valid HTTP or HTTPS URL. Only the
            // scheme, host and port are taken from it, so any path in the property is dropped
            // while the request keeps its own path and query.
            HttpUrl base = HttpUrl.get(server);
            HttpUrl url = chain.request().url().newBuilder()
                    .scheme(base.scheme()).host(base.host()).port(base.port()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        };

        // Interceptors run in the order they are added, so the headers are in place before the
        // host is rewritten; connect and read each time out after 5 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(serverInterceptor)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // Registers this client as the one OkHttpUtils uses for its requests.
        OkHttpUtils.initClient(client);
    }

    @Override
    protected void initModules() {

    }

    @Override
    protected void initConfig() {

    }

    @Override
    protected void initComponents() {
        // Fresco draws the video cells; its pipeline runs without native code
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true).build(), null, false);
    }


    @Override
    protected void initRealm() {
        Realm.init(this);
        RealmConfiguration.Builder configuration = new RealmConfiguration.Builder();
        configuration.name(getPackageName() + ".realm");
        configuration.schemaVersion(AppUtils.getRealmSchemaVersion());
        // When the stored schema doesn't match the configured version, Realm deletes the file and
        // starts empty instead of migrating, so stored data is lost on such an upgrade.
        configuration.deleteRealmIfMigrationNeeded();
        configuration.migration(new NoOpMigration());
        // Later calls to Realm.getDefaultInstance use this configuration.
        Realm.setDefaultConfiguration(configuration.build());
    }

    @Override
    protected void initThirdPartySdk() {
        super.initThirdPartySdk();
        // The ad SDKs stay out of startup until consent is recorded; without it, nothing below
        // runs here.
        boolean needInit = PrefsUtils.getBoolean(this, "user_argument");
        if (needInit) {
            initAfterConsent();
            initCsjSdk();
            initTencentSdk();
        }
    }

    /**
     * Static, so it can run without an instance and uses BaseApplication's static appContext and
     * appName. It returns before touching the SDK while appId is empty.
     */
    public static void initCsjSdk() {
        String appId = "";

        if (TextUtils.isEmpty(appId)) {
            return;
        }

        //穿山甲广告初始化
        AppUtils.log("穿山甲广告初始化 version:" + TTAdSdk.getAdManager().getSDKVersion());
        TTAdSdk.init(appContext, new TTAdConfig.Builder()
                .appId(appId)
                .appName(appName)
                .useTextureView(true)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(false)
                .directDownloadNetworkType(4, 3, 5, 1)
                .supportMultiProcess(true)
                .build());
    }

    /**
     * 初始化腾讯广告
     */
    public static void initTencentSdk() {
        //腾讯广告初始化
        AppUtils.log("腾讯广告初始化");
        GDTADManager.getInstance().initWith(BaseApplication.appContext, "");
    }
}
