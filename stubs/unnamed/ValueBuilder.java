// Stands in for Firestore's Value.Builder (protobuf-lite).
package unnamed;

public final class ValueBuilder extends LiteBuilder {
    ValueBuilder() {
        instance = new ValueProto(null);
    }

    @Override
    protected Object copy() {
        return new ValueProto(((ValueProto) instance).value);
    }

    public ValueBuilder setLongValue(long value) {
        copyOnWrite();
        ((ValueProto) instance).value = value;
        return this;
    }

    public ValueBuilder setDoubleValue(double value) {
        copyOnWrite();
        ((ValueProto) instance).value = value;
        return this;
    }
}
