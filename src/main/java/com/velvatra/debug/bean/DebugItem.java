package com.velvatra.debug.bean;

/**
 * One row of the debug menu: its title, the status shown beside it, and what a tap does (a route,
 * and a request code choosing how the route is used).
 */
public class DebugItem {
    public String title;
    public String status;
    public String route;
    public int requestCode;

    public DebugItem(String title, String status, String route, int requestCode) {
        this.title = title;
        this.status = status;
        this.route = route;
        this.requestCode = requestCode;
    }
}
