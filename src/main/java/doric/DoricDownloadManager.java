/*
 * Loads Doric component content and resolves image paths for components. The singleton is built
 * once; its constructor clears stale cache entries using the cache map from DoricCacheManager.
 * loadComponent works on the DownloadDispatcher thread. It gets the VersionPath for a key, reads a
 * downloaded file or a bundled asset, hands the content to the callback on
 * AppExecutors.ioExecutor, and may ask DoricComponentDownloader to fetch a newer copy.
 * getImagePath runs on the caller's thread. For internal components it builds asset paths.
 * Otherwise it reads the version's imageConfig.txt list and returns an md5-named cached file or
 * starts a download.
 */
package doric;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.velvatra.android.doricdownload.repository.DoricImageConfigResponse;
import com.velvatra.android.doricdownload.repository.VersionPath;
import com.velvatra.android.doricdownload.utils.ComponentCacheData;
import com.velvatra.environment.EnvironmentService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cache.CacheStore;
import doric.download.AesDecryptor;
import doric.download.DoricCacheManager;
import doric.download.FileUtils2;
import executor.AppExecutors;
import task.DownloadDispatcher;

/**
 * @describe  doric下载管理类。根据组件key获取组件内容(是否使用缓存)，根据图片名称获取图片的路径
 */
public class DoricDownloadManager {

    public String baseUrl;

    public DoricDownloadManager(Context context) {
        // Hard-coded endpoint, exposed through getBaseUrl; the field is public, so other code may
        // overwrite it.
        baseUrl = "https://api.service.example";
        //执行清除过期文件的任务
        DoricCacheManager.cleanStaleCache(DoricCacheManager.loadCacheMap());
    }

    public static volatile DoricDownloadManager instance;

