/*
 * Carries the address, title, media id and cache identifiers of one request.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

public final class RequestParams {

    public String url;
    public String title;

    public String mediaId;
    public String cacheId;
    public String cacheKey;
}
