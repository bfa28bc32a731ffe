/*
 * Dialog button handler in LikeFragment that saves whether the check box is ticked under the key
 * isUseMobileNet and then starts playback of the given movie at its list position.
 */
package app.cache.listener;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.LikeFragment;
import com.ralrenia.cache.utils.KV;



public final class WatchDialogClickListener implements DialogInterface.OnClickListener {
    public final CheckBox checkBox;
    public final LikeFragment fragment;
    public final Context context;
    public final Movies movies;
    public final View view;
    public final int position;

    public WatchDialogClickListener(CheckBox checkBox, LikeFragment fragment, Activity context, Movies movies, View view, int position) {
        this.checkBox = checkBox;
        this.fragment = fragment;
        this.context = context;
        this.movies = movies;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CheckBox box = this.checkBox;
        LikeFragment host = this.fragment;
        Context activityContext = this.context;
        Movies movie = this.movies;
        View itemView = this.view;
        int index = this.position;
        // Throws if the check box, fragment, context or item view is missing. movie is not checked
        // here and goes to startPlay as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(box, "$checkBox");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(host, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityContext, "$mActivity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "$view");
        boolean checked = box.isChecked();
        Gson gson = new Gson();
        // The choice is saved before playback starts, whichever dialog button was pressed.
        KV.put(checked, "isUseMobileNet");
        host.startPlay(activityContext, movie, itemView, index);
    }

}
