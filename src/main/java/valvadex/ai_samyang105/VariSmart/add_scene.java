/*
 * Runs the scene editor screen on the App Inventor runtime. At start it reads the saved lights
 * from TinyDB and adds one check button per light; lights found in the scene passed in as start
 * value begin checked. It then connects to MQTT, and when the connection state becomes 2 it
 * subscribes to each light's "<id>_RX" topic. Each five-field reply is stored as that light's
 * state and redrawn on its button, and BTN_done writes the checked lights that can join into
 * TinyDB "scene_list" and closes with the scene. The light procedures share form globals filled by
 * load_light, so every caller loads light n right before reading them.
 */
package valvadex.ai_samyang105.VariSmart;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import com.yusufcihan.DynamicComponents.DynamicComponents;
import de.ullisroboterseite.UrsAI2MQTT.UrsAI2MQTT;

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
 * The add_scene screen: the lights, each with a check button and the state it last replied. Opened
 * with a scene to edit it, or with none for a new one; BTN_done keeps the checked lights that can
 * join, saves the scene in TinyDB ("scene_list", see scene) and closes with it as the result.
 */
public class add_scene extends Form implements Runnable {
  /**
   * Set to this form in $define, after run has finished; run itself clears it to null first.
   */
  public static add_scene add_scene;
  /**
   * Argument-type names sent with primitive and component calls; the runtime coerces each argument
   * to the matching entry.
   */
  static final SimpleSymbol ANY_TYPE = sym("any");
  static final SimpleSymbol TEXT_TYPE = sym("text");
  static final SimpleSymbol NUMBER_TYPE = sym("number");
  static final SimpleSymbol BOOLEAN_TYPE = sym("boolean");
  static final SimpleSymbol LIST_TYPE = sym("list");
  /**
   * Position n of g$state_list matches position n of g$device_list, because Initialize appends one
   * entry per light counting up from 1. show_light, load_light and store_reply all index both
   * lists with the same n.
   */
  static final SimpleSymbol Lit7 = sym("g$state_list");
  /**
   * Light id, which load_light reads from item 2 of a device_list entry. subscribe_all and
   * store_reply append "_RX" to it to form the reply topic.
   */
  static final SimpleSymbol Lit18 = sym("g$id");
  // The files don't fix the kinds that may join; "1" and "3", the kinds Screen1 builds state
  // commands for.
  static final IntNum Lit32 = IntNum.make(1);
  /**
   * g$power and g$kind, like g$brightness and g$ct, are overwritten by each parse_state call, so
   * they describe whichever light was loaded last.
   */
  static final SimpleSymbol Lit51 = sym("g$power");
  static final SimpleSymbol Lit53 = sym("g$kind");
  static final IntNum Lit55 = IntNum.make(3);
  static final SimpleSymbol Lit81 = sym("p$load_light");
  static final SimpleSymbol Lit105 = sym("$number");
  static final SimpleSymbol Lit185 = sym("$L_device_number");
  static final PairWithPosition Lit188 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit189 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit190 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit191 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit192 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit228 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit229 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit230 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit231 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit232 = types(ANY_TYPE, ANY_TYPE);
  static final SimpleSymbol Lit483 = sym("$Topic");
  static final PairWithPosition Lit484 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit485 = types(ANY_TYPE, ANY_TYPE);
  /**
   * Type lists shared by the helpers below. For example, REPLACE_TYPES (list, number, any) matches
   * replace list item's list, index and new value.
   */
  static final PairWithPosition EQUAL_TYPES = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition SELECT_TYPES = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition LENGTH_TYPES = types(LIST_TYPE);
  static final PairWithPosition ADD_TYPES = types(LIST_TYPE, ANY_TYPE);
  static final PairWithPosition REPLACE_TYPES = types(LIST_TYPE, NUMBER_TYPE, ANY_TYPE);
  static final PairWithPosition INDEX_TYPES = types(ANY_TYPE, LIST_TYPE);
  static final PairWithPosition LOOKUP_TYPES = types(ANY_TYPE, LIST_TYPE, ANY_TYPE);
  static final PairWithPosition PAIR_TYPES = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition SPLIT_TYPES = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition JOIN2_TYPES = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition JOIN8_TYPES = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition ANY1_TYPES = types(ANY_TYPE);
  static final PairWithPosition TEXT_ANY_TYPES = types(TEXT_TYPE, ANY_TYPE);
  static final PairWithPosition CREATE_TYPES = types(ANY_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition SUBSCRIBE_TYPES = types(TEXT_TYPE, NUMBER_TYPE);
  static final PairWithPosition CHOOSE_TYPES = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, BOOLEAN_TYPE);
  static final IntNum ZERO = IntNum.make(0);
  static final IntNum ONE = IntNum.make(1);
  static final IntNum TWO = IntNum.make(2);
  static final IntNum THREE = IntNum.make(3);
  static final IntNum FOUR = IntNum.make(4);
  static final IntNum FIVE = IntNum.make(5);
  static final IntNum FILL_PARENT = IntNum.make(-2);
  static final IntNum ALIGN_CENTER = IntNum.make(2);
  static final IntNum NAME_WIDTH = IntNum.make(-1070);
  /**
   * Name under which $define binds this form in the form environment. It is also the container
   * named for top-level components and the target of the form-level property setters.
   */
  static final SimpleSymbol FORM_NAME = sym("add_scene");
  /**
   * The g$ names are globals and the p$ names are procedures, all kept in the current form's
   * global environment. get and set reach both through these symbols.
   */
  static final SimpleSymbol DEVICE_LIST = sym("g$device_list");
  static final SimpleSymbol NAME = sym("g$name");
  static final SimpleSymbol BRIGHTNESS = sym("g$brightness");
  static final SimpleSymbol CT = sym("g$ct");
  static final SimpleSymbol START = sym("g$start");
  static final SimpleSymbol OLD_LIGHTS = sym("g$old_lights");
  static final SimpleSymbol LIGHTS = sym("g$lights");
  static final SimpleSymbol SCENE = sym("g$scene");
  static final SimpleSymbol REPLY_TOPIC = sym("g$reply_topic");
  static final SimpleSymbol REPLY = sym("g$reply");
  static final SimpleSymbol SHOW_LIGHT = sym("p$show_light");
  static final SimpleSymbol COLLECT = sym("p$collect");
  static final SimpleSymbol SUBSCRIBE_ALL = sym("p$subscribe_all");
  static final SimpleSymbol PARSE_STATE = sym("p$parse_state");
  static final SimpleSymbol CAN_JOIN = sym("p$can_join");
  static final SimpleSymbol STORE_REPLY = sym("p$store_reply");
  static final SimpleSymbol SAVE_SCENE = sym("p$save_scene");
  /**
   * Component names: $define stores each created component in the public field of the same name
   * and in the form environment under this symbol.
   */
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1 = sym("HorizontalArrangement1");
  static final SimpleSymbol TEXT_BOX1 = sym("TextBox1");
  static final SimpleSymbol BTN_DONE = sym("BTN_done");
  static final SimpleSymbol VERTICAL_SCROLL_ARRANGEMENT1 = sym("VerticalScrollArrangement1");
  static final SimpleSymbol NOTIFIER1 = sym("Notifier1");
  static final SimpleSymbol TINY_DB1 = sym("TinyDB1");
  static final SimpleSymbol DYNAMIC_COMPONENTS1 = sym("DynamicComponents1");
  static final SimpleSymbol URS_AI2MQTT1 = sym("UrsAI2MQTT1");
  /**
   * Class names that $define instantiates, passing the container object as the constructor
   * argument.
   */
  static final FString HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
  static final FString VERTICAL_SCROLL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
  static final FString TEXT_BOX_CLASS = new FString("com.google.appinventor.components.runtime.TextBox");
  static final FString BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
  static final FString NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
  static final FString TINY_DB_CLASS = new FString("com.google.appinventor.components.runtime.TinyDB");
  static final FString DYNAMIC_COMPONENTS_CLASS = new FString("com.yusufcihan.DynamicComponents.DynamicComponents");
  static final FString URS_AI2MQTT_CLASS = new FString("de.ullisroboterseite.UrsAI2MQTT.UrsAI2MQTT");
  static final SimpleSymbol TEXT = sym("Text");
  static final SimpleSymbol IMAGE = sym("Image");
  static final SimpleSymbol WIDTH = sym("Width");
  static final SimpleSymbol HEIGHT = sym("Height");
  static final SimpleSymbol ALIGN_VERTICAL = sym("AlignVertical");
  static final SimpleSymbol APP_NAME = sym("AppName");
  static final SimpleSymbol OPEN_SCREEN_ANIMATION = sym("OpenScreenAnimation");
  static final SimpleSymbol SCREEN_ORIENTATION = sym("ScreenOrientation");
  static final SimpleSymbol SHOW_LISTS_AS_JSON = sym("ShowListsAsJson");
  static final SimpleSymbol SIZING = sym("Sizing");
  static final SimpleSymbol THEME = sym("Theme");
  static final SimpleSymbol TITLE = sym("Title");
  static final SimpleSymbol TITLE_VISIBLE = sym("TitleVisible");
  static final SimpleSymbol GET_VALUE = sym("GetValue");
  static final SimpleSymbol STORE_VALUE = sym("StoreValue");
  static final SimpleSymbol CREATE = sym("Create");
  static final SimpleSymbol GET_COMPONENT = sym("GetComponent");
  static final SimpleSymbol CONNECT = sym("Connect");
  static final SimpleSymbol SUBSCRIBE = sym("Subscribe");
  static final SimpleSymbol SHOW_CHOOSE_DIALOG = sym("ShowChooseDialog");
  static final SimpleSymbol INITIALIZE = sym("Initialize");
  static final SimpleSymbol BACK_PRESSED = sym("BackPressed");
  static final SimpleSymbol CLICK = sym("Click");
  static final SimpleSymbol AFTER_CHOOSING = sym("AfterChoosing");
  static final SimpleSymbol CONNECTION_STATE_CHANGED = sym("ConnectionStateChanged");
  static final SimpleSymbol PUBLISHED_RECEIVED = sym("PublishedReceived");
  /**
   * dispatchGenericEvent builds its handler name as "any$" + simple class name + "$" + event, so a
   * Button's Click finds this symbol.
   */
  static final SimpleSymbol ANY_BUTTON_CLICK = sym("any$Button$Click");
  static final SimpleSymbol THE_NULL_VALUE = sym("*the-null-value*");
  static final SimpleSymbol GET_MESSAGE = sym("getMessage");
  // lambda$FnN is the ModuleMethod of lambdaN+1, as the frames name theirs; add_scene$frame0 and
  // add_scene$frame1 use Fn58 to Fn61 and Fn66 to Fn69.
  static ModuleMethod lambda$Fn1, lambda$Fn2, lambda$Fn3, lambda$Fn4, lambda$Fn5, lambda$Fn6, lambda$Fn7, lambda$Fn8;
  static ModuleMethod lambda$Fn9, lambda$Fn10, lambda$Fn11, lambda$Fn12, lambda$Fn13, lambda$Fn14, lambda$Fn15;
  static ModuleMethod lambda$Fn27, lambda$Fn28, lambda$Fn29, lambda$Fn31, lambda$Fn32, lambda$Fn33, lambda$Fn34, lambda$Fn35;
  static ModuleMethod lambda$Fn36, lambda$Fn37, lambda$Fn38, lambda$Fn39, lambda$Fn40, lambda$Fn44, lambda$Fn45, lambda$Fn46;
  static ModuleMethod lambda$Fn52, lambda$Fn53, lambda$Fn54, lambda$Fn55, lambda$Fn57, lambda$Fn58, lambda$Fn59, lambda$Fn60, lambda$Fn61;
  static ModuleMethod lambda$Fn62, lambda$Fn63, lambda$Fn65, lambda$Fn66, lambda$Fn67, lambda$Fn68, lambda$Fn69;
  static ModuleMethod lambda$Fn70, lambda$Fn71, lambda$Fn72, lambda$Fn73, lambda$Fn74, lambda$Fn79, lambda$Fn80, lambda$Fn81;
  static ModuleMethod lambda$Fn82, lambda$Fn83, lambda$Fn84, lambda$Fn85, lambda$Fn86, lambda$Fn87, lambda$Fn88, lambda$Fn89;
  static ModuleMethod lambda$Fn90, lambda$Fn91, lambda$Fn110, lambda$Fn111;
  public Boolean debugForm;
  public HorizontalArrangement HorizontalArrangement1;
  public TextBox TextBox1;
  public Button BTN_done;
  public VerticalScrollArrangement VerticalScrollArrangement1;
  public Notifier Notifier1;
  public TinyDB TinyDB1;
  public DynamicComponents DynamicComponents1;
  public UrsAI2MQTT UrsAI2MQTT1;
  /**
   * Startup queues. Outside the REPL, run conses onto them newest first, and $define reverses the
   * component, global and after-creation queues so they are handled in declaration order.
   */
  public LList componentsToCreate;
  public LList eventsToRegister;
  public LList formDoAfterCreation;
  /**
   * Holds the form, its components and its event handlers by symbol; dispatchEvent and
   * lookupHandler search it.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  public Environment globalVarEnvironment;
  public LList globalVarsToCreate;
  /**
   * Callable handles built in the constructor. Each one dispatches into the shared frame by its
   * selector number.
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
  public final ModuleMethod any$Button$Click;
  public final ModuleMethod add_scene$Initialize;
  public final ModuleMethod add_scene$BackPressed;
  public final ModuleMethod BTN_done$Click;
  public final ModuleMethod Notifier1$AfterChoosing;
  public final ModuleMethod UrsAI2MQTT1$ConnectionStateChanged;
  public final ModuleMethod UrsAI2MQTT1$PublishedReceived;

  static SimpleSymbol sym(String name) {
    // readResolve maps the new symbol to the canonical symbol of that name, so symbols with equal
    // names are the same object and compare by identity.
    return (SimpleSymbol) new SimpleSymbol(name).readResolve();
  }

  /** A primitive's argument-type list, as the compiler writes it. */
  static PairWithPosition types(SimpleSymbol... types) {
    Object list = LList.Empty;
    // Builds the list from back to front so it reads in argument order: types(LIST_TYPE,
    // NUMBER_TYPE) yields (list number).
    for (int i = types.length; --i >= 0; ) {
      list = PairWithPosition.make(types[i], list, "add_scene.yail", 0);
    }
    return (PairWithPosition) list;
  }

