package unnamed;

/** Where a stored row was created: on this device, or on another device of the business. */
public enum DeviceOrigin {
    LOCAL("LOCAL"),
    REMOTO("REMOTO");

    public final String id;

    DeviceOrigin(String id) {
        this.id = id;
    }
}
