/*
 * Declares an empty class with no state and no behavior.
 */
package app.NorlaVia.com.view.adapters;

public class EwalletPaymentAdapter   {
}
