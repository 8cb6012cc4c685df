/* Stand-in backend (see BackendServer): the app's start — the app settings. */
package backend;

final class CoreRoutes {
    private CoreRoutes() {
    }

    static void register(BackendServer server) {
        server.route("get/configuration", request -> BackendServer.ok(server.data.get("configuration")));
        server.route("get/appsettings", request -> BackendServer.ok(server.data.get("appsettings")));
    }
}
