/*
 * Opens a full-size preview of the first picture in an ImagePreviewDialog, shown on the adapter
 * activity's support fragment manager.
 */
package imageclick;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import dralator.RecordListAdapter;
import ui.dialog.ImagePreviewDialog;

/** Creation record picture click; 3: the first picture is shown full size. */
public final class ImageClickAction implements View.OnClickListener {
    public final RecordListAdapter adapter;
    public final int kind;
    public final List<String> pictures;

    public ImageClickAction(RecordListAdapter adapter, int kind, List<String> pictures) {
        this.adapter = adapter;
        this.kind = kind;
        this.pictures = pictures;
    }

    @Override
    public void onClick(View view) {
        // pictures must not be empty and adapter.activity must be a FragmentActivity, or get(0) or
        // the cast throws.
        new ImagePreviewDialog(pictures.get(0)).show(((FragmentActivity) adapter.activity).getSupportFragmentManager(), "preview");
    }
}
