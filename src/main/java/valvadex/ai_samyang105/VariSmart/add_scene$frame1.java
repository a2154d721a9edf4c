/*
 * Holds one captured value, the device number, and offers a zero-argument procedure that tests
 * whether the item at that position in a form-global list equals "255". That procedure is bound to
 * selector 2. The runtime reaches it by calling match0 first, which records the procedure and sets
 * pc to 0, and then apply0, which dispatches on that selector. The static helpers build and/or
 * conditions from equality tests on form-global variables, all evaluated through the YAIL runtime.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class add_scene$frame1 extends ModuleBody {
    /**
     * Must be set before the procedure runs; a Package value here is treated as unbound and raises
     * an "Unbound Variable" error.
     */
    Object $L_device_number;

    static Object lambda66() throws Throwable {
        // Hands both procedure objects, not their results, to the runtime's and-combinator, which
        // decides when to call them.
        return runtime.processAndDelayed$V(new Object[]{add_scene.lambda$Fn66, add_scene.lambda$Fn67});
    }

    static Object lambda67() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit51, runtime.$Stthe$Mnnull$Mnvalue$St), "on"), add_scene.Lit230, "=");
    }

    static Object lambda68() throws Throwable {
        return runtime.processOrDelayed$V(new Object[]{add_scene.lambda$Fn68, add_scene.lambda$Fn69});
    }

    static Object lambda69() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit53, runtime.$Stthe$Mnnull$Mnvalue$St), add_scene.Lit32), add_scene.Lit231, "=");
    }

    static Object lambda70() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit53, runtime.$Stthe$Mnnull$Mnvalue$St), add_scene.Lit55), add_scene.Lit232, "=");
    }

    /**
     * Arity 0 marks a procedure with no arguments, and selector 2 ties it to the branches in
     * apply0 and match0.
     */
    final ModuleMethod lambda$Fn64 = new ModuleMethod(this, 2, null, 0);

    // Checks whether the list item at the device number equals "255"
    Object checkDeviceValue() throws Throwable {
        // The global lookup falls back to the runtime null value when the global is absent, and
        // the index is checked for the unbound marker before the item is selected.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit7, runtime.$Stthe$Mnnull$Mnvalue$St), this.$L_device_number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_scene.Lit185), " is not bound in the current context"), "Unbound Variable") : this.$L_device_number), add_scene.Lit228, "select list item"), "255"), add_scene.Lit229, "=");
    }

    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        return moduleMethod.selector == 2 ? checkDeviceValue() : super.apply0(moduleMethod);
    }

    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        if (moduleMethod.selector != 2) {
            return super.match0(moduleMethod, callContext);
        }
        // For selector 2 the call context records this procedure and starts at pc 0, so apply0
        // runs next, and the returned 0 reports a match.
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
    }
}
