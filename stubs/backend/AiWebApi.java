// Part of the backend stand-in (see BackendServer): the paths of the AI corner: tags, imagine orders and their records, and the web pages.
package backend;

final class AiWebApi {
    private AiWebApi() {
    }

    static void register(BackendServer backend) {
    }
}
