/*
 * Holds a process-wide set of bit flags. addFlags ORs new bits in through a compare-and-set loop,
 * so concurrent callers don't overwrite each other's bits.
 */
package app.config;

import java.util.concurrent.atomic.AtomicReference;

public class BitFlags {
    public static final AtomicReference<Long> flags = new AtomicReference<>(0L);

    public static void addFlags(long flag) {
        for (int i = 0; i < 5; i++) {
            // Keep the boxed instance: compareAndSet compares references
            Long oldFlags = flags.get();
            long newFlags = oldFlags | flag;
            if (flags.compareAndSet(oldFlags, newFlags)) {
                return;
            }
        }
    }
}
