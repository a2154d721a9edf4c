/*
 * Implements a one-argument procedure that passes a number and a chosen value to a procedure
 * stored in a form global, then, when a power-button flag is set, calls two component methods
 * using a position computed from the number and a dictionary of width, height and image settings.
 * lambda59 builds a per-call frame and chains AND/OR condition procedures to choose the value.
 * apply1 and match1 route calls whose selector is 33 to lambda59. $check_power_button is the only
 * state held on this object, and the end of every call reads it.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame4 extends ModuleBody {
   /**
    * Flag read after the global procedure has been called. A false value makes lambda59 return no
    * values and skip the component calls. A Package instance is treated as unbound and raises a
    * runtime error.
    */
   Object $check_power_button;
   /**
    * Procedure object for lambda59. Selector 33 is the key that apply1 and match1 test, so it must
    * stay in step with both.
    */
   final ModuleMethod lambda$Fn58 = new ModuleMethod(this, 33, null, 4097);

   /**
    * Every branch calls the same global procedure (Lit40) with the number and one value, so
    * exactly one such call happens per invocation before the final step.
    */
   Object lambda59(Object $number) throws Throwable {
      // Per-call frame holding the argument and a link back to this object, so the condition
      // procedures it owns can read both the number and this object's state.
      Screen1$frame4$1frame5 frame = new Screen1$frame4$1frame5();
      frame.staticLink = this;
      frame.$number = $number;
      // Two procedures stored on Screen1 are combined with AND and evaluated in order, stopping at
      // the first false result. If the result is false, control goes to the outer else and the
      // default value Lit316 is passed.
      if(runtime.processAndDelayed$V(new Object[]{Screen1.lambda$Fn59, Screen1.lambda$Fn60}) != Boolean.FALSE) {
         // Case one is when the number equals Lit21. A further AND of two frame conditions then
         // picks Lit315 over Lit316.
         if(runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit21), Screen1.Lit300, "=") != Boolean.FALSE) {
            if(runtime.processAndDelayed$V(new Object[]{frame.lambda$Fn61, frame.lambda$Fn62}) != Boolean.FALSE) {
               Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit315);
            } else {
               Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit316);
            }
         } else if(runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit317, "length of list")), Screen1.Lit318, "=") != Boolean.FALSE) {
            if(runtime.processAndDelayed$V(new Object[]{frame.lambda$Fn63, frame.lambda$Fn64}) != Boolean.FALSE) {
               Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit333);
            } else {
               Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit316);
            }
         } else if(runtime.processOrDelayed$V(new Object[]{frame.lambda$Fn65, frame.lambda$Fn68}) != Boolean.FALSE) {
            Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit362);
         } else {
            // No case matched, so the default value is passed.
            Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit316);
         }
      } else {
         // The outer AND failed, so the default value is passed without testing the number at all.
         Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit316);
      }

      // When the flag is true, this computes a position (number − Lit21) × Lit19 + Lit19, which
      // equals (number − Lit21 + 1) × Lit19. It calls method Lit148 on component Lit146 with that
      // position, then calls Lit147 on the same component with that result and a new dictionary.
      // For example, a number one above Lit21 yields twice Lit19. The image is the ON file when
      // global Lit103 equals "on" and the OFF file otherwise; the two branches differ only in that
      // string.
      return ($check_power_button instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit363), " is not bound in the current context"), "Unbound Variable"):$check_power_button) != Boolean.FALSE?(runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit103, runtime.$Stthe$Mnnull$Mnvalue$St), "on"), Screen1.Lit364, "=") != Boolean.FALSE?runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit21), Screen1.Lit365, "-"), Screen1.Lit19), Screen1.Lit366, "*"), Screen1.Lit19), Screen1.Lit367, "+")), Screen1.Lit368), runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list3(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("WidthPercent", Screen1.Lit155), Screen1.Lit369, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("HeightPercent", Screen1.Lit370), Screen1.Lit371, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Image", "ON_powerbutton_wait_jpg.jpg"), Screen1.Lit372, "make a pair")), Screen1.Lit373, "make a dictionary")), Screen1.Lit374):runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(frame.$number instanceof Package?runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable"):frame.$number, Screen1.Lit21), Screen1.Lit375, "-"), Screen1.Lit19), Screen1.Lit376, "*"), Screen1.Lit19), Screen1.Lit377, "+")), Screen1.Lit378), runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list3(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("WidthPercent", Screen1.Lit155), Screen1.Lit379, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("HeightPercent", Screen1.Lit370), Screen1.Lit380, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Image", "OFF_powerbutton_wait_jpg.jpg"), Screen1.Lit381, "make a pair")), Screen1.Lit382, "make a dictionary")), Screen1.Lit383)):Values.empty;
   }

   /**
    * Dispatches by selector. Any other selector falls through to the ModuleBody default.
    */
   public Object apply1(ModuleMethod method, Object value) throws Throwable {
      return method.selector == 33?this.lambda59(value):super.apply1(method, value);
   }

   /**
    * Argument matching for one-argument calls. For selector 33 it stores the argument and
    * procedure in the call context, sets pc to 1 and returns 0 to accept the call; other selectors
    * defer to the superclass.
    */
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      if(proc.selector == 33) {
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value1, context);
      }
   }
}
