/*
 * Each call on one of add_equ's ModuleMethod objects comes to this frame by the method's selector
 * number. A matchN method checks the argument count and types for that selector. On success it
 * stores the method and its arguments in the CallContext and returns 0. The applyN method with the
 * same arity then switches on the same selector and calls a method on $main, a static method of
 * add_equ, or a static method of add_equ$frame10. Selectors that a switch does not list go to
 * ModuleBody's own handling, so an arity a selector does not take is rejected there.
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
 * Routes calls on add_equ's ModuleMethods by selector, as DescriptionFrame does for description. Selectors
 * 45 to 56 are the static lambdas of add_equ$frame10; the four that return a Java boolean are boxed here.
 */
public class add_equ$frame extends ModuleBody {
    /** Set by the form's constructor before any instance selector is called. */
    add_equ $main;

    @Override // gnu.expr.ModuleBody
    public int match0(ModuleMethod moduleMethod, CallContext context) {
        // Zero-argument selectors 28 through 57 are accepted without checks. pc is set to the
        // argument count, 0 here, as match1, match2 and match4 set it to 1, 2 and 4.
        if (moduleMethod.selector >= 28 && moduleMethod.selector <= 57) {
            context.proc = moduleMethod;
            context.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, context);
    }

    @Override // gnu.expr.ModuleBody
    public int match1(ModuleMethod moduleMethod, Object obj, CallContext context) {
        switch (moduleMethod.selector) {
            case 13:
            case 24:
                if (!(obj instanceof add_equ)) {
                    // A rejection returns a negative code and leaves the context unchanged. The
                    // codes differ by argument position: this one is for the first argument, and
                    // match4 uses the next three values for arguments 2 to 4.
                    return -786431;
                }
                break;
            case 16:
            case 17:
                // Selectors 16 and 17 take a symbol name. The check here means the cast in
                // symbol() normally succeeds by the time apply1 runs.
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 12:
            case 14:
            case 22:
            case 23:
                // These selectors take any single object.
                break;
            default:
                return super.match1(moduleMethod, obj, context);
        }
        // The argument is parked in value1 until apply1 receives it.
        context.value1 = obj;
        context.proc = moduleMethod;
        context.pc = 1;
        return 0;
    }

