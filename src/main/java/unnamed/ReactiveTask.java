package unnamed;

import java.util.List;

/**
 * opcode chooses the action; the four slots hold arguments whose types depend on the opcode.
 */
public final class ReactiveTask implements ct1 {
   public final int opcode;
   public final Object first;
   public final Object second;
   public final Object fourth;
   public final Object third;

   /**
    * onComplete is stored in third and payload in fourth, the reverse of the parameter order,
    * because opcode 4 reads them that way.
    */
   public ReactiveTask(in4 sheetState, as0 scope, tg payload, ct1 onComplete) {
      this.opcode = 4;
      this.first = sheetState;
      this.second = scope;
      this.fourth = payload;
      this.third = onComplete;
   }

   public ReactiveTask(Object first, Object second, Object third, Object fourth, int opcode) {
      this.opcode = opcode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object a() {
      dg5 unit = dg5.a;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (this.opcode) {
         case 0 -> {
            st1 onSubmit = (st1)first;
            SubmitTarget target = (SubmitTarget)second;
            ct1 onDone = (ct1)third;
            tw4 textState = (wb3)fourth;
            // Empty text is neither submitted nor followed by onDone.
            if (((o55)textState.getValue()).a.k.length() > 0) {
               onSubmit.i(target, ((o55)textState.getValue()).a.k);
               onDone.a();
            }
            return unit;
         }
         case 1 -> {
            ru1 composer = (ru1)first;
            xa0 newTarget = (xa0)second;
            pr4 newScope = (pr4)third;
            i93 content = (i93)fourth;
            km0 writer = composer.M;
            xa0 previousTarget = writer.b;
            // Each swapped field is restored in reverse order, even when the call throws.
            try {
               writer.b = newTarget;
               pr4 previousScope = composer.G;
               int[] previousInts = composer.o;
               wa3 previousMap = composer.v;
               // o and v are cleared only for the nested call and put back afterwards, along with
               // G.
               composer.o = null;
               composer.v = null;
               try {
                  composer.G = newScope;
                  boolean previousFlag = writer.e;
                  try {
                     // e is held false only while D runs; the previous value is restored even if D
                     // throws.
                     writer.e = false;
                     composer.D(content.a, content.g, content.b, true);
                  } finally {
                     writer.e = previousFlag;
                  }
               } finally {
                  composer.G = previousScope;
                  composer.o = previousInts;
                  composer.v = previousMap;
               }
            } finally {
               writer.b = previousTarget;
            }
            return unit;
         }
         case 2 -> {
            Float initial = (Float)first;
            v52 animation = (v52)second;
            Float target = (Float)third;
            u52 spec = (u52)fourth;
            // The animation is rebuilt only when the initial or target value changes, so repeated
            // calls with the same pair leave the running one untouched.
            if (!initial.equals(animation.j) || !target.equals(animation.k)) {
               animation.j = initial;
               animation.k = target;
               animation.m = new q25(spec, c84.a0, initial, target, null);
               animation.q.b.setValue(Boolean.TRUE);
               animation.n = false;
               animation.o = true;
            }
            return unit;
         }
         case 3 -> {
            in4 sheetState = (in4)first;
            wv4 firstValue = (wv4)second;
            wv4 secondValue = (wv4)third;
            wv4 thirdValue = (wv4)fourth;
            sheetState.e = firstValue;
            sheetState.f = secondValue;
            sheetState.c = thirdValue;
            return unit;
         }
         case 4 -> {
            in4 sheetState = (in4)first;
            as0 scope = (as0)second;
            tg payload = (tg)fourth;
            ct1 onComplete = (ct1)third;
            // When expanded and a partially-expanded anchor exists, two tasks start and onComplete
            // is not attached. Otherwise onComplete is attached to the single task started with
            // mode 1.
            if ((jn4)sheetState.d.g.getValue() == jn4.Expanded) {
               mt2 anchors = sheetState.d.d();
               jn4 partial = jn4.PartiallyExpanded;
               if (anchors.a.containsKey(partial)) {
                  i5.y(scope, null, new ej(payload, null, 15), 3);
                  i5.y(scope, null, new s73(sheetState, null, 0), 3);
                  return unit;
               }
            }
            i5.y(scope, null, new s73(sheetState, null, 1), 3).C(new gj(5, onComplete));
            return unit;
         }
         default -> {
            SelectionState holder = (SelectionState)first;
            SelectedItem selected = (SelectedItem)second;
            List items = (List)third;
            List otherItems = (List)fourth;
            // Values are set in the order selected, items, otherItems.
            holder.selected.setValue(selected);
            holder.items.setValue(items);
            holder.otherItems.setValue(otherItems);
            return unit;
         }
      }
   }
}
