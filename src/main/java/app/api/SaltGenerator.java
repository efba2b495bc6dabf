/*
 * Makes a random salt that Gson writes as the request's salt field, and base64-encodes request
 * strings.
 */
package app.api;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class SaltGenerator {

    @SerializedName("salt")
    public String salt;

    public SaltGenerator() {
        SecureRandom random = new SecureRandom();
        // nextInt(900) gives 0 to 899, stored as decimal text such as "417".
        salt = "" + random.nextInt(900);

        String s = "examplevendor" + salt;

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            for (int i = 0; i < messageDigest.length; i++)
                String.format("%02x", (Object)Byte.valueOf(messageDigest[i]));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    public static String base64Encode(String str) {
        // Uses the default charset. Flag 0 is Base64.DEFAULT, which wraps lines and ends with a
        // newline.
        byte[] b = Base64.encode(str.getBytes(), 0);
        return new String(b);
    }
}
