/*
 * Single-method callback that receives a typed ResponseResult when a request finishes.
 */
package com.velvonex.base.network;

public interface HttpCallBack<T> {

    void onFinished(ResponseResult<T> responseResult);
}
