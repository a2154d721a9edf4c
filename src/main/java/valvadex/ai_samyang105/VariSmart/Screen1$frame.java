/*
 * Turns each call on one of Screen1's ModuleMethods into a call of the matching Screen1 method,
 * chosen by the selector number the constructor gave it. The matchN methods decide whether a
 * selector takes that many arguments and whether the arguments pass their type tests. When a call
 * is accepted, its arguments and procedure are stored in the CallContext, and the applyN method
 * for the same count then runs the method. Every case here must agree with the selector and
 * argument count set in Screen1's constructor and its globalThunks loop. Selectors not listed go
 * to ModuleBody's defaults.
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
 * Routes calls on Screen1's ModuleMethods by selector number, as DescriptionFrame does for description:
 * each matchN stores an N-argument call in the context, each applyN runs the method of its selector.
 */
public class Screen1$frame extends ModuleBody {
  /** Set by Screen1's constructor before any instance selector is called. */
  Screen1 form;

  /**
   * Handles the zero-argument selectors: the form's thunks, the handlers without parameters and
   * the procedure thunks. Storing proc with pc = 0 and returning 0 accepts the call, and pc
   * records the argument count. Selectors 94 and 96 lie inside the 70-112 block but take two
   * arguments, so they must stay excluded here. Selector 125, for example, passes the 123-133 test
   * and later runs firstValue(25).
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext context) {
    int s = moduleMethod.selector;
    if ((s >= 18 && s <= 21) || (s >= 26 && s <= 63) || (s >= 70 && s <= 112 && s != 94 && s != 96 && s != 99)
        || (s >= 123 && s <= 133) || s >= 140) {
      context.proc = moduleMethod;
      context.pc = 0;
      return 0;
    }
    return super.match0(moduleMethod, context);
  }

  /**
   * Handles the one-argument selectors. A case that needs a Symbol returns -786431 when its
   * instanceof test fails, which reports argument 1 as the wrong type and leaves the context
   * untouched. Cases listed with no test accept any value and leave coercion to the method they
   * call.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext context) {
    switch (moduleMethod.selector) {
      case 2:
      case 14:
        if (!(obj instanceof Screen1)) {
          return -786431;
        }
        break;
      case 5:
      case 7:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        break;
      case 1: case 3: case 12: case 13: case 65: case 66: case 67: case 68: case 69:
        break;
      default:
        return super.match1(moduleMethod, obj, context);
    }
    // Only an accepted call reaches this point: value1 keeps the argument for apply1, and pc = 1
    // marks the call as having one argument.
    context.value1 = obj;
    context.proc = moduleMethod;
    context.pc = 1;
    return 0;
  }

  /**
   * Handles the two-argument selectors, including selector 5 when its optional default value is
   * given. Selectors 4, 5 and 8 take a Symbol name first, so their first argument is tested in the
   * same way as in match1.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext context) {
    switch (moduleMethod.selector) {
      case 4: case 5: case 8:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        break;
      case 9: case 11: case 17: case 22: case 23: case 25: case 64: case 94: case 96:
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

  /**
   * Handles the four-argument selectors. The tests stop at the first failure, and the returned
   * code rises by one for each argument position: -786430 names argument 2 and -786429 names
   * argument 3. Selector 10 accepts any values.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext context) {
    switch (moduleMethod.selector) {
      case 15: case 16:
        if (!(obj instanceof Screen1)) {
          return -786431;
        }
        if (!(obj2 instanceof Component)) {
          return -786430;
        }
        if (!(obj3 instanceof String)) {
          return -786429;
        }
        break;
      case 10:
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

  /** Selector 24, UrsAI2MQTT1$PublishedReceived, is the only one with five arguments. */
  @Override
  public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext context) {
    // Every selector except 24 goes to ModuleBody's default. For selector 24 the argument count is
    // checked only later, in applyN.
    if (moduleMethod.selector != 24) {
      return super.matchN(moduleMethod, args, context);
    }
    context.values = args;
    context.proc = moduleMethod;
    context.pc = 5;
    return 0;
  }

  /**
   * 18-21, 26-63, 92-98, 123-133 and 140 on are the form's thunks and handlers; 70-91 and 100-112 the
   * lambda$FnN procedures, each calling the frame method that is its and/or operand. Fn28/Fn29 and
   * Fn48/Fn49 run the "= 1" and "= 3" tests of frame2 and frame3 (their Fn numbers don't follow the
   * FnK -> lambda(K+1) rule of the other frames).
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    // These ranges are checked before the switch. Selectors 26-31 map to buttonClick(0-5), 32-40
    // to componentProperties(0-8), and 140 onward to moreProperties. For example, selector 36 runs
    // componentProperties(4), which sets the fourth screen button's text, and selector 150 runs
    // moreProperties(10), which applies Clock1's settings.
    int s = moduleMethod.selector;
    if (s >= 26 && s <= 31) {
      return this.form.buttonClick(s - 26);
    }
    if (s >= 32 && s <= 40) {
      return Screen1.componentProperties(s - 32);
    }
    if ((s >= 41 && s <= 63) || (s >= 123 && s <= 133)) {
      // The two blocks of globals start at different bases: 41-63 hold globals 0-22 and 123-133
      // hold globals 23-33. Subtracting 41 or 100 recovers the GLOBALS index, so 63 gives 22 (the
      // row-drawing procedure) and 123 gives 23 (the scroll step).
      return Screen1.firstValue(s - (s > 100 ? 100 : 41));
    }
    if (s >= 140) {
      return Screen1.moreProperties(s - 140);
    }
    switch (s) {
      case 18: return Screen1.nullValue();
      case 19:
        // $define returns nothing, so this case answers with Values.empty, as every void case in
        // these methods does.
        this.form.$define();
        return Values.empty;
      case 20: return Screen1.formAfterCreation();
      case 21: return this.form.Screen1$Initialize();
      case 70: return Screen1$frame2.lambda31();
      case 71: return Screen1$frame2.lambda32();
      case 72: return Screen1$frame3.checkTypeOne();
      case 73: return Screen1$frame3.checkTypeThree();
      case 74: return Screen1$frame4$1frame5.lambda60();
      case 75: return Screen1$frame4$1frame5.lambda61();
      case 76: return Screen1$frame6$1frame7.groupMode();
      case 77: return Screen1$frame6$1frame7.listLengthGreater();
      case 78: return Screen1$frame32.lambda382();
      case 79: return Screen1$frame32.lambda383();
      case 80: return Screen1$frame33.lambda404();
      case 81: return Screen1$frame33.lambda405();
      case 82: return Screen1$frame33.lambda406();
      case 83: return Screen1$frame33.lambda407();
      case 84: return Screen1$frame2.lambda30();
      case 85: return Screen1$frame2.lambda33();
      case 86: return Screen1$frame2.lambda35();
      case 87: return Screen1$frame2.lambda36();
      case 88: return Screen1$frame3.runBothChecks();
      case 89: return Screen1$frame3.negateFlag();
      case 90: return Screen1$frame3.checkColorType();
      case 91: return Screen1$frame3.checkDeviceId();
      case 92: return this.form.BTN_search$Click();
      case 93: return this.form.BTN_speech$Click();
      case 95: return this.form.Clock1$Timer();
      // Selectors 97 and 98 are the two bindings of p$bbs: true runs the compiled copy and false
      // runs the REPL copy.
      case 97: return Screen1.bbs(true);
      case 98: return Screen1.bbs(false);
      case 100: return Screen1$frame32.lambda375();
      case 101: return Screen1$frame32.lambda377();
      case 102: return Screen1$frame32.lambda381();
      case 103: return Screen1$frame32.lambda386();
      case 104: return Screen1$frame32.lambda387();
      case 105: return Screen1$frame32.lambda388();
      case 106: return Screen1$frame32.lambda389();
      case 107: return Screen1$frame32.lambda390();
      case 108: return Screen1$frame32.lambda391();
      case 109: return Screen1$frame32.lambda392();
      case 110: return Screen1$frame32.lambda393();
      case 111: return Screen1$frame32.lambda394();
      case 112: return Screen1$frame32.lambda395();
      default: return super.apply0(moduleMethod);
    }
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    switch (moduleMethod.selector) {
      case 1: return this.form.getSimpleName(obj);
      case 2:
        try {
          // onCreate needs a Bundle. A failed cast becomes a WrongType that names onCreate and
          // argument 1, so the error reads as a bad argument rather than as a bare
          // ClassCastException.
          this.form.onCreate((Bundle) obj);
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, obj);
        }
        return Values.empty;
      case 3:
        this.form.androidLogForm(obj);
        return Values.empty;
      case 5: return this.form.lookupInFormEnvironment(symbol(obj, "lookup-in-form-environment"));
      // The Java boolean is boxed to Boolean.TRUE or Boolean.FALSE, the values the Scheme side
      // tests against.
      case 7: return this.form.isBoundInFormEnvironment(symbol(obj, "is-bound-in-form-environment")) ? Boolean.TRUE : Boolean.FALSE;
      case 12:
        this.form.addToFormDoAfterCreation(obj);
        return Values.empty;
      case 13:
        this.form.sendError(obj);
        return Values.empty;
      case 14: return this.form.processException(obj);
      // Selectors 65/66 and 68/69 are the compiled and REPL bindings of the same procedure; the
      // boolean tells the method which helper frames to use.
      case 65: return Screen1.lDevice(obj, true);
      case 66: return Screen1.lDevice(obj, false);
      case 67: return Screen1.parseStatus(obj);
      case 68: return Screen1.deviceRows(obj, true);
      case 69: return Screen1.deviceRows(obj, false);
      default: return super.apply1(moduleMethod, obj);
    }
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
    switch (moduleMethod.selector) {
      case 4:
        this.form.addToFormEnvironment(symbol(obj, "add-to-form-environment"), obj2);
        return Values.empty;
      case 5: return this.form.lookupInFormEnvironment(symbol(obj, "lookup-in-form-environment"), obj2);
      case 8:
        this.form.addToGlobalVarEnvironment(symbol(obj, "add-to-global-var-environment"), obj2);
        return Values.empty;
      case 9:
        this.form.addToEvents(obj, obj2);
        return Values.empty;
      case 11:
        this.form.addToGlobalVars(obj, obj2);
        return Values.empty;
      case 17: return this.form.lookupHandler(obj, obj2);
      case 22: return this.form.Screen1$OtherScreenClosed(obj, obj2);
      case 23: return this.form.UrsAI2MQTT1$ConnectionStateChanged(obj, obj2);
      case 25: return this.form.any$Button$Click(obj, obj2);
      case 64: return Screen1.updateRow(obj, obj2);
      case 94: return this.form.SpeechRecognizer1$AfterGettingText(obj, obj2);
      case 96: return Screen1.searchHint(obj, obj2);
      default: return super.apply2(moduleMethod, obj, obj2);
    }
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
    switch (moduleMethod.selector) {
      case 10:
        this.form.addToComponents(obj, obj2, obj3, obj4);
        return Values.empty;
      case 15:
      case 16:
        Component component;
        String name;
        Object[] args;
        // The variable what only supplies the procedure name used in WrongType errors. The casts
        // run in the order argument 1, 2, 4, then 3, so a call with several bad arguments reports
        // the first of these that fails.
        String what = moduleMethod.selector == 15 ? "dispatchEvent" : "dispatchGenericEvent";
        try {
          component = (Component) obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, what, 1, obj);
        }
        try {
          name = (String) obj2;
        } catch (ClassCastException e) {
          throw new WrongType(e, what, 2, obj2);
        }
        try {
          args = (Object[]) obj4;
        } catch (ClassCastException e) {
          throw new WrongType(e, what, 4, obj4);
        }
        if (moduleMethod.selector == 16) {
          // For the generic event, any value other than Boolean.FALSE counts as true, following
          // Scheme's rule for truth.
          this.form.dispatchGenericEvent(component, name, obj3 != Boolean.FALSE, args);
          return Values.empty;
        }
        try {
          // Only dispatchEvent needs obj3 as a String, so that cast is done here, after the
          // others.
          return this.form.dispatchEvent(component, name, (String) obj3, args) ? Boolean.TRUE : Boolean.FALSE;
        } catch (ClassCastException e) {
          throw new WrongType(e, what, 3, obj3);
        }
      default: return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
    }
  }

  @Override
  public Object applyN(ModuleMethod moduleMethod, Object[] args) throws Throwable {
    // The length test keeps a call with the wrong argument count on the default path instead of
    // reading past the end of the array.
    if (moduleMethod.selector == 24 && args.length == 5) {
      return this.form.UrsAI2MQTT1$PublishedReceived(args[0], args[1], args[2], args[3], args[4]);
    }
    return super.applyN(moduleMethod, args);
  }

  /**
   * Turns a failed cast into a WrongType for argument 1 of the named procedure, the same form the
   * other cases report.
   */
  private static Symbol symbol(Object obj, String procedure) {
    try {
      return (Symbol) obj;
    } catch (ClassCastException e) {
      throw new WrongType(e, procedure, 1, obj);
    }
  }
}
