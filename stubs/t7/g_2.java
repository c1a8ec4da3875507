// Stand-in for firebase-encoders-proto's ProtobufEncoder (its private Builder.DEFAULT_FALLBACK_ENCODER), not the real library.
package t7;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

public final class g_2 {
    private g_2() {}

    public static final class a_2 {
        /** Refuses any value whose type has no registered encoder. */
        public static final ObjectEncoder<Object> d = (value, context) -> {
            throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
        };

        private a_2() {}
    }
}
