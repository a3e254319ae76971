// Stand-in for okhttputils (com.zhy:okhttputils) GetBuilder: a GET with the parameters in the query.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        checkUrl();
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (String key : params.keySet()) {
                httpUrl.addQueryParameter(key, params.get(key));
            }
        }
        return new RequestCall(new Request.Builder().url(httpUrl.build()).get().build());
    }
}
