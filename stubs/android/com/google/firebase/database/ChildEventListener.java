package com.google.firebase.database;

/**
 * STAND-IN for Firebase's realtime database (no registry serves it): the listener of a list's
 * child changes. The app only declares a field of this type.
 */
public interface ChildEventListener {
}
