/*
 * Sends device commands built from global form variables, and tests a per-frame state value
 * against two constants. Each of the four static lambdas takes a position, uses it to select an
 * item from the global list Lit5, and joins a fixed prefix with the globals Lit373 and Lit459,
 * separated by "_", into a command string. It then calls component method Lit599 on Lit597 with
 * the item and the command, and returns what the global procedure Lit320 gives when applied to
 * Lit34. The two instance lambdas read $state, so it must be assigned before apply0 runs them
 * through selectors 14 and 15.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class schedule$frame8 extends ModuleBody {
   /**
    * Read only by lambda125 and lambda126. If it holds a Package instance, it counts as unbound,
    * and those lambdas raise an "Unbound Variable" runtime error naming Lit632 instead of
    * comparing.
    */
   Object $state;
   /**
    * Selector 14 routes to lambda125 in apply0 and match0. An argument count of 0 lets match0
    * accept it only with no arguments.
    */
   final ModuleMethod lambda$Fn124 = new ModuleMethod(this, 14, null, 0);
   final ModuleMethod lambda$Fn125 = new ModuleMethod(this, 15, null, 0);

   /**
    * A Package position is reported as the unbound variable Lit25 before any list access happens.
    * Otherwise the position indexes Lit5 through App Inventor's select list item, which counts
    * from 1.
    */
   static Object lambda127(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit661, "select list item");
      // With Lit373 holding "A" and Lit459 holding "B", the joined command is
      // "statusTX_1_1_on_A_B".
      Object command = runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("statusTX_1_1_on_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit373, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit459, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit662, "join");
      // The argument order matters: the selected list item goes first and the command second.
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, command), schedule.Lit663);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Same steps as lambda127, but the prefix is "statusTX_2_1_on_" and the location constants
    * differ.
    */
   static Object lambda128(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit665, "select list item");
      Object command = runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("statusTX_2_1_on_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit373, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit459, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit666, "join");
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, command), schedule.Lit667);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Builds its command from the prefix "statusTX_2_1_off_".
    */
   static Object lambda129(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit670, "select list item");
      Object command = runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("statusTX_2_1_off_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit373, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit459, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit671, "join");
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, command), schedule.Lit672);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Builds exactly the same command as lambda129, because the prefix and globals match. Only the
    * Lit constants passed along with each primitive call differ.
    */
   static Object lambda130(Object $position) throws Throwable {
      Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), $position instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : $position), schedule.Lit674, "select list item");
      Object command = runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("statusTX_2_1_off_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit373, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit459, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit675, "join");
      runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, command), schedule.Lit676);
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
   }

   /**
    * Returns the result of the YAIL "=" primitive on $state and Lit8, not a Java boolean.
    */
   Object lambda125() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$state instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit632), " is not bound in the current context"), "Unbound Variable") : this.$state, schedule.Lit8), schedule.Lit658, "=");
   }

   Object lambda126() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$state instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit632), " is not bound in the current context"), "Unbound Variable") : this.$state, schedule.Lit38), schedule.Lit659, "=");
   }

   /**
    * Only selectors 14 and 15 are handled here. Any other selector goes to ModuleBody's default
    * handling.
    */
   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 14:
            return this.lambda125();
         case 15:
            return this.lambda126();
         default:
            return super.apply0(method);
      }
   }

   /**
    * On a match it records the procedure, sets pc to 0 and returns 0, so the call context is ready
    * for apply0.
    */
   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      switch (proc.selector) {
         case 14:
         case 15:
            context.proc = proc;
            context.pc = 0;
            return 0;
         default:
            return super.match0(proc, context);
      }
   }
}
