package android.os;

/**
 * Test-runtime shim, outside Robolectric's sandbox only: RxJava 1.x probes Build.VERSION through
 * the system class loader, where the plain android-all class cannot initialise. 0 means "not Android".
 */
public class Build$VERSION {
    public static final int SDK_INT = 0;
}
