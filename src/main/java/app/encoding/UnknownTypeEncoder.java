/*
 * Rejects values whose type has no registered encoder by throwing EncodingException naming the
 * value's class; EncoderRegistry takes the first shared instance as its default fallback, and the
 * two instances differ only in kind.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import t7.g_2;

public final class UnknownTypeEncoder implements ObjectEncoder {
    public static final UnknownTypeEncoder unknownTypeInstance = new UnknownTypeEncoder(0);
    public static final UnknownTypeEncoder unknownTypeFallbackInstance = new UnknownTypeEncoder(1);
    /**
     * Selects the switch branch: 0 for the first shared instance, any other value for the second.
     */
    public final int kind;

    public UnknownTypeEncoder(int kind) {
        this.kind = kind;
    }

    // Both variants reject the value because no encoder is registered for its type.
    @Override
    public final void encode(Object value, Object context) {
        switch (kind) {
            case 0: {
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                EncoderRegistry.DateEncoder dateEncoder = EncoderRegistry.DATE_ENCODER;
                // For a java.util.UUID value the message ends with java.util.UUID; an anonymous
                // class has no canonical name, so the message ends with null.
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
            default: {
                ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
                ObjectEncoder<Object> fallbackEncoder = g_2.a_2.d;
                throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
            }
        }
    }
}
