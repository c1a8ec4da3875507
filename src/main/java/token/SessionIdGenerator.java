package token;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public class SessionIdGenerator {
    public static final byte VERSION_FLAG = Byte.parseByte("01110000", 2);
    public static final byte LOW_NIBBLE_MASK = Byte.parseByte("00001111", 2);

    public String generateId() {
        // Random UUID
        UUID uuid = UUID.randomUUID();

        // Get the raw bytes
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());
        byte[] bytes = byteBuffer.array();
        // Keeps the first byte's original value before its high bits are replaced. Then 22 Base64
        // characters hold 22 × 6 = 132 bits: bytes 0 to 15 plus the top four bits of this copy.
        bytes[16] = bytes[0];

        // Keep the low four bits of the first byte and set its high bits to 0111
        bytes[0] = (byte) ((bytes[0] & LOW_NIBBLE_MASK) | VERSION_FLAG);

        // Base64 encode the bytes and trim to 22 characters
        return new String(Base64.encode(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), Charset.defaultCharset()).substring(0, 22);
    }
}
