/*
 * Holds ten zero-argument comparison procedures over the global list Screen1.Lit297, dispatched by
 * selector number through apply0 and match0, plus two static helpers that read globals directly.
 * Each comparison reads the shared index field and fetches the entry at index and the entry at
 * index plus or minus Screen1.Lit21. It then compares either a substring of each entry's field
 * Screen1.Lit21, or each entry's field Screen1.Lit138, with yail-equal?. Two procedures chain a
 * substring test and a field test through the runtime's delayed "and", so the second test runs
 * only when the first is true. The index field must hold a value before any procedure is applied.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame6$1frame7 extends ModuleBody {
  /**
   * Position in the Screen1.Lit297 list that every comparison starts from, read afresh on each
   * call. A Package value here is treated as unbound: each read raises an "Unbound Variable"
   * runtime error naming Screen1.Lit10 instead of using it.
   */
  Object index;
  Screen1$frame6 frame6;

  /**
   * Reads the global Screen1.Lit296 from the current form's environment, getting the runtime's
   * null value back when it is not bound.
   */
  static Object groupMode() throws Throwable
  {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit296, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  /**
   * True when the length of the global list Screen1.Lit297 is greater than Screen1.Lit21. Both the
   * length and the comparison go through callYailPrimitive, so their argument checks happen in the
   * runtime.
   */
  static Object listLengthGreater() throws Throwable
  {
    return runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit385, "length of list"), Screen1.Lit21), Screen1.Lit386, ">");
  }
  /**
   * Binds selector 34 to compareSegmentToIndex for apply0 and match0; the trailing 0 declares that
   * the procedure takes no arguments.
   */
  final ModuleMethod compareSegmentToIndexMethod = new ModuleMethod(this, 34, null, 0);

  // Compares the first character of the first field of the entries at index and index + 1.
  Object compareSegmentToIndex() throws Throwable
  {
    // Index is checked for the unbound marker once per lookup, and the second entry's position is
    // index plus Screen1.Lit21. The substring bounds are Screen1.Lit21 and Screen1.Lit19. A
    // failing list get or substring is raised by the runtime under the label passed with it, such
    // as "select list item" or "segment".
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit388, "select list item"), Screen1.Lit21), Screen1.Lit389, "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit390, "segment"), runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2((index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index), Screen1.Lit21), Screen1.Lit391, "+")), Screen1.Lit392, "select list item"), Screen1.Lit21), Screen1.Lit393, "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit394, "segment")), Screen1.Lit395, "=");
  }
  /**
   * Binds selector 35 to compareItemWithIndex.
   */
  final ModuleMethod compareItemWithIndexMethod = new ModuleMethod(this, 35, null, 0);

  /**
   * Uses the same pair of entries as compareSegmentToIndex, but compares the whole field
   * Screen1.Lit138 of each instead of a substring, so it is true only when those two values are
   * yail-equal.
   */
  Object compareItemWithIndex() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit396, "select list item"), Screen1.Lit138), Screen1.Lit397, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2((index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index), Screen1.Lit21), Screen1.Lit398, "+")), Screen1.Lit399, "select list item"), Screen1.Lit138), Screen1.Lit400, "select list item")), Screen1.Lit401, "=");
  }
  /**
   * Binds selector 36 to compareSegmentMinus.
   */
  final ModuleMethod compareSegmentMinusMethod = new ModuleMethod(this, 36, null, 0);

  /**
   * Looks backward: compares the Screen1.Lit21 to Screen1.Lit19 substring of field Screen1.Lit21
   * for the entries at index and index minus Screen1.Lit21. Whether the earlier position exists is
   * left to the runtime's list get.
   */
  Object compareSegmentMinus() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit404, "select list item"), Screen1.Lit21), Screen1.Lit405, "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit406, "segment"), runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Mn, LList.list2((index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index), Screen1.Lit21), Screen1.Lit407, "-")), Screen1.Lit408, "select list item"), Screen1.Lit21), Screen1.Lit409, "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit410, "segment")), Screen1.Lit411, "=");
  }
  /**
   * Binds selector 37 to compareItemMinus.
   */
  final ModuleMethod compareItemMinusMethod = new ModuleMethod(this, 37, null, 0);

  /**
   * Backward counterpart of compareItemWithIndex; compares field Screen1.Lit138 of the entries at
   * index and index minus Screen1.Lit21.
   */
  Object compareItemMinus() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit412, "select list item"), Screen1.Lit138), Screen1.Lit413, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Mn, LList.list2((index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index), Screen1.Lit21), Screen1.Lit414, "-")), Screen1.Lit415, "select list item"), Screen1.Lit138), Screen1.Lit416, "select list item")), Screen1.Lit417, "=");
  }
  /**
   * Binds selector 40 to the combined forward test. It refers to the selector 38 and 39 fields
   * declared below, and it is safe to do so because they are read only when the method runs, after
   * construction.
   */
  final ModuleMethod compareSegmentOrItemPlusMethod = new ModuleMethod(this, 40, null, 0);

  // Both conditions are passed as delayed procedures to the runtime's "and".
  Object compareSegmentOrItemPlus() throws Throwable
  {
    // The two ModuleMethod objects are passed unevaluated, and the runtime applies them in order,
    // stopping at the first false. So compareItemPlus runs only when compareSegmentPlus is true,
    // and the result is false or the second test's value.
    return runtime.processAndDelayed$V(new Object[] { this.compareSegmentPlusMethod, this.compareItemPlusMethod });
  }
  /**
   * Binds selector 38, the first operand of the combined forward test.
   */
  final ModuleMethod compareSegmentPlusMethod = new ModuleMethod(this, 38, null, 0);

  /**
   * Same substring test as compareSegmentToIndex, kept under its own selector so that
   * compareSegmentOrItemPlus can hand it over as a procedure.
   */
  Object compareSegmentPlus() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit418, "select list item"), Screen1.Lit21), Screen1.Lit419, "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit420, "segment"), runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2((index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index), Screen1.Lit21), Screen1.Lit421, "+")), Screen1.Lit422, "select list item"), Screen1.Lit21), Screen1.Lit423, "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit424, "segment")), Screen1.Lit425, "=");
  }
  /**
   * Binds selector 39, the second operand of the combined forward test.
   */
  final ModuleMethod compareItemPlusMethod = new ModuleMethod(this, 39, null, 0);

  /**
   * Same field Screen1.Lit138 test as compareItemWithIndex. It is evaluated only if
   * compareSegmentPlus has returned true.
   */
  Object compareItemPlus() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit426, "select list item"), Screen1.Lit138), Screen1.Lit427, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Pl, LList.list2((index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index), Screen1.Lit21), Screen1.Lit428, "+")), Screen1.Lit429, "select list item"), Screen1.Lit138), Screen1.Lit430, "select list item")), Screen1.Lit431, "=");
  }
  /**
   * Binds selector 43 to the combined backward test, which uses the selector 41 and 42 fields
   * declared below.
   */
  final ModuleMethod compareSegmentOrItemMinusMethod = new ModuleMethod(this, 43, null, 0);

  /**
   * Backward counterpart of compareSegmentOrItemPlus. It is true only when both the substring test
   * and the field test hold for the entries at index and index minus Screen1.Lit21.
   */
  Object compareSegmentOrItemMinus() throws Throwable
  {
    // compareItemMinusAlt is skipped whenever compareSegmentMinusAlt yields false.
    return runtime.processAndDelayed$V(new Object[] { this.compareSegmentMinusAltMethod, this.compareItemMinusAltMethod });
  }
  /**
   * Binds selector 41, the first operand of the combined backward test.
   */
  final ModuleMethod compareSegmentMinusAltMethod = new ModuleMethod(this, 41, null, 0);

  /**
   * Same substring test as compareSegmentMinus, under a separate selector so that the combined
   * backward test can pass it as a procedure.
   */
  Object compareSegmentMinusAlt() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit432, "select list item"), Screen1.Lit21), Screen1.Lit433, "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit434, "segment"), runtime.callYailPrimitive(runtime.string$Mnsubstring, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Mn, LList.list2((index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index), Screen1.Lit21), Screen1.Lit435, "-")), Screen1.Lit436, "select list item"), Screen1.Lit21), Screen1.Lit437, "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit438, "segment")), Screen1.Lit439, "=");
  }
  /**
   * Binds selector 42, the second operand of the combined backward test.
   */
  final ModuleMethod compareItemMinusAltMethod = new ModuleMethod(this, 42, null, 0);

  /**
   * Same field Screen1.Lit138 test as compareItemMinus. It runs only after compareSegmentMinusAlt
   * has returned true.
   */
  Object compareItemMinusAlt() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), (index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index)), Screen1.Lit440, "select list item"), Screen1.Lit138), Screen1.Lit441, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Mn, LList.list2((index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : index), Screen1.Lit21), Screen1.Lit442, "-")), Screen1.Lit443, "select list item"), Screen1.Lit138), Screen1.Lit444, "select list item")), Screen1.Lit445, "=");
  }

  /**
   * Runs a zero-argument call on one of this object's ModuleMethods by mapping its selector to the
   * Java method of the same number. The delayed "and" also reaches the operand tests through here.
   */
  public Object apply0(ModuleMethod moduleMethod)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    case 34:
      return compareSegmentToIndex();
    case 35:
      return compareItemWithIndex();
    case 36:
      return compareSegmentMinus();
    case 37:
      return compareItemMinus();
    case 38:
      return compareSegmentPlus();
    case 39:
      return compareItemPlus();
    case 40:
      return compareSegmentOrItemPlus();
    case 41:
      return compareSegmentMinusAlt();
    case 42:
      return compareItemMinusAlt();
    case 43:
      return compareSegmentOrItemMinus();
    }
    // Selectors outside 34 to 43 fall through to the ModuleBody default.
    return super.apply0(moduleMethod);
  }

  /**
   * Accepts a zero-argument call for selectors 34 to 43 by recording the procedure in the call
   * context. The match result of 0 lets the call go ahead to apply0, and ModuleBody decides for
   * any other selector.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    case 34:
    case 35:
    case 36:
    case 37:
    case 38:
    case 39:
    case 40:
    case 41:
    case 42:
    case 43:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    }
    // ModuleBody handles selectors that none of this object's procedures use.
    return super.match0(moduleMethod, callContext);
  }
}
