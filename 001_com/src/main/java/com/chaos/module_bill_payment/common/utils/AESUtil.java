/*
 * Turns text into Base64 ciphertext and back with AES/CBC/PKCS5Padding, using the same IV built
 * from IV_STRING on every call. encrypt and decrypt each build a fresh Cipher and get the key spec
 * from the caller's key string through getSecretKey. Any failure is logged and returns null.
 * getRealKey derives a 16-character key from any string, and testMain runs it through an encrypt
 * and decrypt round trip.
 */
package com.chaos.module_bill_payment.common.utils;

import com.chaos.rpc.utils.Base64Utils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    //AES是加密方式 CBC是工作模式 PKCS5Padding是填充模式
    private static final String DEFAULT_CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";
    //算法
    private static final String KEY_ALGORITHM = "AES";
    //偏移量
    private static final String IV_STRING = "A-16-Byte-String";


    /**
     * AES加密
     *
     * @param contentStr 加密的字符串
     * @param key        加密的Key
     * @return 加密后的base64位数字
     */
    public static String encrypt(String contentStr, String key) {
        try {
            //"算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            // 原文
            byte[] inputBytes = contentStr.getBytes("utf-8");
            //设置向量
            byte[] ivByte = IV_STRING.getBytes("UTF-8");
            // AES/CBC needs a 16-byte IV; IV_STRING has 16 ASCII characters, and decrypt must use
            // these same bytes to recover the first block.
            IvParameterSpec ivSpec = new IvParameterSpec(ivByte);
            // 初始化
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key), ivSpec);
            // 加密
            byte[] result = cipher.doFinal(inputBytes);
            return Base64Utils.encode(result);
        } catch (Exception ex) {
            // A null input, or a key whose UTF-8 length is not a valid AES key size, ends here, so
            // callers must check for null.
            Logger.getLogger(AESUtil.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * aes解密
     *
     * @param contentStr 解密的字符串base64位数字
     * @param key        解密的key
     * @return 解密后的字符串
     */
    public static String decrypt(String contentStr, String key) {
        try {
            Cipher cipher = Cipher.getInstance(DEFAULT_CIPHER_ALGORITHM);
            //设置向量
            byte[] ivByte = IV_STRING.getBytes("UTF-8");
            IvParameterSpec ivSpec = new IvParameterSpec(ivByte);
            // 初始化
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key), ivSpec);
            // doFinal removes the PKCS5 padding; a wrong key or altered ciphertext usually fails
            // the padding check and returns null.
            byte[] result = cipher.doFinal(Base64Utils.decode(contentStr));
            return new String(result, "utf-8");

        } catch (Exception ex) {
            Logger.getLogger(AESUtil.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /**
     * 生成加密秘钥
     */
    private static SecretKeySpec getSecretKey(final String key) {
        // The key's UTF-8 bytes are used as is, so a 16-character ASCII key such as getRealKey's
        // gives a 128-bit key.
        try {
            //使用此字节数组构造一个 SecretKeySpec
            return new SecretKeySpec(key.getBytes("UTF-8"), KEY_ALGORITHM);
        } catch (Exception ex) {
            Logger.getLogger(AESUtil.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    public static void testMain() {
        String s = "12345678123456781234567812345678";
        System.out.println("s:" + s);
        try {
            String realkey = getRealKey(s);
            System.out.println("realkey:" + realkey);
            String data = "在混沌中看清未来!";
            String dataen = encrypt(data, realkey);
            System.out.println("密文:" + dataen);
            String s1 = decrypt(dataen, realkey);
            System.out.println("s1:" + s1);
        } catch (Exception e) {

            Logger.getLogger(AESUtil.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Base64-encodes the key's UTF-8 bytes, then pads or cuts the result to exactly 16 characters.
     */
    public static String getRealKey(String key) {
        try {
            byte[] bytes = Base64Utils.encode(key.getBytes("UTF-8")).getBytes();
            String realKey = new String(bytes, "UTF-8");
            // A 4-character encoding gains twelve '0' characters to reach 16.
            while (realKey.length() < 16) {
                realKey = realKey + "0";
            }

            return realKey.substring(0, 16);
        } catch (Exception e) {
            // A null key gives null here.
            return null;
        }
    }
}
