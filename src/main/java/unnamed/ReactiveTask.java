/*
 * One no-argument callback whose a() runs a different action per opcode, reading its four Object
 * slots as whatever that action needs. Opcodes 0 to 4 and the default case each cast the slots,
 * perform one state update or coroutine launch, and return UnitValue. Callers must fill the slots
 * to match the chosen opcode, or a() fails with ClassCastException when it runs. Case 1 also swaps
 * composer and writer state around one call and restores it afterwards.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ReactiveTask implements ct1 {
   public final int opcode;
   public final Object first;
   public final Object second;
   public final Object fourth;
   public final Object third;

   /**
    * Fixes opcode 4. payload goes to fourth and onComplete to third, which is how case 4 reads
    * them.
    */
   public ReactiveTask(SheetState sheetState, CoroutineScope scope, tg payload, ct1 onComplete) {
      this.opcode = 4;
      this.first = sheetState;
      this.second = scope;
      this.fourth = payload;
      this.third = onComplete;
   }

   /**
    * In this general form the slots are assigned in the order first, second, third, fourth,
    * whatever order the fields are declared in.
    */
   public ReactiveTask(Object first, Object second, Object third, Object fourth, int opcode) {
      this.opcode = opcode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object a() {
      UnitValue unit = UnitValue.INSTANCE;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      switch (this.opcode) {
         case 0 -> {
            Function2 onSubmit = (Function2)first;
            SubmitTarget target = (SubmitTarget)second;
            ct1 onDone = (ct1)third;
            MutableValueState textState = (MutableValueState)fourth;
            // The check is on length only, so any non-empty text, even whitespace, is submitted.
            // onDone runs only after a submission.
            if (((TextFieldValue)textState.getValue()).annotatedString.text.length() > 0) {
               onSubmit.invoke(target, ((TextFieldValue)textState.getValue()).annotatedString.text);
               onDone.a();
            }
            return unit;
         }
         case 1 -> {
            ComposerApi composer = (ComposerApi)first;
            ChangeList newTarget = (ChangeList)second;
            SlotReader newScope = (SlotReader)third;
            MovableContentStateReference content = (MovableContentStateReference)fourth;
            ComposerChangeListWriter writer = composer.M;
            ChangeList previousTarget = writer.b;
            // Each swapped field is restored in reverse order, even when the call throws.
            try {
               writer.b = newTarget;
               SlotReader previousScope = composer.G;
               int[] previousInts = composer.o;
               MutableScatterMap previousMap = composer.v;
               // Before composer.D runs, composer.o and composer.v are cleared and writer.e is
               // forced false, each previous value saved first.
               composer.o = null;
               composer.v = null;
               try {
                  composer.G = newScope;
                  boolean previousFlag = writer.e;
                  try {
                     writer.e = false;
                     composer.D(content.content, content.locals, content.parameter, true);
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
            AnimationSpec spec = (AnimationSpec)fourth;
            // The animation restarts only when initial or target differs from the stored pair, so
            // repeated calls with the same values leave the current one untouched.
            if (!initial.equals(animation.j) || !target.equals(animation.k)) {
               animation.j = initial;
               animation.k = target;
               animation.m = new TargetBasedAnimation(spec, c84.a0, initial, target, null);
               animation.q.b.setValue(Boolean.TRUE);
               animation.n = false;
               animation.o = true;
            }
            return unit;
         }
         case 3 -> {
            SheetState sheetState = (SheetState)first;
            FiniteAnimationSpec firstValue = (FiniteAnimationSpec)second;
            FiniteAnimationSpec secondValue = (FiniteAnimationSpec)third;
            FiniteAnimationSpec thirdValue = (FiniteAnimationSpec)fourth;
            // The spec slots map second to e, third to f and fourth to c.
            sheetState.e = firstValue;
            sheetState.f = secondValue;
            sheetState.c = thirdValue;
            return unit;
         }
         case 4 -> {
            SheetState sheetState = (SheetState)first;
            CoroutineScope scope = (CoroutineScope)second;
            tg payload = (tg)fourth;
            ct1 onComplete = (ct1)third;
            // If the sheet is Expanded and a PartiallyExpanded anchor exists, two coroutines
            // launch (ej with the payload and s73 variant 0), and onComplete is never invoked on
            // this path.
            if ((SheetValue)sheetState.d.g.getValue() == SheetValue.Expanded) {
               DraggableAnchors anchors = sheetState.d.d();
               if (anchors.a.containsKey(SheetValue.PartiallyExpanded)) {
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ej(payload, null, 15));
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new s73(sheetState, null, 0));
                  return unit;
               }
            }
            // Otherwise s73 variant 1 launches and gj(5, onComplete) is registered as its
            // completion handler.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                  new s73(sheetState, null, 1)).invokeOnCompletion((Function1) new gj(5, onComplete));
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
