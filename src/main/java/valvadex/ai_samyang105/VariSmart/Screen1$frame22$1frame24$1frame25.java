package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame22$1frame24$1frame25 extends ModuleBody {
    /**
     * A Package value here counts as unbound and raises an "Unbound Variable" runtime error naming
     * Lit10.
     */
    Object $number;
    /**
     * Its own staticLink leads to the holder of single_column, and one more hop reaches
     * one_setting_content.
     */
    Screen1$frame22$1frame24 staticLink;
    /**
     * Selectors 69 to 72 must match the cases in both apply0 and match0.
     */
    final ModuleMethod lambda$Fn282 = new ModuleMethod(this, 69, null, 0);
    final ModuleMethod lambda$Fn283 = new ModuleMethod(this, 70, null, 0);
    final ModuleMethod lambda$Fn284 = new ModuleMethod(this, 71, null, 0);
    final ModuleMethod lambda$Fn285 = new ModuleMethod(this, 72, null, 0);

    Object containsHttps() throws Throwable {
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(this.staticLink.staticLink.$single_column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$single_column, "https://"), Screen1.Lit1266, "string contains");
    }

    Object containsHttp() throws Throwable {
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(this.staticLink.staticLink.$single_column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$single_column, "http://"), Screen1.Lit1267, "string contains");
    }

    /**
     * Compares the list's length with number + Lit19, not with number itself. If Lit19 were 1 and
     * number 3, a 4-item list would pass and a 3-item list would fail.
     */
    Object listLengthAtLeast() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.staticLink.staticLink.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.staticLink.$one_setting_content), Screen1.Lit1275, "length of list"), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : this.$number, Screen1.Lit19), Screen1.Lit1276, "+")), Screen1.Lit1277, ">=");
    }

    /**
     * Fetches item number + Lit19 and tests whether that item contains "fontColor_" anywhere in
     * its text.
     */
    Object containsFontColorItem() throws Throwable {
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.staticLink.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.staticLink.$one_setting_content, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : this.$number, Screen1.Lit19), Screen1.Lit1278, "+")), Screen1.Lit1279, "select list item"), "fontColor_"), Screen1.Lit1280, "string contains");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Maps the called ModuleMethod's selector to its test; any other selector falls back to
        // ModuleBody.
        switch (moduleMethod.selector) {
            case 69:
                return containsHttps();
            case 70:
                return containsHttp();
            case 71:
                return listLengthAtLeast();
            case 72:
                return containsFontColorItem();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override // gnu.expr.ModuleBody, gnu.mapping.Procedure
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Marks selectors 69 to 72 as callable with no arguments by filling the call context with
        // pc 0 and returning 0.
        switch (moduleMethod.selector) {
            case 69:
            case 70:
            case 71:
            case 72:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
