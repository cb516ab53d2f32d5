/*
 * Loads a native library and routes signing, encryption and trace requests to its native methods,
 * each given an AssetManager and a fixed module name. init must run first: it stores the context
 * and sets sInit from the library load, and every native-backed public method returns null while
 * sInit is false. encrypt and decrypt read assets through the stored context, while makeSignature
 * and makeBizTrace use the context passed in. getSortHeaderJsonStr is pure Java and orders a
 * header map by a caller-given character ranking before turning it into JSON.
 */
package android.velvatra.mapisign;

import app.logan.LoganManager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.facebook.soloader.SoLoader;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@SuppressWarnings("all")
public class MapiSign {
    private static final String TAG = "MapiSign";
    /**
     * Becomes true only when init's loadLibrary call returns true; it gates every native call in
     * this class.
     */
    private static boolean sInit = false;
    /**
     * Set by init before the library loads; encrypt and decrypt read it only when sInit is true,
     * so they never run before init has stored it.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context mContext = null;

    public static void init(Context context) {
        // 注意，请注意保持此mContext不会引起内存泄漏
        mContext = context;
        // SoLoader must be initialised with the context before loadLibrary can be called.
        SoLoader.init(context, false);
        try {
            sInit = SoLoader.loadLibrary("MapiSign");
        } catch (Exception | Error e) {
            e.printStackTrace();
            throw e;
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static void invoke(final String data) {
        // Passes the string to the logging client with level argument 3; any Exception or Error is
        // printed and swallowed, so callers never see a failure.
        try {
            LoganManager.logClient(data, 3);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public static String makeSignature(Context context, String info) {
        // Signs a plain string with the "message_alarm" module, the same module used by the map
        // variant and makeBizTrace.
        return sInit ? NativeMakeSignatureFromAsset(context.getAssets(), "message_alarm", info) : null;
    }

    public static String makeSignature(Context context, HashMap<String, String> info) {
        return sInit ? NativeMakeSignatureFromAssetWithMap(context.getAssets(), "message_alarm", info) : null;
    }

    /**
     * Expects Base64 text without line wrapping, decodes it, decrypts with the "message_bell"
     * module and builds the String with the platform default charset.
     */
    static public String decrypt(byte[] text) {
        return sInit ? new String(NativeDecryptFromAsset(mContext.getAssets()
                , "message_bell", Base64.decode(text, Base64.NO_WRAP))) : null;
    }

    /**
     * Mirror of decrypt: the string's default-charset bytes are encrypted with "message_bell" and
     * the result Base64-encoded without line wraps.
     */
    static public byte[] encrypt(String info) {
        return sInit ? Base64.encode(NativeEncryptFromAsset(mContext.getAssets(), "message_bell", info.getBytes()), Base64.NO_WRAP) : null;
    }


    // Serializes the headers as JSON, with keys ordered case-insensitively by the character order given in rules
    public static String getSortHeaderJsonStr(String rules, Map headers) {
        // Maps each rules character to its position; if a character repeats, the later position
        // wins. For rules "ba", 'b' maps to 0 and 'a' to 1.
        final char[] chars = rules.toCharArray();
        final Map<Character, Integer> charIndex = new HashMap<>();
        for (int i = 0; i < chars.length; ++i) {
            charIndex.put(chars[i], i);
        }


        // Both keys are lowercased and the first differing character decides. Listed characters
        // compare by their rules position, others by their own char code, so with rules "ba" the
        // key "b" sorts before "a", and any listed character (small position) sorts before an
        // unlisted letter such as 'c' (99).
        TreeMap map = new TreeMap<String, String>(new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                String lhsLowerCase = lhs.toLowerCase();
                String rhsLowerCase = rhs.toLowerCase();
                char[] lhsChars = lhsLowerCase.toCharArray();
                char[] rhsChars = rhsLowerCase.toCharArray();
                int lhsLength = lhsChars.length;
                int rhsLength = rhsChars.length;
                int minLen = Math.min(lhsLength, rhsLength);
                for (int i = 0; i < minLen; ++i) {
                    char lch = lhsChars[i];
                    char rch = rhsChars[i];
                    if (lch != rch) {
                        lch = charOrder(lch);
                        // Two different characters can still map to the same value, so the mapped
                        // values are compared again before deciding.
                        rch = charOrder(rch);
                        if (lch != rch) {
                            return lch - rch;
                        }
                    }
                }
                // When one key is a prefix of the other, the shorter or equal-length key sorts
                // first, so "ab" comes before "abc".
                return lhsLength <= rhsLength ? -1 : 1;
            }

            private char charOrder(char ch) {
                // Looked up with the lowercased character, so only lowercase or non-letter entries
                // in rules affect the order.
                Integer order = charIndex.get(ch);
                return (char) (order == null ? ch : order);
            }
        });

        //noinspection unchecked
        for (Object key : headers.keySet()) {
            // Keys and values are stored as their toString results, so each value must be
            // non-null.
            map.put(key.toString(), headers.get(key).toString());
        }

        return JSON.toJSONString(map);
    }


    /**
     * Implemented in the library loaded by init; the FromAsset variants take an AssetManager
     * alongside the module name.
     */
    private native static byte[] NativeEncrypt(String module, byte[] text);

    private native static byte[] NativeDecrypt(String module, byte[] encryptText);

    private native static byte[] NativeEncryptFromAsset(AssetManager mgr, String module, byte[] text);

    private native static byte[] NativeDecryptFromAsset(AssetManager mgr, String module, byte[] encryptText);

    private native static String NativeMakeSignature(String module, String info);

    private native static String NativeMakeBizTraceFromAsset(AssetManager mgr, String module, String bizTrace);

    private native static String NativeMakeSignatureFromAsset(AssetManager mgr, String module, String info);

    private native static String NativeMakeSignatureFromAssetWithMap(AssetManager mgr, String module, HashMap<String, String> info);

    public static String makeBizTrace(Context context, String bizTrace) {
        // Builds the trace string with the "message_alarm" module; returns null until init has
        // loaded the library.
        return sInit ? NativeMakeBizTraceFromAsset(context.getAssets(), "message_alarm", bizTrace) : null;
    }
}
