/*
 * Defines one App Inventor screen as a Form subclass driven by Kawa. The screen is a vertical
 * scroll arrangement holding a row with a return image and three labels, a description label below
 * that row, and a notifier. The constructor creates ModuleMethod wrappers, backed by
 * DescriptionFrame, that expose the form's methods as procedures. $define first calls run. In REPL
 * mode run applies each property, handler and component at once; otherwise it queues them in four
 * lists, and $define replays those lists in a fixed order. At run time dispatchEvent and
 * dispatchGenericEvent find handlers by name in formEnvironment and report failures through
 * processException.
 */
package valvadex.ai_samyang105.VariSmart;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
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

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.throw_name;

/**
 * Implements Runnable so that $define can call run(), which executes the screen's declarations
 * under a thread CallContext.
 */
public class description extends Form implements Runnable {
  /**
   * The current screen instance. run(CallContext) sets it to null, and $define sets it to this
   * only after run returns, so it is null while declarations are being collected.
   */
  public static description description;
  /**
   * Zero-argument procedures assigned in the constructor. Because they are static, they refer to
   * the frame of the most recently constructed form, and run queues them as value thunks or init
   * thunks.
   */
  static ModuleMethod nullValueThunk = null;
  static ModuleMethod startValueThunk = null;
  static ModuleMethod formAfterCreationThunk = null;
  static ModuleMethod vsaCreateThunk = null;
  static ModuleMethod vsaDeclareThunk = null;
  static ModuleMethod haCreateThunk = null;
  static ModuleMethod haDeclareThunk = null;
  static ModuleMethod iReturnCreateThunk = null;
  static ModuleMethod iReturnDeclareThunk = null;
  static ModuleMethod label2CreateThunk = null;
  static ModuleMethod label2DeclareThunk = null;
  static ModuleMethod label1CreateThunk = null;
  static ModuleMethod label1DeclareThunk = null;
  static ModuleMethod label3CreateThunk = null;
  static ModuleMethod label3DeclareThunk = null;
  static ModuleMethod lDes1CreateThunk = null;
  static ModuleMethod lDes1DeclareThunk = null;
  /**
   * Symbols naming Scheme procedures, component and property names, and YAIL coercion types.
   * setAndCoerceProperty$Ex takes a component symbol, a property symbol and a type symbol such as
   * TEXT_TYPE or NUMBER_TYPE.
   */
  static final SimpleSymbol ANY_TYPE;
  static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
  static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;
  static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
  static final SimpleSymbol SEND_ERROR_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
  static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
  static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
  static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;
  /**
   * Class names paired with each component. Non-REPL entries go into componentsToCreate and are
   * instantiated by Invoke.make in $define. The _REPL copies go to runtime.addComponentWithinRepl.
   */
  static final FString NOTIFIER_CLASS;
  static final SimpleSymbol NOTIFIER1;
  static final FString NOTIFIER_CLASS_REPL;
  static final FString L_DES1_CLASS;
  static final FString L_DES1_CLASS_REPL;
  static final FString LABEL3_CLASS;
  static final IntNum LABEL3_WIDTH;
  static final SimpleSymbol LABEL3;
  static final FString LABEL3_CLASS_REPL;
  static final FString LABEL1_CLASS;
  static final IntNum LABEL1_WIDTH;
  static final IntNum LABEL1_FONT_SIZE;
  static final SimpleSymbol FONT_SIZE;
  static final SimpleSymbol LABEL1;
  static final FString LABEL1_CLASS_REPL;
  static final FString LABEL2_CLASS;
  static final IntNum LABEL2_WIDTH;
  static final SimpleSymbol LABEL2;
  static final FString LABEL2_CLASS_REPL;
  static final SimpleSymbol CLICK;
  static final SimpleSymbol I_RETURN_CLICK;
  static final FString IMAGE_CLASS;
  static final IntNum I_RETURN_WIDTH;
  static final SimpleSymbol PICTURE;
  static final SimpleSymbol CLICKABLE;
  static final SimpleSymbol I_RETURN;
  static final FString IMAGE_CLASS_REPL;
  static final FString HORIZONTAL_ARRANGEMENT_CLASS;
  static final IntNum HORIZONTAL_ARRANGEMENT_HEIGHT;
  static final IntNum ALIGN_VERTICAL_CENTER;
  static final SimpleSymbol ALIGN_VERTICAL;
  static final IntNum ALIGN_HORIZONTAL_CENTER;
  static final SimpleSymbol ALIGN_HORIZONTAL;
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;
  static final FString HORIZONTAL_ARRANGEMENT_CLASS_REPL;
  static final FString VERTICAL_SCROLL_ARRANGEMENT_CLASS;
  static final IntNum FILL_PARENT;
  static final SimpleSymbol WIDTH;
  static final SimpleSymbol NUMBER_TYPE;
  static final IntNum VERTICAL_SCROLL_ARRANGEMENT_HEIGHT;
  static final SimpleSymbol HEIGHT;
  static final SimpleSymbol VERTICAL_SCROLL_ARRANGEMENT1;
  static final FString VERTICAL_SCROLL_ARRANGEMENT_CLASS_REPL;
  static final SimpleSymbol BACK_PRESSED;
  static final SimpleSymbol DESCRIPTION_BACK_PRESSED;
  static final SimpleSymbol INITIALIZE;
  static final SimpleSymbol DESCRIPTION_INITIALIZE;
  static final SimpleSymbol TEXT_TYPE;
  /**
   * List of eight text types, one per piece joined in description$Initialize.
   */
  static final PairWithPosition JOIN_ARG_TYPES;
  static final SimpleSymbol TEXT;
  static final SimpleSymbol L_DES1;
  /**
   * Two any types for the yail-equal test in description$Initialize.
   */
  static final PairWithPosition EQUAL_ARG_TYPES;
  static final SimpleSymbol TITLE_VISIBLE;
  static final SimpleSymbol TITLE;
  static final SimpleSymbol THEME;
  static final SimpleSymbol SIZING;
  static final SimpleSymbol BOOLEAN_TYPE;
  static final SimpleSymbol SHOW_LISTS_AS_JSON;
  static final SimpleSymbol SCREEN_ORIENTATION;
  static final SimpleSymbol OPEN_SCREEN_ANIMATION;
  static final SimpleSymbol APP_NAME;
  static final SimpleSymbol CALL_BY_WHO;
  static final SimpleSymbol THE_NULL_VALUE;
  static final SimpleSymbol GET_MESSAGE;
  static final SimpleSymbol FORM_NAME;
  public Boolean debugForm;
  /**
   * Component fields, null until $define creates each component and stores it with SlotSet. A
   * field is found by the component's symbol name, so each field name must equal the symbol queued
   * for it.
   */
  public HorizontalArrangement HorizontalArrangement1;
  public Image I_return;
  public Label L_des1;
  public Label Label1;
  public Label Label2;
  public Label Label3;
  public Notifier Notifier1;
  public VerticalScrollArrangement VerticalScrollArrangement1;
  /**
   * Queues filled by run in non-REPL mode and consumed by $define. Each add method conses onto the
   * front, so every list holds its newest entry first. componentsToCreate holds (container type
   * name init-thunk) lists, eventsToRegister holds (component . event) pairs, globalVarsToCreate
   * holds (name thunk) lists, and formDoAfterCreation holds forceable promises.
   */
  public LList componentsToCreate;
  public LList eventsToRegister;
  public LList formDoAfterCreation;
  /**
   * Maps symbols to the form itself (under description), to each created component under its name,
   * and to handlers under names such as I_return$Click. Each call of run(CallContext) creates it
   * anew.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  /**
   * Holds global variable values, filled by $define from globalVarsToCreate. Its environment name
   * is the form name followed by -global-vars.
   */
  public Environment globalVarEnvironment;
  public LList globalVarsToCreate;
  /**
   * Procedure wrappers for the form's methods. Each gets a selector in the constructor that
   * DescriptionFrame switches on.
   */
  public final ModuleMethod getSimpleName;
  public final ModuleMethod onCreate;
  public final ModuleMethod androidLogForm;
  public final ModuleMethod addToFormEnvironment;
  public final ModuleMethod lookupInFormEnvironment;
  public final ModuleMethod isBoundInFormEnvironment;
  public final ModuleMethod addToGlobalVarEnvironment;
  public final ModuleMethod addToEvents;
  public final ModuleMethod addToComponents;
  public final ModuleMethod addToGlobalVars;
  public final ModuleMethod addToFormDoAfterCreation;
  public final ModuleMethod sendError;
  public final ModuleMethod processException;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookupHandler;
  public final ModuleMethod $define;
  public final ModuleMethod description$Initialize;
  public final ModuleMethod description$BackPressed;
  public final ModuleMethod I_return$Click;

