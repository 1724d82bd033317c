package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Logger;

public final class JobFactory extends CallFactoryBase {
    public final ChannelHolder component;

    public JobFactory(ChannelHolder holder) {
        this.component = holder;
    }

    @Override
    public final CallHandle create(MethodSpec method, CallSettings settings) {
        Object shared = ChannelCall.shared;
        ChannelRuntime runtime = this.component.runtime;
        Logger logger = ChannelRuntime.logger;
        Executor executor = settings.executor;
        if (executor == null) {
            executor = runtime.defaultExecutor;
        }
        TransportSource transportSource = runtime.transportSource;
        ScheduledExecutorService yieldExecutor = this.component.runtime.shutdown ? null : this.component.runtime.schedulerSource.factory.scheduledExecutor;
        CallStats callStats = this.component.runtime.callStats;
        ChannelCall call = new ChannelCall(method, executor, settings, transportSource, yieldExecutor, callStats);
        call.streamSetting = this.component.runtime.streamSetting;
        return call;
    }
}
