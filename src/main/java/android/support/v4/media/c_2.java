package android.support.v4.media;

/** The compiler's outline of sb.append(a).append(b).toString(). */
public final class c_2 {
    public static String h(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
