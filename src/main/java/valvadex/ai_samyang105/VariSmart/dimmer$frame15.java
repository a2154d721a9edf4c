/*
 * Holds zero-argument test procedures for the dimmer screen, each returning the result of a YAIL
 * primitive that compares a form global or a captured field against a literal or another global.
 * Instance methods read the captured fields $Message and $last_rc_status and are exposed as
 * ModuleMethod fields with selectors 27 to 45, which reach them through match0 and then apply0.
 * Several methods pass two of those ModuleMethods uncalled to the runtime's delayed or/and
 * helpers, so the runtime decides when each operand runs. The static methods read only form
 * globals and are not reached through apply0.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Closure frame holding the condition procedures of the dimmer screen.
 */
public class dimmer$frame15 extends ModuleBody
{
  // Captured variables; a Package value means the variable is unbound.
  Object $Message;
  /**
   * Read by lambda590 through lambda607, which compare it with literals, each going through the
   * same Package check before use.
   */
  Object $last_rc_status;

  /**
   * Each selector given here must match a case in both apply0 and match0. The field suffix sits
   * one below the method it reaches, so lambda$Fn565 with selector 27 runs lambda566.
   */
  final ModuleMethod lambda$Fn565 = new ModuleMethod(this, 27, null, 0);
  final ModuleMethod lambda$Fn566 = new ModuleMethod(this, 28, null, 0);
  final ModuleMethod lambda$Fn567 = new ModuleMethod(this, 29, null, 0);
  final ModuleMethod lambda$Fn568 = new ModuleMethod(this, 30, null, 0);
  /**
   * lambda$Fn589 and lambda$Fn590 are the two operands lambda589 hands to the delayed or, while
   * lambda$Fn588 on selector 33 exposes lambda589 itself.
   */
  final ModuleMethod lambda$Fn589 = new ModuleMethod(this, 31, null, 0);
  final ModuleMethod lambda$Fn590 = new ModuleMethod(this, 32, null, 0);
  final ModuleMethod lambda$Fn588 = new ModuleMethod(this, 33, null, 0);
  final ModuleMethod lambda$Fn593 = new ModuleMethod(this, 34, null, 0);
  final ModuleMethod lambda$Fn594 = new ModuleMethod(this, 35, null, 0);
  final ModuleMethod lambda$Fn592 = new ModuleMethod(this, 36, null, 0);
  final ModuleMethod lambda$Fn597 = new ModuleMethod(this, 37, null, 0);
  final ModuleMethod lambda$Fn598 = new ModuleMethod(this, 38, null, 0);
  final ModuleMethod lambda$Fn596 = new ModuleMethod(this, 39, null, 0);
  final ModuleMethod lambda$Fn601 = new ModuleMethod(this, 40, null, 0);
  final ModuleMethod lambda$Fn602 = new ModuleMethod(this, 41, null, 0);
  final ModuleMethod lambda$Fn600 = new ModuleMethod(this, 42, null, 0);
  final ModuleMethod lambda$Fn605 = new ModuleMethod(this, 43, null, 0);
  final ModuleMethod lambda$Fn606 = new ModuleMethod(this, 44, null, 0);
  /**
   * Selectors 43 and 44 are the operands of the delayed and in lambda605, and selector 45 exposes
   * lambda605 so the range test can be passed on as a procedure.
   */
  final ModuleMethod lambda$Fn604 = new ModuleMethod(this, 45, null, 0);

  /**
   * Builds an or from two procedures held as static fields of dimmer, handing them over uncalled.
   */
  static Object lambda570() throws Throwable
  {
    return runtime.processOrDelayed$V(new Object[] { dimmer.lambda$Fn570, dimmer.lambda$Fn571 });
  }

  static Object lambda571() throws Throwable
  {
    // Looks up the form global named by dimmer.Lit47, falling back to the null value when it is
    // not defined, and tests it for equality with the string "1". dimmer.Lit1983 is the
    // argument-type list, and "=" is the name shown in error reports.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), "1"), dimmer.Lit1983, "=");
  }

