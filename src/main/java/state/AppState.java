package state;

import com.google.gson.Gson;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.utils.KV;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The session (user id and token, kept under getStorageKey()) and the request signature.
 */
public final class AppState {
    private static final String SIGN_SALT = "player";
    private static final Gson gson = new Gson();
    public static Auth auth;

    private AppState() {
    }

    public static String getStorageKey() {
        return "KEY_AUTH";
    }

    public static Auth getAuth() {
        if (auth == null) {
            String json = (String) KV.get("", getStorageKey());
            if (!json.isEmpty()) auth = gson.fromJson(json, Auth.class);
        }
        return auth;
    }

    public static void saveAuth(Auth value) {
        auth = value;
        KV.put(value == null ? null : gson.toJson(value), getStorageKey());
    }

    public static String getToken() {
        Auth current = getAuth();
        return current == null || current.token == null ? "" : current.token;
    }

    public static String getUserId() {
        Auth current = getAuth();
        return current == null || current.userId == null ? "" : current.userId;
    }

    /** Seconds since the epoch, as the server's signed requests carry it. */
    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The MD5 of the value and the app's salt, in lower-case hex. */
    public static String sign(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((value + SIGN_SALT).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String createSign(String token) {
        return sign(token);
    }

    // dialogs
    private static long lastSubmit;

    /** False for a second submit within a second of the last one. */
    public static boolean canSubmit() {
        long now = System.currentTimeMillis();
        if (now - lastSubmit < 1000) return false;
        lastSubmit = now;
        return true;
    }

    /** True when the text holds an emoji (a symbol outside the basic plane, or a pictograph). */
    public static boolean containsEmoji(String text) {
        return text.codePoints().anyMatch(c -> c > 0xFFFF || (c >= 0x2600 && c <= 0x27BF));
    }
}
