/*
 * Click listener for pictures in a creation record; any click opens the list's last picture in a
 * preview dialog.
 */
package preview;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import dralator.RecordListAdapter;
import ui.dialog.ImagePreviewDialog;

/** Creation record picture click; 2: the last picture is shown full size. */
public final class PreviewClickAction implements View.OnClickListener {
    public final RecordListAdapter adapter;
    public final int kind;
    /**
     * Needs at least one entry: get(size - 1) throws on an empty list.
     */
    public final List<String> pictures;

    public PreviewClickAction(RecordListAdapter adapter, int kind, List<String> pictures) {
        this.adapter = adapter;
        this.kind = kind;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View view) {
        // The adapter's activity must be a FragmentActivity for the cast; the dialog is added
        // under the tag "preview".
        new ImagePreviewDialog(pictures.get(pictures.size() - 1)).show(((FragmentActivity) adapter.activity).getSupportFragmentManager(), "preview");
    }
}
