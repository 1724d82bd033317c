package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

/** Hands a Task's result to a Callback; kind is the caller's listener number. */
public class ListenerWrapper implements OnSuccessListener {
    public final Callback callback;
    public final int kind;

    public ListenerWrapper(Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        callback.invoke(result);
    }
}
