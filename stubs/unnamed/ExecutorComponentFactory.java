// Stands in for Firebase's ComponentFactory: builds a component from the container's dependencies.
package unnamed;

public interface ExecutorComponentFactory {
    Object provideExecutor(DependencyContainer container);
}
