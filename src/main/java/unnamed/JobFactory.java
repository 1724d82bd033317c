/*
 * Builds ChannelCall objects from the runtime held by a ChannelHolder. Defaults come from the
 * runtime wherever the call settings leave a value open.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class JobFactory extends CallFactoryBase {
    public final ChannelHolder component;

    public JobFactory(ChannelHolder holder) {
        this.component = holder;
    }

    @Override
    public final CallHandle create(MethodSpec method, CallSettings settings) {
        ChannelRuntime runtime = this.component.runtime;
        Executor executor = settings.executor;
        // A per-call executor takes precedence; the runtime default is used only when the settings
        // give none.
        if (executor == null) {
            executor = runtime.defaultExecutor;
        }
        TransportSource transportSource = runtime.transportSource;
        // Once the runtime is shut down, the call gets a null scheduled executor instead of the
        // scheduler source's one.
        ScheduledExecutorService yieldExecutor = this.component.runtime.shutdown ? null : this.component.runtime.schedulerSource.factory.scheduledExecutor;
        CallStats callStats = this.component.runtime.callStats;
        ChannelCall call = new ChannelCall(method, executor, settings, transportSource, yieldExecutor, callStats);
        // streamSetting is copied from the runtime when the call is created, not passed through
        // the constructor.
        call.streamSetting = this.component.runtime.streamSetting;
        return call;
    }
}
