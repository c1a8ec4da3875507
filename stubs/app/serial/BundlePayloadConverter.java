// Stand-in for a private encoder of firebase-messaging's generated proto encoders, not the real library:
// writes the extension's event as field 1.
package app.serial;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.IOException;

final class BundlePayloadConverter implements ObjectEncoder<MessagingClientEventExtension> {
    static final BundlePayloadConverter INSTANCE = new BundlePayloadConverter();
    private static final FieldDescriptor EVENT = FieldDescriptor.builder("messagingClientEvent")
            .withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public void encode(MessagingClientEventExtension value, ObjectEncoderContext context) throws IOException {
        context.add(EVENT, value.getMessagingClientEventInternal());
    }
}
