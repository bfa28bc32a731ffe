// Stand-in for PictureSelector v3.11.1: the kinds of media to pick.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    private SelectMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
