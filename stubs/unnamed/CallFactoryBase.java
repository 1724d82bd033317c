// Stands in for grpc's Channel: makes the call of a method under its settings.
package unnamed;

public abstract class CallFactoryBase {
    public abstract CallHandle create(MethodSpec method, CallSettings settings);
}
