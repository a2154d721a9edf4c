/*
 * Captures a topic value and provides a one-argument procedure, selector 3. The procedure first
 * applies a form-global procedure to its argument, then compares the captured topic with a global
 * string joined with "_RX". When they are equal it returns false, otherwise an empty value. The
 * runtime calls match1, which stores the argument in value1 and sets pc to 1, before apply1 passes
 * that argument on.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class add_scene$frame2 extends ModuleBody {
    /**
     * Read only by matchesTopic; a Package value is treated as unbound and raises an error.
     */
    Object $Topic;

    // Applies the global procedure to the number, then yields false when the topic is the "_RX" topic
    Object matchesTopic(Object obj) throws Throwable {
        // The result of this call is discarded, and an unbound argument raises an error before the
        // procedure is applied.
        Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit81, runtime.$Stthe$Mnnull$Mnvalue$St), obj instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_scene.Lit105), " is not bound in the current context"), "Unbound Variable") : obj);
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$Topic instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(add_scene.Lit483), " is not bound in the current context"), "Unbound Variable") : this.$Topic, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(add_scene.Lit18, runtime.$Stthe$Mnnull$Mnvalue$St), "_RX"), add_scene.Lit484, "join")), add_scene.Lit485, "=") != Boolean.FALSE ? Boolean.FALSE : Values.empty;
    }

    /**
     * 4097 is the arity code for this one-argument procedure, matching the single-value path in
     * match1 and apply1.
     */
    final ModuleMethod lambda$Fn112 = new ModuleMethod(this, 3, null, 4097);

    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        return moduleMethod.selector == 3 ? matchesTopic(obj) : super.apply1(moduleMethod, obj);
    }

    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 3) {
            return super.match1(moduleMethod, obj, callContext);
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}
