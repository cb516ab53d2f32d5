/*
 * Bean holding one OAuth scheme string as its only field.
 */
package com.mt.login.repository.model;

import java.io.Serializable;

public class OauthBean implements Serializable {
    public String scheme;
}
