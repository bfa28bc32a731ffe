package network;

/** The one Retrofit interface under the name network.ApiClient.getService(). */
public final class ApiClient {
    public static api.ApiClient getService() {
        return api.ApiClient.get();
    }
}
