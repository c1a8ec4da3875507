/*
 * Writes a String into a value encoder context unchanged through one shared instance, which the
 * EncoderRegistry constructor registers for String.class.
 */
package app.encoding;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class StringEncoder implements ValueEncoder {
    public static final StringEncoder INSTANCE = new StringEncoder();

    /**
     * The value must be a String; anything else fails the cast with ClassCastException.
     */
    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncoderRegistry.DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
        ((ValueEncoderContext) context).add((String) value);
    }
}
