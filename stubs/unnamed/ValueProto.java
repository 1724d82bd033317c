// Stands in for Firestore's Value proto (google.firestore.v1.Value): one case of a document value.
package unnamed;

public final class ValueProto {
    /** Boolean, Long, Double, TimestampProto or List (array value): the case set last. */
    public Object value;

    public ValueProto(Object value) {
        this.value = value;
    }

    public static ValueBuilder newBuilder() {
        return new ValueBuilder();
    }

    public void setTimestampValue(TimestampProto timestamp) {
        this.value = timestamp;
    }
}
