// Stand-in for firebase-encoders-proto's ProtobufEncoder internals (its package-private constructor and the
// Builder's private maps), not the real library: it hands the registrations on to the real ProtobufEncoder.
package convert;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

import java.util.HashMap;
import java.util.Map;

public final class ConverterSet {
    public final ProtobufEncoder encoder;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public ConverterSet(Map<Class<?>, ObjectEncoder<?>> converters, Map<Class<?>, ValueEncoder<?>> valueConverters,
            ObjectEncoder<Object> defaultConverter) {
        ProtobufEncoder.Builder builder = ProtobufEncoder.builder();
        for (Map.Entry<Class<?>, ObjectEncoder<?>> e : converters.entrySet()) {
            builder.registerEncoder((Class) e.getKey(), (ObjectEncoder) e.getValue());
        }
        // The builder drops a class's object encoder when it registers a value encoder for it. A
        // class in both maps keeps only its value encoder here, unlike the library's constructor,
        // which holds both maps as given.
        for (Map.Entry<Class<?>, ValueEncoder<?>> e : valueConverters.entrySet()) {
            builder.registerEncoder((Class) e.getKey(), (ValueEncoder) e.getValue());
        }
        if (defaultConverter != null) {
            builder.registerFallbackEncoder(defaultConverter);
        }
        this.encoder = builder.build();
    }

    public static final class Builder {
        public final Map<Class<?>, ObjectEncoder<?>> converters = new HashMap<>();
        public final Map<Class<?>, ValueEncoder<?>> valueConverters = new HashMap<>();
        public ObjectEncoder<Object> defaultConverter;
    }
}
