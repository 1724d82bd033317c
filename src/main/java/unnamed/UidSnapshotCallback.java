package unnamed;

/**
 * Receives the negocio_por_uid document read by lookupBusinessByUid and hands it on to its
 * LookupCallback (a missing document has no negocio_id, which resolveBusinessId refuses).
 */
public final class UidSnapshotCallback implements Callback {
    public final Callback next;

    public UidSnapshotCallback(Callback next, String clientId, DeviceRole role, String licenseId, DocumentRef ref,
                               String uid) {
        this.next = next;
    }

    @Override
    public void invoke(Object snapshot) {
        next.invoke(snapshot);
    }
}
