// Stands in for Firestore's FieldValue: a value written into a document field.
package unnamed;

public abstract class FieldValue {
    public static final ValueWrapper TRUE = new ValueWrapper(new ValueProto(Boolean.TRUE));
    public static final ValueWrapper FALSE = new ValueWrapper(new ValueProto(Boolean.FALSE));
}
