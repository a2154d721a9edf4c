/*
 * Sends command text to a component for one entry of a global list, then calls a procedure held in
 * a global variable. Each method selects the entry at the given index from global list Lit5 and
 * passes it with a payload to component method Lit597/Lit599. It then applies the procedure in
 * global Lit320 to Lit34. Payloads are fixed toggle strings, exdim strings built from globals, or
 * a value chosen by the captured $state. Only setToggleByState is registered, under selector 17;
 * the static helpers are called directly.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class schedule$frame10 extends ModuleBody
{
  /**
   * Compared with Lit331 in setToggleByState; a Package instance here makes that comparison signal
   * an Unbound Variable error.
   */
  Object $state;
  final ModuleMethod fn149;

  public schedule$frame10()
  {
    // 4097 packs a minimum and a maximum of one in Kawa's arity encoding, so the procedure takes
    // exactly one argument.
    this.fn149 = new ModuleMethod(this, 17, null, 4097);
  }

  /**
   * Sends the fixed text "toggle(1,0,1,0,0,0,0,0,0,0,0,0,0,0)" for the entry at number. An unbound
   * number signals an error before anything is sent, and the component call always runs before the
   * follow-up procedure.
   */
  static Object setToggleOneZero(Object number) throws Throwable
  {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit751, "select list item"), "toggle(1,0,1,0,0,0,0,0,0,0,0,0,0,0)"), schedule.Lit752);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Joins five pieces: "exdim(800,", the rounded product of global Lit393 and Lit714, ",", global
   * Lit20, and ")". For example, a product of 12.6 that rounds to 13, with Lit20 holding 5, gives
   * "exdim(800,13,5)".
   */
  static Object setExdimFromDivided(Object number) throws Throwable
  {
    Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit754, "select list item");
    // chain4 appends the other four pieces to this one-element list in order, so string-append
    // joins them left to right after the prefix.
    Pair parts = LList.list1("exdim(800,");
    LList.chain4(parts, runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit393, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit714), schedule.Lit755, "*")), schedule.Lit756, "round"), ",", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit20, runtime.$Stthe$Mnnull$Mnvalue$St), ")");
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, runtime.callYailPrimitive(strings.string$Mnappend, parts, schedule.Lit757, "strings.string$Mnappend")), schedule.Lit758);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Sends whatever global Lit371 holds as the payload; if that global is not defined, the lookup
   * supplies the runtime's null value instead of failing.
   */
  static Object setToggleWithSuffix(Object number) throws Throwable
  {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit762, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit371, runtime.$Stthe$Mnnull$Mnvalue$St)), schedule.Lit763);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Built the same way as setExdimFromDivided, but the multiplier is Lit726 instead of Lit714, so
   * only the middle number of the exdim text changes.
   */
  static Object setExdimFromProduct(Object number) throws Throwable
  {
    Object item = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit765, "select list item");
    Pair parts = LList.list1("exdim(800,");
    LList.chain4(parts, runtime.callYailPrimitive(runtime.yail$Mnround, LList.list1(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit393, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit726), schedule.Lit766, "*")), schedule.Lit767, "round"), ",", runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit20, runtime.$Stthe$Mnnull$Mnvalue$St), ")");
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(item, runtime.callYailPrimitive(strings.string$Mnappend, parts, schedule.Lit768, "strings.string$Mnappend")), schedule.Lit769);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Same as setToggleOneZero except for the fixed text, "toggle(1,1,0,0,0,0,0,0,0,0,0,0,0,0)".
   */
  static Object setToggleOneOne(Object number) throws Throwable
  {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit773, "select list item"), "toggle(1,1,0,0,0,0,0,0,0,0,0,0,0,0)"), schedule.Lit774);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * Joins three literal pieces into the constant "exdim(800,0,0)", so this payload never depends
   * on a global.
   */
  static Object setExdimFromJoin(Object number) throws Throwable
  {
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit776, "select list item"), runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("exdim(800,0,", "0", ")"), schedule.Lit777, "strings.string$Mnappend")), schedule.Lit778);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  /**
   * The test of $state against Lit331 picks both the payload and the literal passed with the
   * component call. On a match, the payload is item Lit547 of global list Lit10; otherwise it is
   * "toggle(4,1,0,0,0,0,0,0,0,0,0,0,0,0)". Both branches select the same Lit5 entry by number.
   */
  Object setToggleByState(Object number) throws Throwable
  {
    Pair args;
    PairWithPosition position;
    // Any result other than Boolean.FALSE counts as true, following the runtime's truth rule.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($state instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit632), " is not bound in the current context"), "Unbound Variable") : $state, schedule.Lit331), schedule.Lit781, "=") != Boolean.FALSE)
    {
      args = LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit782, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit10, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit547), schedule.Lit783, "select list item"));
      position = schedule.Lit784;
    }
    else
    {
      args = LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(schedule.Lit25), " is not bound in the current context"), "Unbound Variable") : number), schedule.Lit785, "select list item"), "toggle(4,1,0,0,0,0,0,0,0,0,0,0,0,0)");
      position = schedule.Lit786;
    }
    // Runs once after either branch, so the component is always called before the follow-up
    // procedure.
    runtime.callComponentMethod(schedule.Lit597, schedule.Lit599, args, position);
    return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(schedule.Lit320, runtime.$Stthe$Mnnull$Mnvalue$St), schedule.Lit34);
  }

  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable
  {
    // Only selector 17 reaches setToggleByState; ModuleBody handles any other selector.
    if (method.selector == 17)
      return setToggleByState(value);
    return super.apply1(method, value);
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context)
  {
    // Stores the single argument in value1 and sets pc to 1 so the later call is routed to apply1
    // with it; returning 0 reports a successful match.
    if (proc.selector == 17)
    {
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      return 0;
    }
    return super.match1(proc, value1, context);
  }
}
