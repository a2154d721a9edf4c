/*
 * Holds two captured block variables and exposes Screen1 predicate and handler lambdas as Kawa
 * procedures. Most of the lambdas are Yail comparisons on form globals, component properties or
 * the captured fields. Each ModuleMethod field carries a selector number: match0/match1 check the
 * argument count for that selector and record the method in the CallContext, and apply0/apply1 use
 * the same selector to pick the lambda to run. Selectors 82, 83, 85, 86 and 87 take no arguments,
 * and selector 84 takes one. The static lambdas are not reached through this class's own dispatch.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

// Closure frame holding the block-local variables captured by Screen1's handler lambdas.
public class Screen1$frame32 extends ModuleBody {
  /**
   * Captured value that lambda376, lambda378 and lambda379 compare against; this class only reads
   * it, and a Package instance here counts as unbound.
   */
  Object $result;
  /**
   * Captured index or counter read by lambda380, lambda384 and lambda385; this class only reads
   * it, and a Package value raises the unbound-variable error.
   */
  Object $step_number;
  /**
   * Selector 82 with zero arguments; apply0 sends selector 82 to lambda376, not to lambda375.
   */
  final ModuleMethod lambda$Fn375 = new ModuleMethod(this, 82, null, 0);
  
  /**
   * Yail equality between global Lit496 and Lit4; the null-value default stands in if the global
   * is absent, and "=" is the block label used in error reports.
   */
  static Object lambda375() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit496, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit4), Screen1.Lit1786, "=");
  }
  
  final ModuleMethod lambda$Fn377 = new ModuleMethod(this, 83, null, 0);
  
  static Object lambda377() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit496, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit4), Screen1.Lit1788, "=");
  }
  
  /**
   * Selector 84; the arity value 4097 is Kawa's min/max encoding for exactly one argument, so only
   * match1/apply1 accept it, and they call lambda379.
   */
  final ModuleMethod lambda$Fn378 = new ModuleMethod(this, 84, null, 4097);
  
  /**
   * Selector 85, zero arguments, which apply0 sends to lambda380.
   */
  final ModuleMethod lambda$Fn379 = new ModuleMethod(this, 85, null, 0);
  
  /**
   * Selector 86, zero arguments, which apply0 sends to lambda384.
   */
  final ModuleMethod lambda$Fn383 = new ModuleMethod(this, 86, null, 0);
  
  /**
   * Passes Screen1's lambda$Fn381 and lambda$Fn382 together to runtime.processOrDelayed$V and
   * returns its result.
   */
  static Object lambda381() throws Throwable {
    return runtime.processOrDelayed$V(new Object[] { Screen1.lambda$Fn381, Screen1.lambda$Fn382 });
  }
  
  /**
   * True when item Lit19 of global list Lit677 is not the empty string; the list lookup can raise
   * a Yail error if that index is out of range.
   */
  static Object lambda382() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit677, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit19), Screen1.Lit1804, "select list item"), ""), Screen1.Lit1805, "not =");
  }
  
  /**
   * Selector 87, zero arguments, which apply0 sends to lambda385.
   */
  final ModuleMethod lambda$Fn384 = new ModuleMethod(this, 87, null, 0);
  
  /**
   * Same test as lambda382 but on global list Lit678.
   */
  static Object lambda383() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit678, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit19), Screen1.Lit1806, "select list item"), ""), Screen1.Lit1807, "not =");
  }
  
  /**
   * Compares $result with the literal "開燈"; the ternary signals an "Unbound Variable" error naming
   * Lit1780 instead of comparing a Package marker.
   */
  Object lambda376() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(((this.$result instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1780), " is not bound in the current context"), "Unbound Variable") : this.$result, "開燈"), Screen1.Lit1787, "=");
  }
  
  /**
   * Same as lambda376 but compares against "關燈".
   */
  Object lambda378() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(((this.$result instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1780), " is not bound in the current context"), "Unbound Variable") : this.$result, "關燈"), Screen1.Lit1789, "=");
  }
  
  /**
   * One-argument handler: it always first applies global procedure Lit42 to number, and it acts
   * further only when $result equals global Lit115.
   */
  Object lambda379(Object number) throws Throwable {
    Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit42, runtime.$Stthe$Mnnull$Mnvalue$St), ((number instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number);
    // Each use of number or $result repeats the Package check, so an unbound argument fails at its
    // first use rather than being passed along.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(((this.$result instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1780), " is not bound in the current context"), "Unbound Variable") : this.$result, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit115, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1791, "=") != Boolean.FALSE) {
      runtime.callComponentMethod(Screen1.Lit1792, Screen1.Lit1793, LList.list1("O"), Screen1.Lit1794);
      runtime.callComponentMethod(Screen1.Lit177, Screen1.Lit1550, LList.list1(runtime.lookupInCurrentFormEnvironment(Screen1.Lit1512)), Screen1.Lit1795);
      Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), ((number instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit1796);
      // Global Lit600 gets Lit494 and Lit496 gets number, so later lambda375/lambda377-style
      // checks on Lit496 see this number.
      runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit600, Screen1.Lit494);
      runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit496, ((number instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number);
      // Third argument is global Lit176 times (number minus Lit21); for example, if Lit176 held 40
      // and Lit21 held 1, number 4 would give 40*(4-1)=120.
      return runtime.callComponentMethod(Screen1.Lit177, Screen1.Lit1611, LList.list3(runtime.lookupInCurrentFormEnvironment(Screen1.Lit1512), Screen1.Lit4, runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit176, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Mn, LList.list2(((number instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit21), Screen1.Lit1797, "-")), Screen1.Lit1798, "*")), Screen1.Lit1799);
    }
    // When the Lit115 comparison is false, only the Lit42 call has run and no value is returned.
    return Values.empty;
  }
  
  /**
   * True while $step_number differs from Lit4.
   */
  Object lambda380() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(((this.$step_number instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1802), " is not bound in the current context"), "Unbound Variable") : this.$step_number, Screen1.Lit4), Screen1.Lit1803, "not =");
  }
  
  /**
   * Uses $step_number as the index into global list Lit677 and tests that item for a non-empty
   * string; an unbound $step_number errors before the lookup.
   */
  Object lambda384() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit677, runtime.$Stthe$Mnnull$Mnvalue$St), ((this.$step_number instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1802), " is not bound in the current context"), "Unbound Variable") : this.$step_number), Screen1.Lit1808, "select list item"), ""), Screen1.Lit1809, "not =");
  }
  
  /**
   * Same as lambda384 on global list Lit678.
   */
  Object lambda385() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit678, runtime.$Stthe$Mnnull$Mnvalue$St), ((this.$step_number instanceof Package)) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1802), " is not bound in the current context"), "Unbound Variable") : this.$step_number), Screen1.Lit1810, "select list item"), ""), Screen1.Lit1811, "not =");
  }
  
  /**
   * Checks whether item Lit21 of global list Lit610 is exactly "亮"; lambda387 checks item Lit19
   * for "度" in the same way.
   */
  static Object lambda386() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit610, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit1851, "select list item"), "亮"), Screen1.Lit1852, "=");
  }
  
  static Object lambda387() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit610, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit19), Screen1.Lit1853, "select list item"), "度"), Screen1.Lit1854, "=");
  }
  
  /**
   * Lower bound of a range check on global Lit679 (>= Lit21); lambda389 supplies the upper bound
   * (<= Lit71), so each returns only one side.
   */
  static Object lambda388() throws Throwable {
    return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit679, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit1871, ">=");
  }
  
  static Object lambda389() throws Throwable {
    return runtime.callYailPrimitive(Scheme.numLEq, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit679, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit71), Screen1.Lit1872, "<=");
  }
  
  /**
   * Same item positions as lambda386/387, matching "色" and "溫" instead.
   */
  static Object lambda390() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit610, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit1877, "select list item"), "色"), Screen1.Lit1878, "=");
  }
  
  static Object lambda391() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit610, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit19), Screen1.Lit1879, "select list item"), "溫"), Screen1.Lit1880, "=");
  }
  
  /**
   * Paired bounds on global Lit680, from Lit639 up to Lit632, split across lambda392 and
   * lambda393.
   */
  static Object lambda392() throws Throwable {
    return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit680, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit639), Screen1.Lit1897, ">=");
  }
  
  static Object lambda393() throws Throwable {
    return runtime.callYailPrimitive(Scheme.numLEq, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit680, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit632), Screen1.Lit1898, "<=");
  }
  
  /**
   * Compares item Lit21 of global list Lit119 with the literal "調色型".
   */
  static Object lambda394() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit119, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit1899, "select list item"), "調色型"), Screen1.Lit1900, "=");
  }
  
  /**
   * Returns global Lit81 unchanged, or the null-value default if it is unset.
   */
  static Object lambda395() throws Throwable {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit81, runtime.$Stthe$Mnnull$Mnvalue$St);
  }
  
  /**
   * Accepts a zero-argument call only for selectors 82, 83, 85, 86 and 87, setting proc and pc so
   * apply0 can run it later; 0 signals a match.
   */
  public int match0(ModuleMethod method, CallContext context) {
    switch (method.selector) {
    case 82:
    case 83:
    case 85:
    case 86:
    case 87:
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    // Other selectors, including 84, go to ModuleBody, which reports the arity mismatch.
    return super.match0(method, context);
  }
  
  /**
   * Only selector 84 takes one argument; the value is stored in context.value1 for the later
   * apply1 call.
   */
  public int match1(ModuleMethod method, Object value, CallContext context) {
    if (method.selector != 84) {
      return super.match1(method, value, context);
    }
    context.value1 = value;
    context.proc = method;
    context.pc = 1;
    return 0;
  }
  
  /**
   * Runs the zero-argument lambda chosen by the selector; these are instance methods because they
   * read this frame's fields.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector) {
    case 82:
      return lambda376();
    case 83:
      return lambda378();
    case 85:
      return lambda380();
    case 86:
      return lambda384();
    case 87:
      return lambda385();
    }
    return super.apply0(method);
  }
  
  /**
   * Selector 84 runs lambda379 with the single argument; any other selector is handed to
   * ModuleBody.
   */
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    if (method.selector == 84) {
      return lambda379(value);
    }
    return super.apply1(method, value);
  }
}
