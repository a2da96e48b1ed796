package com.velvonex.base.network.base;

/**
 * 重试次数用完
 */
class RetryException extends Exception {
}
