/*
 * Decrypts a byte array with AES in CBC mode and returns the result as UTF-8 text, or an empty
 * string when decryption throws.
 */
package doric.download;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import log.Logger;

public class AesDecryptor {

    //解密
    public static String decrypt(byte[] content) {
        // If the dispatcher reports the call as supported, its result is returned and none of the
        // decryption below runs.
        PatchResult result = PatchDispatcher.dispatch(new Object[]{content}, null, true, 5670, 1);
        if (result.isSupported) {
            return (String) result.result;
        }

        AppMethodBeat.i(1158);

        try {
            IvParameterSpec zeroIv = new IvParameterSpec("YOUR_AES_KEY_16B".getBytes());
            SecretKeySpec key = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            // doFinal strips the padding; a wrong key, IV or corrupt input makes it throw, which
            // is caught below.
            byte[] encryptedData = cipher.doFinal(content);
            String decryptedData = new String(encryptedData, "UTF-8");
            AppMethodBeat.o(1158);
            return decryptedData;
        } catch (Exception e) {
            Logger.log("BriralioDownloader", "AES解密失败，" + e.getMessage());
            e.printStackTrace();
        }

        // Reached only after an exception, so the exit mark is repeated here to pair with the
        // entry mark on the failure path.
        AppMethodBeat.o(1158);
        return "";
    }
}
