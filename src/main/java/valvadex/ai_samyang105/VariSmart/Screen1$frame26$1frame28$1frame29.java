/*
 * Holds the state of one loop pass (the item number and a link to the enclosing loop frame) and
 * exposes four zero-argument tests as ModuleMethods, so the caller can hand them to the runtime's
 * or/and helpers. Each test is reached through apply0, which maps the method's selector to the
 * matching method; match0 accepts the same selectors.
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

public class Screen1$frame26$1frame28$1frame29 extends ModuleBody {
    /**
     * Item index passed in by the creating frame; each check that reads it raises an Unbound
     * Variable error if it holds a Package instead of a value.
     */
    Object $number;
    /**
     * Enclosing loop frame: outer.outer reaches the closure holding $single_column, and
     * outer.outer.staticLink reaches the frame holding $one_setting_content.
     */
    Screen1$frame26$1frame28 outer;

    /**
     * Selector 75 with an argument count of 0 routes a call back into httpsCheck through apply0;
     * methods 76 to 78 follow the same pattern.
     */
    final ModuleMethod httpsCheckMethod = new ModuleMethod(this, 75, null, 0);

    Object httpsCheck() throws Throwable {
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(this.outer.outer.$single_column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable") : this.outer.outer.$single_column, "https://"), Screen1.Lit1330, "string contains");
    }

    final ModuleMethod httpCheckMethod = new ModuleMethod(this, 76, null, 0);

    Object httpCheck() throws Throwable {
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(this.outer.outer.$single_column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable") : this.outer.outer.$single_column, "http://"), Screen1.Lit1331, "string contains");
    }

    final ModuleMethod listLengthCheckMethod = new ModuleMethod(this, 77, null, 0);

    /**
     * Guard for fontColorCheck: true only when the setting list has at least $number plus Lit19
     * items. It must come first in the and, so the item lookup is skipped when the and stops at a
     * false result.
     */
    Object listLengthCheck() throws Throwable {
        return runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.outer.outer.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.outer.outer.staticLink.$one_setting_content), Screen1.Lit1337, "length of list"), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : this.$number, Screen1.Lit19), Screen1.Lit1338, "+")), Screen1.Lit1339, ">=");
    }

    final ModuleMethod fontColorCheckMethod = new ModuleMethod(this, 78, null, 0);

    /**
     * True when the item at $number plus Lit19 contains fontColor_, marking it as style data for
     * the link just found.
     */
    Object fontColorCheck() throws Throwable {
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.outer.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.outer.outer.staticLink.$one_setting_content, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(this.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : this.$number, Screen1.Lit19), Screen1.Lit1340, "+")), Screen1.Lit1341, "select list item"), "fontColor_"), Screen1.Lit1342, "string contains");
    }

    /**
     * Dispatches on the selector fixed when each ModuleMethod was built; unknown selectors go to
     * ModuleBody.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 75:
                return httpsCheck();
            case 76:
                return httpCheck();
            case 77:
                return listLengthCheck();
            case 78:
                return fontColorCheck();
            default:
                return super.apply0(moduleMethod);
        }
    }

    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 75:
            case 76:
            case 77:
            case 78:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }
}
