// Stands in for protobuf-lite's GeneratedMessageLite.Builder: builds instance in place.
package unnamed;

public abstract class LiteBuilder {
    public Object instance;
    boolean isBuilt;

    /** Before a change, gives a built message's copy to the builder so the built one stays as it was. */
    public final void copyOnWrite() {
        if (isBuilt) {
            instance = copy();
            isBuilt = false;
        }
    }

    protected abstract Object copy();

    public Object build() {
        isBuilt = true;
        return instance;
    }
}
