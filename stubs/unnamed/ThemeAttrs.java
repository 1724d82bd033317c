// Stands in for Material's MaterialAttributes.
package unnamed;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeAttrs {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        return MaterialAttributes.resolveBoolean(context, attr, defaultValue);
    }
}
