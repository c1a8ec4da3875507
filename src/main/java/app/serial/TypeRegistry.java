package app.serial;

import java.util.HashMap;

import convert.ConverterSet;

import payload.BundlePayload;
import payload.ParcelPayload;

public abstract class TypeRegistry {

    public static final ConverterSet registry;

    static {
        ConverterSet.Builder builder = new ConverterSet.Builder();

        final TypeRegistryConverter registryConverter = TypeRegistryConverter.INSTANCE;
        builder.converters.put(TypeRegistry.class, registryConverter);
        builder.valueConverters.remove(TypeRegistry.class);
        final BundlePayloadConverter bundleConverter = BundlePayloadConverter.INSTANCE;
        builder.converters.put(BundlePayload.class, bundleConverter);
        builder.valueConverters.remove(BundlePayload.class);
        final ParcelPayloadConverter parcelConverter = ParcelPayloadConverter.INSTANCE;
        builder.converters.put(ParcelPayload.class, parcelConverter);
        builder.valueConverters.remove(ParcelPayload.class);

        registry = new ConverterSet(new HashMap<>(builder.converters), new HashMap<>(builder.valueConverters), builder.defaultConverter);
    }

    public abstract BundlePayload getConverter();

}
