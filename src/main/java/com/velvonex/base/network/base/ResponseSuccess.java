/*
 * Marks a ResponseComplete as successful for CallBack.onSuccess; it adds no fields.
 */
package com.velvonex.base.network.base;

public class ResponseSuccess extends ResponseComplete {
}
