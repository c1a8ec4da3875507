package support;

import ca.f0_2;
import ca.h1_2;
import ca.j1_2;
import ca.r0_2;
import ca.r_2;
import ca.t_2;

import g5.e5_2;
import g5.f5_2;
import g5.fb;
import g5.g5_2;
import g5.k8_2;
import g5.l2_2;

import h2.g_2;

import ha.o;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.CancellationException;

import l5.h2_2;
import l5.i2_2;
import l5.j2_2;
import l5.w_2;

import n9.f_2;

import r2.d0_2;
import r2.q_2;

import t9.l_2;

public class GraphicsUtils implements h2_2 {
    public static final o2.a_2 REUSABLE_CLAIMED = new o2.a_2("REUSABLE_CLAIMED", 4);
    public static final o2.a_2 UNDEFINED = new o2.a_2("UNDEFINED", 4);
    public static final GraphicsUtils INSTANCE = new GraphicsUtils();

    @Override
    public Object a() {
        i2_2 holder = j2_2.b;
        return fb.p.a().e();
    }

    /**
     * Standard sRGB encoding: linear below 0.0031308, otherwise 1.055·f^(1/2.4) − 0.055, where
     * 0.41666 is 1/2.4. Input is expected in 0..1; 1.0 maps to 1.0.
     */
    public static float linearToSrgb(float f) {
        return f <= 0.0031308f ? f * 12.92f : (float) (Math.pow(f, 0.4166666567325592d) * 1.0549999475479126d - 0.054999999701976776d);
    }

    /**
     * Inverse of linearToSrgb: f / 12.92 up to 0.04045, otherwise ((f + 0.055) / 1.055)^2.4.
     */
    public static float srgbToLinear(float f) {
        return f <= 0.04045f ? f / 12.92f : (float) Math.pow((f + 0.055f) / 1.055f, 2.4000000953674316d);
    }

