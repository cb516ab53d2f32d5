/*
 * Downloads Doric JS components and the image files their projects use, keeping both in CacheStore
 * directories. fetchComponent asks DoricApi for the component, sending the local version or "1"
 * when there is none. downloadComponent then fetches the script only when the server's version
 * differs from the local one, checks the MD5 of its text, records it in DoricCacheManager and
 * reports the outcome. Every component callback runs on AppExecutors.ioExecutor. For images,
 * readCachedConfig reads a saved per-project, per-version image list. When that list is absent or
 * unreadable, fetchImageConfig and saveImageConfig fetch it, write it and queue the downloads.
 * Images share one caches folder and are named by their md5 field, so a file already there is
 * never fetched again.
 */
package doric;

import logging.Logger2;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.velvatra.android.doricdownload.repository.ComponentDTO;
import com.velvatra.android.doricdownload.repository.ComponentRequest;
import com.velvatra.android.doricdownload.repository.DoricImageConfigRequest;
import com.velvatra.android.doricdownload.repository.DoricImageConfigResponse;
import com.velvatra.android.doricdownload.repository.VersionPath;
import com.velvatra.android.doricdownload.utils.ComponentCacheData;
import com.velvatra.environment.EnvironmentService;

import report.ExceptionReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cache.CacheStore;

import observer.EffectResultObserver;

import api.DoricApi;

import task.DownloadDispatcher;
import listener.DownloadListener;

import executor.AppExecutors;

import logging.AppLogger;

import net.filedownload.DownloadTask;

import report.DoricReporter;

import doric.download.DoricCacheManager;
import doric.download.FileUtils2;

/**
 * @describe  下载Doric组件类
 */
public class DoricComponentDownloader {

