/*
 * Holds zero-argument condition blocks for add_scene. Three static methods compare a global
 * variable with a constant through the App Inventor "=" primitive. Two others give a pair of
 * add_scene procedures to the runtime's delayed and/or, which receives them unevaluated. The
 * instance method lambda57, reached through lambda$Fn56 (selector 1), tests whether the list entry
 * chosen by $L_device_number equals "255", so that field must be set before the procedure is
 * applied.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class add_scene$frame0 extends ModuleBody
{

  /**
   * The captured device number that lambda57 uses as the list index.
   */
  Object $L_device_number;
  
  /**
   * A procedure with selector 1 and no arguments, bound to this frame so apply0 can route it to
   * lambda57.
   */
  final ModuleMethod lambda$Fn56 = new ModuleMethod(this, 1, null, 0);

  static Object lambda58()
    throws Throwable
  {
    // The operands go in as procedures rather than values, so the runtime decides when, and
    // whether, to evaluate the second one.
    return runtime.processAndDelayed$V(new Object[]{add_scene.lambda$Fn58, add_scene.lambda$Fn59});
  }

  static Object lambda59()
    throws Throwable
  {
    // An unbound global reads as the null value rather than failing, so the comparison with "on"
    // is then false.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit51, runtime.$Stthe$Mnnull$Mnvalue$St), "on"),
        add_scene.Lit190, "=");
  }

  static Object lambda60()
    throws Throwable
  {
    return runtime.processOrDelayed$V(new Object[]{add_scene.lambda$Fn60, add_scene.lambda$Fn61});
  }

  static Object lambda61()
    throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit53, runtime.$Stthe$Mnnull$Mnvalue$St), add_scene.Lit32),
        add_scene.Lit191, "=");
  }

  static Object lambda62()
    throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit53, runtime.$Stthe$Mnnull$Mnvalue$St), add_scene.Lit55),
        add_scene.Lit192, "=");
  }

  Object lambda57()
    throws Throwable
  {
    // An unbound local variable is represented by a Package instance
    Object deviceNumber = $L_device_number instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_scene.Lit185), " is not bound in the current context"), "Unbound Variable")
        : $L_device_number;
    // Selects the item at deviceNumber from the global list and compares it with the string "255".
    // Because App Inventor's select-list-item counts from 1, a list ("1", "255") with deviceNumber
    // 2 gives true.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
            LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit7, runtime.$Stthe$Mnnull$Mnvalue$St), deviceNumber),
            add_scene.Lit188, "select list item"), "255"),
        add_scene.Lit189, "=");
  }

  public Object apply0 (ModuleMethod moduleMethod)
    throws Throwable
  {
    if (moduleMethod.selector == 1)
      return lambda57();
    return super.apply0(moduleMethod);
  }
  
  public int match0 (ModuleMethod moduleMethod, CallContext callContext)
  {
    if (moduleMethod.selector == 1)
    {
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    }
    return super.match0(moduleMethod, callContext);
  }

}
