/*
 * Supplies a disk cache and a RequestApi for a host.
 */
package app.http2;

import app.cache.DiskCache;
import request.RequestApi;

/**
 * Api 接口的实现类提供者
 */
public interface ApiProvider {
    DiskCache getStore();

    RequestApi getApi(String host);
}
