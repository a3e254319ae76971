/*
 * Builds signed form POSTs to the taojingke HTTP API to list, search, fetch details for and
 * convert goods, and hands each response to the caller's Callback. Each public method reads the
 * user token, and for some calls the pid from UserDao or device identifiers from AppUtils. It
 * passes a call-specific sequence of those values, plus today's date as yyyy-MM-dd, to sign, then
 * posts the digest as the token field next to the plain values. The methods are static and keep no
 * state between calls, so they can run in any order, but a token built on one day differs from the
 * next day's.
 */
package com.evririx.jw.core.api.taojingke;

import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.user.UserBean;
import com.evririx.jw.core.dao.UserDao;
import com.evririx.jw.core.util.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

public class TaojingkeApi {

    // Joins the parts with "_" and digests the result into the request token
    private static String sign(String... origin) {
        // Each part gets a leading underscore, then substring(1) drops the first one, so parts
        // "a","b","c" become "a_b_c" before the digest. Callers must pass at least one part,
        // because substring(1) on an empty string throws. A null part is joined as the text
        // "null".
        String src = "";
        for (String s : origin) {
            src += "_" + s;
        }
        return AppUtils.digest(src.substring(1));
    }

    public static void listGoods(int pageNum, int pageSize, String spiderid, Callback<String> callback) {
        String utoken = AppUtils.getUserToken();
        // The token covers the two fixed "0" values, spiderid (posted as mid), utoken and the
        // date, but not pageNum or pageSize, so every page of the same list gets the same token on
        // a given day.
        String token = sign("0", spiderid, utoken, "0", AppUtils.getDate("yyyy-MM-dd"));
        OkHttpUtils.post()
                .url("https://api.taojingke.cn/tjk/api/v2/shops/wl/goods")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("rtype", "0")
                .addParams("token", token)
                .addParams("utoken", utoken)
                .addParams("utype", "0")
                .addParams("mid", spiderid)
                .build()
                .execute(callback);
    }

    public static void checkPddAuth(Callback<String> callback) {
        // The pid is both signed and posted as param. It comes from a new UserDao on each call, so
        // a changed pid takes effect on the next request.
        String pdd_pid = new UserDao().getUser().getPid();
        String uuid = AppUtils.getUserToken();
        String token = sign("1", pdd_pid, uuid, "1", AppUtils.getDate("yyyy-MM-dd"));
        OkHttpUtils.post()
                .url("https://api.taojingke.cn/tjk/api/v1/pdd/shops/auth")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("rtype", "1")
                .addParams("token", token)
                .addParams("uuid", uuid)
                .addParams("param", pdd_pid)
                .build()
                .execute(callback);
    }

    public static void searchGoods(String keyword, int pageNum, int pageSize, int sorttype, int optid, boolean withCoupon, Callback<String> callback) {
        String param = "";
        UserBean _user = new UserDao().getUser();
        // With no stored user, param stays empty and the request is still sent. The token does not
        // change, because param is not in the signed sequence.
        if (_user != null)
            param = _user.getPid();
        String with_coupon = "0";
        if (withCoupon) {
            with_coupon = "1";
        }
        String uuid = AppUtils.getUserToken();
        // optid is signed twice, once on each side of sorttype. keyword, pageNum and pageSize are
        // posted unsigned, and withCoupon true puts "1" into both the token and the withCoupon
        // field.
        String token = sign("1", optid + "", sorttype + "", optid + "", uuid, "1", with_coupon, AppUtils.getDate("yyyy-MM-dd"));
        OkHttpUtils.post()
                .url("https://api.taojingke.cn/tjk/api/v1/pdd/shops/list")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("optid", optid + "")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("param", param)
                .addParams("query", keyword)
                .addParams("rtype", "1")
                .addParams("sorttype", sorttype + "")
                .addParams("token", token)
                .addParams("uuid", uuid)
                .addParams("withCoupon", with_coupon)
                .build().execute(callback);
    }

    public static void searchHelps(String keyword, int pageNum, int pageSize, int sortType, boolean hasCoupon, Callback<String> callback) {
        String strSortType = "";
        // A sortType outside the listed cases, such as 1, leaves strSortType empty, and that empty
        // value is both signed and posted as sort. For example, 21 signs and sends "price_asc".
        switch (sortType) {
            case 0:
                strSortType = "tk_rate_des";//tk_rate_des	按推广佣金比例降序排序
                break;
            case 10:
                strSortType = "total_sales_des";//total_sales_des	按总销量降序排列
                break;
            case 11:
                strSortType = "total_sales_asc";//total_sales_asc	按总销量升序排列
                break;
            case 20:
                strSortType = "price_des";//price_des	按价格降序排列
                break;
            case 21:
                strSortType = "price_asc";//price_asc	按价格升序排列
                break;
            case 40:
                strSortType = "tk_total_sales_des";//tk_total_sales_des	按淘客推广量降序
                break;
            case 41:
                strSortType = "tk_total_sales_asc";//tk_total_sales_asc	按淘客推广量升序
                break;
        }
        String rid = AppUtils.getRid();
        String cid = AppUtils.getCid();
        // IMEI and IMSI are read through the application context that BaseApplication holds, so
        // this call needs the application to be initialised.
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode() + "";
        String utoken = AppUtils.getUserToken();

        // Only keyword, rid, the sort keyword and the date are signed. Device fields, paging,
        // hasCoupon and the fixed onlysearch and similar flags are sent without being signed.
        String token = sign(keyword, rid, strSortType, AppUtils.getDate("yyyy-MM-dd"));
        OkHttpUtils.post()
                .url("https://api.taojingke.cn/tjk/api/v2/helps/search")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("vscode", vscode)
                .addParams("atype", "0")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("para", keyword)
                .addParams("rid", rid)
                .addParams("utoken", utoken)
                .addParams("token", token)
                .addParams("hasCoupon", hasCoupon ? "1" : "0")
                .addParams("sort", strSortType)
                .addParams("onlysearch", "0")
                .addParams("similar", "1")
                .build()
                .execute(callback);
    }

