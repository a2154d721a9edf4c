/*
 * Holds a second, separate pair of the variables $pub_string and $first_interval, with selectors
 * 12 to 14 dispatching the same three kinds of work as the frame above. Selector 12 appends
 * ",item" from global list Lit11 to $pub_string. Selector 13 adds an item of Lit11 to
 * $first_interval. Selector 14 passes $pub_string to component method Lit19 of Lit16 before
 * calling Lit22 with Lit23. Because this frame has its own fields, its totals and text are
 * independent of any other frame's. The static helpers compare globals with fixed strings or read
 * component properties.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.standard.Scheme;

public class dimmer$frame7 extends ModuleBody {
  /**
   * Sum updated only by selector 13; a Package instance marks it unbound, and reading it then
   * signals an error.
   */
  Object $first_interval;
  /**
   * Text grown by selector 12 and consumed by selector 14; it starts from whatever value the frame
   * is given.
   */
  Object $pub_string;
  /**
   * Selectors 12, 13 and 14 tie these three fields to the apply1 cases below; each takes one
   * argument.
   */
  final ModuleMethod lambda$Fn234 = new ModuleMethod(this, 12, null, 4097);
  final ModuleMethod lambda$Fn238 = new ModuleMethod(this, 13, null, 4097);
  final ModuleMethod lambda$Fn243 = new ModuleMethod(this, 14, null, 4097);

  /**
   * Compares global Lit47 with "1"; an unbound Lit47 is looked up as the null value.
   */
  static Object lambda232() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), "1"), dimmer.Lit698, "=");
  }

  /**
   * Compares the same global Lit47 with "3".
   */
  static Object lambda233() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), "3"), dimmer.Lit699, "=");
  }

  static Object lambda234() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit51, runtime.$Stthe$Mnnull$Mnvalue$St), "off"), dimmer.Lit700, "=");
  }

  /**
   * Joins the current $pub_string, a comma and item p$index of Lit11, so "x,1" with item "2"
   * becomes "x,1,2". Each operand that is a Package instance stops the call with an Unbound
   * Variable error.
   */
  void lambda235(Object p$index) throws Throwable {
    $pub_string = runtime.callYailPrimitive(kawa.lib.strings.string$Mnappend, LList.list3($pub_string instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit659), " is not bound in the current context"), "Unbound Variable") : $pub_string, ",", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit11, runtime.$Stthe$Mnnull$Mnvalue$St), p$index instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : p$index), dimmer.Lit704, "select list item")), dimmer.Lit705, "join");
  }

  /**
   * Sends item p$index of Lit570 together with "statusTX_0_1_on_" plus Lit8, "_" and Lit13 to
   * Lit19 on component Lit16, then returns Lit22 applied to Lit23.
   */
  static Object lambda236(Object p$index) throws Throwable {
    runtime.callComponentMethod(dimmer.Lit16, dimmer.Lit19, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit570, runtime.$Stthe$Mnnull$Mnvalue$St), p$index instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : p$index), dimmer.Lit707, "select list item"), runtime.callYailPrimitive(kawa.lib.strings.string$Mnappend, LList.list4("statusTX_0_1_on_", runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit8, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit708, "join")), dimmer.Lit709);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit23);
  }

  /**
   * Sums $first_interval and item p$index of Lit11, so a total of 4 and an item of 6 give 10, and
   * stores the sum back in the field.
   */
  void lambda239(Object p$index) throws Throwable {
    $first_interval = runtime.callYailPrimitive(AddOp.$Pl, LList.list2($first_interval instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit667), " is not bound in the current context"), "Unbound Variable") : $first_interval, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit11, runtime.$Stthe$Mnnull$Mnvalue$St), p$index instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : p$index), dimmer.Lit711, "select list item")), dimmer.Lit712, "+");
  }

  static Object lambda237() throws Throwable {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit56, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  /**
   * Instance method because it reads $pub_string, which is passed as the second argument of the
   * Lit19 call instead of a built status string.
   */
  Object lambda244(Object p$index) throws Throwable {
    runtime.callComponentMethod(dimmer.Lit16, dimmer.Lit19, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit570, runtime.$Stthe$Mnnull$Mnvalue$St), p$index instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : p$index), dimmer.Lit723, "select list item"), $pub_string instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit659), " is not bound in the current context"), "Unbound Variable") : $pub_string), dimmer.Lit724);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit23);
  }

  static Object lambda238() throws Throwable {
    return runtime.get$Mnproperty.apply2(dimmer.Lit90, dimmer.Lit91);
  }

  /**
   * Combines dimmer's lambda$Fn240 and lambda$Fn241 through processAndDelayed as a logical and.
   */
  static Object lambda240() throws Throwable {
    return runtime.processAndDelayed$V(new Object[] {dimmer.lambda$Fn240, dimmer.lambda$Fn241});
  }

  static Object lambda241() throws Throwable {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit89, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object lambda242() throws Throwable {
    return runtime.get$Mnproperty.apply2(dimmer.Lit122, dimmer.Lit91);
  }

  /**
   * Negates the Lit91 property of Lit90, the same read that lambda238 returns.
   */
  static Object lambda243() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.get$Mnproperty.apply2(dimmer.Lit90, dimmer.Lit91)), dimmer.Lit717, "not");
  }

  /**
   * The void cases 12 and 13 break out and return Values.empty, case 14 returns the send's result,
   * and unmatched selectors go to the superclass.
   */
  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    switch (moduleMethod.selector)
    {
    case 12: 
        lambda235(object);
      break;
    case 13: 
        lambda239(object);
      break;
    case 14: 
        return lambda244(object);
    default:
        return super.apply1(moduleMethod, object);
    }
    return Values.empty;
  }
  
  /**
   * Records the single argument and the procedure in callContext and returns 0 for selectors 12 to
   * 14; any other selector is left to ModuleBody.
   */
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
    switch (moduleMethod.selector)
    {
    case 12: case 13: case 14: 
      callContext.value1 = object;callContext.proc = moduleMethod;callContext.pc = 1;return 0;
    }
    
    return super.match1(moduleMethod, object, callContext);
  }
}
