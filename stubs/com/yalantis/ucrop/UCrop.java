// Stand-in for uCrop (com.yalantis.ucrop, PictureSelector's fork; not on Maven Central): only the
// crop options the avatar picker sets, kept in a Bundle as uCrop keeps them.
package com.yalantis.ucrop;

import android.os.Bundle;

public final class UCrop {
    private UCrop() {
    }

    public static class Options {
        private final Bundle options = new Bundle();

        public Bundle getOptionBundle() {
            return options;
        }

        public void setShowCropFrame(boolean show) {
            options.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            options.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void setCircleDimmedLayer(boolean circle) {
            options.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", circle);
        }

        public void withAspectRatio(float x, float y) {
            options.putFloat("com.yalantis.ucrop.AspectRatioX", x);
            options.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        }

        public void setStatusBarColor(int color) {
            options.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setToolbarColor(int color) {
            options.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            options.putInt("com.yalantis.ucrop.UcropToolbarWidgetColor", color);
        }

        public void setHideBottomControls(boolean hide) {
            options.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            options.putBoolean("com.yalantis.ucrop.ForbidSkipCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            options.putFloat("com.yalantis.ucrop.MaxScaleMultiplier", multiplier);
        }
    }
}
