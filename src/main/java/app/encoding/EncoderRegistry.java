/*
 * Keeps the per-class encoder tables for the Firebase encoders library: a value-encoder map, an
 * object-encoder map, a fallback for unregistered types and a null-handling flag. The constructor
 * preloads String, Boolean and Date as value encoders. Each registerEncoder call puts a class in
 * one map and removes it from the other, so a class has at most one kind of encoder at a time, and
 * each call returns the registry so calls can be chained.
 */
package app.encoding;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.config.EncoderConfig;

public final class EncoderRegistry implements EncoderConfig {
    public static final DateEncoder DATE_ENCODER = new DateEncoder();
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap();
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap();
    /**
     * Used for types found in neither map; the default instance throws EncodingException.
     */
    public ObjectEncoder<Object> fallbackEncoder = UnknownTypeEncoder.unknownTypeInstance;
    public boolean ignoreNulls = false;

    public static final class DateEncoder implements ValueEncoder {
        public static final DateFormat DATE_FORMAT;

        static {
            // Formats with milliseconds and a literal Z; with the UTC zone set below, new Date(0)
            // becomes 1970-01-01T00:00:00.000Z. Locale.US fixes the locale-dependent parts of the
            // output.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            DATE_FORMAT = dateFormat;
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void encode(Object value, Object context) throws IOException {
            ((ValueEncoderContext) context).add(DATE_FORMAT.format((Date) value));
        }
    }

    public EncoderRegistry() {
        valueEncoders.put(String.class, StringEncoder.INSTANCE);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, BooleanEncoder.INSTANCE);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);
    }

    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder) {
        // Removing the class from the value map keeps the two maps disjoint.
        objectEncoders.put(cls, encoder);
        valueEncoders.remove(cls);
        return this;
    }

    @Override
    public final EncoderConfig registerEncoder(Class cls, ValueEncoder encoder) {
        // The mirror of the object-encoder registration: replaces the value encoder, drops the object one.
        valueEncoders.put(cls, encoder);
        objectEncoders.remove(cls);
        return this;
    }
}
