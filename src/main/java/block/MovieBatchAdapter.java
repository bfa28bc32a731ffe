package block;

import com.ralrenia.cache.adapter.MovieAdapter;

/** A home module's batch of movie cards; "换一换" puts the next batch in its place. */
public class MovieBatchAdapter extends MovieAdapter {
}
