/*
 * Carries one boolean, set at construction and read back through isDoRefresh; it has no setter, so
 * the value never changes after creation.
 */
package app.NorlaVia.com.view.eventsmodels;

public class RefershMyBookings {

    public boolean isDoRefresh() {
        return doRefresh;
    }

    private boolean doRefresh;

    public RefershMyBookings(boolean refresh) {
        this.doRefresh = refresh;
    }

}
