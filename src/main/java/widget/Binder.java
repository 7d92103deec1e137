package widget;

/**
 * Data binder handed to every component of a built tree.
 */
public interface Binder {
}
