/*
 * Keeps a map from JS bundle name to ComponentCacheData, stored as JSON in the "Briralio" cache
 * under the app version, and resolves where a bundle loads from. loadCacheMap merges bundles
 * packed in assets with downloaded ones and writes the result back. putCacheData and getCacheData
 * read and update single entries through readCacheMap, so the three share that stored value.
 * getVersionPath prefers a downloaded version over a packed one, and cleanStaleCache deletes
 * version folders and images a project no longer lists.
 */
package doric.download;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.android.doricdownload.repository.DoricImageConfigResponse;
import com.velvatra.android.doricdownload.repository.VersionPath;
import com.velvatra.android.doricdownload.utils.ComponentCacheData;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;
import com.velvatra.environment.EnvironmentService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.Logger2;
import cache.CacheStore;

/**
 * 缓存管理
 */
public class DoricCacheManager {

    /**
     * 加载内置包与已下载的组件缓存信息，并写回缓存
     */
    public static HashMap<String, ComponentCacheData> loadCacheMap() {
        // Each public method first asks PatchDispatcher; when the result reports isSupported, its
        // value is returned and the rest of the method, AppMethodBeat calls included, is skipped.
        PatchResult result = PatchDispatcher.dispatch(new Object[0], null, true, 5673, 0);
        if (result.isSupported) {
            return (HashMap) result.result;
        }

        // AppMethodBeat.i is matched by AppMethodBeat.o with the same id before the return; a new
        // return path needs that o call too.
        AppMethodBeat.i(1177);
        HashMap<String, ComponentCacheData> cacheMap = new HashMap<>();

        // 读取Doric本地资源目录，获取打包在包内的资源版本号和路径
        List<String> internalDir = FileUtils2.listAssets(EnvironmentService.getInstance().getContext(), "briralio/");
        // listAssets gives null when the folder cannot be listed, so a missing asset folder just
        // adds no packed bundles.
        if (internalDir != null) {
            for (int i = 0; i < internalDir.size(); i++) {
                ComponentCacheData componentCacheData = new ComponentCacheData();
                String jsPageName = internalDir.get(i);
                componentCacheData.jsName = jsPageName;
                componentCacheData.isInternal = true;
                // The project name is the part before the first underscore, e.g. "home_main" gives
                // "home"; a name without an underscore is kept whole.
                componentCacheData.projectName = jsPageName.split("_")[0];

                List<String> versions = FileUtils2.listAssets(EnvironmentService.getInstance().getContext(), "briralio/" + jsPageName);
                if (versions != null && versions.size() > 0 && cacheMap.get(componentCacheData.jsName) == null) {
                    // A packed bundle folder holds its version folders; the first listed is taken,
                    // giving a cachePath such as briralio/home_main/1.2.0 relative to assets.
                    componentCacheData.version = versions.get(0);
                    componentCacheData.cachePath = "briralio/" + jsPageName + File.separator + componentCacheData.version;
                    cacheMap.put(componentCacheData.jsName, componentCacheData);
                    Logger2.log("BriralioDownloader", componentCacheData.toString());
                }
            }
        }

        // 获取所有下载的资源缓存版本号和路径
        HashMap<String, ComponentCacheData> componentCacheDataHashMap = readCacheMap();
        if (componentCacheDataHashMap != null) {
            // Stored entries are put after the packed ones, so for the same jsName the downloaded
            // entry replaces the asset one.
            cacheMap.putAll(componentCacheDataHashMap);

        } else {
            String cachePath = FileUtils2.getDoricCacheDir(EnvironmentService.getInstance().getContext());
            Logger2.log("BriralioDownloader", "briralioFirstPath is " + cachePath);

            List<File> files = FileUtils2.listFiles(cachePath);
            Logger2.log("BriralioDownloader", "cache size is " + files.size());

            for (int i = 0; i < files.size(); i++) {
                ComponentCacheData componentCacheData = new ComponentCacheData();
                componentCacheData.jsName = files.get(i).getName();
                List<File> subCacheFiles = FileUtils2.listFiles(cachePath + File.separator + componentCacheData.jsName);
                Logger2.log("BriralioDownloader", "subCacheFiles size is " + subCacheFiles.size());

                if (subCacheFiles.size() > 0) {
                    // getSubFiles sorts newest-modified first, so the most recently written
                    // version is chosen; a bundle folder with no entries is left out.
                    componentCacheData.version = subCacheFiles.get(0).getName();
                    componentCacheData.cachePath = subCacheFiles.get(0).getPath();
                    cacheMap.put(componentCacheData.jsName, componentCacheData);
                    Logger2.log("BriralioDownloader", componentCacheData.toString());
                }
            }
        }

        // The merged map is written back, so later getCacheData and putCacheData calls see the
        // packed bundles too.
        CacheStore.getInstance().getCache(0, "Briralio", EnvironmentService.getInstance().getVersion(), true).put("briralioCompementCacheFileKey", cacheMap);
        AppMethodBeat.o(1177);

        return cacheMap;
    }

