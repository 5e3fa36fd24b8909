/*
 * Kotlin serialization serializer that writes a CompoundTag as its toString text and reads it back
 * by passing the decoded string to TagParser. Its descriptor declares a primitive string kind. The
 * constructor is private, so INSTANCE is the only instance.
 */
package group.taczexpands.dist;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;

@Serializer(forClass = CompoundTag.class)
public final class CompoundTagSerializer implements KSerializer<CompoundTag> {
    public static final CompoundTagSerializer INSTANCE;
    private static String[] strings;
    private static final SerialDescriptor descriptor;

    static {
        // Must run before the descriptor is built, because the descriptor's serial name is taken
        // from strings[0].
        CompoundTagSerializer.initStrings();
        INSTANCE = new CompoundTagSerializer();
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor(strings[0], PrimitiveKind.STRING.INSTANCE);
    }

    private static void initStrings() {
        String[] stringArray = new String[1];
        String string = "nGStgURtZHqRkpUmTP8nWBiJCljuU3cR0J/i8rCcCBk=";
        long[] lArray = new long[]{9072027686991319318L, 9167872083188066208L};
        stringArray[0] = StringDecryptor.decrypt(string, lArray);
        strings = stringArray;
    }

    public CompoundTag decodeTag(Decoder decoder) {
        // The decoded input must be text that TagParser accepts; only such strings round-trip.
        return TagParser.m_129359_(decoder.decodeString());
    }

    /**
     * serialize and deserialize are the KSerializer entry points and just forward to encodeTag and
     * decodeTag.
     */
    public void serialize(Encoder encoder, CompoundTag value) {
        this.encodeTag(encoder, value);
    }

    public void encodeTag(Encoder encoder, CompoundTag value) {
        encoder.encodeString(value.toString());
    }

    public CompoundTag deserialize(Decoder decoder) {
        return this.decodeTag(decoder);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private CompoundTagSerializer() {
    }
}
