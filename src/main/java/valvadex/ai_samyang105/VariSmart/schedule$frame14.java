/*
 * Tests a captured message text for the substrings "sch" and "null" through two no-argument
 * procedures, selectors 21 and 22. It also provides static helpers that pick item Lit40 from a
 * given list. Both selectors share this frame and its $Message, which must be set before either
 * runs.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class schedule$frame14 extends ModuleBody
{
  /**
   * Both tests treat a Package instance here as unbound and signal an Unbound Variable error.
   */
  Object $Message;
  final ModuleMethod fn232;
  final ModuleMethod fn233;

  public schedule$frame14()
  {
    this.fn232 = new ModuleMethod(this, 21, null, 0);
    this.fn233 = new ModuleMethod(this, 22, null, 0);
  }

  Object messageContainsSch() throws Throwable
  {
    // Returns the runtime's boolean for whether "sch" occurs anywhere in the text; for example,
    // "sch,1,2" gives true.
    return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2($Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit1073), " is not bound in the current context"), "Unbound Variable") : $Message, "sch"), schedule.Lit1074, "string contains");
  }

  Object messageContainsNull() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2($Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit1073), " is not bound in the current context"), "Unbound Variable") : $Message, "null"), schedule.Lit1075, "string contains");
  }

  /**
   * Signals an Unbound Variable error when item is a Package instance; otherwise selects its item
   * at index Lit40.
   */
  static Object scheduleTime(Object item) throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit1168), " is not bound in the current context"), "Unbound Variable") : item, schedule.Lit40), schedule.Lit1169, "select list item");
  }

  /**
   * Matches scheduleTime except for the descriptor literal passed to the primitive (Lit1173
   * instead of Lit1169), so both return the same item.
   */
  static Object scheduleTimeAlt(Object item) throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit1168), " is not bound in the current context"), "Unbound Variable") : item, schedule.Lit40), schedule.Lit1173, "select list item");
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply0(method);
    // case 22 has no body, so it leaves the switch and reaches the messageContainsNull return.
    // Adding a case with code just below it would make selector 22 fall into that code instead.
    case 21:
      return messageContainsSch();
    case 22:
    }
    return messageContainsNull();
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
    {
    default:
      return super.match0(proc, context);
    case 21:
    // Both selectors fall through to the shared setup, which records the procedure with pc 0 so
    // the later call is routed to apply0.
    case 22:
    }
    context.proc = proc;
    context.pc = 0;
    return 0;
  }
}
