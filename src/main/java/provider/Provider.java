/*
 * Supplies a ByteSource to read data from.
 */
package provider;

import binary.ByteSource;

public interface Provider {
    public ByteSource getReader();
}
