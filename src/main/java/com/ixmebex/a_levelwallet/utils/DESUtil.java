/*
 * Encrypts a string's UTF-8 bytes with DES (ECB mode, PKCS5 padding) under the fixed KEY and
 * returns the result as one-line Base64; any failure comes out as a plain Exception.
 */
package com.ixmebex.a_levelwallet.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtil {

    // 8-byte DES key of this class
    private static final byte[] KEY = {'A', 'l', 'e', 'v', 'W', 'a', 'l', '1'};

    // DES encryption of the text, Base64 text out
    public static String encode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // ECB uses no IV, so equal text always gives equal output.
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
