package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterDtoSerializer implements yu1 {
   public static final ChapterDtoSerializer INSTANCE = new ChapterDtoSerializer();
   private static final fi4 descriptor;

   static {
      // Seven elements; these indices must match a(), b() and d(). Only relName and fileSize are
      // marked optional.
      wv3 classDescriptor = new wv3("voice.core.data.store.snapshot.ChapterDto", INSTANCE, 7);
      classDescriptor.l("id", false);
      classDescriptor.l("name", false);
      classDescriptor.l("duration", false);
      classDescriptor.l("fileLastModifiedEpochMillis", false);
      classDescriptor.l("markData", false);
      classDescriptor.l("relName", true);
      classDescriptor.l("fileSize", true);
      descriptor = classDescriptor;
   }

   @Override
   public final hc2[] a() {
      ye2[] childSerializers = ChapterDto.childSerializers;
      hc2 stringSerializer = yx4.a;
      // Serializers are listed in element-index order 0 to 6.
      return new hc2[]{stringSerializer, sy1.w(stringSerializer), es2.a, es2.a, (hc2)childSerializers[4].getValue(), stringSerializer, es2.a};
   }

   @Override
   public final Object b(ww0 decoder) {
      fi4 desc = descriptor;
      om0 input = decoder.C(desc);
      ye2[] childSerializers = ChapterDto.childSerializers;
      String id = null;
      String name = null;
      String relName = null;
      long duration = 0L;
      long fileLastModified = 0L;
      List markData = null;
      long fileSize = 0L;
      boolean reading = true;
      // Each field read sets bit (1 << index). All five required fields give 31; with both
      // optional fields, 127. ChapterDto receives this mask together with the values.
      int seen = 0;

      while(reading) {
         // -1 ends decoding; any index outside 0 to 6 goes to nz0.k and then returns null.
         int index = input.i(desc);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               id = input.o(desc, 0);
               seen |= 1;
               break;
            case 1:
               name = (String)input.h(desc, 1, yx4.a, name);
               seen |= 2;
               break;
            case 2:
               duration = input.B(desc, 2);
               seen |= 4;
               break;
            case 3:
               fileLastModified = input.B(desc, 3);
               seen |= 8;
               break;
            case 4:
               markData = (List)input.w(desc, 4, (hc2)childSerializers[4].getValue(), markData);
               seen |= 16;
               break;
            case 5:
               relName = input.o(desc, 5);
               seen |= 32;
               break;
            case 6:
               fileSize = input.B(desc, 6);
               seen |= 64;
               break;
            default:
               nz0.k(index);
               return null;
         }
      }

      input.r(desc);
      return new ChapterDto(seen, id, name, duration, fileLastModified, markData, relName, fileSize);
   }

   @Override
   public final void d(c84 encoder, Object value) {
      ChapterDto dto = (ChapterDto)value;
      fi4 desc = descriptor;
      c84 output = encoder.n(desc);
      ye2[] childSerializers = ChapterDto.childSerializers;
      output.O(desc, 0, dto.id);
      String name = dto.name;
      output.J(desc, 1, yx4.a, name);
      output.H(desc, 2, dto.duration);
      output.H(desc, 3, dto.fileLastModifiedEpochMillis);
      output.K(desc, 4, (hc2)childSerializers[4].getValue(), dto.markData);
      // Optional fields are written only when they differ from their defaults.
      if (output.c0(desc) || !Intrinsics.areEqual(dto.relName, "")) {
         output.O(desc, 5, dto.relName);
      }

      // As with relName, a true c0 forces the write; otherwise a fileSize of 0 is left out.
      if (output.c0(desc) || dto.fileSize != 0L) {
         output.H(desc, 6, dto.fileSize);
      }

      output.P(desc);
   }

   @Override
   public final fi4 e() {
      return descriptor;
   }
}
