/*
 * Builds, once when the class loads, a shared ConverterSet that maps TypeRegistry,
 * MessagingClientEventExtension and MessagingClientEvent to their singleton converters.
 */
package app.serial;

import java.util.HashMap;

import convert.ConverterSet;

import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

public abstract class TypeRegistry {

    public static final ConverterSet registry;

    static {
        ConverterSet.Builder builder = new ConverterSet.Builder();

        final TypeRegistryConverter registryConverter = TypeRegistryConverter.INSTANCE;
        builder.converters.put(TypeRegistry.class, registryConverter);
        // Each class is removed from valueConverters right after it is added to converters, so it
        // has an entry only in converters.
        builder.valueConverters.remove(TypeRegistry.class);
        final BundlePayloadConverter bundleConverter = BundlePayloadConverter.INSTANCE;
        builder.converters.put(MessagingClientEventExtension.class, bundleConverter);
        builder.valueConverters.remove(MessagingClientEventExtension.class);
        final ParcelPayloadConverter parcelConverter = ParcelPayloadConverter.INSTANCE;
        builder.converters.put(MessagingClientEvent.class, parcelConverter);
        builder.valueConverters.remove(MessagingClientEvent.class);

        // Both maps are copied into new HashMaps, so later changes to the builder's maps do not
        // reach the registry. The default converter is passed through unchanged.
        registry = new ConverterSet(new HashMap<>(builder.converters), new HashMap<>(builder.valueConverters), builder.defaultConverter);
    }

    public abstract MessagingClientEventExtension getConverter();

}
