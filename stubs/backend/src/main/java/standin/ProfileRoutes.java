// Part of the backend STAND-IN (see StandIn.java).
package standin;

import java.util.HashMap;
import java.util.Map;

/**
 * Logout, the profile update with the code for a changed email, the settings (reminder time, push
 * status) and the password change with its code. Each path acts for the user of the api_token.
 */
class ProfileRoutes {

    /** What this part keeps per user. */
    private static class Settings {
        /** A changed email waiting for its code. */
        String newEmail;
        int alertTime = 30;
        String notificationStatus = "on";
        /** A new password waiting for its code, and where that code went. */
        String newPassword;
        String passwordCodeAddress;
    }

    private static final Map<Store.User, Settings> SETTINGS = new HashMap<>();

    private static Settings settings(Store.User user) {
        return SETTINGS.computeIfAbsent(user, u -> new Settings());
    }

    static void register(Routes routes, Store store) {
        routes.get("api/V1/logout", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            // the old token stops working; the next login hands out the new one
            user.apiToken = store.newToken();
            return Reply.ok("Logged out", null);
        });

        routes.post("api/V1/profile/update", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            String name = request.param("fullname").trim();
            String mobile = request.param("mobile").trim();
            String email = request.param("email").trim();
            if (name.isEmpty() || mobile.isEmpty() || email.isEmpty()) {
                return Reply.fail("All fields are required");
            }
            Store.User other = store.userByAddress(email);
            if (other != null && other != user) {
                return Reply.fail("The email has already been taken.");
            }
            user.name = name;
            user.mobile = mobile;
            if (email.equalsIgnoreCase(user.email)) {
                return Reply.ok("Profile updated", user.asData());
            }
            settings(user).newEmail = email;
            store.sendCode(email, "profile-email");
            return Reply.ok("Profile updated. A code has been sent to " + email, user.asData());
        });

        routes.post("api/V1/profile/update/verify-email", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            Settings settings = settings(user);
            if (settings.newEmail == null || !store.checkCode(settings.newEmail, "profile-email", request.param("code").trim())) {
                return Reply.fail("Invalid verification code");
            }
            user.email = settings.newEmail;
            settings.newEmail = null;
            return Reply.ok("Email updated", user.asData());
        });

        routes.get("api/V1/profile/update/resend-code", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            String email = settings(user).newEmail;
            if (email == null) {
                return Reply.fail("No email change is waiting for a code");
            }
            store.sendCode(email, "profile-email");
            return Reply.ok("A new code has been sent to " + email, null);
        });

        routes.get("api/V1/auto-alert/time", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            return Reply.ok("Reminder time", settings(user).alertTime);
        });

        routes.post("api/V1/auto-alert/time", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            settings(user).alertTime = Integer.parseInt(request.param("time"));
            return Reply.ok("Reminder time saved", settings(user).alertTime);
        });

        routes.post("api/V1/notification/status", request -> {
            Store.User user = request.user();
            String status = request.param("status");
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            if (!status.equals("on") && !status.equals("off")) {
                return Reply.fail("The status must be on or off");
            }
            settings(user).notificationStatus = status;
            return Reply.ok("Push notifications turned " + status, status);
        });

        routes.post("api/V1/settings/change-password", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            String newPassword = request.param("new_password");
            if (!user.password.equals(request.param("old_password"))) {
                return Reply.fail("The old password is incorrect");
            }
            if (newPassword.isEmpty() || !newPassword.equals(request.param("confirm_password"))) {
                return Reply.fail("The new passwords do not match");
            }
            String address = codeAddress(user, request.param("confirmation_type"));
            if (address == null) {
                return Reply.fail("The confirmation type must be email or mobile");
            }
            Settings settings = settings(user);
            settings.newPassword = newPassword;
            settings.passwordCodeAddress = address;
            store.sendCode(address, "change-password");
            return Reply.ok("A confirmation code has been sent to " + address, null);
        });

        routes.post("api/V1/settings/change-password/confirmation", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            Settings settings = settings(user);
            if (settings.newPassword == null
                    || !store.checkCode(settings.passwordCodeAddress, "change-password", request.param("confirmation_code"))) {
                return Reply.fail("Invalid confirmation code");
            }
            user.password = settings.newPassword;
            settings.newPassword = null;
            return Reply.ok("Password changed. Please log in again.", null);
        });

        routes.post("api/V1/settings/change-password/resend-code", request -> {
            Store.User user = request.user();
            if (user == null) {
                return Reply.fail("Unauthenticated");
            }
            Settings settings = settings(user);
            String address = codeAddress(user, request.param("confirmation_type"));
            if (settings.newPassword == null || address == null) {
                return Reply.fail("No password change is waiting for a code");
            }
            settings.passwordCodeAddress = address;
            store.sendCode(address, "change-password");
            return Reply.ok("A new code has been sent to " + address, null);
        });
    }

    /** The user's email or mobile, by the confirmation_type the app sends; null for another type. */
    private static String codeAddress(Store.User user, String type) {
        return type.equals("email") ? user.email : type.equals("mobile") ? user.mobile : null;
    }
}
