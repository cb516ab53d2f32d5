package app.im.event;

/**
 * 占位类
 */
public class Placeholder {
}
