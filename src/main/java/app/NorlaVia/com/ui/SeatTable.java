package app.NorlaVia.com.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Toast;

import app.NorlaVia.com.R;
import app.NorlaVia.com.view.models.SeatCategorize;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The seat map of one seat category: rows x columns of cells, read row by row from the list, each
 * a seat in its state or no seat. The states come from the SeatChecker; the seats checked here are
 * kept here. A tap checks an available seat while fewer than the maximum are selected, or unchecks
 * a checked one; a disabled map takes no taps. A map larger than the view moves with one finger;
 * after zoomView() it also zooms with two.
 */
public class SeatTable extends View {

    /**
     * Answers for the seat at row and column, and hears of the seats checked and unchecked here.
     */
    public interface SeatChecker {
        boolean isValidSeat(int row, int column);

        boolean isSold(int row, int column);

        void checked(int row, int column);

        void unCheck(int row, int column);

        String[] checkedSeatTxt(int row, int column);

        boolean isUnAvailable(int row, int column);

        boolean isReservedSeat(int row, int column);

        boolean isAvailableSeat(int row, int column);
    }

    private static final int COLOR_AVAILABLE = 0xFF66BB6A;
    private static final int COLOR_UNAVAILABLE = 0xFFBDBDBD;
    private static final int COLOR_SELECTED = 0xFFFFC107;
    private static final int COLOR_RESERVED = 0xFF64B5F6;
    private static final int COLOR_SOLD = 0xFFE57373;

    private SeatChecker seatChecker;
    private int rows;
    private int columns;
    private int totalColumn;
    private List<SeatCategorize> seats;
    /** Checked seats as row * totalColumn + column. */
    private final Set<Integer> checkedSeats = new HashSet<>();
    private int maxSeats;
    private int selectedCount;
    private boolean disabled;

    private boolean zoomable;
    private float scale = 1f;
    private float translateX;
    private float translateY;
    private final float maxCell;
    private final Paint seatPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cell = new RectF();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxCell = 48 * getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveBy(-distanceX, -distanceY);
                return true;
            }
        });
        // taps on seats next to each other are two taps, not a double tap
        gestures.setOnDoubleTapListener(null);
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(3f, scale * detector.getScaleFactor()));
                moveBy(0, 0);
                return true;
            }
        });
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
    }

    /**
     * The map's size, its cells row by row, and the row width of that list.
     */
    public void setData(int rows, int columns, List<SeatCategorize> seats, int totalColumn) {
        this.rows = rows;
        this.columns = columns;
        this.seats = seats;
        this.totalColumn = totalColumn;
        checkedSeats.clear();
        requestLayout();
        invalidate();
    }

    /**
     * The most seats one booking may hold, how many are selected now over every category, and
     * whether the map takes taps no more.
     */
    public void setmaxSeatSelected(int maxSeats, int selectedCount, boolean disabled) {
        this.maxSeats = maxSeats;
        this.selectedCount = selectedCount;
        this.disabled = disabled;
    }

    /** Lets the map zoom. */
    public void zoomView() {
        zoomable = true;
    }

    /** Clears a checked seat as a tap on it would. */
    public void setUnchecked(int row, int column, int totalColumn) {
        if (checkedSeats.remove(row * totalColumn + column)) {
            invalidate();
            seatChecker.unCheck(row, column);
        }
    }

    /** The seat's state has changed to available; it is checked here no longer. */
    public void setAvailable(int row, int column, int totalColumn) {
        changed(row, column, totalColumn);
    }

    public void setUnAvailable(int row, int column, int totalColumn) {
        changed(row, column, totalColumn);
    }

    public void setReserved(int row, int column, int totalColumn) {
        changed(row, column, totalColumn);
    }

    public void setSold(int row, int column, int totalColumn) {
        changed(row, column, totalColumn);
    }

    private void changed(int row, int column, int totalColumn) {
        checkedSeats.remove(row * totalColumn + column);
        invalidate();
    }

    private float cellSize() {
        return columns == 0 ? 0 : Math.min(maxCell, (float) getWidth() / columns);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        float size = columns == 0 ? 0 : Math.min(maxCell, (float) width / columns);
        setMeasuredDimension(width, resolveSize((int) Math.ceil(rows * size), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (seats == null || seatChecker == null) {
            return;
        }
        float size = cellSize();
        float left = (getWidth() - columns * size) / 2;
        float gap = size / 10;
        textPaint.setTextSize(size * 0.35f);
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                if (!seatChecker.isValidSeat(row, column)) {
                    continue;
                }
                seatPaint.setColor(colorOf(row, column));
                cell.set(left + column * size + gap, row * size + gap, left + (column + 1) * size - gap, (row + 1) * size - gap);
                canvas.drawRoundRect(cell, gap, gap, seatPaint);
                String name = seats.get(row * totalColumn + column).getSeatName();
                canvas.drawText(name, cell.centerX(), cell.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
            }
        }
        canvas.restore();
    }

    private int colorOf(int row, int column) {
        if (checkedSeats.contains(row * totalColumn + column)) {
            return COLOR_SELECTED;
        } else if (seatChecker.isSold(row, column)) {
            return COLOR_SOLD;
        } else if (seatChecker.isReservedSeat(row, column)) {
            return COLOR_RESERVED;
        } else if (seatChecker.isAvailableSeat(row, column)) {
            return COLOR_AVAILABLE;
        }
        return COLOR_UNAVAILABLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomable) {
            scaleGestures.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && scale > 1f) {
            // a zoomed map moves with the finger instead of the pages around it
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestures.onTouchEvent(event);
        return true;
    }

    private void moveBy(float dx, float dy) {
        float size = cellSize();
        translateX = Math.max(Math.min(0, getWidth() - getWidth() * scale), Math.min(0, translateX + dx));
        translateY = Math.max(Math.min(0, getHeight() - rows * size * scale), Math.min(0, translateY + dy));
        invalidate();
    }

    private void tap(float x, float y) {
        if (disabled || seatChecker == null || seats == null) {
            return;
        }
        float size = cellSize();
        float left = (getWidth() - columns * size) / 2;
        float contentX = (x - translateX) / scale - left;
        float contentY = (y - translateY) / scale;
        if (contentX < 0 || contentY < 0 || size == 0) {
            return;
        }
        int column = (int) (contentX / size);
        int row = (int) (contentY / size);
        if (row >= rows || column >= columns || !seatChecker.isValidSeat(row, column)) {
            return;
        }
        int position = row * totalColumn + column;
        if (checkedSeats.remove(position)) {
            invalidate();
            seatChecker.unCheck(row, column);
        } else if (seatChecker.isAvailableSeat(row, column)) {
            if (selectedCount >= maxSeats) {
                Toast.makeText(getContext(), getContext().getString(R.string.maximum_seats, maxSeats), Toast.LENGTH_SHORT).show();
                return;
            }
            checkedSeats.add(position);
            invalidate();
            seatChecker.checked(row, column);
        }
    }
}
