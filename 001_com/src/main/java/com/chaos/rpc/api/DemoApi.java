/*
 * Retrofit POST endpoints, each sending a raw request body and emitting a BaseResponse wrapper
 * through an RxJava Observable.
 */
package com.chaos.rpc.api;

import com.chaos.net_utils.net.BaseResponse;
import com.chaos.rpc.bean.ViPayTokenBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DemoApi {
    @POST("test/query.do")
    Observable<BaseResponse<String>> getTestApi(@Body RequestBody body);

    /**
     * The payload is parsed as a ViPayTokenBean, while the other two endpoints return theirs as a
     * String.
     */
    @POST("login/exchangeToken.do")
    Observable<BaseResponse<ViPayTokenBean>> testViPaySign(@Body RequestBody body);

    @POST("usercenter/user/account/balance/query2")
    Observable<BaseResponse<String>> testViPayLogined(@Body RequestBody body);

}
