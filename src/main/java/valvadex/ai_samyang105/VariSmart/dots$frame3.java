/*
 * Tests, for one index, whether a component lookup yields the image name "check.jpg", and if it
 * does, records that index and stops the surrounding loop early. lambda$Fn107 exposes
 * checkImageFile under selector 5, and apply1 and match1 route calls to it. The break continuation
 * in $Styail$Mnbreak$St is shared state that must be set before any call takes the matching
 * branch.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class dots$frame3 extends ModuleBody {
    /**
     * Calling this continuation leaves the loop it belongs to; if it is null when an index
     * matches, the call fails.
     */
    Continuation $Styail$Mnbreak$St;
    final ModuleMethod lambda$Fn107 = new ModuleMethod(this, 5, null, 4097);

    Object checkImageFile(Object index) throws Throwable {

        // The index is multiplied by dots.Lit22 and passed to component method dots.Lit134. That
        // result and the string "Image" then go to method dots.Lit48, and only an exact
        // "check.jpg" counts as a match.
        if (runtime.callYailPrimitive(
            runtime.yail$Mnequal$Qu, LList.list2(
                runtime.callComponentMethod(dots.Lit14, dots.Lit48, LList.list2(
                    runtime.callComponentMethod(dots.Lit14, dots.Lit134, LList.list1(
                        runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(
                            index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                                "The variable ",
                                runtime.getDisplayRepresentation(dots.Lit135),
                                " is not bound in the current context"
                            ), "Unbound Variable") : index,
                            dots.Lit22
                        ), dots.Lit543, "*")
                    ), dots.Lit544),
                    "Image"
                ), dots.Lit545), "check.jpg"), dots.Lit546, "="
            ) == Boolean.FALSE) {
            return Values.empty;
        } else {
            // The global procedure in dots.Lit24 runs first, with the matching index.
            Scheme.applyToArgs.apply2(
                runtime.lookupGlobalVarInCurrentFormEnvironment(dots.Lit24, runtime.$Stthe$Mnnull$Mnvalue$St),
                index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit135),
                    " is not bound in the current context"
                ), "Unbound Variable") : index
            );
            // The index is stored in global dots.Lit6 before the break, because the jump below
            // skips everything that would follow it.
            runtime.addGlobalVarToCurrentFormEnvironment(
                dots.Lit6,
                index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit135),
                    " is not bound in the current context"
                ), "Unbound Variable") : index
            );
            // Jumps out of the loop with false, so no later index is checked.
            return $Styail$Mnbreak$St.apply1(Boolean.FALSE);
        }
    }

    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        switch(proc.selector) {
            case 5:
                return checkImageFile(arg1);
            default:
                return super.apply1(proc, arg1);
        }
    }

    /**
     * Accepts exactly one argument for selector 5 and leaves every other selector to ModuleBody.
     */
    public int match1(ModuleMethod proc, Object arg1, CallContext callContext) {
        switch(proc.selector) {
            case 5:
                callContext.value1 = arg1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, callContext);
        }
    }
}