  static {
    // readResolve on a new SimpleSymbol gives the interned symbol for that name. These constants
    // are therefore the same objects that misc.string$To$Symbol returns for the same text, which
    // dispatchEvent relies on when it turns a component name string into a symbol for lookup.
    try {
      ANY_TYPE = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      LOOKUP_HANDLER_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      DISPATCH_EVENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SEND_ERROR_SYMBOL = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      ADD_TO_EVENTS_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
      NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      NOTIFIER_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      L_DES1_CLASS = new FString("com.google.appinventor.components.runtime.Label");
      L_DES1_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
      LABEL3_CLASS = new FString("com.google.appinventor.components.runtime.Label");
      LABEL3_WIDTH = IntNum.make(-1030);
      LABEL3 = (SimpleSymbol) new SimpleSymbol("Label3").readResolve();
      LABEL3_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
      LABEL1_CLASS = new FString("com.google.appinventor.components.runtime.Label");
      LABEL1_WIDTH = IntNum.make(-1030);
      LABEL1_FONT_SIZE = IntNum.make(20);
      FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      LABEL1_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
      LABEL2_CLASS = new FString("com.google.appinventor.components.runtime.Label");
      LABEL2_WIDTH = IntNum.make(-1030);
      LABEL2 = (SimpleSymbol) new SimpleSymbol("Label2").readResolve();
      LABEL2_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Label");
      CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      I_RETURN_CLICK = (SimpleSymbol) new SimpleSymbol("I_return$Click").readResolve();
      IMAGE_CLASS = new FString("com.google.appinventor.components.runtime.Image");
      I_RETURN_WIDTH = IntNum.make(-1010);
      PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      CLICKABLE = (SimpleSymbol) new SimpleSymbol("Clickable").readResolve();
      I_RETURN = (SimpleSymbol) new SimpleSymbol("I_return").readResolve();
      IMAGE_CLASS_REPL = new FString("com.google.appinventor.components.runtime.Image");
      HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      HORIZONTAL_ARRANGEMENT_HEIGHT = IntNum.make(-1010);
      ALIGN_VERTICAL_CENTER = IntNum.make(2);
      ALIGN_VERTICAL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
      ALIGN_HORIZONTAL_CENTER = IntNum.make(3);
      ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement1").readResolve();
      HORIZONTAL_ARRANGEMENT_CLASS_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      VERTICAL_SCROLL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
      FILL_PARENT = IntNum.make(-2);
      WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      VERTICAL_SCROLL_ARRANGEMENT_HEIGHT = IntNum.make(-1090);
      HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      VERTICAL_SCROLL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("VerticalScrollArrangement1").readResolve();
      VERTICAL_SCROLL_ARRANGEMENT_CLASS_REPL = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
      BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      DESCRIPTION_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("description$BackPressed").readResolve();
      INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      DESCRIPTION_INITIALIZE = (SimpleSymbol) new SimpleSymbol("description$Initialize").readResolve();
      TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      // Nested pairs build a list of eight TEXT_TYPE entries, innermost last. Each pair also
      // records a source file and position.
      JOIN_ARG_TYPES = PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE,
          PairWithPosition.make(TEXT_TYPE, LList.Empty,
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          92053),
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          92048),
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          92043),
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          92038),
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          92033),
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          92028),
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          92023),
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          92017);
      TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      L_DES1 = (SimpleSymbol) new SimpleSymbol("L_des1").readResolve();
      EQUAL_ARG_TYPES = PairWithPosition.make(ANY_TYPE,
          PairWithPosition.make(ANY_TYPE, LList.Empty,
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          90320),
          "/tmp/1773526681673_6994309883887134720-0/youngandroidproject/../src/valvadex/ai_exampleuser/VariSmart/description.yail",
          90315);
      TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      THEME = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
      SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SHOW_LISTS_AS_JSON = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
      SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
      OPEN_SCREEN_ANIMATION = (SimpleSymbol) new SimpleSymbol("OpenScreenAnimation").readResolve();
      APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      CALL_BY_WHO = (SimpleSymbol) new SimpleSymbol("g$call_by_who").readResolve();
      THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      FORM_NAME = (SimpleSymbol) new SimpleSymbol("description").readResolve();
    } catch (Throwable t) {
      // A failure while building the constants is rethrown unchecked and so aborts initialization
      // of the class.
      throw rethrow(t);
    }
  }

  public static SimpleSymbol symbolAppend$V(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    Object result = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      result = Pair.make(misc.symbol$To$String(symbol), result);
    }
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(result));
    CharSequence charSequence;
    try {
      charSequence = (CharSequence) joined;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, joined);
    }
    return misc.string$To$Symbol(charSequence);
  }

  /**
   * Value thunk for *the-null-value*. $define adds it after run, so after reversal it is the last
   * global created, and it binds to Java null.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Value thunk for g$call_by_who in non-REPL mode. It calls the get-start-value primitive with no
   * arguments and no argument types.
   */
  static Object startValue() throws Throwable {
    return runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value");
  }

  /**
   * Sets the screen's own properties, addressed by the form symbol description, and returns the
   * last setter's result. run wraps it in a Promise in formDoAfterCreation, and $define forces it
   * before any component is created. The REPL branch of run sets the same eight properties
   * directly.
   */
  static Object formAfterCreation() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "VariLumiSmart", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "none", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "unspecified", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, THEME, "Classic", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "mydata", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /**
   * The Create and Declare variants set identical properties. run passes the Create thunk to
   * addComponentWithinRepl in REPL mode and the Declare thunk to addToComponents otherwise. In the
   * second case $define calls it only after every component exists. Width here is FILL_PARENT.
   */
  static Object vsaCreate() throws Throwable {
    runtime.setAndCoerceProperty$Ex(VERTICAL_SCROLL_ARRANGEMENT1, HEIGHT, VERTICAL_SCROLL_ARRANGEMENT_HEIGHT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_SCROLL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object vsaDeclare() throws Throwable {
    runtime.setAndCoerceProperty$Ex(VERTICAL_SCROLL_ARRANGEMENT1, HEIGHT, VERTICAL_SCROLL_ARRANGEMENT_HEIGHT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_SCROLL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  /**
   * Applies the two alignment constants to center the row's contents, then sets the row's height
   * and full width.
   */
  static Object haCreate() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_CENTER, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, ALIGN_VERTICAL, ALIGN_VERTICAL_CENTER, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, HEIGHT, HORIZONTAL_ARRANGEMENT_HEIGHT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object haDeclare() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, ALIGN_HORIZONTAL, ALIGN_HORIZONTAL_CENTER, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, ALIGN_VERTICAL, ALIGN_VERTICAL_CENTER, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, HEIGHT, HORIZONTAL_ARRANGEMENT_HEIGHT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  /**
   * Makes the image clickable, sets its picture asset and sets its width. Its Click event is bound
   * to I_return$Click in run.
   */
  static Object iReturnDeclare() throws Throwable {
    runtime.setAndCoerceProperty$Ex(I_RETURN, CLICKABLE, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(I_RETURN, PICTURE, "return.png", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(I_RETURN, WIDTH, I_RETURN_WIDTH, NUMBER_TYPE);
  }

  static Object iReturnCreate() throws Throwable {
    runtime.setAndCoerceProperty$Ex(I_RETURN, CLICKABLE, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(I_RETURN, PICTURE, "return.png", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(I_RETURN, WIDTH, I_RETURN_WIDTH, NUMBER_TYPE);
  }

  /**
   * Label2 gets only a width; its text is left at the component default.
   */
  static Object label2Create() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LABEL2, WIDTH, LABEL2_WIDTH, NUMBER_TYPE);
  }

  static Object label2Declare() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LABEL2, WIDTH, LABEL2_WIDTH, NUMBER_TYPE);
  }

  /**
   * Sets font size 20, a fixed text and the width, in that order, with the same three setters as
   * label1Declare.
   */
  static Object label1Create() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE, LABEL1_FONT_SIZE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "\u8aaa\u660e", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, LABEL1_WIDTH, NUMBER_TYPE);
  }

  static Object label1Declare() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE, LABEL1_FONT_SIZE, NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "\u8aaa\u660e", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1, WIDTH, LABEL1_WIDTH, NUMBER_TYPE);
  }

  static Object label3Create() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LABEL3, WIDTH, LABEL3_WIDTH, NUMBER_TYPE);
  }

  static Object label3Declare() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(LABEL3, WIDTH, LABEL3_WIDTH, NUMBER_TYPE);
  }

  /**
   * Initial text of L_des1. description$Initialize replaces it only when the start value equals
   * speech.
   */
  static Object lDes1Create() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(L_DES1, TEXT, "description", TEXT_TYPE);
  }

  static Object lDes1Declare() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(L_DES1, TEXT, "description", TEXT_TYPE);
  }

  /**
   * Returns the class name without its package, so a Label component gives Label.
   * dispatchGenericEvent builds handler names from it. A null obj throws NullPointerException.
   */
  public String getSimpleName(Object obj) {
    return obj.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Classic mode is switched on before super.onCreate, so it is already set while the Form runs
    // its own creation.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  public void androidLogForm(Object message) {
  }

  /**
   * Binds name in formEnvironment, replacing any earlier value. formEnvironment must already
   * exist, which run(CallContext) ensures.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
    this.formEnvironment.put(name, value);
  }

  /**
   * Returns defaultValue when formEnvironment is null or has no binding. A lookup before run, or
   * for an unknown name, therefore yields the default rather than an error.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    boolean bindingExists = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return bindingExists ? this.formEnvironment.get(name) : defaultValue;
  }

  /**
   * Defaults to Boolean.FALSE, the value that dispatchGenericEvent tests for and that $define's
   * container lookup receives for an unbound name.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookupInFormEnvironment, this reads formEnvironment without a null check, so it needs
   * run to have created the environment first.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  /**
   * Replaces any earlier value of name. $define calls it with the result of each queued value
   * thunk.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
    this.globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object component_name, Object event_name) {
    // Prepends a (component . event) pair, for example (I_return . Click). $define registers each
    // pair for delegation to this form.
    this.eventsToRegister = lists.cons(lists.cons(component_name, event_name), this.eventsToRegister);
  }

  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
    // The element order container, type, name, init thunk is what $define reads back with car,
    // cadr, caddr and cadddr. An init thunk of Boolean.FALSE, as queued for Notifier1, means no
    // properties are set.
    this.componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object val_thunk) {
    // The thunk is applied with no arguments in $define, and its result is stored in
    // globalVarEnvironment under var.
    this.globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object the_thunk) {
    // Entries must be something misc.force can evaluate; run adds a Promise of
    // formAfterCreationThunk.
    this.formDoAfterCreation = lists.cons(the_thunk, this.formDoAfterCreation);
  }

  public void sendError(Object obj) {
    // A null obj is sent as a null message; any other object is sent as its toString.
    RetValManager.sendError(obj == null ? null : obj.toString());
  }

  /**
   * Shows a runtime error alert on this form. Error instances supply their toString. Other
   * throwables are asked for getMessage through Kawa's named-part lookup, and a null message stays
   * null. The alert title is the error type of a YailRuntimeError, otherwise Runtime Error, and
   * any throwable raised while alerting is rethrown unchecked.
   */
  public Object processException(Object ex) {
    try {
      String string;
      if (ex instanceof Error) {
        string = ex.toString();
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        string = message == null ? null : message.toString();
      }
      RuntimeErrorAlert.alert(this, false, string, ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns true only when a handler ran, or when the blocks stopped with a throw for which
   * throwName gives a non-false value. The component name must be bound in formEnvironment to this
   * very object. If the name is unbound, the event is unregistered from delegation to this form.
   * If the name is bound to another object, no handler runs and false is returned.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    try {
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      if (isBoundInFormEnvironment(componentSymbol)) {
        if (lookupInFormEnvironment(componentSymbol) == componentObject) {
          // The handler name comes from EventDispatcher.makeFullEventName. run binds handlers
          // under names such as I_return$Click and description$Initialize, and this lookup must
          // hit one of them.
          Object handler = lookupHandler(componentName, eventName);
          try {
            // The Java args array is turned into a Scheme list and spread as the handler's
            // arguments.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          } catch (StopBlocksExecution stopThrowable) {
            if (throw_name.throwName.apply1(stopThrowable) != Boolean.FALSE) {
              handled = true;
            }
          } catch (PermissionException e) {
            e.printStackTrace();
            if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
              processException(e);
            } else {
              PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
            }
          } catch (Throwable t) {
            androidLogForm(t.getMessage());
            t.printStackTrace();
            processException(t);
          }
        }
      } else {
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }
      return handled;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
    if (handler != Boolean.FALSE) {
      try {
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

  /**
   * Both names are turned into strings, with null staying null, and the full event name is looked
   * up as a symbol. The result is Boolean.FALSE when no handler is bound.
   */
  public Object lookupHandler(Object component_name, Object event_name) {
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component_name == null ? null : component_name.toString(), event_name != null ? event_name.toString() : null)));
  }

  /**
   * Builds the screen on a freshly constructed form, in this order. run collects declarations,
   * events are registered, form properties are forced, components are created in declaration
   * order, globals get their values, init thunks set component properties, and finally each
   * component's Initialize is called.
   */
  @Override
  public void $define() {
    try {
      // Scheme becomes the default language before run evaluates any Kawa code.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A non-Error failure inside run is shown through processException. Setup then continues
        // with whatever run had queued before it failed.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // Published only after run, which clears it. The form is also bound under its own name,
      // because components whose container is description look it up there.
      description = this;
      addToFormEnvironment(FORM_NAME, this);
      Pair eventPair;
      // Walks eventsToRegister newest first. Each pair is registered so that the dispatcher
      // delegates that component's event to this form.
      for (Object events = this.eventsToRegister; events != LList.Empty; events = eventPair.getCdr()) {
        try {
          eventPair = (Pair) events;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, events);
        }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        String eventNameString = eventName == null ? null : eventName.toString();
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
      }
      try {
        // componentsToCreate was built newest first, so reversing it restores declaration order:
        // VerticalScrollArrangement1, then HorizontalArrangement1, then I_return. Containers must
        // come before their children, because a child's container is looked up in formEnvironment
        // when the child is created.
        LList components = lists.reverse(this.componentsToCreate);
        // Added after run, so once globalVarsToCreate is reversed below, *the-null-value* is
        // created after g$call_by_who.
        addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
        Pair thunkPair;
        // Forces the queued promises oldest first, which sets the form's properties before any
        // component exists.
        for (Object thunks = lists.reverse(this.formDoAfterCreation); thunks != LList.Empty; thunks = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair) thunks;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, thunks);
          }
          misc.force(thunkPair.getCar());
        }
        // Create each component inside its container and bind it to its field and name
        Pair componentPair;
        for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr()) {
          try {
            componentPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = componentPair.getCar();
          // Entries have the layout (container type name init-thunk), so caddr is the name, cadr
          // the type and car the container.
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Constructs the class named by the type string, passing the container object as the
          // only constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          Invoke.invoke.apply3(componentObject, "setComponentName", componentName);
          // For example, Label1 is stored in the field Label1 and bound to the symbol Label1.
          // dispatchEvent later compares that binding with the event's source object.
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
        // Reversed so globals are created in the order they were queued. Each value comes from
        // applying its thunk with no arguments: g$call_by_who gets the start value and
        // *the-null-value* gets null.
        for (Object rest = lists.reverse(this.globalVarsToCreate); rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object varVal = varPair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
        }
        Pair initPair;
        // Second pass, run after every component and global exists. It applies each non-false init
        // thunk, which sets that component's properties.
        for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = initPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        Pair callPair;
        // Third pass: callInitialize is called on each component field in declaration order, only
        // after every component has its properties.
        for (Object rest = components; rest != LList.Empty; rest = callPair.getCdr()) {
          try {
            callPair = (Pair) rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }
          Object componentInfo = callPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Registers the module and creates the frame behind every procedure wrapper, linking it to this
   * form before any wrapper can be applied. Selector numbers must match the cases in
   * DescriptionFrame. The last ModuleMethod argument packs the allowed argument counts: 4097
   * admits exactly one, 16388 exactly four, and 8193 one or two. That is why selector 5 is handled
   * in both match1 and match2.
   */
  public description() {
    ModuleInfo.register(this);
    DescriptionFrame descriptionFrame = new DescriptionFrame();
    descriptionFrame.form = this;
    this.getSimpleName = new ModuleMethod(descriptionFrame, 1, GET_SIMPLE_NAME_SYMBOL, 4097);
    this.onCreate = new ModuleMethod(descriptionFrame, 2, "onCreate", 4097);
    this.androidLogForm = new ModuleMethod(descriptionFrame, 3, ANDROID_LOG_FORM_SYMBOL, 4097);
    this.addToFormEnvironment = new ModuleMethod(descriptionFrame, 4, ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
    this.lookupInFormEnvironment = new ModuleMethod(descriptionFrame, 5, LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
    this.isBoundInFormEnvironment = new ModuleMethod(descriptionFrame, 7, IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
    this.addToGlobalVarEnvironment = new ModuleMethod(descriptionFrame, 8, ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
    this.addToEvents = new ModuleMethod(descriptionFrame, 9, ADD_TO_EVENTS_SYMBOL, 8194);
    this.addToComponents = new ModuleMethod(descriptionFrame, 10, ADD_TO_COMPONENTS_SYMBOL, 16388);
    this.addToGlobalVars = new ModuleMethod(descriptionFrame, 11, ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
    this.addToFormDoAfterCreation = new ModuleMethod(descriptionFrame, 12, ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
    this.sendError = new ModuleMethod(descriptionFrame, 13, SEND_ERROR_SYMBOL, 4097);
    this.processException = new ModuleMethod(descriptionFrame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(descriptionFrame, 15, DISPATCH_EVENT_SYMBOL, 16388);
    this.dispatchGenericEvent = new ModuleMethod(descriptionFrame, 16, DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
    this.lookupHandler = new ModuleMethod(descriptionFrame, 17, LOOKUP_HANDLER_SYMBOL, 8194);
    // Static thunks are replaced on every construction, and run queues the current ones.
    nullValueThunk = new ModuleMethod(descriptionFrame, 18, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime1050394304667203567.scm:639");
    this.$define = new ModuleMethod(descriptionFrame, 19, "$define", 0);
    startValueThunk = new ModuleMethod(descriptionFrame, 20, null, 0);
    formAfterCreationThunk = new ModuleMethod(descriptionFrame, 21, null, 0);
    this.description$Initialize = new ModuleMethod(descriptionFrame, 22, DESCRIPTION_INITIALIZE, 0);
    this.description$BackPressed = new ModuleMethod(descriptionFrame, 23, DESCRIPTION_BACK_PRESSED, 0);
    vsaCreateThunk = new ModuleMethod(descriptionFrame, 24, null, 0);
    vsaDeclareThunk = new ModuleMethod(descriptionFrame, 25, null, 0);
    haCreateThunk = new ModuleMethod(descriptionFrame, 26, null, 0);
    haDeclareThunk = new ModuleMethod(descriptionFrame, 27, null, 0);
    iReturnCreateThunk = new ModuleMethod(descriptionFrame, 28, null, 0);
    iReturnDeclareThunk = new ModuleMethod(descriptionFrame, 29, null, 0);
    this.I_return$Click = new ModuleMethod(descriptionFrame, 30, I_RETURN_CLICK, 0);
    label2CreateThunk = new ModuleMethod(descriptionFrame, 31, null, 0);
    label2DeclareThunk = new ModuleMethod(descriptionFrame, 32, null, 0);
    label1CreateThunk = new ModuleMethod(descriptionFrame, 33, null, 0);
    label1DeclareThunk = new ModuleMethod(descriptionFrame, 34, null, 0);
    label3CreateThunk = new ModuleMethod(descriptionFrame, 35, null, 0);
    label3DeclareThunk = new ModuleMethod(descriptionFrame, 36, null, 0);
    lDes1CreateThunk = new ModuleMethod(descriptionFrame, 37, null, 0);
    lDes1DeclareThunk = new ModuleMethod(descriptionFrame, 38, null, 0);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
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

  /**
   * Records the screen's declarations. It first resets both environments, clears the static
   * instance and empties all four queues, so each call starts fresh. Every later declaration then
   * tests the runtime's REPL flag. When the flag is set, the property, handler binding, event
   * registration or component is applied to the live form at once; otherwise it is queued for
   * $define.
   */
  public final void run(CallContext callContext) throws Throwable {
    // When entered through run(), this is the VoidConsumer installed there, so values written in
    // REPL mode are discarded.
    Consumer consumer = callContext.consumer;
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    description = null;
    this.formNameSymbol = FORM_NAME;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // In REPL mode the start value is fetched now and stored as a global of the current form.
    // Otherwise startValueThunk is queued and evaluated in $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(CALL_BY_WHO, runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value")), consumer);
    } else {
      addToGlobalVars(CALL_BY_WHO, startValueThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "VariLumiSmart", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "none", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "unspecified", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, THEME, "Classic", TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "mydata", TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE), consumer);
    } else {
      // Wrapped in a Promise so that misc.force in $define evaluates formAfterCreation.
      addToFormDoAfterCreation(new Promise(formAfterCreationThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The Initialize handler is bound under description$Initialize and its event is registered
      // next. dispatchEvent finds handlers by such full event names.
      runtime.addToCurrentFormEnvironment(DESCRIPTION_INITIALIZE, this.description$Initialize);
    } else {
      addToFormEnvironment(DESCRIPTION_INITIALIZE, this.description$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "description", "Initialize");
    } else {
      addToEvents(FORM_NAME, INITIALIZE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(DESCRIPTION_BACK_PRESSED, this.description$BackPressed);
    } else {
      addToFormEnvironment(DESCRIPTION_BACK_PRESSED, this.description$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "description", "BackPressed");
    } else {
      addToEvents(FORM_NAME, BACK_PRESSED);
    }
    // Each component field is set to null before its declaration. In non-REPL mode it stays null
    // until $define stores the created object. Every container is declared before the components
    // placed in it.
    this.VerticalScrollArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, VERTICAL_SCROLL_ARRANGEMENT_CLASS_REPL, VERTICAL_SCROLL_ARRANGEMENT1, vsaCreateThunk), consumer);
    } else {
      addToComponents(FORM_NAME, VERTICAL_SCROLL_ARRANGEMENT_CLASS, VERTICAL_SCROLL_ARRANGEMENT1, vsaDeclareThunk);
    }
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(VERTICAL_SCROLL_ARRANGEMENT1, HORIZONTAL_ARRANGEMENT_CLASS_REPL, HORIZONTAL_ARRANGEMENT1, haCreateThunk), consumer);
    } else {
      addToComponents(VERTICAL_SCROLL_ARRANGEMENT1, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, haDeclareThunk);
    }
    this.I_return = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, IMAGE_CLASS_REPL, I_RETURN, iReturnCreateThunk), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, IMAGE_CLASS, I_RETURN, iReturnDeclareThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(I_RETURN_CLICK, this.I_return$Click);
    } else {
      addToFormEnvironment(I_RETURN_CLICK, this.I_return$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "I_return", "Click");
    } else {
      addToEvents(I_RETURN, CLICK);
    }
    this.Label2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, LABEL2_CLASS_REPL, LABEL2, label2CreateThunk), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, LABEL2_CLASS, LABEL2, label2DeclareThunk);
    }
    this.Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, LABEL1_CLASS_REPL, LABEL1, label1CreateThunk), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, LABEL1_CLASS, LABEL1, label1DeclareThunk);
    }
    this.Label3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(HORIZONTAL_ARRANGEMENT1, LABEL3_CLASS_REPL, LABEL3, label3CreateThunk), consumer);
    } else {
      addToComponents(HORIZONTAL_ARRANGEMENT1, LABEL3_CLASS, LABEL3, label3DeclareThunk);
    }
    this.L_des1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(VERTICAL_SCROLL_ARRANGEMENT1, L_DES1_CLASS_REPL, L_DES1, lDes1CreateThunk), consumer);
    } else {
      addToComponents(VERTICAL_SCROLL_ARRANGEMENT1, L_DES1_CLASS, L_DES1, lDes1DeclareThunk);
    }
    this.Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Notifier1 has no init thunk; Boolean.FALSE tells $define to skip it in the init-thunk
      // pass.
      Values.writeValues(runtime.addComponentWithinRepl(FORM_NAME, NOTIFIER_CLASS_REPL, NOTIFIER1, Boolean.FALSE), consumer);
    } else {
      addToComponents(FORM_NAME, NOTIFIER_CLASS, NOTIFIER1, Boolean.FALSE);
    }
    runtime.initRuntime();
  }

  /**
   * Handler for the form's Initialize event. It first stores the start value as g$call_by_who
   * among the current form's globals. It then compares that value with speech using yail-equal,
   * reading *the-null-value* if the global is unbound. On a match it joins eight text pieces and
   * sets L_des1's Text. Otherwise it returns Values.empty and L_des1 keeps its declared text.
   */
  public Object description$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.addGlobalVarToCurrentFormEnvironment(CALL_BY_WHO, runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value"));
    Object result;
    // Voice command help is shown only when the screen was opened for speech
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(CALL_BY_WHO, runtime.$Stthe$Mnnull$Mnvalue$St), "speech"), EQUAL_ARG_TYPES, "=") != Boolean.FALSE) {
      Pair list1 = LList.list1("\u95dc\u9375\u5b57\u8981\u543b\u5408\uff0c\u624d\u80fd\u8fa8\u8b58\u6307\u4ee4 \n");
      // list1 starts with one piece, chain4 appends four, and the three chain1 calls add one each.
      // That gives the eight elements JOIN_ARG_TYPES describes.
      LList.chain1(LList.chain1(LList.chain1(LList.chain4(list1,
          "\u898f\u5247:\u5148\u5538\u51fa\u71c8\u63a7\u88dd\u7f6e\u540d\u7a31\uff0c\u5f85\u8fa8\u8b58\u6b63\u78ba\u5f8c\uff0c\u518d\u63a5\u8457\u5538\u63a7\u5236\u95dc\u9375\u5b57\u3002\n\n",
          "\u71c8\u63a7\u88dd\u7f6e\u540d\u7a31: \u8a2d\u5b9a\u7684\u71c8\u63a7\u88dd\u7f6e\u540d\u7a31\uff0c\u4f8b\u5982\"\u5ba2\u5ef3\"\u3001\"\u9910\u5ef3\"...\u7b49 \u3002\n\n",
          "\u4ee5\u4e0b\u63a7\u5236\u95dc\u9375\u5b57\n",
          "\"\u4eae\u5ea6xx\" : xx\u53ef\u4ee5\u662f1\u81f3100\uff0c\u6578\u503c\u4ee3\u8868\u4eae\u5ea6\u767e\u5206\u6bd4(%)\uff0c\u4e14\u71c8\u5fc5\u9808\u6709\u652f\u63f4\u6b64\u4eae\u5ea6\uff0c\u4f8b\u5982\u5538\u51fa\"\u4eae\u5ea6\u4e8c\u5341\u4e09\"\uff0c\u5c31\u662f\u8a2d\u5b9a23%\u7684\u4eae\u5ea6\n\n"),
          "\"\u8272\u6eabxx\" : xx\u53ef\u4ee5\u662f30\u81f360\uff0c30\u662f\u63073000K\u300140\u662f\u63074000K\u300160\u662f\u63076000K...\uff0c\u4e14\u71c8\u5fc5\u9808\u6709\u652f\u63f4\u6b64\u8272\u6eab\uff0c\u4f8b\u5982\u5538\u51fa\"\u8272\u6eab\u56db\u5341\"\uff0c\u5c31\u662f\u8a2d\u5b9a\u8272\u6eab4000K\u3002\n\n"),
          "\"\u7b2cx\u6bb5\" : x\u53ef\u4ee5\u662f\u4e00\u81f3\u516d\uff0c\u4f8b\u5982\"\u7b2c\u4e00\u6bb5\"\u3001\"\u7b2c\u4e8c\u6bb5\"...\uff0c\u71c8\u5fc5\u9808\u542b\u591a\u6bb5\u5f0f\u529f\u80fd\n\n"),
          "\"\u6c92\u4e8b\" : \u53d6\u6d88\u9078\u53d6\u7684\u71c8\u63a7\n\n\"\u958b\u71c8\" : \u5c07\u6240\u6709(\u6216\u9078\u53d6\u7684)\u71c8\u63a7\u7684\u71c8\u90fd\u6253\u958b\n\n\"\u95dc\u71c8\" : \u5c07\u6240\u6709(\u6216\u9078\u53d6\u7684)\u71c8\u63a7\u7684\u71c8\u90fd\u95dc\u6389\n\n");
      result = runtime.setAndCoerceProperty$Ex(L_DES1, TEXT, runtime.callYailPrimitive(strings.string$Mnappend, list1, JOIN_ARG_TYPES, "join"), TEXT_TYPE);
    } else {
      result = Values.empty;
    }
    return result;
  }

  /**
   * The Back key and the I_return click both close this screen through the close-screen primitive.
   * setThisForm first makes this form current.
   */
  public Object description$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  public Object I_return$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  // Rethrows any throwable without declaring it as checked
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast lets any throwable leave without a throws clause. The RuntimeException
    // return type only exists so callers can write throw rethrow(t) and have Java's flow analysis
    // treat that path as ending.
    throw (T) thrown;
  }
}
