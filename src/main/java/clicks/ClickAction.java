package clicks;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ralrenia.cache.bean.AIOrdersBean;
import com.ralrenia.cache.utils.ToastUtils2;

import dralator.RecordListAdapter;
import ui.dialog.ImagePreviewDialog;

/** Creation record clicks; 1: show the original picture; 2: download the record's video. */
public final class ClickAction implements View.OnClickListener {
    public final Object a;
    public final int b;
    public final Object c;

    public ClickAction(Object a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 1: {
                RecordListAdapter adapter = (RecordListAdapter) c;
                new ImagePreviewDialog((String) a).show(((FragmentActivity) adapter.activity).getSupportFragmentManager(), "original");
                return;
            }
            case 2: {
                RecordListAdapter adapter = (RecordListAdapter) a;
                String url = ((AIOrdersBean) c).getSuccessVideo();
                DownloadManager downloads = (DownloadManager) adapter.activity.getSystemService(Context.DOWNLOAD_SERVICE);
                downloads.enqueue(new DownloadManager.Request(Uri.parse(url)).setDestinationInExternalPublicDir(Environment.DIRECTORY_MOVIES, Uri.parse(url).getLastPathSegment()));
                ToastUtils2.show(adapter.activity, "开始下载");
                return;
            }
            default:
        }
    }
}
