/*
 * Routes calls to the add_scene screen's procedures by selector number. For each argument count, a
 * matchN method checks the argument types and stores the arguments in the CallContext. The applyN
 * method for the same count then runs the code for that selector. Form bookkeeping and
 * event-handler selectors call instance methods on the add_scene held in $main. Most zero-argument
 * selectors call static lambdas in add_scene, add_scene$frame0 and add_scene$frame1, and any
 * selector not listed falls through to the ModuleBody superclass.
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

public class add_scene$frame extends ModuleBody
{

  /**
   * The screen instance that every instance-method selector delegates to. It must be assigned
   * before such a selector is applied, or the call fails on null; the static lambda selectors
   * never read it.
   */
  add_scene $main;

  /**
   * Runs a one-argument procedure once match1 has accepted it. Targets that return nothing are
   * answered with Values.empty, so every selector still yields an object.
   */
  public Object apply1 (ModuleMethod moduleMethod, Object obj)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
      default: 
        break;
      case 4: 
        return $main.getSimpleName(obj);
      case 5: 
        Bundle bundle;
        // Turns a non-Bundle argument into a WrongType that names onCreate and argument position
        // 1, instead of letting a bare ClassCastException escape.
        try {
          bundle = (Bundle)obj;
        } catch (ClassCastException e) {
          throw new WrongType(e, "onCreate", 1, obj);
        }
        $main.onCreate(bundle);
        return Values.empty;
      case 6: 
        $main.androidLogForm(obj);
        return Values.empty;
      case 8: 
        //lookup-in-form-environment
        return this.$main.lookupInFormEnvironment((Symbol)obj);
      case 10: 
        //is-bound-in-form-environment
        return this.$main.isBoundInFormEnvironment((Symbol)obj) ? Boolean.TRUE : Boolean.FALSE;
      case 15: 
        $main.addToFormDoAfterCreation(obj);
        return Values.empty;
      case 16: 
        $main.sendError(obj);
        return Values.empty;
      case 17: 
        return $main.processException(obj);
      case 133: 
        return $main.Notifier1$AfterChoosing(obj);
      case 49: 
        return add_scene.lambda28(obj);
      case 50: 
        return add_scene.lambda30(obj);
      case 55: 
        return add_scene.lambda36(obj);
      case 53: 
        return add_scene.lambda33(obj);
      case 58: 
        return add_scene.lambda38(obj);
      case 60: 
        return add_scene.lambda41(obj);
      case 67: 
        return add_scene.lambda47(obj);
      case 66: 
        return add_scene.lambda45(obj);
      case 75: 
        return add_scene.lambda55(obj);
      case 74: 
        return add_scene.lambda53(obj);
      case 92: 
        return add_scene.lambda75(obj);
      case 90: 
        return add_scene.lambda72(obj);
      case 103: 
        return add_scene.lambda84(obj);
    }
    // Selectors missing from this switch are left to ModuleBody, so adding a selector here without
    // adding it to match1 leaves it unreachable.
    return super.apply1(moduleMethod, obj);
  }
  
  /**
   * On success, stores the argument in value1, the procedure in proc and the argument count 1 in
   * pc, then returns 0. On rejection it returns a negative code that rises by one per argument
   * position, as match4 shows running from -786431 for the first argument to -786428 for the
   * fourth.
   */
  public int match1 (ModuleMethod moduleMethod, Object obj, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 5: 
    case 17: 
      // Selectors 5 and 17 are accepted only when the argument is an add_scene, and selectors 8
      // and 10 only when it is a Symbol. Every other selector listed here takes any object without
      // a check.
      if (!(obj instanceof add_scene))
        return -786431;
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 8: 
    case 10: 
      if (!(obj instanceof Symbol))
        return -786431;
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    case 4: 
    case 6: 
    case 15: 
    case 16: 
    case 49: 
    case 50: 
    case 55: 
    case 53: 
    case 58: 
    case 60: 
    case 67: 
    case 66: 
    case 75: 
    case 74: 
    case 92: 
    case 90: 
    case 103: 
    case 133: 
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return super.match1(moduleMethod, obj, callContext);
  }
  
  /**
   * Only selectors 22, 104, 105 and 112 touch $main here; each of the others calls a static lambda
   * and ignores the instance state.
   */
  public Object apply0(ModuleMethod moduleMethod)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 22: 
      $main.$define();
      return Values.empty;
    case 104: 
      return $main.add_scene$Initialize();
    case 105: 
      return $main.add_scene$BackPressed();
    case 112: 
      return $main.BTN_done$Click();
    case 83: 
      return add_scene$frame1.lambda67();
    case 84: 
      return add_scene$frame1.lambda69();
    case 85: 
      return add_scene$frame1.lambda70();
    case 86: 
      return add_scene$frame1.lambda68();
    case 87: 
      return add_scene$frame1.lambda66();
    case 76: 
      return add_scene.lambda54();
    case 77: 
      return add_scene$frame0.lambda59();
    case 78: 
      return add_scene$frame0.lambda61();
    case 79: 
      return add_scene$frame0.lambda62();
    case 80: 
      return add_scene$frame0.lambda60();
    case 81: 
      return add_scene$frame0.lambda58();
    case 73: 
      return add_scene.lambda52();
    case 72: 
      return add_scene.lambda51();
    case 71: 
      return add_scene.lambda50();
    case 70: 
      return add_scene.lambda49();
    case 69: 
      return add_scene.lambda48();
    case 68: 
      return add_scene.lambda46();
    case 65: 
      return add_scene.lambda44();
    case 64: 
      return add_scene.lambda43();
    case 63: 
      return add_scene.lambda42();
    case 62: 
      return add_scene.lambda39();
    case 61: 
      return add_scene.lambda40();
    case 59: 
      return add_scene.lambda37();
    case 56: 
      return add_scene.lambda35();
    case 57: 
      return add_scene.lambda34();
    case 54: 
      return add_scene.lambda32();
    case 52: 
      return add_scene.lambda31();
    case 51: 
      return add_scene.lambda29();
    case 47: 
      return add_scene.lambda27();
    case 46: 
      return add_scene.lambda22();
    case 45: 
      return add_scene.lambda24();
    case 44: 
      return add_scene.lambda26();
    case 43: 
      return add_scene.lambda25();
    case 42: 
      return add_scene.lambda23();
    case 41: 
      return add_scene.lambda21();
    case 40: 
      return add_scene.lambda20();
    case 39: 
      return add_scene.lambda19();
    case 38: 
      return add_scene.lambda18();
    case 37: 
      return add_scene.lambda17();
    case 36: 
      return add_scene.lambda16();
    case 35: 
      return add_scene.lambda15();
    case 34: 
      return add_scene.lambda14();
    case 33: 
      return add_scene.lambda13();
    case 32: 
      return add_scene.lambda12();
    case 31: 
      return add_scene.lambda11();
    case 30: 
      return add_scene.lambda10();
    case 29: 
      return add_scene.lambda9();
    case 28: 
      return add_scene.lambda8();
    case 27: 
      return add_scene.lambda7();
    case 26: 
      return add_scene.lambda6();
    case 25: 
      return add_scene.lambda5();
    case 24: 
      return add_scene.lambda4();
    case 23: 
      return add_scene.lambda3();
    case 21: 
      return add_scene.lambda2();
    case 100: 
      return add_scene.lambda82();
    case 99: 
      return add_scene.lambda80();
    case 98: 
      return add_scene.lambda79();
    case 97: 
      return add_scene.lambda78();
    case 96: 
      return add_scene.lambda77();
    case 95: 
      return add_scene.lambda76();
    case 94: 
      return add_scene.lambda73();
    case 93: 
      return add_scene.lambda74();
    case 91: 
      return add_scene.lambda71();
    case 89: 
      return add_scene.lambda63();
    case 101: 
      return add_scene.lambda81();
    case 102: 
      return add_scene.lambda83();
    case 106: 
      return add_scene.lambda85();
    case 107: 
      return add_scene.lambda86();
    case 108: 
      return add_scene.lambda87();
    case 109: 
      return add_scene.lambda88();
    case 110: 
      return add_scene.lambda89();
    case 111: 
      return add_scene.lambda90();
    case 113: 
      return add_scene.lambda91();
    case 114: 
      return add_scene.lambda92();
    case 115: 
      return add_scene.lambda93();
    case 116: 
      return add_scene.lambda94();
    case 117: 
      return add_scene.lambda95();
    case 118: 
      return add_scene.lambda96();
    case 119: 
      return add_scene.lambda97();
    case 120: 
      return add_scene.lambda98();
    case 121: 
      return add_scene.lambda99();
    case 122: 
      return add_scene.lambda100();
    case 123: 
      return add_scene.lambda101();
    case 124: 
      return add_scene.lambda102();
    case 125: 
      return add_scene.lambda103();
    case 126: 
      return add_scene.lambda104();
    case 127: 
      return add_scene.lambda105();
    case 128: 
      return add_scene.lambda106();
    case 129: 
      return add_scene.lambda107();
    case 130: 
      return add_scene.lambda108();
    case 131: 
      return add_scene.lambda109();
    case 132: 
      return add_scene.lambda110();
    case 134: 
      return add_scene.lambda111();
    case 135: 
      return add_scene.lambda112();
    }
    return super.apply0(moduleMethod);
  }
  
  /**
   * Lists the same selectors that apply0 handles and records a count of 0 in pc. A selector added
   * to apply0 without an entry here is passed to the superclass and never reaches apply0's switch.
   */
  public int match0 (ModuleMethod moduleMethod, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 22: 
    case 104: 
    case 105: 
    case 112: 
    case 83: 
    case 84: 
    case 85: 
    case 86: 
    case 87: 
    case 76: 
    case 77: 
    case 78: 
    case 79: 
    case 80: 
    case 81: 
    case 73: 
    case 72: 
    case 71: 
    case 70: 
    case 69: 
    case 68: 
    case 65: 
    case 64: 
    case 63: 
    case 62: 
    case 61: 
    case 59: 
    case 56: 
    case 57: 
    case 54: 
    case 52: 
    case 51: 
    case 47: 
    case 46: 
    case 45: 
    case 44: 
    case 43: 
    case 42: 
    case 41: 
    case 40: 
    case 39: 
    case 38: 
    case 37: 
    case 36: 
    case 35: 
    case 34: 
    case 33: 
    case 32: 
    case 31: 
    case 30: 
    case 29: 
    case 28: 
    case 27: 
    case 26: 
    case 25: 
    case 24: 
    case 23: 
    case 21: 
    case 100: 
    case 99: 
    case 98: 
    case 97: 
    case 96: 
    case 95: 
    case 94: 
    case 93: 
    case 91: 
    case 89: 
    case 101: 
    case 102: 
    case 106: 
    case 107: 
    case 108: 
    case 109: 
    case 110: 
    case 111: 
    case 113: 
    case 114: 
    case 115: 
    case 116: 
    case 117: 
    case 118: 
    case 119: 
    case 120: 
    case 121: 
    case 122: 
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
    case 134: 
    case 135: 
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    }
    return super.match0(moduleMethod, callContext);
  }
  
  /**
   * Selectors 7, 11, 12 and 14 store their pair and return Values.empty. Selector 8 looks a symbol
   * up with obj2 as the second argument, and selectors 48, 136 and 20 return their handler's
   * result.
   */
  public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 82: 
      return add_scene.lambda56(obj, obj2);
    case 88: 
      return add_scene.lambda64(obj, obj2);
    case 7: 
      // The Symbol casts for selectors 7, 8 and 11 rely on match2 having already checked that obj
      // is a Symbol.
      this.$main.addToFormEnvironment((Symbol)obj, obj2);
      return Values.empty;
    case 8: 
      return this.$main.lookupInFormEnvironment((Symbol)obj, obj2);
    case 11: 
      this.$main.addToGlobalVarEnvironment((Symbol)obj, obj2);
      return Values.empty;
    case 48: 
      return $main.any$Button$Click(obj, obj2);
    case 136: 
      return $main.UrsAI2MQTT1$ConnectionStateChanged(obj, obj2);
    case 12: 
      $main.addToEvents(obj, obj2);
      return Values.empty;
    case 14: 
      $main.addToGlobalVars(obj, obj2);
      return Values.empty;
    case 20: 
      return $main.lookupHandler(obj, obj2);
    }
    return super.apply2(moduleMethod, obj, obj2);
  }
  
  /**
   * Same protocol as match1 with pc set to 2. Only selectors 7, 8 and 11 check a type, and only on
   * the first argument.
   */
  public int match2 (ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 7: 
    case 8: 
    case 11: 
      if (!(obj instanceof Symbol))
        return -786431;
      callContext.value1 = obj;
      callContext.value2 = obj2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 82: 
    case 88: 
    case 48: 
    case 136: 
    case 12: 
    case 14: 
    case 20: 
      callContext.value1 = obj;
      callContext.value2 = obj2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    }
    return super.match2(moduleMethod, obj, obj2, callContext);
  }
  
  public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 19: 
      // Any third argument other than the Boolean.FALSE object counts as true. For example, null
      // or the string "no" both reach dispatchGenericEvent as true.
      this.$main.dispatchGenericEvent((Component)obj, (String)obj2, obj3 != Boolean.FALSE, (Object[])obj4);
      return Values.empty;
    case 18: 
      // The boolean result is boxed to the shared TRUE or FALSE object so callers can test it by
      // identity.
      return this.$main.dispatchEvent((Component)obj, (String)obj2, (String)obj3, (Object[])obj4) ? Boolean.TRUE : Boolean.FALSE;
    case 13: 
      this.$main.addToComponents(obj, obj2, obj3, obj4);
      return Values.empty;
    }
    return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
  }
  
  /**
   * Checks arguments left to right and returns at the first failure, so value slots after the
   * failing position keep whatever they held before. Selector 19 leaves the fourth argument
   * unchecked, and selector 13 checks none.
   */
  public int match4 (ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 19: 
      if (!(obj instanceof add_scene))
        return -786431;
      callContext.value1 = obj;
      if (!(obj2 instanceof Component))
        return -786430;
      callContext.value2 = obj2;
      if (!(obj3 instanceof String))
        return -786429;
      callContext.value3 = obj3;
      callContext.value4 = obj4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    case 18: 
      if (!(obj instanceof add_scene))
        return -786431;
      callContext.value1 = obj;
      if (!(obj2 instanceof Component))
        return -786430;
      callContext.value2 = obj2;
      if (!(obj3 instanceof String))
        return -786429;
      callContext.value3 = obj3;
      if (!(obj4 instanceof String))
        return -786428;
      callContext.value4 = obj4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    case 13: 
      callContext.value1 = obj;
      callContext.value2 = obj2;
      callContext.value3 = obj3;
      callContext.value4 = obj4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      return 0;
    }
    return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
  }
  
  /**
   * Only selector 137 is handled here, and it passes exactly the first five array elements to the
   * MQTT received handler.
   */
  public Object applyN (ModuleMethod moduleMethod, Object[] args)
    throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 137: 
      // The array must hold at least five elements; any elements after index 4 are ignored.
      return $main.UrsAI2MQTT1$PublishedReceived(args[0], args[1], args[2], args[3], args[4]);
    }
    return super.applyN(moduleMethod, args);
  }

  /**
   * Stores the whole array in values and the fixed count 5 in pc, without comparing the array
   * length to five.
   */
  public int matchN (ModuleMethod moduleMethod, Object[] args, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default: 
      break;
    case 137: 
      callContext.values = args;
      callContext.proc = moduleMethod;
      callContext.pc = 5;
      return 0;
    }
    return super.matchN(moduleMethod, args, callContext);
  }

}
