package unnamed;

/**
 * The one callback shape of the app's asynchronous flows: a Firestore or sign-in result, or the
 * value a failure stands for, handed on as a single value.
 */
public interface Callback {
    void invoke(Object value);
}
