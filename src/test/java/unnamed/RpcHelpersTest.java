/*
 * Checks gRPC-style helpers on MultiFactory. They include a timer executor and its shutdown,
 * status-code parsing and a zero-padding slice copy. They also include an Encoder call that
 * measures or writes depending on the kind, and executor lookup from a DependencyContainer. The
 * last test checks how JobFactory picks a call's executor and deadline timer from the call
 * settings and the channel runtime.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RpcHelpersTest {
    private final MultiFactory factory = MultiFactory.FIRST_KIND;

    @Test
    public void timerIsOneNamedThreadStoppedByShutdownExecutor() throws Exception {
        // create() on FIRST_KIND gives a scheduled executor, the timer.
        ScheduledExecutorService timer = (ScheduledExecutorService) factory.create();
        Callable<String> name = () -> Thread.currentThread().getName();
        String first = timer.schedule(name, 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS);
        // Thread names are "grpc-timer-" followed by digits.
        assertTrue(first, first.matches("grpc-timer-\\d+"));
        // A second task reports the same thread name, so both tasks ran on that one thread.
        assertEquals(first, timer.submit(name).get(5, TimeUnit.SECONDS));
        factory.shutdownExecutor(timer);
        assertTrue(timer.awaitTermination(5, TimeUnit.SECONDS));
    }

    @Test
    public void statusCodeParsesThreeDigitsOnly() {
        // Only the first three bytes are read; " extra" is ignored.
        assertEquals(404, factory.parseStatusCode("404 extra".getBytes()));
        // Fewer than three digits throws, with the text in the message.
        NumberFormatException e = assertThrows(NumberFormatException.class, () -> factory.parseStatusCode("40".getBytes()));
        assertEquals("Malformed status code 40", e.getMessage());
        // FIRST_KIND does not format codes; it throws.
        assertThrows(UnsupportedOperationException.class, () -> factory.formatStatusCode(404));
    }

    @Test
    public void copySlicePadsPastTheEnd() {
        byte[] bytes = {1, 2, 3, 4};
        assertArrayEquals(new byte[] {2, 3}, factory.copySlice(bytes, 1, 2));
        // Arguments are offset then length; from offset 3 only one byte exists, so the second is
        // 0.
        assertArrayEquals(new byte[] {4, 0}, factory.copySlice(bytes, 3, 2));
    }

    @Test
    public void writeToMeasuresForKind10AndWritesOtherwise() throws Exception {
        // Writes the bytes from offset to the end, e.g. offset 1 writes 8 and 9.
        Encoder encoder = new Encoder() {
            public int computeSize() {
                return 3;
            }

            public void writeTo(OutputStream out, int offset) throws IOException {
                out.write(new byte[] {7, 8, 9}, offset, 3 - offset);
            }
        };
        // Kind 10 only returns computeSize, 3, so a null stream is accepted.
        assertEquals(3, new MultiFactory(10).writeTo(encoder, 0, null, 0));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // FIRST_KIND writes from offset 1 and returns 0.
        assertEquals(0, factory.writeTo(encoder, 1, out, 0));
        assertArrayEquals(new byte[] {8, 9}, out.toByteArray());
    }

    @Test
    public void provideExecutorRunsTasksOnTheQualifiedExecutor() {
        List<Runnable> queued = new ArrayList<>();
        Executor executor = queued::add;
        // Gives the executor only for the (ExecutorQualifier, Executor) pair, null for any other
        // type.
        DependencyContainer container = type -> type.equals(new QualifiedType(ExecutorQualifier.class, Executor.class)) ? executor : null;
        Runnable task = () -> { };
        ((Executor) factory.provideExecutor(container)).execute(task);
        // The task is queued, not run, so it reached the qualified executor.
        assertEquals(List.of(task), queued);
    }

    @Test
    public void jobFactoryTakesSettingsExecutorElseChannelDefaultAndNoTimerOnceShutDown() {
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        ChannelRuntime runtime = new ChannelRuntime();
        // Runs tasks inline on the calling thread.
        runtime.defaultExecutor = Runnable::run;
        // The deadline timer is found through this source's transport factory.
        runtime.schedulerSource = new SchedulerSource(new TransportFactory(timer));
        JobFactory jobs = new JobFactory(new ChannelHolder(runtime));
        Executor own = task -> { };

        // An executor in the call settings wins over the channel default.
        ChannelCall call = (ChannelCall) jobs.create(new MethodSpec(), new CallSettings(own));
        assertSame(own, call.executor);
        assertSame(timer, call.deadlineExecutor);

        // With the runtime marked shut down and no settings executor, the call gets the channel
        // default and no deadline timer.
        runtime.shutdown = true;
        call = (ChannelCall) jobs.create(new MethodSpec(), new CallSettings(null));
        assertSame(runtime.defaultExecutor, call.executor);
        assertNull(call.deadlineExecutor);
        // Frees the timer thread started by this test.
        timer.shutdown();
    }
}
