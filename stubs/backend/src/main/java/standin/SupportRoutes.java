// Part of the backend STAND-IN (see StandIn.java).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The FAQs (api/V1/faqs, from data.json) and the contact form (api/V1/support/contact). */
class SupportRoutes {
    private static final String[] FIELDS = {"name", "email", "mobile", "subject", "message"};
    /** The messages received, oldest first. */
    private static final List<Map<String, String>> messages = new ArrayList<>();

    static void register(Routes routes, Store store) {
        routes.get("api/V1/faqs", request -> Reply.ok("FAQs", store.data.get("faqs")));

        routes.post("api/V1/support/contact", request -> {
            Map<String, String> message = new LinkedHashMap<>();
            for (String field : FIELDS) {
                String value = request.param(field).trim();
                if (value.isEmpty()) {
                    return Reply.fail("The " + field + " field is required.");
                }
                message.put(field, value);
            }
            if (!message.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Reply.fail("The email must be a valid email address.");
            }
            if (!message.get("mobile").matches("\\+?[0-9]{7,15}")) {
                return Reply.fail("The mobile must be a valid phone number.");
            }
            messages.add(message);
            return Reply.ok("Thank you, " + message.get("name") + ". Your message #" + messages.size()
                    + " has been received.", null);
        });
    }
}
