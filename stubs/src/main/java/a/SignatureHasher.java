// Stand-in for the pay SDK's obfuscated class a.SignatureHasher (private SDK, not served here): hex SHA-256 of the
// app's signing certificate.
package a;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SignatureHasher {
    private SignatureHasher() {
    }

    public static String hash(byte[] signature) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature);
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte d : digest) {
            hex.append(String.format("%02x", d & 0xff));
        }
        return hex.toString();
    }
}
