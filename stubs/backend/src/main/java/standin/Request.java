// Part of the backend STAND-IN (see StandIn.java).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One REST request: its query, form and path parameters, and the user its api_token names. */
public class Request {
    public final String method;
    public final String path;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Store store;

    Request(String method, String path, Map<String, List<String>> query, Map<String, List<String>> form, Store store) {
        this.method = method;
        this.path = path;
        this.store = store;
        query.forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
        form.forEach((k, v) -> params.computeIfAbsent(k, x -> new ArrayList<>()).addAll(v));
    }

    void putParam(String name, String value) {
        params.computeIfAbsent(name, x -> new ArrayList<>()).add(value);
    }

    /** The first value of the parameter, or "" when it is missing. */
    public String param(String name) {
        List<String> values = params.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    /** Every value of a parameter sent more than once, such as seat_name[]. */
    public List<String> params(String name) {
        return params.getOrDefault(name, Collections.emptyList());
    }

    /** The user whose token came as api_token, or null. */
    public Store.User user() {
        return store.userByToken(param("api_token"));
    }
}
