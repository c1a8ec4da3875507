// Stand-in for a private encoder of firebase-messaging's generated proto encoders, not the real library:
// writes the event's fields under their proto tags, enums as their numbers.
package app.serial;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

import java.io.IOException;

final class ParcelPayloadConverter implements ObjectEncoder<MessagingClientEvent> {
    static final ParcelPayloadConverter INSTANCE = new ParcelPayloadConverter();

    /**
     * Builds a new descriptor on every call, whereas the library's generated encoders keep one
     * descriptor per field in static constants. The bytes written are the same.
     */
    private static FieldDescriptor field(String name, int tag) {
        return FieldDescriptor.builder(name).withProperty(AtProtobuf.builder().tag(tag).build()).build();
    }

    @Override
    public void encode(MessagingClientEvent e, ObjectEncoderContext c) throws IOException {
        c.add(field("projectNumber", 1), e.getProjectNumber());
        c.add(field("messageId", 2), e.getMessageId());
        c.add(field("instanceId", 3), e.getInstanceId());
        c.add(field("messageType", 4), e.getMessageType().getNumber());
        c.add(field("sdkPlatform", 5), e.getSdkPlatform().getNumber());
        c.add(field("packageName", 6), e.getPackageName());
        c.add(field("collapseKey", 7), e.getCollapseKey());
        c.add(field("priority", 8), e.getPriority());
        c.add(field("ttl", 9), e.getTtl());
        c.add(field("topic", 10), e.getTopic());
        c.add(field("bulkId", 11), e.getBulkId());
        c.add(field("event", 12), e.getEvent().getNumber());
        c.add(field("analyticsLabel", 13), e.getAnalyticsLabel());
        c.add(field("campaignId", 14), e.getCampaignId());
        c.add(field("composerLabel", 15), e.getComposerLabel());
    }
}
