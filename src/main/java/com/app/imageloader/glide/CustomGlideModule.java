package com.app.imageloader.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bx.soraka.trace.core.AppMethodBeat;

import d4.c;
import d4.d;

import java.io.InputStream;

import engine.cache.f;

import x4.a;

import z4.g_2;

/**
 * ================================================
 * Glide全局配置
 * ================================================
 */
@GlideModule
public class CustomGlideModule extends a {
    @Override
    public boolean c() {
        return false;
    }

    @Override
    public void a(@NonNull Context context, @NonNull d builder) {
        AppMethodBeat.i(17130);
        // 500 * 1000 * 1000 = 500,000,000 is below Integer.MAX_VALUE (2,147,483,647), so the int
        // product does not overflow.
        builder.d(new f(context, "image-cache", 500 * 1000 * 1000));  //自定义磁盘缓存
        // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888, halving bitmap memory.
        builder.c(new g_2().p(DecodeFormat.PREFER_RGB_565));          //显示质量
        AppMethodBeat.o(17130);
    }

    @Override
    public void b(@NonNull Context context, @NonNull c glide, @NonNull Registry registry) {
        AppMethodBeat.i(17131);
        super.b(context, glide, registry);
        registry.t(n4.g_2.class, InputStream.class,
                new b4.f.a());
        AppMethodBeat.o(17131);
    }
}
