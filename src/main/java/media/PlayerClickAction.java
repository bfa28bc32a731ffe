/*
 * Click listener for a video in the creation record list; every click sends its player into full
 * screen on the adapter's activity, whatever view was tapped.
 */
package media;

import android.view.View;

import com.ralrenia.cache.player.CoverPlayer;

import dralator.RecordListAdapter;

/** Creation record video clicks; 6: the player goes full screen. */
public final class PlayerClickAction implements View.OnClickListener {
    public final CoverPlayer player;
    public final int kind;
    public final RecordListAdapter adapter;

    public PlayerClickAction(CoverPlayer player, int kind, RecordListAdapter adapter) {
        this.player = player;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // kind is held but plays no part here; every click takes this path.
        player.startWindowFullscreen(adapter.activity, true, true);
    }
}
