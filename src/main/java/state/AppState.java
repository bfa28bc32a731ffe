/*
 * Static helpers around the session and the UI. The Auth is read once from KV under "KEY_AUTH" and
 * cached in a field; token and user id are read from that cache and default to "". Also builds
 * request signatures and headers, and formats money, emoji checks, clipboard copies and two click
 * throttles.
 */
package state;

import android.os.SystemClock;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ralrenia.cache.bean.Auth;
import com.ralrenia.cache.utils.KV;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import android.util.Base64;

/**
 * The session (user id and token, kept under getStorageKey()) and the request signature.
 */
public final class AppState {
    private static final String SIGN_SALT = "player";
    private static final Gson gson = new Gson();
    /**
     * Public and cached: once set, getAuth never reads storage again, and assigning it directly
     * skips the save.
     */
    public static Auth auth;
    /**
     * Shared by every caller, so a tap on one button counts against a tap on another.
     */
    private static long lastClickTime;

    private AppState() {
    }

    public static String getStorageKey() {
        return "KEY_AUTH";
    }

    public static Auth getAuth() {
        if (auth == null) {
            // Storage is read only while the cache is empty.
            String json = (String) KV.get("", getStorageKey());
            if (!json.isEmpty()) auth = gson.fromJson(json, Auth.class);
        }
        return auth;
    }

    public static void saveAuth(Auth value) {
        auth = value;
        // Clearing with null writes null under the key.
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
        // Integer division drops the milliseconds: 1700000000999 ms gives "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** The MD5 of the value and the app's salt, in lower-case hex. */
    public static String sign(String value) {
        try {
            // The salt is added after the value before hashing its UTF-8 bytes.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((value + SIGN_SALT).getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, ...) keeps the number positive and %032x pads leading zeros, so the
            // result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The headers a video request carries: the caller's token (and, when asked, the user id). */
    public static java.util.Map<String, String> buildHeaders(boolean withUser) {
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        // The token is "" when there is no session, never null.
        headers.put("token", getToken());
        if (withUser) {
            headers.put("user_id", getUserId());
        }
        return headers;
    }

    /** True for a tap within half a second of the one before, which is then dropped. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The first tap ever is never fast; later taps at 1000, 1300 and 1900 ms give false, true,
        // false.
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        // Updated on every tap, dropped ones included, so steady tapping under 500 ms apart stays
        // blocked.
        lastClickTime = now;
        return fast;
    }

    /** The click is not a repeat within the fast-click window. */
    public static boolean isClickAllowed() {
        return !isFastClick();
    }

    /** Calls the watcher after each edit of the field (the Kotlin afterTextChanged extension). */
    public static void bindTextWatcher(EditText editText, TextWatcher watcher) {
        // Adds the watcher on top of any already attached.
        editText.addTextChangedListener(watcher);
    }

    /** The prefix of the account proof's QR text. */
    public static String getQrPrefix() {
        return "player:";
    }

    /** The account proof's encoding: Base64 of the UTF-8 text, so a scan can restore it. */
    public static String encode(String value) {
        // NO_WRAP keeps the output on one line.
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The amount in yuan with two decimals; an empty or unreadable amount is 0.00. */
    public static String formatMoney(String money) {
        try {
            // DOWN truncates instead of rounding: "12.345" gives "12.34", "5" gives "5.00".
            return new java.math.BigDecimal(money).setScale(2, java.math.RoundingMode.DOWN).toPlainString();
        } catch (RuntimeException e) {
            // Null and text that is not a number both throw here and give "0.00".
            return "0.00";
        }
    }

    /** Puts the text on the clipboard. */
    public static void copyText(android.content.Context context, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", text));
    }

    /** True when the text has an emoji (a character outside the basic plane or a symbol); null has none. */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            int type = Character.getType(text.charAt(i));
            // A surrogate marks any character outside the basic plane; OTHER_SYMBOL also counts
            // symbols that are not emoji, such as ©.
            if (Character.isSurrogate(text.charAt(i)) || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike lastClickTime, changed only when a submit is accepted.
     */
    private static long lastSubmit;

    /** False for a second submit within a second of the last one. */
    public static boolean canSubmit() {
        long now = System.currentTimeMillis();
        // Accepted at 5000 ms, a submit at 5800 is refused and one at 6000 is accepted.
        if (now - lastSubmit < 1000) return false;
        lastSubmit = now;
        return true;
    }

    /** dp in pixels on this screen. */
    public static int dp2px(float dp) {
        // Uses the screen density through SizeUtils.
        return com.blankj.utilcode.util.SizeUtils.dp2px(dp);
    }
}
