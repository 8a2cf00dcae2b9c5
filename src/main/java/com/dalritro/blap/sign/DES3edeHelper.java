/*
 * Converts text to Base64 ciphertext and back with Triple DES in ECB mode and PKCS5 padding,
 * building a fresh Cipher and key on every call. encrypt is static and always keys with the bytes
 * of YouRenSdkUtil.SIGNKEY, while decrypt uses the bytes given to the constructor, so a string
 * round-trips only when those bytes match. Any exception, including a null input or a key shorter
 * than 24 bytes, comes back as the marker text instead of being thrown.
 */
package com.dalritro.blap.sign;

import android.util.Base64;

import com.dalritro.blap.utils.YouRenSdkUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES (DESede) over Base64 text. Failures are answered with the markers "加密失败" and "解密失败",
 * which YouRenPreferences.getAccount checks.
 */
public class DES3edeHelper {
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private final byte[] key;

    public DES3edeHelper(byte[] key) {
        this.key = key;
    }

    /**
     * Encrypts under YouRenSdkUtil.SIGNKEY.
     */
    public static String encrypt(String plainText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(YouRenSdkUtil.SIGNKEY.getBytes()));
            // PKCS5 pads to whole 8-byte blocks: a 3-byte text becomes 8 bytes and then 12 Base64
            // characters, and a 10-byte text becomes 16 bytes and then 24 characters.
            byte[] bytes = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            return "加密失败";
        }
    }

    public String decrypt(String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key));
            // The NO_WRAP flag must match the one used by encrypt, since the ciphertext carries no
            // line breaks.
            byte[] bytes = cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "解密失败";
        }
    }

    private static SecretKey secretKey(byte[] key) throws Exception {
        return SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key));
    }
}
