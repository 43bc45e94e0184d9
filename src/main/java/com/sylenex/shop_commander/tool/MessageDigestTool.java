/*
 * Hashes a string with a named JDK digest algorithm and returns the digest as lowercase hex, or
 * null if the algorithm is unavailable.
 */
package com.sylenex.shop_commander.tool;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestTool {

    public static String hash(String algorithm, String source) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            StringBuilder digest = new StringBuilder();
            byte[] digestBytes = messageDigest.digest(source.getBytes());
            for (byte b : digestBytes) {
                // Masking gives 0 to 255, and single digits get a leading zero: byte -6 becomes
                // 250, hex "fa"; byte 10 becomes "a", padded to "0a".
                int v = b & 0xFF;
                String strHex = Integer.toHexString(v);
                if (strHex.length() == 1) {
                    digest.append('0');
                }
                digest.append(strHex);
            }
            return digest.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

}
