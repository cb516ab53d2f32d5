/*
 * Immutable value describing one requested output: width, height, rotation and mirror flag. equals
 * and hashCode both use all four fields, so two specs with equal fields act as the same map key.
 */
package com.tencent.liteav.gpupreprocess;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.liteav.videobase.utils.f;

/**
 * 指定帧规格类，包括分辨率、旋转和镜像属性。
 */
public class FrameSpec {
    public final int       width;
    public final int       height;
    public final f rotation;
    public final boolean   mirror;

    /**
     * 使用输出宽高定义一个帧规格
     * @param width 指定输出宽度
     * @param height 指定输出高度
     */
    public FrameSpec(int width, int height) {
        this(width, height, f.NORMAL, false);
    }

    /**
     * 使用输出宽高、旋转方向和是否镜像定义一个帧规格
     * @param width 指定输出宽度
     * @param height 指定输出高度
     * @param rotation 指定输出画面旋转方向
     * @param mirror 指定输出画面是否镜像
     */
    public FrameSpec(int width,
                     int height, f rotation, boolean mirror) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.mirror = mirror;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FrameSpec)) {
            return false;
        }
        FrameSpec other = (FrameSpec) o;
        return other.width == width &&
                other.height == height &&
                other.rotation == rotation &&
                other.mirror == mirror;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(132068);
        // Width times 32713 plus height is shifted left four bits, then the rotation ordinal
        // shifted left one bit and the mirror bit are added. For 2x3, ordinal 0, mirror true:
        // (65426+3)<<4 = 1046864, plus 0, plus 1 = 1046865.
        int hash = (width * 32713 + height) << 4;
        hash += rotation.ordinal() << 1;
        hash += mirror ? 1 : 0;
        AppMethodBeat.o(132068);
        return hash;
    }
}
