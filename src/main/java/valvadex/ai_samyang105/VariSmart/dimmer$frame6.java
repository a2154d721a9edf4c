/*
 * Keeps two shared variables, $pub_string and $first_interval, together with one-argument
 * procedures that update or read them by list index. Selector 9 (field lambda$Fn219) appends a
 * comma and an item of global list Lit11 to $pub_string. Selector 10 (lambda$Fn223) adds an item
 * of that same list to $first_interval. Selector 11 (lambda$Fn228) sends $pub_string through
 * component method Lit19 of Lit16 and then calls global procedure Lit22, so appends must run
 * before the send for it to carry those items. The static helpers test globals or component
 * properties and return the outcome.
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

public class dimmer$frame6 extends ModuleBody {
  /**
   * Running total that grows by one list item on each selector-10 call; when it holds a Package
   * instance it counts as unbound, and any read of it signals an Unbound Variable error.
   */
  Object $first_interval;
  /**
   * Comma-joined text built up by selector 9 and read by selector 11; a Package instance here is
   * likewise treated as unbound.
   */
  Object $pub_string;
  /**
   * These three procedures are dispatched by their selector numbers 9, 10 and 11 through apply1
   * and match1 below, and match1 accepts them only with one argument.
   */
  final ModuleMethod lambda$Fn219 = new ModuleMethod(this, 9, null, 4097);
  final ModuleMethod lambda$Fn223 = new ModuleMethod(this, 10, null, 4097);
  final ModuleMethod lambda$Fn228 = new ModuleMethod(this, 11, null, 4097);

  /**
   * True when global Lit47 equals "1" under yail equality; if Lit47 is unbound, the lookup yields
   * the null value in its place.
   */
  static Object lambda217() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), "1"), dimmer.Lit653, "=");
  }

  static Object lambda218() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), "3"), dimmer.Lit654, "=");
  }

  /**
   * True when global Lit51 equals the text "off".
   */
  static Object lambda219() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit51, runtime.$Stthe$Mnnull$Mnvalue$St), "off"), dimmer.Lit655, "=");
  }

  /**
   * Sets $pub_string to its old value, then ",", then item p$index of global list Lit11, so "a"
   * with item "5" gives "a,5". An unbound $pub_string or p$index (a Package instance) raises
   * Unbound Variable before the join runs.
   */
  void lambda220(Object p$index) throws Throwable {
    $pub_string = runtime.callYailPrimitive(kawa.lib.strings.string$Mnappend, LList.list3($pub_string instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit659), " is not bound in the current context"), "Unbound Variable") : $pub_string, ",", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit11, runtime.$Stthe$Mnnull$Mnvalue$St), p$index instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : p$index), dimmer.Lit660, "select list item")), dimmer.Lit661, "join");
  }

  /**
   * Calls component method Lit19 on Lit16 with two arguments: item p$index of list Lit570, and
   * "statusTX_0_1_on_" followed by globals Lit8 and Lit13 joined by "_". It then returns the
   * result of applying global procedure Lit22 to Lit23.
   */
  static Object lambda221(Object p$index) throws Throwable {
    runtime.callComponentMethod(dimmer.Lit16, dimmer.Lit19, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit570, runtime.$Stthe$Mnnull$Mnvalue$St), p$index instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : p$index), dimmer.Lit663, "select list item"), runtime.callYailPrimitive(kawa.lib.strings.string$Mnappend, LList.list4("statusTX_0_1_on_", runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit8, runtime.$Stthe$Mnnull$Mnvalue$St), "_", runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit13, runtime.$Stthe$Mnnull$Mnvalue$St)), dimmer.Lit664, "join")), dimmer.Lit665);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit23);
  }

  /**
   * Adds item p$index of Lit11 to $first_interval with the + primitive, so a total of 10 and an
   * item of 3 leave 13; the same Package checks guard both operands.
   */
  void lambda224(Object p$index) throws Throwable {
    $first_interval = runtime.callYailPrimitive(AddOp.$Pl, LList.list2($first_interval instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit667), " is not bound in the current context"), "Unbound Variable") : $first_interval, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit11, runtime.$Stthe$Mnnull$Mnvalue$St), p$index instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : p$index), dimmer.Lit668, "select list item")), dimmer.Lit669, "+");
  }

  static Object lambda222() throws Throwable {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit56, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  /**
   * Same send as lambda221, but the second argument is the accumulated $pub_string, which is why
   * this is an instance method reading the frame's field.
   */
  Object lambda229(Object p$index) throws Throwable {
    runtime.callComponentMethod(dimmer.Lit16, dimmer.Lit19, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit570, runtime.$Stthe$Mnnull$Mnvalue$St), p$index instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit440), " is not bound in the current context"), "Unbound Variable") : p$index), dimmer.Lit691, "select list item"), $pub_string instanceof Package ? runtime.signalRuntimeError(kawa.lib.strings.stringAppend("The variable ", runtime.getDisplayRepresentation(dimmer.Lit659), " is not bound in the current context"), "Unbound Variable") : $pub_string), dimmer.Lit692);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit22, runtime.$Stthe$Mnnull$Mnvalue$St), dimmer.Lit23);
  }

  /**
   * Reads property Lit91 of component Lit90; lambda228 negates this same read.
   */
  static Object lambda223() throws Throwable {
    return runtime.get$Mnproperty.apply2(dimmer.Lit90, dimmer.Lit91);
  }

  /**
   * Passes dimmer's lambda$Fn225 and lambda$Fn226 to processAndDelayed, which combines them as a
   * logical and.
   */
  static Object lambda225() throws Throwable {
    return runtime.processAndDelayed$V(new Object[] {dimmer.lambda$Fn225, dimmer.lambda$Fn226});
  }

  static Object lambda226() throws Throwable {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(dimmer.Lit89, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  /**
   * Reads the same property Lit91, here on component Lit122.
   */
  static Object lambda227() throws Throwable {
    return runtime.get$Mnproperty.apply2(dimmer.Lit122, dimmer.Lit91);
  }

  static Object lambda228() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.get$Mnproperty.apply2(dimmer.Lit90, dimmer.Lit91)), dimmer.Lit681, "not");
  }

  /**
   * Selectors 9 and 10 run void updates and return Values.empty, selector 11 returns the value of
   * the send, and any other selector falls through to ModuleBody.
   */
  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    switch (moduleMethod.selector)
    {
    case 9: 
        lambda220(object);
      break;
    case 10: 
        lambda224(object);
      break;
    case 11: 
        return lambda229(object);
    default:
        return super.apply1(moduleMethod, object);
    }
    return Values.empty;
  }
  
  /**
   * Accepts selectors 9 to 11 by storing the argument and procedure in callContext, setting pc to
   * 1 and returning 0; other selectors are left to the superclass.
   */
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
    switch (moduleMethod.selector)
    {
    case 9: case 10: case 11: 
      callContext.value1 = object;callContext.proc = moduleMethod;callContext.pc = 1;return 0;
    }
    
    return super.match1(moduleMethod, object, callContext);
  }
}
