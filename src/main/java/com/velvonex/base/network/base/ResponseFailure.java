/*
 * Marks a ResponseComplete as failed for CallBack.onFail; it adds no fields.
 */
package com.velvonex.base.network.base;

public class ResponseFailure extends ResponseComplete {
}
