// Stand-in for the OkGo 2.x cache modes: only NO_CACHE, which sends every request to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
