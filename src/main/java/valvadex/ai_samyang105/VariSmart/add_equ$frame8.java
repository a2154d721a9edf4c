/*
 * Per-row loop body exposed as a one-argument procedure under selector 9. For each row number of
 * the Lit25 table it tests whether the row's Lit24 item equals the global Lit19. On the first hit
 * it sets the Lit63 flag and exits the loop through the break continuation. Nothing else is
 * stored, so the caller learns only whether a match exists, not which row.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;

public class add_equ$frame8 extends ModuleBody
{
    /**
     * Must be bound to the enclosing loop's escape before lambda185 runs; applying it never
     * returns.
     */
    Continuation $Styail$Mnbreak$St;
    final ModuleMethod lambda$Fn184 = new ModuleMethod(this, 9, null, 4097);
    
    // On a match, sets the flag and breaks out of the loop
    Object lambda185(final Object number) throws Throwable {
        // Takes item number of Lit25, then item Lit24 of that row, and compares it with Lit19. Only
        // exactly Boolean.FALSE counts as no match.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit25, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_equ.Lit135), " is not bound in the current context"), "Unbound Variable") : number), add_equ.Lit554, "select list item"), add_equ.Lit24), add_equ.Lit555, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit19, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit556, "=") == Boolean.FALSE) {
            // No match: the empty value lets the loop continue with the next number.
            return Values.empty;
        }
        // Set first, because the break below transfers control away and no later step would run.
        runtime.addGlobalVarToCurrentFormEnvironment(add_equ.Lit63, Boolean.TRUE);
        return this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
    }
    
    public Object apply1(final ModuleMethod moduleMethod, final Object value) throws Throwable {
        if (moduleMethod.selector == 9) {
            return this.lambda185(value);
        }
        return super.apply1(moduleMethod, value);
    }
    
    public int match1(final ModuleMethod moduleMethod, final Object value, final CallContext callContext) {
        if (moduleMethod.selector == 9) {
            callContext.value1 = value;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            // Zero signals an accepted call; value1 and pc = 1 prepare apply1 to receive the
            // single argument.
            return 0;
        }
        return super.match1(moduleMethod, value, callContext);
    }
}
