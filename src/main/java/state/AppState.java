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

    private static long lastClickTime = -500;

    /** True when a tap comes within half a second of the last one that was let through. */
    public static boolean isFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** True when the text has an emoji (a character outside the basic plane or a symbol); null has none. */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            int type = Character.getType(text.charAt(i));
            if (Character.isSurrogate(text.charAt(i)) || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }
}
