// Part of the backend STAND-IN (see StandIn.java).
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The REST paths: "GET api/V1/movies/detail/{movie_id}" style patterns, matched segment by
 * segment, with {name} segments handed to the handler as parameters.
 */
public class Routes {

    public interface Handler {
        /** Returns a Reply, or any other object, which goes out as JSON. */
        Object handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    /** The handler for this method and path, with the path's {name} values put into request. */
    Handler find(String method, String path, Request request) {
        String[] parts = path.split("/");
        for (Route route : routes) {
            if (!route.method.equals(method) || route.segments.length != parts.length) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String segment = route.segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    values.put(segment.substring(1, segment.length() - 1), parts[i]);
                } else {
                    match = segment.equals(parts[i]);
                }
            }
            if (match) {
                values.forEach(request::putParam);
                return route.handler;
            }
        }
        return null;
    }
}
