package binary;

/**
 * Marker interface for binary buffer writers.
 */
public interface BinaryMarker {

}
