package app.encoding;

import java.io.IOException;

import q7.g_2;
import q7.h_2;

/**
 * Writes the value as text through the context. A value that is not a String fails the cast.
 */
public final class StringEncoder implements g_2 {
    public static final StringEncoder INSTANCE = new StringEncoder();

    @Override
    public final void a(Object value, Object context) throws IOException {
        EncoderRegistry.DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
        ((h_2) context).a((String) value);
    }
}
