package app.im.convert2;

/**
 * Desc: 数据提供者
 */

public interface TokenProvider {
    /**
     * Has one abstract method, so a lambda or method reference can implement it.
     */
    String getToken();
}
