// Part of the backend stand-in (see BackendServer): the paths of videos: the catalogue, lists, search, subscriptions, follows, likes, history, folders.
package backend;

final class VideoApi {
    private VideoApi() {
    }

    static void register(BackendServer backend) {
    }
}
