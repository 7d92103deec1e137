package interaction;

/**
 * Attach callback handed to list item components.
 */
public interface AttachCallback {
}
