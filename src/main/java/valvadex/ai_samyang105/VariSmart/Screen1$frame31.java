/*
 * Handles one numbered row of the global list Lit297. It stores the row's Lit21-th item in the
 * location slot of the linked Screen1$frame30. When that value equals a component property, it
 * calls global procedures and a component method, then jumps out through the tailBreak
 * continuation. When there is no match and the row number equals the list length, it shows a fixed
 * message through another component method. The handler is reached as a one-argument ModuleMethod
 * routed by selector 81 through match1 and apply1. staticLink and tailBreak must both be assigned
 * before that call.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame31 extends ModuleBody {
    Continuation tailBreak;
    Screen1$frame30 staticLink;
    final ModuleMethod handleNumberMethod = new ModuleMethod(this, 81, null, 4097);

    Object handleNumber(Object number) throws Throwable {
        // Reads item Lit21 of row number from Lit297. The result is written into the outer frame
        // rather than a local variable, so code sharing that Screen1$frame30 sees the last value
        // read.
        this.staticLink.location = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit1643, "select list item"), Screen1.Lit21), Screen1.Lit1644, "select list item");
        if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.staticLink.location instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1645), " is not bound in the current context"), "Unbound Variable") : this.staticLink.location, runtime.getProperty$1(Screen1.Lit1601, Screen1.Lit1156)), Screen1.Lit1646, "=") != Boolean.FALSE) {
            Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit1647);
            // The third argument is Lit176 × (number − Lit21), so the value passed grows linearly
            // with the row number.
            runtime.callComponentMethod(Screen1.Lit177, Screen1.Lit1611, LList.list3(runtime.lookupInCurrentFormEnvironment(Screen1.Lit1512), Screen1.Lit4, runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit176, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(AddOp.$Mn, LList.list2(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit21), Screen1.Lit1648, "-")), Screen1.Lit1649, "*")), Screen1.Lit1650);
            // Calls global procedure Lit1136 with a tag built from the row number; for row 4 the
            // text passed is "search_4".
            Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1136, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("search_", number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit1651, "join"), Screen1.Lit1652);
            // Applying the continuation does not return normally. Control jumps to where tailBreak
            // was captured, so nothing after the match runs in this handler.
            return this.tailBreak.apply1(Boolean.FALSE);
        } else {
            // With no match, the message is shown only when number equals the length of Lit297.
            // For a 5-row list only row 5 triggers it, and other rows return Values.empty.
            return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1653, "length of list")), Screen1.Lit1654, "=") != Boolean.FALSE ? runtime.callComponentMethod(Screen1.Lit520, Screen1.Lit521, LList.list1("燈控不存在"), Screen1.Lit1655) : Values.empty;
        }
    }

    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        if (moduleMethod.selector == 81) {
            return handleNumber(obj);
        }
        return super.apply1(moduleMethod, obj);
    }

    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        if (moduleMethod.selector != 81) {
            return super.match1(moduleMethod, obj, callContext);
        }
        // Stores the single argument in value1 and sets pc to 1, which apply1 then unpacks.
        // Returning 0 reports a successful match.
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}
