/*
 * Sent on the event bus to a category's seat map with the category name, row, column and column
 * count of the seat to clear. Unlike the check and release events it carries no seat record, so
 * the receiver has to find the seat from these values.
 */
package app.NorlaVia.com.view.models.eventbus;

/**
 * Tells the seat map of one category to clear a checked seat.
 */
public class HallSeatUnCheck {

    private String type;
    private int row;
    private int column;
    private int totalColumn;

    public HallSeatUnCheck(String type, int row, int column, int totalColumn) {
        this.type = type;
        this.row = row;
        this.column = column;
        this.totalColumn = totalColumn;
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
}
