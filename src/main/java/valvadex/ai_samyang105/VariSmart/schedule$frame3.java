/*
 * Holds one captured list value, buzList, and offers two zero-argument tests on it as
 * ModuleMethods with selectors 4 and 5, which match0 accepts and apply0 runs. Each test reads one
 * element of buzList and compares it with a fixed literal, one for equality and one for
 * inequality. A static helper grows the global string Lit129 from the global list Lit10, reading
 * its element Lit279 as a list of keys that are looked up in the global dictionary Lit334.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class schedule$frame3 extends ModuleBody {
  /**
   * If this holds a Package, it counts as unbound: either test then signals an Unbound Variable
   * error naming Lit383 instead of indexing it.
   */
  Object buzList;
  /**
   * Selector 4 links this handle to itemEquals through apply0 and match0; it is declared with no
   * name and zero arguments.
   */
  final ModuleMethod itemEqualsMethod = new ModuleMethod(this, 4, null, 0);
  final ModuleMethod itemNotEqualsMethod = new ModuleMethod(this, 5, null, 0);

  /**
   * Takes element Lit40 of buzList with yail-list-get-item, tests it against Lit8 with
   * yail-equal?, and returns the runtime's boolean result.
   */
  Object itemEquals() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(buzList instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit383), " is not bound in the current context"), "Unbound Variable") : buzList, schedule.Lit40), schedule.Lit384, "select list item"), schedule.Lit8), schedule.Lit385, "=");
  }

  /**
   * Has the same shape as itemEquals but reads element Lit147 and compares with Lit325, so it is
   * not simply the negation of itemEquals.
   */
  Object itemNotEquals() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(buzList instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit383), " is not bound in the current context"), "Unbound Variable") : buzList, schedule.Lit147), schedule.Lit386, "select list item"), schedule.Lit325), schedule.Lit387, "not =");
  }

  // Appends the looked-up entry for the given index, then a separator unless it is the last one.
  static Object appendNumber(Object number) throws Throwable {
    // Forms the key as element number of the list at index Lit279 of global Lit10, then looks it
    // up in global dictionary Lit334 with "" as the default, so a missing key adds nothing. Lit129
    // joined with the result is stored back into Lit129.
    runtime.addGlobalVarToCurrentFormEnvironment(schedule.Lit129, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit129, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit10, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit279), schedule.Lit407, "select list item"), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit408, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit334, runtime.$Stthe$Mnnull$Mnvalue$St), ""), schedule.Lit409, "dictionary lookup")), schedule.Lit410, "join"));
    // Compares number with the length of that same inner list. YAIL lists are 1-based, so with
    // three keys, numbers 1 and 2 add ", " and 3 adds nothing, which gives "a, b, c". On the last
    // index it returns Values.empty.
    return runtime.callYailPrimitive(Scheme.numLss, LList.list2((number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit10, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit279), schedule.Lit411, "select list item")), schedule.Lit412, "length of list")), schedule.Lit413, "<") != Boolean.FALSE ? runtime.addGlobalVarToCurrentFormEnvironment(schedule.Lit129, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit129, runtime.$Stthe$Mnnull$Mnvalue$St), ", "), schedule.Lit414, "join")) : Values.empty;
  }

  /**
   * Dispatches on the selector: 4 and 5 run the two tests, and any other selector is left to
   * ModuleBody.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 4: return itemEquals();
      case 5: return itemNotEquals();
      default: return super.apply0(moduleMethod);
    }
  }

  /**
   * Accepts a zero-argument call for selectors 4 and 5 by storing the method in the call context
   * with pc 0. Returning 0 reports a match, and other selectors fall through to the superclass.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 4:
      case 5:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }
}