    /**
     * 读取本地化的资源列表 & 分发图片下载任务
     */
    public final boolean readCachedConfig(String projectName, String projectVersion) {

        // This returns true once the config file exists with non-empty text that parses, even if
        // the list is empty, so the caller then skips requesting the config again.
        boolean isExist;
        // saveImageConfig builds this root with the same CacheStore call and arguments, so a
        // config it writes is found here on the next run.
        String internalImageDir = CacheStore.getInstance().getDirectory(0, "BriralioRes", projectName, false).getPath();
        // For version "2" the config is read from <root>/versions/2/imageConfig.txt, where root is
        // the directory from the line above.
        String imageFileDir = internalImageDir + File.separator + "versions" + File.separator + projectVersion;               // 图片配置文件的存放路径

        //isExist为，imageFileDir 以及 imageConfig.txt 都存在的标志
        isExist = FileUtils2.isDirExists(imageFileDir) && FileUtils2.isFileExists(new File(imageFileDir + File.separator + "imageConfig.txt"));

        //cacheDir为：Doric组件下的资源文件汇总路径
        String cacheDir = internalImageDir + File.separator + "caches";
        // If the version folder or the config file is missing, the method returns false, which
        // makes fetchComponent request the config from the server.
        if (isExist) {
            //如果isExist为true，读取配置文件，并且分发图片的下载任务
            String imageResStr = FileUtils2.readFile(imageFileDir + File.separator + "imageConfig.txt");
            // An empty read result is treated like a missing file and also ends in false.
            if (!TextUtils.isEmpty(imageResStr)) {

                List<DoricImageConfigResponse.ImageRes> imageResList;
                try {
                    // Parses the JSON array that saveImageConfig wrote back into ImageRes items; a
                    // null or empty list still counts as a usable config.
                    imageResList = JSON.parseObject(imageResStr, new TypeReference<ArrayList<DoricImageConfigResponse.ImageRes>>() {
                    });
                    //分发下载任务，无需回调，只下载本地不存在的图片
                    if (imageResList != null && imageResList.size() > 0) {
                        // Images go to the project's shared caches folder, not the version folder,
                        // so every version of one project reuses an image already stored under its
                        // md5 name.
                        cacheImages(cacheDir, imageResList);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A config that fails to parse returns false so that a fresh one is requested;
                    // the unreadable file is left in place.
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 下载本地不存在的图片资源
     */
    public final void cacheImages(String cacheDir, List<DoricImageConfigResponse.ImageRes> imageResList) {
        // Each item is checked under cacheDir/<md5>, the same name downloadImage gives the file.
        // These downloads pass no callback, so a failure here is only logged and reported.
        for (DoricImageConfigResponse.ImageRes item : imageResList) {
            //判断图片是否存在，如果不存在则进行下载
            if (!FileUtils2.isFileExists(new File(cacheDir + File.separator + item.md5))) {
                //下载
                downloadImage(cacheDir, item, null);
            }
        }
    }

    //------------------------------ 以下为图片配置的逻辑 ------------------------------//
    /**
     * js组建加载的主流程方法。
     * - 通过缓存获取URL、MD5、组件版本信息
     * - 通过缓存信息，请求Doric框架、组件的下载地址、MD5值
     * - 通过请求URL、MD5，开始下载组件
     */
    @SuppressLint("CheckResult")
    public void fetchComponent(String componentName, VersionPath localPathInfo, DoricDownloadManager.ComponentDownloadCallback callback) {

        //初始化接口请求实体
        ComponentRequest componentRequest = new ComponentRequest();
        //设置组件的key
        componentRequest.componentKey = componentName;
        //设置组件的版本信息
        componentRequest.currentComponentVersion = !TextUtils.isEmpty(localPathInfo.version) ? localPathInfo.version : "1";
        //接口请求
        DoricApi.getComponent(componentRequest).subscribeWith(new EffectResultObserver<ComponentDTO>() {

            /**
             * 处理“拉取组件接口”返回的结果
             */
            private void handleComponent(ComponentDTO componentDTO) {
                //判断componentDTO是否存在，可能为服务端没有配置组件记录
                if (componentDTO != null && componentDTO.componentKey != null && !componentDTO.componentKey.equals("")) {
                    //下载组件
                    downloadComponent(false, componentDTO, localPathInfo, callback);
                    //读取本地图片配置并分发图片下载
                    if (readCachedConfig(componentDTO.projectName, componentDTO.projectVersion)) {
                        //返回
                        return;
                    }
                    //创建图片配置请求实体
                    DoricImageConfigRequest imageConfigRequest = new DoricImageConfigRequest();
                    // The request uses the component's project name and version, the same pair
                    // readCachedConfig looks up, together with the component type.
                    imageConfigRequest.projectName = componentDTO.projectName;
                    imageConfigRequest.projectVersion = componentDTO.projectVersion;
                    imageConfigRequest.componentType = componentDTO.type;
                    //本地不存在图片配置时，请求图片配置
                    fetchImageConfig(imageConfigRequest);
                } else {
                    // A missing or empty componentKey means the server has no component record;
                    // the failure goes to the callback on the IO executor, like the other
                    // callbacks here.
                    AppExecutors.ioExecutor.execute(() -> {
                        //通知异常
                        if (callback != null) {
                            callback.failed(new Exception("no component key error"));
                        }
                    });
                }
            }

            /**
             * 重写分发模板请求的成功回调，获取结果并进行处理
             */
            @Override
            public void onNext(ComponentDTO data) {
                //接口返回结果
                handleComponent(data);
            }

            /**
             * 重写分发模板请求的异常回调
             */
            @Override
            public void onError(Throwable e) {
                AppLogger.log("BriralioDownloader", "briralio js download failed" + componentRequest.componentKey);
                //获取不到组件的时候，通知异常

                AppExecutors.ioExecutor.execute(() -> {
                    //通知异常
                    if (callback != null) {
                        // The callback gets a generic "api network error" exception rather than
                        // the throwable this observer received.
                        callback.failed(new Exception("api network error"));
                    }
                });
            }

            /**
             * 重写分发模板请求的完整回调
             */
            @Override
            public void onComplete() {
            }
        });

    }


    /**
     * 根据请求下载组件
     */
    public void downloadComponent(boolean fromPreprocess, ComponentDTO componentDTO, VersionPath localPathInfo, DoricDownloadManager.ComponentDownloadCallback callback) {
        //存在判断
        if (componentDTO == null || localPathInfo == null) {
            // With no DTO or no local path info, nothing is downloaded and the callback is never
            // called.
            return;
        }
        //DownloadListener的实现类
        DownloadListener downloadListener = new DownloadListener() {
            // The whole downloaded file is read as text, and FileUtils2.md5 of that text is
            // compared with componentDTO.md5 using String.equals. The server value must match that
            // output exactly, letter case included.
            @Override
            public void success(String cachePath) {
                //存放文件内容
                String content = FileUtils2.readFile(cachePath);
                //校验文件内容的md5
                if (!TextUtils.isEmpty(content) && componentDTO.md5 != null && !TextUtils.isEmpty(componentDTO.md5) && componentDTO.md5.equals(FileUtils2.md5(content))) {
                    //上报文件下载成功
                    new DoricReporter().reportWithStatus(componentDTO.componentKey, componentDTO.version, "0");
                    // Status "0" marks a verified download; "1" below marks empty text or an MD5
                    // mismatch; reportDefault marks a failed download.
                    AppLogger.log("BriralioDownloader", "briralio js download success " + componentDTO.componentKey);
                    //封装缓存数据
                    ComponentCacheData cacheData = new ComponentCacheData();
                    cacheData.jsName = componentDTO.componentKey;
                    cacheData.cachePath = cachePath;
                    cacheData.version = componentDTO.version;
                    cacheData.isInternal = false;
                    // The entry keeps projectName and projectVersion, the same pair the image
                    // config is stored under.
                    cacheData.projectName = componentDTO.projectName;
                    cacheData.projectVersion = componentDTO.projectVersion;
                    //更新data到map中
                    DoricCacheManager.putCacheData(cacheData.jsName, cacheData);

                    AppExecutors.ioExecutor.execute(() -> {
                        //通知成功
                        if (callback != null) {
                            // The callback receives the script text itself, not the cache path.
                            callback.success(content);
                        }
                    });
                } else {
                    new DoricReporter().reportWithStatus(componentDTO.componentKey, componentDTO.version, "1");
                    AppLogger.log("BriralioDownloader", "briralio js download failed " + componentDTO.componentKey);
                    //删除无效文件
                    String parentPath = CacheStore.getInstance().getDirectory(0, "Briralio", EnvironmentService.getInstance().getVersion(), true).getPath();
                    // Deletes the file at the path the download step builds, Briralio/<environment
                    // version>/<componentKey>, so a file that fails verification is not left
                    // behind.
                    FileUtils2.deleteFile(parentPath + File.separator + componentDTO.componentKey);

                    AppExecutors.ioExecutor.execute(() -> {
                        //通知异常
                        if (callback != null) {
                            callback.failed(new Exception("read file error"));
                        }
                    });
                }
            }

            @Override
            public void failed(Exception e) {
                AppLogger.log("BriralioDownloader", "briralio js download failed " + componentDTO.componentKey);
                new DoricReporter().reportDefault(componentDTO.componentKey, componentDTO.version);

                // The download's own exception is passed to the caller unchanged, on the IO
                // executor.
                AppExecutors.ioExecutor.execute(() -> {
                    //通知异常
                    if (callback != null) {
                        callback.failed(e);
                    }
                });
            }
        };
        // Any exception in this block is swallowed, so nothing
        // downloads and the callback is not invoked.
        try {
            //相同版本不需要再下载了
            if (TextUtils.equals(localPathInfo.version, componentDTO.version)) {
                // Equal versions mean the local copy is current, and the method returns without
                // calling the callback. The comparison uses the raw local version, not the "1"
                // default fetchComponent sends. So a local copy with no version still downloads
                // when the server answers "1". TextUtils.equals also treats two null versions as
                // equal.
                return;
            }
            //下载保存文件路径
            String cacheParent = CacheStore.getInstance().getDirectory(0, "Briralio", EnvironmentService.getInstance().getVersion(), true).getPath();
            // Components are stored as Briralio/<EnvironmentService version>/<componentKey>.
            String cachePath = cacheParent + File.separator + componentDTO.componentKey;
            //组件key和版本不能为空
            if (TextUtils.isEmpty(componentDTO.componentKey) || TextUtils.isEmpty(componentDTO.version)) {
                // A DTO with no key or no version downloads nothing and, like the case above,
                // calls no callback.
                return;
            }

            //开始下载
            Logger2.debug("BriralioDownloader", "start to download " + componentDTO.componentKey);
            DownloadTask task = new DownloadTask(
                    componentDTO.url,
                    cachePath,
                    componentDTO.version, //用version作为文件名
                    downloadListener
            );

            FileUtils2.prepareDir(new File(cachePath));

            //以两种不同的优先级加入线程池中执行
            if (fromPreprocess) {
                // Only preprocessing uses the low-priority queue; fetchComponent always passes
                // false, so component loads it starts take normal priority.
                DownloadDispatcher.getInstance().executeLowPriority(task);
            } else {
                DownloadDispatcher.getInstance().execute(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拉取远程图片配置文件的流程，失败则上报
     */
    public final void fetchImageConfig(DoricImageConfigRequest imageConfigRequest) {
        //请求图片配置接口
        DoricApi.getImageConfig(imageConfigRequest).subscribe(new EffectResultObserver<DoricImageConfigResponse>() {
            /**
             * 处理模板请求返回的结果
             */
            private void handleResponse(DoricImageConfigResponse response) {
                //需要处理本地化缓存和下载
                saveImageConfig(response);
            }

            /**
             * 重写分发模板请求的成功回调，获取结果并进行处理
             */
            @Override
            public void onNext(DoricImageConfigResponse data) {
                // Any non-null response goes straight to saveImageConfig, which does its own
                // checks on the data.
                handleResponse(data);
            }

            /**
             * 重写分发模板请求的异常回调，上报日志
             */
            @Override
            public void onError(Throwable e) {
                // A failed request is only reported, with no retry; because no config file gets
                // written, the next fetchComponent for this project asks again.
                ExceptionReporter.INSTANCE.reportDetail("YppBriralioDownloadManager", "YppBriralioImageLoadRequest", "接口请求失败", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 保存图片配置到本地的流程 & 分发静态资源下载的任务
     */
    public final void saveImageConfig(DoricImageConfigResponse response) {

        //校验项目信息以及图片配置文件内容
        List<DoricImageConfigResponse.ImageRes> imageResList = response.imageRes;
        // An empty project name or version, or an empty image list, writes nothing, so the config
        // will be requested again next time.
        if (TextUtils.isEmpty(response.projectName) || TextUtils.isEmpty(response.projectVersion) || imageResList == null || imageResList.size() < 1) {
            //异常上报
            ExceptionReporter.INSTANCE.reportDetail("YppBriralioDownloadManager", "PreproccessImageConfig", "保存图片配置文件失败: 接口数据异常",
                    "projectName: " + response.projectName +
                            ", projectVersion: " + response.projectVersion +
                            ", imageRes: " + (imageResList == null ? "null" : ("size = " + imageResList.size())));
            // Nothing is downloaded for a rejected response.
            return;
        }

        //组件文件目录
        String imageResStr = JSON.toJSONString(imageResList);
        String internalImageDir = CacheStore.getInstance().getDirectory(0, "BriralioRes", response.projectName, false).getPath();
        // This is the same versions/<projectVersion> path readCachedConfig checks, which is how a
        // config saved here stops later requests.
        String imageFileDir = internalImageDir + File.separator + "versions" + File.separator + response.projectVersion;
        //存放调取配置列表
        boolean writeResult = FileUtils2.writeFile(imageResStr, imageFileDir, "imageConfig.txt", false);
        // Images are queued only after the config is written; if the write fails, this response
        // queues no downloads at all.
        if (writeResult) {
            //存放静态资源
            String cacheDir = internalImageDir + File.separator + "caches";
            // Only images that are not yet under caches/<md5> are queued, as in readCachedConfig.
            cacheImages(cacheDir, imageResList);
        } else {
            //上报日志
            ExceptionReporter.INSTANCE.report("YppBriralioDownloadManager", "PreproccessImageConfig", "保存图片配置文件失败: 写文件失败");
        }
    }

    /**
     * 预先开始下载远程图片的流程
     */
    public void downloadImage(String cacheDir, DoricImageConfigResponse.ImageRes item, DoricDownloadManager.ImageDownloadCallback callback) {
        // callback may be null, as when cacheImages calls this, so each use below is guarded.
        DownloadListener downloadListener = new DownloadListener() {
            @Override
            public void success(String cachePath) {
                Logger2.debug("BriralioDownloader", "image download success");
                Logger2.debug("BriralioDownloader", "path = " + cachePath);
                Logger2.debug("BriralioDownloader", "name = " + item.name + "\nmd5 = " + item.md5 + "\nurl = " + item.url);

                //用本地地址回调
                if (callback != null) {
                    // The path comes with the "Local" tag, marking it as a local file rather than
                    // the remote url.
                    callback.success(cachePath, "Local");
                }
            }

            @Override
            public void failed(Exception e) {
                Logger2.debug("BriralioDownloader", "image download failed, " + e.getMessage());
                Logger2.debug("BriralioDownloader", "name = " + item.name + "\nmd5 = " + item.md5 + "\nurl = " + item.url);

                //上报日志
                ExceptionReporter.INSTANCE.reportDetail("YppBriralioDownloadManager", "DownloadImageWithProjectName", "下载图片失败", e.getMessage());

                if (callback != null) {
                    // Failures are reported before the callback is told.
                    callback.failed(e);
                }
            }
        };
        //开始下载
        Logger2.debug("BriralioDownloader", "start to download " + item.name);
        // cacheDir is the target folder and item.md5 the file name, which matches the existence
        // check in cacheImages.
        DownloadTask task = new DownloadTask(
                item.url,
                cacheDir,
                item.md5,
                downloadListener
        );
        //加入线程池中执行
        DownloadDispatcher.getInstance().execute(task);
    }
}
