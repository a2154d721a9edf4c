/*
 * Wraps a captured list, buzList, with two zero-argument tests registered as ModuleMethods under
 * selectors 6 and 7. Kawa's call protocol reaches them through match0, which admits the call, and
 * apply0, which runs it. The tests pick fixed elements of buzList and check one for equality and
 * one for inequality against literals. A static helper appends dictionary lookups, separated by
 * commas, to the global string Lit129.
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

public class schedule$frame4 extends ModuleBody {
  /**
   * A Package value is treated as unbound, so both tests raise Unbound Variable naming Lit383
   * rather than reading an element.
   */
  Object buzList;
  /**
   * The two handles share this frame; selectors 6 and 7 must match the cases in apply0 and match0
   * or calls fall to the superclass.
   */
  final ModuleMethod itemEqualsMethod = new ModuleMethod(this, 6, null, 0);
  final ModuleMethod itemNotEqualsMethod = new ModuleMethod(this, 7, null, 0);

  /**
   * Returns whether element Lit40 of buzList equals Lit8 under yail-equal?; the list is read at
   * call time, not when the frame is built.
   */
  Object itemEquals() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(buzList instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit383), " is not bound in the current context"), "Unbound Variable") : buzList, schedule.Lit40), schedule.Lit426, "select list item"), schedule.Lit8), schedule.Lit427, "=");
  }

  /**
   * Reads a different element, Lit147, and compares it with a different literal, Lit325, using
   * yail-not-equal?.
   */
  Object itemNotEquals() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(buzList instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit383), " is not bound in the current context"), "Unbound Variable") : buzList, schedule.Lit147), schedule.Lit428, "select list item"), schedule.Lit325), schedule.Lit429, "not =");
  }

  // Appends the looked-up entry for the given index, then a separator unless it is the last one.
  static Object appendNumber(Object number) throws Throwable {
    // Looks up element number of the key list (item Lit279 of global Lit10) in global dictionary
    // Lit334, defaulting to "", and rewrites Lit129 as its old value joined with that entry.
    runtime.addGlobalVarToCurrentFormEnvironment(schedule.Lit129, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit129, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit10, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit279), schedule.Lit448, "select list item"), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit449, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit334, runtime.$Stthe$Mnnull$Mnvalue$St), ""), schedule.Lit450, "dictionary lookup")), schedule.Lit451, "join"));
    // Adds ", " only while number is below the key list's length: for four keys, indices 1 to 3
    // get a separator and index 4 ends the text. A Package argument signals Unbound Variable
    // naming Lit25.
    return runtime.callYailPrimitive(Scheme.numLss, LList.list2((number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit10, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit279), schedule.Lit452, "select list item")), schedule.Lit453, "length of list")), schedule.Lit454, "<") != Boolean.FALSE ? runtime.addGlobalVarToCurrentFormEnvironment(schedule.Lit129, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit129, runtime.$Stthe$Mnnull$Mnvalue$St), ", "), schedule.Lit455, "join")) : Values.empty;
  }

  /**
   * Routes selector 6 to itemEquals and 7 to itemNotEquals; unknown selectors are passed to
   * ModuleBody.apply0.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 6: return itemEquals();
      case 7: return itemNotEquals();
      default: return super.apply0(moduleMethod);
    }
  }

  /**
   * Admits selectors 6 and 7 as zero-argument calls by setting proc and pc 0 on the context; a
   * return of 0 means the call matched.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 6:
      case 7:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }
}
