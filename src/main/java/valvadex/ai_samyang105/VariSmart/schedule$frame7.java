/*
 * Sends on and off status messages through component Lit597 and keeps a captured value, state,
 * which two zero-argument ModuleMethods (selectors 12 and 13) test. Each static sender picks a
 * target from global list Lit5 at the given index and builds a message from a fixed prefix, global
 * Lit373, "_" and global Lit459. It passes target and message to method Lit599 of Lit597, then
 * applies the procedure held in global Lit320 to Lit34. The state tests compare state with Lit8
 * and Lit38; match0 admits them and apply0 runs them.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class schedule$frame7 extends ModuleBody {
  /**
   * A Package here counts as unbound: either state test then signals Unbound Variable naming
   * Lit632 instead of comparing.
   */
  Object state;
  /**
   * Selector 12 reaches stateIsFirst through apply0 and match0, and selector 13 on the next handle
   * reaches stateIsSecond.
   */
  final ModuleMethod stateIsFirstMethod = new ModuleMethod(this, 12, null, 0);
  final ModuleMethod stateIsSecondMethod = new ModuleMethod(this, 13, null, 0);

  /**
   * Example: with Lit373 = "A" and Lit459 = "B", the message is "statusTX_1_1_on_A_B". The target
   * is item number of Lit5, so number must be a valid 1-based index into that list, and a Package
   * argument signals Unbound Variable naming Lit25.
   */
  static Object sendStatusOn1(Object number) throws Throwable {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit641, "select list item"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("statusTX_1_1_on_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit373, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit459, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit642, "join")), schedule.Lit643);
    // The procedure in global Lit320 runs after the component call, whatever that call returned;
    // its result becomes the sender's return value.
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Builds the same kind of message as sendStatusOn1 but with the prefix "statusTX_2_1_on_", so
   * Lit373 = "A" and Lit459 = "B" give "statusTX_2_1_on_A_B".
   */
  static Object sendStatusOn2(Object number) throws Throwable {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit645, "select list item"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("statusTX_2_1_on_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit373, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit459, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit646, "join")), schedule.Lit647);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Sends the off message with the "statusTX_2_1_off_" prefix to the same target and then runs the
   * same Lit320 follow-up.
   */
  static Object sendStatusOff2(Object number) throws Throwable {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit650, "select list item"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("statusTX_2_1_off_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit373, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit459, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit651, "join")), schedule.Lit652);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Produces the same off message, target and follow-up as sendStatusOff2; only the literals
   * handed to the runtime alongside the calls differ (Lit654 to Lit656).
   */
  static Object sendStatusOff2Alt(Object number) throws Throwable {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit654, "select list item"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("statusTX_2_1_off_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit373, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit459, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit655, "join")), schedule.Lit656);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Returns the runtime boolean from yail-equal? of state and Lit8, reading state at call time.
   */
  Object stateIsFirst() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(state instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit632), " is not bound in the current context"), "Unbound Variable") : state, schedule.Lit8), schedule.Lit638, "=");
  }

  /**
   * Has the same check as stateIsFirst but against Lit38, so both can be false for a state that
   * matches neither literal.
   */
  Object stateIsSecond() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(state instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit632), " is not bound in the current context"), "Unbound Variable") : state, schedule.Lit38), schedule.Lit639, "=");
  }

  /**
   * Runs stateIsFirst for selector 12 and stateIsSecond for 13; other selectors go to
   * ModuleBody.apply0.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 12: return stateIsFirst();
      case 13: return stateIsSecond();
      default: return super.apply0(moduleMethod);
    }
  }

  /**
   * Accepts only zero-argument calls for selectors 12 and 13, storing the method with pc 0 and
   * returning 0; anything else is decided by the superclass.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 12:
      case 13:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }
}
