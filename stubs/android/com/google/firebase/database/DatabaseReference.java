package com.google.firebase.database;

/**
 * STAND-IN for Firebase's realtime database (no registry serves it): a reference to a place in
 * the database. The app only declares a field of this type.
 */
public class DatabaseReference {
}
