/*
 * An availability check, plus a load that reports through a ResultListener.
 */
package app.bootstrap;

public interface Reporter {
    boolean isAvailable();
    void load(ResultListener listener);
}
