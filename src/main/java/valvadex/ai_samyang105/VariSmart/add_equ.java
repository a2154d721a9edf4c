/*
 * Runs the screen that adds or edits one row of the device_list table. run() declares thirteen
 * globals, the form properties, nine components and four event handlers. Each declaration takes
 * effect at once when the runtime is in REPL mode, and is otherwise queued in a list that $define
 * later plays back in a fixed order. The handlers read and write the g$ globals through the
 * runtime's current-form environment. Initialize loads the table and the start value into those
 * globals, and BTN_done$Click checks the new name and id, updates the table and stores it.
 * add_equ$frame routes ModuleMethod selectors back into these methods.
 */
package valvadex.ai_samyang105.VariSmart;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Continuation;
import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.throw_name;

/**
 * Adds a light to the light table (TinyDB tag device_list), or edits one: opened with no start value to add,
 * with the light's row as start value to edit. Checks that the name and the id are not taken, then writes the
 * table and closes.
 */
public class add_equ extends Form implements Runnable {
  /**
   * Static handle on the live form: run() clears it and $define sets it as soon as run() returns.
   */
  public static add_equ add_equ;
  /**
   * The constructor assigns these static thunks, so they are null until an add_equ is built, and
   * each new instance replaces them.
   */
  static ModuleMethod nullValueThunk, formAfterCreationThunk, emptyTextThunk, falseThunk, emptyListThunk, zeroThunk;
  static ModuleMethod lNameInitThunk, tbNameInitThunk, lpNameInitThunk, lIdInitThunk, tbIdInitThunk, btnDoneInitThunk, cbTypeInitThunk;
  static ModuleMethod lambda$Fn245, lambda$Fn246, lambda$Fn248, lambda$Fn249, lambda$Fn250, lambda$Fn251;
  static ModuleMethod lambda$Fn252, lambda$Fn253, lambda$Fn254, lambda$Fn255, lambda$Fn256, lambda$Fn257;
  /**
   * sym() goes through readResolve, so each constant should resolve to the interned symbol of that
   * name and can be compared with runtime symbols by identity.
   */
  static final SimpleSymbol ANY_TYPE = sym("any"), TEXT_TYPE = sym("text"), NUMBER_TYPE = sym("number");
  static final SimpleSymbol LIST_TYPE = sym("list"), BOOLEAN_TYPE = sym("boolean");
  // Globals. The files fix no names; Lit64 is read as "the id was changed": then lambda249/252 read
  // "(id changed and id not taken) or id unchanged", so a light edited with its own id is not refused.
  static final SimpleSymbol Lit5 = sym("g$old_name"), Lit19 = sym("g$name"), Lit25 = sym("g$device_list");
  static final SimpleSymbol Lit31 = sym("g$id"), Lit41 = sym("g$old_id"), Lit63 = sym("g$name_repeat");
  static final SimpleSymbol Lit64 = sym("g$id_changed"), Lit72 = sym("g$id_repeat"), Lit174 = sym("g$new_name");
  static final SimpleSymbol Lit175 = sym("g$new_id"), INDEX = sym("g$index");
  static final SimpleSymbol OLD_TYPE = sym("g$old_type"), NEW_TYPE = sym("g$new_type");
  // Row items: 1 name, 2 id, 3 type (README's light table). 1 is also the loops' start and step.
  static final IntNum Lit24 = IntNum.make(1), Lit107 = IntNum.make(2), TYPE_ITEM = IntNum.make(3), ZERO = IntNum.make(0);
  /**
   * TUNABLE serves as both CB_type's caption and the type item written into a row when the box is
   * ticked. Initialize ticks the box only when a row's type equals it exactly.
   */
  static final String TUNABLE = "\u8abf\u8272\u578b";
  static final SimpleSymbol Lit135 = sym("$number"), Lit654 = sym("$picker_element");
  static final PairWithPosition Lit554 = types(LIST_TYPE, NUMBER_TYPE), Lit555 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit556 = types(ANY_TYPE, ANY_TYPE), Lit655 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit656 = types(LIST_TYPE, NUMBER_TYPE), Lit657 = types(LIST_TYPE, ANY_TYPE);
  static final PairWithPosition Lit749 = types(TEXT_TYPE, TEXT_TYPE), Lit750 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit752 = types(LIST_TYPE, NUMBER_TYPE), Lit753 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit754 = types(ANY_TYPE, ANY_TYPE), Lit755 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit756 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit758 = types(BOOLEAN_TYPE), Lit759 = types(BOOLEAN_TYPE);
  static final PairWithPosition Lit773 = types(TEXT_TYPE, TEXT_TYPE), Lit774 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit775 = types(TEXT_TYPE, TEXT_TYPE), Lit776 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit777 = types(TEXT_TYPE, TEXT_TYPE), Lit778 = types(TEXT_TYPE, TEXT_TYPE);
  /**
   * Argument-type lists for callYailPrimitive and callComponentMethod, one entry per argument.
   * LIST_NUMBER, for example, matches select list item, which takes a list and an index.
   */
  static final PairWithPosition TEXT_TEXT = types(TEXT_TYPE, TEXT_TYPE), ANY_ANY = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition TEXT_ANY = types(TEXT_TYPE, ANY_TYPE), ANY_LIST = types(ANY_TYPE, LIST_TYPE);
  static final PairWithPosition LIST_ONLY = types(LIST_TYPE), TEXT_ONLY = types(TEXT_TYPE), BOOLEAN_ONLY = types(BOOLEAN_TYPE);
  static final PairWithPosition LIST_NUMBER = types(LIST_TYPE, NUMBER_TYPE), LIST_ANY = types(LIST_TYPE, ANY_TYPE);
  static final PairWithPosition LIST_NUMBER_ANY = types(LIST_TYPE, NUMBER_TYPE, ANY_TYPE);
  static final PairWithPosition JOIN3 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition FIVE_ANY = types(ANY_TYPE, ANY_TYPE, ANY_TYPE, ANY_TYPE, ANY_TYPE);
  /**
   * FORM_NAME is the form's own component name for property setters. component() also passes it as
   * every component's container.
   */
  static final SimpleSymbol FORM_NAME = sym("add_equ"), THE_NULL_VALUE = sym("*the-null-value*");
  static final SimpleSymbol GET_MESSAGE = sym("getMessage"), APP_NAME = sym("AppName"), TITLE_VISIBLE = sym("TitleVisible");
  static final SimpleSymbol INITIALIZE = sym("Initialize"), BACK_PRESSED = sym("BackPressed"), CLICK = sym("Click");
  static final SimpleSymbol AFTER_PICKING = sym("AfterPicking"), TEXT = sym("Text"), WIDTH = sym("Width");
  static final SimpleSymbol ELEMENTS = sym("Elements"), SELECTION = sym("Selection"), SHOW_ALERT = sym("ShowAlert");
  static final SimpleSymbol GET_VALUE = sym("GetValue"), STORE_VALUE = sym("StoreValue");
  static final SimpleSymbol ADD_EQU_INITIALIZE = sym("add_equ$Initialize"), ADD_EQU_BACK_PRESSED = sym("add_equ$BackPressed");
  static final SimpleSymbol BTN_DONE_CLICK = sym("BTN_done$Click"), LP_NAME_AFTER_PICKING = sym("LP_name$AfterPicking");
  static final SimpleSymbol L_NAME = sym("L_name"), TB_NAME = sym("TB_name"), LP_NAME = sym("LP_name");
  static final SimpleSymbol L_ID = sym("L_id"), TB_ID = sym("TB_id"), BTN_DONE = sym("BTN_done");
  static final SimpleSymbol CB_TYPE = sym("CB_type"), CHECKED = sym("Checked");
  static final SimpleSymbol NOTIFIER1 = sym("Notifier1"), TINY_DB1 = sym("TinyDB1");
  static final FString LABEL_CLASS = new FString("com.google.appinventor.components.runtime.Label");
  static final FString TEXT_BOX_CLASS = new FString("com.google.appinventor.components.runtime.TextBox");
  static final FString LIST_PICKER_CLASS = new FString("com.google.appinventor.components.runtime.ListPicker");
  static final FString CHECK_BOX_CLASS = new FString("com.google.appinventor.components.runtime.CheckBox");
  static final FString BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
  static final FString NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
  static final FString TINY_DB_CLASS = new FString("com.google.appinventor.components.runtime.TinyDB");
  static final IntNum FILL_PARENT = IntNum.make(-2);
  public Boolean debugForm;
  public Label L_name, L_id;
  public TextBox TB_name, TB_id;
  public ListPicker LP_name;
  public CheckBox CB_type;
  public Button BTN_done;
  public Notifier Notifier1;
  public TinyDB TinyDB1;
  /**
   * The four queues that run() fills outside the REPL. Each add method conses onto the front, so
   * $define reverses the component, global and after-creation queues to get declaration order
   * back.
   */
  public LList componentsToCreate, eventsToRegister, formDoAfterCreation, globalVarsToCreate;
  /**
   * formEnvironment binds component and handler names to objects. globalVarEnvironment holds the
   * g$ globals once $define creates them.
   */
  public Environment formEnvironment, globalVarEnvironment;
  public Symbol formNameSymbol;
  public final ModuleMethod getSimpleName, onCreate, androidLogForm, addToFormEnvironment, lookupInFormEnvironment;
  public final ModuleMethod isBoundInFormEnvironment, addToGlobalVarEnvironment, addToEvents, addToComponents;
  public final ModuleMethod addToGlobalVars, addToFormDoAfterCreation, sendError, processException, dispatchEvent;
  public final ModuleMethod dispatchGenericEvent, lookupHandler, $define;
  public final ModuleMethod add_equ$Initialize, add_equ$BackPressed, BTN_done$Click, LP_name$AfterPicking;

