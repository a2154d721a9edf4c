/*
 * Handles one setting by number: it fetches that item from global list Lit1216. If the setting's
 * item Lit21 equals global Lit1224, it runs a range loop over the setting's items with a fresh
 * closure and a break continuation. The loop frames reach the fields here through staticLink.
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

public class Screen1$frame26 extends ModuleBody {
    /**
     * Current setting, a list read by every loop pass and replaced on each processSetting call.
     */
    Object $one_setting_content;
    /**
     * Accumulated text of non-link items; processSetting never clears it, so it grows across
     * calls.
     */
    Object $print_all_BBS_content;

    /**
     * Selector 80 with argument count 4097 (exactly one argument), dispatched by apply1.
     */
    final ModuleMethod lambda$Fn288 = new ModuleMethod(this, 80, null, 4097);

    Object processSetting(Object number) throws Throwable {
        // A fresh closure per setting means fontColor, fontColor_List and $single_column start
        // over on each call.
        Screen1$frame26$1frame27 closure = new Screen1$frame26$1frame27();
        closure.staticLink = this;
        this.$one_setting_content = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1216, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit1326, "select list item");
        // Only settings whose item Lit21 equals Lit1224 are processed; others return Values.empty
        // without touching the shared text.
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.$one_setting_content, Screen1.Lit21), Screen1.Lit1327, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1224, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1328, "=") != Boolean.FALSE) {
            closure.$fontColor_List = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
            closure.$fontColor = "";
            closure.$single_column = "";
            // Continuation used as the break target of the loop below
            Continuation yailBreak = new Continuation(CallContext.getInstance());
            try {
                Screen1$frame26$1frame28 loopFrame = new Screen1$frame26$1frame28();
                loopFrame.outer = closure;
                loopFrame.$Styail$Mnbreak$St = yailBreak;
                // Calls itemHandler for each index from Lit19 up to the list length, stepping by
                // Lit21.
                Object result = runtime.yailForRange(loopFrame.itemHandler, Screen1.Lit19, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.$one_setting_content), Screen1.Lit1382, "length of list"), Screen1.Lit21);
                yailBreak.invoked = true;
                return result;
            } catch (Throwable e) {
                // A break from processItem arrives here as a throwable, and handleException turns
                // it into this method's return value.
                return Continuation.handleException(e, yailBreak);
            }
        }
        return Values.empty;
    }

    public Object apply1(ModuleMethod moduleMethod, Object arg) throws Throwable {
        return moduleMethod.selector == 80 ? processSetting(arg) : super.apply1(moduleMethod, arg);
    }

    public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
        if (moduleMethod.selector != 80) {
            return super.match1(moduleMethod, arg, callContext);
        }
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}
