/*
 * Defines the dimmer screen as an App Inventor Form whose setup and handlers are Scheme-style
 * procedures. The constructor wraps every member in a ModuleMethod on one dimmer$frame, and that
 * frame dispatches calls by selector number. Building has two stages: run() resets the form state
 * and either acts at once in the live REPL or queues globals, event registrations, components and
 * after-creation promises into cons lists; $define() then replays those lists to create
 * components, set globals and properties and call each component's Initialize. At run time the
 * handlers share state through the global-variable environment (global and setGlobal) and the form
 * environment, which maps names to components and handlers. dispatchEvent and dispatchGenericEvent
 * find handlers there by name.
 */
package valvadex.ai_samyang105.VariSmart;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.CheckBox;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Slider;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import de.ullisroboterseite.UrsAI2MQTT.UrsAI2MQTT;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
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
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.throw_name;

/**
 * The dimmer screen: brightness, colour temperature, segments and "exrom" settings for the lights Screen1 chose
 * (its start value: a list of their ids, which are their MQTT topics). Built like description: run() queues
 * what to build and $define() builds it.
 */
public class dimmer extends Form implements Runnable {
  /**
   * The screen instance once $define has run. run() sets it to null, and only $define stores this,
   * so it stays null while the queues are being filled.
   */
  public static dimmer dimmer;
  static final SimpleSymbol ANY = sym("any"), TEXT = sym("text"), NUMBER = sym("number"), BOOLEAN = sym("boolean"),
      LIST = sym("list");
  // Globals and the procedure the frames read (the files don't name them; named after their use).
  static final SimpleSymbol Lit5 = sym("g$exrom_done"), Lit8 = sym("g$bright"), Lit11 = sym("g$seg_times"),
      Lit13 = sym("g$ct"), Lit22 = sym("p$delay"), Lit47 = sym("g$kind"), Lit51 = sym("g$power"),
      Lit56 = sym("g$seg_ok"), Lit81 = sym("g$want_bright"), Lit82 = sym("g$seg_bright"), Lit84 = sym("g$want_ct"),
      Lit85 = sym("g$seg_ct"), Lit89 = sym("g$time_ok"), Lit348 = sym("g$ct_reported"), Lit363 = sym("g$check_off"),
      Lit551 = sym("g$got_bright"), Lit568 = sym("g$got_ct"), Lit570 = sym("g$targets"),
      Lit730 = sym("g$exrom_values"), Lit979 = sym("g$show_rc");
  // The MQTT client and its send method; the two check boxes and their boolean property.
  static final SimpleSymbol Lit16 = sym("UrsAI2MQTT1"), Lit19 = sym("Publish"), Lit90 = sym("CB_seg"),
      Lit122 = sym("CB_time"), Lit91 = sym("Checked");
  // Local variables, as the frames' "Unbound Variable" errors name them.
  static final SimpleSymbol Lit440 = sym("$number"), Lit659 = sym("$pub_string"), Lit667 = sym("$first_interval"),
      Lit1797 = sym("$exrom_string"), Lit1973 = sym("$Message"), Lit2040 = sym("$last_rc_status");
  // The files don't fix these numbers; chose 0 (first reported brightness), a pause of 100 ms after each publish,
  // 1 (first position, first item, lowest rc status), rc statuses 2, 3 and 4 (4 also bounds the first exrom
  // value) and 5 for the rc status that stands for all of them.
  static final IntNum Lit4 = IntNum.make(0), Lit23 = IntNum.make(100), Lit54 = IntNum.make(1),
      Lit77 = IntNum.make(2), Lit63 = IntNum.make(3), Lit408 = IntNum.make(4), Lit418 = IntNum.make(5);
  /**
   * Names of the screen, its components, properties, events and procedures. sym interns them, so
   * each is the same symbol the environments are keyed on.
   */
  static final SimpleSymbol FORM_NAME = sym("dimmer"), THE_NULL_VALUE = sym("*the-null-value*"),
      GET_MESSAGE = sym("getMessage"), P_SEND = sym("p$send"), P_EXROM = sym("p$exrom"), L_BRIGHT = sym("L_bright"),
      SLD_BRIGHT = sym("SLD_bright"), L_CT = sym("L_ct"), SLD_CT = sym("SLD_ct"), L_SEG = sym("L_seg"),
      BTN_SEND = sym("BTN_send"), BTN_EXROM = sym("BTN_exrom"), L_STATE = sym("L_state"), L_RC = sym("L_rc"),
      CLOCK1 = sym("Clock1"), TEXT_PROPERTY = sym("Text"), MAX_VALUE = sym("MaxValue"), MIN_VALUE = sym("MinValue"),
      THUMB_POSITION = sym("ThumbPosition"), WIDTH = sym("Width"), TIMER_ENABLED = sym("TimerEnabled"),
      SYSTEM_TIME = sym("SystemTime"), CONNECT = sym("Connect"), SUBSCRIBE = sym("Subscribe"), APP_NAME = sym("AppName"),
      TITLE = sym("Title"), TITLE_VISIBLE = sym("TitleVisible"), INITIALIZE = sym("Initialize"),
      BACK_PRESSED = sym("BackPressed"), CLICK = sym("Click"), CONNECTION_STATE_CHANGED = sym("ConnectionStateChanged"),
      PUBLISHED_RECEIVED = sym("PublishedReceived");
  /**
   * Colour temperature slider range (30 to 60, thumb starting at 60) and the width value that
   * properties() gives both sliders.
   */
  static final IntNum CT_MAX = IntNum.make(60), CT_MIN = IntNum.make(30), FILL_PARENT = IntNum.make(-2);
  /**
   * Full class names that $define passes to Invoke.make to build each component. All of them
   * except the MQTT client are in the App Inventor runtime package.
   */
  static final FString LABEL = runtimeClass("Label"), SLIDER = runtimeClass("Slider"),
      CHECK_BOX = runtimeClass("CheckBox"), BUTTON = runtimeClass("Button"), CLOCK = runtimeClass("Clock"),
      MQTT_CLIENT = new FString("de.ullisroboterseite.UrsAI2MQTT.UrsAI2MQTT");
  // Words the screen shows: done, waiting, "segment <n>".
  static final String DONE = "\u5b8c\u6210", WAITING = "\u7b49\u5f85\u4e2d", SEGMENT = "\u7b2c", SEGMENT_END = "\u6bb5";
  // Argument types of the calls the frames make.
  // "=" and "not ="
  static final PairWithPosition Lit653 = types(ANY, ANY), Lit654 = types(ANY, ANY), Lit655 = types(ANY, ANY),
      Lit698 = types(ANY, ANY), Lit699 = types(ANY, ANY), Lit700 = types(ANY, ANY), Lit1413 = types(ANY, ANY),
      Lit1415 = types(ANY, ANY), Lit1796 = types(ANY, ANY), Lit1830 = types(ANY, ANY), Lit1975 = types(ANY, ANY),
      Lit1977 = types(ANY, ANY), Lit1979 = types(ANY, ANY), Lit1981 = types(ANY, ANY), Lit1983 = types(ANY, ANY),
      Lit1984 = types(ANY, ANY), Lit2011 = types(ANY, ANY), Lit2012 = types(ANY, ANY), Lit2013 = types(ANY, ANY),
      Lit2014 = types(ANY, ANY), Lit2015 = types(ANY, ANY), Lit2016 = types(ANY, ANY), Lit2017 = types(ANY, ANY),
      Lit2041 = types(ANY, ANY), Lit2042 = types(ANY, ANY), Lit2048 = types(ANY, ANY), Lit2049 = types(ANY, ANY),
      Lit2053 = types(ANY, ANY), Lit2054 = types(ANY, ANY), Lit2058 = types(ANY, ANY), Lit2059 = types(ANY, ANY);
  // "select list item"
  static final PairWithPosition Lit660 = types(LIST, NUMBER), Lit663 = types(LIST, NUMBER),
      Lit668 = types(LIST, NUMBER), Lit691 = types(LIST, NUMBER), Lit704 = types(LIST, NUMBER),
      Lit707 = types(LIST, NUMBER), Lit711 = types(LIST, NUMBER), Lit723 = types(LIST, NUMBER),
      Lit1412 = types(LIST, NUMBER), Lit1414 = types(LIST, NUMBER), Lit1782 = types(LIST, NUMBER),
      Lit1798 = types(LIST, NUMBER), Lit1800 = types(LIST, NUMBER), Lit1803 = types(LIST, NUMBER),
      Lit1805 = types(LIST, NUMBER), Lit1831 = types(LIST, NUMBER), Lit1833 = types(LIST, NUMBER),
      Lit1836 = types(LIST, NUMBER), Lit1838 = types(LIST, NUMBER);
  // "join" of 3
  static final PairWithPosition Lit661 = types(TEXT, TEXT, TEXT), Lit705 = types(TEXT, TEXT, TEXT),
      Lit1799 = types(TEXT, TEXT, TEXT), Lit1801 = types(TEXT, TEXT, TEXT), Lit1832 = types(TEXT, TEXT, TEXT),
      Lit1834 = types(TEXT, TEXT, TEXT);
  // "join" of 4
  static final PairWithPosition Lit664 = types(TEXT, TEXT, TEXT, TEXT), Lit708 = types(TEXT, TEXT, TEXT, TEXT);
  // "+", "<", ">=", "<="
  static final PairWithPosition Lit669 = types(NUMBER, NUMBER), Lit712 = types(NUMBER, NUMBER),
      Lit1783 = types(NUMBER, NUMBER), Lit2063 = types(NUMBER, NUMBER), Lit2064 = types(NUMBER, NUMBER);
  // "not"
  static final PairWithPosition Lit681 = types(BOOLEAN), Lit717 = types(BOOLEAN), Lit1784 = types(BOOLEAN),
      Lit1985 = types(BOOLEAN);
  // "length of list"
  static final PairWithPosition Lit1795 = types(LIST), Lit1829 = types(LIST);
  // "starts at", then Publish(topic, message)
  static final PairWithPosition Lit1974 = types(TEXT, TEXT), Lit1976 = types(TEXT, TEXT),
      Lit1978 = types(TEXT, TEXT), Lit1980 = types(TEXT, TEXT), Lit665 = types(TEXT, TEXT),
      Lit692 = types(TEXT, TEXT), Lit709 = types(TEXT, TEXT), Lit724 = types(TEXT, TEXT),
      Lit1804 = types(TEXT, TEXT), Lit1806 = types(TEXT, TEXT), Lit1837 = types(TEXT, TEXT),
      Lit1839 = types(TEXT, TEXT);
  // Argument types of this class's own calls.
  static final PairWithPosition LIST1 = types(LIST), SELECT = types(LIST, NUMBER), EQUAL = types(ANY, ANY),
      NUMBER2 = types(NUMBER, NUMBER), TEXT2 = types(TEXT, TEXT), TEXT3 = types(TEXT, TEXT, TEXT),
      TEXT_NUMBER = types(TEXT, NUMBER);
  // Globals in definition order; firstValue(i) gives the first value of GLOBALS[i].
  static final Symbol[] GLOBALS = {Lit5, Lit8, Lit11, Lit13, Lit47, Lit51, Lit56, Lit81, Lit82, Lit84, Lit85, Lit89,
      Lit348, Lit363, Lit551, Lit568, Lit570, Lit730, Lit979};
  /**
   * These are static but assigned in the constructor. Each new dimmer replaces them with methods
   * on its own frame, so they reach the most recently built screen.
   */
  static ModuleMethod nullValueThunk, formAfterCreationThunk, subscribeItem, delayProcedure, delayThunk;
  /**
   * propertyThunks[i] has selector 31+i and globalThunks[i] has selector 40+i. With 19 globals,
   * the last global thunk is 58, the top of apply0's range.
   */
  static final ModuleMethod[] propertyThunks = new ModuleMethod[9], globalThunks = new ModuleMethod[GLOBALS.length];
  // lambda$FnK runs lambdaK+1: the procedures p$send (216 in the REPL, 231 compiled, with the thunk 230) and
  // p$exrom (533, 539, thunk 538), the segment loop body 405, and the static tests the frames hold.
  static ModuleMethod lambda$Fn215, lambda$Fn229, lambda$Fn230, lambda$Fn404, lambda$Fn532, lambda$Fn537,
      lambda$Fn538, lambda$Fn216, lambda$Fn217, lambda$Fn218, lambda$Fn220, lambda$Fn221, lambda$Fn222, lambda$Fn224,
      lambda$Fn225, lambda$Fn226, lambda$Fn227, lambda$Fn231, lambda$Fn232, lambda$Fn233, lambda$Fn235, lambda$Fn236,
      lambda$Fn237, lambda$Fn239, lambda$Fn240, lambda$Fn241, lambda$Fn242, lambda$Fn405, lambda$Fn406, lambda$Fn533,
      lambda$Fn534, lambda$Fn539, lambda$Fn540, lambda$Fn569, lambda$Fn570, lambda$Fn571, lambda$Fn572, lambda$Fn573,
      lambda$Fn574, lambda$Fn575, lambda$Fn576, lambda$Fn577, lambda$Fn578, lambda$Fn579, lambda$Fn580, lambda$Fn581,
      lambda$Fn582, lambda$Fn583, lambda$Fn584, lambda$Fn585, lambda$Fn586, lambda$Fn587, lambda$Fn591, lambda$Fn595,
      lambda$Fn599, lambda$Fn603;
  public Boolean debugForm;
  /**
   * $define fills these fields by name through SlotSet, so each field name must match the
   * component name in run()'s table exactly. CB_seg, CB_time and UrsAI2MQTT1 come from Lit90,
   * Lit122 and Lit16.
   */
  public Label L_bright, L_ct, L_seg, L_state, L_rc;
  public Slider SLD_bright, SLD_ct;
  public CheckBox CB_seg, CB_time;
  public Button BTN_send, BTN_exrom;
  public UrsAI2MQTT UrsAI2MQTT1;
  public Clock Clock1;
  /**
   * Queues that run() fills with cons, so each holds its newest entry first. $define reverses all
   * of them except eventsToRegister before replaying them.
   */
  public LList componentsToCreate, eventsToRegister, formDoAfterCreation, globalVarsToCreate;
  /**
   * Both are created in run(). The form environment binds the form, its components and its
   * handlers by name; the other holds the global values $define creates from globalVarsToCreate.
   */
  public Environment formEnvironment, globalVarEnvironment;
  public Symbol formNameSymbol;
  /**
   * Each wraps one member with a selector from 1 to 27 that dimmer$frame dispatches on. They are
   * created per instance, unlike the static thunks.
   */
  public final ModuleMethod getSimpleName, onCreate, androidLogForm, addToFormEnvironment, lookupInFormEnvironment,
      isBoundInFormEnvironment, addToGlobalVarEnvironment, addToEvents, addToComponents, addToGlobalVars,
      addToFormDoAfterCreation, sendError, processException, dispatchEvent, dispatchGenericEvent, lookupHandler, $define,
      dimmer$Initialize, dimmer$BackPressed, UrsAI2MQTT1$ConnectionStateChanged, UrsAI2MQTT1$PublishedReceived,
      any$Slider$PositionChanged, BTN_send$Click, BTN_exrom$Click;

