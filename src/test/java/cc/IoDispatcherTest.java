/*
 * Checks that IoDispatcher's dispatch runs its block on another thread: the block records its
 * thread and releases a latch, and the test compares that thread with its own.
 */
package cc;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class IoDispatcherTest {

    @Test
    public void runsTheBlockOffTheCallingThread() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        IoDispatcher.INSTANCE.dispatch(EmptyCoroutineContext.INSTANCE, () -> {
            ranOn.set(Thread.currentThread());
            done.countDown();
        });
        // A timed-out wait must fail here, because a null ranOn would pass the assertNotSame
        // below.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn.get());
    }
}
