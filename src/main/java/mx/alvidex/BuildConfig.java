package mx.alvidex;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
