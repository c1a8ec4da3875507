/*
 * A set of static helpers plus a singleton h2_2 implementation. The colour helpers convert sRGB
 * channels to linear light and back, so that argbEvaluatorCompat blends colours in linear space.
 * The precondition helpers throw the matching unchecked exception. The Lottie helpers pass a
 * JsonReader and composition to q_2.a with a scale and a value parser, then wrap the returned list
 * in an animatable value. resumeCancellable resumes a coroutine continuation, either dispatching
 * it or running it in place on the thread's event loop.
 */
package support;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.IntegerParser;
import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;

import g5.e5_2;
import g5.f5_2;
import g5.fb;
import g5.g5_2;

import java.io.IOException;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CancellationException;

import l5.h2_2;
import l5.i2_2;
import l5.j2_2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

import r2.d0_2;
import r2.q_2;

public class GraphicsUtils implements h2_2 {
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final GraphicsUtils INSTANCE = new GraphicsUtils();

    @Override
    public Object a() {
        i2_2 holder = j2_2.b;
        return fb.p.a().e();
    }

    /**
     * Encodes a linear-light channel in 0..1 as sRGB: a linear segment up to 0.0031308, otherwise
     * 1.055 * f^(1/2.4) - 0.055. For example, 0.5 gives about 0.735.
     */
    public static float linearToSrgb(float f) {
        return f <= 0.0031308f ? f * 12.92f : (float) (Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    /**
     * Inverse of linearToSrgb: up to 0.04045 it divides by 12.92, otherwise it computes ((f +
     * 0.055) / 1.055)^2.4. For example, 0.5 gives about 0.214.
     */
    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    /**
     * Blends two packed ARGB ints, where fraction 0 and 1 land on startColor and endColor up to
     * rounding. For example, halfway between opaque black and opaque white each channel is linear
     * 0.5, which re-encodes to about 188 rather than 128.
     */
    public static int argbEvaluatorCompat(float fraction, int startColor, int endColor) {
        // Equal colours return early, so they come back exactly, without drift from the round
        // trip.
        if (startColor == endColor) {
            return startColor;
        }
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        // RGB channels are interpolated in linear light and re-encoded afterwards. Alpha is
        // passed as is.
        float alpha = (((endColor >> 24) & 255) / 255.0f - startAlpha) * fraction + startAlpha;
        float red = (endRed - startRed) * fraction + startRed;
        float green = (endGreen - startGreen) * fraction + startGreen;
        float blue = (endBlue - startBlue) * fraction + startBlue;
        // Each channel is rounded back to 0..255 and repacked. Shifting alpha 255 left by 24 sets
        // the sign bit, giving a negative int for opaque colours.
        return (Math.round(alpha * 255.0f) << 24) | (Math.round(linearToSrgb(red) * 255.0f) << 16) | (Math.round(linearToSrgb(green) * 255.0f) << 8) | Math.round(linearToSrgb(blue) * 255.0f);
    }

    /**
     * String.valueOf turns a null message into the text null rather than failing.
     */
    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static int checkNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    public static int checkNonNegativeWithMessage(int value, String message) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(message);
    }

    public static Object checkNotNull(Object reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Delegates with scaled set to true, so Utils.dpScale() rather than 1.0f is passed to q_2.a.
     */
    public static AnimatableFloatValue createBoldFont(JsonReader source, LottieComposition spec) throws IOException {
        return createTypefaceWrapper(source, spec, true);
    }

    public static AnimatablePointValue createEmojiFont(JsonReader source, LottieComposition spec) throws IOException {
        // Parses points with PointFParser, passing Utils.dpScale() and true to q_2.a, and wraps
        // the list in an AnimatablePointValue.
        return new AnimatablePointValue(q_2.a(source, spec, Utils.dpScale(), PointFParser.INSTANCE::parse, true));
    }

    public static AnimatableIntegerValue createRegularFont(JsonReader source, LottieComposition spec) throws IOException {
        return new AnimatableIntegerValue(loadGlyphs(source, spec, IntegerParser.INSTANCE::parse));
    }

    public static AnimatableColorValue createUnscaledValue(JsonReader source, LottieComposition spec) throws IOException {
        return new AnimatableColorValue(loadGlyphs(source, spec, ColorParser.INSTANCE::parse));
    }

    /**
     * scaled chooses between Utils.dpScale() and a fixed 1.0f; FloatParser reads each value.
     */
    public static AnimatableFloatValue createTypefaceWrapper(JsonReader source, LottieComposition spec, boolean scaled) throws IOException {
        return new AnimatableFloatValue(q_2.a(source, spec, scaled ? Utils.dpScale() : 1.0f, FloatParser.INSTANCE::parse, false));
    }

    /**
     * Alternates characters, starting with first. first must be the same length as second or
     * exactly one longer. For example, ace and bd give abcde, while any other length difference
     * throws IllegalArgumentException.
     */
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }

    public static List loadGlyphs(JsonReader source, LottieComposition spec, d0_2 converter) throws IOException {
        return q_2.a(source, spec, 1.0f, converter, false);
    }

    /**
     * A plain continuation is resumed directly. A DispatchedContinuation takes one of three paths:
     * it is handed to its dispatcher when one is needed, queued on an active unconfined event
     * loop, or otherwise resumed right here inside the thread's event loop, which then drains any
     * unconfined work that was queued.
     */
    public static void resumeCancellable(Continuation continuation, Object value, Function1 onCancellation) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
            // When onCancellation is non-null, toState wraps a successful value together with it
            // in CompletedWithCancellation, which the cancellation branch below checks for.
            Object state = CompletionStateKt.toState(value, onCancellation);
            // On the first two paths, state and resumeMode are set before dispatched is handed off, so both
            // are in place whenever it runs.
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
                return;
            }
            ThreadLocalEventLoop loopHolder = ThreadLocalEventLoop.INSTANCE;
            EventLoop eventLoop = loopHolder.getEventLoop$kotlinx_coroutines_core();
            if (eventLoop.isUnconfinedLoopActive()) {
                dispatched._state = state;
                dispatched.resumeMode = 1;
                eventLoop.dispatchUnconfined(dispatched);
                return;
            }
            // Every exit path pairs incrementUseCount(true) with decrementUseCount(true), including the case where the error
            // handler itself throws.
            eventLoop.incrementUseCount(true);
            try {
                Job job = dispatched.getContext().get(Job.Key);
                boolean cancelled = false;
                // When the job is present and not active, its cancellation cause is delivered as a
                // failure instead of value.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    if (state instanceof CompletedWithCancellation) {
                        ((CompletedWithCancellation) state).onCancellation.invoke(cause);
                    }
                    // The callback receives the cause first; the continuation then resumes with a
                    // failure instead of value.
                    dispatched.resumeWith(ResultKt.createFailure(cause));
                    cancelled = true;
                }
                if (!cancelled) {
                    Continuation delegate = dispatched.continuation;
                    Object countOrElement = dispatched.countOrElement;
                    CoroutineContext context = delegate.getContext();
                    Object oldValue = ThreadContextKt.updateThreadContext(context, countOrElement);
                    UndispatchedCoroutine undispatched = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue) : null;
                    try {
                        dispatched.continuation.resumeWith(value);
                    } finally {
                        // The previous context value is restored only when undispatched is null or
                        // its clearThreadContext() returns true.
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            ThreadContextKt.restoreThreadContext(context, oldValue);
                        }
                    }
                }
                // The body is empty on purpose; the loop only repeats processUnconfinedEvent() until it returns false.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (Throwable th) {
                try {
                    // A throwable from the resumption is passed to handleFatalException rather
                    // than propagated to the caller.
                    dispatched.handleFatalException$kotlinx_coroutines_core(th, null);
                } catch (Throwable th2) {
                    eventLoop.decrementUseCount(true);
                    throw th2;
                }
            }
            eventLoop.decrementUseCount(true);
        } else {
            // Resumed immediately on this thread; onCancellation plays no part on this path.
            continuation.resumeWith(value);
        }
    }

    public static void resumeCancellableWithDefault(Continuation continuation, Object value, Function1 onCancellation, int flags) {
        // Delegates to resumeCancellable with a null cancellation callback.
        resumeCancellable(continuation, value, null);
    }

    /**
     * Delegates already wrapped in g5_2 or f5_2 are returned as they are, so repeated calls do not
     * stack wrappers. Otherwise a Serializable delegate is wrapped in f5_2 and any other in g5_2.
     */
    public static e5_2 asSerializable(e5_2 delegate) {
        if ((delegate instanceof g5_2) || (delegate instanceof f5_2)) {
            return delegate;
        }
        if (delegate instanceof Serializable) {
            return new f5_2(delegate);
        }
        return new g5_2(delegate);
    }
}
