package com.velvonex.base.network.base;

/**
 * 持有 dispatcher 的请求方，task 结束时回调它
 */
interface Requester {

    Dispatcher getDispatcher();
}
