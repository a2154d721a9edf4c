/*
 * Supplies the zero-argument checks and padding loops that Screen1's blocks call. Each method
 * reads global variables from the current form environment through the YAIL runtime and either
 * returns the Scheme boolean of a comparison or rewrites a global string. The eight item-range
 * checks read the instance field deviceNumber, so they exist as ModuleMethod objects bound to this
 * frame and are dispatched by selector through match0 and apply0. The remaining methods are static
 * and use no frame state. The padding loops and appendDoubleSpace change globals in place rather
 * than returning a new value.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame3 extends ModuleBody {
    /**
     * Index into the global list Lit50 used by all eight range checks. It must be bound before any
     * of them runs: while it still holds a Package value, each check signals an "Unbound Variable"
     * runtime error naming Lit43 instead of reading the list.
     */
    Object deviceNumber;
    /**
     * Each field wraps one zero-argument range check as a procedure object tagged with a selector
     * from 15 to 22. match0 and apply0 switch on these same numbers, so a selector changed here
     * must be changed in both switches or the call falls through to the superclass.
     */
    final ModuleMethod itemAtLeast1Proc = new ModuleMethod(this, 15, null, 0);
    final ModuleMethod itemBelow1Proc = new ModuleMethod(this, 16, null, 0);
    final ModuleMethod itemAtLeast2Proc = new ModuleMethod(this, 17, null, 0);
    final ModuleMethod itemBelow2Proc = new ModuleMethod(this, 18, null, 0);
    final ModuleMethod itemAtLeast3Proc = new ModuleMethod(this, 19, null, 0);
    final ModuleMethod itemBelow3Proc = new ModuleMethod(this, 20, null, 0);
    final ModuleMethod itemAtLeast4Proc = new ModuleMethod(this, 21, null, 0);
    final ModuleMethod itemBelow4Proc = new ModuleMethod(this, 22, null, 0);

    // Appends spaces to the global text until its length exceeds the limit.
    public static Object lambda39cont(Object tailBreak) throws Throwable {
        // The length test is rerun after every append, so a text of length 3 against a limit of 5
        // gets three spaces and ends at length 6, while text already longer than the limit is left
        // untouched. The loop always ends because each pass adds exactly one character.
        while (runtime.callYailPrimitive(Scheme.numLEq, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit208, "length"), Screen1.Lit34), Screen1.Lit209, "<=") != Boolean.FALSE) {
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit41, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St), " "), Screen1.Lit210, "join"));
        }
        return null;
    }

    /**
     * Hands the two Screen1 lambdas to runtime.processOrDelayed$V, which evaluates them in order
     * as a short-circuit "or", so the second is only evaluated when the first gives false.
     */
    static Object runBothChecks() throws Throwable {
        return runtime.processOrDelayed$V(new Object[]{Screen1.lambda$Fn48, Screen1.lambda$Fn49});
    }

    /**
     * Uses YAIL equality between global Lit78 and the text "1", so the result is a Scheme boolean
     * suitable for a block condition.
     */
    static Object checkTypeOne() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit78, runtime.$Stthe$Mnnull$Mnvalue$St), "1"), Screen1.Lit211, "=");
    }

    /**
     * Same comparison as checkTypeOne, against the text "3".
     */
    static Object checkTypeThree() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit78, runtime.$Stthe$Mnnull$Mnvalue$St), "3"), Screen1.Lit212, "=");
    }

    /**
     * Returns the logical negation of global Lit81. The global itself is not changed.
     */
    static Object negateFlag() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit81, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit213, "not");
    }

    /**
     * Selects item deviceNumber of list Lit50 and tests it against Lit4 with >=. Together with
     * itemBelow1 this forms the first half-open band: lower bound Lit4 inclusive, upper bound
     * Lit56 exclusive.
     */
    Object itemAtLeast1() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.deviceNumber instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.deviceNumber), Screen1.Lit190, "select list item"), Screen1.Lit4), Screen1.Lit191, ">=");
    }

    /**
     * The upper bound Lit56 is the same literal that itemAtLeast2 uses as its lower bound. An item
     * exactly equal to Lit56 therefore fails this test and passes itemAtLeast2, so the boundary
     * value belongs to the higher band.
     */
    Object itemBelow1() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.deviceNumber instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.deviceNumber), Screen1.Lit192, "select list item"), Screen1.Lit56), Screen1.Lit193, "<");
    }

    /**
     * Second band starts at Lit56 inclusive and pairs with itemBelow2.
     */
    Object itemAtLeast2() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.deviceNumber instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.deviceNumber), Screen1.Lit194, "select list item"), Screen1.Lit56), Screen1.Lit195, ">=");
    }

    /**
     * Second band ends before Lit61, which itemAtLeast3 reuses as its inclusive lower bound.
     */
    Object itemBelow2() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.deviceNumber instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.deviceNumber), Screen1.Lit196, "select list item"), Screen1.Lit61), Screen1.Lit197, "<");
    }

    /**
     * Third band starts at Lit61 inclusive and pairs with itemBelow3.
     */
    Object itemAtLeast3() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.deviceNumber instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.deviceNumber), Screen1.Lit198, "select list item"), Screen1.Lit61), Screen1.Lit199, ">=");
    }

    /**
     * Third band ends before Lit66, shared with itemAtLeast4 as its lower bound.
     */
    Object itemBelow3() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.deviceNumber instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.deviceNumber), Screen1.Lit200, "select list item"), Screen1.Lit66), Screen1.Lit201, "<");
    }

    /**
     * Fourth band starts at Lit66 inclusive and pairs with itemBelow4.
     */
    Object itemAtLeast4() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.deviceNumber instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.deviceNumber), Screen1.Lit202, "select list item"), Screen1.Lit66), Screen1.Lit203, ">=");
    }

    /**
     * Fourth band ends before Lit71. No check here tests values at or above Lit71.
     */
    Object itemBelow4() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), this.deviceNumber instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit43), " is not bound in the current context"), "Unbound Variable") : this.deviceNumber), Screen1.Lit204, "select list item"), Screen1.Lit71), Screen1.Lit205, "<");
    }

    /**
     * Same padding loop as lambda39cont, but the text grows until its length passes Lit91 instead
     * of Lit34.
     */
    public static Object lambda40cont(Object tailBreak) throws Throwable {
        while (runtime.callYailPrimitive(Scheme.numLEq, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit220, "length"), Screen1.Lit91), Screen1.Lit221, "<=") != Boolean.FALSE) {
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit41, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St), " "), Screen1.Lit222, "join"));
        }
        return null;
    }

    /**
     * Same padding loop again, with Lit97 as the length limit.
     */
    public static Object lambda41cont(Object tailBreak) throws Throwable {
        while (runtime.callYailPrimitive(Scheme.numLEq, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit224, "length"), Screen1.Lit97), Screen1.Lit225, "<=") != Boolean.FALSE) {
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit41, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit41, runtime.$Stthe$Mnnull$Mnvalue$St), " "), Screen1.Lit226, "join"));
        }
        return null;
    }

    /**
     * Adds two spaces to global Lit114 on every call, with no length check, so three calls add six
     * characters. The number argument does not affect the result.
     */
    static Object appendDoubleSpace(Object number) throws Throwable {
        return runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit114, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St), "  "), Screen1.Lit241, "join"));
    }

    /**
     * Takes item Lit21 of global list Lit119 and compares it with the text "調色型". Selecting an
     * index the list does not have raises the runtime's list error rather than returning false.
     */
    static Object checkColorType() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit119, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit247, "select list item"), "調色型"), Screen1.Lit248, "=");
    }

    /**
     * Compares global Lit128 with the fixed text "99999901" using YAIL equality.
     */
    static Object checkDeviceId() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit128, runtime.$Stthe$Mnnull$Mnvalue$St), "99999901"), Screen1.Lit249, "=");
    }

    /**
     * Runs the range check matching the selector that was set when the ModuleMethod field was
     * built. Selectors outside 15–22 belong to other frames and are passed up to ModuleBody.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                return itemAtLeast1();
            case 16:
                return itemBelow1();
            case 17:
                return itemAtLeast2();
            case 18:
                return itemBelow2();
            case 19:
                return itemAtLeast3();
            case 20:
                return itemBelow3();
            case 21:
                return itemAtLeast4();
            case 22:
                return itemBelow4();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts a zero-argument call only for selectors 15–22. It records the procedure and sets pc
     * to 0, and returning 0 tells Kawa the match succeeded so that apply0 runs next.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
