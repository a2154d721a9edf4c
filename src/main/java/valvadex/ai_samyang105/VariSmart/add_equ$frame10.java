/*
 * Holds condition and value lambdas that read the form's global variables by their Lit keys. They
 * test string equality of Lit174 with Lit5 and of Lit175 with Lit41, negate the Lit72 and Lit64
 * flags, read Lit64, and pass two add_equ function objects to processAndDelayed$V. The one
 * instance field, $L_location, is filled from add_equ$frame11 through its staticLink when a row
 * matches. Every lookup passes the runtime's null value as the fallback for an unbound variable.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.lists.LList;

import kawa.lib.strings;

public class add_equ$frame10 extends ModuleBody
{
  /**
   * Set in the shown code only by add_equ$frame11.lambda248 on a match; with no match it keeps
   * whatever it held before.
   */
  Object $L_location;
  
  static Object lambda246() throws Throwable
  {
    // Returns the runtime's equality result object, not a Java boolean; the "text=" label names
    // the block in any runtime error report.
    return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit174, runtime.$Stthe$Mnnull$Mnvalue$St),runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit749, "text=");
  }
  
  static Object lambda247() throws Throwable
  {
    return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit175, runtime.$Stthe$Mnnull$Mnvalue$St),runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit750, "text=");
  }
  
  static Object lambda249() throws Throwable
  {
    // Both function objects go to the runtime in this order as one varargs array.
    return runtime.processAndDelayed$V(new Object[] { add_equ.lambda$Fn249, add_equ.lambda$Fn250 });
  }
  
  static Object lambda250() throws Throwable
  {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit64, runtime.$Stthe$Mnnull$Mnvalue$St);
  }
  
  static Object lambda251() throws Throwable
  {
    // Negates the Lit72 flag that add_equ$frame11 sets to true on a match, so this becomes false
    // once a match is recorded.
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit72, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit758, "not");
  }
  
  static Object lambda252() throws Throwable
  {
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit64, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit759, "not");
  }
  
  // True when the two texts differ
  static boolean lambda253() throws Throwable
  {
    // Equal texts give a result other than Boolean.FALSE, so 1 + 1 = 2 and 2 & 1 = 0, returning
    // false. Unequal texts give 0 + 1 = 1, returning true. Any result except exactly Boolean.FALSE
    // counts as equal.
    return ((runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit174, runtime.$Stthe$Mnnull$Mnvalue$St),runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit773, "not =") != Boolean.FALSE ? 1 : 0) + 1 & 1) != 0;
  }
  
  // True when the two texts differ
  static boolean lambda254() throws Throwable
  {
    // Same parity inversion, applied to Lit175 against Lit41.
    return ((runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit175, runtime.$Stthe$Mnnull$Mnvalue$St),runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit774, "not =") != Boolean.FALSE ? 1 : 0) + 1 & 1) != 0;
  }
  
  // True when the two texts differ
  static boolean lambda255() throws Throwable
  {
    return ((runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit174, runtime.$Stthe$Mnnull$Mnvalue$St),runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit775, "not =") != Boolean.FALSE ? 1 : 0) + 1 & 1) != 0;
  }
  
  static Object lambda256() throws Throwable
  {
    // Plain equality form of the Lit175 and Lit41 test that lambda254 and lambda258 invert.
    return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit175, runtime.$Stthe$Mnnull$Mnvalue$St),runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit776, "text=");
  }
  
  static Object lambda257() throws Throwable
  {
    return runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit174, runtime.$Stthe$Mnnull$Mnvalue$St),runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit777, "text=");
  }
  
  // True when the two texts differ
  static boolean lambda258() throws Throwable
  {
    return ((runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit175, runtime.$Stthe$Mnnull$Mnvalue$St),runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit778, "not =") != Boolean.FALSE ? 1 : 0) + 1 & 1) != 0;
  }
}
