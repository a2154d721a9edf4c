/*
 * Holds two zero-argument closures that share the index in $number. Each one reads the item at
 * that position from a global list and tests it for equality against another global value,
 * returning the result of the "=" primitive. Calls reach them through apply0, which routes on the
 * selector stored in each ModuleMethod, once match0 has accepted the call.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class dimmer$frame12 extends ModuleBody {
  /**
   * Selector 21 routes to compareItemEqualsA and selector 22 to compareItemEqualsB; the final 0
   * declares that neither takes arguments.
   */
  final ModuleMethod lambda$Fn407 = new ModuleMethod(this, 21, null, 0);
  final ModuleMethod lambda$Fn408 = new ModuleMethod(this, 22, null, 0);
  /**
   * Must hold the list index before either closure runs; while it still holds a Package instance,
   * reading it raises an Unbound Variable runtime error instead of indexing the list.
   */
  Object $number;

  /**
   * Returns a form global, passing the runtime's null value as the fallback for the lookup.
   */
  static Object lambda406() throws Throwable {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit56, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object lambda407() throws Throwable {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit89, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  Object compareItemEqualsA() throws Throwable {
    // The index comes from $number, not from a parameter, so both closures compare items at the
    // same position of their respective lists.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit82, runtime.$Stthe$Mnnull$Mnvalue$St), (this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : this.$number)), dimmer.Lit1412, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit8, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit1413, "=");
  }

  Object compareItemEqualsB() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit85, runtime.$Stthe$Mnnull$Mnvalue$St), (this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : this.$number)), dimmer.Lit1414, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit1415, "=");
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 21:
        return compareItemEqualsA();
      case 22:
        return compareItemEqualsB();
      default:
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 21:
      case 22:
        // Records the matched procedure and sets pc to 0, so the call context later invokes apply0
        // with no arguments; returning 0 accepts the call, and other selectors fall through to the
        // superclass.
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }
}
