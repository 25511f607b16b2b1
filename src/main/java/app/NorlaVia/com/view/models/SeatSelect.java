/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package app.NorlaVia.com.view.models;

public class SeatSelect {
}
