/*
 * Carries one unchecked seat on the event bus with the same five values as a check event:
 * category, row, column, column count and seat record. All are fixed in the constructor, and there
 * are no setters.
 */
package app.NorlaVia.com.view.models.eventbus;

import app.NorlaVia.com.view.models.SeatCategorize;

/**
 * A seat the user unchecked on a seat map of one category.
 */
public class HallSeatRelease {

    private String type;
    private int row;
    private int column;
    private int totalColumn;
    private SeatCategorize seatCategorize;

    public HallSeatRelease(String type, int row, int column, int totalColumn, SeatCategorize seatCategorize) {
        this.type = type;
        this.row = row;
        this.column = column;
        this.totalColumn = totalColumn;
        // Stores the sender's object itself, not a copy, so the receiver sees the same seat
        // record.
        this.seatCategorize = seatCategorize;
    }

    public String getType() {
        return type;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getTotalColumn() {
        return totalColumn;
    }

    public SeatCategorize getSeatCategorize() {
        return seatCategorize;
    }
}
