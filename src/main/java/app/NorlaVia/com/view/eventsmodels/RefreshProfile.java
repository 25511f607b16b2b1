package app.NorlaVia.com.view.eventsmodels;

/**
 * Posted when the user's details change, so that the profile labels show the new ones.
 */
public class RefreshProfile {

    private String name;
    private String email;
    private String mobile;

    public RefreshProfile(String name, String email, String mobile) {
        this.name = name;
        this.email = email;
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }
}
