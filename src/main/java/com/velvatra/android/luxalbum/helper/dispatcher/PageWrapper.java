package com.velvatra.android.luxalbum.helper.dispatcher;

/**
 * One step of the picker: the page a tap comes from and the page it opens.
 */
public class PageWrapper {
    public final PageEnum from;
    public final PageEnum to;

    public PageWrapper(PageEnum from, PageEnum to) {
        this.from = from;
        this.to = to;
    }
}
