/*
 * Pairs a selected bank string with an icon string in public fields.
 */
package app.NorlaVia.com.view.models;

public class PaymentMethodResponse {

    public String selectedBank;
    public String icon;
}
