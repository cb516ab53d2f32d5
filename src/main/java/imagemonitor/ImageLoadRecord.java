/*
 * Plain serializable holder of one loaded image's URL, pixel size, byte count and animation flag.
 */
package imagemonitor;

import java.io.Serializable;

/**
 * 图片加载记录模型
 */
public class ImageLoadRecord implements Serializable {
    public String imageUrl;
    public int width;
    public int height;
    public long byteSize;
    public boolean animated;

}
