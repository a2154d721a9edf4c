/*
 * Routes calls on numbered procedures to the code they stand for, as a Kawa ModuleBody subclass
 * that the gnu.mapping runtime invokes through ModuleMethod objects. Each ModuleMethod carries an
 * integer selector, and each arity has two methods. A match method checks the arguments, stores
 * them in a CallContext and returns 0. An apply method switches on the same selector and calls
 * either a static dots.lambdaN method or an instance method on the dots object held in $main.
 * Instance calls need $main to be set first, while the static lambdas do not. Selectors this class
 * does not know are passed on to the ModuleBody superclass, and the selector list in each match
 * method mirrors the one in its apply method.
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
 * Each selector's target is fixed in the branch or case that tests it. Adding a procedure means
 * adding the same number to both the match method and the apply method of its arity.
 */
public class dots$frame extends ModuleBody
{
  /**
   * Form instance that every instance-method branch calls through. If it is still null when such a
   * selector is applied, the call throws NullPointerException; branches that call static
   * dots.lambdaN methods work without it.
   */
  dots $main;

  /**
   * Runs a one-argument procedure chosen by its selector. Branches whose target returns nothing
   * yield Values.empty, so the caller always gets an object. Branches whose target returns a
   * boolean box it into Boolean.TRUE or Boolean.FALSE.
   */
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable
  {
    // Each nested test peels off one selector. Reaching the innermost level means none of the 29
    // known one-argument selectors matched.
    int selector = moduleMethod.selector;
    if (selector != 10)
    {
      if (selector != 11)
      {
        if (selector != 12)
        {
          if (selector != 14)
          {
            if (selector != 16)
            {
              if (selector != 21)
              {
                if (selector != 22)
                {
                  if (selector != 23)
                  {
                    if (selector != 45)
                    {
                      if (selector != 46)
                      {
                        if (selector != 52)
                        {
                          if (selector != 53)
                          {
                            if (selector != 62)
                            {
                              if (selector != 64)
                              {
                                if (selector != 71)
                                {
                                  if (selector != 73)
                                  {
                                    if (selector != 76)
                                    {
                                      if (selector != 78)
                                      {
                                        if (selector != 84)
                                        {
                                          if (selector != 86)
                                          {
                                            if (selector != 89)
                                            {
                                              if (selector != 91)
                                              {
                                                if (selector != 94)
                                                {
                                                  if (selector != 96)
                                                  {
                                                    if (selector != 103)
                                                    {
                                                      if (selector != 104)
                                                      {
                                                        if (selector != 107)
                                                        {
                                                          if (selector != 118)
                                                          {
                                                            if (selector != 158)
                                                              return super.apply1(moduleMethod, obj);
                                                            // Selector 158 hands the object to an instance
                                                            // method on $main as it is, without a type check.
                                                            return this.$main.Notifier1$AfterChoosing(obj);
                                                          }
                                                          // Selectors 118 down to 45 in this chain call static
                                                          // dots methods. These take the argument unconverted
                                                          // and do not use $main.
                                                          return dots.lambda91(obj);
                                                        }
                                                        return dots.lambda82(obj);
                                                      }
                                                      return dots.lambda79(obj);
                                                    }
                                                    return dots.lambda76(obj);
                                                  }
                                                  return dots.lambda71(obj);
                                                }
                                                return dots.lambda68(obj);
                                              }
                                              return dots.lambda66(obj);
                                            }
                                            return dots.lambda63(obj);
                                          }
                                          return dots.lambda61(obj);
                                        }
                                        return dots.lambda58(obj);
                                      }
                                      return dots.lambda53(obj);
                                    }
                                    return dots.lambda50(obj);
                                  }
                                  return dots.lambda48(obj);
                                }
                                return dots.lambda45(obj);
                              }
                              return dots.lambda39(obj);
                            }
                            return dots.lambda36(obj);
                          }
                          return dots.lambda27(obj);
                        }
                        return dots.lambda25(obj);
                      }
                      return dots.lambda20(obj);
                    }
                    return dots.lambda18(obj);
                  }
                  // Selector 23 returns whatever processException produces, unlike the two calls
                  // below, which return nothing.
                  return this.$main.processException(obj);
                }
                // sendError returns nothing, so Values.empty is returned as the result of selector
                // 22.
                this.$main.sendError(obj);
                return Values.empty;
              }
              // Selector 21 works the same way: the call that returns nothing is followed by
              // Values.empty.
              this.$main.addToFormDoAfterCreation(obj);
              return Values.empty;
            }
            // Selector 16 needs a Symbol. A null argument passes the cast and reaches
            // isBoundInFormEnvironment, whereas match1 rejects null because instanceof is false
            // for it.
            Symbol symbol;
            try
            {
              symbol = (Symbol)obj;
            }
            catch (ClassCastException e)
            {
              // The ClassCastException is wrapped in WrongType with the procedure name and
              // argument position 1, so the error reports which argument had the wrong type.
              throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
            }
            // The primitive boolean is boxed into the shared Boolean constants.
            return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
          }
          Symbol symbol;
          try
          {
            symbol = (Symbol)obj;
          }
          catch (ClassCastException e)
          {
            // The name reported here is the same one used by the two-argument form in apply2, so
            // errors read the same for both arities.
            throw new WrongType(e, "lookup-in-form-environment", 1, obj);
          }
          // Selector 14 with one argument uses the one-parameter lookup. The same selector with
          // two arguments goes through apply2 to the two-parameter overload.
          return this.$main.lookupInFormEnvironment(symbol);
        }
        // Selector 12 takes any object, passes it to androidLogForm and returns Values.empty.
        this.$main.androidLogForm(obj);
        return Values.empty;
      }
      // Selector 11 expects an Android Bundle for onCreate. A non-Bundle argument raises WrongType
      // at position 1.
      Bundle bundle;
      try
      {
        bundle = (Bundle)obj;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, obj);
      }
      this.$main.onCreate(bundle);
      return Values.empty;
    }
    // Selector 10, the outermost test, passes the object to getSimpleName and returns its result
    // unchanged.
    return this.$main.getSimpleName(obj);
  }

  /**
   * Decides whether a one-argument call can go ahead and, if so, records it in the CallContext for
   * later application. A return of 0 means accepted and a negative value means rejected. The four
   * selectors with an instanceof test are the only ones that can reject in this method.
   */
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext)
  {
    int selector = moduleMethod.selector;
    if (selector != 10)
    {
      if (selector != 11)
      {
        if (selector != 12)
        {
          if (selector != 14)
          {
            if (selector != 16)
            {
              if (selector != 21)
              {
                if (selector != 22)
                {
                  if (selector != 23)
                  {
                    if (selector != 45)
                    {
                      if (selector != 46)
                      {
                        if (selector != 52)
                        {
                          if (selector != 53)
                          {
                            if (selector != 62)
                            {
                              if (selector != 64)
                              {
                                if (selector != 71)
                                {
                                  if (selector != 73)
                                  {
                                    if (selector != 76)
                                    {
                                      if (selector != 78)
                                      {
                                        if (selector != 84)
                                        {
                                          if (selector != 86)
                                          {
                                            if (selector != 89)
                                            {
                                              if (selector != 91)
                                              {
                                                if (selector != 94)
                                                {
                                                  if (selector != 96)
                                                  {
                                                    if (selector != 103)
                                                    {
                                                      if (selector != 104)
                                                      {
                                                        if (selector != 107)
                                                        {
                                                          if (selector != 118)
                                                          {
                                                            // Unknown selectors get the superclass's answer, and
                                                            // this method leaves the context untouched for them.
                                                            if (selector != 158)
                                                              return super.match1(moduleMethod, obj, callContext);
                                                            // Every accepting branch stores the same three
                                                            // fields: the argument, the procedure to run, and pc
                                                            // = 1. The pc value is the count of stored values,
                                                            // matching the one value in value1.
                                                            callContext.value1 = obj;
                                                            callContext.proc = moduleMethod;
                                                            callContext.pc = 1;
                                                            // 0 signals a match; nothing has been applied yet at
                                                            // this point.
                                                            return 0;
                                                          }
                                                          callContext.value1 = obj;
                                                          callContext.proc = moduleMethod;
                                                          callContext.pc = 1;
                                                          return 0;
                                                        }
                                                        callContext.value1 = obj;
                                                        callContext.proc = moduleMethod;
                                                        callContext.pc = 1;
                                                        return 0;
                                                      }
                                                      callContext.value1 = obj;
                                                      callContext.proc = moduleMethod;
                                                      callContext.pc = 1;
                                                      return 0;
                                                    }
                                                    callContext.value1 = obj;
                                                    callContext.proc = moduleMethod;
                                                    callContext.pc = 1;
                                                    return 0;
                                                  }
                                                  callContext.value1 = obj;
                                                  callContext.proc = moduleMethod;
                                                  callContext.pc = 1;
                                                  return 0;
                                                }
                                                callContext.value1 = obj;
                                                callContext.proc = moduleMethod;
                                                callContext.pc = 1;
                                                return 0;
                                              }
                                              callContext.value1 = obj;
                                              callContext.proc = moduleMethod;
                                              callContext.pc = 1;
                                              return 0;
                                            }
                                            callContext.value1 = obj;
                                            callContext.proc = moduleMethod;
                                            callContext.pc = 1;
                                            return 0;
                                          }
                                          callContext.value1 = obj;
                                          callContext.proc = moduleMethod;
                                          callContext.pc = 1;
                                          return 0;
                                        }
                                        callContext.value1 = obj;
                                        callContext.proc = moduleMethod;
                                        callContext.pc = 1;
                                        return 0;
                                      }
                                      callContext.value1 = obj;
                                      callContext.proc = moduleMethod;
                                      callContext.pc = 1;
                                      return 0;
                                    }
                                    callContext.value1 = obj;
                                    callContext.proc = moduleMethod;
                                    callContext.pc = 1;
                                    return 0;
                                  }
                                  callContext.value1 = obj;
                                  callContext.proc = moduleMethod;
                                  callContext.pc = 1;
                                  return 0;
                                }
                                callContext.value1 = obj;
                                callContext.proc = moduleMethod;
                                callContext.pc = 1;
                                return 0;
                              }
                              callContext.value1 = obj;
                              callContext.proc = moduleMethod;
                              callContext.pc = 1;
                              return 0;
                            }
                            callContext.value1 = obj;
                            callContext.proc = moduleMethod;
                            callContext.pc = 1;
                            return 0;
                          }
                          callContext.value1 = obj;
                          callContext.proc = moduleMethod;
                          callContext.pc = 1;
                          return 0;
                        }
                        callContext.value1 = obj;
                        callContext.proc = moduleMethod;
                        callContext.pc = 1;
                        return 0;
                      }
                      callContext.value1 = obj;
                      callContext.proc = moduleMethod;
                      callContext.pc = 1;
                      return 0;
                    }
                    callContext.value1 = obj;
                    callContext.proc = moduleMethod;
                    callContext.pc = 1;
                    return 0;
                  }
                  if (!(obj instanceof dots))
                    return -786431;
                  callContext.value1 = obj;
                  callContext.proc = moduleMethod;
                  callContext.pc = 1;
                  return 0;
                }
                callContext.value1 = obj;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
              }
              callContext.value1 = obj;
              callContext.proc = moduleMethod;
              callContext.pc = 1;
              return 0;
            }
            // Selector 16 refuses a non-Symbol, and null, with -786431 before touching the
            // context, so a rejected call leaves value1 as it was.
            if (!(obj instanceof Symbol))
              return -786431;
            callContext.value1 = obj;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
          }
          // Selector 14 repeats the Symbol check, which lets the cast in apply1 succeed for any
          // call that passed this match.
          if (!(obj instanceof Symbol))
            return -786431;
          callContext.value1 = obj;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          return 0;
        }
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      if (!(obj instanceof dots))
        return -786431;
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    callContext.value1 = obj;
    callContext.proc = moduleMethod;
    callContext.pc = 1;
    return 0;
  }

  /**
   * Runs a zero-argument procedure. Most cases call a static dots.lambdaN method. Selectors 161,
   * 145, 142, 139, 136, 129, 124, 119, 109 and 108 call instance methods on $main, and 28 runs
   * $define.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable
  {
    switch (moduleMethod.selector)
    {
    default:
      // The default case is listed first, but a switch matches on value, so its position has no
      // effect on which case runs.
      return super.apply0(moduleMethod);
    case 161:
      // Instance targets return an object that is passed back unchanged.
      return this.$main.CLK_waitting_update$Timer();
    case 160:
      // Case numbers and lambda numbers do not rise in step: for example, 98 calls lambda69 while
      // 97 calls lambda70. The mapping has to be read case by case.
      return dots.lambda130();
    case 159:
      return dots.lambda129();
    case 155:
      return dots.lambda124();
    case 154:
      return dots.lambda123();
    case 153:
      return dots.lambda122();
    case 152:
      return dots.lambda121();
    case 151:
      return dots.lambda120();
    case 150:
      return dots.lambda119();
    case 149:
      return dots.lambda118();
    case 148:
      return dots.lambda117();
    case 147:
      return dots.lambda116();
    case 146:
      return dots.lambda115();
    case 145:
      return this.$main.I_trash$Click();
    case 144:
      return dots.lambda114();
    case 143:
      return dots.lambda113();
    case 142:
      return this.$main.I_unbund$Click();
    case 141:
      return dots.lambda112();
    case 140:
      return dots.lambda111();
    case 139:
      return this.$main.I_OTA$Click();
    case 138:
      return dots.lambda110();
    case 137:
      return dots.lambda109();
    case 136:
      return this.$main.I_edit$Click();
    case 135:
      return dots.lambda107();
    case 134:
      return dots.lambda106();
    case 133:
      return dots.lambda105();
    case 132:
      return dots.lambda104();
    case 131:
      return dots.lambda103();
    case 130:
      return dots.lambda102();
    case 129:
      return this.$main.sequence$Click();
    case 128:
      return dots.lambda99();
    case 127:
      return dots.lambda98();
    case 126:
      return dots.lambda97();
    case 125:
      return dots.lambda96();
    case 124:
      return this.$main.BTN_done$Click();
    case 123:
      return dots.lambda95();
    case 122:
      return dots.lambda94();
    case 121:
      return dots.lambda93();
    case 120:
      return dots.lambda92();
    case 119:
      return this.$main.BTN_input$Click();
    case 117:
      return dots.lambda90();
    case 116:
      return dots.lambda89();
    case 115:
      return dots.lambda88();
    case 114:
      return dots.lambda87();
    case 113:
      return dots.lambda86();
    case 112:
      return dots.lambda85();
    case 111:
      return dots.lambda84();
    case 110:
      return dots.lambda83();
    case 109:
      return this.$main.dots$BackPressed();
    case 108:
      return this.$main.dots$Initialize();
    case 106:
      return dots.lambda81();
    case 105:
      return dots.lambda78();
    case 102:
      return dots.lambda75();
    case 101:
      return dots.lambda73();
    case 98:
      return dots.lambda69();
    case 97:
      return dots.lambda70();
    case 95:
      return dots.lambda67();
    case 93:
      return dots.lambda64();
    case 92:
      return dots.lambda65();
    case 90:
      return dots.lambda62();
    case 88:
      return dots.lambda59();
    case 87:
      return dots.lambda60();
    case 85:
      return dots.lambda57();
    case 83:
      return dots.lambda55();
    case 82:
      return dots.lambda56();
    case 81:
      return dots.lambda54();
    case 80:
      return dots.lambda51();
    case 79:
      return dots.lambda52();
    case 77:
      return dots.lambda49();
    case 75:
      return dots.lambda46();
    case 74:
      return dots.lambda47();
    case 72:
      return dots.lambda44();
    case 70:
      return dots.lambda42();
    case 69:
      return dots.lambda43();
    case 68:
      return dots.lambda41();
    case 67:
      return dots.lambda40();
    case 66:
      return dots.lambda37();
    case 65:
      return dots.lambda38();
    case 63:
      return dots.lambda35();
    case 61:
      return dots.lambda34();
    case 60:
      return dots.lambda33();
    case 59:
      return dots.lambda32();
    case 58:
      return dots.lambda31();
    case 57:
      return dots.lambda30();
    case 56:
      return dots.lambda29();
    case 55:
      return dots.lambda28();
    case 54:
      return dots.lambda26();
    case 51:
      return dots.lambda24();
    case 50:
      return dots.lambda23();
    case 49:
      return dots.lambda22();
    case 48:
      return dots.lambda21();
    case 47:
      return dots.lambda19();
    case 44:
      return dots.lambda17();
    case 43:
      return dots.lambda16();
    case 42:
      return dots.lambda15();
    case 41:
      return dots.lambda14();
    case 40:
      return dots.lambda13();
    case 38:
      return dots.lambda12();
    case 37:
      return dots.lambda11();
    case 36:
      return dots.lambda10();
    case 35:
      return dots.lambda9();
    case 34:
      return dots.lambda8();
    case 33:
      return dots.lambda7();
    case 32:
      return dots.lambda6();
    case 31:
      return dots.lambda5();
    case 30:
      return dots.lambda4();
    case 29:
      return dots.lambda3();
    case 28:
      // $define returns nothing, so selector 28 yields Values.empty. Like the other instance
      // calls, it needs $main.
      this.$main.$define();
      return Values.empty;
    case 27:
      return dots.lambda2();
    }
  }

  /**
   * Accepts every zero-argument selector that apply0 handles, with no argument to check. The case
   * list has to stay in step with apply0: a selector added to only one of them is either rejected
   * here or handed to the superclass at apply time.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default:
      // Anything else is left to the ModuleBody superclass.
      return super.match0(moduleMethod, callContext);
    case 161:
    case 160:
    case 159:
    case 155:
    case 154:
    case 153:
    case 152:
    case 151:
    case 150:
    case 149:
    case 148:
    case 147:
    case 146:
    case 145:
    case 144:
    case 143:
    case 142:
    case 141:
    case 140:
    case 139:
    case 138:
    case 137:
    case 136:
    case 135:
    case 134:
    case 133:
    case 132:
    case 131:
    case 130:
    case 129:
    case 128:
    case 127:
    case 126:
    case 125:
    case 124:
    case 123:
    case 122:
    case 121:
    case 120:
    case 119:
    case 117:
    case 116:
    case 115:
    case 114:
    case 113:
    case 112:
    case 111:
    case 110:
    case 109:
    case 108:
    case 106:
    case 105:
    case 102:
    case 101:
    case 98:
    case 97:
    case 95:
    case 93:
    case 92:
    case 90:
    case 88:
    case 87:
    case 85:
    case 83:
    case 82:
    case 81:
    case 80:
    case 79:
    case 77:
    case 75:
    case 74:
    case 72:
    case 70:
    case 69:
    case 68:
    case 67:
    case 66:
    case 65:
    case 63:
    case 61:
    case 60:
    case 59:
    case 58:
    case 57:
    case 56:
    case 55:
    case 54:
    case 51:
    case 50:
    case 49:
    case 48:
    case 47:
    case 44:
    case 43:
    case 42:
    case 41:
    case 40:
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
      // All accepted selectors share one body: store the procedure, set pc to 0 because no values
      // were stored, and return 0.
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    }
  }

  /**
   * Runs a two-argument procedure. Selector 14 is the only number used by two arities: here it
   * reaches the two-parameter lookupInFormEnvironment, while apply1 handles its one-argument form.
   * Targets that return nothing yield Values.empty.
   */
  public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable
  {
    int selector = moduleMethod.selector;
    if (selector != 13)
    {
      if (selector != 14)
      {
        if (selector != 17)
        {
          if (selector != 18)
          {
            if (selector != 20)
            {
              if (selector != 26)
              {
                if (selector != 39)
                {
                  if (selector != 99)
                  {
                    if (selector != 100)
                    {
                      if (selector != 156)
                        return super.apply2(moduleMethod, obj, obj2);
                      // Selector 156 hands both arguments unchecked to an instance method on $main
                      // and returns its result.
                      return this.$main.UrsAI2MQTT1$ConnectionStateChanged(obj, obj2);
                    }
                    // Selectors 99 and 100 are the only static calls in this method and do not
                    // need $main.
                    return dots.lambda74(obj, obj2);
                  }
                  return dots.lambda72(obj, obj2);
                }
                // Selector 39 passes both arguments as given; no casting happens on this path.
                return this.$main.any$Button$Click(obj, obj2);
              }
              // Selector 26 returns lookupHandler's result unchanged.
              return this.$main.lookupHandler(obj, obj2);
            }
            // Selectors 20 and 18 call methods that return nothing, so each yields Values.empty.
            this.$main.addToGlobalVars(obj, obj2);
            return Values.empty;
          }
          this.$main.addToEvents(obj, obj2);
          return Values.empty;
        }
        // Selector 17 casts only the first argument to Symbol, and the second is passed as any
        // object. A null first argument passes the cast.
        Symbol symbol;
        try
        {
          symbol = (Symbol)obj;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, obj);
        }
        this.$main.addToGlobalVarEnvironment(symbol, obj2);
        return Values.empty;
      }
      // Selector 14 with two arguments: the first must be a Symbol, and the second goes to the
      // two-parameter overload unchanged.
      Symbol symbol;
      try
      {
        symbol = (Symbol)obj;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, obj);
      }
      return this.$main.lookupInFormEnvironment(symbol, obj2);
    }
    // Selector 13 follows the same cast-then-call pattern for addToFormEnvironment.
    Symbol symbol;
    try
    {
      symbol = (Symbol)obj;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "add-to-form-environment", 1, obj);
    }
    this.$main.addToFormEnvironment(symbol, obj2);
    return Values.empty;
  }

  /**
   * Checks two-argument calls. Selectors 17, 14 and 13 require a Symbol as the first argument and
   * return -786431 otherwise; the remaining seven accept any pair. On success, both values, the
   * procedure and pc = 2 are stored, and 0 is returned.
   */
  public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext)
  {
    switch (moduleMethod.selector)
    {
    default:
      return super.match2(moduleMethod, obj, obj2, callContext);
    case 156:
    case 99:
    case 100:
    case 39:
    case 26:
    case 20:
    case 18:
      // No type test here, because apply2 uses these arguments without casts.
      callContext.value1 = obj;
      callContext.value2 = obj2;
      callContext.proc = moduleMethod;
      // pc = 2 records that value1 and value2 hold the arguments.
      callContext.pc = 2;
      return 0;
    case 17:
      // A null or non-Symbol first argument is rejected before any field is written.
      if (!(obj instanceof Symbol))
        return -786431;
      callContext.value1 = obj;
      callContext.value2 = obj2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    case 14:
    // Selectors 14 and 13 are listed as a separate case, but they behave exactly like 17.
    case 13:
      if (!(obj instanceof Symbol))
        return -786431;
      callContext.value1 = obj;
      callContext.value2 = obj2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      return 0;
    }
  }

  /**
   * Runs a four-argument procedure for selectors 19, 24 and 25. Arguments are cast in order, so
   * the first failing cast decides which position WrongType reports, and later arguments are not
   * looked at.
   */
  public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable
  {
    int selector = moduleMethod.selector;
    if (selector != 19)
    {
      if (selector != 24)
      {
        if (selector != 25)
          return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        // Selector 25 casts the first, second and fourth arguments. The third is not cast but
        // reduced to a boolean below.
        Component component;
        try
        {
          component = (Component)obj;
        }
        catch (ClassCastException e)
        {
          // The number passed to WrongType is the 1-based position of the rejected argument: 1, 2
          // or 4 on this path.
          throw new WrongType(e, "dispatchGenericEvent", 1, obj);
        }
        String eventName;
        try
        {
          eventName = (String)obj2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, obj2);
        }
        Object[] args;
        try
        {
          // The fourth argument must be a Java Object array; a list or other collection fails this
          // cast.
          args = (Object[])obj4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, obj4);
        }
        // only Boolean.FALSE counts as false, anything else as true
        this.$main.dispatchGenericEvent(component, eventName, (obj3 != Boolean.FALSE), args);
        // dispatchGenericEvent returns nothing, so Values.empty is the result.
        return Values.empty;
      }
      // Selector 24 casts all four arguments in order: Component, String, String, Object array.
      Component component;
      try
      {
        component = (Component)obj;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, obj);
      }
      String componentName;
      try
      {
        componentName = (String)obj2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, obj2);
      }
      String eventName;
      try
      {
        eventName = (String)obj3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, obj3);
      }
      Object[] args;
      try
      {
        args = (Object[])obj4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, obj4);
      }
      // The boolean from dispatchEvent is boxed into Boolean.TRUE or Boolean.FALSE.
      return this.$main.dispatchEvent(component, componentName, eventName, args)?Boolean.TRUE:Boolean.FALSE;
    }
    // Selector 19 passes all four arguments unchecked and returns Values.empty, because
    // addToComponents returns nothing.
    this.$main.addToComponents(obj, obj2, obj3, obj4);
    return Values.empty;
  }

  /**
   * Checks four-argument calls before they run. Rejection codes step by one per argument position:
   * -786431 for the first, -786430 for the second, -786429 for the third and -786428 for the
   * fourth. Fields for earlier arguments are written before a later check fails, so a rejected
   * CallContext can hold partial values.
   */
  public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext)
  {
    int selector = moduleMethod.selector;
    if (selector != 19)
    {
      if (selector != 24)
      {
        if (selector != 25)
          return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        if (!(obj instanceof dots))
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
      }
      if (!(obj instanceof dots))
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
    }
    // Selector 19 accepts any four objects, matching apply4's unchecked call.
    callContext.value1 = obj;
    callContext.value2 = obj2;
    callContext.value3 = obj3;
    callContext.value4 = obj4;
    callContext.proc = moduleMethod;
    // pc = 4 records that value1 through value4 are filled.
    callContext.pc = 4;
    return 0;
  }

  /**
   * Handles calls whose arguments arrive as an array; only selector 157 is known. It reads args[0]
   * through args[4], so the array needs at least five elements, and any beyond the fifth are
   * ignored.
   */
  public Object applyN(ModuleMethod moduleMethod, Object[] args) throws Throwable
  {
    if (moduleMethod.selector != 157)
      return super.applyN(moduleMethod, args);
    // Each element is passed to the instance method unchanged, and its result is returned.
    return this.$main.UrsAI2MQTT1$PublishedReceived(args[0], args[1], args[2], args[3], args[4]);
  }

  /**
   * Accepts selector 157 for array calls without checking the array length or element types.
   */
  public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext callContext)
  {
    if (moduleMethod.selector != 157)
      return super.matchN(moduleMethod, args, callContext);
    // The array reference itself is stored, not a copy, so changes made to the array before
    // application are seen by applyN.
    callContext.values = args;
    callContext.proc = moduleMethod;
    // pc = 5 matches the five elements applyN reads.
    callContext.pc = 5;
    return 0;
  }
}