  /**
   * Reads a global from the current form's environment. A name that was never set gives the
   * runtime's null value instead of throwing.
   */
  static Object get(Symbol name) throws Exception {
    return runtime.lookupGlobalVarInCurrentFormEnvironment(name, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  /**
   * Binds or rebinds a global in the current form's environment and returns the runtime's result,
   * so a procedure can end with a set.
   */
  static Object set(Symbol name, Object value) throws Exception {
    return runtime.addGlobalVarToCurrentFormEnvironment(name, value);
  }

  /**
   * Calls a runtime primitive with its arguments coerced by the types list. block is the block
   * name the runtime uses in its error messages.
   */
  static Object prim(Object procedure, Object types, String block, Object... args) throws Throwable {
    return runtime.callYailPrimitive(procedure, LList.makeList(args, 0), types, block);
  }

  /**
   * Calls a component method by name, with its arguments coerced by the types list.
   */
  static Object method(SimpleSymbol component, SimpleSymbol method, Object types, Object... args) throws Throwable {
    return runtime.callComponentMethod(component, method, LList.makeList(args, 0), types);
  }

  /**
   * Any result other than Boolean.FALSE counts as true, following the Scheme rule that only #f is
   * false.
   */
  static boolean equal(Object a, Object b) throws Throwable {
    return prim(runtime.yail$Mnequal$Qu, EQUAL_TYPES, "=", a, b) != Boolean.FALSE;
  }

  /**
   * Indexing is 1-based: item(list, ONE) is the first element.
   */
  static Object item(Object list, Object index) throws Throwable {
    return prim(runtime.yail$Mnlist$Mnget$Mnitem, SELECT_TYPES, "select list item", list, index);
  }

  static Object length(Object list) throws Throwable {
    return prim(runtime.yail$Mnlist$Mnlength, LENGTH_TYPES, "length of list", list);
  }

  static Object emptyList() throws Throwable {
    // Builds a new list on each call, so each global that starts from it gets its own list.
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  /** The check button of light n. */
  static Object row(Object n) throws Throwable {
    // Initialize creates light n's button with id n, so GetComponent(n) returns that button.
    return method(DYNAMIC_COMPONENTS1, GET_COMPONENT, ANY1_TYPES, n);
  }

  static Object lambda2() {
    // Value of *the-null-value*, which $define queues as the last global.
    return null;
  }

  // Globals. g$state_list holds each light's last state reply, "255" until it sends one.
  static Object lambda3() throws Throwable {
    // Reads TinyDB key "device_list", or an empty list when the key is unset. Each entry is a list
    // holding the light's name at item 1 and its id at item 2, as load_light reads it. With no
    // lights stored, every loop from 1 to the length runs zero times.
    return method(TINY_DB1, GET_VALUE, TEXT_ANY_TYPES, "device_list", emptyList());
  }

  static Object lambda4() throws Throwable {
    // g$state_list starts empty; Initialize appends one entry per light.
    return emptyList();
  }

  static Object lambda5() {
    // g$id, g$name, g$power, g$kind, g$brightness and g$ct start as "" and mean something only
    // after load_light.
    return "";
  }

  static Object lambda6() {
    return "";
  }

  static Object lambda7() {
    return "";
  }

  static Object lambda8() {
    return "";
  }

  static Object lambda9() {
    return "";
  }

  static Object lambda10() {
    return "";
  }

  static Object lambda11() throws Throwable {
    // The value the opening screen passed in: a scene [name, lights] to edit, or "" for a new one.
    // lambda12, Initialize and save_scene all test it against "".
    return runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value");
  }

  /** The lights of the scene being edited, or none. */
  static Object lambda12() throws Throwable {
    // Item 2 of the start scene is its list of [id, state] pairs, the shape collect builds;
    // Initialize looks each light's id up in it.
    return equal(get(START), "") ? emptyList() : item(get(START), TWO);
  }

  static Object lambda13() throws Throwable {
    return emptyList();
  }

  static Object lambda14() {
    // g$scene, g$reply_topic and g$reply start empty; save_scene and PublishedReceived fill them.
    return "";
  }

  static Object lambda15() {
    return "";
  }

  static Object lambda16() {
    return "";
  }

  // Each procedure is compiled twice: the REPL copy runs the compiled copy's body (can_join has its
  // own, for its own closure frame), and the thunk gives the compiled copy.
  static Object lambda28(Object n) throws Throwable {
    return lambda30(n);
  }

  static Object lambda29() {
    // Returns the compiled show_light handle. Outside the REPL, define queues this thunk so
    // $define binds p$show_light to its result.
    return lambda$Fn29;
  }

  /** show_light(n): light n's button reads its name, and its state once it has replied. */
  static Object lambda30(Object n) throws Throwable {
    // Loads light n first, so g$name and the state fields read below belong to light n.
    Scheme.applyToArgs.apply2(get(Lit81), n);
    // A light still at "255" shows only its name. Otherwise, for name "Lamp" and reply
    // "1_1_on_80_40", the text joins Lamp, on, 80 and 40 with the escaped labels in between. It
    // shows "80%" and ends "4000K", because "00K" is appended to the ct field.
    Object text = equal(item(get(Lit7), n), "255") ? get(NAME)
        : prim(strings.string$Mnappend, JOIN8_TYPES, "join", get(NAME), "  ", get(Lit51), "  \u4eae\u5ea6:", get(BRIGHTNESS), "%  \u8272\u6eab:", get(CT), "00K");
    return runtime.setAndCoerceProperty$Ex(row(n), TEXT, text, TEXT_TYPE);
  }

  static Object lambda32() throws Throwable {
    set(LIGHTS, emptyList());
    // Emptying g$lights first keeps a second Done click from adding the same lights twice. The
    // range runs from 1 to the device count, one step each.
    return runtime.yailForRange(lambda$Fn32, ONE, length(get(DEVICE_LIST)), ONE);
  }

  static Object lambda33(Object n) throws Throwable {
    return lambda36(n);
  }

  static Object lambda34() {
    return lambda$Fn34;
  }

  /** collect(): g$lights := [id, state reply] of each checked light that can join. */
  static Object lambda35() throws Throwable {
    set(LIGHTS, emptyList());
    // Light numbers run 1 through the device count, the same n that row and g$state_list use.
    return runtime.yailForRange(lambda$Fn35, ONE, length(get(DEVICE_LIST)), ONE);
  }

  static Object lambda36(Object n) throws Throwable {
    // Loads light n so that can_join reads this light's state fields and not those of the
    // previously loaded light.
    Scheme.applyToArgs.apply2(get(Lit81), n);
    // A light counts as checked only when its button image is exactly "check.jpg", the name
    // Initialize and the click handler set. The result of this test is passed to can_join as its
    // second argument.
    if (Scheme.applyToArgs.apply3(get(CAN_JOIN), n, prim(runtime.yail$Mnequal$Qu, EQUAL_TYPES, "=", runtime.getProperty$1(row(n), IMAGE), "check.jpg")) != Boolean.FALSE) {
      // Each kept light becomes a pair [id, state reply], in device order. With lights A and C of
      // three kept, g$lights ends [[A, replyA], [C, replyC]]. Keeping the reply lets Initialize
      // later restore each light through look up in pairs.
      return prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, ADD_TYPES, "add items to list", get(LIGHTS), prim(runtime.make$Mnyail$Mnlist, PAIR_TYPES, "make a list", get(Lit18), item(get(Lit7), n)));
    }
    // Values.empty gives no value, so a light that is skipped adds nothing.
    return Values.empty;
  }

  static Object lambda37() throws Throwable {
    return runtime.yailForRange(lambda$Fn37, ONE, length(get(DEVICE_LIST)), ONE);
  }

  static Object lambda38(Object n) throws Throwable {
    return lambda41(n);
  }

  static Object lambda39() {
    return lambda$Fn39;
  }

  /** subscribe_all(): listens to each light's replies. */
  static Object lambda40() throws Throwable {
    return runtime.yailForRange(lambda$Fn40, ONE, length(get(DEVICE_LIST)), ONE);
  }

  static Object lambda41(Object n) throws Throwable {
    Scheme.applyToArgs.apply2(get(Lit81), n);
    // Subscribes to "<id>_RX", the same topic store_reply matches, passing 0 as Subscribe's number
    // argument.
    return method(URS_AI2MQTT1, SUBSCRIBE, SUBSCRIBE_TYPES, prim(strings.string$Mnappend, JOIN2_TYPES, "join", get(Lit18), "_RX"), ZERO);
  }

  static Object lambda45(Object message) throws Throwable {
    return lambda47(message);
  }

  static Object lambda46() {
    return lambda$Fn46;
  }

  /** parse_state(message): a state reply "<kind>_1_<on|off>_<brightness>_<colour temperature>". */
  static Object lambda47(Object message) throws Throwable {
    // Fields are 1-based and field 2 is not read. For example, "3_1_off_50_27" gives kind "3",
    // power "off", brightness "50" and ct "27". store_reply stores only replies that split into
    // exactly five fields, so every entry it writes has each field read here.
    Object fields = prim(runtime.string$Mnsplit, SPLIT_TYPES, "split", message, "_");
    set(Lit53, item(fields, ONE));
    set(Lit51, item(fields, THREE));
    set(BRIGHTNESS, item(fields, FOUR));
    return set(CT, item(fields, FIVE));
  }

  static Object lambda53(Object n) throws Throwable {
    return lambda55(n);
  }

  static Object lambda54() {
    return lambda$Fn54;
  }

  /** load_light(n): light n's name, id (its topic) and, once it has replied, its state. */
  static Object lambda55(Object n) throws Throwable {
    set(NAME, item(item(get(DEVICE_LIST), n), ONE));
    set(Lit18, item(item(get(DEVICE_LIST), n), TWO));
    // For a light still at "255", the state globals keep what the previously loaded light left.
    // Callers must read them only for lights whose entry differs from "255", and show_light does
    // exactly that.
    if (!equal(item(get(Lit7), n), "255")) {
      return Scheme.applyToArgs.apply2(get(PARSE_STATE), item(get(Lit7), n));
    }
    return Values.empty;
  }

  // can_join(n, checked): light n goes into the scene when it is checked, has sent its state (its
  // entry is not "255") and is on and of kind Lit32 or Lit55. The files don't say how their two
  // tests join; here a light must pass both. The caller loads light n first.
  static Object lambda56(Object n, Object checked) throws Throwable {
    // A new frame for each call holds n for that call's closures.
    add_scene$frame0 frame = new add_scene$frame0();
    frame.$L_device_number = n;
    // An unchecked light gives Boolean.FALSE before the frame's closure runs. A checked light
    // gives FALSE when that closure returns a non-false value, and otherwise gives what
    // lambda$Fn57 returns.
    return checked == Boolean.FALSE || frame.lambda$Fn56.apply0() != Boolean.FALSE ? Boolean.FALSE : lambda$Fn57.apply0();
  }

  static Object lambda63() {
    // Returns the compiled can_join handle that $define binds to p$can_join.
    return lambda$Fn63;
  }

  static Object lambda64(Object n, Object checked) throws Throwable {
    // The REPL copy builds its own frame, add_scene$frame1, for the same n.
    add_scene$frame1 frame = new add_scene$frame1();
    frame.$L_device_number = n;
    return checked == Boolean.FALSE || frame.lambda$Fn64.apply0() != Boolean.FALSE ? Boolean.FALSE : lambda$Fn65.apply0();
  }

  static Object lambda71() throws Throwable {
    return runtime.yailForRange(lambda$Fn71, ONE, length(get(DEVICE_LIST)), ONE);
  }

  static Object lambda72(Object n) throws Throwable {
    return lambda75(n);
  }

  static Object lambda73() {
    return lambda$Fn73;
  }

  /** store_reply(): a state reply (5 fields) on a light's "<id>_RX" becomes that light's entry. */
  static Object lambda74() throws Throwable {
    // Every light is scanned instead of stopping at the first match, so two lights with the same
    // id both take the reply.
    return runtime.yailForRange(lambda$Fn74, ONE, length(get(DEVICE_LIST)), ONE);
  }

  static Object lambda75(Object n) throws Throwable {
    Scheme.applyToArgs.apply2(get(Lit81), n);
    // Example: light id "A" matches only topic "A_RX". The reply must also split into exactly five
    // fields on "_", so "1_1_on_80", which has four, is ignored and the light's entry keeps its
    // old value.
    if (equal(prim(strings.string$Mnappend, JOIN2_TYPES, "join", get(Lit18), "_RX"), get(REPLY_TOPIC))
        && equal(length(prim(runtime.string$Mnsplit, SPLIT_TYPES, "split", get(REPLY), "_")), FIVE)) {
      // Replaces entry n in place, which keeps the list aligned with g$device_list, then redraws
      // light n's button.
      prim(runtime.yail$Mnlist$Mnset$Mnitem$Ex, REPLACE_TYPES, "replace list item", get(Lit7), n, get(REPLY));
      return Scheme.applyToArgs.apply2(get(SHOW_LIGHT), n);
    }
    return Values.empty;
  }

  static Object lambda80() throws Throwable {
    return lambda82();
  }

  static Object lambda81() {
    // Returns the compiled save_scene handle that $define binds to p$save_scene.
    return lambda$Fn81;
  }

  /** save_scene(): g$scene := [name, g$lights], in place of the scene edited or added last. */
  static Object lambda82() throws Throwable {
    set(SCENE, prim(runtime.make$Mnyail$Mnlist, PAIR_TYPES, "make a list", runtime.getProperty$1(TEXT_BOX1, TEXT), get(LIGHTS)));
    // A missing key gives an empty list, so the first saved scene starts the list.
    Object scenes = method(TINY_DB1, GET_VALUE, TEXT_ANY_TYPES, "scene_list", emptyList());
    // index in list compares whole items, so the start scene is found only while it still equals a
    // stored entry. For a new scene START is "", which gives 0. If the same scene is stored twice,
    // the first match is the one returned.
    Object index = prim(runtime.yail$Mnlist$Mnindex, INDEX_TYPES, "index in list", get(START), scenes);
    // Example: editing scene 2 of 3 gives index 2, so that scene is replaced in place; a new scene
    // gives 0 and is appended as item 4.
    if (equal(index, ZERO)) {
      prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, ADD_TYPES, "add items to list", scenes, get(SCENE));
    } else {
      prim(runtime.yail$Mnlist$Mnset$Mnitem$Ex, REPLACE_TYPES, "replace list item", scenes, index, get(SCENE));
    }
    // Storing the list back under "scene_list" is what saves the append or replacement.
    return method(TINY_DB1, STORE_VALUE, TEXT_ANY_TYPES, "scene_list", scenes);
  }

  static Object lambda83() throws Throwable {
    // Form-level designer properties. In the REPL they apply at once; otherwise $define forces
    // them once, before any component is created.
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "VariLumiSmart", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "none", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "unspecified", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, THEME, "Classic", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "add_scene", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /** Initialize's loop: light n's entry (its state in the edited scene, else "255") and button. */
  static Object lambda84(Object n) throws Throwable {
    // Looks up light n's id in the edited scene's [id, state] pairs, with "255" as the default.
    // For example, with g$old_lights [[A, "1_1_on_80_40"]], light A gets that reply and light B
    // gets "255". Appending keeps entry n at position n because the loop counts up from 1.
    prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, ADD_TYPES, "add items to list", get(Lit7),
        prim(runtime.yail$Mnalist$Mnlookup, LOOKUP_TYPES, "look up in pairs", item(item(get(DEVICE_LIST), n), TWO), get(OLD_LIGHTS), "255"));
    // Creates the button inside VerticalScrollArrangement1 with id n, which is the id row(n) later
    // looks up.
    method(DYNAMIC_COMPONENTS1, CREATE, CREATE_TYPES, runtime.lookupInCurrentFormEnvironment(VERTICAL_SCROLL_ARRANGEMENT1), "Button", n);
    // Lights taken from the edited scene start checked and all others start unchecked, so pressing
    // Done with no changes keeps the same lights, provided they can still join.
    runtime.setAndCoerceProperty$Ex(row(n), IMAGE, equal(item(get(Lit7), n), "255") ? "uncheck.jpg" : "check.jpg", TEXT_TYPE);
    // Sets the button's text from the entry appended just above.
    return Scheme.applyToArgs.apply2(get(SHOW_LIGHT), n);
  }

  // Designer properties. Each component's REPL thunk runs its compiled one.
  static Object lambda85() throws Throwable {
    return lambda86();
  }

  static Object lambda86() throws Throwable {
    // Makes the row as wide as its parent and centres its contents vertically.
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, ALIGN_VERTICAL, ALIGN_CENTER, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda87() throws Throwable {
    return lambda88();
  }

  static Object lambda88() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(TEXT_BOX1, WIDTH, NAME_WIDTH, NUMBER_TYPE);
  }

  static Object lambda89() throws Throwable {
    return lambda90();
  }

  static Object lambda90() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(BTN_DONE, TEXT, "\u5b8c\u6210", TEXT_TYPE);
  }

