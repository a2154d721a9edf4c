/*
 * Connects Kawa's generic procedure calls to the scene form. Each ModuleMethod carries an integer
 * selector, and the applyX and matchX methods switch on it to reach either an instance method of
 * the scene held in $main or a static lambdaN helper on scene. The number of arguments picks the
 * pair: apply0/match0 for none, apply1/match1 for one, apply2/match2 for two, apply4/match4 for
 * four, and applyN/matchN for selector 217 with an argument array. The match methods only check
 * arguments and stage them in a CallContext, returning 0 to accept or a negative code to reject,
 * while the apply methods make the call and shape the result. Selectors not listed go to the
 * ModuleBody superclass, and $main must be set before any selector that calls an instance method.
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

// Routes Kawa procedure calls, by selector, to the methods and lambdas of the scene form.
public class scene$frame extends ModuleBody {
    /**
     * The form instance that instance-method selectors act on. It is not assigned in this class,
     * so the owner must set it before those selectors run, otherwise the calls fail with a
     * NullPointerException. Selectors that reach static scene.lambdaN helpers do not read it.
     */
    scene $main;

    /**
     * Runs a one-argument procedure. Arguments whose target declares a concrete type are cast
     * first, and targets that return nothing yield Values.empty, Kawa's empty result. For example,
     * selector 20 logs through androidLogForm and yields Values.empty, while selector 18 returns
     * whatever getSimpleName produces.
     */
    public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
        // The selectors from 18 to 31 in this switch call instance methods on $main. The later
        // ones mostly reach static lambdas, with selector 212 as the exception.
        switch (moduleMethod.selector) {
            case 18:
                return this.$main.getSimpleName(object);
            case 19: {
                Bundle bundle;
                try {
                    // The cast is wrapped so that a wrong argument surfaces as Kawa's WrongType,
                    // naming the Scheme procedure and the 1-based argument position, instead of a
                    // bare ClassCastException. A null passes the cast unchanged and reaches
                    // onCreate as null.
                    bundle = (Bundle) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, object);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 20:
                this.$main.androidLogForm(object);
                return Values.empty;
            // Same cast-and-wrap pattern as selector 19, here requiring a Symbol. The looked-up
            // value is returned without conversion.
            case 22: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, object);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            // Requires a Symbol like selector 22. The target returns a primitive boolean, so the
            // result must be boxed before it can leave as an Object.
            case 24: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, object);
                }
                // The boolean is mapped onto the shared Boolean.TRUE and Boolean.FALSE constants,
                // which Kawa treats as #t and #f.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Selectors 29 and 30 forward any object, null included, without a cast. Both targets
            // return nothing, so Values.empty is the result.
            case 29:
                this.$main.addToFormDoAfterCreation(object);
                return Values.empty;
            case 30:
                this.$main.sendError(object);
                return Values.empty;
            // Unlike sendError, processException's own return value is handed back to the caller.
            case 31:
                return this.$main.processException(object);
            // From here the selectors forward the argument untouched to static scene.lambdaN
            // helpers, and this dispatch does not read $main. Selector and lambda numbers do not
            // line up, so a lookup must use this table: selector 56 reaches lambda22 and selector
            // 57 reaches lambda24.
            case 56:
                return scene.lambda22(object);
            case 57:
                return scene.lambda24(object);
            case 63:
                return scene.lambda29(object);
            case 64:
                return scene.lambda31(object);
            case 71:
                return scene.lambda36(object);
            case 72:
                return scene.lambda39(object);
            case 76:
                return scene.lambda43(object);
            case 77:
                return scene.lambda46(object);
            case 85:
                return scene.lambda54(object);
            case 86:
                return scene.lambda56(object);
            case 89:
                return scene.lambda59(object);
            case 91:
                return scene.lambda62(object);
            case 94:
                return scene.lambda64(object);
            case 96:
                return scene.lambda67(object);
            case 100:
                return scene.lambda69(object);
            case 101:
                return scene.lambda72(object);
            case 103:
                return scene.lambda74(object);
            case 104:
                return scene.lambda77(object);
            case 107:
                return scene.lambda81(object);
            case 109:
                return scene.lambda84(object);
            case 116:
                return scene.lambda90(object);
            case 118:
                return scene.lambda93(object);
            case 144:
                return scene.lambda118(object);
            case 145:
                return scene.lambda119(object);
            case 146:
                return scene.lambda120(object);
            case 154:
                return scene.lambda131(object);
            case 155:
                return scene.lambda132(object);
            case 156:
                return scene.lambda133(object);
            case 160:
                return scene.lambda137(object);
            case 174:
                return scene.lambda148(object);
            // Selector 212 sits among the lambda cases but calls an instance method, so unlike its
            // neighbours this branch needs $main set.
            case 212:
                return this.$main.Notifier1$AfterChoosing(object);
            case 215:
                return scene.lambda182(object);
            // Any selector not listed here goes to the ModuleBody base implementation, including
            // selectors registered only for other arities.
            default:
                return super.apply1(moduleMethod, object);
        }
    }

    /**
     * Stages a one-argument call in the CallContext without running it. value1 holds the argument,
     * proc holds the method, and pc = 1 marks a one-argument call for the later apply step. A
     * return of 0 accepts the call. A negative return rejects it before anything is written to the
     * context.
     */
    public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 18:
                // The argument is stored unchecked, since getSimpleName in apply1 takes a plain
                // Object.
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 19:
                if (!(object instanceof scene)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 20:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Checking for a Symbol here means a call staged through this path cannot fail the
            // Symbol cast in apply1. A non-Symbol, such as a String, is rejected before value1 is
            // written.
            case 22:
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 24:
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // No type check is made: selectors 29 and 30 accept any object, null included, just as
            // apply1 forwards them without a cast.
            case 29:
            case 30:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 31:
                if (!(object instanceof scene)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // The lambda selectors accept any single argument. They are split into two case groups
            // with identical bodies, so which group a selector sits in has no effect.
            case 56:
            case 57:
            case 63:
            case 64:
            case 71:
            case 72:
            case 76:
            case 77:
            case 85:
            case 86:
            case 89:
            case 91:
            case 94:
            case 96:
            case 100:
            case 101:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 103:
            case 104:
            case 107:
            case 109:
            case 116:
            case 118:
            case 144:
            case 145:
            case 146:
            case 154:
            case 155:
            case 156:
            case 160:
            case 174:
            case 212:
            case 215:
                callContext.value1 = object;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Selectors not listed are left to ModuleBody.match1 to accept or reject.
            default:
                return super.match1(moduleMethod, object, callContext);
        }
    }

    /**
     * Runs a zero-argument procedure. Most selectors reach static scene.lambdaN helpers. The
     * instance ones ($define, scene$Initialize, scene$BackPressed and the component Click
     * handlers) go through $main and need it set.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            // At the start, selectors run one ahead of lambda numbers: 35 reaches lambda2 and 37
            // reaches lambda3, with 36 used by $define in between.
            case 35:
                return scene.lambda2();
            case 36:
                // $define returns nothing, so Values.empty becomes the procedure's result.
                this.$main.$define();
                return Values.empty;
            case 37:
                return scene.lambda3();
            case 38:
                return scene.lambda4();
            case 39:
                return scene.lambda5();
            case 40:
                return scene.lambda6();
            case 41:
                return scene.lambda7();
            case 42:
                return scene.lambda8();
            case 43:
                return scene.lambda9();
            case 44:
                return scene.lambda10();
            case 45:
                return scene.lambda11();
            case 46:
                return scene.lambda12();
            case 47:
                return scene.lambda13();
            case 48:
                return scene.lambda14();
            case 49:
                return scene.lambda15();
            case 50:
                return scene.lambda16();
            case 51:
                return scene.lambda17();
            case 52:
                return scene.lambda18();
            case 53:
                return scene.lambda19();
            case 54:
                return scene.lambda20();
            case 55:
                return scene.lambda21();
            case 58:
                return scene.lambda23();
            case 59:
                return scene.lambda25();
            case 60:
                return scene.lambda26();
            case 61:
                return scene.lambda27();
            case 62:
                return scene.lambda28();
            case 65:
                return scene.lambda30();
            case 67:
                return scene.lambda32();
            case 68:
                return scene.lambda33();
            case 69:
                return scene.lambda34();
            case 70:
                return scene.lambda35();
            case 73:
                return scene.lambda38();
            case 74:
                return scene.lambda41();
            case 75:
                return scene.lambda42();
            case 78:
                return scene.lambda45();
            case 79:
                return scene.lambda48();
            case 80:
                return scene.lambda49();
            case 81:
                return scene.lambda50();
            case 82:
                return scene.lambda51();
            case 83:
                return scene.lambda52();
            case 84:
                return scene.lambda53();
            case 87:
                return scene.lambda55();
            case 88:
                return scene.lambda57();
            case 90:
                return scene.lambda58();
            case 92:
                return scene.lambda61();
            // Selector order and lambda order diverge here: 92 reaches lambda61 while 93 reaches
            // lambda60. Adjacent selectors cannot be assumed to call consecutive lambdas.
            case 93:
                return scene.lambda60();
            case 95:
                return scene.lambda63();
            case 97:
                return scene.lambda66();
            case 98:
                return scene.lambda65();
            case 99:
                return scene.lambda68();
            case 102:
                return scene.lambda71();
            case 105:
                return scene.lambda76();
            case 106:
                return scene.lambda79();
            case 108:
                return scene.lambda80();
            case 110:
                return scene.lambda83();
            case 111:
                return scene.lambda82();
            case 112:
                return scene.lambda85();
            case 113:
                return scene.lambda86();
            case 114:
                return scene.lambda87();
            case 115:
                return scene.lambda88();
            case 117:
                return scene.lambda89();
            case 119:
                return scene.lambda92();
            case 120:
                return scene.lambda91();
            case 121:
                return scene.lambda94();
            case 122:
                return scene.lambda96();
            case 123:
                return scene.lambda95();
            case 124:
                return scene.lambda97();
            case 125:
                return scene.lambda98();
            case 126:
                return scene.lambda99();
            case 127:
                return scene.lambda100();
            case 128:
                return scene.lambda101();
            case 129:
                return scene.lambda102();
            case 130:
                return scene.lambda103();
            case 131:
                return scene.lambda104();
            case 132:
                return scene.lambda105();
            case 133:
                return scene.lambda106();
            case 134:
                return scene.lambda107();
            case 135:
                return scene.lambda108();
            case 136:
                return scene.lambda109();
            case 137:
                return scene.lambda110();
            case 138:
                return scene.lambda112();
            case 139:
                return scene.lambda113();
            case 140:
                return scene.lambda114();
            case 141:
                return scene.lambda115();
            case 142:
                return scene.lambda116();
            case 143:
                return scene.lambda117();
            // Selector 147 reaches lambda111, after selectors 138 to 143 have already reached
            // lambda112 to lambda117, another place where the numbering is out of step.
            case 147:
                return scene.lambda111();
            case 148:
                return scene.lambda125();
            case 149:
                return scene.lambda126();
            case 150:
                return scene.lambda127();
            case 151:
                return scene.lambda128();
            case 152:
                return scene.lambda129();
            case 153:
                return scene.lambda130();
            case 157:
                return scene.lambda124();
            case 158:
                return scene.lambda123();
            case 159:
                return scene.lambda136();
            case 161:
                // Form-level event handlers return their own result directly rather than
                // Values.empty, so whatever scene$Initialize yields goes back to the caller.
                return this.$main.scene$Initialize();
            case 163:
                return this.$main.scene$BackPressed();
            case 164:
                return scene.lambda138();
            case 165:
                return scene.lambda139();
            case 166:
                return scene.lambda140();
            case 167:
                return scene.lambda141();
            case 168:
                return scene.lambda142();
            case 169:
                return scene.lambda143();
            case 170:
                return scene.lambda144();
            case 171:
                return scene.lambda145();
            case 172:
                return scene.lambda146();
            case 173:
                return scene.lambda147();
            case 175:
                // Component Click handlers are instance methods and so read $main. Their selectors
                // are interleaved with the lambda selectors around them, so the instance and
                // static cases cannot be told apart by range.
                return this.$main.BTN_input$Click();
            case 176:
                return scene.lambda149();
            case 177:
                return scene.lambda150();
            case 178:
                return scene.lambda151();
            case 179:
                return scene.lambda152();
            case 180:
                return scene.lambda153();
            case 181:
                return scene.lambda154();
            case 182:
                return scene.lambda155();
            case 183:
                return scene.lambda156();
            case 184:
                return this.$main.add_scene$Click();
            case 185:
                return scene.lambda157();
            case 186:
                return scene.lambda158();
            case 187:
                return scene.lambda159();
            case 188:
                return scene.lambda160();
            case 189:
                return scene.lambda161();
            case 190:
                return scene.lambda162();
            case 191:
                return this.$main.I_edit$Click();
            case 192:
                return scene.lambda164();
            case 193:
                return scene.lambda165();
            case 194:
                return this.$main.I_trash$Click();
            case 195:
                return scene.lambda166();
            case 196:
                return scene.lambda167();
            case 197:
                return scene.lambda168();
            case 198:
                return scene.lambda169();
            case 199:
                return scene.lambda170();
            case 200:
                return scene.lambda171();
            case 201:
                return scene.lambda172();
            case 202:
                return scene.lambda173();
            case 203:
                return this.$main.I_home$Click();
            case 204:
                return scene.lambda174();
            case 205:
                return scene.lambda175();
            case 206:
                return scene.lambda176();
            case 207:
                return scene.lambda177();
            case 208:
                return this.$main.I_myset$Click();
            case 209:
                return scene.lambda178();
            case 210:
                return scene.lambda179();
            case 211:
                return this.$main.I_quit$Click();
            case 213:
                return scene.lambda180();
            case 214:
                return scene.lambda181();
            // Selectors not handled in this switch are passed to ModuleBody.apply0.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts every listed selector for a zero-argument call with no checks, because there are no
     * arguments to validate. It only records the method in proc and sets pc to 0 so the later
     * apply step runs apply0.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 65:
            case 67:
            case 68:
            case 69:
            case 70:
            case 73:
            case 74:
            case 75:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 87:
            case 88:
            case 90:
            case 92:
                // The case groups in this switch all do the same two assignments, so moving a
                // selector between groups changes nothing.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 93:
            case 95:
            case 97:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 98:
            case 99:
            case 102:
            case 105:
            case 106:
            case 108:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 117:
            case 119:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 120:
            case 121:
            case 122:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 123:
            case 124:
            case 125:
            case 126:
            case 127:
            case 128:
            case 129:
            case 130:
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:
            case 136:
            case 137:
            case 138:
            case 139:
            case 140:
            case 141:
            case 142:
            case 143:
            case 147:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 148:
            case 149:
            case 150:
            case 151:
            case 152:
            case 153:
            case 157:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 158:
            case 159:
            case 161:
            case 163:
            case 164:
            case 165:
            case 166:
            case 167:
            case 168:
            case 169:
            case 170:
            case 171:
            case 172:
            case 173:
            case 175:
            case 176:
            case 177:
            case 178:
            case 179:
            case 180:
            case 181:
            case 182:
            case 183:
            case 184:
            case 185:
            case 186:
            case 187:
            case 188:
            case 189:
            case 190:
            case 191:
            case 192:
            case 193:
            case 194:
            case 195:
            case 196:
            case 197:
            case 198:
            case 199:
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 205:
            case 206:
            case 207:
            case 208:
            case 209:
            case 210:
            case 211:
            case 213:
            case 214:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Runs two-argument procedures. Selectors 21, 22 and 25 cast the first argument to Symbol and
     * pass the second on uncast. The others forward both arguments as they are; registration
     * methods yield Values.empty, and handler methods return their own result.
     */
    public Object apply2(ModuleMethod moduleMethod, Object object, Object object2) throws Throwable {
        switch (moduleMethod.selector) {
            case 21: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    // The WrongType reports position 1 because only the first argument is cast;
                    // the second reaches addToFormEnvironment as any object.
                    throw new WrongType(e, "add-to-form-environment", 1, object);
                }
                this.$main.addToFormEnvironment(symbol, object2);
                return Values.empty;
            }
            // Selector 22 also appears in apply1. The call's arity picks the
            // lookupInFormEnvironment overload, and here object2 goes in as the second argument.
            case 22: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, object);
                }
                return this.$main.lookupInFormEnvironment(symbol, object2);
            }
            case 25: {
                Symbol symbol;
                try {
                    symbol = (Symbol) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, object);
                }
                this.$main.addToGlobalVarEnvironment(symbol, object2);
                return Values.empty;
            }
            // addToEvents and addToGlobalVars take both arguments uncast and return nothing, so
            // Values.empty is produced.
            case 26:
                this.$main.addToEvents(object, object2);
                return Values.empty;
            case 28:
                this.$main.addToGlobalVars(object, object2);
                return Values.empty;
            case 34:
                return this.$main.lookupHandler(object, object2);
            // The generic button Click handler and the screen-closed and connection-state handlers
            // receive both arguments uncast and return their own results.
            case 66:
                return this.$main.any$Button$Click(object, object2);
            case 162:
                return this.$main.scene$OtherScreenClosed(object, object2);
            case 216:
                return this.$main.UrsAI2MQTT1$ConnectionStateChanged(object, object2);
            default:
                return super.apply2(moduleMethod, object, object2);
        }
    }

    /**
     * Stages a two-argument call by filling value1 and value2 and setting pc = 2. Only selectors
     * 21, 22 and 25 test the first argument for a Symbol, which keeps their casts in apply2 from
     * throwing on a staged call. The second argument is not checked anywhere in this method.
     */
    public int match2(ModuleMethod moduleMethod, Object object, Object object2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 21:
                // Returning before value1 is written means a rejected call leaves no arguments
                // staged in the context.
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 22:
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 25:
                if (!(object instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // These six selectors accept any pair of arguments, null included.
            case 26:
            case 28:
            case 34:
            case 66:
            case 162:
            case 216:
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, object, object2, callContext);
        }
    }

    /**
     * Runs four-argument procedures. addToComponents forwards all four arguments uncast. The two
     * dispatch selectors cast each argument in turn, so a WrongType names the first failing
     * position, from 1 to 4.
     */
    public Object apply4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4) throws Throwable {
        switch (moduleMethod.selector) {
            case 27:
                this.$main.addToComponents(object, object2, object3, object4);
                return Values.empty;
            case 32: {
                Component component;
                try {
                    component = (Component) object;
                } catch (ClassCastException e) {
                    // The index given to WrongType matches the argument's position. A bad second
                    // argument reports 2 and a bad fourth reports 4, and later arguments are not
                    // examined once one fails.
                    throw new WrongType(e, "dispatchEvent", 1, object);
                }
                String componentName;
                try {
                    componentName = (String) object2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, object2);
                }
                String eventName;
                try {
                    eventName = (String) object3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, object3);
                }
                Object[] args;
                try {
                    args = (Object[]) object4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, object4);
                }
                // The dispatch outcome is mapped onto the shared Boolean constants so Scheme code
                // can test it as #t or #f.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            case 33: {
                Component component;
                try {
                    component = (Component) object;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, object);
                }
                String eventName;
                try {
                    eventName = (String) object2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, object2);
                }
                boolean notAlreadyHandled;
                // Follows Scheme truth: only the Boolean.FALSE object, compared by reference,
                // gives false, while null, Boolean.TRUE, a string or any other value gives true.
                // For example, passing "no" still sets notAlreadyHandled to true. Because there is
                // no cast, argument 3 never raises WrongType.
                if (object3 == Boolean.FALSE) {
                    notAlreadyHandled = false;
                } else {
                    notAlreadyHandled = true;
                }
                Object[] args;
                try {
                    args = (Object[]) object4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, object4);
                }
                // dispatchGenericEvent returns nothing, so Values.empty is the result.
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            }
            default:
                return super.apply4(moduleMethod, object, object2, object3, object4);
        }
    }

    /**
     * Stages four-argument calls by storing value1 to value4 and setting pc = 4. Checks return a
     * distinct negative code for each argument position, from -786431 for the first to -786428 for
     * the fourth. They stop at the first failure, so arguments after a failing one are never
     * stored.
     */
    public int match4(ModuleMethod moduleMethod, Object object, Object object2, Object object3, Object object4, CallContext callContext) {
        switch (moduleMethod.selector) {
            // addToComponents accepts any four values without checks.
            case 27:
                callContext.value1 = object;
                callContext.value2 = object2;
                callContext.value3 = object3;
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 32:
                if (!(object instanceof scene)) {
                    return -786431;
                }
                callContext.value1 = object;
                if (!(object2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = object2;
                if (!(object3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = object3;
                if (!(object4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 33:
                if (!(object instanceof scene)) {
                    return -786431;
                }
                callContext.value1 = object;
                if (!(object2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = object2;
                if (!(object3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = object3;
                callContext.value4 = object4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, object, object2, object3, object4, callContext);
        }
    }

    /**
     * Handles only selector 217, the five-argument PublishedReceived event, reading args[0] to
     * args[4] in order. Elements past the fifth are ignored, and an array shorter than five throws
     * ArrayIndexOutOfBoundsException before the handler runs. Every other selector goes to
     * ModuleBody.applyN.
     */
    public Object applyN(ModuleMethod moduleMethod, Object[] args) throws Throwable {
        if (moduleMethod.selector != 217) {
            return super.applyN(moduleMethod, args);
        }
        return this.$main.UrsAI2MQTT1$PublishedReceived(args[0], args[1], args[2], args[3], args[4]);
    }

    /**
     * Accepts selector 217 whatever the array's length or contents. It keeps a reference to the
     * array in values rather than spreading it into value1 to value4, and pc = 5 marks a call to
     * be completed through applyN.
     */
    public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext callContext) {
        if (moduleMethod.selector != 217) {
            return super.matchN(moduleMethod, args, callContext);
        }
        callContext.values = args;
        callContext.proc = moduleMethod;
        callContext.pc = 5;
        return 0;
    }

}
