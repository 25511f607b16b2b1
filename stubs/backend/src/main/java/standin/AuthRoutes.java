// Part of the backend STAND-IN (see StandIn.java).
package standin;

/** Sign-up, login and the email and mobile codes (api/V1/user/...). */
class AuthRoutes {

    static void register(Routes routes, Store store) {
        routes.post("api/V1/user/register", request -> {
            String email = request.param("email").trim();
            if (request.param("fullname").isEmpty() || email.isEmpty() || request.param("mobile").isEmpty()
                    || request.param("password").isEmpty()) {
                return Reply.fail("All fields are required");
            }
            if (store.userByAddress(email) != null) {
                return Reply.fail("The email has already been taken.");
            }
            Store.User user = new Store.User();
            user.id = store.users.size() + 1;
            user.name = request.param("fullname");
            user.email = email;
            user.mobile = request.param("mobile");
            user.password = request.param("password");
            user.apiToken = store.newToken();
            store.users.add(user);
            NotificationRoutes.announceMovies(store, user);
            store.sendCode(user.email, "email");
            return Reply.ok("Registered. A code has been sent to your email.", user.asData());
        });

        routes.post("api/V1/user/login", request -> {
            Store.User user = store.userByAddress(request.param("email").trim());
            if (user == null || !user.password.equals(request.param("password"))) {
                return Reply.fail("Invalid email or password");
            }
            if (!"verified".equals(user.emailStatus)) {
                store.sendCode(user.email, "email");
                java.util.Map<String, Object> reply = Reply.fail("Please verify your email first");
                reply.put("data", user.asData());
                return reply;
            }
            return Reply.ok("Logged in", user.asData());
        });

        // type "email" or "mobile": checks the code sent to that address of the user
        routes.post("api/V1/user/verify", request -> {
            Store.User user = store.userById(Integer.parseInt(request.param("user_id")));
            String type = request.param("type");
            if (user == null) {
                return Reply.fail("Unknown user");
            }
            boolean mobile = type.equals("mobile");
            if (!store.checkCode(mobile ? user.mobile : user.email, type, request.param("code"))) {
                return Reply.fail("Invalid verification code");
            }
            if (mobile) {
                user.phoneStatus = "verified";
                return Reply.ok("Mobile verified", user.asData());
            }
            user.emailStatus = "verified";
            store.sendCode(user.mobile, "mobile");
            return Reply.ok("Email verified", user.asData());
        });

        routes.post("api/V1/user/resend-code", request -> {
            Store.User user = store.userById(Integer.parseInt(request.param("user_id")));
            String type = request.param("type");
            if (user == null) {
                return Reply.fail("Unknown user");
            }
            store.sendCode(type.equals("mobile") ? user.mobile : user.email, type);
            return Reply.ok("A new code has been sent", null);
        });
    }
}
