/*
 * Keeps a rewrite flag for a schedule check and provides one no-argument procedure, selector 19,
 * that returns the flag's negation. schedule$frame12 sets the flag to true through its outerFrame
 * reference. A static helper tests whether global list Lit9 has at least as many entries as global
 * Lit106.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class schedule$frame11 extends ModuleBody
{
  /**
   * Set to Boolean.TRUE from schedule$frame12, so this frame must exist and be linked to that
   * frame before its loop runs.
   */
  Object $rewrite_a_schedule;
  final ModuleMethod fn191;

  public schedule$frame11()
  {
    this.fn191 = new ModuleMethod(this, 19, null, 0);
  }

  static Object listLengthAtLeastLimit() throws Throwable
  {
    return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit930, "length of list"), runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit106, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit931, ">=");
  }

  Object notRewriteSchedule() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1($rewrite_a_schedule instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit932), " is not bound in the current context"), "Unbound Variable") : $rewrite_a_schedule), schedule.Lit933, "not");
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    if (method.selector == 19)
      return notRewriteSchedule();
    return super.apply0(method);
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    if (proc.selector == 19)
    {
      context.proc = proc;
      context.pc = 0;
      return 0;
    }
    return super.match0(proc, context);
  }
}
