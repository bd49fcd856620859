// Stand-in for the AMap search SDK's error codes: the code a search answers with when it succeeded.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
