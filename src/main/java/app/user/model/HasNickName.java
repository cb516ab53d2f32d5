/*
 * Declares a single accessor for a nickname string.
 */
package app.user.model;

/**
 * 带昵称的
 */
public interface HasNickName {
    String getNickName();
}