  static Object lambda91() throws Throwable {
    return lambda92();
  }

  static Object lambda92() throws Throwable {
    // VerticalScrollArrangement1 fills its parent both ways, so the list of light buttons takes
    // the rest of the screen.
    runtime.setAndCoerceProperty$Ex(VERTICAL_SCROLL_ARRANGEMENT1, HEIGHT, FILL_PARENT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_SCROLL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  // UrsAI2MQTT1's designer pair: the broker and port are left to the setting (mqtt.broker, mqtt.port).
  static Object lambda111() {
    return Values.empty;
  }

  static Object lambda112() {
    return Values.empty;
  }

  // The dispatcher names these lambdas, but no file says what they hold and nothing uses them:
  // globals, and-or operands and designer components the files don't name. Each gives no value.
  static Object lambda17() { return Values.empty; }
  static Object lambda18() { return Values.empty; }
  static Object lambda19() { return Values.empty; }
  static Object lambda20() { return Values.empty; }
  static Object lambda21() { return Values.empty; }
  static Object lambda22() { return Values.empty; }
  static Object lambda23() { return Values.empty; }
  static Object lambda24() { return Values.empty; }
  static Object lambda25() { return Values.empty; }
  static Object lambda26() { return Values.empty; }
  static Object lambda27() { return Values.empty; }
  static Object lambda31() { return Values.empty; }
  static Object lambda42() { return Values.empty; }
  static Object lambda43() { return Values.empty; }
  static Object lambda44() { return Values.empty; }
  static Object lambda48() { return Values.empty; }
  static Object lambda49() { return Values.empty; }
  static Object lambda50() { return Values.empty; }
  static Object lambda51() { return Values.empty; }
  static Object lambda52() { return Values.empty; }
  static Object lambda76() { return Values.empty; }
  static Object lambda77() { return Values.empty; }
  static Object lambda78() { return Values.empty; }
  static Object lambda79() { return Values.empty; }
  static Object lambda93() { return Values.empty; }
  static Object lambda94() { return Values.empty; }
  static Object lambda95() { return Values.empty; }
  static Object lambda96() { return Values.empty; }
  static Object lambda97() { return Values.empty; }
  static Object lambda98() { return Values.empty; }
  static Object lambda99() { return Values.empty; }
  static Object lambda100() { return Values.empty; }
  static Object lambda101() { return Values.empty; }
  static Object lambda102() { return Values.empty; }
  static Object lambda103() { return Values.empty; }
  static Object lambda104() { return Values.empty; }
  static Object lambda105() { return Values.empty; }
  static Object lambda106() { return Values.empty; }
  static Object lambda107() { return Values.empty; }
  static Object lambda108() { return Values.empty; }
  static Object lambda109() { return Values.empty; }
  static Object lambda110() { return Values.empty; }

  public add_scene() {
    ModuleInfo.register(this);
    // Every ModuleMethod below points at this one frame, whose apply methods dispatch on the
    // selector number. frame.$main lets that code call back into this form.
    add_scene$frame frame = new add_scene$frame();
    frame.$main = this;
    // The last argument packs the arity as max << 12 | min. For example, 4097 is 1 << 12 | 1,
    // exactly one argument; 8194 means exactly two, 16388 four, 8193 one or two, and 0 none.
    this.getSimpleName = new ModuleMethod(frame, 4, "get-simple-name", 4097);
    this.onCreate = new ModuleMethod(frame, 5, "onCreate", 4097);
    this.androidLogForm = new ModuleMethod(frame, 6, "android-log-form", 4097);
    this.addToFormEnvironment = new ModuleMethod(frame, 7, "add-to-form-environment", 8194);
    this.lookupInFormEnvironment = new ModuleMethod(frame, 8, "lookup-in-form-environment", 8193);
    this.isBoundInFormEnvironment = new ModuleMethod(frame, 10, "is-bound-in-form-environment", 4097);
    this.addToGlobalVarEnvironment = new ModuleMethod(frame, 11, "add-to-global-var-environment", 8194);
    this.addToEvents = new ModuleMethod(frame, 12, "add-to-events", 8194);
    this.addToComponents = new ModuleMethod(frame, 13, "add-to-components", 16388);
    this.addToGlobalVars = new ModuleMethod(frame, 14, "add-to-global-vars", 8194);
    this.addToFormDoAfterCreation = new ModuleMethod(frame, 15, "add-to-form-do-after-creation", 4097);
    this.sendError = new ModuleMethod(frame, 16, "send-error", 4097);
    this.processException = new ModuleMethod(frame, 17, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 18, "dispatchEvent", 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 19, "dispatchGenericEvent", 16388);
    this.lookupHandler = new ModuleMethod(frame, 20, "lookup-handler", 8194);
    lambda$Fn1 = new ModuleMethod(frame, 21, null, 0);
    this.$define = new ModuleMethod(frame, 22, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 23, null, 0);
    lambda$Fn3 = new ModuleMethod(frame, 24, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 25, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 26, null, 0);
    lambda$Fn6 = new ModuleMethod(frame, 27, null, 0);
    lambda$Fn7 = new ModuleMethod(frame, 28, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 29, null, 0);
    lambda$Fn9 = new ModuleMethod(frame, 30, null, 0);
    lambda$Fn10 = new ModuleMethod(frame, 31, null, 0);
    lambda$Fn11 = new ModuleMethod(frame, 32, null, 0);
    lambda$Fn12 = new ModuleMethod(frame, 33, null, 0);
    lambda$Fn13 = new ModuleMethod(frame, 34, null, 0);
    lambda$Fn14 = new ModuleMethod(frame, 35, null, 0);
    lambda$Fn15 = new ModuleMethod(frame, 36, null, 0);
    this.any$Button$Click = new ModuleMethod(frame, 48, ANY_BUTTON_CLICK, 8194);
    lambda$Fn27 = new ModuleMethod(frame, 49, SHOW_LIGHT, 4097);
    lambda$Fn29 = new ModuleMethod(frame, 50, SHOW_LIGHT, 4097);
    lambda$Fn28 = new ModuleMethod(frame, 51, null, 0);
    lambda$Fn32 = new ModuleMethod(frame, 53, null, 4097);
    lambda$Fn31 = new ModuleMethod(frame, 54, COLLECT, 0);
    lambda$Fn35 = new ModuleMethod(frame, 55, null, 4097);
    lambda$Fn34 = new ModuleMethod(frame, 56, COLLECT, 0);
    lambda$Fn33 = new ModuleMethod(frame, 57, null, 0);
    lambda$Fn37 = new ModuleMethod(frame, 58, null, 4097);
    lambda$Fn36 = new ModuleMethod(frame, 59, SUBSCRIBE_ALL, 0);
    lambda$Fn40 = new ModuleMethod(frame, 60, null, 4097);
    lambda$Fn39 = new ModuleMethod(frame, 61, SUBSCRIBE_ALL, 0);
    lambda$Fn38 = new ModuleMethod(frame, 62, null, 0);
    lambda$Fn44 = new ModuleMethod(frame, 66, PARSE_STATE, 4097);
    lambda$Fn46 = new ModuleMethod(frame, 67, PARSE_STATE, 4097);
    lambda$Fn45 = new ModuleMethod(frame, 68, null, 0);
    lambda$Fn52 = new ModuleMethod(frame, 74, Lit81, 4097);
    lambda$Fn54 = new ModuleMethod(frame, 75, Lit81, 4097);
    lambda$Fn53 = new ModuleMethod(frame, 76, null, 0);
    lambda$Fn58 = new ModuleMethod(frame, 77, null, 0);
    lambda$Fn60 = new ModuleMethod(frame, 78, null, 0);
    lambda$Fn61 = new ModuleMethod(frame, 79, null, 0);
    lambda$Fn59 = new ModuleMethod(frame, 80, null, 0);
    lambda$Fn57 = new ModuleMethod(frame, 81, null, 0);
    lambda$Fn55 = new ModuleMethod(frame, 82, CAN_JOIN, 8194);
    lambda$Fn66 = new ModuleMethod(frame, 83, null, 0);
    lambda$Fn68 = new ModuleMethod(frame, 84, null, 0);
    lambda$Fn69 = new ModuleMethod(frame, 85, null, 0);
    lambda$Fn67 = new ModuleMethod(frame, 86, null, 0);
    lambda$Fn65 = new ModuleMethod(frame, 87, null, 0);
    lambda$Fn63 = new ModuleMethod(frame, 88, CAN_JOIN, 8194);
    lambda$Fn62 = new ModuleMethod(frame, 89, null, 0);
    lambda$Fn71 = new ModuleMethod(frame, 90, null, 4097);
    lambda$Fn70 = new ModuleMethod(frame, 91, STORE_REPLY, 0);
    lambda$Fn74 = new ModuleMethod(frame, 92, null, 4097);
    lambda$Fn73 = new ModuleMethod(frame, 93, STORE_REPLY, 0);
    lambda$Fn72 = new ModuleMethod(frame, 94, null, 0);
    lambda$Fn79 = new ModuleMethod(frame, 99, SAVE_SCENE, 0);
    lambda$Fn81 = new ModuleMethod(frame, 100, SAVE_SCENE, 0);
    lambda$Fn80 = new ModuleMethod(frame, 101, null, 0);
    lambda$Fn82 = new ModuleMethod(frame, 102, null, 0);
    lambda$Fn83 = new ModuleMethod(frame, 103, null, 4097);
    this.add_scene$Initialize = new ModuleMethod(frame, 104, "add_scene$Initialize", 0);
    this.add_scene$BackPressed = new ModuleMethod(frame, 105, "add_scene$BackPressed", 0);
    lambda$Fn84 = new ModuleMethod(frame, 106, null, 0);
    lambda$Fn85 = new ModuleMethod(frame, 107, null, 0);
    lambda$Fn86 = new ModuleMethod(frame, 108, null, 0);
    lambda$Fn87 = new ModuleMethod(frame, 109, null, 0);
    lambda$Fn88 = new ModuleMethod(frame, 110, null, 0);
    lambda$Fn89 = new ModuleMethod(frame, 111, null, 0);
    this.BTN_done$Click = new ModuleMethod(frame, 112, "BTN_done$Click", 0);
    lambda$Fn90 = new ModuleMethod(frame, 113, null, 0);
    lambda$Fn91 = new ModuleMethod(frame, 114, null, 0);
    this.Notifier1$AfterChoosing = new ModuleMethod(frame, 133, "Notifier1$AfterChoosing", 4097);
    lambda$Fn110 = new ModuleMethod(frame, 134, null, 0);
    lambda$Fn111 = new ModuleMethod(frame, 135, null, 0);
    this.UrsAI2MQTT1$ConnectionStateChanged = new ModuleMethod(frame, 136, "UrsAI2MQTT1$ConnectionStateChanged", 8194);
    // 20485 is 5 << 12 | 5, exactly five arguments, matching topic, payload, message and the two
    // flags.
    this.UrsAI2MQTT1$PublishedReceived = new ModuleMethod(frame, 137, "UrsAI2MQTT1$PublishedReceived", 20485);
  }

  @Override
  public void run() {
    // Output goes to VoidConsumer while the body runs, so values written during setup are dropped.
    // runCleanup restores the old consumer and rethrows anything caught.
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

  static boolean repl() {
    return runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
  }

  /** A global or procedure: bound at once in the REPL (to replValue, or the thunk's value), else queued. */
  void define(Symbol name, Object replValue, ModuleMethod thunk, Consumer out) throws Throwable {
    // Procedures pass their ModuleMethod as replValue and globals pass null, so here only a
    // global's thunk is run.
    if (repl()) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(name, replValue != null ? replValue : thunk.apply0()), out);
    } else {
      // Outside the REPL only the thunk is queued. $define runs it after the components exist,
      // which g$device_list needs because it reads TinyDB1.
      addToGlobalVars(name, thunk);
    }
  }

  void event(SimpleSymbol component, SimpleSymbol event, ModuleMethod handler) throws Exception {
    // Example: BTN_done and Click give the symbol BTN_done$Click, the same name lookupHandler
    // builds when the event fires.
    SimpleSymbol name = misc.string$To$Symbol(strings.stringAppend(component, "$", event));
    if (repl()) {
      runtime.addToCurrentFormEnvironment(name, handler);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, component.toString(), event.toString());
    } else {
      addToFormEnvironment(name, handler);
      // The pair is queued here and registered by $define once the form is built.
      addToEvents(component, event);
    }
  }

