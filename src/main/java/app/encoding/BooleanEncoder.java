/*
 * Writes a Boolean into a value encoder context through one shared instance, which the
 * EncoderRegistry constructor registers for Boolean.class.
 */
package app.encoding;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

public final class BooleanEncoder implements ValueEncoder {
    /**
     * Shared instance; the class holds no state.
     */
    public static final BooleanEncoder INSTANCE = new BooleanEncoder();

    @Override
    public final void encode(Object value, Object context) throws IOException {
        EncoderRegistry.DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
        ((ValueEncoderContext) context).add((Boolean) value);
    }
}