    public static int argbEvaluatorCompat(float fraction, int startColor, int endColor) {
        // Equal colors return early, which avoids rounding drift from the linear round trip.
        if (startColor == endColor) {
            return startColor;
        }
        // >> sign-extends, and the & 255 mask keeps alpha values above 127 positive.
        float startAlpha = ((startColor >> 24) & 255) / 255.0f;
        float startRed = srgbToLinear(((startColor >> 16) & 255) / 255.0f);
        float startGreen = srgbToLinear(((startColor >> 8) & 255) / 255.0f);
        float startBlue = srgbToLinear((startColor & 255) / 255.0f);
        float endRed = srgbToLinear(((endColor >> 16) & 255) / 255.0f);
        float endGreen = srgbToLinear(((endColor >> 8) & 255) / 255.0f);
        float endBlue = srgbToLinear((endColor & 255) / 255.0f);
        // RGB channels are passed to a4.a_2.a in linear light and re-encoded afterwards. Alpha is
        // passed as is.
        float alpha = a4.a_2.a(((endColor >> 24) & 255) / 255.0f, startAlpha, fraction, startAlpha);
        float red = a4.a_2.a(endRed, startRed, fraction, startRed);
        float green = a4.a_2.a(endGreen, startGreen, fraction, startGreen);
        float blue = a4.a_2.a(endBlue, startBlue, fraction, startBlue);
        return (Math.round(alpha * 255.0f) << 24) | (Math.round(linearToSrgb(red) * 255.0f) << 16) | (Math.round(linearToSrgb(green) * 255.0f) << 8) | Math.round(linearToSrgb(blue) * 255.0f);
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            // String.valueOf means a null message gives the exception text "null".
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static int checkNonNegative(int value) {
        // Zero is accepted; only negative values throw.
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

    public static n2.b_2 createBoldFont(s2.c_2 source, g_2 spec) throws s2.b_2 {
        return createTypefaceWrapper(source, spec, true);
    }

    public static n2.e_2 createEmojiFont(s2.c_2 source, g_2 spec) throws s2.b_2 {
        return new n2.e_2(q_2.a(source, spec, t2.g_2.c(), l2_2.p, true));
    }

    public static n2.a_2 createRegularFont(s2.c_2 source, g_2 spec) throws s2.b_2 {
        return new n2.a_2(loadGlyphs(source, spec, w_2.p), 0);
    }

    public static n2.d_2 createUnscaledValue(s2.c_2 source, g_2 spec) throws s2.b_2 {
        return new n2.d_2(loadGlyphs(source, spec, b1.a_2.z), 0);
    }

    public static n2.b_2 createTypefaceWrapper(s2.c_2 source, g_2 spec, boolean scaled) throws s2.b_2 {
        // With scaled false the factor is exactly 1.0f. createBoldFont always passes true.
        return new n2.b_2(q_2.a(source, spec, scaled ? t2.g_2.c() : 1.0f, k8_2.b0, false));
    }

    /**
     * Alternates characters, first[0], second[0], first[1], and so on. For example, ("ace","bd")
     * gives "abcde". first must be as long as second or one longer; any other length difference
     * throws.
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

    public static List loadGlyphs(s2.c_2 source, g_2 spec, d0_2 converter) throws s2.b_2 {
        return q_2.a(source, spec, 1.0f, converter, false);
    }

    public static void resumeCancellable(n9.d_2 continuation, Object value, l_2 onCancellation) {
        if (continuation instanceof ha.d_2) {
            ha.d_2 dispatched = (ha.d_2) continuation;
            Object state = c7.e_2.r(value, onCancellation);
            // On the first two paths, state and q are set before dispatched is handed off, so both
            // are in place whenever it runs.
            if (dispatched.r.b0(dispatched.getContext())) {
                dispatched.t = state;
                dispatched.q = 1;
                dispatched.r.a0(dispatched.getContext(), dispatched);
                return;
            }
            h1_2 loopHolder = h1_2.a;
            f0_2 eventLoop = h1_2.a();
            if (eventLoop.g0()) {
                dispatched.t = state;
                dispatched.q = 1;
                eventLoop.e0(dispatched);
                return;
            }
            // Every exit path pairs f0(true) with c0(true), including the case where the error
            // handler itself throws.
            eventLoop.f0(true);
            try {
                r0_2 job = dispatched.getContext().get(r0_2.b_2.o);
                boolean cancelled = false;
                // When the job is present and c() is false, the cause from s() is delivered
                // through w6.a_2.g instead of value.
                if (job != null && !job.c()) {
                    CancellationException cause = job.s();
                    if (state instanceof r_2) {
                        ((r_2) state).b.q(cause);
                    }
                    dispatched.b(w6.a_2.g(cause));
                    cancelled = true;
                }
                if (!cancelled) {
                    n9.d_2 delegate = dispatched.s;
                    Object countOrElement = dispatched.u;
                    f_2 context = delegate.getContext();
                    Object oldValue = o.c(context, countOrElement);
                    j1_2 undispatched = oldValue != o.a_5 ? t_2.a(delegate, context, oldValue) : null;
                    try {
                        dispatched.s.b(value);
                    } finally {
                        // The previous context value is restored only when undispatched is null or
                        // its S() returns true.
                        if (undispatched == null || undispatched.S()) {
                            o.a(context, oldValue);
                        }
                    }
                }
                // The body is empty on purpose; the loop only repeats h0() until it returns false.
                while (eventLoop.h0()) {
                }
            } catch (Throwable th) {
                try {
                    dispatched.g(th, null);
                } catch (Throwable th2) {
                    eventLoop.c0(true);
                    throw th2;
                }
            }
            eventLoop.c0(true);
        } else {
            continuation.b(value);
        }
    }

    public static void resumeCancellableWithDefault(n9.d_2 continuation, Object value, l_2 onCancellation, int flags) {
        resumeCancellable(continuation, value, null);
    }

    public static e5_2 asSerializable(e5_2 delegate) {
        // Delegates that are already wrapped are returned as is, so wrappers never nest.
        if ((delegate instanceof g5_2) || (delegate instanceof f5_2)) {
            return delegate;
        }
        if (delegate instanceof Serializable) {
            return new f5_2(delegate);
        }
        return new g5_2(delegate);
    }
}
