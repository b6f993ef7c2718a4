/*
 * Base address that HttpUtil joins with each endpoint path; it ends in a slash.
 */
package com.example.webviewurltest.consts;

public class GlobalConstant {

    public static final String DOMAIN = "http://www.share-host.example/";
}
