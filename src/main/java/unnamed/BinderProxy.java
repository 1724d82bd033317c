/*
 * Ties BaseBinderProxy to the RemoteService type, passing all three constructor arguments straight
 * to the base class.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends BaseBinderProxy implements RemoteService {
    public BinderProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
