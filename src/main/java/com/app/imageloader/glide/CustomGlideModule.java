/*
 * Sets up Glide for the whole app. applyOptions sets a bounded disk cache and a 16-bit default
 * decode format, registerComponents routes URL loads through OkHttp, and turning off manifest
 * parsing means only this annotated module applies.
 */
package com.app.imageloader.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bx.soraka.trace.core.AppMethodBeat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;

/**
 * ================================================
 * Glide全局配置
 * ================================================
 */
@GlideModule
public class CustomGlideModule extends AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from scanning AndroidManifest metadata for older-style
        // modules, which would otherwise be applied as well.
        return false;
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        AppMethodBeat.i(17130);
        // 500 * 1000 * 1000 is 500,000,000 bytes, about 477 MiB. It is computed in int and stays
        // below Integer.MAX_VALUE, so there is no overflow. The cache sits in a folder named
        // image-cache under the app's internal cache directory.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image-cache", 500 * 1000 * 1000));  //自定义磁盘缓存
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4. Glide may still decode as ARGB_8888
        // when an image needs alpha.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565));          //显示质量
        AppMethodBeat.o(17130);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        AppMethodBeat.i(17131);
        super.registerComponents(context, glide, registry);
        // replace drops the default GlideUrl-to-InputStream loaders, so network image fetches go
        // only through the OkHttp factory.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory());
        AppMethodBeat.o(17131);
    }
}
