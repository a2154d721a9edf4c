package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Innermost frame. It reaches outer locals through the staticLink chain: two hops for
 * single_column and three for one_setting_content.
 */
public class Screen1$frame22$1frame24$1frame25 extends ModuleBody {
    Object $number;
    Screen1$frame22$1frame24 staticLink;
    final ModuleMethod lambda$Fn282 = new ModuleMethod(this, 69, null, 0);
    final ModuleMethod lambda$Fn283 = new ModuleMethod(this, 70, null, 0);
    final ModuleMethod lambda$Fn284 = new ModuleMethod(this, 71, null, 0);
    final ModuleMethod lambda$Fn285 = new ModuleMethod(this, 72, null, 0);

    Object containsHttps() throws Throwable {
        Object[] objArr = new Object[2];
        Object obj = this.staticLink.staticLink.$single_column;
        if (obj instanceof Package) {
            obj = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable");
        }
        objArr[0] = obj;
        objArr[1] = "https://";
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.makeList(objArr, 0), Screen1.Lit1266, "string contains");
    }

    Object containsHttp() throws Throwable {
        Object[] objArr = new Object[2];
        Object obj = this.staticLink.staticLink.$single_column;
        if (obj instanceof Package) {
            obj = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable");
        }
        objArr[0] = obj;
        objArr[1] = "http://";
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.makeList(objArr, 0), Screen1.Lit1267, "string contains");
    }

    /**
     * True when the list holds at least number + Lit19 items. That is the same sum
     * containsFontColorItem uses as its index, so this test can keep that read within the list.
     */
    Object listLengthAtLeast() throws Throwable {
        Object[] objArr = new Object[2];
        Object obj = this.staticLink.staticLink.staticLink.$one_setting_content;
        if (obj instanceof Package) {
            obj = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable");
        }
        objArr[0] = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(obj), Screen1.Lit1275, "length of list");
        Object[] objArr2 = new Object[2];
        Object obj2 = this.$number;
        if (obj2 instanceof Package) {
            obj2 = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable");
        }
        objArr2[0] = obj2;
        objArr2[1] = Screen1.Lit19;
        // The sum goes through the YAIL "+" primitive, so number is coerced by YAIL rules rather
        // than Java arithmetic.
        objArr[1] = runtime.callYailPrimitive(AddOp.$Pl, LList.makeList(objArr2, 0), Screen1.Lit1276, "+");
        return runtime.callYailPrimitive(Scheme.numGEq, LList.makeList(objArr, 0), Screen1.Lit1277, ">=");
    }

    /**
     * Reads item number + Lit19 and tests it for the "fontColor_" text. An index past the end of
     * the list makes the select list item call fail.
     */
    Object containsFontColorItem() throws Throwable {
        Object[] objArr = new Object[2];
        Object obj = this.staticLink.staticLink.staticLink.$one_setting_content;
        if (obj instanceof Package) {
            obj = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable");
        }
        Object[] objArr2 = new Object[2];
        Object obj2 = this.$number;
        if (obj2 instanceof Package) {
            obj2 = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable");
        }
        objArr2[0] = obj2;
        objArr2[1] = Screen1.Lit19;
        objArr[0] = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(obj, runtime.callYailPrimitive(AddOp.$Pl, LList.makeList(objArr2, 0), Screen1.Lit1278, "+")), Screen1.Lit1279, "select list item");
        objArr[1] = "fontColor_";
        return runtime.callYailPrimitive(runtime.string$Mncontains, LList.makeList(objArr, 0), Screen1.Lit1280, "string contains");
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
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
