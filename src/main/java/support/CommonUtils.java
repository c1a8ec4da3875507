/*
 * A collection of static helpers plus a singleton h2_2 implementation. It includes binary searches
 * over sorted arrays that report the insertion point, allocation-size rounding for int and long
 * arrays, mapping from primitive to wrapper class, null-tolerant equality, UTF-8 byte tests,
 * stream copying, and thin wrappers over Kotlin coroutine and navigation-option builders. No
 * method writes any static field.
 */
package support;

import a1.b0_2;

import androidx.lifecycle.CloseableCoroutineScope;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavOptions;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.Symbol;

import g5.u9_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KClass;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import l5.h2_2;
import l5.i2_2;
import l5.j2_2;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class CommonUtils implements h2_2 {
    public static final Object NO_DECISION = new Symbol("NO_DECISION");
    public static final CommonUtils INSTANCE = new CommonUtils();
    /**
     * Shared zero-length arrays. Having no elements, one instance can serve every caller that
     * needs an empty array.
     */
    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final int[] NAME_ID_TAG_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] NAME_TAG_ATTRS = {android.R.attr.name, android.R.attr.tag};

    @Override
    public Object a() {
        i2_2 holder = j2_2.b;
        return Integer.valueOf((int) u9_2.p.a().f());
    }

    /**
     * Searches the first size elements, which must be sorted ascending. It returns the index of a
     * match, or ~insertionPoint, which is negative, when the value is absent. Example with {2, 5,
     * 9}, size 3 and value 6: mid 1 (5 < 6) sets low to 2; mid 2 (9 > 6) sets high to 1; the loop
     * ends and returns ~2 = -3. With size 0 the result is -1.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    public static int binarySearchLong(long[] array, int size, long value) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Returns the Java class behind kClass, replacing a primitive with its boxed wrapper; other
     * classes come back unchanged. The switch is on the name's hash code, and each case re-checks
     * the name with equals, so a hash collision falls back to the unchanged class.
     */
    public static Class getWrapperClass(KClass kClass) {
        Class cls = ((ClassBasedDeclarationContainer) kClass).getJClass();
        if (!cls.isPrimitive()) {
            return cls;
        }
        String name = cls.getName();
        switch (name.hashCode()) {
            case -1325958191:
                if (!name.equals("double")) {
                    return cls;
                }
                return Double.class;
            case 104431:
                if (!name.equals("int")) {
                    return cls;
                }
                return Integer.class;
            case 3039496:
                if (!name.equals("byte")) {
                    return cls;
                }
                return Byte.class;
            case 3052374:
                if (!name.equals("char")) {
                    return cls;
                }
                return Character.class;
            case 3327612:
                if (!name.equals("long")) {
                    return cls;
                }
                return Long.class;
            case 3625364:
                if (!name.equals("void")) {
                    return cls;
                }
                return Void.class;
            case 64711720:
                if (!name.equals("boolean")) {
                    return cls;
                }
                return Boolean.class;
            case 97526364:
                if (!name.equals("float")) {
                    return cls;
                }
                return Float.class;
            case 109413500:
                if (!name.equals("short")) {
                    return cls;
                }
                return Short.class;
            default:
                return cls;
        }
    }

    public static boolean equal(Object first, Object second) {
        // The identity check makes two nulls equal and skips equals() for the same instance. A
        // null first argument with a non-null second gives false.
        return first == second || (first != null && first.equals(second));
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        // The scope is cached on the ViewModel under this key, so repeated calls return the same
        // scope. setTagIfAbsent keeps the first scope stored, and the ViewModel closes it when
        // cleared.
        // (getTag/setTagIfAbsent are package-private: the library's viewModelScope does this with the same key.)
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        if (scope != null) {
            return scope;
        }
        // Fallback when no scope is returned. A SupervisorJob keeps one failing child from
        // cancelling its siblings, and Main.immediate runs work already on the main thread without
        // re-dispatching it.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain().getImmediate();
        CoroutineContext context = job.plus(mainDispatcher);
        return new CloseableCoroutineScope(context);
    }

    public static boolean isAsciiByte(byte b) {
        // Java bytes are signed, so 0 to 127 (high bit clear) are ASCII, and every byte from 0x80
        // upward reads as negative.
        return b >= 0;
    }

    public static boolean isUtf8CharStart(byte b) {
        // UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes. Any greater value
        // is not a continuation byte.
        return b > -65;
    }

    /**
     * Returns the smallest value of the form 2^shift - 12, with shift from 4 to 31, that is at
     * least size. For example, size 20 gives 20 (shift 5) and size 21 gives 52 (shift 6). A zero
     * or negative size gives 4. At shift 31 the subtraction wraps to 2147483636, and any larger
     * size is returned unchanged.
     */
    public static int roundUpAllocSize(int size) {
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (size <= candidate) {
                return candidate;
            }
        }
        return size;
    }

    public static int roundUpIntArraySize(int size) {
        // Rounds the byte count, then converts back to elements. For example, size 3 is 12 bytes,
        // which rounds to 20, giving 5 ints.
        return roundUpAllocSize(size * 4) / 4;
    }

    public static int roundUpLongArraySize(int size) {
        // For example, size 2 is 16 bytes, which rounds to 20; integer division by 8 then gives 2
        // longs.
        return roundUpAllocSize(size * 8) / 8;
    }

    public static Lazy lazy(Function0 initializer) {
        // LazyKt.lazy with only an initializer uses synchronized initialization, so the
        // initializer runs at most once across threads.
        return LazyKt.lazy(initializer);
    }

    /**
     * Copies until read returns -1 and returns the number of bytes copied; neither stream is
     * closed or flushed here. Bit 2 of flags overrides bufferSize with 8192: flags 2 gives an
     * 8192-byte buffer whatever bufferSize is, while flags 0 uses bufferSize.
     */
    public static long copy(InputStream input, OutputStream output, int bufferSize, int flags) throws IOException {
        byte[] buffer = new byte[(flags & 2) != 0 ? 8192 : bufferSize];
        int read = input.read(buffer);
        long total = 0;
        while (read >= 0) {
            output.write(buffer, 0, read);
            total += read;
            read = input.read(buffer);
        }
        return total;
    }

    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl != null) {
            continuation = impl.intercepted();
            if (continuation == null) {
                CoroutineContext context = impl.getContext();
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                ContinuationInterceptor interceptor = context.get(key);
                // With no interceptor in the context, or one that returns null, the continuation
                // itself is used.
                if (interceptor == null || (continuation = interceptor.interceptContinuation(impl)) == null) {
                    continuation = impl;
                }
                // impl.intercepted() above keeps the result (its field is private).
            }
        }
        return continuation;
    }

    /**
     * optionsBuilder runs on a fresh b0_2 before any field is read, so everything it sets is seen
     * below. Whether builder.d is null decides which branch fills the options.
     */
    public static NavOptions createRequestOptions(Function1<b0_2, ?> optionsBuilder) {
        b0_2 builder = new b0_2();
        optionsBuilder.invoke(builder);
        a1.a0_2.a_2 options = builder.a;
        options.a = builder.b;
        options.b = false;
        String str = builder.d;
        if (str != null) {
            boolean flag = builder.e;
            options.d = str;
            options.c = -1;
            options.e = false;
            options.f = flag;
        } else {
            options.b(builder.c, false, builder.e);
        }
        return options.a();
    }

    public static final Continuation createCoroutine(Function2 block, Object receiver, Continuation completion) {
        // A BaseContinuationImpl block builds its own continuation. Otherwise the wrapper type
        // depends on whether completion's context is EmptyCoroutineContext.
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        // Those wrappers are private to the library, which picks one by that same test.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
