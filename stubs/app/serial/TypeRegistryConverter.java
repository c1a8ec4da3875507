// Stand-in for a private encoder of firebase-messaging's generated proto encoders, not the real library:
// writes the registry's one field, the event extension, as field 1.
package app.serial;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

final class TypeRegistryConverter implements ObjectEncoder<TypeRegistry> {
    static final TypeRegistryConverter INSTANCE = new TypeRegistryConverter();
    private static final FieldDescriptor EXTENSION = FieldDescriptor.builder("messagingClientEventExtension")
            .withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public void encode(TypeRegistry value, ObjectEncoderContext context) throws IOException {
        context.add(EXTENSION, value.getConverter());
    }
}
