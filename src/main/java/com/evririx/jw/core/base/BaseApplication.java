package com.evririx.jw.core.base;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import io.realm.Realm;

/**
 * Holds the application context, name and screen size for the whole app and runs the start-up
 * hooks a subclass fills in: Realm first, then the HTTP client, modules, config, components and
 * the third-party SDKs.
 */
public class BaseApplication extends Application {

    public static Context appContext;
    public static String appName;

    private static int screenWidth;
    private static int screenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        initRealm();
        initHttpClient();
        initModules();
        initConfig();
        initComponents();
        initThirdPartySdk();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * A Realm on the default configuration; the caller closes it.
     */
    public static Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    /**
     * The start-up steps that wait for the user's consent to the agreement. The base has none of
     * its own; the ad SDKs are started by the application beside this call.
     */
    public static void initAfterConsent() {
    }

    protected void initRealm() {
    }

    protected void initHttpClient() {
    }

    protected void initModules() {
    }

    protected void initConfig() {
    }

    protected void initComponents() {
    }

    protected void initThirdPartySdk() {
    }
}