    public static void convertLink(String sid, Callback<String> callback) {
        String rid = AppUtils.getRid();
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode() + "";
        String date = AppUtils.getDate("yyyy-MM-dd");
        String utoken = AppUtils.getUserToken();

        // The signing order (vscode, cid, imei, imsi, sid, two literal "0" values, rid, date)
        // differs from the posting order, so changing either list changes the token independently.
        // vscode and vcode both carry the version code, and the date is read once so that the
        // token uses a single value.
        String token = sign(vscode, cid, imei, imsi, sid, "0", "0", rid, date);
        OkHttpUtils.post()
                .url("https://api.taojingke.cn/tjk/api/v2/helps/convert")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("pck", AppUtils.getPackageName())
                .addParams("vname", AppUtils.getVersionName())
                .addParams("vcode", AppUtils.getVersionCode() + "")
                .addParams("cid", cid)
                .addParams("ctype", "0")
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("rid", rid)
                .addParams("sid", sid)
                .addParams("stype", "0")
                .addParams("token", token)
                .addParams("utoken", utoken)
                .addParams("vscode", vscode)
                .addParams("atype", "0")
                .build()
                .execute(callback);

    }


    public static void convertShop(String gsign, Callback<String> callback) {

        String pdd_pid = new UserDao().getUser().getPid();
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");
        // The literals 0 and 10 signed here are the same values posted as dtype and stype. The pid
        // is posted as param and the user token as uuid.
        String token = sign("1", pdd_pid, gsign, 0 + "", utoken, "1", 10 + "", date);

        OkHttpUtils.post().url("https://api.taojingke.cn/tjk/api/v1/pdd/shops/convert")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("dtype", 0 + "")
                .addParams("rtype", "1")
                .addParams("param", pdd_pid)
                .addParams("gsign", gsign)
                .addParams("token", token)
                .addParams("uuid", utoken)
                .addParams("stype", 10 + "")
                .build()
                .execute(callback);
    }


    /**
     * Calls the same endpoint as searchHelps with the sort fixed to "total_sales_des", so its
     * token equals that of searchHelps with sortType 10 for the same keyword, rid and day. No
     * paging or coupon fields are sent, and similar comes from the caller.
     */
    public static void searchHelpsBySales(String keyword, boolean similar, Callback<String> callback) {
        String rid = AppUtils.getRid();
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode() + "";
        String utoken = AppUtils.getUserToken();
        String token = sign(keyword, rid, "total_sales_des", AppUtils.getDate("yyyy-MM-dd"));
        OkHttpUtils.post()
                .url("https://api.taojingke.cn/tjk/api/v2/helps/search")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid", cid)
                .addParams("imei", imei)
                .addParams("imsi", imsi)
                .addParams("vscode", vscode)
                .addParams("atype", "0")
                .addParams("utoken", utoken)
                .addParams("token", token)
                .addParams("para", keyword)
                .addParams("rid", rid)
                .addParams("sort", "total_sales_des")
                .addParams("similar", similar ? "1" : "0")
                .addParams("onlysearch", "0")
                .build()
                .execute(callback);
    }

    public static void getDtkDetail(String goodId, Callback<String> callback) {
        String utoken = AppUtils.getUserToken();
        // utoken is signed twice, with "0" between the two copies, and goodId is not signed. As a
        // result, every good one user requests on the same day gets the same token.
        String token = sign(utoken, "0", utoken, AppUtils.getDate("yyyy-MM-dd"));
        OkHttpUtils.post().url("https://api.taojingke.cn/tjk/api/v1/dtk/shop/info")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("goodid", goodId)
                .addParams("token", token)
                .addParams("utoken", utoken)
                .addParams("ctype", "0")
                .build()
                .execute(callback);
    }

    public static void getPddDetail(String goodId, Callback<String> callback) {
        String utoken = AppUtils.getUserToken();
        // goodId is signed twice, each time after a "1", and is posted as gsign. The user token is
        // posted as uuid.
        String token = sign("1", goodId, "1", goodId, utoken, AppUtils.getDate("yyyy-MM-dd"));
        OkHttpUtils.post().url("https://api.taojingke.cn/tjk/api/v1/pdd/shops/shop/info")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("rtype", "1")
                .addParams("uuid", utoken)
                .addParams("gsign", goodId)
                .addParams("token", token)
                .build()
                .execute(callback);
    }

    public static void getHdkInfo(String goodId, Callback<String> callback) {
        //appid,ctype,goodid,token,utoken
        String utoken = AppUtils.getUserToken();
        // Unlike getDtkDetail, goodId is part of the signed sequence, between "0" and the second
        // utoken.
        String token = sign(utoken, "0", goodId, utoken, AppUtils.getDate("yyyy-MM-dd"));
        OkHttpUtils.post().url("https://api.taojingke.cn/tjk/api/v1/hdk/info")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("goodid", goodId)
                .addParams("token", token)
                .addParams("utoken", utoken)
                .addParams("ctype", "0")
                .build()
                .execute(callback);
    }


}
