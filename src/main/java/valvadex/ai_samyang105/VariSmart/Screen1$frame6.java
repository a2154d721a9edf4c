/*
 * Kawa module frame for a procedure that takes one number, the index. apply1 and match1 route
 * selector 44 to handleNumber, which builds a Screen1$frame6$1frame7 holding the index and a link
 * back to this frame, so that frame's compare methods can test it. handleNumber picks a value
 * according to which of three index cases holds and whether the matching compare methods pass. It
 * then calls the procedure in global Lit40 with the index and that value. When $check_power_button
 * is not FALSE, it finally calls component methods on Lit146 with a position derived from the
 * index and an ON or OFF power-button image.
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
import gnu.math.IntNum;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame6 extends ModuleBody {
    /**
     * Gates the redraw at the end of handleNumber: any value other than Boolean.FALSE lets it run,
     * and a Package instance raises an Unbound Variable error naming Lit363.
     */
    Object $check_power_button;
    /**
     * Selector 44 is the key that apply1 and match1 test to send a call on this procedure to
     * handleNumber on this frame instance.
     */
    final ModuleMethod lambda$Fn73 = new ModuleMethod(this, 44, null, 4097);

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object argument) throws Throwable {
        // Calls with any other selector fall through to the ModuleBody default handling.
        return moduleMethod.selector == 44 ? handleNumber(argument) : super.apply1(moduleMethod, argument);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object argument, CallContext callContext) {
        // For selector 44 it accepts the single argument by storing it, the method and pc 1 in the
        // call context and returning 0 to report a match; other selectors go to the superclass.
        if (moduleMethod.selector != 44) {
            return super.match1(moduleMethod, argument, callContext);
        }
        callContext.value1 = argument;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    // Applies the selected value for the given number, then redraws the power button when the check flag is set.
    Object handleNumber(Object number) throws Throwable {
        IntNum value;
        Object receiver;
        Object argument;
        // The frame carries number and a link back here, so its compare methods can read it.
        Screen1$frame6$1frame7 frame = new Screen1$frame6$1frame7();
        frame.frame6 = this;
        frame.index = number;
        // The outer test combines the Screen1 procedures Fn74 and Fn75 with processAndDelayed.
        // When it yields FALSE, the final else sends Lit316 without running any of the frame's
        // compare methods.
        if (runtime.processAndDelayed$V(new Object[]{Screen1.lambda$Fn74, Screen1.lambda$Fn75}) != Boolean.FALSE) {
            // Three cases on the index are tried in order: equal to Lit21, equal to the length of
            // the list in global Lit297, or anything else. Each case has its own success value,
            // but all share Lit316 as the fallback. An index that is a Package instance is never
            // used; it raises an Unbound Variable error naming Lit10, and that check repeats
            // wherever the index is read.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(frame.index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.index, Screen1.Lit21), Screen1.Lit387, "=") != Boolean.FALSE) {
                if (runtime.processAndDelayed$V(new Object[]{frame.compareSegmentToIndexMethod, frame.compareItemWithIndexMethod}) != Boolean.FALSE) {
                    value = Screen1.Lit315;
                } else {
                    value = Screen1.Lit316;
                }
                // Every branch sets this same receiver and argument, so only value differs between
                // them.
                receiver = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St);
                argument = frame.index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.index;
            } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(frame.index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.index, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit297, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit402, "length of list")), Screen1.Lit403, "=") != Boolean.FALSE) {
                if (runtime.processAndDelayed$V(new Object[]{frame.compareSegmentMinusMethod, frame.compareItemMinusMethod}) != Boolean.FALSE) {
                    value = Screen1.Lit333;
                } else {
                    value = Screen1.Lit316;
                }
                receiver = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St);
                argument = frame.index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.index;
            } else {
                // Unlike the other branches this one uses an OR, so the Minus test runs only when
                // the Plus test returns false.
                if (runtime.processOrDelayed$V(new Object[]{frame.compareSegmentOrItemPlusMethod, frame.compareSegmentOrItemMinusMethod}) != Boolean.FALSE) {
                    value = Screen1.Lit362;
                } else {
                    value = Screen1.Lit316;
                }
                receiver = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St);
                argument = frame.index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.index;
            }
        } else {
            receiver = runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St);
            argument = frame.index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.index;
            value = Screen1.Lit316;
        }
        // Calls the procedure held in global Lit40 with the index and the chosen value. This
        // happens before the redraw test, so it runs whatever that test decides.
        Scheme.applyToArgs.apply3(receiver, argument, value);
        if ((this.$check_power_button instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit363), " is not bound in the current context"), "Unbound Variable") : this.$check_power_button) != Boolean.FALSE) {
            // Global Lit103 selects the image: the string "on" gives the ON image, and any other
            // value gives the OFF image with the same size and position.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit103, runtime.$Stthe$Mnnull$Mnvalue$St), "on"), Screen1.Lit446, "=") != Boolean.FALSE) {
                // The position passed to Lit148 is (index − Lit21) × Lit19 + Lit19. For example,
                // an index equal to Lit21 gives Lit19, and each step above it adds another Lit19.
                // The dictionary passed alongside holds WidthPercent, HeightPercent and Image.
                return runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(frame.index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.index, Screen1.Lit21), Screen1.Lit447, "-"), Screen1.Lit19), Screen1.Lit448, "*"), Screen1.Lit19), Screen1.Lit449, "+")), Screen1.Lit450), runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list3(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("WidthPercent", Screen1.Lit155), Screen1.Lit451, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("HeightPercent", Screen1.Lit370), Screen1.Lit452, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Image", "ON_powerbutton_wait_jpg.jpg"), Screen1.Lit453, "make a pair")), Screen1.Lit454, "make a dictionary")), Screen1.Lit455);
            }
            return runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(frame.index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.index, Screen1.Lit21), Screen1.Lit456, "-"), Screen1.Lit19), Screen1.Lit457, "*"), Screen1.Lit19), Screen1.Lit458, "+")), Screen1.Lit459), runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list3(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("WidthPercent", Screen1.Lit155), Screen1.Lit460, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("HeightPercent", Screen1.Lit370), Screen1.Lit461, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Image", "OFF_powerbutton_wait_jpg.jpg"), Screen1.Lit462, "make a pair")), Screen1.Lit463, "make a dictionary")), Screen1.Lit464);
        }
        // When the flag is FALSE, nothing is redrawn and the call returns no values.
        return Values.empty;
    }
}