  static SimpleSymbol sym(String name) { return (SimpleSymbol) new SimpleSymbol(name).readResolve(); }

  /** A block's argument type list, e.g. (text text). */
  static PairWithPosition types(Object... t) {
    // The loop builds the list from the last element backwards so it keeps argument order:
    // types(LIST_TYPE, NUMBER_TYPE) gives (list number). Every pair is tagged with file
    // add_equ.yail and position 0.
    Object list = LList.Empty;
    for (int i = t.length - 1; i >= 0; i--) {
      list = PairWithPosition.make(t[i], list, "add_equ.yail", 0);
    }
    return (PairWithPosition) list;
  }

  static Object nullValue() { return null; }

  static Object emptyText() { return ""; }

  static Object falseValue() { return Boolean.FALSE; }

  static Object emptyList() throws Throwable {
    // Built through the runtime primitive, so the result is a YAIL list that the list blocks below
    // accept.
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  static Object zero() { return ZERO; }

  static Object formAfterCreation() throws Throwable {
    // In REPL mode this runs at once; otherwise $define forces it as a queued promise before any
    // component exists.
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "VariLumiSmart", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  // Each component's property thunk serves both the REPL and the compiled branch of run().
  static Object lNameInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(L_NAME, TEXT, "\u540d\u7a31", TEXT_TYPE);
  }

  static Object tbNameInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(TB_NAME, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lpNameInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LP_NAME, TEXT, "\u9078\u64c7\u540d\u7a31", TEXT_TYPE);
  }

