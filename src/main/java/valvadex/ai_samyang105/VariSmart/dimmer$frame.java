/*
 * Dispatches every ModuleMethod that a dimmer screen creates. The matchX methods check a call's
 * argument count and types by selector and record the accepted call in the CallContext; the applyX
 * methods then run the selected member with those arguments. Calls to the screen's instance
 * members go through $main, which is the dimmer whose constructor built this frame and must be set
 * before any call arrives. Static procedures, thunks and tests go straight to dimmer or to its
 * numbered frame classes. Selectors a method doesn't know are handed on to ModuleBody.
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
 * Routes calls on dimmer's ModuleMethods by selector: 1-30 the form's methods, handlers and thunks, 31-39
 * property thunks, 40-58 global thunks, and K for lambda$FnK, which runs lambdaK+1 (a procedure of dimmer or a
 * static test of a frame).
 */
public class dimmer$frame extends ModuleBody {
  /**
   * The screen instance that the instance selectors call. The dimmer constructor sets it right
   * after creating this frame, and it is null until then.
   */
  dimmer $main;

  /**
   * Records the accepted method and a pc that tells the later apply step which applyX to run: pc
   * is the argument count (0, 1, 2 or 4), and 5 stands for the array path of matchN. Returning 0
   * reports a match.
   */
  private static int accept(ModuleMethod moduleMethod, CallContext context, int pc) {
    context.proc = moduleMethod;
    context.pc = pc;
    return 0;
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext context) {
    // Selectors that need arguments are sent on to ModuleBody, so a call with none doesn't match
    // them. Every other selector from 18 up is a thunk or a no-argument handler and is accepted.
    // Example: 26 (BTN_send$Click) is accepted and 28 (the subscribe loop body) is not.
    switch (moduleMethod.selector) {
      case 23: case 24: case 25: case 28: case 29: case 220: case 235: case 404:
        return super.match0(moduleMethod, context);
      default:
        return moduleMethod.selector >= 18 ? accept(moduleMethod, context, 0) : super.match0(moduleMethod, context);
    }
  }

  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext context) {
    // Type checks happen here, before the call runs, and a failure returns a negative code instead
    // of throwing. The codes in this class are -786431, -786430, -786429 and -786428 for the first
    // to fourth argument, so the code names which argument is wrong.
    switch (moduleMethod.selector) {
      case 2: case 14:
        if (!(obj instanceof dimmer)) {
          return -786431;
        }
        // The argument is stored in value1 and read back as obj by apply1.
        context.value1 = obj;
        return accept(moduleMethod, context, 1);
      // Both form-environment queries need a Symbol key.
      case 5: case 7:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        context.value1 = obj;
        return accept(moduleMethod, context, 1);
      // These selectors take any value, so they are accepted without a check.
      case 1: case 3: case 12: case 13: case 28: case 29: case 220: case 235: case 404:
        context.value1 = obj;
        return accept(moduleMethod, context, 1);
      default:
        return super.match1(moduleMethod, obj, context);
    }
  }

  @Override
  public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext context) {
    switch (moduleMethod.selector) {
      // Cases 4, 5 and 8 check that the first argument is a Symbol and then fall into the shared
      // storing code. Cases 9, 11, 17 and 23 take two values of any type.
      case 4: case 5: case 8:
        if (!(obj instanceof Symbol)) {
          return -786431;
        }
        // fall through
      case 9: case 11: case 17: case 23:
        context.value1 = obj;
        context.value2 = obj2;
        return accept(moduleMethod, context, 2);
      default:
        return super.match2(moduleMethod, obj, obj2, context);
    }
  }

  @Override
  public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext context) {
    switch (moduleMethod.selector) {
      // The arguments are checked in order, so the first wrong one decides the code. Only selector
      // 15 requires its fourth argument to be a String.
      case 15: case 16:
        if (!(obj instanceof dimmer)) {
          return -786431;
        }
        if (!(obj2 instanceof Component)) {
          return -786430;
        }
        if (!(obj3 instanceof String)) {
          return -786429;
        }
        if (moduleMethod.selector == 15 && !(obj4 instanceof String)) {
          return -786428;
        }
        // fall through
      case 10:
        context.value1 = obj;
        context.value2 = obj2;
        context.value3 = obj3;
        context.value4 = obj4;
        return accept(moduleMethod, context, 4);
      default:
        return super.match4(moduleMethod, obj, obj2, obj3, obj4, context);
    }
  }

  @Override
  public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext context) {
    // Only the five-argument PublishedReceived handler (24) takes the array path. The whole array
    // is kept in values and read back by applyN.
    if (moduleMethod.selector == 24) {
      context.values = args;
      return accept(moduleMethod, context, 5);
    }
    return super.matchN(moduleMethod, args, context);
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    // The two selector ranges become indices: selector 33 runs properties(2), and 45 runs
    // firstValue(5).
    int selector = moduleMethod.selector;
    if (selector >= 31 && selector <= 39) {
      return dimmer.properties(selector - 31);
    }
    if (selector >= 40 && selector <= 58) {
      return dimmer.firstValue(selector - 40);
    }
    switch (selector) {
      // A thunk for *the-null-value*, whose value is Java null.
      case 18: return dimmer.nullValue();
      case 19:
        // $define returns nothing, so the call reports the empty value.
        $main.$define();
        return Values.empty;
      case 20: return dimmer.formAfterCreation();
      case 21: return $main.dimmer$Initialize();
      case 22: return $main.dimmer$BackPressed();
      case 26: return $main.BTN_send$Click();
      case 27: return $main.BTN_exrom$Click();
      case 30: return dimmer.delayValue();
      // Each selector K runs lambdaK+1, either on dimmer or on the frame class that holds that
      // test. Selectors 533 and 539 share one body, as do 534 and 540.
      case 215: return dimmer.lambda216();
      case 216: return dimmer$frame6.lambda217();
      case 217: return dimmer$frame6.lambda218();
      case 218: return dimmer$frame6.lambda219();
      case 221: return dimmer$frame6.lambda222();
      case 222: return dimmer$frame6.lambda223();
      case 224: return dimmer$frame6.lambda225();
      case 225: return dimmer$frame6.lambda226();
      case 226: return dimmer$frame6.lambda227();
      case 227: return dimmer$frame6.lambda228();
      case 229: return dimmer.lambda230();
      case 230: return dimmer.lambda231();
      case 231: return dimmer$frame7.lambda232();
      case 232: return dimmer$frame7.lambda233();
      case 233: return dimmer$frame7.lambda234();
      case 236: return dimmer$frame7.lambda237();
      case 237: return dimmer$frame7.lambda238();
      case 239: return dimmer$frame7.lambda240();
      case 240: return dimmer$frame7.lambda241();
      case 241: return dimmer$frame7.lambda242();
      case 242: return dimmer$frame7.lambda243();
      case 405: return dimmer$frame12.lambda406();
      case 406: return dimmer$frame12.lambda407();
      case 532: return dimmer.lambda533();
      case 533: case 539: return dimmer$frame13.lambda534();
      case 534: case 540: return dimmer$frame13.lambda535();
      case 537: return dimmer.lambda538();
      case 538: return dimmer.lambda539();
      case 569: return dimmer$frame15.lambda570();
      case 570: return dimmer$frame15.lambda571();
      case 571: return dimmer$frame15.lambda572();
      case 572: return dimmer$frame15.lambda573();
      case 573: return dimmer$frame15.lambda574();
      case 574: return dimmer$frame15.lambda575();
      case 575: return dimmer$frame15.lambda576();
      case 576: return dimmer$frame15.lambda577();
      case 577: return dimmer$frame15.lambda578();
      case 578: return dimmer$frame15.lambda579();
      case 579: return dimmer$frame15.lambda580();
      case 580: return dimmer$frame15.lambda581();
      case 581: return dimmer$frame15.lambda582();
      case 582: return dimmer$frame15.lambda583();
      case 583: return dimmer$frame15.lambda584();
      case 584: return dimmer$frame15.lambda585();
      case 585: return dimmer$frame15.lambda586();
      case 586: return dimmer$frame15.lambda587();
      case 587: return dimmer$frame15.lambda588();
      case 591: return dimmer$frame15.lambda592();
      case 595: return dimmer$frame15.lambda596();
      case 599: return dimmer$frame15.lambda600();
      case 603: return dimmer$frame15.lambda604();
      default: return super.apply0(moduleMethod);
    }
  }

  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    // Casts are done inside try blocks, so a wrong argument type is reported as WrongType naming
    // the Scheme procedure and argument 1, not as a bare ClassCastException.
    switch (moduleMethod.selector) {
      case 1: return $main.getSimpleName(obj);
      case 2:
        try {
          $main.onCreate((Bundle) obj);
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, obj);
        }
        return Values.empty;
      case 3:
        $main.androidLogForm(obj);
        return Values.empty;
      case 5:
        try {
          return $main.lookupInFormEnvironment((Symbol) obj);
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, obj);
        }
      case 7:
        try {
          // The Java boolean becomes Boolean.TRUE or FALSE, because Scheme callers get an object.
          return $main.isBoundInFormEnvironment((Symbol) obj) ? Boolean.TRUE : Boolean.FALSE;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
        }
      case 12:
        $main.addToFormDoAfterCreation(obj);
        return Values.empty;
      case 13:
        $main.sendError(obj);
        return Values.empty;
      case 14: return $main.processException(obj);
      // Selectors 28 and 29 and the loop bodies 220, 235 and 404 each take one argument: a list
      // index for the loops, milliseconds for delay.
      case 28: return dimmer.subscribeItem(obj);
      case 29: return dimmer.delay(obj);
      case 220: return dimmer$frame6.lambda221(obj);
      case 235: return dimmer$frame7.lambda236(obj);
      case 404: return dimmer.lambda405(obj);
      default: return super.apply1(moduleMethod, obj);
    }
  }

  @Override
  public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
    switch (moduleMethod.selector) {
      case 4:
      case 5:
      case 8:
        Symbol symbol;
        try {
          symbol = (Symbol) obj;
        } catch (ClassCastException e) {
          // One cast serves all three selectors, so the error message picks the procedure name by
          // selector.
          throw new WrongType(e, moduleMethod.selector == 4 ? "add-to-form-environment" : moduleMethod.selector == 5
              ? "lookup-in-form-environment" : "add-to-global-var-environment", 1, obj);
        }
        // The two-argument lookup returns obj2 as the default when the name is unbound.
        if (moduleMethod.selector == 5) {
          return $main.lookupInFormEnvironment(symbol, obj2);
        }
        if (moduleMethod.selector == 4) {
          $main.addToFormEnvironment(symbol, obj2);
        } else {
          $main.addToGlobalVarEnvironment(symbol, obj2);
        }
        return Values.empty;
      case 9:
        $main.addToEvents(obj, obj2);
        return Values.empty;
      case 11:
        $main.addToGlobalVars(obj, obj2);
        return Values.empty;
      case 17: return $main.lookupHandler(obj, obj2);
      case 23: return $main.UrsAI2MQTT1$ConnectionStateChanged(obj, obj2);
      default: return super.apply2(moduleMethod, obj, obj2);
    }
  }

  @Override
  public Object apply3(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3) throws Throwable {
    return moduleMethod.selector == 25 ? $main.any$Slider$PositionChanged(obj, obj2, obj3) : super.apply3(moduleMethod, obj, obj2, obj3);
  }

  @Override
  public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
    switch (moduleMethod.selector) {
      case 10:
        $main.addToComponents(obj, obj2, obj3, obj4);
        return Values.empty;
      case 15:
      case 16:
        Component component;
        String name;
        try {
          component = (Component) obj;
          name = (String) obj2;
        } catch (ClassCastException e) {
          throw new WrongType(e, moduleMethod.selector == 15 ? "dispatchEvent" : "dispatchGenericEvent", 1, obj);
        }
        if (moduleMethod.selector == 16) {
          // Any value other than Boolean.FALSE counts as true here, following Scheme truth.
          $main.dispatchGenericEvent(component, name, obj3 != Boolean.FALSE, (Object[]) obj4);
          return Values.empty;
        }
        // The boolean tells the caller whether a handler ran without failing.
        return $main.dispatchEvent(component, name, (String) obj3, (Object[]) obj4) ? Boolean.TRUE : Boolean.FALSE;
      default: return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
    }
  }

  @Override
  public Object applyN(ModuleMethod moduleMethod, Object[] args) throws Throwable {
    // The handler gets the array's first five items in order: topic, payload, message, retain flag
    // and dup flag. ModuleMethod 24 is built to take exactly five arguments.
    return moduleMethod.selector == 24 ? $main.UrsAI2MQTT1$PublishedReceived(args[0], args[1], args[2], args[3], args[4])
        : super.applyN(moduleMethod, args);
  }
}