  static Object lambda572() throws Throwable
  {
    // Same test as lambda571, but against "3".
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), "3"), dimmer.Lit1984, "=");
  }

  static Object lambda573() throws Throwable
  {
    // Applies the YAIL not primitive to the global named by dimmer.Lit348, checked against the
    // type list dimmer.Lit1985.
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit348, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit1985, "not");
  }

  /**
   * $Message is read only through the Package check, so an unbound variable raises an Unbound
   * Variable runtime error naming dimmer.Lit1973 instead of being passed on.
   */
  Object lambda566() throws Throwable
  {
    // Finds where "0_" starts in $Message with the starts-at primitive and compares that position
    // with dimmer.Lit54. The result therefore depends on both whether the text occurs and where.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2($Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1973), " is not bound in the current context"), "Unbound Variable") : $Message, "0_"), dimmer.Lit1974, "starts at"), dimmer.Lit54), dimmer.Lit1975, "=");
  }

  /**
   * Differs from lambda566 only in the searched text "1_" and its type-list literals. lambda568
   * and lambda569 do the same with "2_" and "3_".
   */
  Object lambda567() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2($Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1973), " is not bound in the current context"), "Unbound Variable") : $Message, "1_"), dimmer.Lit1976, "starts at"), dimmer.Lit54), dimmer.Lit1977, "=");
  }

  Object lambda568() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2($Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1973), " is not bound in the current context"), "Unbound Variable") : $Message, "2_"), dimmer.Lit1978, "starts at"), dimmer.Lit54), dimmer.Lit1979, "=");
  }

  Object lambda569() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2($Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1973), " is not bound in the current context"), "Unbound Variable") : $Message, "3_"), dimmer.Lit1980, "starts at"), dimmer.Lit54), dimmer.Lit1981, "=");
  }

  /**
   * Returns the global named by dimmer.Lit363 unchanged, or the null value, rather than a boolean.
   */
  static Object lambda574() throws Throwable
  {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit363, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object lambda575() throws Throwable
  {
    // An or over the dimmer procedures lambda$Fn575 and lambda$Fn578, passed uncalled.
    return runtime.processOrDelayed$V(new Object[] { dimmer.lambda$Fn575, dimmer.lambda$Fn578 });
  }

  static Object lambda576() throws Throwable
  {
    // An and over two dimmer procedures, passed uncalled to the delayed and helper.
    return runtime.processAndDelayed$V(new Object[] { dimmer.lambda$Fn576, dimmer.lambda$Fn577 });
  }

  static Object lambda577() throws Throwable
  {
    // True when the global named by dimmer.Lit47 equals "0". lambda580 tests the opposite on the
    // same global, so for one value exactly one of the two holds.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), "0"), dimmer.Lit2011, "=");
  }

  static Object lambda578() throws Throwable
  {
    // Not-equal test against dimmer.Lit4. lambda581 is the matching equality test on the same
    // global.
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit551, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit4), dimmer.Lit2012, "not =");
  }

  static Object lambda579() throws Throwable
  {
    return runtime.processAndDelayed$V(new Object[] { dimmer.lambda$Fn579, dimmer.lambda$Fn580 });
  }

  static Object lambda580() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnnot$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), "0"), dimmer.Lit2013, "not =");
  }

  static Object lambda581() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit551, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit4), dimmer.Lit2014, "=");
  }

  static Object lambda582() throws Throwable
  {
    return runtime.processAndDelayed$V(new Object[] { dimmer.lambda$Fn582, dimmer.lambda$Fn583 });
  }

  static Object lambda583() throws Throwable
  {
    // Compares two globals, named by dimmer.Lit551 and dimmer.Lit81. If neither is defined, both
    // lookups yield the null value and the two null values are compared.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit551, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit81, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit2015, "=");
  }

  static Object lambda584() throws Throwable
  {
    // Same two-global comparison, for dimmer.Lit568 and dimmer.Lit84.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit568, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit84, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit2016, "=");
  }

  static Object lambda585() throws Throwable
  {
    // Compares the dimmer.Lit551 global with the string "0", whereas lambda581 compares it with
    // dimmer.Lit4.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit551, runtime.$Stthe$Mnnull$Mnvalue$St), "0"), dimmer.Lit2017, "=");
  }

  static Object lambda586() throws Throwable
  {
    // Plain lookup that returns the named global or the null value. lambda587 does the same for
    // dimmer.Lit56.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit89, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object lambda587() throws Throwable
  {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit56, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object lambda588() throws Throwable
  {
    // lambda592, lambda596, lambda600 and lambda604 repeat this same lookup of dimmer.Lit979.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit979, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  /**
   * Equality test of $last_rc_status against dimmer.Lit418. lambda594, lambda598 and lambda602
   * repeat it exactly as the first operand of their own or.
   */
  Object lambda590() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit418), dimmer.Lit2041, "=");
  }

  Object lambda591() throws Throwable
  {
    // Second operand of the or in lambda589, comparing with dimmer.Lit54. It is reached through
    // lambda$Fn590, selector 32.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit54), dimmer.Lit2042, "=");
  }

  Object lambda589() throws Throwable
  {
    // Passes the ModuleMethod fields rather than results, so lambda590 and lambda591 run through
    // apply0 when the runtime calls them. If $last_rc_status equals dimmer.Lit418, the or is true
    // whatever the second test gives.
    return runtime.processOrDelayed$V(new Object[] { lambda$Fn589, lambda$Fn590 });
  }

  static Object lambda592() throws Throwable
  {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit979, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  Object lambda594() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit418), dimmer.Lit2048, "=");
  }

  Object lambda595() throws Throwable
  {
    // Pairs with lambda594 in lambda593, testing against dimmer.Lit77.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit77), dimmer.Lit2049, "=");
  }

  Object lambda593() throws Throwable
  {
    return runtime.processOrDelayed$V(new Object[] { lambda$Fn593, lambda$Fn594 });
  }

  static Object lambda596() throws Throwable
  {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit979, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  Object lambda598() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit418), dimmer.Lit2053, "=");
  }

  Object lambda599() throws Throwable
  {
    // Second operand for lambda597, testing against dimmer.Lit63.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit63), dimmer.Lit2054, "=");
  }

  Object lambda597() throws Throwable
  {
    return runtime.processOrDelayed$V(new Object[] { lambda$Fn597, lambda$Fn598 });
  }

  static Object lambda600() throws Throwable
  {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit979, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  Object lambda602() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit418), dimmer.Lit2058, "=");
  }

  Object lambda603() throws Throwable
  {
    // Second operand for lambda601, testing against dimmer.Lit408, the same literal lambda607 uses
    // as its upper bound.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit408), dimmer.Lit2059, "=");
  }

  Object lambda601() throws Throwable
  {
    return runtime.processOrDelayed$V(new Object[] { lambda$Fn601, lambda$Fn602 });
  }

  static Object lambda604() throws Throwable
  {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit979, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  Object lambda606() throws Throwable
  {
    // Lower bound of the range: $last_rc_status >= dimmer.Lit54 using Kawa's numGEq, with the type
    // list dimmer.Lit2063 applied by callYailPrimitive.
    return runtime.callYailPrimitive(Scheme.numGEq, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit54), dimmer.Lit2063, ">=");
  }

  Object lambda607() throws Throwable
  {
    // Upper bound: $last_rc_status <= dimmer.Lit408 using numLEq, so both ends of the range are
    // inclusive.
    return runtime.callYailPrimitive(Scheme.numLEq, LList.list2($last_rc_status instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit2040), " is not bound in the current context"), "Unbound Variable") : $last_rc_status, dimmer.Lit408), dimmer.Lit2064, "<=");
  }

  Object lambda605() throws Throwable
  {
    // An and of the two bounds, true only when dimmer.Lit54 <= $last_rc_status <= dimmer.Lit408.
    // If the bounds were 10 and 20, then 15 passes both tests, while 25 passes the first and fails
    // the second.
    return runtime.processAndDelayed$V(new Object[] { lambda$Fn605, lambda$Fn606 });
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    // Dispatches on the selector each ModuleMethod field was built with. The numbering does not
    // follow method names, so 31 runs lambda590 while 33 runs lambda589.
    switch (method.selector)
    {
      case 27: return lambda566();
      case 28: return lambda567();
      case 29: return lambda568();
      case 30: return lambda569();
      case 31: return lambda590();
      case 32: return lambda591();
      case 33: return lambda589();
      case 34: return lambda594();
      case 35: return lambda595();
      case 36: return lambda593();
      case 37: return lambda598();
      case 38: return lambda599();
      case 39: return lambda597();
      case 40: return lambda602();
      case 41: return lambda603();
      case 42: return lambda601();
      case 43: return lambda606();
      case 44: return lambda607();
      case 45: return lambda605();
    }
    // Selectors outside 27 to 45 go to ModuleBody's default handling.
    return super.apply0(method);
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context)
  {
    // Accepts zero-argument calls for selectors 27 to 45 by recording the procedure in the
    // CallContext, resetting pc and returning 0, the match-success code. These cases must stay in
    // step with apply0.
    switch (proc.selector)
    {
      case 27: case 28: case 29: case 30:
      case 31: case 32: case 33: case 34:
      case 35: case 36: case 37: case 38:
      case 39: case 40: case 41: case 42:
      case 43: case 44: case 45:
        context.proc = proc;
        context.pc = 0;
        return 0;
    }
    // Any other selector gets ModuleBody's match0 result.
    return super.match0(proc, context);
  }
}