  static Object lIdInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(L_ID, TEXT, "ID", TEXT_TYPE);
  }

  static Object tbIdInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(TB_ID, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object cbTypeInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CB_TYPE, TEXT, TUNABLE, TEXT_TYPE);
  }

  static Object btnDoneInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(BTN_DONE, TEXT, "\u5b8c\u6210", TEXT_TYPE);
  }

  public String getSimpleName(Object obj) {
    return obj.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Called before super.onCreate, so the mode is already set when the Form's own creation runs.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * The body is empty, so log strings that callers format for it are dropped.
   */
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
    this.formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // A null formEnvironment, as before run(), gives the default instead of failing.
    // isBoundInFormEnvironment has no such guard.
    boolean bindingExists = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return bindingExists ? this.formEnvironment.get(name) : defaultValue;
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // The one-argument form defaults to Boolean.FALSE. dispatchGenericEvent relies on that value
    // to detect a missing handler.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
    this.globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object component_name, Object event_name) {
    // Pairs of (component . event) are pushed newest first. $define registers them in that order
    // without reversing.
    this.eventsToRegister = lists.cons(lists.cons(component_name, event_name), this.eventsToRegister);
  }

  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
    // Each entry is the list (container type name thunk), which $define reads back with car, cadr,
    // caddr and cadddr.
    this.componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object val_thunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object the_thunk) {
    this.formDoAfterCreation = lists.cons(the_thunk, this.formDoAfterCreation);
  }

  public void sendError(Object obj) {
    // A null message is passed on as null, not as the string "null".
    RetValManager.sendError(obj == null ? null : obj.toString());
  }

  public Object processException(Object ex) {
    try {
      String string;
      if (ex instanceof Error) {
        string = ex.toString();
      } else {
        // Non-Error exceptions have getMessage looked up by name and applied, so any object with
        // that method gives the dialog text.
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        string = message == null ? null : message.toString();
      }
      // The dialog title is the YailRuntimeError's error type, or "Runtime Error" for any other
      // exception.
      RuntimeErrorAlert.alert(this, false, string, ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    try {
      // An event runs its handler only when the component's name is bound in the form environment
      // to this same object. An unbound name unregisters the event, so later deliveries stop.
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      if (isBoundInFormEnvironment(componentSymbol)) {
        if (lookupInFormEnvironment(componentSymbol) == componentObject) {
          Object handler = lookupHandler(componentName, eventName);
          try {
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          } catch (StopBlocksExecution stopThrowable) {
            // A StopBlocksExecution counts as handled only when its throw name is not
            // Boolean.FALSE.
            if (throw_name.throwName.apply1(stopThrowable) != Boolean.FALSE) {
              handled = true;
            }
          } catch (PermissionException e) {
            e.printStackTrace();
            // A PermissionException raised in the form's own PermissionNeeded event goes to the
            // error dialog. Any other is passed to PermissionDenied with the missing permission.
            if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
              processException(e);
            } else {
              PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
            }
          } catch (Throwable t) {
            // Other failures are logged and shown, and handled stays false.
            androidLogForm(t.getMessage());
            t.printStackTrace();
            processException(t);
          }
        }
      } else {
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }
      // The result is true only after normal completion or a named stop.
      return handled;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Generic handlers are bound under "any$", the component's simple class name, "$" and the
    // event name. A Button's Click, for example, looks up any$Button$Click.
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then the flag as a Boolean, then the event's own
        // arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (StopBlocksExecution e) {
      } catch (PermissionException e) {
        e.printStackTrace();
        if (this == component && IsEqual.apply(eventName, "PermissionNeeded")) {
          processException(e);
        } else {
          PermissionDenied(component, eventName, e.getPermissionNeeded());
        }
      } catch (Throwable t) {
        androidLogForm(t.getMessage());
        t.printStackTrace();
        processException(t);
      }
    }
  }

  public Object lookupHandler(Object component_name, Object event_name) {
    // makeFullEventName must give the names that run() binds, such as BTN_done$Click for component
    // BTN_done and event Click. Otherwise the lookup returns Boolean.FALSE.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component_name == null ? null : component_name.toString(), event_name != null ? event_name.toString() : null)));
  }

  /** Builds the screen as description's $define does: form properties, components, globals, properties, Initialize. */
  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run(), whose declarations go through Kawa
      // runtime calls.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run() is shown but $define carries on with whatever had been queued before
        // it.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // Set after run(), because run() clears it.
      add_equ = this;
      // Binding the form under its own name lets the component loop below find the container with
      // lookupInFormEnvironment(FORM_NAME).
      addToFormEnvironment(FORM_NAME, this);
      Pair eventPair;
      // Each link is cast to Pair, so a malformed queue raises WrongType rather than looping.
      for (Object events = this.eventsToRegister; events != LList.Empty; events = eventPair.getCdr()) {
        try {
          eventPair = (Pair) events;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, events);
        }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // The components are reversed once and the result is reused by three loops. Creation,
        // property thunks and Initialize calls all follow declaration order: L_name, TB_name,
        // LP_name, L_id, TB_id, CB_type, BTN_done, Notifier1, TinyDB1.
        LList components = lists.reverse(this.componentsToCreate);
        // *the-null-value* goes on the front of the queue, so after reversal it is created after
        // the thirteen g$ globals.
        addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
        Pair thunkPair;
        // Promises are forced in declaration order. The only one run() queues is
        // formAfterCreation, so AppName and TitleVisible are set before any component exists.
        for (Object thunks = lists.reverse(this.formDoAfterCreation); thunks != LList.Empty; thunks = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) thunks;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, thunks);
          }
          misc.force(thunkPair.getCar());
        }
        Pair componentPair;
        for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
          try {
            componentPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = componentPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // Invoke.make constructs the component class with its container, here the form looked up
          // under FORM_NAME, as the argument.
          Object componentObject = Invoke.make.apply2(componentType, lookupInFormEnvironment(containerSymbol));
          Invoke.invoke.apply3(componentObject, "setComponentName", componentName);
          // The object is stored both in the public field of the same name, such as this.BTN_done,
          // and in the form environment on the line after.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          addToFormEnvironment(componentSymbol, componentObject);
        }
        Pair varPair;
        for (Object rest = lists.reverse(this.globalVarsToCreate); rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Each global's value comes from applying its thunk now. emptyListThunk, for example,
          // gives g$device_list an empty list.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(lists.cadr.apply1(varVal)));
        }
        Pair initPair;
        // Property thunks run only after every component exists. Notifier1 and TinyDB1 were queued
        // with Boolean.FALSE, so they are skipped.
        for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object initThunk = lists.cadddr.apply1(initPair.getCar());
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair callPair;
        // Each component is reached through its field for callInitialize, in declaration order.
        for (Object rest = components; rest != LList.Empty; rest = callPair.getCdr()) {
          try {
            callPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(callPair.getCar())));
        }
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /** Selectors 9 to 11 are the frames' own; add_equ$frame routes 12 to 57. */
  public add_equ() {
    ModuleInfo.register(this);
    // The frame gets $main before any ModuleMethod is made on it, because instance selectors call
    // through that field.
    add_equ$frame frame = new add_equ$frame();
    frame.$main = this;
    // Each selector number here must match the case in add_equ$frame's matchN and applyN methods.
    // Changing only one side sends calls to the wrong method.
    this.getSimpleName = new ModuleMethod(frame, 12, sym("get-simple-name"), 4097);
    this.onCreate = new ModuleMethod(frame, 13, "onCreate", 4097);
    this.androidLogForm = new ModuleMethod(frame, 14, sym("android-log-form"), 4097);
    this.addToFormEnvironment = new ModuleMethod(frame, 15, sym("add-to-form-environment"), 8194);
    this.lookupInFormEnvironment = new ModuleMethod(frame, 16, sym("lookup-in-form-environment"), 8193);
    this.isBoundInFormEnvironment = new ModuleMethod(frame, 17, sym("is-bound-in-form-environment"), 4097);
    this.addToGlobalVarEnvironment = new ModuleMethod(frame, 18, sym("add-to-global-var-environment"), 8194);
    this.addToEvents = new ModuleMethod(frame, 19, sym("add-to-events"), 8194);
    this.addToComponents = new ModuleMethod(frame, 20, sym("add-to-components"), 16388);
    this.addToGlobalVars = new ModuleMethod(frame, 21, sym("add-to-global-vars"), 8194);
    this.addToFormDoAfterCreation = new ModuleMethod(frame, 22, sym("add-to-form-do-after-creation"), 4097);
    this.sendError = new ModuleMethod(frame, 23, sym("send-error"), 4097);
    this.processException = new ModuleMethod(frame, 24, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 25, sym("dispatchEvent"), 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 26, sym("dispatchGenericEvent"), 16388);
    this.lookupHandler = new ModuleMethod(frame, 27, sym("lookup-handler"), 8194);
    // Anonymous thunks get a null name. The four handlers get the same symbol that run() binds
    // them under.
    nullValueThunk = new ModuleMethod(frame, 28, null, 0);
    this.$define = new ModuleMethod(frame, 29, "$define", 0);
    formAfterCreationThunk = new ModuleMethod(frame, 30, null, 0);
    emptyTextThunk = new ModuleMethod(frame, 31, null, 0);
    falseThunk = new ModuleMethod(frame, 32, null, 0);
    emptyListThunk = new ModuleMethod(frame, 33, null, 0);
    zeroThunk = new ModuleMethod(frame, 34, null, 0);
    this.add_equ$Initialize = new ModuleMethod(frame, 35, ADD_EQU_INITIALIZE, 0);
    this.add_equ$BackPressed = new ModuleMethod(frame, 36, ADD_EQU_BACK_PRESSED, 0);
    this.BTN_done$Click = new ModuleMethod(frame, 37, BTN_DONE_CLICK, 0);
    this.LP_name$AfterPicking = new ModuleMethod(frame, 38, LP_NAME_AFTER_PICKING, 0);
    lNameInitThunk = new ModuleMethod(frame, 39, null, 0);
    tbNameInitThunk = new ModuleMethod(frame, 40, null, 0);
    lpNameInitThunk = new ModuleMethod(frame, 41, null, 0);
    lIdInitThunk = new ModuleMethod(frame, 42, null, 0);
    tbIdInitThunk = new ModuleMethod(frame, 43, null, 0);
    btnDoneInitThunk = new ModuleMethod(frame, 44, null, 0);
    // lambda$FnN runs add_equ$frame10.lambda(N+1).
    lambda$Fn245 = new ModuleMethod(frame, 45, null, 0);
    lambda$Fn246 = new ModuleMethod(frame, 46, null, 0);
    lambda$Fn248 = new ModuleMethod(frame, 47, null, 0);
    lambda$Fn249 = new ModuleMethod(frame, 48, null, 0);
    lambda$Fn250 = new ModuleMethod(frame, 49, null, 0);
    lambda$Fn251 = new ModuleMethod(frame, 50, null, 0);
    lambda$Fn252 = new ModuleMethod(frame, 51, null, 0);
    lambda$Fn253 = new ModuleMethod(frame, 52, null, 0);
    lambda$Fn254 = new ModuleMethod(frame, 53, null, 0);
    lambda$Fn255 = new ModuleMethod(frame, 54, null, 0);
    lambda$Fn256 = new ModuleMethod(frame, 55, null, 0);
    lambda$Fn257 = new ModuleMethod(frame, 56, null, 0);
    cbTypeInitThunk = new ModuleMethod(frame, 57, null, 0);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // While run(instance) executes, output goes to VoidConsumer. The saved consumer and any
    // throwable are then handed to ModuleBody.runCleanup instead of being thrown here.
    instance.consumer = VoidConsumer.instance;
    Throwable th;
    try {
      run(instance);
      th = null;
    } catch (Throwable t) {
      th = t;
    }
    ModuleBody.runCleanup(instance, th, consumer);
  }

  /** As in description, every declaration acts on the current form in the REPL and is queued for $define otherwise. */
  public final void run(CallContext callContext) throws Throwable {
    Consumer consumer = callContext.consumer;
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // The two environments are named add_equ and add_equ-global-vars.
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared so that no code sees a half-built form until $define sets it again.
    add_equ = null;
    this.formNameSymbol = FORM_NAME;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // Thirteen globals are declared: eight texts starting as "", g$device_list as an empty list,
    // three flags as false and g$index as 0.
    global(Lit5, emptyTextThunk, consumer);
    global(Lit19, emptyTextThunk, consumer);
    global(Lit25, emptyListThunk, consumer);
    global(Lit31, emptyTextThunk, consumer);
    global(Lit41, emptyTextThunk, consumer);
    global(Lit63, falseThunk, consumer);
    global(Lit64, falseThunk, consumer);
    global(Lit72, falseThunk, consumer);
    global(Lit174, emptyTextThunk, consumer);
    global(Lit175, emptyTextThunk, consumer);
    global(INDEX, zeroThunk, consumer);
    global(OLD_TYPE, emptyTextThunk, consumer);
    global(NEW_TYPE, emptyTextThunk, consumer);
    // Any flag value other than Boolean.FALSE means REPL mode: act on the current form now.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(formAfterCreation(), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(formAfterCreationThunk));
    }
    // The order of the component calls below fixes the order in which $define creates the
    // components and runs their Initialize.
    handler(FORM_NAME, INITIALIZE, ADD_EQU_INITIALIZE, this.add_equ$Initialize);
    handler(FORM_NAME, BACK_PRESSED, ADD_EQU_BACK_PRESSED, this.add_equ$BackPressed);
    component(LABEL_CLASS, L_NAME, lNameInitThunk, consumer);
    component(TEXT_BOX_CLASS, TB_NAME, tbNameInitThunk, consumer);
    component(LIST_PICKER_CLASS, LP_NAME, lpNameInitThunk, consumer);
    handler(LP_NAME, AFTER_PICKING, LP_NAME_AFTER_PICKING, this.LP_name$AfterPicking);
    component(LABEL_CLASS, L_ID, lIdInitThunk, consumer);
    component(TEXT_BOX_CLASS, TB_ID, tbIdInitThunk, consumer);
    component(CHECK_BOX_CLASS, CB_TYPE, cbTypeInitThunk, consumer);
    component(BUTTON_CLASS, BTN_DONE, btnDoneInitThunk, consumer);
    handler(BTN_DONE, CLICK, BTN_DONE_CLICK, this.BTN_done$Click);
    // Non-visible components are queued with Boolean.FALSE, meaning no property thunk.
    component(NOTIFIER_CLASS, NOTIFIER1, Boolean.FALSE, consumer);
    component(TINY_DB_CLASS, TINY_DB1, Boolean.FALSE, consumer);
    runtime.initRuntime();
  }

  private void global(Symbol name, ModuleMethod value, Consumer consumer) throws Throwable {
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the thunk is applied at once. Otherwise the thunk itself is queued and
      // applied in $define.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(name, value.apply0()), consumer);
    } else {
      addToGlobalVars(name, value);
    }
  }

  private void handler(SimpleSymbol component, SimpleSymbol event, SimpleSymbol name, ModuleMethod body) throws Throwable {
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the handler is bound in the runtime's current form, and delegation is
      // registered with that form rather than with this.
      runtime.addToCurrentFormEnvironment(name, body);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, component.toString(), event.toString());
    } else {
      addToFormEnvironment(name, body);
      addToEvents(component, event);
    }
  }

  /** Every component sits on the form itself, in this order. */
  private void component(FString type, SimpleSymbol name, Object init, Consumer consumer) throws Throwable {
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, type, name, init), consumer);
    } else {
      addToComponents(FORM_NAME, type, name, init);
    }
  }

  static Object global(Symbol name) throws Throwable {
    // An unbound name gives the runtime's null value instead of failing. This static overload is
    // separate from the three-argument global used by run().
    return runtime.lookupGlobalVarInCurrentFormEnvironment(name, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object rowItem(Object row, Object item) throws Throwable {
    // Items are 1-based: rowItem(row, 2) is the id and rowItem(row, 3) the type.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(row, item), LIST_NUMBER, "select list item");
  }

  /**
   * Reads the light table. The start value is the light's row when dots opens this screen to edit a light,
   * and none ("") when Screen1 opens it to add one: g$index is the row's place in the table, 0 when adding.
   * Then fills the picker with every light's name.
   */
  public Object add_equ$Initialize() throws Throwable {
    // setThisForm makes this the current form, so the global reads and property setters below act
    // on it.
    runtime.setThisForm();
    // GetValue defaults to an empty list, so a device with no stored table starts with no rows.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit25, runtime.callComponentMethod(TINY_DB1, GET_VALUE, LList.list2("device_list", emptyList()), TEXT_ANY));
    Object startValue = runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value");
    // index in list compares the whole start value with each row. For example, with rows [A,1,...]
    // and [B,2,...] and B's row as the start value, g$index becomes 2.
    runtime.addGlobalVarToCurrentFormEnvironment(INDEX, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(startValue, global(Lit25)), ANY_LIST, "index in list"));
    // Fields are filled only when editing. When adding, the defaults from run() stay in place.
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(global(INDEX), ZERO), ANY_ANY, "=") == Boolean.FALSE) {
      runtime.addGlobalVarToCurrentFormEnvironment(Lit5, rowItem(startValue, Lit24));
      runtime.addGlobalVarToCurrentFormEnvironment(Lit41, rowItem(startValue, Lit107));
      runtime.addGlobalVarToCurrentFormEnvironment(OLD_TYPE, rowItem(startValue, TYPE_ITEM));
      // Checked becomes true only when the stored type equals TUNABLE.
      runtime.setAndCoerceProperty$Ex(CB_TYPE, CHECKED, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(global(OLD_TYPE), TUNABLE), ANY_ANY, "="), BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(TB_NAME, TEXT, global(Lit5), TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(TB_ID, TEXT, global(Lit41), TEXT_TYPE);
    }
    add_equ$frame9 picker = new add_equ$frame9();
    picker.$picker_element = emptyList();
    // add_equ$frame9's lambda$Fn224 is run for each row number from 1 to the table length, step 1.
    // Whatever it leaves in $picker_element becomes the picker's Elements. An empty table runs it
    // zero times.
    runtime.yailForRange(picker.lambda$Fn224, Lit24, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(global(Lit25)), LIST_ONLY, "length of list"), Lit24);
    return runtime.setAndCoerceProperty$Ex(LP_NAME, ELEMENTS, picker.$picker_element, LIST_TYPE);
  }

  public Object add_equ$BackPressed() throws Throwable {
    runtime.setThisForm();
    // Back closes the screen without saving.
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  public Object LP_name$AfterPicking() throws Throwable {
    runtime.setThisForm();
    // Picking a name only copies it into TB_name. It reaches the table only through BTN_done.
    return runtime.setAndCoerceProperty$Ex(TB_NAME, TEXT, runtime.getProperty$1(LP_NAME, SELECTION), TEXT_TYPE);
  }

  /**
   * Saves the light. Nothing changed: just closes. A changed name must be free (frame8's scan); a changed id
   * must be free (frame11's scan, which names the light owning it). Then a new light is added as
   * [name, id, type, "", ""], or the edited row gets the changed items and the type in its place, and the table
   * is stored. The type is "調色型" when CB_type is ticked, else "".
   */
  public Object BTN_done$Click() throws Throwable {
    runtime.setThisForm();
    runtime.addGlobalVarToCurrentFormEnvironment(Lit174, runtime.getProperty$1(TB_NAME, TEXT));
    runtime.addGlobalVarToCurrentFormEnvironment(Lit175, runtime.getProperty$1(TB_ID, TEXT));
    runtime.addGlobalVarToCurrentFormEnvironment(NEW_TYPE, runtime.getProperty$1(CB_TYPE, CHECKED) != Boolean.FALSE ? TUNABLE : "");
    // Both flags are reset before the scans, so a result from an earlier click cannot carry over.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit63, Boolean.FALSE);
    runtime.addGlobalVarToCurrentFormEnvironment(Lit72, Boolean.FALSE);
    // When adding, g$old_id is "", so any non-empty id counts as changed.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit64, runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(global(Lit175), global(Lit41)), TEXT_TEXT, "text=")), BOOLEAN_ONLY, "not"));
    add_equ$frame10 save = new add_equ$frame10();
    // $L_location starts as "" and feeds the id alert. The id scan reaches it through staticLink.
    save.$L_location = "";
    // The screen closes unchanged only when both delayed tests hold and the type text equals the
    // old type.
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn245, lambda$Fn246}) != Boolean.FALSE
        && runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(global(NEW_TYPE), global(OLD_TYPE)), TEXT_TEXT, "text=") != Boolean.FALSE) {
      return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }
    // The name scan runs only when the new name differs from g$old_name, so an edited light that
    // keeps its name is not checked against its own row.
    if (runtime.callYailPrimitive(strings.string$Eq$Qu, LList.list2(global(Lit174), global(Lit5)), TEXT_TEXT, "text=") == Boolean.FALSE) {
      runtime.addGlobalVarToCurrentFormEnvironment(Lit19, global(Lit174));
      // The continuation lets the loop body break out of yailForRange by throwing. handleException
      // absorbs a throw that belongs to this continuation. Setting invoked after a normal finish
      // marks it as used.
      Continuation nameBreak = new Continuation(CallContext.getInstance());
      try {
        add_equ$frame8 nameScan = new add_equ$frame8();
        nameScan.$Styail$Mnbreak$St = nameBreak;
        runtime.yailForRange(nameScan.lambda$Fn184, Lit24, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(global(Lit25)), LIST_ONLY, "length of list"), Lit24);
        nameBreak.invoked = true;
      } catch (Throwable e) {
        Continuation.handleException(e, nameBreak);
      }
    }
    // g$id is set before the id scan, which walks every row of the table.
    runtime.addGlobalVarToCurrentFormEnvironment(Lit31, global(Lit175));
    Continuation idBreak = new Continuation(CallContext.getInstance());
    try {
      add_equ$frame11 idScan = new add_equ$frame11();
      idScan.staticLink = save;
      idScan.$Styail$Mnbreak$St = idBreak;
      runtime.yailForRange(idScan.lambda$Fn247, Lit24, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(global(Lit25)), LIST_ONLY, "length of list"), Lit24);
      idBreak.invoked = true;
    } catch (Throwable e) {
      Continuation.handleException(e, idBreak);
    }
    // A name clash is reported first, ahead of any id result.
    if (global(Lit63) != Boolean.FALSE) {
      return runtime.callComponentMethod(NOTIFIER1, SHOW_ALERT, LList.list1("\u6b64\u540d\u7a31\u5df2\u5b58\u5728"), TEXT_ONLY);
    }
    // The id alert joins three text pieces around save.$L_location, as the id scan left it.
    if (runtime.processOrDelayed$V(new Object[] {lambda$Fn248, lambda$Fn251}) == Boolean.FALSE) {
      return runtime.callComponentMethod(NOTIFIER1, SHOW_ALERT, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list3("\u6b64ID\u5df2\u88ab ", save.$L_location, " \u4f7f\u7528"), JOIN3, "join")), TEXT_ONLY);
    }
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(global(INDEX), ZERO), ANY_ANY, "=") != Boolean.FALSE) {
      // A new row has five items: the name, the id, the type and two empty texts.
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(global(Lit25), runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.makeList(new Object[] {global(Lit174), global(Lit175), global(NEW_TYPE), "", ""}, 0), FIVE_ANY, "make a list")), LIST_ANY, "add items to list");
    } else {
      // row is the table's own element, so the replacements below change g$device_list before it
      // is stored.
      Object row = rowItem(global(Lit25), global(INDEX));
      // When editing, the type item is always rewritten, even if it did not change.
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(row, TYPE_ITEM, global(NEW_TYPE)), LIST_NUMBER_ANY, "replace list item");
      // Each of the three delayed pairs decides its own write: name and id together, name alone,
      // or id alone. If none holds, the old name and id stay in the row.
      if (runtime.processAndDelayed$V(new Object[] {lambda$Fn252, lambda$Fn253}) != Boolean.FALSE) {
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(row, Lit24, global(Lit174)), LIST_NUMBER_ANY, "replace list item");
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(row, Lit107, global(Lit175)), LIST_NUMBER_ANY, "replace list item");
      }
      if (runtime.processAndDelayed$V(new Object[] {lambda$Fn254, lambda$Fn255}) != Boolean.FALSE) {
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(row, Lit24, global(Lit174)), LIST_NUMBER_ANY, "replace list item");
      }
      if (runtime.processAndDelayed$V(new Object[] {lambda$Fn256, lambda$Fn257}) != Boolean.FALSE) {
        runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(row, Lit107, global(Lit175)), LIST_NUMBER_ANY, "replace list item");
      }
    }
    // The whole table is stored under the same tag on every path that reaches this point.
    runtime.callComponentMethod(TINY_DB1, STORE_VALUE, LList.list2("device_list", global(Lit25)), TEXT_ANY);
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /**
   * Casting to the type parameter T lets a checked Throwable leave without a throws clause. The
   * RuntimeException return type exists only so that callers can write throw rethrow(t). The
   * method never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
