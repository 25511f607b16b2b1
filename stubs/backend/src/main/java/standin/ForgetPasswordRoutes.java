// Part of the backend STAND-IN (see StandIn.java).
package standin;

import java.util.HashSet;
import java.util.Set;

/**
 * Forgotten password (api/V1/user/forget-password/...): a code goes to the user's email or mobile
 * (the medium), and once that code is confirmed the medium's user may set a new password.
 */
class ForgetPasswordRoutes {
    private static final String PURPOSE = "forget-password";

    static void register(Routes routes, Store store) {
        // the media whose code was confirmed and whose new password has not been set yet
        Set<String> confirmed = new HashSet<>();

        Routes.Handler sendCode = request -> {
            String medium = request.param("medium");
            if (store.userByAddress(medium) == null) {
                return Reply.fail("No account has this email or mobile");
            }
            store.sendCode(medium, PURPOSE);
            return Reply.ok("A code has been sent to " + medium, null);
        };
        routes.post("api/V1/user/forget-password", sendCode);
        routes.post("api/V1/user/forget-password/resend-code", sendCode);

        routes.post("api/V1/user/forget-password/submit-code", request -> {
            String medium = request.param("medium");
            if (!store.checkCode(medium, PURPOSE, request.param("confirmation_code"))) {
                return Reply.fail("Invalid code");
            }
            confirmed.add(medium);
            return Reply.ok("Code confirmed", null);
        });

        routes.post("api/V1/user/forget-password/submit-password", request -> {
            String medium = request.param("medium");
            Store.User user = store.userByAddress(medium);
            if (user == null || !confirmed.remove(medium)) {
                return Reply.fail("Please confirm the code first");
            }
            user.password = request.param("new_password");
            return Reply.ok("Your password has been changed", null);
        });
    }
}
