package unnamed;

public abstract class OriginLookup {
    /** The origin stored under name; an unknown or null name is LOCAL, the column's default. */
    public static DeviceOrigin fromName(String name) {
        for (DeviceOrigin origin : DeviceOrigin.values()) {
            if (origin.id.equals(name)) {
                return origin;
            }
        }
        return DeviceOrigin.LOCAL;
    }
}
