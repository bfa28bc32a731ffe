// Stand-in for Umeng's UMConfigure (not served, and an outside service): it only keeps the
// channel that the app reports under.
package com.umeng.commonsdk;

public final class UMConfigure {
    public static String sChannel;

    private UMConfigure() {
    }
}
