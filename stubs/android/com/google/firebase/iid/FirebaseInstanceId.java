package com.google.firebase.iid;

import java.security.SecureRandom;

/**
 * STAND-IN for Firebase's FirebaseInstanceId, which no registry here serves: only what the app
 * calls. The one instance of this app install issues its push token when first asked and keeps
 * it, so getToken() never returns null.
 */
public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private String token;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            token = hex.toString();
        }
        return token;
    }
}
