/*
 * Builds a text string in $exrom_string from a global list and then sends it. appendItem is called
 * once per position and appends that position's item followed by a comma, or by ")" when the
 * position equals the list's length. addItemAndSend passes the accumulated string, and then the
 * literal "exread", to a component method together with an item picked from a second list,
 * applying a global procedure after each send. Both are one-argument procedures, routed by
 * selector through match1 and apply1. Two static helpers compute a "<" test and a logical not over
 * globals.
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

public class dimmer$frame13 extends ModuleBody {
  /**
   * Shared between appendItem and addItemAndSend, so every append must happen before the send that
   * reads it; if it still holds a Package instance, either method raises an Unbound Variable
   * error.
   */
  Object $exrom_string;
  /**
   * 4097 is 1 + (1 << 12), a minimum and a maximum of one argument; selector 23 routes to
   * appendItem and selector 24 to addItemAndSend.
   */
  final ModuleMethod lambda$Fn535 = new ModuleMethod(this, 23, null, 4097);
  final ModuleMethod lambda$Fn536 = new ModuleMethod(this, 24, null, 4097);

  static Object lambda534() throws Throwable {
    // True when the item at a fixed position of the list that appendItem reads is less than a
    // fixed literal.
    return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit730, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit54), dimmer.Lit1782, "select list item"), dimmer.Lit408), dimmer.Lit1783, "<");
  }

  static Object lambda535() throws Throwable {
    // Negates a global value with the YAIL not primitive.
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit1784, "not");
  }

  // The last item closes the string with ")", every other item is followed by ",".
  void appendItem(Object number) throws Throwable {
    // Example with a three-item list a, b, c and calls with positions 1, 2 and 3 in order: the
    // string grows by "a,", then "b,", then "c)". Only the call whose argument equals the list
    // length closes the string, so calls made out of order put ")" in the middle.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2((number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit730, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit1795, "length of list")), dimmer.Lit1796, "=") != Boolean.FALSE) {
      this.$exrom_string = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3((this.$exrom_string instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1797), " is not bound in the current context"), "Unbound Variable") : this.$exrom_string), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit730, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number)), dimmer.Lit1798, "select list item"), ")"), dimmer.Lit1799, "join");
    } else {
      this.$exrom_string = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3((this.$exrom_string instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1797), " is not bound in the current context"), "Unbound Variable") : this.$exrom_string), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit730, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number)), dimmer.Lit1800, "select list item"), ","), dimmer.Lit1801, "join");
    }
  }

  Object addItemAndSend(Object number) throws Throwable {
    // First send: the component method receives the item at this position of a second global list,
    // together with the accumulated string.
    runtime.callComponentMethod(dimmer.Lit16, dimmer.Lit19, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit570, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number)), dimmer.Lit1803, "select list item"), (this.$exrom_string instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1797), " is not bound in the current context"), "Unbound Variable") : this.$exrom_string)), dimmer.Lit1804);
    // A global procedure is applied to a fixed argument between the two sends, and its result is
    // discarded.
    Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit23);
    // Second send reuses the same list item but passes the literal "exread" in place of the
    // string.
    runtime.callComponentMethod(dimmer.Lit16, dimmer.Lit19, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit570, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number)), dimmer.Lit1805, "select list item"), "exread"), dimmer.Lit1806);
    // The result of this final application is what the caller receives.
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit23);
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object value) throws Throwable {
    switch (moduleMethod.selector) {
      case 23:
        appendItem(value);
        // appendItem returns nothing, so the call yields the empty multiple-value result.
        return Values.empty;
      case 24:
        return addItemAndSend(value);
      default:
        return super.apply1(moduleMethod, value);
    }
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object value, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 23:
      case 24:
        // Stores the single argument in value1 and sets pc to 1 so that apply1 receives it;
        // returning 0 accepts the call.
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, value, callContext);
    }
  }
}
