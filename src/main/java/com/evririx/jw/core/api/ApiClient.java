/*
 * Static helpers that send the app's HTTP requests through OkHttpUtils and pass each raw response
 * to the caller's callback. Most methods read device and session values from AppUtils: client id,
 * IMEI, IMSI, version code, user token and today's date as yyyy-MM-dd. They join a chosen subset
 * of those values through sign into a digest, which is posted as the token field next to the
 * values themselves. The selection and order of values given to sign differ per endpoint, so
 * changing either one changes the token. searchKeyword and getCategories call a haodanku endpoint
 * instead, and searchKeyword puts its parameters into the URL path through buildUrl. A few calls
 * post with no token at all.
 */
package com.evririx.jw.core.api;

import com.evririx.jw.core.base.BaseApplication;
import com.evririx.jw.core.bean.HdkCat;
import com.evririx.jw.core.util.AppUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ApiClient {

    public static String buildUrl(String baseUrl, Map<String,String> params){
        Iterator<String> iterator = params.keySet().iterator();
        while (iterator.hasNext()){
            String next = iterator.next();
            baseUrl = baseUrl + "/" + encodeSegment(next) + "/" + encodeSegment(params.get(next));
        }
        return baseUrl;
    }

    /**
     * Percent-encodes one path segment as UTF-8. URLEncoder does form encoding and turns a space
     * into '+', so each '+' is then replaced with %20. A literal '+' in the input is already
     * encoded as %2B and is left alone. A null value becomes the text "null" rather than failing.
     */
    private static String encodeSegment(String value){
        if(value == null) return "null";
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 将非空参数以 "_" 拼接后生成签名
     */
    private static String sign(Object... objs){
        // Builds "_a_b_c" from the non-null arguments in call order, drops the leading underscore
        // and hashes the result with AppUtils.digest; for example, sign(0, null, 3, "d") joins to
        // "0_3_d". Nulls are skipped rather than kept as placeholders, so a missing value shifts
        // the later ones left instead of leaving a gap.
        String code = "";
        for (Object obj : objs) {
            if(obj != null) code = code + "_" + obj.toString();
        }
        // If no arguments are given or every one is null, code is still empty here and
        // substring(1) throws StringIndexOutOfBoundsException.
        code = code.substring(1);

        return AppUtils.digest(code);
    }

    /**
     * The token covers only the leading 0, the user token, type and the date; cat, page and page
     * size are posted but not signed.
     */
    public static void loadRankList(int cat,int type,int page,int nums, Callback<String> callback){
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(0,utoken,type,date);

        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v1/dtk/rank/list")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cat",""+cat)
                .addParams("ctype",""+type)
                .addParams("pageId",""+page)
                .addParams("pageSize",""+nums)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("utype",""+0)
                .build()
                .execute(callback);
    }

    /**
     * Signs version code, cid, IMEI, IMSI, pid, a fixed 0, dstatus, utoken and date in that order,
     * and the same 0 is posted as dtype. Page number and size stay out of the signature.
     */
    public static void loadOrderList(int pageId,int pageSize,int dstatus,String pid,String utoken,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = ""+AppUtils.getVersionCode();
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,pid,0,dstatus,utoken,date);

        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/order/list")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("dstatus",""+dstatus)
                .addParams("dtype",""+0)
                .addParams("pid",pid)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("vscode",vscode)
                .addParams("pageNum",""+pageId)
                .addParams("pageSize",pageSize+"").build().execute(callback);
    }

    /**
     * Signs a leading 0, the fixed fid, the user token, a second 0 and the date; fid is one local,
     * so the signed value and the posted value always agree. Paging values are posted unsigned.
     */
    public static void loadXpGoods(int pageId,int nums,Callback<String> callback){
        String utoken = AppUtils.getUserToken();
        String fid = "2016802011";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(0,fid,utoken,0,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/shops/xp/goods")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("fid",fid)
                .addParams("pageNum",""+pageId)
                .addParams("pageSize",""+nums)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("utype",""+0)
                .addParams("rtype",""+0)
                .build()
                .execute(callback);
    }

    /**
     * 加载九块九商品列表
     */
    public static void loadNineGoods(int pageId,int nums,String price,Callback<String> callback){
        // The price argument is posted as nineCid and is also signed, while the price field itself
        // is posted empty. sort is fixed to "random" and is both signed and posted.
        String utoken = AppUtils.getUserToken();
        String sort = "random";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(0,price,sort,utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v1/ztk/nine/list")
                .addParams("appid","YOUR_APP_ID")
                .addParams("nineCid",price)
                .addParams("pageNum",""+pageId)
                .addParams("pageSize",""+nums)
                .addParams("price","")
                .addParams("sort",sort)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("utype",""+0)
                .build()
                .execute(callback);
    }

    /**
     * Signs the device values, pid, utoken and date; page number and size are posted but not
     * signed.
     */
    public static void loadRebateOrders(int pageId,int nums,String pid,String utoken,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,pid,utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/order/rlist")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("pid",pid)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("vscode",vscode)
                .addParams("pageNum",""+pageId)
                .addParams("pageSize",""+nums)
                .build()
                .execute(callback);
    }

    /**
     * classify becomes the last path segment, only appid is posted, and no token is computed, so
     * this call makes no AppUtils lookups.
     */
    public static void loadShops(int classify,Callback<String> callback){
        String url_of_shops = "https://api.shopserver.example/tjk/api/v1/shops/list/" + classify;
        OkHttpUtils.post().url(url_of_shops)
                .addParams("appid","YOUR_APP_ID")
                .build()
                .execute(callback);
    }

    /**
     * from becomes min_id and back is fixed at 20, and a classify of -1 leaves cid out completely.
     * keyword must be non-null, because equals is called on it before anything else.
     */
    public static void searchKeyword(int from,String keyword,int classify,Callback<String> callback){
        Map<String,String> params = new HashMap<>();
        // Two fixed labels are replaced with other search terms before sending; every other
        // keyword is sent unchanged.
        if(keyword.equals("鞋品")) keyword = "运动鞋";
        if(keyword.equals("文体")) keyword = "健身器材";
        params.put("keyword",keyword);
        params.put("back","20");
        params.put("min_id",""+from);
        if(classify != -1) params.put("cid",classify+"");
        String url_of_keyword = buildUrl("http://v2.api.haodanku.com/get_keyword_items/apikey/YOUR_API_KEY",params);
        OkHttpUtils.post().url(url_of_keyword).build().execute(callback);
    }

    /**
     * tag is sent as ptype and typeString as para. The signature joins them with the fixed sort
     * "new", a 0, utoken and date in that order.
     */
    public static void loadHelpLikes(int tag,String typeString,int pageId,int nums,Callback<String> callback){
        String utoken = AppUtils.getUserToken();
        String sort = "new";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(tag,typeString,sort,0,utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/helps/like2")
                .addParams("appid","YOUR_APP_ID")
                .addParams("pageNum",""+pageId)
                .addParams("pageSize",""+nums)
                .addParams("ptype",""+tag)
                .addParams("para",typeString)
                .addParams("sort",sort)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("utype",""+0)
                .build()
                .execute(callback);
    }


    /**
     * Posts the same fields to one of two endpoints: tag 0 uses the list URL and any other tag
     * uses the turn URL. The branches sign the same values in different orders (cid, imei, imsi,
     * pid versus imsi, pid, cid, imei), so each URL is paired with its own order.
     */
    public static void loadActBag(int tag,String pid,String utoken,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = null;
        String url = null;
        if(tag == 0){
            token = sign(vscode,cid,imei,imsi,pid,utoken,date);
            url = "https://api.shopserver.example/tjk/api/v2/app/act/bag/list";
        }else{
            token = sign(vscode,imsi,pid,cid,imei,utoken,date);
            url = "https://api.shopserver.example/tjk/api/v2/app/act/bag/turn";
        }

        OkHttpUtils.post().url(url)
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("vscode",vscode)
                .addParams("pid",pid)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .build()
                .execute(callback);

    }

    /**
     * Sends the banner request with rid and appid only; no signature is built.
     */
    public static void loadBanners(Callback<String> callback){
        String rid = AppUtils.getRid();
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v1/activitys/banners")
                .addParams("rid", rid)
                .addParams("appid","YOUR_APP_ID")
                .build()
                .execute(callback);
    }

    /**
     * Puts the arguments into a map, with keyWord as material_id, and hands it to
     * postMaterialList, which posts the map without a token.
     */
    public static void loadMaterials(String keyWord,int pageId,int nums,Callback<String> callback){
        Map<String,String> params = new HashMap<>();
        params.put("material_id",keyWord);
        params.put("pageNum",pageId+"");
        params.put("pageSize",nums+"");
        params.put("appid","YOUR_APP_ID");
        postMaterialList(params,callback);
    }

    /**
     * The signature covers the device values, phone, code and date. dtype and city are posted
     * unsigned, and utoken is read from AppUtils rather than passed in.
     */
    public static void login(String phone,int dtype,String code,String city,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,phone,code,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/login")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("phone",phone)
                .addParams("dtype",dtype+"")
                .addParams("city",city)
                .addParams("code",code)
                .addParams("token",token)
                .addParams("utoken",AppUtils.getUserToken())
                .addParams("vscode",vscode)
                .build()
                .execute(callback);
    }

    /**
     * Plain GET on a URL the caller supplies, with no extra parameters or signature.
     */
    public static void getUrl(String url,StringCallback callback){
        OkHttpUtils.get().url(url).build().execute(callback);
    }

    /**
     * tag 0 adds other as pwd and posts to updpwd, and tag 1 adds it as wechat and posts to updwe.
     * Any other tag adds neither field but still posts to updwe, because the URL test only checks
     * for 0. other is signed in every case, between pid and phone.
     */
    public static void updatePwdOrWechat(String phone,String code,int tag,String other,String pid,String utoken,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,pid,other,phone,code,utoken,date);
        // The parameters go into a map so that the pwd or wechat field can be added conditionally
        // before posting.
        Map<String,String> params = new HashMap<>();
        params.put("cid",cid);
        params.put("imei",imei);
        params.put("imsi",imsi);
        params.put("phone",phone);
        params.put("code",code);
        params.put("pid",pid);
        params.put("token",token);
        params.put("utoken",utoken);
        params.put("vscode",vscode);
        params.put("appid","YOUR_APP_ID");
        if(tag == 0){
            params.put("pwd",other);
        }else if(tag == 1){
            params.put("wechat",other);
        }
        String url = tag == 0 ? "https://api.shopserver.example/tjk/api/v2/app/user/updpwd"
                : "https://api.shopserver.example/tjk/api/v2/app/user/updwe";
        OkHttpUtils.post()
                .url(url)
                .params(params)
                .build()
                .execute(callback);
    }

    /**
     * oid is posted in the pid field and passed to sign twice in a row, so the signed string
     * contains it twice.
     */
    public static void loadOrderDetail(String oid,String utoken,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,oid,oid,utoken,date);

        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/order/dlist")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("pid",oid)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("vscode",vscode)
                .build()
                .execute(callback);
    }

    /**
     * city is posted but left out of the signature; the signature covers the device values, pid,
     * utoken and date.
     */
    public static void loadUserInfo(String pid,String utoken,String city,Callback<String> callback){
        String cid = AppUtils.getCid();
        String vscode = AppUtils.getVersionCode()+"";
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,pid,utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/info")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("city",city)
                .addParams("pid",pid)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("vscode",vscode)
                .build()
                .execute(callback);
    }

    /**
     * Signs pid before oid, and both are posted; dtype arrives as a String and is posted as it is,
     * without being signed.
     */
    public static void addOrder(String oid,String pid,String utoken,String dtype,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,pid,oid,utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/order/add")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("oid",oid)
                .addParams("pid",pid)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("vscode",vscode)
                .addParams("dtype",dtype)
                .build()
                .execute(callback);
    }

    /**
     * Posts whatever map it receives as the form body, so the caller has to include appid.
     */
    public static void postMaterialList(Map<String,String> params,Callback<String> callback){
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v1/app/material/list2").params(params).build().execute(callback);
    }

    /**
     * nav and sort are fixed locals used for both the signature and the posted fields, so the two
     * always agree. minId and back page through results and are not signed.
     */
    public static void loadHdkList(int minId,int back,Callback<String> callback){
        String utoken = AppUtils.getUserToken();
        String nav = "4";
        String sort = "9";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(0,utoken,0,nav,sort,date);

        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v1/hdk/list")
                .addParams("appid","YOUR_APP_ID")
                .addParams("back",""+back)
                .addParams("ctype",0+"")
                .addParams("min_id",""+minId)
                .addParams("nav",nav)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .addParams("cid",""+0)
                .addParams("sort",sort).build().execute(callback);
    }

    /**
     * Signs rid, package name, utoken and date; onlyStatus is posted but not signed.
     */
    public static void loadHolidayInfo(int onlyStatus, Callback<String> callback){
        String rid = AppUtils.getRid();
        String packageName = AppUtils.getPackageName();
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");
        String token = sign(rid, packageName, utoken, date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/hsg/template/holiday/info")
                .addParams("appid", "YOUR_APP_ID")
                .addParams("rid", rid)
                .addParams("packageName", packageName)
                .addParams("onlyStatus", "" + onlyStatus)
                .addParams("utoken", utoken)
                .addParams("token", token)
                .build()
                .execute(callback);
    }

    /**
     * Signs version code, cid, the app id twice, the user token and date. IMEI and IMSI are posted
     * but not signed.
     */
    public static void openHsg(Callback<String> callback) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode() + "";
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");
        String token = sign(vscode, cid, "YOUR_APP_ID", "YOUR_APP_ID", utoken, date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/hsg/d/open")
                .addParams("appid", "YOUR_APP_ID").addParams("cid", cid)
                .addParams("imei", imei).addParams("imsi", imsi)
                .addParams("vscode", vscode).addParams("appid", "YOUR_APP_ID")
                .addParams("token", token).addParams("utoken", utoken)
                .build()
                .execute(callback);

    }

    /**
     * strType is posted in the sign field, which is separate from token. The token covers the
     * device values, phone and date.
     */
    public static void sendSms(String phone,String strType,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,phone,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/helps/sms3").addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid).addParams("imei",imei).addParams("imsi",imsi)
                .addParams("phone",phone).addParams("sign",strType)
                .addParams("token",token).addParams("utoken",AppUtils.getUserToken())
                .addParams("vscode",vscode).build().execute(callback);
    }

    /**
     * The token joins version code, cid, IMEI, pid and date only. IMSI, phone and utoken are
     * posted but not signed.
     */
    public static void logout(String phone,String pid,String utoken,Callback<String> callback){
        String cid= AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");
        String token = sign(vscode,cid,imei,pid,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/logout")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("phone",phone)
                .addParams("token",token)
                .addParams("vscode",vscode)
                .addParams("pid",pid)
                .addParams("utoken",utoken)
                .build()
                .execute(callback);
    }

    /**
     * Signs pid and userToken twice each, in the order pid, rid, pid, userToken, userToken; we is
     * posted unsigned.
     */
    public static void remitOrder(String pid,String userToken,String rid,String we,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");
        String token = sign(vscode,cid,imei,imsi,pid,rid,pid,userToken,userToken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/order/remit")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("vscode",vscode)
                .addParams("pid",pid)
                .addParams("rid",rid)
                .addParams("token",token)
                .addParams("utoken",userToken)
                .addParams("we",we)
                .build()
                .execute(callback);
    }

    /**
     * catId is both signed and sent as stype. pageId goes out as min_id with a fixed back of 20.
     */
    public static void loadHdkRankList(int catId,int pageId,Callback<String> callback){
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(catId,utoken,0,date);

        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v1/hdk/rank/list")
                .addParams("appid","YOUR_APP_ID")
                .addParams("back","20")
                .addParams("ctype",0+"")
                .addParams("min_id",""+pageId)
                .addParams("stype",""+catId)
                .addParams("token",token)
                .addParams("utoken",utoken)
                .build()
                .execute(callback);
    }

    /**
     * Fixes cat 1, page 1 and page size 30, so only the ranking type varies.
     */
    public static void loadRankListByType(int type, Callback<String> callback) {
        loadRankList(1, type, 1, 30, callback);
    }

    /**
     * vscode stays an int here: sign converts it with toString and the post appends it to an empty
     * string, so both produce the same digits.
     */
    public static void loadScreenConfig(Callback<String> callback) {
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");
        int vscode = AppUtils.getVersionCode();

        String token = sign(vscode,"YOUR_APP_ID",cid,"YOUR_APP_ID",utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/hsg/screen")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("appid","YOUR_APP_ID"+"")
                .addParams("vscode",vscode+"")
                .addParams("token",token)
                .addParams("utoken",utoken)
                .build().execute(callback);
    }

    public static void register(String phone,String pwd,String code,String city,Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String vscode = AppUtils.getVersionCode()+"";
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(vscode,cid,imei,imsi,phone,code,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/user/register")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("phone",phone)
                .addParams("pwd",pwd)
                .addParams("city",city)
                .addParams("code",code)
                .addParams("token",token)
                .addParams("utoken",AppUtils.getUserToken())
                .addParams("vscode",vscode)
                .build()
                .execute(callback);
    }

    /**
     * cat is sent as ctype and is signed after a leading 0, user token next, date last.
     */
    public static void loadDdqList(int cat,Callback<String> callback){
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(0,cat,utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v1//dtk/ddq/list")
                .addParams("appid","YOUR_APP_ID")
                .addParams("ctype",""+cat)
                .addParams("token",token)
                .addParams("utype",0+"")
                .addParams("utoken",utoken)
                .build().execute(callback);
    }

    /**
     * Signs version code, 0, cid, 0, utoken and date; IMEI and IMSI are posted but not signed.
     */
    public static void loadConfig(Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");
        int vscode = AppUtils.getVersionCode();

        String token = sign(vscode,0,cid,0,utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/hsg/config")
                .addParams("appid","YOUR_APP_ID")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("appid",0+"")
                .addParams("vscode",vscode+"")
                .addParams("token",token)
                .addParams("utoken",utoken)
                .build().execute(callback);
    }

    /**
     * Same fields and signing order as loadScreenConfig, posted to the open-info endpoint.
     */
    public static void openAppInfo(Callback<String> callback){
        String cid = AppUtils.getCid();
        String imei = AppUtils.getImei(BaseApplication.getContext());
        String imsi = AppUtils.getImsi(BaseApplication.getContext());
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");
        int vscode = AppUtils.getVersionCode();

        String token = sign(vscode,"YOUR_APP_ID",cid,"YOUR_APP_ID",utoken,date);
        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/info/open")
                .addParams("cid",cid)
                .addParams("imei",imei)
                .addParams("imsi",imsi)
                .addParams("appid","YOUR_APP_ID"+"")
                .addParams("vscode",vscode+"")
                .addParams("token",token)
                .addParams("utoken",utoken)
                .build().execute(callback);
    }

    /**
     * Same signing inputs as loadHolidayInfo (rid, package name, utoken, date), but without the
     * onlyStatus field.
     */
    public static void loadResourcesInfo(Callback<String> callback){
        String rid = AppUtils.getRid();
        String packageName = AppUtils.getPackageName();
        String utoken = AppUtils.getUserToken();
        String date = AppUtils.getDate("yyyy-MM-dd");

        String token = sign(rid,packageName,utoken,date);

        OkHttpUtils.post().url("https://api.shopserver.example/tjk/api/v2/app/hsg/resources/info").addParams("appid","YOUR_APP_ID")
                .addParams("rid",rid)
                .addParams("packageName",packageName)
                .addParams("utoken",utoken)
                .addParams("token",token)
                .build().execute(callback);
    }

    /**
     * Fetches the categories by GET and passes the response to a CategoryRequestCallback built
     * around the caller's callback, which is typed for a list of HdkCat.
     */
    public static void getCategories(SimpleRequestCallback<List<HdkCat>> callback){
        OkHttpUtils.get().url("http://v2.api.haodanku.com/super_classify/apikey/YOUR_API_KEY").build().execute(new CategoryRequestCallback(callback));
    }


}
