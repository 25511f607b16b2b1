package app.NorlaVia.com;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission names here are built from the package name, so they change if the package is
   * renamed.
   */
  public static final class permission {
    public static final String C2D_MESSAGE="app.NorlaVia.com.permission.C2D_MESSAGE";
  }
}
