/*
 * Holds app-wide switches as mutable statics, and the private constructor stops instances being
 * made.
 */
package config;

/**
 * Switches of the app's configuration.
 */
public final class AppConfig {
    /** Whether short videos show the bar for writing a comment. */
    public static boolean showComment = true;

    private AppConfig() {
    }
}
