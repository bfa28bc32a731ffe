/*
 * Asks before deleting a creation record row. For kind 1 it opens a TwoButtonDialog whose confirm
 * action passes the same adapter, item and holder to DeleteClickListener and replays the tapped
 * view. The cancel action is a SwitchAction holding the dialog. Nothing is deleted until confirm
 * runs, and other kinds do nothing.
 */
package clicks;

import android.view.View;

import adapter.TagViewHolder;

import com.ralrenia.cache.bean.AIOrdersBean;

import app.ui.popup.TwoButtonDialog;
import common.SwitchAction;
import dralator.DeleteClickListener;
import dralator.RecordListAdapter;
import kotlin.Unit;

/** Creation record row clicks; 1: delete the order after the user confirms. */
public final class HolderClickAction implements View.OnClickListener {
    public final RecordListAdapter adapter;
    public final TagViewHolder holder;
    public final AIOrdersBean item;
    public final int kind;

    public HolderClickAction(RecordListAdapter adapter, TagViewHolder holder, AIOrdersBean item, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            TwoButtonDialog dialog = new TwoButtonDialog(adapter.activity, "提示", "确定删除该记录？");
            dialog.confirmAction = () -> {
                new DeleteClickListener(adapter, item, holder).onClick(view);
                // confirmAction is a Kotlin function type, so the lambda has to return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            };
            dialog.cancelAction = new SwitchAction(21, dialog);
            dialog.show();
        }
    }
}
