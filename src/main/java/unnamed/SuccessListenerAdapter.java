package unnamed;

/** A ListenerWrapper for a write's result. */
public final class SuccessListenerAdapter extends ListenerWrapper {
    public SuccessListenerAdapter(Callback callback) {
        super(callback, 0);
    }
}