    /**
     * 通过 jsName 获取缓存信息
     */
    public static ComponentCacheData getCacheData(String jsName) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{jsName}, null, true, 5673, 2);
        if (result.isSupported) {
            return (ComponentCacheData) result.result;
        }

        AppMethodBeat.i(1186);
        try {
            HashMap<String, ComponentCacheData> componentCacheDataHashMap = readCacheMap();
            if (componentCacheDataHashMap != null) {
                ComponentCacheData componentCacheData = componentCacheDataHashMap.get(jsName);
                // An entry counts only if its cachePath still exists on disk; a deleted path,
                // unknown jsName or no stored map gives null.
                if (componentCacheData != null && FileUtils2.exists(componentCacheData.cachePath)) {

                    AppMethodBeat.o(1186);
                    return componentCacheData;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(1186);
        return null;
    }

    /**
     * 存放当前 js项目 在本地的缓存信息
     */
    public static void putCacheData(String jsName, ComponentCacheData componentCacheData) {
        if (PatchDispatcher.dispatch(new Object[]{jsName, componentCacheData}, null, true, 5673, 1).isSupported) {
            return;
        }

        AppMethodBeat.i(1183);
        try {
            // The whole stored map is read, the jsName entry replaced or added, and the full map
            // stored again; with nothing stored, a map holding only this entry is written.
            HashMap<String, ComponentCacheData> componentCacheDataHashMap = readCacheMap();
            if (componentCacheDataHashMap == null) {
                componentCacheDataHashMap = new HashMap<>();
            }
            componentCacheDataHashMap.put(jsName, componentCacheData);
            CacheStore.getInstance().getCache(0, "Briralio", EnvironmentService.getInstance().getVersion(), true).put("briralioCompementCacheFileKey", componentCacheDataHashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(1183);
    }

    /**
     * 本地读取doric资源(zip包，内置包等文件)
     */
    public static VersionPath getVersionPath(String jsName) {
        PatchResult result = PatchDispatcher.dispatch(new Object[]{jsName}, null, true, 5673, 3);
        if (result.isSupported) {
            return (VersionPath) result.result;
        }

        AppMethodBeat.i(1190);
        String diskCacheDirPath = CacheStore.getInstance().getCache(0, "Briralio", EnvironmentService.getInstance().getVersion(), true).getPath();
        diskCacheDirPath = diskCacheDirPath + File.separator + jsName;
        String assetsPath = "briralio/" + jsName;
        // getSubFiles returns newest first, so the newest downloaded version wins; an empty or
        // missing folder leaves the version empty.
        List<File> cacheFiles = FileUtils2.getSubFiles(new File(diskCacheDirPath));
        String diskCacheZipVersion = "";
        if (cacheFiles != null && cacheFiles.size() > 0) {
            // 本地缓存版本号
            diskCacheZipVersion = cacheFiles.get(0).getName();
        }

        String assetsZipVersion = "";
        // asset中读取 项目版本
        List<String> versions = FileUtils2.listAssets(EnvironmentService.getInstance().getContext(), assetsPath);
        if (versions != null && versions.size() > 0) {
            assetsZipVersion = versions.get(0);
        }

        // 未找到本地下载的文件缓存路径，直接使用包内的 版本和路径
        VersionPath vp = new VersionPath();
        vp.jsName = jsName;
        // Download beats assets: with 1.3.0 on disk and 1.2.0 in assets, version is 1.3.0 and
        // isCacheData is true. With neither found, only jsName is set.
        if (!TextUtils.isEmpty(diskCacheZipVersion)) {
            vp.version = diskCacheZipVersion;
            vp.path = diskCacheDirPath + File.separator + diskCacheZipVersion;
            vp.isCacheData = true;
        } else if (!TextUtils.isEmpty(assetsZipVersion)) {
            vp.version = assetsZipVersion;
            vp.path = assetsPath + File.separator + assetsZipVersion;
            vp.isCacheData = false;
        }

        AppMethodBeat.o(1190);
        return vp;
    }

    /**
     * 清理本地过时缓存
     */
    public static void cleanStaleCache(HashMap<String, ComponentCacheData> cacheMap) {
        if (PatchDispatcher.dispatch(new Object[]{cacheMap}, null, true, 5673, 5).isSupported) {
            return;
        }

        AppMethodBeat.i(1200);
        // Groups the versions to keep per project name, e.g. home_main and home_detail with
        // projectVersion 5 and 6 give home -> {5, 6}.
        HashMap<String, Set<String>> cleanCacheMap = new HashMap<>();
        Set<String> versionSet;
        for (Map.Entry<String, ComponentCacheData> entry : cacheMap.entrySet()) {
            String projectName = entry.getKey().split("_")[0];
            String projectVersion = entry.getValue().projectVersion;
            // An entry without projectVersion adds nothing, so a project whose entries all lack it
            // gets no cleanup.
            if (TextUtils.isEmpty(projectVersion)) {
                continue;
            }
            if (cleanCacheMap.containsKey(projectName)) {
                versionSet = cleanCacheMap.get(projectName);
            } else {
                versionSet = new HashSet<>();
            }
            if (versionSet != null) {
                versionSet.add(projectVersion);
            }
            cleanCacheMap.put(projectName, versionSet);
        }

        for (Map.Entry<String, Set<String>> entry : cleanCacheMap.entrySet()) {
            String projectName = entry.getKey();
            Set<String> versionList = entry.getValue();

            // Each project has its own BriralioRes cache, with a versions folder of one folder per
            // version and a caches folder of image files named by md5.
            String cacheDir = CacheStore.getInstance().getCache(0, "BriralioRes", projectName, false).getPath();

            String path = cacheDir + File.separator + "versions";

            List<File> cacheList = FileUtils2.listFiles(path);
            for (String version : versionList) {
                if (TextUtils.isEmpty(version)) {
                    continue;
                }

                Iterator<File> ite = cacheList.iterator();
                while (ite.hasNext()) {
                    File file = ite.next();
                    // Deletes each version folder whose name is not kept and drops it from
                    // cacheList; plain files stay. With home -> {5, 6}, folders 4, 5, 6 leave 5
                    // and 6.
                    if (FileUtils2.isDirectory(file) && !versionList.contains(file.getName())) {
                        FileUtils2.deleteFile(file);
                        ite.remove();
                    }
                }
            }

            // 处理主项目内的图片
            Set<String> imageMd5ListNative = new HashSet<>();
            // cacheList now holds only survivors, so images are collected from kept versions; a
            // missing imageConfig.txt reads as empty and is skipped.
            for (File versionFile : cacheList) {
                String imageConfigPath = versionFile.getAbsolutePath() + File.separator + "imageConfig.txt";
                String configJson = FileUtils2.readText(imageConfigPath);
                if (!TextUtils.isEmpty(configJson)) {
                    try {
                        // Each config is a JSON list of ImageRes; a malformed one is caught below,
                        // so other versions still add their md5s.
                        List<DoricImageConfigResponse.ImageRes> imageList = JSON.parseObject(configJson, new TypeReference<ArrayList<DoricImageConfigResponse.ImageRes>>() {
                        });
                        if (imageList != null && imageList.size() > 0) {
                            for (DoricImageConfigResponse.ImageRes imageRes : imageList) {
                                imageMd5ListNative.add(imageRes.md5);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            List<File> imageList = FileUtils2.listFiles(cacheDir + File.separator + "caches");
            // Files in caches whose name is not a collected md5 are deleted. With no md5 collected
            // this loop does not run, so no images are deleted.
            for (String imageMd5 : imageMd5ListNative) {
                if (TextUtils.isEmpty(imageMd5)) {
                    continue;
                }

                Iterator<File> iteRes = imageList.iterator();
                while (iteRes.hasNext()) {
                    File file = iteRes.next();
                    if (FileUtils2.isFile(file) && !imageMd5ListNative.contains(file.getName())) {
                        FileUtils2.deleteFile(file);
                        iteRes.remove();
                    }
                }
            }
        }

        AppMethodBeat.o(1200);
    }


    /**
     * The stored map of held components, its values read back as ComponentCacheData (the cache
     * keeps it as JSON); null when none is stored.
     */
    private static HashMap<String, ComponentCacheData> readCacheMap() {
        // The empty default means nothing is stored, giving null; a parse failure throws, which
        // getCacheData and putCacheData catch but loadCacheMap does not.
        String json = CacheStore.getInstance().getCache(0, "Briralio", EnvironmentService.getInstance().getVersion(), true).getString("briralioCompementCacheFileKey", "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, new TypeReference<HashMap<String, ComponentCacheData>>() {
        });
    }
}
