/*
 * Keeps the device_number variable for one Screen1 scope and exposes eight zero-argument range
 * tests on it as ModuleMethod objects, next to static helpers that read and rewrite Screen1's
 * form-level globals. Each range test reads the list in global Lit50 at position device_number and
 * compares that item with Screen1 literals. The runtime runs a test by calling apply0, which maps
 * the ModuleMethod's selector back to the Java method. The static helpers pad global text with
 * spaces, compare globals with fixed strings, or negate a global. Every global read falls back to
 * the runtime's null value when the name is unset.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame2 extends ModuleBody {
    /**
     * Nothing in this class assigns it; the tests read it at call time. If it holds a Package
     * object, they treat it as unbound and signal an "Unbound Variable" runtime error naming Lit43
     * instead of indexing the list.
     */
    Object $L_device_number;
    /**
     * Selectors 7 to 14 tie these eight no-argument procedures to the cases in apply0 and match0.
     * A new procedure needs a matching case in both switches, or its calls fall through to
     * ModuleBody.
     */
    final ModuleMethod lambda$Fn18 = new ModuleMethod(this, 7, null, 0);
    final ModuleMethod lambda$Fn19 = new ModuleMethod(this, 8, null, 0);
    final ModuleMethod lambda$Fn20 = new ModuleMethod(this, 9, null, 0);
    final ModuleMethod lambda$Fn21 = new ModuleMethod(this, 10, null, 0);
    final ModuleMethod lambda$Fn22 = new ModuleMethod(this, 11, null, 0);
    final ModuleMethod lambda$Fn23 = new ModuleMethod(this, 12, null, 0);
    final ModuleMethod lambda$Fn24 = new ModuleMethod(this, 13, null, 0);
    final ModuleMethod lambda$Fn25 = new ModuleMethod(this, 14, null, 0);

    // Appends spaces to the global text until its length exceeds the limit.
    public static Object lambda19cont(Object $done) throws Throwable {
        // The length is recomputed from the stored global on every pass, and any result other than
        // Boolean.FALSE keeps the loop going. If Lit34 were 5 and the text "abc", three spaces
        // would be added and the text would end at length 6.
        while (runtime.callYailPrimitive(Scheme.numLEq, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit75, "length"), Screen1.Lit34), Screen1.Lit76, "<=") != Boolean.FALSE) {
            // Writing the padded string back to global Lit41 before the next test is what lets the
            // loop end.
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit41, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St), " "), Screen1.Lit77, "join"));
        }
        // The padding lives in the global; the return value carries nothing.
        return null;
    }

    /**
     * Returns what runtime.processOrDelayed$V gives for Screen1's lambda$Fn28 and lambda$Fn29.
     * They are passed as procedure objects rather than results, so the runtime controls whether
     * and when each one runs.
     */
    static Object lambda30() throws Throwable {
        return runtime.processOrDelayed$V(new Object[]{Screen1.lambda$Fn28, Screen1.lambda$Fn29});
    }

    /**
     * True when global Lit78 equals the string "1" under YAIL's equality primitive; lambda32 makes
     * the same test against "3".
     */
    static Object lambda31() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit78, runtime.$Stthe$Mnnull$Mnvalue$St), "1"), Screen1.Lit79, "=");
    }

    static Object lambda32() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit78, runtime.$Stthe$Mnnull$Mnvalue$St), "3"), Screen1.Lit80, "=");
    }

    /**
     * Returns the YAIL not of global Lit81, so the result inverts that global's truth value as the
     * runtime judges it.
     */
    static Object lambda33() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit81, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit82, "not");
    }

    Object lowerBound22() throws Throwable {
        // device_number is the index into the global list. YAIL list indexes start at 1.
        // Only the lower bound is tested here. The matching upper check is the next method.
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), Screen1.Lit53, "select list item"), Screen1.Lit4), Screen1.Lit54, ">=");
    }

    /**
     * Uses a strict < against Lit56, while lowerBound24 uses >= against the same Lit56. An item
     * equal to that shared boundary therefore fails this pair and passes the next lower test. The
     * pairs 24/25, 26/27 and 28/29 chain the same way through Lit61, Lit66 and Lit71.
     */
    Object upperBound23() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), Screen1.Lit55, "select list item"), Screen1.Lit56), Screen1.Lit57, "<");
    }

    /**
     * Fetches the item again rather than reusing the one from upperBound23, so each test signals
     * the unbound-variable error on its own.
     */
    Object lowerBound24() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), Screen1.Lit58, "select list item"), Screen1.Lit56), Screen1.Lit59, ">=");
    }

    Object upperBound25() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), Screen1.Lit60, "select list item"), Screen1.Lit61), Screen1.Lit62, "<");
    }

    Object lowerBound26() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), Screen1.Lit63, "select list item"), Screen1.Lit61), Screen1.Lit64, ">=");
    }

    Object upperBound27() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), Screen1.Lit65, "select list item"), Screen1.Lit66), Screen1.Lit67, "<");
    }

    /**
     * The fourth range starts at Lit66, the value upperBound27 excludes.
     */
    Object lowerBound28() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), Screen1.Lit68, "select list item"), Screen1.Lit66), Screen1.Lit69, ">=");
    }

    /**
     * Lit71 ends the last range, and no test here starts at it.
     */
    Object upperBound29() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), Screen1.Lit70, "select list item"), Screen1.Lit71), Screen1.Lit72, "<");
    }

    public static Object lambda20cont(Object $done) throws Throwable {
        // Runs the same padding loop with Lit91 as the limit. Text in global Lit41 that is already
        // longer than Lit91 is left unchanged.
        while (runtime.callYailPrimitive(Scheme.numLEq, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit90, "length"), Screen1.Lit91), Screen1.Lit92, "<=") != Boolean.FALSE) {
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit41, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St), " "), Screen1.Lit93, "join"));
        }
        return null;
    }

    public static Object lambda21cont(Object $done) throws Throwable {
        // Bounded by Lit97, this loop also writes global Lit41, so after several of these loops
        // run, the text is longer than the largest limit used.
        while (runtime.callYailPrimitive(Scheme.numLEq, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit96, "length"), Screen1.Lit97), Screen1.Lit98, "<=") != Boolean.FALSE) {
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit41, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St), " "), Screen1.Lit99, "join"));
        }
        return null;
    }

    /**
     * Appends two spaces to global Lit114 on each call and stores the result back, so calling it
     * for each of 4 numbers adds 8 characters.
     */
    static Object lambda34(Object number) throws Throwable {
        return runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit114, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St), "  "), Screen1.Lit117, "join"));
    }

    /**
     * Selects item Lit21 of the list in global Lit119 and compares it with a fixed string literal
     * using YAIL equality.
     */
    static Object lambda35() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit119, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit126, "select list item"), "\u8abf\u8272\u578b"), Screen1.Lit127, "=");
    }

    /**
     * True when global Lit128 equals the string "99999901" under YAIL's equality primitive.
     */
    static Object lambda36() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit128, runtime.$Stthe$Mnnull$Mnvalue$St), "99999901"), Screen1.Lit129, "=");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // The runtime passes one of the ModuleMethod fields; its selector picks the method, and
        // selectors outside 7 to 14 go to ModuleBody.
        switch (moduleMethod.selector) {
            case 7:
                return lowerBound22();
            case 8:
                return upperBound23();
            case 9:
                return lowerBound24();
            case 10:
                return upperBound25();
            case 11:
                return lowerBound26();
            case 12:
                return upperBound27();
            case 13:
                return lowerBound28();
            case 14:
                return upperBound29();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Accepts a no-argument call for selectors 7 to 14 by storing the procedure in the call
        // context with pc 0 and returning 0, Kawa's code for a successful match.
        switch (moduleMethod.selector) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
