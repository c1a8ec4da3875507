// Stand-in for firebase-messaging's package-private TopicOperation, not the real library.
package app.serial;

public final class e0_2 {
    /** The operation ("S" subscribe, "U" unsubscribe) and topic as one key: operation + "!" + topic. */
    public final String c;

    public e0_2(String operation, String topic) {
        this.c = operation + "!" + topic;
    }
}
