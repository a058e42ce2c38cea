/*
 * Declares a class with no fields or methods.
 */
package com.like.huajiedianbei.http;

public class HttpUtils {
}
