/*
 * Static helper that builds a context for the given Configuration from a ContextThemeWrapper,
 * using the platform's createConfigurationContext.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ContextHelper {
    public static Context createConfigurationContext(ContextThemeWrapper context, Configuration configuration) {
        return context.createConfigurationContext(configuration);
    }
}
