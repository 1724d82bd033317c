// Stands in for Firestore's sentinel field values; INVALID marks a value that could not be built.
package unnamed;

public final class SpecialValues extends FieldValue {
    public static final SpecialValues INVALID = new SpecialValues();
}
