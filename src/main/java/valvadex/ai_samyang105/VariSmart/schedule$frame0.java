/*
 * Holds a captured button number and provides one no-argument procedure that tests it with modular
 * arithmetic. It also has a static helper that negates a component property. The constructor
 * registers the procedure under selector 1, and match0 and apply0 send calls with that selector to
 * buttonNumModuloEquals. $button_num must be set before that call.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.DivideOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class schedule$frame0 extends ModuleBody
{
  /**
   * If this holds a Package instance, the test treats it as unbound and signals an Unbound
   * Variable error instead of computing.
   */
  Object $button_num;
  final ModuleMethod fn40;

  public schedule$frame0()
  {
    this.fn40 = new ModuleMethod(this, 1, null, 0);
  }

  static Object notPropertyCheck() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.get$Mnproperty.apply2(schedule.Lit274, schedule.Lit275)), schedule.Lit276, "not");
  }

  Object buttonNumModuloEquals() throws Throwable
  {
    // Evaluates ((button_num - Lit38) modulo Lit40) = Lit8 through runtime primitives and returns
    // the runtime's boolean.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(DivideOp.modulo, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2($button_num instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit268), " is not bound in the current context"), "Unbound Variable") : $button_num, schedule.Lit38), schedule.Lit271, "-"), schedule.Lit40), schedule.Lit272, "modulo"), schedule.Lit8), schedule.Lit273, "=");
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    if (method.selector == 1)
      return buttonNumModuloEquals();
    return super.apply0(method);
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    if (proc.selector == 1)
    {
      context.proc = proc;
      context.pc = 0;
      return 0;
    }
    return super.match0(proc, context);
  }
}
