/*
 * Holds one process-wide HTTP proxy setting that callers set or clear; getHttpProxy returns it, or
 * null when no proxy is configured.
 */
package com.dravovik.crashsight.crashreport.common.utils;

import android.text.TextUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;

public class HttpProxyUtil {
    private static Proxy sHttpProxy;


    /**
     * A null or empty host clears the proxy. Otherwise InetSocketAddress tries to resolve the name
     * now and throws IllegalArgumentException for a port outside 0 to 65535.
     */
    public static void setHttpProxy(String host, int port) {
        if (TextUtils.isEmpty(host)) {
            sHttpProxy = null;
        } else {
            sHttpProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
        }
    }

    public static void setHttpProxy(InetAddress host, int port) {
        if (host == null) {
            sHttpProxy = null;
        } else {
            sHttpProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
        }
    }

    public static Proxy getHttpProxy() {
        return sHttpProxy;
    }
}
