package app.NorlaVia.com.view.models;

// PLACEHOLDER: filled with its fields when its screens come into the build.
public class RegisterResponse {
}
