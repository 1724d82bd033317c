// Stand-in for protobuf-lite's GeneratedMessageLite.Builder.
package unnamed;

/**
 * Builds on one message instance; after build() the next copyOnWrite() takes a copy, so a built
 * message is never changed.
 */
public class LiteMessageBuilder {
    public LiteMessage instance;
    private boolean built;

    public LiteMessageBuilder(LiteMessage message) {
        instance = message;
    }

    public void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return instance;
    }
}
