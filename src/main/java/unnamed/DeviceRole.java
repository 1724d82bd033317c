package unnamed;

/**
 * The role of this device in its business. id is the value stored in the device_role preference
 * and in cash_sales.registrado_por.
 */
public enum DeviceRole {
    PRINCIPAL("principal"),
    SATELITE("satelite");

    public static final EntryList entries = new EntryList(values());
    public final String id;

    DeviceRole(String id) {
        this.id = id;
    }
}
