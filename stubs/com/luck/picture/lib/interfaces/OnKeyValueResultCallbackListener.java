// Stand-in for PictureSelector v3.11.1: an engine's answer, source path to result path.
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {
    void onCallback(String srcPath, String resultPath);
}
