// Stands in for Firestore's FieldValue over a ready Value proto.
package unnamed;

public final class ValueWrapper extends FieldValue {
    public final ValueProto proto;

    public ValueWrapper(ValueProto proto) {
        this.proto = proto;
    }
}
