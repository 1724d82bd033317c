// Stands in for Firebase's ComponentContainer: the dependency registered under a qualified type.
package unnamed;

public interface DependencyContainer {
    Object get(QualifiedType type);
}
