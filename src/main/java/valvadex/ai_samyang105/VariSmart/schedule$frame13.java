/*
 * Sends either a schedule string or a reset command to a component for one entry of global list
 * Lit5. It then calls the procedure stored in global Lit320 with Lit34. The captured $sch_string
 * must be set before the selector-20 procedure runs. setSchReset is static and uses no frame
 * state.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class schedule$frame13 extends ModuleBody
{
  /**
   * If this holds a Package instance, setSchString signals an Unbound Variable error and sends
   * nothing.
   */
  Object $sch_string;
  final ModuleMethod fn229;

  public schedule$frame13()
  {
    this.fn229 = new ModuleMethod(this, 20, null, 4097);
  }

  /**
   * Sends the fixed text "schreset" as the payload for the entry at number, then runs the same
   * follow-up procedure.
   */
  static Object setSchReset(Object number) throws Throwable
  {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit1034, "select list item"), "schreset"), schedule.Lit1035);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Java evaluates the list lookup before $sch_string, so an unbound index is reported before an
   * unbound string.
   */
  Object setSchString(Object number) throws Throwable
  {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit1042, "select list item"), $sch_string instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit1043), " is not bound in the current context"), "Unbound Variable") : $sch_string), schedule.Lit1044);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable
  {
    if (method.selector == 20)
      return setSchString(value);
    return super.apply1(method, value);
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    // value1 holds the index, and pc 1 routes the later call to apply1; every other selector goes
    // to ModuleBody.
    if (proc.selector == 20)
    {
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value1, context);
  }
}
