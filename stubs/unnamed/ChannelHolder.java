// Stands in for grpc's ManagedChannelImpl.RealChannel: the channel its calls come from.
package unnamed;

public final class ChannelHolder {
    public final ChannelRuntime runtime;

    public ChannelHolder(ChannelRuntime runtime) {
        this.runtime = runtime;
    }
}
