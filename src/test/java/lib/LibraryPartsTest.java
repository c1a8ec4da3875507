/*
 * Plain JUnit tests, with no Android runtime, for small project utilities: a provider that caches
 * its factory's result, an integer range and its stepping iterator, array copying from a
 * collection whose size overstates its contents, an event loop's task queue and shutdown, and a
 * lazy value. Each test builds its inputs inline and counts calls in one-element arrays, because
 * lambdas and anonymous classes can only capture effectively final locals.
 */
package lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.collections.CollectionArrays;
import ca.b0_2;
import ca.f0_2;
import di.scoped.ScopedProvider;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import javax.inject.Provider;
import kotlin.Lazy;
import kotlin.coroutines.CoroutineContext;
import org.junit.Test;
import range.IntRange;
import range.IntRangeIterator;
import support.CommonUtils;

public class LibraryPartsTest {
    @Test
    public void scopedProviderCallsFactoryOnceAndRejectsRecursiveDifferentResult() {
        int[] calls = {0};
        ScopedProvider<Object> once = new ScopedProvider<>(() -> { calls[0]++; return new Object(); });
        // Both calls must return the one object made by a single factory run.
        assertSame(once.get(), once.get());
        assertEquals(1, calls[0]);

        // The provider reaches itself through this list, since a local variable can't be referred
        // to in its own initializer.
        List<ScopedProvider<Object>> self = new ArrayList<>();
        self.add(new ScopedProvider<>(new Provider<Object>() {
            boolean entered;
            @Override public Object get() {
                // entered limits the recursion to one level: the inner get returns one new object,
                // the outer call then returns another, and the provider is expected to throw
                // IllegalStateException rather than keep either.
                if (!entered) { entered = true; self.get(0).get(); }
                return new Object();
            }
        }));
        try {
            self.get(0).get();
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("invoked recursively"));
        }
    }

    @Test
    public void rangeIteratorStopsAtLastAndEmptyRangesAreEqual() {
        // Start 1, end 7, step 3 yields 1, 4 and 7, and hasNext turns false after 7 instead of
        // stepping on to 10.
        IntRangeIterator it = new IntRangeIterator(1, 7, 3);
        List<Integer> seen = new ArrayList<>();
        while (it.hasNext()) seen.add(it.nextInt());
        assertEquals(Arrays.asList(1, 4, 7), seen);
        // A start above the end with a positive step gives an empty iterator.
        assertFalse(new IntRangeIterator(5, 1, 1).hasNext());
        try {
            // A negative step from 1 never reaches 5, so the iterator is empty and nextInt must
            // throw NoSuchElementException.
            new IntRangeIterator(1, 5, -1).nextInt();
            fail();
        } catch (NoSuchElementException expected) {
        }
        // Both ranges start above their end, so both are empty and are expected to compare equal
        // despite different bounds.
        assertEquals(new IntRange(3, 1), new IntRange(9, 2));
        assertEquals("2..5", new IntRange(2, 5).toString());
    }

    /** A collection whose size promises more elements than its iterator yields. */
    static final class Collection3of5 extends AbstractCollection<String> {
        @Override public Iterator<String> iterator() { return Arrays.asList("a", "b", "c").iterator(); }
        @Override public int size() { return 5; }
    }

    @Test
    public void arraysAreTrimmedWhenTheIteratorYieldsFewerThanSize() {
        // The array is sized from size() (5), but only three elements come out, so the result must
        // be cut to length 3.
        assertArrayEquals(new Object[]{"a", "b", "c"}, CollectionArrays.toObjectArray(new Collection3of5()));
        Object[] roomy = new String[]{"x", "x", "x", "x", "x", "x"};
        // Six slots are room enough, so the given array is filled in place and returned as it is.
        assertSame(roomy, CollectionArrays.toTypedArray(new Collection3of5(), roomy));
        // As with Collection.toArray(T[]), the slot right after the last element (index 3) is set
        // to null and the later slots keep their old values.
        assertArrayEquals(new Object[]{"a", "b", "c", null, "x", "x"}, roomy);
        // One slot is too small, so a new array is made with the same component type, String,
        // holding exactly the three elements.
        Object[] copy = CollectionArrays.toTypedArray(new Collection3of5(), new String[1]);
        assertEquals(String.class, copy.getClass().getComponentType());
        assertArrayEquals(new Object[]{"a", "b", "c"}, copy);
    }

    @Test
    public void eventLoopQueueGrowsPastItsCapacityInOrderAndShutsDownWhenUnused() {
        boolean[] shutdown = {false};
        f0_2 loop = new f0_2() {
            // dispatch runs each block at once, and shutdown only records that it was called.
            @Override public void dispatch(CoroutineContext context, Runnable block) { block.run(); }
            @Override public void shutdown() { shutdown[0] = true; }
        };
        List<Integer> ran = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            int n = i;
            loop.e0(new b0_2<Object>() { @Override public void run() { ran.add(n); } });
            // Checked at i = 6, 13, 20 and so on, while tasks keep being queued past forty in
            // total.
            if (i % 7 == 6) assertTrue(loop.h0());
        }
        // Calls h0 until it returns false.
        while (loop.h0()) { }
        // All forty tasks must have run, in the order they were queued.
        for (int i = 0; i < 40; i++) assertEquals(i, (int) ran.get(i));

        loop.f0(true);
        assertTrue(loop.g0());
        loop.f0(false);
        loop.c0(true);
        assertFalse(loop.g0());
        // The test expects neither f0 nor c0(true) to reach shutdown; only the later c0(false)
        // does.
        assertFalse(shutdown[0]);
        loop.c0(false);
        assertTrue(shutdown[0]);
    }

    @Test
    public void lazyComputesOnce() {
        int[] calls = {0};
        Lazy lazy = CommonUtils.lazy(() -> ++calls[0]);
        // Not initialized before the first getValue; the second getValue returns the stored 1
        // without calling the lambda again.
        assertFalse(lazy.isInitialized());
        assertEquals(1, lazy.getValue());
        assertEquals(1, lazy.getValue());
        assertEquals(1, calls[0]);
    }
}
