// Stands in for protobuf's google.protobuf.Timestamp as Firestore's Value holds it.
package unnamed;

public final class TimestampProto {
    public final long seconds;
    public final int nanos;

    public TimestampProto(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
