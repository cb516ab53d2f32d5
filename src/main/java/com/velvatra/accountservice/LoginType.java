package com.velvatra.accountservice;

/** How a login came about, handed to AccountStateListener.onLogin. */
public enum LoginType {
    Login
}
