/*
 * Per-module state of a home section, from what to request to the next page to ask for.
 */
package section;

import block.MovieBatchAdapter;

/**
 * A home section's module: its title, module id and sort type, opened by ItemActionHandler, with
 * the page its "换一换" asks for next and the movies it shows.
 */
public class DataItemHolder {
    public String title;
    public int moduleId;
    /**
     * An Integer, so it may be null where no sort type is set.
     */
    public Integer sortType;
    /**
     * Starts at 1 and is changed by whoever asks for the next batch.
     */
    public int page = 1;
    public final MovieBatchAdapter batchAdapter = new MovieBatchAdapter();
}
