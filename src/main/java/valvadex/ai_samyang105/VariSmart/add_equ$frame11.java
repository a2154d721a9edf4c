/*
 * Wraps the per-row body of a loop over the Lit25 table as a one-argument Kawa procedure; match1
 * accepts selector 11 and apply1 routes it to lambda248. For each row number the body compares
 * that row's Lit107 item with the global Lit31. On a match it records a flag and the row's Lit24
 * item, then leaves the loop through the stored break continuation. Both $Styail$Mnbreak$St and
 * staticLink must be set before the first call.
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

public class add_equ$frame11 extends ModuleBody
{
    /**
     * Escape point of the enclosing loop; applying it does not return here.
     */
    Continuation $Styail$Mnbreak$St;
    /**
     * Enclosing frame whose $L_location receives the found value.
     */
    add_equ$frame10 staticLink;
    final ModuleMethod lambda$Fn247 = new ModuleMethod(this, 11, null, 4097);
    
    // On a match, sets the flag, stores the location and breaks out of the loop
    Object lambda248(final Object number) throws Throwable {
        // A number that is a Package means the loop variable is unbound, so an Unbound Variable
        // error naming Lit135 is raised instead of indexing. Any result other than exactly
        // Boolean.FALSE counts as a match.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit25, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_equ.Lit135), " is not bound in the current context"), "Unbound Variable") : number), add_equ.Lit752, "select list item"), add_equ.Lit107), add_equ.Lit753, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit31, runtime.$Stthe$Mnnull$Mnvalue$St)), add_equ.Lit754, "=") != Boolean.FALSE) {
            runtime.addGlobalVarToCurrentFormEnvironment(add_equ.Lit72, Boolean.TRUE);
            this.staticLink.$L_location = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_equ.Lit25, runtime.$Stthe$Mnnull$Mnvalue$St), (number instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_equ.Lit135), " is not bound in the current context"), "Unbound Variable") : number), add_equ.Lit755, "select list item"), add_equ.Lit24), add_equ.Lit756, "select list item");
            // The flag and location are stored before this jump because control never comes back
            // after it.
            return this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
        }
        // No match: returning the empty value lets the loop go on to the next number.
        return Values.empty;
    }
    
    public Object apply1(final ModuleMethod moduleMethod, final Object value) throws Throwable {
        if (moduleMethod.selector == 11) {
            return this.lambda248(value);
        }
        return super.apply1(moduleMethod, value);
    }
    
    public int match1(final ModuleMethod moduleMethod, final Object value, final CallContext callContext) {
        if (moduleMethod.selector == 11) {
            callContext.value1 = value;
            callContext.proc = moduleMethod;
            // Records the single argument and the resume point. Returning 0 tells Kawa the call
            // matched, and other selectors fall through to ModuleBody.
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, value, callContext);
    }
}