  /**
   * readResolve returns the interned symbol for the name, so repeated calls with one name give one
   * shared symbol.
   */
  static SimpleSymbol sym(String name) { return (SimpleSymbol) new SimpleSymbol(name).readResolve(); }

  static FString runtimeClass(String name) { return new FString("com.google.appinventor.components.runtime." + name); }

  /** A type list (t1 t2 ...) as the compiler writes it. */
  static PairWithPosition types(Object... t) {
    // The list is built from the end: types(TEXT, NUMBER) starts from the empty list, adds NUMBER,
    // then TEXT, giving (text number). At least one type is needed, because the empty list is not
    // a PairWithPosition.
    Object rest = LList.Empty;
    for (int i = t.length - 1; i >= 0; i--) {
      rest = PairWithPosition.make(t[i], rest, "dimmer.yail", 0);
    }
    return (PairWithPosition) rest;
  }

  /**
   * A method with no name and no arguments (numArgs 0), so only match0 can accept it.
   */
  static ModuleMethod thunk(ModuleBody frame, int selector) { return new ModuleMethod(frame, selector, null, 0); }

  /** Selectors: 1-30 the form's methods, handlers and thunks, 31-39 property thunks, 40-58 global thunks, K lambda$FnK. */
  public dimmer() {
    ModuleInfo.register(this);
    dimmer$frame f = new dimmer$frame();
    // $main must be set before any ModuleMethod on f is called, because every instance selector
    // goes through it.
    f.$main = this;
    // The last argument packs the allowed argument counts as the maximum shifted left 12 bits plus
    // the minimum. So 4097 is exactly 1, 8194 is exactly 2 and 16388 is exactly 4.
    getSimpleName = new ModuleMethod(f, 1, sym("get-simple-name"), 4097);
    onCreate = new ModuleMethod(f, 2, "onCreate", 4097);
    androidLogForm = new ModuleMethod(f, 3, sym("android-log-form"), 4097);
    addToFormEnvironment = new ModuleMethod(f, 4, sym("add-to-form-environment"), 8194);
    // 8193 allows 1 or 2 arguments, matching both lookup overloads. Without a default, an unbound
    // name gives FALSE.
    lookupInFormEnvironment = new ModuleMethod(f, 5, sym("lookup-in-form-environment"), 8193);
    isBoundInFormEnvironment = new ModuleMethod(f, 7, sym("is-bound-in-form-environment"), 4097);
    addToGlobalVarEnvironment = new ModuleMethod(f, 8, sym("add-to-global-var-environment"), 8194);
    addToEvents = new ModuleMethod(f, 9, sym("add-to-events"), 8194);
    addToComponents = new ModuleMethod(f, 10, sym("add-to-components"), 16388);
    addToGlobalVars = new ModuleMethod(f, 11, sym("add-to-global-vars"), 8194);
    addToFormDoAfterCreation = new ModuleMethod(f, 12, sym("add-to-form-do-after-creation"), 4097);
    sendError = new ModuleMethod(f, 13, sym("send-error"), 4097);
    processException = new ModuleMethod(f, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(f, 15, sym("dispatchEvent"), 16388);
    dispatchGenericEvent = new ModuleMethod(f, 16, sym("dispatchGenericEvent"), 16388);
    lookupHandler = new ModuleMethod(f, 17, sym("lookup-handler"), 8194);
    nullValueThunk = thunk(f, 18);
    $define = new ModuleMethod(f, 19, "$define", 0);
    formAfterCreationThunk = thunk(f, 20);
    dimmer$Initialize = new ModuleMethod(f, 21, sym("dimmer$Initialize"), 0);
    dimmer$BackPressed = new ModuleMethod(f, 22, sym("dimmer$BackPressed"), 0);
    UrsAI2MQTT1$ConnectionStateChanged = new ModuleMethod(f, 23, sym("UrsAI2MQTT1$ConnectionStateChanged"), 8194);
    // 20485 is exactly five arguments, more than the fixed match paths handle, so calls go through
    // matchN and applyN.
    UrsAI2MQTT1$PublishedReceived = new ModuleMethod(f, 24, sym("UrsAI2MQTT1$PublishedReceived"), 20485);
    // 12291 is exactly three: the component, the not-already-handled flag and the thumb position.
    any$Slider$PositionChanged = new ModuleMethod(f, 25, sym("any$Slider$PositionChanged"), 12291);
    BTN_send$Click = new ModuleMethod(f, 26, sym("BTN_send$Click"), 0);
    BTN_exrom$Click = new ModuleMethod(f, 27, sym("BTN_exrom$Click"), 0);
    // The body of the subscribe loop in the connection handler. It takes the list index and has no
    // name.
    subscribeItem = new ModuleMethod(f, 28, null, 4097);
    // Named p$delay; delayThunk below hands this procedure to the global of that name.
    delayProcedure = new ModuleMethod(f, 29, Lit22, 4097);
    delayThunk = thunk(f, 30);
    // Through apply0, propertyThunks[i] reaches properties(i), so index 0 sets up L_bright and
    // index 8 sets up Clock1.
    for (int i = 0; i < propertyThunks.length; i++) {
      propertyThunks[i] = thunk(f, 31 + i);
    }
    // Through apply0, globalThunks[i] reaches firstValue(i), which gives GLOBALS[i] its first
    // value.
    for (int i = 0; i < globalThunks.length; i++) {
      globalThunks[i] = thunk(f, 40 + i);
    }
    // Each lambda$FnK gets selector K, and apply0 maps K to lambdaK+1, so lambda$Fn229 runs
    // lambda230.
    lambda$Fn215 = thunk(f, 215); lambda$Fn229 = thunk(f, 229); lambda$Fn230 = thunk(f, 230);
    // 404 is the slider's segment-match loop body and takes the segment index. 220 and 235
    // likewise take one index.
    lambda$Fn404 = new ModuleMethod(f, 404, null, 4097);
    lambda$Fn532 = thunk(f, 532); lambda$Fn537 = thunk(f, 537); lambda$Fn538 = thunk(f, 538);
    lambda$Fn216 = thunk(f, 216); lambda$Fn217 = thunk(f, 217); lambda$Fn218 = thunk(f, 218);
    lambda$Fn220 = new ModuleMethod(f, 220, null, 4097);
    lambda$Fn221 = thunk(f, 221); lambda$Fn222 = thunk(f, 222); lambda$Fn224 = thunk(f, 224);
    lambda$Fn225 = thunk(f, 225); lambda$Fn226 = thunk(f, 226); lambda$Fn227 = thunk(f, 227);
    lambda$Fn231 = thunk(f, 231); lambda$Fn232 = thunk(f, 232); lambda$Fn233 = thunk(f, 233);
    lambda$Fn235 = new ModuleMethod(f, 235, null, 4097);
    lambda$Fn236 = thunk(f, 236); lambda$Fn237 = thunk(f, 237); lambda$Fn239 = thunk(f, 239);
    lambda$Fn240 = thunk(f, 240); lambda$Fn241 = thunk(f, 241); lambda$Fn242 = thunk(f, 242);
    lambda$Fn405 = thunk(f, 405); lambda$Fn406 = thunk(f, 406);
    lambda$Fn533 = thunk(f, 533); lambda$Fn534 = thunk(f, 534); lambda$Fn539 = thunk(f, 539); lambda$Fn540 = thunk(f, 540);
    lambda$Fn569 = thunk(f, 569); lambda$Fn570 = thunk(f, 570); lambda$Fn571 = thunk(f, 571);
    lambda$Fn572 = thunk(f, 572); lambda$Fn573 = thunk(f, 573); lambda$Fn574 = thunk(f, 574);
    lambda$Fn575 = thunk(f, 575); lambda$Fn576 = thunk(f, 576); lambda$Fn577 = thunk(f, 577);
    lambda$Fn578 = thunk(f, 578); lambda$Fn579 = thunk(f, 579); lambda$Fn580 = thunk(f, 580);
    lambda$Fn581 = thunk(f, 581); lambda$Fn582 = thunk(f, 582); lambda$Fn583 = thunk(f, 583);
    lambda$Fn584 = thunk(f, 584); lambda$Fn585 = thunk(f, 585); lambda$Fn586 = thunk(f, 586);
    lambda$Fn587 = thunk(f, 587); lambda$Fn591 = thunk(f, 591); lambda$Fn595 = thunk(f, 595);
    lambda$Fn599 = thunk(f, 599); lambda$Fn603 = thunk(f, 603);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // Output from the declarations goes to VoidConsumer while the body runs. The caller's consumer
    // is saved and handed to runCleanup together with any throwable caught.
    instance.consumer = VoidConsumer.instance;
    Throwable th = null;
    try {
      run(instance);
    } catch (Throwable t) {
      th = t;
    }
    ModuleBody.runCleanup(instance, th, consumer);
  }

  /** Each declaration acts at once in the live REPL, else queues work for $define. */
  public final void run(CallContext callContext) throws Throwable {
    // REPL results below are written to the context's consumer as it stood on entry. When called
    // through run() that is VoidConsumer.
    Consumer consumer = callContext.consumer;
    runtime.$instance.run();
    debugForm = Boolean.FALSE;
    // The environments are named "dimmer" and "dimmer-global-vars", both taken from FORM_NAME.
    formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    globalVarEnvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars").toString());
    dimmer = null;
    formNameSymbol = FORM_NAME;
    // Emptied so that a repeated run starts with fresh queues instead of adding to old ones.
    eventsToRegister = componentsToCreate = globalVarsToCreate = formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // Any value of the REPL flag other than Boolean.FALSE counts as the live REPL.
    boolean repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
    // In the REPL each first value is computed and bound now. Otherwise the thunk is queued, so
    // firstValue runs inside $define after the components exist, and GLOBALS order is kept because
    // $define reverses the queue.
    for (int i = 0; i < GLOBALS.length; i++) {
      if (repl) {
        Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(GLOBALS[i], firstValue(i)), consumer);
      } else {
        addToGlobalVars(GLOBALS[i], globalThunks[i]);
      }
    }
    // The REPL defines the procedures' own copies (frames 6 and 13); the compiled screen queues thunks giving them.
    if (repl) {
      runtime.addGlobalVarToCurrentFormEnvironment(Lit22, delayProcedure);
      // In the REPL, p$send is lambda$Fn215 itself, which runs lambda216, and p$exrom is
      // lambda$Fn532, which runs lambda533.
      runtime.addGlobalVarToCurrentFormEnvironment(P_SEND, lambda$Fn215);
      runtime.addGlobalVarToCurrentFormEnvironment(P_EXROM, lambda$Fn532);
      Values.writeValues(formAfterCreation(), consumer);
    } else {
      addToGlobalVars(Lit22, delayThunk);
      // Compiled chain: the thunk lambda$Fn229 runs lambda230, which returns lambda$Fn230. $define
      // binds p$send to that procedure, and calling it runs lambda231. p$exrom goes 537, 538,
      // lambda539 the same way.
      addToGlobalVars(P_SEND, lambda$Fn229);
      addToGlobalVars(P_EXROM, lambda$Fn537);
      // Wrapped in a Promise so $define can force it after the form is bound and before any
      // component is made.
      addToFormDoAfterCreation(new Promise(formAfterCreationThunk));
    }
    // Handler name, handler, and the component and event it handles (none for the generic Slider handler).
    Object[][] events = {{sym("dimmer$Initialize"), dimmer$Initialize, FORM_NAME, INITIALIZE},
        {sym("dimmer$BackPressed"), dimmer$BackPressed, FORM_NAME, BACK_PRESSED},
        {sym("UrsAI2MQTT1$ConnectionStateChanged"), UrsAI2MQTT1$ConnectionStateChanged, Lit16, CONNECTION_STATE_CHANGED},
        {sym("UrsAI2MQTT1$PublishedReceived"), UrsAI2MQTT1$PublishedReceived, Lit16, PUBLISHED_RECEIVED},
        {sym("BTN_send$Click"), BTN_send$Click, BTN_SEND, CLICK}, {sym("BTN_exrom$Click"), BTN_exrom$Click, BTN_EXROM, CLICK},
        {sym("any$Slider$PositionChanged"), any$Slider$PositionChanged}};
    // Every handler is bound by name so lookupHandler and dispatchGenericEvent can find it. Only
    // rows that carry a component and an event are registered for delegation.
    for (Object[] e : events) {
      if (repl) {
        runtime.addToCurrentFormEnvironment((Symbol) e[0], e[1]);
      } else {
        addToFormEnvironment((Symbol) e[0], e[1]);
      }
      if (e.length > 2 && repl) {
        // The REPL registers the event with the current form at once.
        EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, e[2].toString(), e[3].toString());
      } else if (e.length > 2) {
        // Queued as a (component . event) pair, which $define registers once the form exists.
        addToEvents(e[2], e[3]);
      }
    }
    // Container, type, name and property thunk (FALSE: none) of each component, top to bottom.
    Object[][] components = {{FORM_NAME, LABEL, L_BRIGHT, propertyThunks[0]}, {FORM_NAME, SLIDER, SLD_BRIGHT, propertyThunks[1]},
        {FORM_NAME, LABEL, L_CT, propertyThunks[2]}, {FORM_NAME, SLIDER, SLD_CT, propertyThunks[3]},
        {FORM_NAME, LABEL, L_SEG, Boolean.FALSE}, {FORM_NAME, CHECK_BOX, Lit90, propertyThunks[4]},
        {FORM_NAME, CHECK_BOX, Lit122, propertyThunks[5]}, {FORM_NAME, BUTTON, BTN_SEND, propertyThunks[6]},
        {FORM_NAME, BUTTON, BTN_EXROM, propertyThunks[7]}, {FORM_NAME, LABEL, L_STATE, Boolean.FALSE},
        {FORM_NAME, LABEL, L_RC, Boolean.FALSE}, {FORM_NAME, MQTT_CLIENT, Lit16, Boolean.FALSE},
        {FORM_NAME, CLOCK, CLOCK1, propertyThunks[8]}};
    // Queued in table order. $define reverses the queue, so components are created top to bottom
    // as listed.
    for (Object[] c : components) {
      if (repl) {
        Values.writeValues(runtime.addComponentWithinRepl(c[0], c[1], c[2], c[3]), consumer);
      } else {
        addToComponents(c[0], c[1], c[2], c[3]);
      }
    }
    runtime.initRuntime();
  }

  /**
   * The value of *the-null-value*, which $define adds as the last global.
   */
  static Object nullValue() { return null; }

  /**
   * Sets three form properties; only the result of the TitleVisible call is returned.
   */
  static Object formAfterCreation() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "VariLumiSmart", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "dimmer", TEXT);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
  }

  /**
   * First values. The files fix none of them; chose: brightness 100 and colour temperature 60 (the top of the
   * 1-100 % and 30-60 ranges the help text names) for the controls and the wanted state, kind "" and power "off"
   * until a light replies, six stored segments, segment times 10, 20 and 30, exrom values 0, 100, 60.
   */
  static Object firstValue(int index) throws Throwable {
    // index follows GLOBALS, so firstValue(7) is g$want_bright and returns 100 (Lit23). Indices 6,
    // 11 and 18 fall through to the default TRUE.
    switch (index) {
      case 0: return Boolean.FALSE; // g$exrom_done: the exrom settings are written once per visit
      case 1: case 7: return Lit23; // g$bright, g$want_bright
      case 2: return list(10, 20, 30); // g$seg_times
      case 3: case 9: return CT_MAX; // g$ct, g$want_ct
      case 4: return ""; // g$kind
      case 5: return "off"; // g$power
      case 8: return list(100, 80, 60, 40, 20, 10); // g$seg_bright
      case 10: return list(60, 55, 50, 45, 40, 35); // g$seg_ct
      case 12: case 13: return Boolean.FALSE; // g$ct_reported, g$check_off
      case 14: case 15: return Lit4; // g$got_bright, g$got_ct
      // g$targets is read from the screen's start value when the thunk runs. In the compiled
      // screen that happens in $define.
      case 16: return runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value");
      case 17: return list(0, 100, 60); // g$exrom_values
      default: return Boolean.TRUE; // g$seg_ok, g$time_ok, g$show_rc
    }
  }

  static Object list(int... items) throws Throwable {
    // Each int becomes an IntNum, then the runtime's make-a-list primitive builds a YAIL list.
    // Example: list(10, 20, 30) gives a list of the three numbers.
    Object[] numbers = new Object[items.length];
    for (int i = 0; i < items.length; i++) {
      numbers[i] = IntNum.make(items[i]);
    }
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.makeList(numbers, 0), LList.Empty, "make a list");
  }

  /** Property thunks, in component order; the files don't fix them (help text ranges for the sliders). */
  static Object properties(int index) throws Throwable {
    // index is the selector minus 31 and follows the component table, skipping entries marked
    // FALSE: 0 L_bright, 1 SLD_bright, 2 L_ct, 3 SLD_ct, 4 CB_seg, 5 CB_time, 6 BTN_send, 7
    // BTN_exrom, 8 Clock1.
    switch (index) {
      case 0: return runtime.setAndCoerceProperty$Ex(L_BRIGHT, TEXT_PROPERTY, "\u4eae\u5ea6", TEXT);
      case 1:
        // Brightness slider from 1 to 100, full width (-2). Its thumb starts at the top, matching
        // g$bright's first value of 100.
        runtime.setAndCoerceProperty$Ex(SLD_BRIGHT, MAX_VALUE, Lit23, NUMBER);
        runtime.setAndCoerceProperty$Ex(SLD_BRIGHT, MIN_VALUE, Lit54, NUMBER);
        runtime.setAndCoerceProperty$Ex(SLD_BRIGHT, THUMB_POSITION, Lit23, NUMBER);
        return runtime.setAndCoerceProperty$Ex(SLD_BRIGHT, WIDTH, FILL_PARENT, NUMBER);
      case 2: return runtime.setAndCoerceProperty$Ex(L_CT, TEXT_PROPERTY, "\u8272\u6eab", TEXT);
      case 3:
        // Colour temperature slider from 30 to 60, with the thumb at 60 to match g$ct's first
        // value.
        runtime.setAndCoerceProperty$Ex(SLD_CT, MAX_VALUE, CT_MAX, NUMBER);
        runtime.setAndCoerceProperty$Ex(SLD_CT, MIN_VALUE, CT_MIN, NUMBER);
        runtime.setAndCoerceProperty$Ex(SLD_CT, THUMB_POSITION, CT_MAX, NUMBER);
        return runtime.setAndCoerceProperty$Ex(SLD_CT, WIDTH, FILL_PARENT, NUMBER);
      case 4: return runtime.setAndCoerceProperty$Ex(Lit90, TEXT_PROPERTY, "\u5206\u6bb5", TEXT);
      case 5: return runtime.setAndCoerceProperty$Ex(Lit122, TEXT_PROPERTY, "\u5b9a\u6642", TEXT);
      case 6: return runtime.setAndCoerceProperty$Ex(BTN_SEND, TEXT_PROPERTY, "\u9001\u51fa", TEXT);
      case 7: return runtime.setAndCoerceProperty$Ex(BTN_EXROM, TEXT_PROPERTY, "\u5beb\u5165", TEXT);
      // Index 8 and any index above it land here, and the clock timer stays off.
      default: return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_ENABLED, Boolean.FALSE, BOOLEAN);
    }
  }

  static Object global(Symbol name) throws Exception {
    // An unbound global reads as the runtime's null value instead of failing.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(name, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object setGlobal(Symbol name, Object value) throws Exception {
    // Replaces any earlier value of the global.
    return runtime.addGlobalVarToCurrentFormEnvironment(name, value);
  }

  /** (for-range body 1 (length of list <list>) 1) */
  static Object forEach(Object body, Symbol list) throws Throwable {
    // Calls body with 1, 2, ... up to the list's length, which is taken once at the start; an
    // empty list runs the body zero times. Example: three targets give body(1), body(2), body(3).
    return runtime.yailForRange(body, Lit54, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(global(list)), LIST1, "length of list"), Lit54);
  }

  static Object item(Object list, Object index) throws Throwable {
    // Indices start at 1, as in forEach. The list comes first and the number second.
    return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(list, index), SELECT, "select list item");
  }

  static Object setText(Symbol component, Object text) throws Throwable {
    return runtime.setAndCoerceProperty$Ex(component, TEXT_PROPERTY, text, TEXT);
  }

  public Object dimmer$Initialize() throws Throwable {
    // Makes this screen the current form for the runtime calls that follow, as each handler does
    // first.
    runtime.setThisForm();
    // Connect takes no arguments. Subscribing waits for the connection-state handler below.
    return runtime.callComponentMethod(Lit16, CONNECT, LList.Empty, LList.Empty);
  }

  public Object dimmer$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /** Once connected (state 2, the literal Lit77), listens to each chosen light's replies (QoS 0, Lit4). */
  public Object UrsAI2MQTT1$ConnectionStateChanged(Object newState, Object stateString) throws Throwable {
    runtime.setThisForm();
    // The state is compared with YAIL equality. Any other state returns the empty value and
    // subscribes nothing.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(newState, Lit77), EQUAL, "=") != Boolean.FALSE
        ? forEach(subscribeItem, Lit570) : Values.empty;
  }

  static Object subscribeItem(Object number) throws Throwable {
    // The topic is the id at that index plus "_RX": a target "L1" at index 1 gives "L1_RX",
    // subscribed with QoS 0.
    return runtime.callComponentMethod(Lit16, SUBSCRIBE, LList.list2(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(item(global(Lit570), number), "_RX"), TEXT2, "join"), Lit4), TEXT_NUMBER);
  }

  public Object BTN_send$Click() throws Throwable {
    runtime.setThisForm();
    // The procedure is looked up at click time, so it is whatever p$send holds then: lambda$Fn215
    // in the REPL, lambda$Fn230 when compiled. It is called with no arguments.
    return Scheme.applyToArgs.apply1(global(P_SEND));
  }

  public Object BTN_exrom$Click() throws Throwable {
    runtime.setThisForm();
    return Scheme.applyToArgs.apply1(global(P_EXROM));
  }

  /** p$delay: waits the given milliseconds after a publish (the files don't say what this procedure does; chose a pause). */
  static Object delay(Object milliseconds) throws Throwable {
    Object start = runtime.callComponentMethod(CLOCK1, SYSTEM_TIME, LList.Empty, LList.Empty);
    // Polls Clock1.SystemTime until the elapsed milliseconds reach the argument. Example:
    // delay(100) from a start of 5000 loops while now - 5000 < 100 and leaves once the clock reads
    // 5100.
    while (runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(AddOp.$Mn, LList.list2(runtime.callComponentMethod(CLOCK1, SYSTEM_TIME, LList.Empty, LList.Empty), start), NUMBER2, "-"), milliseconds), NUMBER2, "<") != Boolean.FALSE) {
    }
    return Values.empty;
  }

  /**
   * The value of delayThunk: the p$delay procedure itself, so calling the global calls delay.
   */
  static Object delayValue() { return delayProcedure; }

  /**
   * p$send, REPL copy. Sends the brightness and colour temperature to every chosen light, then the segment list
   * command unless the light is of kind 1 or 3 or off, and only when the segment and time gates let it through.
   */
  static Object lambda216() throws Throwable {
    // The controls at send time are kept as the wanted state in g$want_bright and g$want_ct, apart
    // from the sliders, which go on moving.
    setGlobal(Lit81, global(Lit8));
    setGlobal(Lit84, global(Lit13));
    setText(L_STATE, WAITING);
    // A fresh frame per call. Its loop bodies read $first_interval and $pub_string, so both are
    // set before the loops that use them.
    dimmer$frame6 f = new dimmer$frame6();
    f.$first_interval = Lit4;
    f.$pub_string = "seg";
    // The per-light loop body (selector 220) is a static method of frame 6, so it doesn't see this
    // call's frame.
    forEach(lambda$Fn220, Lit570);
    // The tests are passed as thunks and run in order only as far as the or needs. If any of 216,
    // 217 or 218 holds, the send ends here, after the per-light loop.
    if (runtime.processOrDelayed$V(new Object[] {lambda$Fn216, lambda$Fn217, lambda$Fn218}) != Boolean.FALSE) {
      return Values.empty;
    }
    // Walks g$seg_times with the frame's body 219; then both 221 and 222 must hold to go on.
    forEach(f.lambda$Fn219, Lit11);
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn221, lambda$Fn222}) == Boolean.FALSE) {
      return Values.empty;
    }
    forEach(f.lambda$Fn223, Lit11);
    // Last step: if 224 or 227 holds, the frame's body 228 runs once per target light.
    return runtime.processOrDelayed$V(new Object[] {lambda$Fn224, lambda$Fn227}) != Boolean.FALSE ? forEach(f.lambda$Fn228, Lit570) : Values.empty;
  }

  static Object lambda230() { return lambda$Fn230; }

  /** p$send, compiled copy of lambda216. */
  static Object lambda231() throws Throwable {
    setGlobal(Lit81, global(Lit8));
    setGlobal(Lit84, global(Lit13));
    setText(L_STATE, WAITING);
    // The same steps as lambda216, on frame 7 with the selectors moved to 231-243.
    dimmer$frame7 f = new dimmer$frame7();
    f.$first_interval = Lit4;
    f.$pub_string = "seg";
    forEach(lambda$Fn235, Lit570);
    if (runtime.processOrDelayed$V(new Object[] {lambda$Fn231, lambda$Fn232, lambda$Fn233}) != Boolean.FALSE) {
      return Values.empty;
    }
    forEach(f.lambda$Fn234, Lit11);
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn236, lambda$Fn237}) == Boolean.FALSE) {
      return Values.empty;
    }
    forEach(f.lambda$Fn238, Lit11);
    return runtime.processOrDelayed$V(new Object[] {lambda$Fn239, lambda$Fn242}) != Boolean.FALSE ? forEach(f.lambda$Fn243, Lit570) : Values.empty;
  }

  /** p$exrom, REPL copy: writes "exrom(v1,...,vn)" then "exread" to every chosen light, once per visit. */
  static Object lambda533() throws Throwable {
    dimmer$frame13 f = new dimmer$frame13();
    // The value loop appends to this string, and a new frame per call makes each write start again
    // from "exrom(".
    f.$exrom_string = "exrom(";
    // If either gate test fails, nothing is sent and g$exrom_done keeps its value.
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn533, lambda$Fn534}) == Boolean.FALSE) {
      return Values.empty;
    }
    forEach(f.lambda$Fn535, Lit730);
    forEach(f.lambda$Fn536, Lit570);
    // Set only after both loops have run.
    return setGlobal(Lit5, Boolean.TRUE);
  }

  /**
   * The value p$exrom gets when compiled: lambda$Fn538, whose call runs lambda539.
   */
  static Object lambda538() { return lambda$Fn538; }

  /** p$exrom, compiled copy. Frame 14 lacks its gate's tests, so they are frame 13's (lambda$Fn539/540). */
  static Object lambda539() throws Throwable {
    dimmer$frame14 f = new dimmer$frame14();
    f.$exrom_string = "exrom(";
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn539, lambda$Fn540}) == Boolean.FALSE) {
      return Values.empty;
    }
    forEach(f.lambda$Fn541, Lit730);
    forEach(f.lambda$Fn542, Lit570);
    return setGlobal(Lit5, Boolean.TRUE);
  }

  /** Either slider moved: the controls give g$bright and g$ct, and the stored segment equal to them is shown. */
  public Object any$Slider$PositionChanged(Object component, Object notAlreadyHandled, Object thumbPosition) throws Throwable {
    runtime.setThisForm();
    // Both thumbs are read, whichever slider fired.
    setGlobal(Lit8, runtime.getProperty$1(SLD_BRIGHT, THUMB_POSITION));
    setGlobal(Lit13, runtime.getProperty$1(SLD_CT, THUMB_POSITION));
    // Cleared first, so L_seg stays empty when no stored segment matches.
    setText(L_SEG, "");
    // The loop runs over the g$seg_bright indices. Each match overwrites L_seg, so the last
    // matching segment is the one shown.
    return forEach(lambda$Fn404, Lit82);
  }

  static Object lambda405(Object number) throws Throwable {
    dimmer$frame12 f = new dimmer$frame12();
    // A new frame per index holds $number for the frame tests 407 and 408. All four tests must
    // hold for a match.
    f.$number = number;
    // Example: a match at index 3 sets L_seg to SEGMENT, 3 and SEGMENT_END joined.
    return runtime.processAndDelayed$V(new Object[] {lambda$Fn405, lambda$Fn406, f.lambda$Fn407, f.lambda$Fn408}) != Boolean.FALSE
        ? setText(L_SEG, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(SEGMENT, number, SEGMENT_END), TEXT3, "join")) : Values.empty;
  }

  /**
   * A light's reply. The files don't fix the status layout; chose Screen1's "<kind>_1_<on|off>_<brightness>_<ct>"
   * with the rc status as its second field. Then: kinds 1 and 3 report no colour temperature (unless
   * g$ct_reported), g$check_off marks a light off whose brightness contradicts its kind, L_state tells whether the
   * wanted state is reached (or the light is off), the sliders follow the light, and L_rc lists the rc bands met.
   */
  public Object UrsAI2MQTT1$PublishedReceived(Object topic, Object payload, Object message, Object retainFlag, Object dupFlag) throws Throwable {
    runtime.setThisForm();
    dimmer$frame15 f = new dimmer$frame15();
    f.$Message = message;
    // $Message and $last_rc_status go into the frame before the filter, because tests 565-568 read
    // them. The rc status is 0 until the reply is split.
    f.$last_rc_status = Lit4;
    // A message that none of the four tests accepts is ignored.
    if (runtime.processOrDelayed$V(new Object[] {f.lambda$Fn565, f.lambda$Fn566, f.lambda$Fn567, f.lambda$Fn568}) == Boolean.FALSE) {
      return Values.empty;
    }
    // Fields 1 to 5: the literals 1, 2, 3, 4 and 5 are Lit54, Lit77, Lit63, Lit408 and Lit418.
    Object fields = runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(message, "_"), TEXT2, "split");
    // Example: "2_1_on_80_45" gives g$kind "2", rc status "1", g$power "on", g$got_bright "80" and
    // g$got_ct "45".
    setGlobal(Lit47, item(fields, Lit54));
    f.$last_rc_status = item(fields, Lit77);
    setGlobal(Lit51, item(fields, Lit63));
    setGlobal(Lit551, item(fields, Lit408));
    setGlobal(Lit568, item(fields, Lit418));
    // Runs before the L_state and slider steps, which read g$got_ct.
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn569, lambda$Fn572}) != Boolean.FALSE) {
      setGlobal(Lit568, global(Lit84));
    }
    // Also done before L_state is chosen, so a forced "off" counts there.
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn573, lambda$Fn574}) != Boolean.FALSE) {
      setGlobal(Lit51, "off");
    }
    setText(L_STATE, runtime.processOrDelayed$V(new Object[] {lambda$Fn581, lambda$Fn584}) != Boolean.FALSE ? DONE : WAITING);
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn585, lambda$Fn586}) != Boolean.FALSE) {
      // The sliders follow the reported values only when tests 585 and 586 both hold.
      runtime.setAndCoerceProperty$Ex(SLD_BRIGHT, THUMB_POSITION, global(Lit551), NUMBER);
      runtime.setAndCoerceProperty$Ex(SLD_CT, THUMB_POSITION, global(Lit568), NUMBER);
    }
    // L_rc is rebuilt for each reply: cleared, then each band whose test holds appends its mark,
    // in the order 1, 2, 3, 4, "+". If only bands 1 and 3 hold, it reads "13".
    setText(L_RC, "");
    band(lambda$Fn587, f.lambda$Fn588, Lit54);
    band(lambda$Fn591, f.lambda$Fn592, Lit77);
    band(lambda$Fn595, f.lambda$Fn596, Lit63);
    band(lambda$Fn599, f.lambda$Fn600, Lit408);
    return band(lambda$Fn603, f.lambda$Fn604, "+");
  }

  /** Adds the band's mark to L_rc when g$show_rc and the band's test hold. */
  static Object band(Object gate, Object test, Object mark) throws Throwable {
    // The static gate runs first; the frame's test runs only when the gate holds. The mark joins
    // the end of L_rc's current text.
    return runtime.processAndDelayed$V(new Object[] {gate, test}) != Boolean.FALSE
        ? setText(L_RC, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.getProperty$1(L_RC, TEXT_PROPERTY), mark), TEXT2, "join")) : Values.empty;
  }

  /**
   * The class name without its package, used to build generic handler names such as
   * any$Slider$PositionChanged.
   */
  public String getSimpleName(Object obj) { return obj.getClass().getSimpleName(); }

  @Override
  public void onCreate(Bundle bundle) {
    // Classic mode is set before super.onCreate runs.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, formEnvironment, value));
    // put replaces any earlier binding of the same name.
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Returns defaultValue when the environment doesn't exist yet or the name is unbound.
    return formEnvironment != null && formEnvironment.isBound(name) ? formEnvironment.get(name) : defaultValue;
  }

  /**
   * Unbound names give Boolean.FALSE, which dispatchGenericEvent tests for.
   */
  public Object lookupInFormEnvironment(Symbol name) { return lookupInFormEnvironment(name, Boolean.FALSE); }

  /**
   * Needs formEnvironment, which run() creates.
   */
  public boolean isBoundInFormEnvironment(Symbol name) { return formEnvironment.isBound(name); }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, globalVarEnvironment, value));
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object component_name, Object event_name) {
    // Stored as (component . event), newest first. $define registers them in that order, without
    // reversing.
    eventsToRegister = lists.cons(lists.cons(component_name, event_name), eventsToRegister);
  }

  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
    // Entries are (container type name thunk), read back in $define with car, cadr, caddr and
    // cadddr.
    componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object val_thunk) {
    // (name thunk) pairs; $define applies each thunk to get the global's value.
    globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), globalVarsToCreate);
  }

  /**
   * After $define reverses this queue, the thunks are forced in the order they were added.
   */
  public void addToFormDoAfterCreation(Object the_thunk) { formDoAfterCreation = lists.cons(the_thunk, formDoAfterCreation); }

  /**
   * A null error stays null instead of becoming a string.
   */
  public void sendError(Object obj) { RetValManager.sendError(obj == null ? null : obj.toString()); }

  public Object processException(Object ex) {
    try {
      // For an Error the message is its toString; for any other throwable, getMessage is called by
      // name.
      Object message = ex instanceof Error ? ex.toString() : Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
      // The alert title is the YailRuntimeError's type when there is one, else "Runtime Error".
      RuntimeErrorAlert.alert(this, false, message == null ? null : message.toString(),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable t) {
      // Any failure while reporting is rethrown unchanged.
      throw rethrow(t);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    // For a name this form never bound, the event is unregistered for this form, so later events
    // of that name skip it.
    if (!isBoundInFormEnvironment(componentSymbol)) {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
    // If the name is bound to a different object, the event belongs to another instance and is not
    // handled.
    if (lookupInFormEnvironment(componentSymbol) != componentObject) {
      return false;
    }
    try {
      // The handler is found by full event name (BTN_send and Click give BTN_send$Click) and
      // called with the event arguments as a list. true means it ran without throwing.
      Scheme.apply.apply2(lookupHandler(componentName, eventName), LList.makeList(args, 0));
      return true;
    } catch (StopBlocksExecution stop) {
      try {
        return throw_name.throwName.apply1(stop) != Boolean.FALSE;
      } catch (Throwable t) {
        throw rethrow(t);
      }
    } catch (PermissionException e) {
      e.printStackTrace();
      // A permission failure in this form's own PermissionNeeded event goes to the error alert.
      // Any other one raises PermissionDenied with the permission needed.
      if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
        processException(e);
      } else {
        PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
      }
    } catch (Throwable t) {
      // Other failures are logged and shown as an alert. Every caught case ends by returning
      // false.
      androidLogForm(t.getMessage());
      t.printStackTrace();
      processException(t);
    }
    return false;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Example: a Slider's PositionChanged looks up any$Slider$PositionChanged. FALSE from the
    // lookup means there is no generic handler.
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
    if (handler == Boolean.FALSE) {
      return;
    }
    try {
      // The arguments are the component, the flag as a Boolean, then the event's own arguments,
      // matching the three-argument slider handler.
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

  public Object lookupHandler(Object component_name, Object event_name) {
    // A null name or event is passed on as null, not as the text "null".
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(
        component_name == null ? null : component_name.toString(), event_name == null ? null : event_name.toString())));
  }

  /** Form properties, then components (containers first), globals, component properties, components' Initialize. */
  @Override
  public void $define() {
    try {
      // Scheme becomes the default language before run() evaluates anything.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failing run is reported, and building goes on with whatever was queued.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      dimmer = this;
      // Bound before the components are made, because each component's container (FORM_NAME) is
      // looked up in this environment.
      addToFormEnvironment(FORM_NAME, this);
      for (Object e = eventsToRegister; e != LList.Empty; e = ((Pair) e).getCdr()) {
        Object info = ((Pair) e).getCar();
        // Registered straight from the queue, newest first.
        EventDispatcher.registerEventForDelegation(this, lists.car.apply1(info).toString(), lists.cdr.apply1(info).toString());
      }
      try {
        // Reversed once, then walked three times below: to create the components, to run their
        // property thunks and to call Initialize, each time in table order.
        LList components = lists.reverse(componentsToCreate);
        // Put at the head of the queue, so after the reversal below this global is created last.
        addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
        for (Object t = lists.reverse(formDoAfterCreation); t != LList.Empty; t = ((Pair) t).getCdr()) {
          // After-creation promises are forced before any component exists, in the order they were
          // added.
          misc.force(((Pair) t).getCar());
        }
        for (Object c = components; c != LList.Empty; c = ((Pair) c).getCdr()) {
          Object info = ((Pair) c).getCar();
          Object name = lists.caddr.apply1(info);
          // The component type name and the looked-up container go to Invoke.make, which
          // constructs the component inside that container.
          Object component = Invoke.make.apply2(lists.cadr.apply1(info), lookupInFormEnvironment((Symbol) lists.car.apply1(info)));
          Invoke.invoke.apply3(component, "setComponentName", name);
          // The component is stored in the field of the same name, so a component with no matching
          // field fails here.
          SlotSet.set$Mnfield$Ex.apply3(this, name, component);
          addToFormEnvironment((Symbol) name, component);
        }
        for (Object v = lists.reverse(globalVarsToCreate); v != LList.Empty; v = ((Pair) v).getCdr()) {
          Object var = ((Pair) v).getCar();
          // Each global's thunk is applied now, after all components exist, and its value is bound
          // in GLOBALS order.
          addToGlobalVarEnvironment((Symbol) lists.car.apply1(var), Scheme.applyToArgs.apply1(lists.cadr.apply1(var)));
        }
        for (Object c = components; c != LList.Empty; c = ((Pair) c).getCdr()) {
          Object initThunk = lists.cadddr.apply1(((Pair) c).getCar());
          // FALSE marks a component without property settings.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object c = components; c != LList.Empty; c = ((Pair) c).getCdr()) {
          // Initialize is called last, on each component in table order, once all properties are
          // set.
          callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair) c).getCar())));
        }
      } catch (YailRuntimeError e) {
        // A YailRuntimeError stops the remaining steps and is shown as an alert.
        processException(e);
      }
    } catch (Throwable t) {
      // Any other throwable leaves $define unchecked through rethrow.
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
