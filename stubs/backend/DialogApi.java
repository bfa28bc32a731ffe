// Part of the backend stand-in (see BackendServer): the paths of dialogs: comments and replies, folders, follows, VIP info, announcement, popup ads.
package backend;

final class DialogApi {
    private DialogApi() {
    }

    static void register(BackendServer backend) {
    }
}
