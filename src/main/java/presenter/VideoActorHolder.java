/*
 * Looks up actors in a VideoIntroFragment's actor adapter by position.
 */
package presenter;

import com.ralrenia.cache.bean.Actor;
import com.ralrenia.cache.ui.fragment.VideoIntroFragment;

/** The movie intro's actors: host is the intro page that shows them. */
public final class VideoActorHolder {
    public final VideoIntroFragment host;

    public VideoActorHolder(VideoIntroFragment host) {
        this.host = host;
    }

    public Actor actorAt(int position) {
        // Reads the adapter live, so a list change since the request shifts what a position
        // returns.
        return host.actorAdapter.getItem(position);
    }
}
