// Stands in for Firestore's Query as a view snapshot names it: the collection path it reads.
package unnamed;

public record QuerySpec(String path) {
}
