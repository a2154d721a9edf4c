/*
 * Sends commands to a target chosen by position from a global list, with the command shape
 * depending on which lambda runs. Each static lambda selects an item from the global list Lit5 by
 * position and builds or looks up a command. The command is either a fixed "toggle(...)" string,
 * an "exdim(800,...)" string built from a rounded product of Lit393 and the global Lit20, or the
 * global Lit371. Each lambda calls component method Lit599 on Lit597 with the item and the
 * command, then returns the result of applying the global procedure Lit320 to Lit34. lambda141,
 * the only one reachable through selector 16, chooses its command by comparing the frame's $state
 * with Lit331.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class schedule$frame9 extends ModuleBody {
   /**
    * Must be assigned before selector 16 is applied. A Package value makes lambda141 raise an
    * "Unbound Variable" error naming Lit632.
    */
   Object $state;
   /**
    * Kawa packs the maximum argument count into the bits above 12 and the minimum below them, so
    * 4097 = (1 << 12) | 1 means exactly one argument, the position that lambda141 receives.
    */
   final ModuleMethod lambda$Fn140 = new ModuleMethod(this, 16, null, 4097);

   /**
    * A Package position raises the Lit25 unbound error. Any other value goes to select list item,
    * which counts from 1.
    */
   static Object lambda135(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit710, "select list item");
      // The command is a fixed literal, so this call does not depend on any global besides the
      // target list.
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, "toggle(1,0,1,0,0,0,0,0,0,0,0,0,0,0)"), schedule.Lit711);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * The exdim variant: the second field is computed from globals at call time rather than fixed.
    */
   static Object lambda136(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit713, "select list item");
      // chain4 appends the remaining parts to the list that starts with "exdim(800,"
      Pair parts = LList.list1("exdim(800,");
      // Multiplies Lit393 by Lit714, rounds the product, and appends it, a comma, Lit20 and ")".
      // For example, a product that rounds to 12 with Lit20 holding 5 gives "exdim(800,12,5)".
      LList.chain4(parts, runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit393, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit714), schedule.Lit715, "*")), schedule.Lit716, "round"), ",", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit20, runtime.$Stthe$Mnnull$Mnvalue$St), ")");
      // The join concatenates the whole chained list, so the chain4 call above has to run before
      // this line.
      Object command = runtime.callYailPrimitive(strings.string$Mnappend, parts, schedule.Lit717, "join");
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, command), schedule.Lit718);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Sends whatever value the global Lit371 holds at call time, without joining or converting it.
    */
   static Object lambda137(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit722, "select list item");
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit371, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit723);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Builds the same command shape as lambda136, but multiplies by Lit726 instead of Lit714.
    */
   static Object lambda138(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit725, "select list item");
      // chain4 appends the remaining parts to the list that starts with "exdim(800,"
      Pair parts = LList.list1("exdim(800,");
      LList.chain4(parts, runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit393, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit726), schedule.Lit727, "*")), schedule.Lit728, "round"), ",", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit20, runtime.$Stthe$Mnnull$Mnvalue$St), ")");
      Object command = runtime.callYailPrimitive(strings.string$Mnappend, parts, schedule.Lit729, "join");
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, command), schedule.Lit730);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Same as lambda135 except for the fixed toggle string.
    */
   static Object lambda139(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit734, "select list item");
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, "toggle(1,1,0,0,0,0,0,0,0,0,0,0,0,0)"), schedule.Lit735);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Every part is a literal, so the joined command is always "exdim(800,0,0)".
    */
   static Object lambda140(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit737, "select list item");
      Object command = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("exdim(800,0,", "0", ")"), schedule.Lit738, "join");
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, command), schedule.Lit739);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Any result of the "=" test other than Boolean.FALSE counts as true, following Scheme truth
    * rules. $state is checked for being unbound before the position is looked at.
    */
   Object lambda141(Object $position) throws Throwable {
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$state instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit632), " is not bound in the current context"), "Unbound Variable") : this.$state, schedule.Lit331), schedule.Lit742, "=") != Boolean.FALSE) {
         Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit743, "select list item");
         // The command is element Lit547 of the global list Lit10, chosen independently of the
         // position.
         Object value = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit10, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit547), schedule.Lit744, "select list item");
         runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, value), schedule.Lit745);
         return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
      } else {
         // When $state differs from Lit331, a fixed toggle command is sent instead. Both branches
         // end by applying Lit320 to Lit34.
         Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit746, "select list item");
         runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, "toggle(4,1,0,0,0,0,0,0,0,0,0,0,0,0)"), schedule.Lit747);
         return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
      }
   }

   /**
    * Selector 16 passes its single argument straight to lambda141 as the position. Other selectors
    * fall back to ModuleBody.
    */
   @Override
   public Object apply1(ModuleMethod method, Object argument) throws Throwable {
      return method.selector == 16 ? this.lambda141(argument) : super.apply1(method, argument);
   }

   /**
    * On a match it saves the argument in value1, records the procedure and sets pc to 1, marking a
    * one-argument call for apply1.
    */
   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      if (proc.selector == 16) {
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value1, context);
      }
   }
}
