package unnamed;

import android.content.Context;
import android.content.res.Configuration;

public abstract class ContextHelper {
    public static Context createConfigurationContext(ThemedContext context, Configuration configuration) {
        return context.createConfigurationContext(configuration);
    }
}
