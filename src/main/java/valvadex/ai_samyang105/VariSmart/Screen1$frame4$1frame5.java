/*
 * Evaluates boolean tests that compare one row of the global list Lit297, chosen by the captured
 * $number, with its neighbour at $number plus or minus Lit21. Each test reads the same field from
 * both rows, either the whole item Lit138 or a segment of item Lit21 taken from position Lit21
 * with length Lit19, and compares the two values with yail-equal?. lambda66 and lambda69 chain a
 * segment test and a whole-item test through the runtime's delayed and, passing the ModuleMethod
 * fields as unevaluated operands. The runtime reaches the lambdas through match0, which accepts
 * selectors 23 to 32, and apply0, which maps each selector to its method. $number must be set
 * before any of them runs.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

/*
 * Closure over $number: the lambdas compare the item of the global list Lit297 at
 * index $number with the item at $number + 1 or $number - 1.
 */
public class Screen1$frame4$1frame5 extends ModuleBody {
    /**
     * Row index shared by every instance lambda and read fresh on each call. If it holds a Package
     * object, each read raises an "Unbound Variable" runtime error naming Lit10 instead of
     * indexing the list. No range check is made here, so the caller must keep $number and $number
     * plus or minus Lit21 inside Lit297.
     */
    Object $number;
    Screen1$frame4 staticLink;
    /**
     * Each field wraps this frame with a selector and zero arguments. The selector, not the field
     * name, decides what runs: selector 23 reaches lambda62 and 24 reaches lambda63 through
     * apply0, so field and method numbers differ by one.
     */
    final ModuleMethod lambda$Fn61 = new ModuleMethod(this, 23, null, 0);
    final ModuleMethod lambda$Fn62 = new ModuleMethod(this, 24, null, 0);
    /**
     * Selector 25 runs lambda64 and selector 26 runs lambda65, the two backward comparisons.
     */
    final ModuleMethod lambda$Fn63 = new ModuleMethod(this, 25, null, 0);
    final ModuleMethod lambda$Fn64 = new ModuleMethod(this, 26, null, 0);
    /**
     * Selectors 27 and 28 run lambda67 and lambda68, the operands that lambda66 hands to the
     * delayed and.
     */
    final ModuleMethod lambda$Fn66 = new ModuleMethod(this, 27, null, 0);
    final ModuleMethod lambda$Fn67 = new ModuleMethod(this, 28, null, 0);
    /**
     * Selector 29 runs lambda66 itself, the combined forward test.
     */
    final ModuleMethod lambda$Fn65 = new ModuleMethod(this, 29, null, 0);
    /**
     * Selectors 30, 31 and 32 run lambda70, lambda71 and lambda69, the backward operands and their
     * combined test.
     */
    final ModuleMethod lambda$Fn69 = new ModuleMethod(this, 30, null, 0);
    final ModuleMethod lambda$Fn70 = new ModuleMethod(this, 31, null, 0);
    final ModuleMethod lambda$Fn68 = new ModuleMethod(this, 32, null, 0);

