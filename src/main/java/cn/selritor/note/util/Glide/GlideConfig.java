/*
 * Sets Glide's app-wide configuration and network stack. Glide calls applyOptions while it builds
 * its singleton. That method sizes the memory cache and bitmap pool as multiples of the screen
 * size, picks the disk cache and fixes the default request options. Glide then calls
 * registerComponents, which sends every GlideUrl load through an OkHttp client that carries a
 * progress interceptor and the app's SSL settings.
 */
package cn.selritor.note.util.Glide;

import android.content.Context;
import android.util.Log;

import cn.selritor.note.net.OkhttpUtils;
import cn.selritor.note.util.Glide.progress.ProgressInterceptor;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.util.Objects;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

public class GlideConfig extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 获得默认的 内存缓存配置
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                // 设置 内存缓存 为 3 个屏幕大小
                .setMemoryCacheScreens(3)
                .build();
        // 设置内存缓存大小
        builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize()));
        // A fresh builder is used here, so this calculator sets only the bitmap-pool multiplier
        // and does not change the memory cache size chosen above.
        calculator = new MemorySizeCalculator.Builder(context)
                // 设置 BitmapPool 为 5 个屏幕大小
                .setBitmapPoolScreens(5)
                .build();
        // 设置 BitmapPool 大小
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));
        // 内部磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 350 * 1024 * 1024));
        // 外部磁盘缓存
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, 500 * 1024 * 1024));

        builder.setLogLevel(Log.ERROR);
        // These defaults apply to every request, and per-request calls such as format or priority
        // on GlideRequest override them. RGB_565 stores 2 bytes per pixel instead of 4, and
        // RESOURCE caches only the transformed result.
        builder.setDefaultRequestOptions(
                new RequestOptions()
                        .format(DecodeFormat.PREFER_RGB_565) // 设置图片的解码格式
                        .skipMemoryCache(false) // 不跳过内存缓存
                        // 磁盘缓存解码转换后的图像
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        // 设置优先级为高
                        .priority(Priority.HIGH));

    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide from scanning the manifest for other modules, so this class alone
        // configures it.
        return false;
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // 使用 OkHttp 进行网络相关请求
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 添加自定义拦截器，监听下载进度
        builder.addInterceptor(new ProgressInterceptor());

        SSLSocketFactory sslSocketFactory = OkhttpUtils.setCertificates();

        // requireNonNull makes Glide setup throw a NullPointerException if either helper returns
        // null.
        builder.sslSocketFactory(Objects.requireNonNull(sslSocketFactory),
                Objects.requireNonNull(OkhttpUtils.getX509TrustManager()));
        // 替换掉Glide中默认使用 Httpurlconnection 的网络请求
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));

    }
}
