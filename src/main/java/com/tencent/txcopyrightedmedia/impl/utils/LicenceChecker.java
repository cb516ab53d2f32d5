/*
 * Checks a licence JSON by verifying an RSA SHA-256 signature over the encrypted payload with the
 * built-in public key, decrypting it with AES/CBC using `licence.licenceKey`, and then finding an
 * `appData` entry for this package that has not expired and has a positive feature. The licence is
 * looked for first as an app asset, then as a file under `filesDir/liteav/licence`. Any failure
 * starts a background download, which replaces the stored file only once the download verifies.
 * The checker is a lazy singleton. `checkLicence` should run first because it stores the context
 * that `getLicenceDir` dereferences, and `verified` short-circuits every later check.
 */
package com.tencent.txcopyrightedmedia.impl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.tencent.karaoke.audiobasesdk.scorer.ScoreRegister;

import java.io.File;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LicenceChecker {

    /**
     * Overwritten by each `verifyLicenceJson` call with the JSON `appId`, which is 0 when the
     * field is absent; it is -1 before any parse.
     */
    public int appId;

    /**
     * Base64 X.509 RSA public key used to check licence signatures.
     */
    private String publicKeyBase64;

    private String aesKey;

    /**
     * The single licence this checker tracks, built in the constructor.
     */
    public Licence licence;

    /**
     * Null until `doCheckLicence` stores the application context; methods that need it return
     * early or fail without it.
     */
    public Context context;

    private static LicenceChecker instance;

    /**
     * Created on first use and shared by every caller afterwards.
     */
    public static LicenceChecker getInstance() {
        AppMethodBeat.i(118174);
        if (instance == null) {
            instance = new LicenceChecker();
        }
        LicenceChecker licenceChecker = instance;
        AppMethodBeat.o(118174);
        return licenceChecker;
    }

    private LicenceChecker() {
        AppMethodBeat.i(118175);
        this.aesKey = "YTFaceSDK.licence";
        this.publicKeyBase64 = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAq4teqkW/TUruU89ElNVd\nKrpSL+HCITruyb6BS9mW6M4mqmxDhazDmQgMKNfsA0d2kxFucCsXTyesFNajaisk\nrAzVJpNGO75bQFap4jYzJYskIuas6fgIS7zSmGXgRcp6i0ZBH3pkVCXcgfLfsVCO\n+sN01jFhFgOC0LY2f1pJ+3jqktAlMIxy8Q9t7XwwL5/n8/Sledp7TwuRdnl2OPl3\nycCTRkXtOIoRNB9vgd9XooTKiEdCXC7W9ryvtwCiAB82vEfHWXXgzhsPC13URuFy\n1JqbWJtTCCcfsCVxuBplhVJAQ7JsF5SMntdJDkp7rJLhprgsaim2CRjcVseNmw97\nbwIDAQAB";
        this.appId = -1;
        this.licence = new Licence("TXCopyrightedMedia.licence");
        AppMethodBeat.o(118175);
    }

    /**
     * Per-licence state: the stored and temporary file names, the download location and flags, and
     * the result of verification.
     */
    public final class Licence {

        /**
         * Download target; it is renamed to `fileName` only after its content verifies.
         */
        public String tempFileName;

        public String directory;

        /**
         * Its bytes are both the AES key and the source of the IV. If empty, decryption returns ""
         * and verification fails with -3.
         */
        public String licenceKey;

        public String downloadUrl;

        /**
         * Set when a download thread starts and cleared on failure, so only one download runs at a
         * time.
         */
        public boolean downloading;

        public boolean verified;

        /**
         * -1 until a matching, unexpired `appData` entry with a positive feature is found.
         */
        public int feature;

        public String licenceContent;

        public Licence(String fileName) {
            AppMethodBeat.i(118171);
            this.fileName = fileName;
            this.tempFileName = fileName + ".tmp";
            this.directory = "";
            this.licenceKey = "";
            this.downloadUrl = "";
            this.downloading = false;
            this.verified = false;
            this.feature = -1;
            this.licenceContent = "";
            AppMethodBeat.o(118171);
        }

        public String fileName;
    }

    /**
     * Stores the value under `<fileName>.lastModified` in its own preferences file. `commit`
     * writes synchronously, and the value is handed to the next download through
     * `readLastModified`.
     */
    public void saveLastModified(Licence licence, String lastModified) {
        AppMethodBeat.i(118178);
        if (this.context == null) {
            AppMethodBeat.o(118178);
            return;
        }
        SharedPreferences.Editor edit = this.context.getSharedPreferences("LicenceCheck.lastModified", 0).edit();
        edit.putString(licence.fileName + ".lastModified", lastModified);
        edit.commit();
        AppMethodBeat.o(118178);
    }

    /**
     * Returns null when no context is set or nothing has been stored.
     */
    private String readLastModified(Licence licence) {
        AppMethodBeat.i(118177);
        if (this.context == null) {
            AppMethodBeat.o(118177);
            return null;
        }
        String string = this.context.getSharedPreferences("LicenceCheck.lastModified", 0).getString(licence.fileName + ".lastModified", null);
        AppMethodBeat.o(118177);
        return string;
    }

    /**
     * Skips when no URL is set or a download is already running. The callback verifies the
     * downloaded temp file before swapping it in.
     */
    public void downloadLicence(final Licence licence) {
        AppMethodBeat.i(118176);
        if (TextUtils.isEmpty(licence.downloadUrl)) {
            AppMethodBeat.o(118176);
            return;
        }
        if (licence.downloading) {
            AppMethodBeat.o(118176);
            return;
        }
        DownloadCallback downloadCallback = new DownloadCallback() {
            @Override
            public final void onSuccess(File file, String lastModified) {
                AppMethodBeat.i(118170);
                if (file == null) {
                    AppMethodBeat.o(118170);
                    return;
                }
                // The `lastModified` value is recorded before the content is checked, so it is
                // stored even if verification fails.
                LicenceChecker.this.saveLastModified(licence, lastModified);
                String content = FileUtils2.readFile(new File(licence.directory + File.separator + licence.tempFileName).getAbsolutePath());
                if (TextUtils.isEmpty(content)) {
                    licence.downloading = false;
                    AppMethodBeat.o(118170);
                    return;
                }
                // Only a download that verifies replaces the stored licence; otherwise the temp
                // file stays and the old licence is kept.
                if (LicenceChecker.this.verifyLicenceJson(licence, content) == 0) {
                    // Replace the stored licence with the verified download
                    LicenceChecker licenceChecker = LicenceChecker.this;
                    String licenceDir = licenceChecker.getLicenceDir();
                    String licencePath = licenceDir + File.separator + licence.fileName;
                    File licenceFile = new File(licencePath);
                    // The old file is deleted first, then the temp file is renamed over its path.
                    if (licenceFile.exists()) {
                        licenceFile.delete();
                    }
                    File tempFile = new File(licence.directory + File.separator + licence.tempFileName);
                    if (tempFile.exists()) {
                        tempFile.renameTo(licenceFile);
                    }
                    licence.verified = true;
                }
                AppMethodBeat.o(118170);
            }

            @Override
            public final void onFailure() {
                // Clearing the flag lets a later `checkLicence` start a new download.
                licence.downloading = false;
            }
        };
        // Without a context nothing is started and `downloading` stays false.
        if (this.context == null) {
            AppMethodBeat.o(118176);
            return;
        }
        // The directory is fixed before the thread starts, so the callback reads the same path the
        // task writes to.
        licence.directory = getLicenceDir();
        new Thread(new DownloadTask(this.context, licence.downloadUrl, licence.directory, licence.tempFileName, downloadCallback, readLastModified(licence))).start();
        licence.downloading = true;
        AppMethodBeat.o(118176);
    }

    /**
     * Returns the code from `doCheckLicence`; any non-zero result also starts a download so a
     * later check can succeed.
     */
    public int checkLicence(Context context) {
        AppMethodBeat.i(118179);
        String licencePath = getLicenceDir() + File.separator + this.licence.fileName;
        new StringBuilder("licence: ").append(licencePath).append(", ").append(FileUtils2.fileExists(licencePath));
        // The application context, not the caller's, is what may be stored.
        int result = doCheckLicence(this.licence, context.getApplicationContext());
        if (result != 0) {
            downloadLicence(this.licence);
        }
        AppMethodBeat.o(118179);
        return result;
    }

    /**
     * Tries the asset first and falls back to the stored file. If both fail, the file's code is
     * returned and the asset's code is dropped; for example, a missing asset (-6) and a missing
     * file give -7.
     */
    private int doCheckLicence(Licence licence, Context context) {
        AppMethodBeat.i(118180);
        if (licence.verified) {
            AppMethodBeat.o(118180);
            return 0;
        }
        if (this.context == null) {
            this.context = context;
        }
        if (loadCachedLicence(licence) != 0) {
            int checkCachedFile = checkCachedFile(licence);
            if (checkCachedFile != 0) {
                AppMethodBeat.o(118180);
                return checkCachedFile;
            }
        }
        // Once set, later calls return 0 without reading anything.
        licence.verified = true;
        AppMethodBeat.o(118180);
        return 0;
    }

    /**
     * Returns -7 if the file is missing, -8 if it is empty or unreadable, and otherwise the
     * verification code.
     */
    private int checkCachedFile(Licence licence) {
        AppMethodBeat.i(118181);
        String licencePath = getLicenceDir() + File.separator + licence.fileName;
        if (!FileUtils2.fileExists(licencePath)) {
            AppMethodBeat.o(118181);
            return -7;
        }
        String content = "";
        try {
            content = FileUtils2.readFile(licencePath);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(content)) {
            AppMethodBeat.o(118181);
            return -8;
        }
        int checkJsonFormat = checkJsonFormat(licence, content);
        AppMethodBeat.o(118181);
        return checkJsonFormat;
    }

    /**
     * Content that is not JSON returns -1 before any signature work.
     */
    private int checkJsonFormat(Licence licence, String content) {
        AppMethodBeat.i(118183);
        try {
            new JSONObject(content);
            int verifyLicenceJson = verifyLicenceJson(licence, content);
            AppMethodBeat.o(118183);
            return verifyLicenceJson;
        } catch (JSONException ignored) {
            AppMethodBeat.o(118183);
            return -1;
        }
    }

    /**
     * Reads the licence from the app assets under `fileName`, returning -6 when no such asset
     * exists.
     */
    private int loadCachedLicence(Licence licence) {
        AppMethodBeat.i(118182);
        if (!hasCachedLicence(licence)) {
            AppMethodBeat.o(118182);
            return -6;
        }
        String content = FileUtils2.readAsset(this.context, licence.fileName);
        if (TextUtils.isEmpty(content)) {
            AppMethodBeat.o(118182);
            return -8;
        }
        int checkJsonFormat = checkJsonFormat(licence, content);
        AppMethodBeat.o(118182);
        return checkJsonFormat;
    }

    private boolean hasCachedLicence(Licence licence) {
        AppMethodBeat.i(118185);
        boolean exists = FileUtils2.assetExists(this.context, licence.fileName);
        AppMethodBeat.o(118185);
        return exists;
    }

    /**
     * Parses `yyyy-MM-dd` as midnight at the start of that day in the default time zone, or
     * returns -1 if it cannot be parsed.
     */
    private static long parseDate(String date) {
        AppMethodBeat.i(118187);
        try {
            long time = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
            AppMethodBeat.o(118187);
            return time;
        } catch (Exception ignored) {
            AppMethodBeat.o(118187);
            return -1;
        }
    }

    /**
     * `encryptedLicense` and `signature` are required, and a missing one returns -1. `appId` is
     * updated even when verification later fails.
     */
    public int verifyLicenceJson(Licence licence, String json) {
        String encryptedLicence;
        String signature;
        AppMethodBeat.i(118191);
        try {
            JSONObject jsonObject = new JSONObject(json);
            this.appId = jsonObject.optInt("appId");
            encryptedLicence = jsonObject.getString("encryptedLicense");
            signature = jsonObject.getString("signature");
            new StringBuilder("appid:").append(this.appId);
        } catch (JSONException e) {
            e.printStackTrace();
            AppMethodBeat.o(118191);
            return -1;
        }
        int result = verifyLicence(licence, encryptedLicence, signature);
        AppMethodBeat.o(118191);
        return result;
    }

    /**
     * Returns 0 on success, -2 for a bad signature, -3 if decryption fails, -4 if the package
     * is not listed, -5 if the licence has expired, -11 if no feature is enabled and -1 for
     * malformed content.
     */
    private int verifyLicence(Licence licence, String encryptedLicence, String signature) {
        AppMethodBeat.i(118194);
        boolean signatureValid;
        try {
            byte[] keyBytes = Base64.decode(this.publicKeyBase64, 0);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
            byte[] licenceBytes = Base64.decode(encryptedLicence, 0);
            byte[] signatureBytes = Base64.decode(signature, 0);
            // The signature covers the decoded encrypted bytes, so decryption runs only after it
            // checks out. Any exception here, such as bad Base64, counts as a bad signature (-2).
            Signature verifier = Signature.getInstance("SHA256WithRSA");
            verifier.initVerify(publicKey);
            verifier.update(licenceBytes);
            signatureValid = verifier.verify(signatureBytes);
        } catch (Exception e) {
            e.printStackTrace();
            new StringBuilder("verifyLicence, exception is : ").append(e);
            signatureValid = false;
        }
        if (!signatureValid) {
            AppMethodBeat.o(118194);
            return -2;
        }
        String decryptLicence = decryptLicence(licence, encryptedLicence);
        // Both "" from an empty key and null from a cipher failure give -3.
        if (TextUtils.isEmpty(decryptLicence)) {
            AppMethodBeat.o(118194);
            return -3;
        }
        // Stored as soon as decryption succeeds, even if the package checks below fail.
        licence.licenceContent = decryptLicence;
        boolean packageFound = false;
        boolean notExpired = false;
        boolean featureEnabled = false;
        try {
            JSONArray appData = new JSONObject(decryptLicence).optJSONArray("appData");
            if (appData == null) {
                AppMethodBeat.o(118194);
                return -1;
            }
            // The first entry that matches the package, is unexpired and has a positive feature
            // returns 0 at once. The flags carry over between entries, so one expired entry plus
            // an unexpired one with feature 0 ends in -11.
            for (int i = 0; i < appData.length(); i++) {
                JSONObject app = appData.getJSONObject(i);
                if (app.optString("packageName").equals(this.context.getPackageName())) {
                    packageFound = true;
                    long endDate = parseDate(app.optString("endDate"));
                    // An unparseable date gives -1 and is treated as expired.
                    if (endDate < 0 || endDate < System.currentTimeMillis()) {
                        continue;
                    }
                    notExpired = true;
                    int feature = app.optInt("feature");
                    if (feature > 0) {
                        licence.feature = feature;
                        featureEnabled = true;
                    } else {
                        featureEnabled = false;
                    }
                    if (featureEnabled) {
                        String ext = app.optString("ext");
                        if (!TextUtils.isEmpty(ext)) {
                            // `ext` must itself be a JSON string. If it is malformed, the outer
                            // catch returns -1 even though `licence.feature` is already set.
                            String scoreKey = new JSONObject(ext).optString("ks_and");
                            if (!TextUtils.isEmpty(scoreKey)) {
                                try {
                                    // A failure in score registration is printed and does not
                                    // change the result.
                                    ScoreRegister.INSTANCE.initRegisterState(scoreKey.getBytes(), this.context);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        AppMethodBeat.o(118194);
                        return 0;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new StringBuilder("verifyLicence, json format error ! exception = ").append(e);
            AppMethodBeat.o(118194);
            return -1;
        }
        // Checks run in this order, so a missing package (-4) takes precedence over expiry (-5),
        // which takes precedence over no feature (-11).
        if (!packageFound) {
            AppMethodBeat.o(118194);
            return -4;
        }
        if (!notExpired) {
            AppMethodBeat.o(118194);
            return -5;
        }
        if (!featureEnabled) {
            AppMethodBeat.o(118194);
            return -11;
        }
        AppMethodBeat.o(118194);
        return 0;
    }

    /**
     * Uses the default-charset bytes of `licenceKey` as the AES key, and the first 16 of those
     * bytes as the IV. It returns "" for an empty key and null if the cipher fails.
     */
    private static String decryptLicence(Licence licence, String encrypted) {
        AppMethodBeat.i(118189);
        if (TextUtils.isEmpty(licence.licenceKey)) {
            AppMethodBeat.o(118189);
            return "";
        }
        byte[] bytes = licence.licenceKey.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
        // The first 16 bytes of the key double as the IV
        byte[] iv = new byte[16];
        System.arraycopy(bytes, 0, iv, 0, 16);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        byte[] decode = Base64.decode(encrypted, 0);
        String result;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // 2 is `Cipher.DECRYPT_MODE`.
            cipher.init(2, secretKeySpec, ivParameterSpec);
            byte[] decrypted = cipher.doFinal(decode);
            result = new String(decrypted, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        AppMethodBeat.o(118189);
        return result;
    }

    /**
     * Creates `liteav/licence` under the app files directory on first use; it requires `context`
     * to be set.
     */
    public String getLicenceDir() {
        AppMethodBeat.i(118196);
        File filesDir = this.context.getFilesDir();
        File file = new File(filesDir + File.separator + "liteav/licence");
        if (!file.exists()) {
            file.mkdirs();
        }
        String absolutePath = file.getAbsolutePath();
        AppMethodBeat.o(118196);
        return absolutePath;
    }
}