    @Override // gnu.expr.ModuleBody
    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext context) {
        switch (moduleMethod.selector) {
            case 15:
            // Selector 16 is also handled in match1, because lookup-in-form-environment takes one
            // or two arguments. The two-argument form passes a default value.
            case 16:
            case 18:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 19:
            case 21:
            case 27:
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
        // Selectors 25 and 26 check their arguments in order and return at the first failure, so
        // the earliest bad position is the one reported. Selector 20 accepts any four values.
        switch (moduleMethod.selector) {
            case 25:
            case 26:
                if (!(obj instanceof add_equ)) {
                    return -786431;
                }
                if (!(obj2 instanceof Component)) {
                    return -786430;
                }
                if (!(obj3 instanceof String)) {
                    return -786429;
                }
                // Only selector 25 has its fourth argument checked here.
                if (moduleMethod.selector == 25 && !(obj4 instanceof String)) {
                    return -786428;
                }
                break;
            case 20:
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
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selectors 29 and 35 to 38 run on $main. Selectors 45 to 56 call add_equ$frame10. The
        // rest are static value or property thunks of add_equ.
        switch (moduleMethod.selector) {
            case 28:
                return add_equ.nullValue();
            case 29:
                this.$main.$define();
                // $define is void, so the call returns Values.empty as its result.
                return Values.empty;
            case 30:
                return add_equ.formAfterCreation();
            case 31:
                return add_equ.emptyText();
            case 32:
                return add_equ.falseValue();
            case 33:
                return add_equ.emptyList();
            case 34:
                return add_equ.zero();
            case 35:
                return this.$main.add_equ$Initialize();
            case 36:
                return this.$main.add_equ$BackPressed();
            case 37:
                return this.$main.BTN_done$Click();
            case 38:
                return this.$main.LP_name$AfterPicking();
            case 39:
                return add_equ.lNameInit();
            case 40:
                return add_equ.tbNameInit();
            case 41:
                return add_equ.lpNameInit();
            case 42:
                return add_equ.lIdInit();
            case 43:
                return add_equ.tbIdInit();
            case 44:
                return add_equ.btnDoneInit();
            case 45:
                // The numbering skips lambda248. From selector 47 on, the lambda number is the
                // selector plus 202 instead of plus 201: 45 runs lambda246, but 47 runs lambda249
                // and 56 runs lambda258.
                return add_equ$frame10.lambda246();
            case 46:
                return add_equ$frame10.lambda247();
            case 47:
                return add_equ$frame10.lambda249();
            case 48:
                return add_equ$frame10.lambda250();
            case 49:
                return add_equ$frame10.lambda251();
            case 50:
                return add_equ$frame10.lambda252();
            case 51:
                // The shown code tests truth by identity against Boolean.FALSE, so Java booleans
                // are boxed to the shared Boolean constants.
                return add_equ$frame10.lambda253() ? Boolean.TRUE : Boolean.FALSE;
            case 52:
                return add_equ$frame10.lambda254() ? Boolean.TRUE : Boolean.FALSE;
            case 53:
                return add_equ$frame10.lambda255() ? Boolean.TRUE : Boolean.FALSE;
            case 54:
                return add_equ$frame10.lambda256();
            case 55:
                return add_equ$frame10.lambda257();
            case 56:
                return add_equ$frame10.lambda258() ? Boolean.TRUE : Boolean.FALSE;
            case 57:
                // Selector 57 is out of sequence: it is the CB_type property thunk, which the
                // constructor registers last.
                return add_equ.cbTypeInit();
            default:
                return super.apply0(moduleMethod);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        switch (moduleMethod.selector) {
            case 12:
                return this.$main.getSimpleName(obj);
            case 13: {
                Bundle bundle;
                try {
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    // A non-Bundle argument becomes a Kawa WrongType that names onCreate and
                    // argument 1, rather than a bare ClassCastException.
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 14:
                this.$main.androidLogForm(obj);
                return Values.empty;
            case 16:
                // symbol() turns a failed cast into a WrongType that carries the procedure's
                // Scheme name.
                return this.$main.lookupInFormEnvironment(symbol(obj, "lookup-in-form-environment"));
            case 17:
                return this.$main.isBoundInFormEnvironment(symbol(obj, "is-bound-in-form-environment")) ? Boolean.TRUE : Boolean.FALSE;
            case 22:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 23:
                this.$main.sendError(obj);
                return Values.empty;
            case 24:
                return this.$main.processException(obj);
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        switch (moduleMethod.selector) {
            case 15:
                this.$main.addToFormEnvironment(symbol(obj, "add-to-form-environment"), obj2);
                return Values.empty;
            case 16:
                // The two-argument lookup returns obj2 when the name is unbound or the form
                // environment is still null.
                return this.$main.lookupInFormEnvironment(symbol(obj, "lookup-in-form-environment"), obj2);
            case 18:
                this.$main.addToGlobalVarEnvironment(symbol(obj, "add-to-global-var-environment"), obj2);
                return Values.empty;
            case 19:
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 21:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 27:
                return this.$main.lookupHandler(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        switch (moduleMethod.selector) {
            case 20:
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 25:
            case 26: {
                // The procedure name is picked once, so every WrongType below names the right
                // procedure and argument position.
                String procedure = moduleMethod.selector == 25 ? "dispatchEvent" : "dispatchGenericEvent";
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
                // dispatchGenericEvent reads its third argument as a flag. Anything except
                // Boolean.FALSE counts as true: Boolean.TRUE gives true, and so does null. The
                // String cast further down is skipped for this selector.
                if (moduleMethod.selector == 26) {
                    this.$main.dispatchGenericEvent(component, name, obj3 != Boolean.FALSE, args);
                    return Values.empty;
                }
                String eventName;
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, procedure, 3, obj3);
                }
                // dispatchEvent's boolean result is boxed so callers can compare it against
                // Boolean.FALSE.
                return this.$main.dispatchEvent(component, name, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    /** The name argument of the environment selectors, reported as WrongType when it is no Symbol. */
    private static Symbol symbol(Object obj, String procedure) {
        // A null obj casts without error and is returned as null.
        try {
            return (Symbol) obj;
        } catch (ClassCastException e) {
            throw new WrongType(e, procedure, 1, obj);
        }
    }
}
