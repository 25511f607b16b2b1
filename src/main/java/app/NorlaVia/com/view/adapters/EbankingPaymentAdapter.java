/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package app.NorlaVia.com.view.adapters;

public class EbankingPaymentAdapter {
}
