package com.velvatra.debug.menu.request;

import java.io.Serializable;

/** One recorded API request: its URL, request headers, request body and response body. */
public class RequestItem implements Serializable {
    public String url;
    public String header;
    public String request;
    public String response;
}
