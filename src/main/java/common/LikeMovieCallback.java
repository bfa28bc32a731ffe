package common;

/**
 * A like button in a list row was tapped: the row's button and position. The same callback as
 * helper.LikeMovieCallback, under the name the comment adapter's callback uses.
 */
public interface LikeMovieCallback extends helper.LikeMovieCallback {
}
