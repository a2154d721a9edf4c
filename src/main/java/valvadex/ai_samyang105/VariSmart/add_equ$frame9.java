/*
 * Per-item body of a loop that builds a picker list. For row number i it takes the Lit24 item of
 * row i in the Lit25 table and appends it to $picker_element. The caller must set that field to a
 * list before the loop starts. Kawa reaches lambda225 through match1 and apply1 under selector 10.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class add_equ$frame9 extends ModuleBody
{
  /**
   * Target list that each call appends to; a Package value here means it is unbound and raises an
   * Unbound Variable error naming Lit654.
   */
  Object $picker_element;
  final ModuleMethod lambda$Fn224 = new ModuleMethod(this, 10, null, 4097);
  
  // Adds the selected item of the given row to the picker element list
  Object lambda225(Object i) throws Throwable
  {
    // An unbound i raises an error naming Lit135 before any lookup. The result is whatever the
    // add-to-list primitive returns.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(this.$picker_element instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_equ.Lit654), " is not bound in the current context"), "Unbound Variable") : this.$picker_element, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit25, runtime.$Stthe$Mnnull$Mnvalue$St), i instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_equ.Lit135), " is not bound in the current context"), "Unbound Variable") : i), add_equ.Lit655, "select list item"), add_equ.Lit24), add_equ.Lit656, "select list item")), add_equ.Lit657, "add items to list");
  }
  
  public Object apply1(ModuleMethod moduleMethod, Object obj)
    throws Throwable
  {
    if (moduleMethod.selector == 10) {
      return lambda225(obj);
    }
    return super.apply1(moduleMethod, obj);
  }
  
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext)
  {
    if (moduleMethod.selector == 10)
    {
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      // Other selectors fall through to ModuleBody, which handles procedures this frame does not
      // define.
      return 0;
    }
    return super.match1(moduleMethod, obj, callContext);
  }
}