  void component(SimpleSymbol container, FString type, SimpleSymbol name, Object create, Object declare, Consumer out) throws Throwable {
    if (repl()) {
      // The REPL builds the component at once using the create thunk. Otherwise the declare thunk
      // is queued with the component, and $define runs it after every component exists.
      Values.writeValues(runtime.addComponentWithinRepl(container, type, name, create), out);
    } else {
      addToComponents(container, type, name, declare);
    }
  }

  public final void run(CallContext callContext) throws Throwable {
    Consumer consumer = callContext.consumer;
    // Sets up the runtime module before any global or component is declared.
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    this.globalVarEnvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars").toString());
    // Stays null until $define has run this method.
    add_scene = null;
    this.formNameSymbol = FORM_NAME;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // Declaration order matters: the g$old_lights thunk reads g$start, so START is defined just
    // before it. $define evaluates queued globals in this order.
    define(DEVICE_LIST, null, lambda$Fn2, consumer);
    define(Lit7, null, lambda$Fn3, consumer);
    define(Lit18, null, lambda$Fn4, consumer);
    define(NAME, null, lambda$Fn5, consumer);
    define(Lit51, null, lambda$Fn6, consumer);
    define(Lit53, null, lambda$Fn7, consumer);
    define(BRIGHTNESS, null, lambda$Fn8, consumer);
    define(CT, null, lambda$Fn9, consumer);
    define(START, null, lambda$Fn10, consumer);
    define(OLD_LIGHTS, null, lambda$Fn11, consumer);
    define(LIGHTS, null, lambda$Fn12, consumer);
    define(SCENE, null, lambda$Fn13, consumer);
    define(REPLY_TOPIC, null, lambda$Fn14, consumer);
    define(REPLY, null, lambda$Fn15, consumer);
    if (repl()) {
      // Bound in the form environment and not among the globals, because dispatchGenericEvent
      // looks handlers up there.
      runtime.addToCurrentFormEnvironment(ANY_BUTTON_CLICK, this.any$Button$Click);
    } else {
      addToFormEnvironment(ANY_BUTTON_CLICK, this.any$Button$Click);
    }
    define(SHOW_LIGHT, lambda$Fn27, lambda$Fn28, consumer);
    define(COLLECT, lambda$Fn31, lambda$Fn33, consumer);
    define(SUBSCRIBE_ALL, lambda$Fn36, lambda$Fn38, consumer);
    define(PARSE_STATE, lambda$Fn44, lambda$Fn45, consumer);
    define(Lit81, lambda$Fn52, lambda$Fn53, consumer);
    define(CAN_JOIN, lambda$Fn55, lambda$Fn62, consumer);
    define(STORE_REPLY, lambda$Fn70, lambda$Fn72, consumer);
    define(SAVE_SCENE, lambda$Fn79, lambda$Fn80, consumer);
    // In the REPL the form properties apply now; otherwise a Promise is queued, which $define
    // forces once.
    if (repl()) {
      Values.writeValues(lambda83(), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(lambda$Fn82));
    }
    event(FORM_NAME, INITIALIZE, this.add_scene$Initialize);
    event(FORM_NAME, BACK_PRESSED, this.add_scene$BackPressed);
    // Containers come before their contents. HorizontalArrangement1 is declared before TextBox1
    // and BTN_done because $define looks each container up by name when it builds a component.
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, lambda$Fn84, lambda$Fn85, consumer);
    component(HORIZONTAL_ARRANGEMENT1, TEXT_BOX_CLASS, TEXT_BOX1, lambda$Fn86, lambda$Fn87, consumer);
    component(HORIZONTAL_ARRANGEMENT1, BUTTON_CLASS, BTN_DONE, lambda$Fn88, lambda$Fn89, consumer);
    event(BTN_DONE, CLICK, this.BTN_done$Click);
    component(FORM_NAME, VERTICAL_SCROLL_ARRANGEMENT_CLASS, VERTICAL_SCROLL_ARRANGEMENT1, lambda$Fn90, lambda$Fn91, consumer);
    // The non-visible components with no designer properties get no thunk, as Notifier1 in description.
    component(FORM_NAME, NOTIFIER_CLASS, NOTIFIER1, Boolean.FALSE, Boolean.FALSE, consumer);
    // Handles the answer to the dialog shown by BTN_done$Click.
    event(NOTIFIER1, AFTER_CHOOSING, this.Notifier1$AfterChoosing);
    component(FORM_NAME, URS_AI2MQTT_CLASS, URS_AI2MQTT1, lambda$Fn110, lambda$Fn111, consumer);
    event(URS_AI2MQTT1, CONNECTION_STATE_CHANGED, this.UrsAI2MQTT1$ConnectionStateChanged);
    // Incoming messages on the subscribed "<id>_RX" topics reach UrsAI2MQTT1$PublishedReceived.
    event(URS_AI2MQTT1, PUBLISHED_RECEIVED, this.UrsAI2MQTT1$PublishedReceived);
    component(FORM_NAME, TINY_DB_CLASS, TINY_DB1, Boolean.FALSE, Boolean.FALSE, consumer);
    component(FORM_NAME, DYNAMIC_COMPONENTS_CLASS, DYNAMIC_COMPONENTS1, Boolean.FALSE, Boolean.FALSE, consumer);
    // Runs only after every declaration has been queued or, in the REPL, applied.
    runtime.initRuntime();
  }

  /** Flips a light's check button; BTN_done has its own Click. */
  public Object any$Button$Click(Object component, Object notAlreadyHandled) throws Throwable {
    runtime.setThisForm();
    // When notAlreadyHandled is false the button is left alone, so a button that has its own Click
    // handler, such as BTN_done, is not flipped when the dispatcher reports the click as handled.
    if (notAlreadyHandled != Boolean.FALSE) {
      // Toggles the image: "check.jpg" becomes "uncheck.jpg", and anything else becomes
      // "check.jpg".
      return runtime.setAndCoerceProperty$Ex(component, IMAGE, equal(runtime.getProperty$1(component, IMAGE), "check.jpg") ? "uncheck.jpg" : "check.jpg", TEXT_TYPE);
    }
    return Values.empty;
  }

  public Object add_scene$Initialize() throws Throwable {
    runtime.setThisForm();
    // A start scene puts its item 1, the scene name, into the name box; for a new scene the box
    // keeps its designer value.
    if (!equal(get(START), "")) {
      runtime.setAndCoerceProperty$Ex(TEXT_BOX1, TEXT, item(get(START), ONE), TEXT_TYPE);
    }
    // Rows and g$state_list are built before Connect is called, so any reply that arrives
    // afterwards finds an entry at every n.
    runtime.yailForRange(lambda$Fn83, ONE, length(get(DEVICE_LIST)), ONE);
    return runtime.callComponentMethod(URS_AI2MQTT1, CONNECT, LList.Empty, LList.Empty);
  }

  /** Leaves without saving. */
  public Object add_scene$BackPressed() throws Throwable {
    runtime.setThisForm();
    // Closes without a result, so nothing is stored and the opening screen receives no scene.
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /** Saves the scene and closes with it; with no light to keep, asks whether to leave unsaved. */
  public Object BTN_done$Click() throws Throwable {
    runtime.setThisForm();
    // collect rebuilds g$lights from the current check marks before it is tested.
    Scheme.applyToArgs.apply1(get(COLLECT));
    // An empty g$lights means no light was both checked and able to join. The dialog is then shown
    // with cancelable false, and Notifier1$AfterChoosing handles the answer.
    if (equal(length(get(LIGHTS)), ZERO)) {
      return method(NOTIFIER1, SHOW_CHOOSE_DIALOG, CHOOSE_TYPES, "\u6c92\u6709\u53ef\u52a0\u5165\u7684\u71c8\uff0c\u4e0d\u5132\u5b58\u4e26\u96e2\u958b?", "\u60c5\u5883", "\u78ba\u5b9a", "\u53d6\u6d88", Boolean.FALSE);
    }
    Scheme.applyToArgs.apply1(get(SAVE_SCENE));
    // Saving happens first, so the value returned to the opening screen is the same [name, lights]
    // that was stored.
    return prim(runtime.close$Mnscreen$Mnwith$Mnvalue, ANY1_TYPES, "close screen with value", get(SCENE));
  }

  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    runtime.setThisForm();
    // The dialog's third argument is its first button's label. Choosing that button closes without
    // saving, and any other choice stays on the screen.
    if (equal(choice, "\u78ba\u5b9a")) {
      return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }
    return Values.empty;
  }

  public Object UrsAI2MQTT1$ConnectionStateChanged(Object newState, Object stateString) throws Throwable {
    runtime.setThisForm();
    // subscribe_all runs each time the new state equals 2; any other state does nothing.
    if (equal(newState, TWO)) {
      return Scheme.applyToArgs.apply1(get(SUBSCRIBE_ALL));
    }
    return Values.empty;
  }

  public Object UrsAI2MQTT1$PublishedReceived(Object topic, Object payload, Object message, Object retainFlag, Object dupFlag) throws Throwable {
    runtime.setThisForm();
    // The frame holds the topic for the closure used in the loop below.
    add_scene$frame2 frame = new add_scene$frame2();
    frame.$Topic = topic;
    runtime.yailForRange(frame.lambda$Fn112, ONE, length(get(DEVICE_LIST)), ONE);
    set(REPLY_TOPIC, topic);
    set(REPLY, message);
    return Scheme.applyToArgs.apply1(get(STORE_REPLY));
  }

  public String getSimpleName(Object obj) {
    // Example: gives "Button" for a Button, which dispatchGenericEvent puts into
    // "any$Button$Click".
    return obj.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Set ahead of super.onCreate, in line with the Classic theme set in the form properties.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
    // A later put under the same name replaces the earlier binding.
    this.formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Before run creates the environment, every lookup returns the default.
    boolean bindingExists = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return bindingExists ? this.formEnvironment.get(name) : defaultValue;
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Unbound names give Boolean.FALSE, the value dispatchGenericEvent tests for.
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
    // Each entry is a (component . event) pair, newest first. $define does not reverse this list,
    // so events are registered in the reverse of declaration order.
    this.eventsToRegister = lists.cons(lists.cons(component_name, event_name), this.eventsToRegister);
  }

  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
    // Each entry is (container type name thunk); $define reads the fields with car, cadr, caddr
    // and cadddr.
    this.componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object val_thunk) {
    // Each entry is (var thunk); $define applies the thunk and binds var to the result.
    this.globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object the_thunk) {
    this.formDoAfterCreation = lists.cons(the_thunk, this.formDoAfterCreation);
  }

  public void sendError(Object obj) {
    // A null object is sent as a null message instead of being converted to text.
    RetValManager.sendError(obj == null ? null : obj.toString());
  }

  public Object processException(Object ex) {
    try {
      String string;
      // Errors are shown through toString; any other throwable is shown through its getMessage,
      // reached with a Kawa named-part call.
      if (ex instanceof Error) {
        string = ex.toString();
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        string = message == null ? null : message.toString();
      }
      // A YailRuntimeError supplies its own error type for the alert, and anything else is
      // labelled "Runtime Error".
      RuntimeErrorAlert.alert(this, false, string, ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    try {
      // The event counts only when the object bound under the component's name is this very
      // component; otherwise false is returned and nothing runs.
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      if (isBoundInFormEnvironment(componentSymbol)) {
        if (lookupInFormEnvironment(componentSymbol) == componentObject) {
          Object handler = lookupHandler(componentName, eventName);
          try {
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          } catch (StopBlocksExecution stopThrowable) {
            // StopBlocksExecution marks the event handled only when throwName gives a non-false
            // value.
            if (throw_name.throwName.apply1(stopThrowable) != Boolean.FALSE) {
              handled = true;
            }
          } catch (PermissionException e) {
            e.printStackTrace();
            // A PermissionNeeded event raised by the form itself goes to the error alert; every
            // other permission failure goes to PermissionDenied.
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
        // With no binding for the name, the event is unregistered so the dispatcher stops
        // delegating it to this form.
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
        // The handler gets the component, the handled flag and then the event's own arguments,
        // which is why any$Button$Click takes (component, notAlreadyHandled).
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
    // Builds "component$event" with EventDispatcher.makeFullEventName, the same name that event()
    // binds handlers under.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component_name == null ? null : component_name.toString(), event_name != null ? event_name.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // run fills the queues. An Exception it throws is shown in the alert and startup still
        // continues.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      add_scene = this;
      addToFormEnvironment(FORM_NAME, this);
      Pair eventPair;
      // Registers every queued event with the dispatcher before any component is built.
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
        // Reversed once into declaration order and reused for the creation, property and
        // Initialize passes.
        LList components = lists.reverse(this.componentsToCreate);
        // Queued after every other global, so after the reversal below *the-null-value* is bound
        // last.
        addToGlobalVars(THE_NULL_VALUE, lambda$Fn1);
        Pair thunkPair;
        // After-creation thunks are forced first, so the form's properties are set before any
        // component exists.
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
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Invoke.make builds componentType with the container as its argument. The object is
          // then stored in the field of the same name and in the form environment, so later
          // contents and handlers find it.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          Invoke.invoke.apply3(componentObject, "setComponentName", componentName);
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
        // Globals are evaluated in declaration order only after every component exists; the
        // g$device_list thunk calls TinyDB1.GetValue, which needs the TinyDB1 created above.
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
        // Designer-property thunks run after every global is bound; components declared with
        // Boolean.FALSE have none and are skipped.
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
        // Initialize is called on each component last, once every component's properties have been
        // set.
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
        // A YailRuntimeError while building the form is shown in the alert; any other throwable is
        // rethrown below.
        processException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
