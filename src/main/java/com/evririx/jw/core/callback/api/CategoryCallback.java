/*
 * Turns a category response into a list of HdkCat, each holding its sub categories. After the
 * parent passes the raw text to onSuccess, a code other than 1 fails with the server message.
 * Otherwise general_classify goes raw to onRawData and is then walked entry by entry, each entry's
 * data array being flattened into one sub category list capped at eight. A non-empty result goes
 * to onList, an empty one fails with code 1, and any exception fails with code 0.
 */
package com.evririx.jw.core.callback.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evririx.jw.core.bean.HdkCat;
import com.evririx.jw.core.bean.HdkSubCat;
import com.evririx.jw.core.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class CategoryCallback extends SuccessCallback<HdkCat> {
    @Override
    public void onFailure(int code, Exception cause) {
    }

    public void onList(List<HdkCat> list) {
    }

    public void onRawData(String raw) {

    }

    public void onResponse(String response, int id) {
        super.onResponse(response, id);
        try {
            if (TextUtils.isEmpty(response) ||
                    response.equals("null")) {
                onFailure(1, new Exception("response data is null"));
            } else {
                JSONObject obj = JSON.parseObject(response);
                // getIntValue gives 0 for a missing code, which fails like any value other than 1.
                int code = obj.getIntValue("code");
                String msg = obj.getString("msg");
                if (code != 1) {
                    onFailure(code, new Exception(msg));
                } else {
                    onRawData(obj.getString("general_classify"));
                    List<HdkCat> cats = new ArrayList<>();
                    // A missing general_classify leaves this null, so size throws and the catch
                    // reports code 0.
                    JSONArray classifyArray = obj.getJSONArray("general_classify");
                    for (int i = 0; i < classifyArray.size(); i++) {
                        JSONObject classObj = classifyArray.getJSONObject(i);
                        HdkCat hdkCat = new HdkCat();
                        // cid is read as text and parsed, so one non-numeric cid fails the whole
                        // response with code 0, not just this entry.
                        hdkCat.setCid(Integer.parseInt(classObj.getString("cid")));
                        hdkCat.setMainName(classObj.getString("main_name"));
                        JSONArray dataArray = classObj.getJSONArray("data");
                        List<HdkSubCat> subCats = new ArrayList<>();
                        for (int j = 0; j < dataArray.size(); j++) {
                            JSONObject dataObj = dataArray.getJSONObject(j);
                            // Each data entry's info adds to subCats; with no entries it stays empty.
                            subCats.addAll(JSON.parseArray(dataObj.getString("info"), HdkSubCat.class));
                        }
                        // keep at most eight sub categories
                        if (subCats.size() > 8) {
                            // Removes from the end down to index 8, e.g. 11 entries lose indexes
                            // 10, 9 and 8, keeping 0 to 7 in their order.
                            for (int k = subCats.size() - 1; k > 7; k--) {
                                subCats.remove(k);
                            }
                        }
                        hdkCat.setList(subCats);
                        cats.add(hdkCat);
                    }
                    if (cats.size() > 0) {
                        onList(cats);
                    } else {
                        onFailure(1, new Exception("data is null"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(0, e);
        }
    }

    @Override
    public void onSuccess(String response) {
    }
}