    /**
     * Reads global Lit296, passing the runtime's null value as the fallback. apply0 has no
     * selector for it, so it runs only when called directly.
     */
    static Object lambda60() throws Throwable {
        return runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit296, runtime.$Stthe$Mnnull$Mnvalue$St);
    }

    /**
     * Tests whether Lit297 has more than Lit21 items, using Scheme.numGrt on the length from
     * yail-list-length. Like lambda60, it has no selector in apply0.
     */
    static Object lambda61() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGrt,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength,
                LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit298, "length of list"), Screen1.Lit21), Screen1.Lit299,
                ">");
    }

    /**
     * Builds the same expression for two rows and compares them: select row $number of Lit297,
     * take its item Lit21, then its segment starting at Lit21 with length Lit19; repeat for row
     * $number + Lit21. For example, with $number 4 the rows read are 4 and 4 + Lit21, and the
     * result is true only if both segments are equal under yail-equal?. Each callYailPrimitive
     * pairs the primitive and its argument list with a Screen1 Lit constant and a block label such
     * as "segment".
     */
    Object lambda62() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number), Screen1.Lit301, "select list item"), Screen1.Lit21), Screen1.Lit302,
                "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit303, "segment"),
                runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2($number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number, Screen1.Lit21), Screen1.Lit304, "+")), Screen1.Lit305,
                "select list item"), Screen1.Lit21), Screen1.Lit306, "select list item"), Screen1.Lit21, Screen1.Lit19),
                Screen1.Lit307, "segment")), Screen1.Lit308, "=");
    }

    /**
     * Compares item Lit138 of row $number with item Lit138 of row $number + Lit21 as whole values,
     * with no segment step. The addition runs through AddOp.$Pl as a YAIL primitive, so $number
     * must be a number or the call fails there.
     */
    Object lambda63() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number), Screen1.Lit309, "select list item"), Screen1.Lit138), Screen1.Lit310,
                "select list item"),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2($number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number, Screen1.Lit21), Screen1.Lit311, "+")), Screen1.Lit312,
                "select list item"), Screen1.Lit138), Screen1.Lit313, "select list item")), Screen1.Lit314, "=");
    }

    /**
     * Mirror of lambda62 that uses AddOp.$Mn, comparing the segment of row $number with that of
     * row $number - Lit21. For example, with $number 4 it reads rows 4 and 4 - Lit21.
     */
    Object lambda64() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number), Screen1.Lit319, "select list item"), Screen1.Lit21), Screen1.Lit320,
                "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit321, "segment"),
                runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2($number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number, Screen1.Lit21), Screen1.Lit322, "-")), Screen1.Lit323,
                "select list item"), Screen1.Lit21), Screen1.Lit324, "select list item"), Screen1.Lit21, Screen1.Lit19),
                Screen1.Lit325, "segment")), Screen1.Lit326, "=");
    }

    /**
     * Mirror of lambda63 with subtraction: item Lit138 of row $number against item Lit138 of row
     * $number - Lit21.
     */
    Object lambda65() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number), Screen1.Lit327, "select list item"), Screen1.Lit138), Screen1.Lit328,
                "select list item"),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2($number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number, Screen1.Lit21), Screen1.Lit329, "-")), Screen1.Lit330,
                "select list item"), Screen1.Lit138), Screen1.Lit331, "select list item")), Screen1.Lit332, "=");
    }

    /**
     * Same expression as lambda62, built with its own constants Lit334 to Lit341. It is reached as
     * the first operand of lambda66, so it runs first and alone decides the result when it is
     * false.
     */
    Object lambda67() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number), Screen1.Lit334, "select list item"), Screen1.Lit21), Screen1.Lit335,
                "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit336, "segment"),
                runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2($number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number, Screen1.Lit21), Screen1.Lit337, "+")), Screen1.Lit338,
                "select list item"), Screen1.Lit21), Screen1.Lit339, "select list item"), Screen1.Lit21, Screen1.Lit19),
                Screen1.Lit340, "segment")), Screen1.Lit341, "=");
    }

    /**
     * Same expression as lambda63, built with constants Lit342 to Lit347. It is the second operand
     * of lambda66, so it runs only after lambda67 returns true.
     */
    Object lambda68() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number), Screen1.Lit342, "select list item"), Screen1.Lit138), Screen1.Lit343,
                "select list item"),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Pl,
                LList.list2($number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number, Screen1.Lit21), Screen1.Lit344, "+")), Screen1.Lit345,
                "select list item"), Screen1.Lit138), Screen1.Lit346, "select list item")), Screen1.Lit347, "=");
    }

    // Short-circuit "and" of the two comparisons with the next item.
    Object lambda66() throws Throwable {
        // Both array entries are ModuleMethods, so neither comparison is evaluated here. Fn66
        // resolves through selector 27 to lambda67 and Fn67 through selector 28 to lambda68, so
        // the segment test always runs before the whole-item test.
        return runtime.processAndDelayed$V(new Object[]{lambda$Fn66, lambda$Fn67});
    }

    /**
     * Same expression as lambda64, built with constants Lit348 to Lit355. It is the first operand
     * of lambda69.
     */
    Object lambda70() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number), Screen1.Lit348, "select list item"), Screen1.Lit21), Screen1.Lit349,
                "select list item"), Screen1.Lit21, Screen1.Lit19), Screen1.Lit350, "segment"),
                runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2($number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number, Screen1.Lit21), Screen1.Lit351, "-")), Screen1.Lit352,
                "select list item"), Screen1.Lit21), Screen1.Lit353, "select list item"), Screen1.Lit21, Screen1.Lit19),
                Screen1.Lit354, "segment")), Screen1.Lit355, "=");
    }

    /**
     * Same expression as lambda65, built with constants Lit356 to Lit361. It is the second operand
     * of lambda69 and runs only after lambda70 returns true.
     */
    Object lambda71() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                $number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number), Screen1.Lit356, "select list item"), Screen1.Lit138), Screen1.Lit357,
                "select list item"),
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297,
                runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Mn,
                LList.list2($number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"),
                "Unbound Variable") : $number, Screen1.Lit21), Screen1.Lit358, "-")), Screen1.Lit359,
                "select list item"), Screen1.Lit138), Screen1.Lit360, "select list item")), Screen1.Lit361, "=");
    }

    // Short-circuit "and" of the two comparisons with the previous item.
    Object lambda69() throws Throwable {
        // Fn69 resolves through selector 30 to lambda70 and Fn70 through selector 31 to lambda71,
        // giving the same segment-then-item order as lambda66 but against row $number - Lit21.
        return runtime.processAndDelayed$V(new Object[]{lambda$Fn69, lambda$Fn70});
    }

    /**
     * Called by the runtime before a zero-argument call, to check that the selector belongs to
     * this frame.
     */
    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // All ten selectors share one branch, since every lambda here takes no arguments and needs
        // no argument check.
        switch (moduleMethod.selector) {
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                // Storing the method in proc and resetting pc prepares the call context to invoke
                // it next, and returning 0 reports a successful match.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                // Any other selector is left to ModuleBody, which decides the outcome for it.
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Maps each selector to its method; it must agree with the selectors given to the fields and
     * with the cases accepted in match0.
     */
    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 23:
                return lambda62();
            case 24:
                return lambda63();
            case 25:
                return lambda64();
            case 26:
                return lambda65();
            case 27:
                return lambda67();
            case 28:
                return lambda68();
            // Selector 29 runs lambda66, not a method named with 29, because the field order puts
            // the combined test after its two operands.
            case 29:
                return lambda66();
            case 30:
                return lambda70();
            case 31:
                return lambda71();
            case 32:
                return lambda69();
            default:
                // Selectors not listed here fall back to ModuleBody's handling.
                return super.apply0(moduleMethod);
        }
    }
}
