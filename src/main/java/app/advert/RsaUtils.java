/*
 * Helpers for RSA with a Base64 PKCS#8 private key and for request signatures. createCipher cleans
 * and decodes the key and initialises a Cipher. doFinalInChunks feeds text through it in blocks of
 * up to 117 bytes and concatenates the outputs, and encryptWithPrivateKey chains the two and
 * Base64-encodes the result. buildSignature joins request parameter values with the stored user's
 * "us" value in descending sorted order and hashes them with SignatureHasher; sign makes a Base64
 * MD5withRSA signature.
 */
package app.advert;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.dravator.basic.dao.model.response.user.UserInfoBean;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import app.download.AppContext;
import app.download.SignatureHasher;
import app.repository.LocalDataCache;

/**
 * rsa工具
 */
public class RsaUtils {


    /**
     * The first two replacements remove the two-character text sequences backslash-r and
     * backslash-n, not real line breaks; trim then drops whitespace at both ends and every space
     * is removed.
     */
    public static String stripWhitespace(String key) {
        if (key == null) {
            return null;
        }

        key = key.replace("\\r", "");
        key = key.replace("\\n", "");
        return key.trim().replace(" ", "");
    }

    /**
     * Returns null for a null cipher or on any failure. The text is taken as UTF-8 bytes.
     */
    public static byte[] doFinalInChunks(String content, Cipher cipher) {
        if (cipher == null) {
            return null;
        }

        try {

            byte[] contentBytes = content.getBytes(StandardCharsets.UTF_8.name());
            int inputLen = contentBytes.length;

            int offset = 0;
            int i = 0;
            byte[] cache;
            byte[] encryBytes = new byte[0];
            // 对数据分段处理
            while (inputLen - offset > 0) {
                // Each block gets its own doFinal; 300 bytes go through as 117, 117 and 66, and
                // the three outputs are joined in order.
                if (inputLen - offset > 117) {
                    cache = cipher.doFinal(contentBytes, offset, 117);
                    // Since i counts the passes, i * 117 + 117 equals the old offset plus 117.
                    offset = i * 117 + 117;
                } else {
                    cache = cipher.doFinal(contentBytes, offset, inputLen - offset);
                    offset = inputLen;
                }
                // The result array grows by a copy on each pass, and the new block is written into
                // its tail.
                encryBytes = Arrays.copyOf(encryBytes, encryBytes.length + cache.length);
                System.arraycopy(cache, 0, encryBytes, encryBytes.length - cache.length, cache.length);
                i++;
            }

            return encryBytes;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Unlike createCipher, this doesn't strip whitespace before Base64-decoding, and it uses the
     * default provider.
     */
    public static PrivateKey loadPrivateKey(String privateKey) throws Exception {
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        byte[] keyBytes = EncodeUtils.base64Decode(privateKey.getBytes());
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
        return keyFactory.generatePrivate(keySpec);
    }

    /**
     * Returns null if the key can't be decoded or the cipher can't be set up, so callers must
     * expect null.
     */
    public static Cipher createCipher(int opMode, String privateKey) {
        try {
            privateKey = RsaUtils.stripWhitespace(privateKey);
            byte[] b1 = EncodeUtils.base64Decode(privateKey);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(b1);

            KeyFactory keyFactory;
            // Below Android P the BC provider is requested by name; from P on the default provider
            // is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                keyFactory = KeyFactory.getInstance("RSA", "BC");
            } else {
                keyFactory = KeyFactory.getInstance("RSA");
            }
            PrivateKey privateKey1 = keyFactory.generatePrivate(keySpec);
            // The transformation is just the algorithm name, so mode and padding are the
            // provider's defaults.
            Cipher cipher = Cipher.getInstance(keyFactory.getAlgorithm());
            cipher.init(opMode, privateKey1);
            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用私钥分段加密内容
     * @param key key
     * @param signPrivateKey 私钥
     * @return str
     */
    public static String encryptWithPrivateKey(String key, String signPrivateKey) {
        try {
            Cipher cipher = createCipher(Cipher.ENCRYPT_MODE, signPrivateKey);
            // One Base64 string covers all concatenated blocks.
            return EncodeUtils.base64Encode2String(doFinalInChunks(key, cipher));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The key is re-encoded and rebuilt through a KeyFactory before signing; the content uses
     * platform default charset bytes.
     */
    public static String sign(String content, PrivateKey privateKey) throws Exception {
        byte[] bytes = privateKey.getEncoded();
        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(bytes);

        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey1 = keyFactory.generatePrivate(keySpec);

        Signature signature = Signature.getInstance("MD5withRSA");
        signature.initSign(privateKey1);
        signature.update(content.getBytes());

        byte[] signed = signature.sign();
        return EncodeUtils.base64Encode2String(signed);
    }


    /**
     * Only values are signed, not keys. Empty values and the apiSign entry are skipped, and a null
     * or empty map still yields a hash of the user value alone.
     */
    public static String buildSignature(HashMap<String, String> paramsMap) {
        List<String> paramsPairList = new ArrayList<>();
        if (paramsMap != null && !paramsMap.isEmpty()) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                String value = entry.getValue();
                String key = entry.getKey();

                if (!TextUtils.isEmpty(value) && !key.equals("apiSign")) {
                    paramsPairList.add(value);
                }
            }
        }

        // User info is read from LocalDataCache on each call; a missing user or empty "us" value
        // is left out.
        UserInfoBean userInfoBean2 = new LocalDataCache(AppContext.getContext()).getUserInfo();
        if (userInfoBean2 != null && !TextUtils.isEmpty(userInfoBean2.getUs())) {
            paramsPairList.add(userInfoBean2.getUs());
        }

        // Sorting ascending and reading backwards joins values in descending order: "b", "a", "c"
        // gives "cba".
        Collections.sort(paramsPairList);
        StringBuffer buf = new StringBuffer();
        for (int i = paramsPairList.size() - 1; i >= 0; i--) {
            buf.append(paramsPairList.get(i));
        }
        return SignatureHasher.hash(buf.toString());
    }

}
