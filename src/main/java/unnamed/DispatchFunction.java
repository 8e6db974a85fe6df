/*
 * One function object whose b(Object) acts differently for each kind from 0 to 5 and for any other
 * kind, with param as the single long value each branch uses. The input is cast to the type that
 * branch expects, so callers must pair kind with a matching input or get ClassCastException.
 * Branches return a built object, the boxed param, or UnitValue after a side effect. Every
 * throwable escaping a branch is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

public final class DispatchFunction implements et1 {
   public final int kind;
   public final long param;

   public DispatchFunction(long param, int kind) {
      this.kind = kind;
      this.param = param;
   }

   @Override
   public final Object b(Object input) {
      try {
         UnitValue unit = UnitValue.INSTANCE;
         long value = this.param;
         switch (this.kind) {
            case 0 -> {
               CacheDrawScope style = (CacheDrawScope)input;
               long size = style.j.d();
               // The radius is half the float whose bits sit in the high 32 bits of the packed
               // size value.
               float radius = Float.intBitsToFloat((int)(size >> 32)) / 2.0F;
               rc image = hd5.E(style, radius);
               fy filter = new fy(value, 5);
               tb onDraw = new tb(radius, image, filter, 0);
               return style.a(onDraw);
            }
            case 1 -> {
               Context context = (Context)input;
               TextView view = new TextView(context);
               view.setTextColor(gb.C(value));
               return view;
            }
            case 2 -> {
               SQLiteConnection connection = (SQLiteConnection)input;
               // Removes the book_character row whose id equals param, and the finally block
               // closes the statement even if the step throws.
               d94 statement = connection.statementFor("DELETE FROM book_character WHERE id = ?");
               try {
                  statement.putLong(value, 1);
                  statement.advance();
               } finally {
                  statement.close();
               }
               return unit;
            }
            case 3 -> {
               FrameAwaiter awaiter = (FrameAwaiter)input;
               et1 onFrame = awaiter.b;
               // param is passed to onFrame only when both onFrame and the continuation are set. A
               // throw from onFrame is wrapped in q64 and handed to the continuation instead of
               // propagating.
               if (onFrame != null) {
                  da0 continuation = awaiter.a;
                  if (continuation != null) {
                     Object result;
                     try {
                        result = onFrame.b(value);
                     } catch (Throwable e) {
                        result = new q64(e);
                     }

                     continuation.g(result);
                  }
               }

               return unit;
            }
            case 4 -> {
               SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver)input;
               SemanticsKey key = SelectionHandles.SelectionHandleInfoKey;
               SelectionHandleAnchor anchor = SelectionHandleAnchor.Middle;
               Handle handle = Handle.Cursor;
               long position = this.param;
               boolean visible = true;
               SelectionHandleInfo info = new SelectionHandleInfo(handle, position, anchor, visible);
               receiver.set(key, info);
               return unit;
            }
            case 5 -> {
               // Returns param, boxed to Long.
               return value;
            }
            default -> {
               DrawScope draw = (DrawScope)input;
               // barWidth is draw.A(4.0F) capped by the float in the low 32 bits of draw.d().
               // inset stays draw.A(6.0F) unless the centered gap is not larger. Example: with a
               // low float of 10, A(4)=4 and A(6)=6, barWidth is 4, centered is 3 and inset
               // becomes 3.
               float barWidth = Math.min(draw.A(4.0F), Float.intBitsToFloat((int)(draw.d() & 4294967295L)));
               float inset = draw.A(6.0F);
               float centered = (Float.intBitsToFloat((int)(draw.d() & 4294967295L)) - barWidth) / 2.0F;
               if (!(centered > inset)) {
                  inset = centered;
               }

               if (draw.getLayoutDirection() == LayoutDirection.Rtl) {
                  // Mirror horizontally for right-to-left layouts.
                  long center = draw.a0();
                  DrawContext drawContext = draw.F();
                  long previousSize = drawContext.w();
                  // The mirror transform sits between q().l() and is2.n, and is2.n runs in finally
                  // so the saved size is passed back even if drawing throws.
                  drawContext.q().l();
                  try {
                     ((DrawTransform)drawContext.k).z(-1.0F, 1.0F, center);
                     mm1.B(draw, value, barWidth, inset);
                  } finally {
                     is2.n(drawContext, previousSize);
                  }
               } else {
                  mm1.B(draw, value, barWidth, inset);
               }
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // Checked and unchecked throwables alike leave b() as they were thrown.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
