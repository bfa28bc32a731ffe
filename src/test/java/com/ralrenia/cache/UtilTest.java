/*
 * Tests two helpers on their own. MainThreadExecutor.callOnMainThread, when called from another
 * thread, must run the call on the main looper's thread and return its result to the waiting
 * caller. When called on the looper thread itself, it runs the call inline. BitReader must read
 * bits most significant first across byte boundaries and reject a read longer than the bits left.
 */
package com.ralrenia.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.bits.BitReader;
import calls.CallSource;
import mainthread.MainThreadExecutor;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void mainThreadExecutorRunsOtherThreadsWorkOnTheLooperAndReturnsItsResult() throws Exception {
        MainThreadExecutor executor = new MainThreadExecutor(Looper.getMainLooper());
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        AtomicReference<Object> result = new AtomicReference<>();
        CallSource.Request.ResultCall<String> call = () -> {
            ranOn.set(Thread.currentThread());
            return "done";
        };
        // The call is made from a separate thread, so the executor has to hand it over to the
        // looper instead of running it inline.
        Thread caller = new Thread(() -> result.set(executor.callOnMainThread(call)));
        caller.start();
        AppTestSupport.await(() -> result.get() != null);
        caller.join();
        assertEquals("done", result.get());
        assertSame(Looper.getMainLooper().getThread(), ranOn.get());
        // Under Robolectric the test itself runs on the main looper's thread, so this second call
        // takes the inline path.
        assertEquals("on the looper thread it runs inline", "done", executor.callOnMainThread(call));
    }

    @Test
    public void bitReaderReadsMostSignificantFirstAcrossBytes() {
        BitReader reader = new BitReader(new byte[]{(byte) 0b10110011, (byte) 0b01010101});
        // Worked example: the first byte 10110011 gives 101 for the first 3 bits. The next 10 bits
        // take the remaining 10011 of the first byte and 01010 from 01010101, giving 1001101010.
        // That leaves 16 - 13 = 3 bits.
        assertEquals(0b101, reader.readBits(3));
        assertEquals(0b1001101010, reader.readBits(10));
        assertEquals(3, reader.bitsRemaining());
        // The rejected 4-bit read consumes nothing, so the last 3 bits still read as 101 on the
        // next line.
        assertThrows(IllegalArgumentException.class, () -> reader.readBits(4));
        assertEquals(0b101, reader.readBits(3));
        // A reader built with no bytes returns 0 for an 8-bit read rather than throwing.
        assertEquals(0, new BitReader().readBits(8));
    }
}
