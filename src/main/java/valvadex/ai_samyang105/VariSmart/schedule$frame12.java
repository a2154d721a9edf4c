/*
 * Checks one entry of global list Lit9 against text built from two properties of component Lit460
 * joined by a colon. On a match it sets the outer frame's rewrite flag and leaves the surrounding
 * loop through a stored continuation. Selector 18 takes the index as its only argument. outerFrame
 * and the continuation must both be assigned before the procedure runs.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;

public class schedule$frame12 extends ModuleBody
{
  /**
   * Applied to Boolean.FALSE to end the loop; if it were null, a match would throw
   * NullPointerException after the flag was already set.
   */
  Continuation $Styail$Mnbreak$St;
  schedule$frame11 outerFrame;
  final ModuleMethod fn189;

  public schedule$frame12()
  {
    this.fn189 = new ModuleMethod(this, 18, null, 4097);
  }

  Object checkRewriteFlag(Object number) throws Throwable
  {
    // Compares item Lit40 of the entry at number with property Lit922, ":" and property Lit923
    // joined. For example, values 7 and 30 give "7:30", which must equal the entry's item under
    // the runtime's equality.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit9, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit920, "select list item"), schedule.Lit40), schedule.Lit921, "select list item"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(runtime.get$Mnproperty.apply2(schedule.Lit460, schedule.Lit922), ":", runtime.get$Mnproperty.apply2(schedule.Lit460, schedule.Lit923)), schedule.Lit924, "join")), schedule.Lit925, "=") != Boolean.FALSE)
    {
      this.outerFrame.$rewrite_a_schedule = Boolean.TRUE;
      // Leaves the enclosing loop through its break continuation
      return this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
    }
    else
    {
      // Returns no value, so the loop goes on to the next index and the flag is left unchanged.
      return Values.empty;
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable
  {
    if (method.selector == 18)
      return checkRewriteFlag(value);
    return super.apply1(method, value);
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    if (proc.selector == 18)
    {
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value1, context);
  }
}
