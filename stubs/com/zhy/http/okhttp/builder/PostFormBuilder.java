// Stand-in for okhttputils (com.zhy:okhttputils) PostFormBuilder: a POST with a form body.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    @Override
    public RequestCall build() {
        checkUrl();
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            // As in the library, a null value is refused by FormBody.
            for (String key : params.keySet()) {
                body.add(key, params.get(key));
            }
        }
        return new RequestCall(new Request.Builder().url(url).post(body.build()).build());
    }
}
