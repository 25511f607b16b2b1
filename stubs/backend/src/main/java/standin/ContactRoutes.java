// Part of the backend STAND-IN (see StandIn.java).
package standin;

/** The cinema's contact details (api/V1/contact-details), from data.json. */
class ContactRoutes {

    static void register(Routes routes, Store store) {
        routes.get("api/V1/contact-details", request -> Reply.ok("Contact details", store.data.get("contact_details")));
    }
}
