/*
 * Handles taps on creation record items through one listener: kind picks the action, and first and
 * second carry that action's two arguments in an order set by kind. Both actions reach the
 * activity through the RecordListAdapter's activity field. Any kind other than 1 or 2 reaches the
 * empty default, so the tap does nothing.
 */
package clicks;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.utils.SingleToast;

import dralator.RecordListAdapter;
import ui.dialog.ImagePreviewDialog;

/** Creation record clicks; 1: show the original picture; 2: download the record's video. */
public final class ClickAction implements View.OnClickListener {
    /**
     * Holds the image string for kind 1 and the RecordListAdapter for kind 2; second holds the
     * other argument of each pair.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public ClickAction(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                RecordListAdapter adapter = (RecordListAdapter) second;
                new ImagePreviewDialog((String) first).show(((FragmentActivity) adapter.activity).getSupportFragmentManager(), "original");
                return;
            }
            case 2: {
                RecordListAdapter adapter = (RecordListAdapter) first;
                String url = ((AIOrdersBean) second).getSuccessVideo();
                DownloadManager downloads = (DownloadManager) adapter.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                // The file is saved in the public Movies directory under the URL's last path
                // segment, so a URL ending in /v/abc.mp4 is saved as abc.mp4.
                downloads.enqueue(new DownloadManager.Request(Uri.parse(url)).setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, Uri.parse(url).getLastPathSegment()));
                SingleToast.show(adapter.activity, "开始下载");
                return;
            }
            default:
        }
    }
}
