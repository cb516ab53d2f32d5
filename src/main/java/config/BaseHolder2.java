/*
 * Abstract generic base whose only content is a public ConfigHolder field shared by subclasses.
 */
package config;

public abstract class BaseHolder2<T> {

    public ConfigHolder holder;
}
