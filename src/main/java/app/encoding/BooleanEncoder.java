package app.encoding;

import java.io.IOException;

import q7.g_2;
import q7.h_2;

/**
 * Writes the value through the context's boolean method. A value that is not a Boolean fails the
 * cast.
 */
public final class BooleanEncoder implements g_2 {
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public final void a(Object value, Object context) throws IOException {
        EncoderRegistry.DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
        ((h_2) context).b((Boolean) value);
    }
}
