// Stands in for the AIDL interface a BinderProxy calls.
package unnamed;

import android.os.IInterface;

public interface RemoteService extends IInterface {
}
