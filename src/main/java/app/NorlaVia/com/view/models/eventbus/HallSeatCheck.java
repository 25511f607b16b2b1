package app.NorlaVia.com.view.models.eventbus;

// PLACEHOLDER: filled when the seat screens come into the build.
public class HallSeatCheck {
}
