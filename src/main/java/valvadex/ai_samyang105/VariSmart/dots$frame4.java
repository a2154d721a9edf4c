/*
 * Answers four yes-or-no questions about the text in $Message, each by testing whether it contains
 * a fixed substring. The four methods take no arguments and read only that shared field, so it
 * must be set before any of them is called. apply0 and match0 map selectors 6 through 9 to the
 * methods, and the four lambda fields are the handles through which they are invoked.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class dots$frame4 extends ModuleBody {
    /**
     * The text tested by all four checks; if it holds a Package value, a check raises an
     * unbound-variable error instead of giving a result.
     */
    Object $Message;
    /**
     * Arity code 0 means these handles take no arguments; selectors 6 to 9 match the cases in
     * apply0.
     */
    final ModuleMethod lambda$Fn124 = new ModuleMethod(this, 6, null, 0);
    final ModuleMethod lambda$Fn125 = new ModuleMethod(this, 7, null, 0);
    final ModuleMethod lambda$Fn126 = new ModuleMethod(this, 8, null, 0);
    final ModuleMethod lambda$Fn127 = new ModuleMethod(this, 9, null, 0);

    /**
     * Finds "ip" anywhere in the message, so a message such as "skip" also counts.
     */
    Object containsIp() throws Throwable {
        return runtime.callYailPrimitive(
            runtime.string$Mncontains, LList.list2(
                $Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit607),
                    " is not bound in the current context"
                ), "Unbound Variable") : $Message, "ip"
            ), dots.Lit608, "string contains"
        );
    }

    Object containsRssi() throws Throwable {
        return runtime.callYailPrimitive(
            runtime.string$Mncontains, LList.list2(
                $Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit607),
                    " is not bound in the current context"
                ), "Unbound Variable") : $Message, "rssi"
            ), dots.Lit609, "string contains"
        );
    }

    /**
     * Looks for the whole piece "update_error", underscore included, so "update error" written
     * with a space does not match.
     */
    Object containsUpdateError() throws Throwable {
        return runtime.callYailPrimitive(
            runtime.string$Mncontains, LList.list2(
                $Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit607),
                    " is not bound in the current context"
                ), "Unbound Variable") : $Message, "update_error"
            ), dots.Lit610, "string contains"
        );
    }

    /**
     * Looks for "1_1_on_" anywhere, so "x1_1_on_2" matches, but "1_1_on" without the trailing
     * underscore does not.
     */
    Object containsOn() throws Throwable {
        return runtime.callYailPrimitive(
            runtime.string$Mncontains, LList.list2(
                $Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit607),
                    " is not bound in the current context"
                ), "Unbound Variable") : $Message, "1_1_on_"
            ), dots.Lit611, "string contains"
        );
    }

    @Override
    public Object apply0(ModuleMethod proc) throws Throwable {
        switch(proc.selector) {
            case 6:
                return containsIp();
            case 7:
                return containsRssi();
            case 8:
                return containsUpdateError();
            case 9:
                return containsOn();
            default:
                return super.apply0(proc);
        }
    }

    /**
     * pc 0 records that no arguments were taken, and returning 0 tells the caller the selector
     * matched; any other selector goes to ModuleBody.
     */
    public int match0(ModuleMethod proc, CallContext callContext) {
        switch(proc.selector) {
            case 6:
            case 7:
            case 8:
            case 9:
                callContext.proc = proc;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(proc, callContext);
        }
    }
}
