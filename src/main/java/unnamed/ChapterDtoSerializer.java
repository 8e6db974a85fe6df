/*
 * Converts a ChapterDto to and from kotlinx.serialization's structured form as seven indexed
 * elements. A static descriptor fixes the element names and their order. childSerializers() lists
 * one serializer per index, and deserialize() and serialize() walk those same indices inside a
 * beginStructure/endStructure pair. Decoding gathers values into locals, records in a bitmask
 * which indices arrived, and hands both to the ChapterDto constructor. Encoding writes the first
 * five elements every time and the last two only when needed, and every method takes the markData
 * serializer lazily from ChapterDto.childSerializers at index 4.
 */
package unnamed;

import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ChapterDtoSerializer implements GeneratedSerializer<Object> {
   /**
    * Static initializers run in textual order, so INSTANCE is already assigned when the block
    * below passes it to the descriptor.
    */
   public static final ChapterDtoSerializer INSTANCE = new ChapterDtoSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Seven elements; these indices must match childSerializers(), deserialize() and serialize(). Only relName and
      // fileSize are marked optional.
      PluginGeneratedSerialDescriptor classDescriptor =
            new PluginGeneratedSerialDescriptor("voice.core.data.store.snapshot.ChapterDto", INSTANCE, 7);
      classDescriptor.addElement("id", false);
      classDescriptor.addElement("name", false);
      classDescriptor.addElement("duration", false);
      classDescriptor.addElement("fileLastModifiedEpochMillis", false);
      classDescriptor.addElement("markData", false);
      classDescriptor.addElement("relName", true);
      classDescriptor.addElement("fileSize", true);
      descriptor = classDescriptor;
   }

   @Override
   public final KSerializer<?>[] childSerializers() {
      Lazy[] childSerializers = ChapterDto.childSerializers;
      KSerializer<String> stringSerializer = StringSerializer.INSTANCE;
      // Index 1 is wrapped as nullable so that name may be null; index 4 resolves its Lazy entry
      // on first access.
      return new KSerializer<?>[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer),
            LongSerializer.INSTANCE, LongSerializer.INSTANCE, (KSerializer)childSerializers[4].getValue(), stringSerializer,
            LongSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      Lazy[] childSerializers = ChapterDto.childSerializers;
      String id = null;
      String name = null;
      String relName = null;
      long duration = 0L;
      long fileLastModified = 0L;
      List markData = null;
      long fileSize = 0L;
      boolean reading = true;
      // seen gets bit 1 << index for each decoded element. A record holding only the five
      // non-optional elements gives 1|2|4|8|16 = 31, and one holding all seven gives 127.
      int seen = 0;

      while(reading) {
         // -1 ends decoding; any index outside 0 to 6 throws UnknownFieldException.
         int index = input.decodeElementIndex(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = input.decodeStringElement(desc, 0);
               seen |= 1;
               break;
            case 1:
               // The current name is passed in as the previous value for the nullable decoder.
               name = input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, name);
               seen |= 2;
               break;
            case 2:
               duration = input.decodeLongElement(desc, 2);
               seen |= 4;
               break;
            case 3:
               fileLastModified = input.decodeLongElement(desc, 3);
               seen |= 8;
               break;
            case 4:
               markData = input.decodeSerializableElement(desc, 4, (KSerializer)childSerializers[4].getValue(),
                     markData);
               seen |= 16;
               break;
            case 5:
               relName = input.decodeStringElement(desc, 5);
               seen |= 32;
               break;
            case 6:
               fileSize = input.decodeLongElement(desc, 6);
               seen |= 64;
               break;
            default:
               throw new UnknownFieldException(index);
         }
      }

      // endStructure runs after the loop so the decoder finishes the structure before the object
      // is built.
      input.endStructure(desc);
      // Elements that never arrived keep their starting values (null for the strings, 0 for the
      // longs), and seen tells the constructor which indices were actually decoded.
      return new ChapterDto(seen, id, name, duration, fileLastModified, markData, relName, fileSize);
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // A value that is not a ChapterDto fails here with ClassCastException before anything is
      // written.
      ChapterDto dto = (ChapterDto)value;
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      Lazy[] childSerializers = ChapterDto.childSerializers;
      // Elements 0 to 4 are written unconditionally in index order, with name going through the
      // nullable serializer so that null is allowed.
      output.encodeStringElement(desc, 0, dto.id);
      output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, dto.name);
      output.encodeLongElement(desc, 2, dto.duration);
      output.encodeLongElement(desc, 3, dto.fileLastModifiedEpochMillis);
      output.encodeSerializableElement(desc, 4, (KSerializer)childSerializers[4].getValue(), dto.markData);
      // Optional fields are written only when they differ from their defaults.
      if (output.shouldEncodeElementDefault(desc, 5) || !Intrinsics.areEqual(dto.relName, "")) {
         output.encodeStringElement(desc, 5, dto.relName);
      }

      // As with relName, a true shouldEncodeElementDefault forces the write; otherwise a fileSize of 0 is left out.
      if (output.shouldEncodeElementDefault(desc, 6) || dto.fileSize != 0L) {
         output.encodeLongElement(desc, 6, dto.fileSize);
      }

      output.endStructure(desc);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
