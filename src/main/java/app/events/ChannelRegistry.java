/*
 * Keeps one Notifier per channel name. getChannel creates and stores a ListenerGroup when the name
 * is absent or mapped to null, so callers get a non-null notifier.
 */
package app.events;

import java.util.HashMap;
import java.util.Map;

public class ChannelRegistry {
    public volatile Map<String, Notifier> channels = new HashMap<>();

    public Notifier getChannel(String channel) {
        if (!channels.containsKey(channel) || channels.get(channel) == null) {
            ListenerGroup listenGroup = new ListenerGroup();
            channels.put(channel, listenGroup);
            return listenGroup;
        }

        return channels.get(channel);
    }

    /**
     * The first non-null notifier stored for a channel is kept, and later calls for it are
     * ignored. A null entry can still be replaced.
     */
    public void register(String channel, Notifier notifier) {
        if (channels.containsKey(channel) && channels.get(channel) != null) {
            return;
        }
        channels.put(channel, notifier);
    }
}
