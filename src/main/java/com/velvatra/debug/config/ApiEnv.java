package com.velvatra.debug.config;

/**
 * The API environments the debug menu can switch between; the value is what DebugPrefs stores
 * under "key_api_env".
 */
public enum ApiEnv {
    DEV("dev"),
    UAT("uat"),
    PRO("pro");

    private final String value;

    ApiEnv(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
