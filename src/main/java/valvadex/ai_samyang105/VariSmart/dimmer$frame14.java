/*
 * Assembles a string in $exrom_string item by item from a global list and then sends it out
 * through a component method. appendItemSecond is called for each position and adds that item with
 * a trailing comma, or with ")" at the position equal to the list length. sendItem sends the
 * string and then "exread", each paired with an item from a second list, and applies a global
 * procedure after each send. Calls reach both methods through match1 and apply1, keyed on
 * selectors 25 and 26.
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

public class dimmer$frame14 extends ModuleBody {
  /**
   * Written by appendItemSecond and read by sendItem; if it still holds a Package instance when
   * read, an Unbound Variable error is raised.
   */
  Object $exrom_string;
  /**
   * 4097 is 1 + (1 << 12), exactly one argument; selector 25 routes to appendItemSecond and
   * selector 26 to sendItem.
   */
  final ModuleMethod lambda$Fn541 = new ModuleMethod(this, 25, null, 4097);
  final ModuleMethod lambda$Fn542 = new ModuleMethod(this, 26, null, 4097);

  // The last item closes the string with ")", every other item is followed by ",".
  void appendItemSecond(Object number) throws Throwable {
    // For a two-item list x, y, calls with 1 and then 2 append "x," and then "y)". The equality
    // test against the list length decides which suffix is used.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2((number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit730, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit1829, "length of list")), dimmer.Lit1830, "=") != Boolean.FALSE) {
      this.$exrom_string = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3((this.$exrom_string instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1797), " is not bound in the current context"), "Unbound Variable") : this.$exrom_string), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit730, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number)), dimmer.Lit1831, "select list item"), ")"), dimmer.Lit1832, "join");
    } else {
      this.$exrom_string = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3((this.$exrom_string instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1797), " is not bound in the current context"), "Unbound Variable") : this.$exrom_string), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit730, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number)), dimmer.Lit1833, "select list item"), ","), dimmer.Lit1834, "join");
    }
  }

  Object sendItem(Object number) throws Throwable {
    // Sends the accumulated string along with the item at this position of the second list.
    runtime.callComponentMethod(dimmer.Lit16, dimmer.Lit19, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit570, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number)), dimmer.Lit1836, "select list item"), (this.$exrom_string instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit1797), " is not bound in the current context"), "Unbound Variable") : this.$exrom_string)), dimmer.Lit1837);
    // A global procedure runs on a fixed argument between sends, and its return value is dropped.
    Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit23);
    // Repeats the send with the same list item, this time with the literal "exread".
    runtime.callComponentMethod(dimmer.Lit16, dimmer.Lit19, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit570, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : number)), dimmer.Lit1838, "select list item"), "exread"), dimmer.Lit1839);
    // Returns whatever the last application of the global procedure yields.
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit23);
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object value) throws Throwable {
    switch (moduleMethod.selector) {
      case 25:
        appendItemSecond(value);
        // appendItemSecond is void, so the empty multiple-value result stands in for its return
        // value.
        return Values.empty;
      case 26:
        return sendItem(value);
      default:
        return super.apply1(moduleMethod, value);
    }
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object value, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 25:
      case 26:
        // Keeps the argument in value1 with pc 1 for apply1 to use; returning 0 reports a match.
        callContext.value1 = value;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      default:
        return super.match1(moduleMethod, value, callContext);
    }
  }
}
