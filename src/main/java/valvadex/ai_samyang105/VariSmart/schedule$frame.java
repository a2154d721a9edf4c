/*
 * Routes every call on the schedule form's ModuleMethods to its Java code by selector number. A
 * call first goes through the match method for its argument count. That method checks the selector
 * and, for some selectors, the argument types. It then stores the arguments in the CallContext and
 * sets pc to the arity: 0, 1, 2 or 4, and 5 for an argument array. Kawa then calls the apply
 * method of that arity, which runs the form method, static helper or frame lambda for the
 * selector. The $main field links this body to the form instance that instance selectors call
 * into. Selectors not handled here go to the ModuleBody superclass.
 */
package valvadex.ai_samyang105.VariSmart;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Routes calls on schedule's ModuleMethods by selector, as DescriptionFrame does for description. Selectors 100 to
 * 126 are the frames' static lambdas (and/or operands and loop bodies).
 */
public class schedule$frame extends ModuleBody {
    /** Set by the form's constructor before any instance selector is called. */
    schedule $main;

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext context) {
        int s = moduleMethod.selector;
        // The zero-argument selectors are 39 to 54 (global thunks), 62 to 70 (event handlers
        // without arguments) and 74 to 101 (property thunks and the two zero-argument frame
        // lambdas). A selector added to apply0 must also be added to these ranges, or the call is
        // handed to the superclass instead.
        if (s >= 39 && s <= 54 || s >= 62 && s <= 70 || s >= 74 && s <= 101) {
            context.proc = moduleMethod;
            context.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, context);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext context) {
        int s = moduleMethod.selector;
        // The negative results are mismatch codes for each argument position. The value returned
        // here is for argument 1, and match4 returns the next values up for arguments 2 to 4.
        if (s == 24 || s == 35) {
            if (!(obj instanceof schedule)) {
                return -786431;
            }
        } else if (s == 27 || s == 28) {
            // 27 and 28 need a Symbol because apply1 casts their argument with symbol().
            if (!(obj instanceof Symbol)) {
                return -786431;
            }
        } else if (!(s == 23 || s == 25 || s == 33 || s == 34 || s >= 55 && s <= 61 || s >= 102 && s <= 126)) {
            return super.match1(moduleMethod, obj, context);
        }
        // value1 holds the argument until apply1 runs, and pc = 1 picks that arity.
        context.value1 = obj;
        context.proc = moduleMethod;
        context.pc = 1;
        return 0;
    }

    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext context) {
        switch (moduleMethod.selector) {
            // 26, 27 and 29 need a Symbol name first. Because 27 is also matched in match1,
            // lookup-in-form-environment accepts either one argument or two.
            case 26:
            case 27:
            case 29:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                break;
            // These two-argument selectors accept any values: add-to-events, add-to-global-vars,
            // lookup-handler and the two event handlers 71 and 73.
            case 30:
            case 32:
            case 38:
            case 71:
            case 73:
                break;
            default:
                return super.match2(moduleMethod, obj, obj2, context);
        }
        context.value1 = obj;
        context.value2 = obj2;
        context.proc = moduleMethod;
        context.pc = 2;
        return 0;
    }

    @Override // gnu.expr.ModuleBody
    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext context) {
        switch (moduleMethod.selector) {
            // For 36 and 37 the checks run in argument order, and the first one that fails decides
            // the code: -786431 for the first argument up to -786428 for the fourth. Selector 37
            // does not check its fourth argument.
            case 36:
            case 37:
                if (!(obj instanceof schedule)) {
                    return -786431;
                }
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                if (moduleMethod.selector == 36 && !(obj4 instanceof String)) {
                    return -786428;
                }
                break;
            // 31 (add-to-components) accepts any four values.
            case 31:
                break;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, context);
        }
        context.value1 = obj;
        context.value2 = obj2;
        context.value3 = obj3;
        context.value4 = obj4;
        context.proc = moduleMethod;
        context.pc = 4;
        return 0;
    }

    @Override // gnu.expr.ModuleBody
    public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext context) {
        // 72 is the five-argument PublishedReceived handler. The whole array is kept in values,
        // and pc = 5 sends the call to applyN.
        if (moduleMethod.selector == 72) {
            context.values = args;
            context.proc = moduleMethod;
            context.pc = 5;
            return 0;
        }
        return super.matchN(moduleMethod, args, context);
    }

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        int s = moduleMethod.selector;
        // Day-button thunks use selectors 77 to 83 and take selector - 77 as the index. For
        // example, 80 gives index 3: BTN_day4 with DAY_NAMES[3] at DAY_WIDTH. These ranges must
        // match the constructor loops that hand out the selectors.
        if (s >= 77 && s <= 83) {
            return schedule.button(schedule.BTN_DAY[s - 77], schedule.DAY_NAMES[s - 77], schedule.DAY_WIDTH);
        }
        // Action-button thunks 91 to 98 work the same way. For example, 93 gives index 2: BTN_a2
        // with ACTION_NAMES[2] at QUARTER_WIDTH.
        if (s >= 91 && s <= 98) {
            return schedule.button(schedule.BTN_ACTION[s - 91], schedule.ACTION_NAMES[s - 91], schedule.QUARTER_WIDTH);
        }
        switch (s) {
            case 39:
                return schedule.nullValue();
            case 40:
                // $define has no result, so Values.empty is returned to give the call a value.
                this.$main.$define();
                return Values.empty;
            case 41:
                return schedule.formAfterCreation();
            case 42:
                return schedule.emptyList();
            case 43:
                return "";
            case 44:
                return schedule.Lit8;
            case 45:
                return schedule.MAX_SCHEDULES;
            case 46:
                return schedule.dayNames();
            case 47:
                return schedule.ON_COMMAND;
            case 48:
                return schedule.STATUS_A;
            case 49:
                return schedule.BRIGHTNESS;
            case 50:
                return schedule.STATUS_B;
            // 51 to 54 return the procedure objects themselves. When $define applies these thunks,
            // the globals p$wait, p$days_text, p$switch and p$action receive these ModuleMethods
            // as their values.
            case 51:
                return schedule.waitProc;
            case 52:
                return schedule.daysTextProc;
            case 53:
                return schedule.switchProc;
            case 54:
                return schedule.actionProc;
            // 62 to 70 are the form's event handlers without arguments, called on the instance
            // held in $main.
            case 62:
                return this.$main.schedule$Initialize();
            case 63:
                return this.$main.schedule$BackPressed();
            case 64:
                return this.$main.I_return$Click();
            case 65:
                return this.$main.BTN_son$Click();
            case 66:
                return this.$main.BTN_soff$Click();
            case 67:
                return this.$main.BTN_on$Click();
            case 68:
                return this.$main.BTN_off$Click();
            case 69:
                return this.$main.BTN_upload$Click();
            case 70:
                return this.$main.TimePicker1$AfterTimeSet();
            case 74:
                return schedule.haTopInit();
            case 75:
                return schedule.iReturnInit();
            case 76:
                return schedule.label1Init();
            case 84:
                return schedule.button(schedule.BTN_SON, "\u5b9a\u6642\u958b\u71c8", schedule.QUARTER_WIDTH);
            case 85:
                return schedule.button(schedule.BTN_SOFF, "\u5b9a\u6642\u95dc\u71c8", schedule.QUARTER_WIDTH);
            case 86:
                return schedule.button(schedule.Lit460, "\u9078\u64c7\u6642\u9593", schedule.QUARTER_WIDTH);
            case 87:
                return schedule.text(schedule.Lit274, "\u522a\u9664");
            case 88:
                return schedule.button(schedule.BTN_ON, "\u958b\u71c8", schedule.QUARTER_WIDTH);
            case 89:
                return schedule.button(schedule.BTN_OFF, "\u95dc\u71c8", schedule.QUARTER_WIDTH);
            case 90:
                return schedule.button(schedule.BTN_UPLOAD, "\u4e0a\u50b3", schedule.QUARTER_WIDTH);
            case 99:
                return schedule.clockInit();
            case 100:
                return schedule$frame0.notPropertyCheck();
            case 101:
                return schedule$frame11.listLengthAtLeastLimit();
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Void form methods return Values.empty so that every selector yields an object.
     */
    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 23:
                return this.$main.getSimpleName(obj);
            case 24: {
                // onCreate needs an Android Bundle. A failed cast is reported as WrongType for
                // argument 1 of onCreate.
                Bundle bundle;
                try {
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 25:
                this.$main.androidLogForm(obj);
                return Values.empty;
            case 27:
                // The one-argument lookup uses Boolean.FALSE as the default for an unbound name.
                return this.$main.lookupInFormEnvironment(symbol(obj, "lookup-in-form-environment"));
            case 28:
                // The Java boolean is boxed to Boolean.TRUE or Boolean.FALSE, the values Scheme
                // code tests.
                return this.$main.isBoundInFormEnvironment(symbol(obj, "is-bound-in-form-environment")) ? Boolean.TRUE : Boolean.FALSE;
            case 33:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 34:
                this.$main.sendError(obj);
                return Values.empty;
            case 35:
                return this.$main.processException(obj);
            case 55:
                return schedule.waitMs(obj);
            // Each procedure has two selectors that call the same helper. The even selector passes
            // repl false and the odd one passes repl true, matching the compiled and REPL
            // ModuleMethods the constructor builds (56 and 57, 58 and 59, 60 and 61).
            case 56:
                return schedule.daysText(obj, false);
            case 57:
                return schedule.daysText(obj, true);
            case 58:
                return schedule.switchLights(obj, false);
            case 59:
                return schedule.switchLights(obj, true);
            case 60:
                return schedule.action(obj, false);
            case 61:
                return schedule.action(obj, true);
            // 102 to 126 are frame lambdas. Those used as yailForRange bodies get the current loop
            // index; 125 and 126 are passed to yailListSortKey as sort keys.
            case 102:
                return schedule$frame3.appendNumber(obj);
            case 103:
                return schedule$frame4.appendNumber(obj);
            case 104:
                return schedule$frame7.sendStatusOn1(obj);
            case 105:
                return schedule$frame7.sendStatusOn2(obj);
            case 106:
                return schedule$frame7.sendStatusOff2(obj);
            case 107:
                return schedule$frame7.sendStatusOff2Alt(obj);
            case 108:
                return schedule$frame8.lambda127(obj);
            case 109:
                return schedule$frame8.lambda128(obj);
            case 110:
                return schedule$frame8.lambda129(obj);
            case 111:
                return schedule$frame8.lambda130(obj);
            case 112:
                return schedule$frame9.lambda135(obj);
            case 113:
                return schedule$frame9.lambda136(obj);
            case 114:
                return schedule$frame9.lambda137(obj);
            case 115:
                return schedule$frame9.lambda138(obj);
            case 116:
                return schedule$frame9.lambda139(obj);
            case 117:
                return schedule$frame9.lambda140(obj);
            case 118:
                return schedule$frame10.setToggleOneZero(obj);
            case 119:
                return schedule$frame10.setExdimFromDivided(obj);
            case 120:
                return schedule$frame10.setToggleWithSuffix(obj);
            case 121:
                return schedule$frame10.setExdimFromProduct(obj);
            case 122:
                return schedule$frame10.setToggleOneOne(obj);
            case 123:
                return schedule$frame10.setExdimFromJoin(obj);
            case 124:
                return schedule$frame13.setSchReset(obj);
            case 125:
                return schedule$frame14.scheduleTime(obj);
            case 126:
                return schedule$frame14.scheduleTimeAlt(obj);
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 26:
                this.$main.addToFormEnvironment(symbol(obj, "add-to-form-environment"), obj2);
                return Values.empty;
            case 27:
                // The two-argument lookup returns obj2 when the name is unbound.
                return this.$main.lookupInFormEnvironment(symbol(obj, "lookup-in-form-environment"), obj2);
            case 29:
                this.$main.addToGlobalVarEnvironment(symbol(obj, "add-to-global-var-environment"), obj2);
                return Values.empty;
            case 30:
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 32:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 38:
                return this.$main.lookupHandler(obj, obj2);
            case 71:
                // 71 and 73 are the two-argument event handlers. 73 receives the clicked component
                // and the not-already-handled flag from dispatchGenericEvent.
                return this.$main.UrsAI2MQTT1$ConnectionStateChanged(obj, obj2);
            case 73:
                return this.$main.any$Button$Click(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 31:
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 36:
            case 37: {
                // procedure only names the caller in WrongType errors, so a cast failure points at
                // the right procedure and argument position.
                String procedure = moduleMethod.selector == 36 ? "dispatchEvent" : "dispatchGenericEvent";
                Component component;
                String name;
                Object[] args;
                try {
                    component = (Component) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, procedure, 1, obj);
                }
                try {
                    name = (String) obj2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, procedure, 2, obj2);
                }
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, procedure, 4, obj4);
                }
                // For 37 the third argument is a truth value: anything other than Boolean.FALSE
                // counts as true, as in Scheme.
                if (moduleMethod.selector == 37) {
                    this.$main.dispatchGenericEvent(component, name, obj3 != Boolean.FALSE, args);
                    return Values.empty;
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, procedure, 3, obj3);
                }
                // For 36 the boxed result tells the caller whether a handler took the event.
                return this.$main.dispatchEvent(component, name, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    /** The 5-argument event UrsAI2MQTT1.PublishedReceived(Topic, Payload, Message, RetainFlag, DupFlag). */
    @Override // gnu.expr.ModuleBody
    public Object applyN(ModuleMethod moduleMethod, Object[] args) throws Throwable {
        if (moduleMethod.selector == 72) {
            // The array must hold at least five elements; any beyond the fifth are ignored.
            return this.$main.UrsAI2MQTT1$PublishedReceived(args[0], args[1], args[2], args[3], args[4]);
        }
        return super.applyN(moduleMethod, args);
    }

    /** The name argument of the environment selectors, reported as WrongType when it is no Symbol. */
    private static Symbol symbol(Object obj, String procedure) {
        try {
            return (Symbol) obj;
        } catch (ClassCastException e) {
            throw new WrongType(e, procedure, 1, obj);
        }
    }
}
