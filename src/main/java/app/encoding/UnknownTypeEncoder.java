package app.encoding;

import q7.c_2;
import q7.e_2;
import q7.f_2;
import t7.g_2;

/**
 * Encoder for values whose type has no registered encoder. Every kind throws, so reaching it stops
 * encoding with an error that names the value's class.
 */
public final class UnknownTypeEncoder implements e_2 {
    public static final UnknownTypeEncoder unknownTypeInstance = new UnknownTypeEncoder(0);
    public static final UnknownTypeEncoder unknownTypeFallbackInstance = new UnknownTypeEncoder(1);
    public final int kind;

    public UnknownTypeEncoder(int kind) {
        this.kind = kind;
    }

    // Both variants reject the value because no encoder is registered for its type.
    @Override
    public final void a(Object value, Object context) {
        // All kinds end in the same exception. A null value fails earlier, with a
        // NullPointerException from getClass().
        switch (kind) {
            case 0: {
                f_2 encoderContext = (f_2) context;
                EncoderRegistry.DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
                throw new c_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            default: {
                f_2 encoderContext = (f_2) context;
                e_2<Object> fallbackEncoder = g_2.a_2.d;
                throw new c_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
        }
    }
}
