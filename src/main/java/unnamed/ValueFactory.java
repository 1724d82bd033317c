package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Kind 0 supplies the licences' collection, which LicenseActivationActivity checks codes against.
 * The static methods build document values for MultiFactory.
 */
public final class ValueFactory implements Supplier {
    /** Firestore's timestamp range: 0001-01-01T00:00:00Z to 9999-12-31T23:59:59Z, in epoch seconds. */
    public static final long MIN_SECONDS = -62135596800L;
    public static final long MAX_SECONDS = 253402300799L;
    public final int kind;

    public ValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return FirebaseFirestore.b().a("licencias");
    }

    /** An array value holding a copy of values. */
    public static ValueProto arrayValue(List values) {
        return new ValueProto(new ArrayList(values));
    }

    /**
     * A timestamp of seconds since 1970-01-01T00:00:00Z plus nanos (the int, 0..999,999,999),
     * as Firestore's Timestamp(seconds, nanoseconds) takes them.
     *
     * @throws IllegalArgumentException when either part is out of Firestore's range
     */
    public static TimestampProto timestamp(int nanos, long seconds) {
        if (nanos < 0 || nanos > 999_999_999) {
            throw new IllegalArgumentException("Timestamp nanoseconds out of range: " + nanos);
        }
        if (seconds < MIN_SECONDS || seconds > MAX_SECONDS) {
            throw new IllegalArgumentException("Timestamp seconds out of range: " + seconds);
        }
        return new TimestampProto(seconds, nanos);
    }
}