    /**
     * Double-checked locking on the volatile field means only the first caller's context reaches
     * the constructor; later calls ignore their argument and return the same instance.
     */
    public static DoricDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DoricDownloadManager.class) {
                if (instance == null) {
                    instance = new DoricDownloadManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 加载组件的回调接口，返回组件的内容
     */
    public interface ComponentDownloadCallback {
        void success(String cachePath);

        void failed(Exception exception);
    }


    /**
     * 根据组件的key获取本地组件内容，在线程池中处理
     * - fetchComponent来远程获取组件，失败后处理
     *
     * @param componentKey   组件的key
     * @param useCache       是否使用缓存
     * @param refreshCache   是否更新缓存
     * @param callback       回调接口
     */
    @SuppressLint("CheckResult")
    public void loadComponent(final String componentKey, boolean useCache, final boolean refreshCache, final ComponentDownloadCallback callback) {

        //推送到线程池中处理
        DownloadDispatcher.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                //尝试从本地获取组件的缓存路径
                VersionPath path = DoricCacheManager.getVersionPath(componentKey);
                //判断缓存路径是否有效
                if (!TextUtils.isEmpty(path.path)) {
                    //存储文件内容
                    String content;
                    // A cached VersionPath points at a downloaded file, read as UTF-8 text, which
                    // becomes an empty string if unreadable.
                    if (path.isCacheData) {
                        content = FileUtils2.readFile(path.path);
                    } else {
                        // A bundled asset is first passed through AesDecryptor; if that yields
                        // nothing, the same asset is read again as plain UTF-8 text.
                        content = AesDecryptor.decrypt(FileUtils2.readAsset(EnvironmentService.getInstance().getContext(), path.path));
                        if (TextUtils.isEmpty(content)) {
                            content = FileUtils2.readAssetString(EnvironmentService.getInstance().getContext(), path.path);
                        }
                    }
                    //存在缓存的情况下，执行使用缓存的逻辑
                    if (useCache) {
                        // The lambda needs an effectively final copy because content is assigned
                        // on more than one branch.
                        String cachedContent = content;
                        // The callback runs on ioExecutor rather than the dispatcher thread, so
                        // callers must not assume a particular thread.
                        AppExecutors.ioExecutor.execute(() -> {
                            if (callback != null) {
                                callback.success(cachedContent);
                            }
                        });
                        // The refresh gets a null callback, so the caller hears only once, with
                        // the cached content, even when a newer version is fetched.
                        if (refreshCache) {
                            DoricComponentDownloader downloader = new DoricComponentDownloader();
                            downloader.fetchComponent(componentKey, path, null);
                        }
                        // Returning here keeps the fetch below from running a second time with the
                        // real callback.
                        return;
                    }
                }
                // Reached when no usable path exists or useCache is false; if refreshCache is also
                // false, the callback is never called.
                if (refreshCache) {
                    DoricComponentDownloader downloader = new DoricComponentDownloader();
                    downloader.fetchComponent(componentKey, path, callback);
                }
            }
        });
    }


    //------------------------------ 以下为图片配置的逻辑 ------------------------------//


    /**
     * 获取图片的回调接口
     */
    public interface ImageDownloadCallback {
        /**
         * 返回图片的结果
         *
         * @param path   图片的路径
         * @param source Local本地缓存，Assets本地资产
         */
        void success(String path, String source);

        void failed(Exception exception);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * 获取图片路径。
     * 1.本地缓存存在则直接读取
     * 2.本地缓存不存在则先下载，不会发请求接口。
     */
    @SuppressLint("CheckResult")
    public void getImagePath(String componentKey, String imageFullName, ImageDownloadCallback callback) {
        //根据componentKey获取componentCache
        ComponentCacheData cacheData = DoricCacheManager.getCacheData(componentKey);

        // The failure paths call the callback without a null check, so a non-null callback is
        // required whenever failure is possible.
        if (cacheData == null) {
            callback.failed(new Exception("Doric组件缓存数据为空!"));
            return;
        }
        //Internal情况下取图片
        if (cacheData.isInternal) {
            // For example, project "p" and name "icon.png" give briralioRes/p/icon.png.
            String assetsImagePath = "briralioRes" + File.separator + cacheData.projectName + File.separator + imageFullName;
            // A dot after the first character counts as an extension, and success is reported
            // without checking that the asset exists; a name such as ".png" goes to the listing
            // branch instead.
            if (imageFullName.indexOf(".") > 0) {
                if (callback != null) {
                    callback.success(assetsImagePath, "Assets");
                }
            } else {
                // With no extension, the asset folder is listed and files are matched by their
                // path before the first dot, e.g. briralioRes/p/icon matches briralioRes/p/icon.png.
                // Each match calls success, and no match or an IOException calls nothing.
                File file = new File(assetsImagePath);
                String parentPath = file.getParent();
                try {
                    String[] assets = EnvironmentService.getInstance().getContext().getAssets().list(parentPath);
                    if (assets != null) {
                        for (String itemAssetsName : assets) {
                            File itemAssetsFile = new File(parentPath, itemAssetsName);
                            if (itemAssetsFile.getPath().split("\\.")[0].equals(assetsImagePath)) {
                                if (callback != null) {
                                    callback.success(itemAssetsFile.getPath(), "Assets");
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Internal components never read imageConfig.txt or the download cache.
            return;
        }
        //Non-internal情况下取图片
        //根据projectName 和 projectVersion 获取目录
        String imageDir = CacheStore.getInstance().getDirectory(0, "BriralioRes", cacheData.projectName, false).getPath();
        // For example, imageDir/versions/3 for projectVersion 3; each project version keeps its
        // own config folder.
        String imageFileDir = imageDir + File.separator + "versions" + File.separator + cacheData.projectVersion;
        //根据目录判断缓存
        if (!FileUtils2.isDirExists(imageFileDir)) {
            callback.failed(new Exception("图片配置文件夹不存在!"));
            return;
        }
        String imageConfigFullPath = imageFileDir + File.separator + "imageConfig.txt";
        File imageConfigFile = new File(imageConfigFullPath);
        if (!FileUtils2.isFileExists(imageConfigFile)) {
            callback.failed(new Exception("图片配置文件不存在!"));
            return;
        }
        String imageConfigJsonStr = FileUtils2.readFile(imageConfigFullPath);
        if (TextUtils.isEmpty(imageConfigJsonStr)) {
            callback.failed(new Exception("图片配置文件内容为空!"));
            return;
        }
        List<DoricImageConfigResponse.ImageRes> imageResList;
        String imageCachePath;
        // Cached images sit beside the versions folder, not inside one, so every version of a
        // project shares them by md5.
        String cacheDir = imageDir + File.separator + "caches";
        try {
            // The anonymous TypeReference keeps the generic list type so fastjson builds ImageRes
            // objects and not plain maps.
            imageResList = JSON.parseObject(imageConfigJsonStr, new TypeReference<ArrayList<DoricImageConfigResponse.ImageRes>>() {
            });
        } catch (JSONException e) {
            callback.failed(new Exception("解析图片配置文件报错!"));
            e.printStackTrace();
            return;
        }
        if (imageResList == null || imageResList.size() < 1) {
            callback.failed(new Exception("imageResList为空!"));
            return;
        }
        for (DoricImageConfigResponse.ImageRes itemImage : imageResList) {
            // An entry matches on its full name or its name before the first dot, so "icon" and
            // "icon.png" both match "icon.png". The loop does not stop at a match: each match
            // reports separately, and no match reports nothing.
            if (imageFullName.equals(itemImage.name) || imageFullName.equals(itemImage.name.split("\\.")[0])) {
                imageCachePath = cacheDir + File.separator + itemImage.md5;

                File tempFile = new File(imageCachePath);
                // A missing md5 file triggers a download into cacheDir, and the downloader reports
                // through the same callback; an existing file is returned directly as "Local".
                if (!FileUtils2.isFileExists(tempFile)) {
                    DoricComponentDownloader downloader = new DoricComponentDownloader();
                    downloader.downloadImage(cacheDir, itemImage, callback);
                } else {
                    if (callback != null) {
                        callback.success(imageCachePath, "Local");
                    }
                }
            }
        }
    }
}
