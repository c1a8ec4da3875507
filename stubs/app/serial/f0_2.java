// Stand-in for firebase-messaging's package-private TopicsStore, not the real library:
// it keeps the queue of pending topic operations in memory.
package app.serial;

import java.util.ArrayDeque;

public final class f0_2 {
    public final Queue b = new Queue();

    /** The queue of serialized topic operations, oldest first. */
    public static final class Queue {
        private final ArrayDeque<String> items = new ArrayDeque<>();

        public synchronized boolean a(String operation) {
            return items.add(operation);
        }

        public synchronized String poll() {
            return items.poll();
        }
    }
}
