/*
 * Runs the scene screen of an App Inventor app: each saved scene gets a dynamically created check
 * button, and the run button publishes every checked scene's stored light states over MQTT.
 * Startup has two stages: run only queues globals, procedures, events and components, and $define
 * then builds the components, evaluates the globals, applies designer properties and calls each
 * component's Initialize. The procedures pass state to one another through globals in the form
 * environment rather than through parameters: g$scene_list, g$rows, g$scene and g$id are each
 * written by one procedure and read by the next. Scenes are edited through TinyDB key "scene_list"
 * and the add_scene screen, after which load_scenes rebuilds the rows.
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
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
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
import gnu.kawa.functions.AddOp;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.functions.MultiplyOp;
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
 * The scene screen: the saved scenes, one check button each, and the live state of the lights. A
 * scene is [name, [[light id, state reply], ...]], kept in TinyDB under "scene_list"; applying it
 * sends "statusTX_<state reply>" to each light's topic. add_scene makes and edits scenes.
 */
public class scene extends Form implements Runnable {
  /**
   * Points at this form once $define has finished run; run resets it to null at its start, so it
   * stays null while the module body is queuing.
   */
  public static scene scene;
  /**
   * The five type names App Inventor's runtime uses to coerce arguments and property values; each
   * list built from them by types() names one type per argument, in argument order.
   */
  static final SimpleSymbol ANY_TYPE = sym("any");
  static final SimpleSymbol TEXT_TYPE = sym("text");
  static final SimpleSymbol NUMBER_TYPE = sym("number");
  static final SimpleSymbol BOOLEAN_TYPE = sym("boolean");
  static final SimpleSymbol LIST_TYPE = sym("list");
  /**
   * Symbols with a g$ prefix name globals and those with p$ name procedures; both are looked up
   * through get() in the current form environment at call time, so a rebinding takes effect on the
   * next call.
   */
  static final SimpleSymbol Lit8 = sym("g$name");
  static final SimpleSymbol Lit10 = sym("g$id");
  static final SimpleSymbol Lit12 = sym("g$state_list");
  static final SimpleSymbol Lit20 = sym("g$scene_list");
  static final SimpleSymbol Lit21 = sym("g$scene");
  static final SimpleSymbol Lit23 = sym("p$load_light");
  // The files don't fix the row id step; 1: one button per scene, its id the row number.
  static final IntNum Lit28 = IntNum.make(1);
  static final SimpleSymbol Lit45 = sym("g$ct");
  static final SimpleSymbol Lit47 = sym("g$brightness");
  static final SimpleSymbol Lit48 = sym("p$parse_state");
  static final SimpleSymbol Lit56 = sym("g$power");
  /**
   * The DynamicComponents component's name; row(), checked and show_scenes call its methods
   * through this symbol rather than through the field.
   */
  static final SimpleSymbol Lit68 = sym("DynamicComponents1");
  /**
   * The text Label2 is set to after each received message.
   */
  static final SimpleSymbol Lit90 = sym("g$status_text");
  static final SimpleSymbol Lit95 = sym("GetProperty");
  static final SimpleSymbol Lit123 = sym("$number");
  static final SimpleSymbol Lit220 = sym("GetComponent");
  /**
   * Argument types for the row id product in row() and lambda62: both factors are numbers.
   */
  static final PairWithPosition Lit835 = types(NUMBER_TYPE, NUMBER_TYPE);
  /**
   * GetComponent takes one argument of any type, the component id.
   */
  static final PairWithPosition Lit836 = types(ANY_TYPE);
  /**
   * GetProperty takes the component and the property name as text.
   */
  static final PairWithPosition Lit837 = types(ANY_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit838 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit839 = types(LIST_TYPE, NUMBER_TYPE);
  static final SimpleSymbol Lit913 = sym("$Topic");
  /**
   * Both parts of the join in the subscribe loop are text.
   */
  static final PairWithPosition Lit914 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit915 = types(ANY_TYPE, ANY_TYPE);
  static final SimpleSymbol Lit916 = sym("$Message");
  static final PairWithPosition Lit917 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit918 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit919 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit920 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit921 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit922 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit923 = types(LIST_TYPE, NUMBER_TYPE, ANY_TYPE);
  /**
   * Type lists for the helper wrappers below, one per runtime primitive or component method; the
   * runtime coerces each argument to its listed type before the call.
   */
  static final PairWithPosition EQUAL_TYPES = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition SELECT_TYPES = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition LENGTH_TYPES = types(LIST_TYPE);
  static final PairWithPosition ADD_TYPES = types(LIST_TYPE, ANY_TYPE);
  static final PairWithPosition REMOVE_TYPES = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition SPLIT_TYPES = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition JOIN2_TYPES = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition NUMBERS_TYPES = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition TEXT1_TYPES = types(TEXT_TYPE);
  static final PairWithPosition TEXT_ANY_TYPES = types(TEXT_TYPE, ANY_TYPE);
  /**
   * DynamicComponents Create's arguments: the container component, the type name and the new
   * component's id.
   */
  static final PairWithPosition CREATE_TYPES = types(ANY_TYPE, TEXT_TYPE, TEXT_TYPE);
  /**
   * Subscribe's arguments: the topic and the QoS level.
   */
  static final PairWithPosition SUBSCRIBE_TYPES = types(TEXT_TYPE, NUMBER_TYPE);
  /**
   * ShowChooseDialog's arguments: message, title, the two button texts and the cancelable flag.
   */
  static final PairWithPosition CHOOSE_TYPES = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, BOOLEAN_TYPE);
  /**
   * List positions and loop bounds; YAIL lists count from 1, so ONE selects the first item and TWO
   * the second.
   */
  static final IntNum ZERO = IntNum.make(0);
  static final IntNum ONE = IntNum.make(1);
  static final IntNum TWO = IntNum.make(2);
  static final IntNum THREE = IntNum.make(3);
  static final IntNum FOUR = IntNum.make(4);
  static final IntNum FIVE = IntNum.make(5);
  static final IntNum MINUS_ONE = IntNum.make(-1);
  /**
   * App Inventor's length value -2 means fill parent.
   */
  static final IntNum FILL_PARENT = IntNum.make(-2);
  /**
   * AlignHorizontal 3 centres an arrangement's children.
   */
  static final IntNum ALIGN_CENTER = IntNum.make(3);
  /**
   * App Inventor encodes a length of p percent of the screen as -1000 - p, so -1050 is half the
   * screen height, -1010 a tenth of its width and -1005 a twentieth.
   */
  static final IntNum ROWS_HEIGHT = IntNum.make(-1050);
  static final IntNum ICON_WIDTH = IntNum.make(-1010);
  static final IntNum SPACER_WIDTH = IntNum.make(-1005);
  static final IntNum TITLE_FONT_SIZE = IntNum.make(20);
  /**
   * The form's own name; the screen property setters and event() use it for the screen, and
   * $define binds the form object under it.
   */
  static final SimpleSymbol FORM_NAME = sym("scene");
  static final SimpleSymbol DEVICE_LIST = sym("g$device_list");
  static final SimpleSymbol ROWS = sym("g$rows");
  static final SimpleSymbol CHECKED = sym("p$checked");
  static final SimpleSymbol SHOW_SCENES = sym("p$show_scenes");
  static final SimpleSymbol APPLY_SCENE = sym("p$apply_scene");
  static final SimpleSymbol HIDE_ROWS = sym("p$hide_rows");
  static final SimpleSymbol DELETE_CHECKED = sym("p$delete_checked");
  static final SimpleSymbol LOAD_SCENES = sym("p$load_scenes");
  /**
   * Component names; each must match a public field below, since $define stores each created
   * component into the field of its name by reflection.
   */
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1 = sym("HorizontalArrangement1");
  static final SimpleSymbol LABEL1 = sym("Label1");
  static final SimpleSymbol VERTICAL_SCROLL_ARRANGEMENT1 = sym("VerticalScrollArrangement1");
  static final SimpleSymbol LABEL2 = sym("Label2");
  static final SimpleSymbol BTN_INPUT = sym("BTN_input");
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT2 = sym("HorizontalArrangement2");
  static final SimpleSymbol ADD_SCENE = sym("add_scene");
  static final SimpleSymbol LABEL3 = sym("Label3");
  static final SimpleSymbol I_EDIT = sym("I_edit");
  static final SimpleSymbol I_TRASH = sym("I_trash");
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT3 = sym("HorizontalArrangement3");
  static final SimpleSymbol I_HOME = sym("I_home");
  static final SimpleSymbol LABEL4 = sym("Label4");
  static final SimpleSymbol I_MYSET = sym("I_myset");
  static final SimpleSymbol I_QUIT = sym("I_quit");
  static final SimpleSymbol NOTIFIER1 = sym("Notifier1");
  static final SimpleSymbol TINY_DB1 = sym("TinyDB1");
  static final SimpleSymbol URS_AI2MQTT1 = sym("UrsAI2MQTT1");
  /**
   * Class names passed to component(); $define constructs each one with its container as the only
   * argument.
   */
  static final FString HORIZONTAL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
  static final FString VERTICAL_SCROLL_ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
  static final FString LABEL_CLASS = new FString("com.google.appinventor.components.runtime.Label");
  static final FString BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button");
  static final FString IMAGE_CLASS = new FString("com.google.appinventor.components.runtime.Image");
  static final FString NOTIFIER_CLASS = new FString("com.google.appinventor.components.runtime.Notifier");
  static final FString TINY_DB_CLASS = new FString("com.google.appinventor.components.runtime.TinyDB");
  static final FString DYNAMIC_COMPONENTS_CLASS = new FString("com.yusufcihan.DynamicComponents.DynamicComponents");
  static final FString URS_AI2MQTT_CLASS = new FString("de.ullisroboterseite.UrsAI2MQTT.UrsAI2MQTT");
  static final SimpleSymbol TEXT = sym("Text");
  static final SimpleSymbol IMAGE = sym("Image");
  static final SimpleSymbol PICTURE = sym("Picture");
  static final SimpleSymbol CLICKABLE = sym("Clickable");
  static final SimpleSymbol VISIBLE = sym("Visible");
  static final SimpleSymbol WIDTH = sym("Width");
  static final SimpleSymbol HEIGHT = sym("Height");
  static final SimpleSymbol FONT_SIZE = sym("FontSize");
  static final SimpleSymbol ALIGN_HORIZONTAL = sym("AlignHorizontal");
  static final SimpleSymbol APP_NAME = sym("AppName");
  static final SimpleSymbol OPEN_SCREEN_ANIMATION = sym("OpenScreenAnimation");
  static final SimpleSymbol SCREEN_ORIENTATION = sym("ScreenOrientation");
  static final SimpleSymbol SHOW_LISTS_AS_JSON = sym("ShowListsAsJson");
  static final SimpleSymbol SIZING = sym("Sizing");
  static final SimpleSymbol THEME = sym("Theme");
  static final SimpleSymbol TITLE = sym("Title");
  static final SimpleSymbol TITLE_VISIBLE = sym("TitleVisible");
  /**
   * Component method names invoked by name through method().
   */
  static final SimpleSymbol GET_VALUE = sym("GetValue");
  static final SimpleSymbol STORE_VALUE = sym("StoreValue");
  static final SimpleSymbol CREATE = sym("Create");
  static final SimpleSymbol CONNECT = sym("Connect");
  static final SimpleSymbol SUBSCRIBE = sym("Subscribe");
  static final SimpleSymbol PUBLISH = sym("Publish");
  static final SimpleSymbol SHOW_CHOOSE_DIALOG = sym("ShowChooseDialog");
  /**
   * Event names; event() joins each with its component name to form the handler's binding name.
   */
  static final SimpleSymbol INITIALIZE = sym("Initialize");
  static final SimpleSymbol OTHER_SCREEN_CLOSED = sym("OtherScreenClosed");
  static final SimpleSymbol BACK_PRESSED = sym("BackPressed");
  static final SimpleSymbol CLICK = sym("Click");
  static final SimpleSymbol AFTER_CHOOSING = sym("AfterChoosing");
  static final SimpleSymbol CONNECTION_STATE_CHANGED = sym("ConnectionStateChanged");
  static final SimpleSymbol PUBLISHED_RECEIVED = sym("PublishedReceived");
  /**
   * Name of the generic Button Click handler; dispatchGenericEvent builds the same name from
   * "any$", the component class's simple name and the event.
   */
  static final SimpleSymbol ANY_BUTTON_CLICK = sym("any$Button$Click");
  /**
   * The global $define queues last and binds to null.
   */
  static final SimpleSymbol THE_NULL_VALUE = sym("*the-null-value*");
  /**
   * Method name fetched by processException to read a non-Error throwable's message.
   */
  static final SimpleSymbol GET_MESSAGE = sym("getMessage");
  // lambda$FnN is the ModuleMethod of lambdaN+1, as the frames name theirs.
  static ModuleMethod lambda$Fn1, lambda$Fn2, lambda$Fn3, lambda$Fn4, lambda$Fn5, lambda$Fn6, lambda$Fn7, lambda$Fn8;
  static ModuleMethod lambda$Fn21, lambda$Fn22, lambda$Fn23, lambda$Fn24, lambda$Fn25, lambda$Fn28, lambda$Fn29, lambda$Fn30, lambda$Fn31;
  static ModuleMethod lambda$Fn47, lambda$Fn53, lambda$Fn54, lambda$Fn55, lambda$Fn57, lambda$Fn58, lambda$Fn59, lambda$Fn60, lambda$Fn61;
  static ModuleMethod lambda$Fn62, lambda$Fn63, lambda$Fn64, lambda$Fn65, lambda$Fn66;
  static ModuleMethod lambda$Fn79, lambda$Fn80, lambda$Fn81, lambda$Fn82, lambda$Fn83, lambda$Fn88, lambda$Fn89, lambda$Fn90, lambda$Fn91, lambda$Fn92;
  static ModuleMethod lambda$Fn93, lambda$Fn94, lambda$Fn95, lambda$Fn135, lambda$Fn136, lambda$Fn147, lambda$Fn181;
  static ModuleMethod lambda$Fn137, lambda$Fn138, lambda$Fn139, lambda$Fn140, lambda$Fn141, lambda$Fn142, lambda$Fn143, lambda$Fn144;
  static ModuleMethod lambda$Fn145, lambda$Fn146, lambda$Fn148, lambda$Fn149, lambda$Fn154, lambda$Fn155, lambda$Fn156, lambda$Fn157;
  static ModuleMethod lambda$Fn160, lambda$Fn161, lambda$Fn163, lambda$Fn164, lambda$Fn165, lambda$Fn166, lambda$Fn171, lambda$Fn172;
  static ModuleMethod lambda$Fn173, lambda$Fn174, lambda$Fn175, lambda$Fn176, lambda$Fn177, lambda$Fn178, lambda$Fn179, lambda$Fn180;
  public Boolean debugForm;
  /**
   * Component fields: $define fills each one by name after creating its component and later reads
   * it back by name to call Initialize, so a field renamed away from its component's name breaks
   * startup.
   */
  public HorizontalArrangement HorizontalArrangement1;
  public Label Label1;
  public VerticalScrollArrangement VerticalScrollArrangement1;
  public Label Label2;
  public Button BTN_input;
  public HorizontalArrangement HorizontalArrangement2;
  // Named as the component; inside this class it hides the class add_scene, which is opened by name.
  public Button add_scene;
  public Label Label3;
  public Image I_edit;
  public Image I_trash;
  public HorizontalArrangement HorizontalArrangement3;
  public Image I_home;
  public Label Label4;
  public Image I_myset;
  public Image I_quit;
  public Notifier Notifier1;
  public TinyDB TinyDB1;
  public DynamicComponents DynamicComponents1;
  public UrsAI2MQTT UrsAI2MQTT1;
  /**
   * Queue of (container type name init-thunk) lists, newest first; $define reverses it so
   * components are built in declaration order.
   */
  public LList componentsToCreate;
  /**
   * Queue of (component . event) pairs, newest first, each registered for delegation by $define.
   */
  public LList eventsToRegister;
  /**
   * Queue of promises forced once by $define, before any component exists.
   */
  public LList formDoAfterCreation;
  /**
   * Holds the form object, the components and the event handlers by name; dispatchEvent and
   * lookupHandler read handlers from it.
   */
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  /**
   * Receives each queued global's value when $define evaluates the global queue.
   */
  public Environment globalVarEnvironment;
  /**
   * Queue of (name thunk) lists, newest first.
   */
  public LList globalVarsToCreate;
  /**
   * Wrappers that let Scheme code call the Java methods of the same name; the number passed to
   * each constructor is the id its shared frame dispatches on.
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
  /**
   * Event handlers as procedures; event() binds each one under its component$event name.
   */
  public final ModuleMethod any$Button$Click;
  public final ModuleMethod scene$Initialize;
  public final ModuleMethod scene$OtherScreenClosed;
  public final ModuleMethod scene$BackPressed;
  public final ModuleMethod BTN_input$Click;
  public final ModuleMethod add_scene$Click;
  public final ModuleMethod I_edit$Click;
  public final ModuleMethod I_trash$Click;
  public final ModuleMethod I_home$Click;
  public final ModuleMethod I_myset$Click;
  public final ModuleMethod I_quit$Click;
  public final ModuleMethod Notifier1$AfterChoosing;
  public final ModuleMethod UrsAI2MQTT1$ConnectionStateChanged;
  public final ModuleMethod UrsAI2MQTT1$PublishedReceived;

  static SimpleSymbol sym(String name) {
    // readResolve swaps the fresh symbol for the interned one of that name, so two calls with one
    // name give the same object, as lookups by symbol need.
    return (SimpleSymbol) new SimpleSymbol(name).readResolve();
  }

  /** A primitive's argument-type list, as the compiler writes it. */
  static PairWithPosition types(SimpleSymbol... types) {
    // Builds the list from the last type backward so each new pair lands in front, leaving the
    // types in argument order: types(A, B) gives (A B). At least one type is needed, because the
    // empty list cannot be cast to PairWithPosition.
    Object list = LList.Empty;
    for (int i = types.length; --i >= 0; ) {
      list = PairWithPosition.make(types[i], list, "scene.yail", 0);
    }
    return (PairWithPosition) list;
  }

  static Object get(Symbol name) throws Exception {
    // An unbound name reads as the runtime's null-value marker instead of raising an error.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(name, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object set(Symbol name, Object value) throws Exception {
    // Binds the name anew or overwrites it; the procedures below share all their state through
    // these bindings.
    return runtime.addGlobalVarToCurrentFormEnvironment(name, value);
  }

  static Object prim(Object procedure, Object types, String block, Object... args) throws Throwable {
    // The arguments travel as one list; the type list drives coercion of each argument, and the
    // block name appears in the runtime's error messages for this call.
    return runtime.callYailPrimitive(procedure, LList.makeList(args, 0), types, block);
  }

  static Object method(SimpleSymbol component, SimpleSymbol method, Object types, Object... args) throws Throwable {
    // Arguments go as a list with their types; the component is found by its name in the current
    // form.
    return runtime.callComponentMethod(component, method, LList.makeList(args, 0), types);
  }

  static boolean equal(Object a, Object b) throws Throwable {
    // Any result other than Boolean.FALSE counts as a match.
    return prim(runtime.yail$Mnequal$Qu, EQUAL_TYPES, "=", a, b) != Boolean.FALSE;
  }

  static Object item(Object list, Object index) throws Throwable {
    // YAIL lists count from 1: item(list, 1) is the first element, and an index past the end
    // raises a runtime error.
    return prim(runtime.yail$Mnlist$Mnget$Mnitem, SELECT_TYPES, "select list item", list, index);
  }

  static Object length(Object list) throws Throwable {
    return prim(runtime.yail$Mnlist$Mnlength, LENGTH_TYPES, "length of list", list);
  }

  static Object emptyList() throws Throwable {
    // make-a-list with no arguments; the runtime receives no arguments and no types.
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  /** The check button of scene row n. */
  static Object row(Object n) throws Throwable {
    // The id is n times Lit28, so with Lit28 at 1 the button of row 3 is GetComponent(3); lambda62
    // creates buttons with the same product, and the two must stay in step.
    return method(Lit68, Lit220, Lit836, prim(MultiplyOp.$St, Lit835, "*", n, Lit28));
  }

  static Object lambda2() {
    // Value thunk for *the-null-value*: the null it returns becomes that global's value.
    return null;
  }

  // Globals. The device table and the scene list come from TinyDB; "255" marks a light that has
  // sent no state yet, as add_scene's list has it.
  static Object lambda3() throws Throwable {
    // Read when globals are evaluated; load_light treats each entry as [name, id]. With no stored
    // value the table is empty, and every loop over devices then runs zero times.
    return method(TINY_DB1, GET_VALUE, TEXT_ANY_TYPES, "device_list", emptyList());
  }

  static Object lambda4() {
    // Initial value of g$name, written by load_light.
    return "";
  }

  static Object lambda5() {
    // Initial value of g$id, written by load_light and read by the subscribe loop.
    return "";
  }

  static Object lambda6() throws Throwable {
    // Initial value of g$state_list, which Initialize replaces and refills.
    return emptyList();
  }

  static Object lambda7() throws Throwable {
    // Initial value of g$scene_list, replaced by load_scenes from TinyDB.
    return emptyList();
  }

  static Object lambda8() {
    // Initial value of g$scene; I_edit also resets it to this empty text.
    return "";
  }

  static Object lambda9() {
    // Initial g$rows: no button has been created yet, so the first show_scenes creates a button
    // for every scene.
    return ZERO;
  }

  static Object lambda25() {
    // Initial value of g$ct, filled by parse_state from field 5.
    return "";
  }

  static Object lambda26() {
    // Initial value of g$brightness, filled by parse_state from field 4.
    return "";
  }

  static Object lambda32() {
    // Initial value of g$power, filled by parse_state from field 3.
    return "";
  }

  static Object lambda48() {
    // Initial value of g$status_text, which Label2 is given after each received message.
    return "";
  }

  // Each procedure is compiled twice: the REPL copy runs the compiled copy's body, and the thunk
  // gives the compiled copy.
  static Object lambda22(Object n) throws Throwable {
    return lambda24(n);
  }

  static Object lambda23() {
    return lambda$Fn23;
  }

  /** load_light(n): light n's name and id (its topic) from the device table. */
  static Object lambda24(Object n) throws Throwable {
    set(Lit8, item(item(get(DEVICE_LIST), n), ONE));
    // Both reads index the same entry, and an n past the table's length fails at the first select.
    // Callers rely on the new g$id right after the call: the subscribe loop reads it to build the
    // topic.
    return set(Lit10, item(item(get(DEVICE_LIST), n), TWO));
  }

  static Object lambda29(Object message) throws Throwable {
    return lambda31(message);
  }

  static Object lambda30() {
    return lambda$Fn30;
  }

  /** parse_state(message): a state reply "<kind>_1_<on|off>_<brightness>_<colour temperature>". */
  static Object lambda31(Object message) throws Throwable {
    // Splitting on every underscore: "k_1_on_50_4000" gives the fields k, 1, on, 50 and 4000, so
    // g$power becomes "on", g$brightness "50" and g$ct "4000"; fields 1 and 2 are not kept, and a
    // field that itself held an underscore would shift the ones after it.
    Object fields = prim(runtime.string$Mnsplit, SPLIT_TYPES, "split", message, "_");
    set(Lit56, item(fields, THREE));
    set(Lit47, item(fields, FOUR));
    // A reply with four fields sets g$power and g$brightness and then fails here, leaving g$ct
    // from an earlier reply; with fewer than three, nothing is set.
    return set(Lit45, item(fields, FIVE));
  }

  static Object lambda54(Object n) throws Throwable {
    return lambda56(n);
  }

  static Object lambda55() {
    return lambda$Fn55;
  }

  /** checked(n): whether scene row n shows check.jpg. */
  static Object lambda56(Object n) throws Throwable {
    // The property is read by name on the button row(n) finds; the result is true only for the
    // exact text check.jpg, so any other image, including an unset one, reads as unchecked.
    return prim(runtime.yail$Mnequal$Qu, EQUAL_TYPES, "=", method(Lit68, Lit95, Lit837, row(n), "Image"), "check.jpg");
  }

  static Object lambda58() throws Throwable {
    return runtime.yailForRange(lambda$Fn58, ONE, length(get(Lit20)), ONE);
  }

  static Object lambda59(Object n) throws Throwable {
    return lambda62(n);
  }

  static Object lambda60() {
    return lambda$Fn60;
  }

  /** show_scenes(): one unchecked button per scene, made the first time a row is needed. */
  static Object lambda61() throws Throwable {
    // The length is read once when the range starts; with an empty scene list nothing runs and no
    // button is made.
    return runtime.yailForRange(lambda$Fn61, ONE, length(get(Lit20)), ONE);
  }

  static Object lambda62(Object n) throws Throwable {
    // g$rows is the highest row id made so far; buttons are never destroyed, so a row made once is
    // reused and only hidden when the list shrinks. Example: with g$rows at 0 and three scenes,
    // buttons 1 to 3 are made and g$rows becomes 3; a later list of two makes none.
    if (prim(Scheme.numGrt, NUMBERS_TYPES, ">", n, get(ROWS)) != Boolean.FALSE) {
      // The new button goes into VerticalScrollArrangement1, looked up in the form environment,
      // with the same id formula row() uses.
      method(Lit68, CREATE, CREATE_TYPES, runtime.lookupInCurrentFormEnvironment(VERTICAL_SCROLL_ARRANGEMENT1), "Button", prim(MultiplyOp.$St, Lit835, "*", n, Lit28));
      set(ROWS, n);
    }
    // A scene's first item is its name; every shown row is reset to unchecked, so reloading clears
    // the user's checks.
    runtime.setAndCoerceProperty$Ex(row(n), TEXT, item(item(get(Lit20), n), ONE), TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(row(n), IMAGE, "uncheck.jpg", TEXT_TYPE);
    // Visible is set again because hide_rows may have hidden this row while the list was shorter.
    return runtime.setAndCoerceProperty$Ex(row(n), VISIBLE, Boolean.TRUE, BOOLEAN_TYPE);
  }

  static Object lambda63() throws Throwable {
    return runtime.yailForRange(lambda$Fn63, ONE, length(item(get(Lit21), TWO)), ONE);
  }

  static Object lambda64(Object k) throws Throwable {
    return lambda67(k);
  }

  static Object lambda65() {
    return lambda$Fn65;
  }

  /** apply_scene(): each light of scene g$scene gets "statusTX_" and its stored state reply. */
  static Object lambda66() throws Throwable {
    // Reads g$scene at every step, so it must hold a scene before the call, as BTN_input's loop
    // ensures; the loop count is the number of [light id, state reply] pairs in the scene's second
    // item.
    return runtime.yailForRange(lambda$Fn66, ONE, length(item(get(Lit21), TWO)), ONE);
  }

  static Object lambda67(Object k) throws Throwable {
    // One [light id, state reply] pair of the current scene.
    Object light = item(item(get(Lit21), TWO), k);
    // The topic is the bare light id, while replies are subscribed on the id plus "_RX". Example:
    // the pair ["a1", "k_1_on_50_4000"] publishes "statusTX_k_1_on_50_4000" to topic a1.
    return method(URS_AI2MQTT1, PUBLISH, JOIN2_TYPES, item(light, ONE), prim(strings.string$Mnappend, JOIN2_TYPES, "join", "statusTX_", item(light, TWO)));
  }

  static Object lambda80() throws Throwable {
    return runtime.yailForRange(lambda$Fn80, prim(AddOp.$Pl, NUMBERS_TYPES, "+", length(get(Lit20)), ONE), get(ROWS), ONE);
  }

  static Object lambda81(Object n) throws Throwable {
    return lambda84(n);
  }

  static Object lambda82() {
    return lambda$Fn82;
  }

  /** hide_rows(): hides the buttons past the last scene. */
  static Object lambda83() throws Throwable {
    // Runs from the row after the last scene up to g$rows; when the list is at least as long as
    // g$rows, the start exceeds the end and nothing runs. Example: five rows made and three scenes
    // hide rows 4 and 5.
    return runtime.yailForRange(lambda$Fn83, prim(AddOp.$Pl, NUMBERS_TYPES, "+", length(get(Lit20)), ONE), get(ROWS), ONE);
  }

  static Object lambda84(Object n) throws Throwable {
    // A hidden button keeps its text and image until show_scenes rewrites them.
    return runtime.setAndCoerceProperty$Ex(row(n), VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  static Object lambda89() throws Throwable {
    return runtime.yailForRange(lambda$Fn89, length(get(Lit20)), ONE, MINUS_ONE);
  }

  static Object lambda90(Object n) throws Throwable {
    return lambda93(n);
  }

  static Object lambda91() {
    return lambda$Fn91;
  }

  /** delete_checked(): removes the checked scenes from g$scene_list, last row first. */
  static Object lambda92() throws Throwable {
    // Counts down from the list length: removing item n shifts every later item down by one, so
    // walking backward keeps each row still to be checked matched to its scene. Example: with four
    // scenes and rows 2 and 3 checked, item 3 goes and then item 2; walking forward would remove
    // item 2 and then remove what had been scene 4 when testing row 3.
    return runtime.yailForRange(lambda$Fn92, length(get(Lit20)), ONE, MINUS_ONE);
  }

  static Object lambda93(Object n) throws Throwable {
    // The check is read from the button, not from the list, which is why button rows and list
    // items must stay aligned.
    if (Scheme.applyToArgs.apply2(get(CHECKED), n) != Boolean.FALSE) {
      // Removes the item in place from the list g$scene_list holds; TinyDB is untouched until
      // AfterChoosing stores the list.
      return prim(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, REMOVE_TYPES, "remove list item", get(Lit20), n);
    }
    // An unchecked row leaves the list as it is.
    return Values.empty;
  }

  static Object lambda94() throws Throwable {
    return lambda96();
  }

  static Object lambda95() {
    return lambda$Fn95;
  }

  /** load_scenes(): reads the scenes from TinyDB and shows them. */
  static Object lambda96() throws Throwable {
    set(Lit20, method(TINY_DB1, GET_VALUE, TEXT_ANY_TYPES, "scene_list", emptyList()));
    // show_scenes and hide_rows touch disjoint rows, those up to the list length and those past
    // it, so together they leave exactly one visible button per scene.
    Scheme.applyToArgs.apply1(get(SHOW_SCENES));
    return Scheme.applyToArgs.apply1(get(HIDE_ROWS));
  }

  static Object lambda136() throws Throwable {
    // Screen properties, applied after creation: at once in the REPL, otherwise as a promise that
    // $define forces before components are built.
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "VariLumiSmart", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "none", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "unspecified", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, THEME, "Classic", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "scene", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  /** Initialize's loop: one "no state yet" entry per light. */
  static Object lambda137(Object n) throws Throwable {
    // Each call appends "255" in place to the list g$state_list holds; the loop index n is not
    // used.
    return prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, ADD_TYPES, "add items to list", get(Lit12), "255");
  }

  /** BTN_input's loop: applies each checked scene. */
  static Object lambda148(Object n) throws Throwable {
    // Rows are applied in list order, each one replacing g$scene before apply_scene reads it, so
    // several checked scenes mean several rounds of publishing.
    if (Scheme.applyToArgs.apply2(get(CHECKED), n) != Boolean.FALSE) {
      set(Lit21, item(get(Lit20), n));
      // Calls apply_scene through its current global binding, with no arguments.
      return Scheme.applyToArgs.apply1(get(APPLY_SCENE));
    }
    return Values.empty;
  }

  /** ConnectionStateChanged's loop: listens to each light's replies. */
  static Object lambda182(Object n) throws Throwable {
    // load_light(n) must run first: it sets g$id, which the next line reads. Example: the device
    // entry ["desk", "a1"] subscribes to "a1_RX" at QoS 0.
    Scheme.applyToArgs.apply2(get(Lit23), n);
    return method(URS_AI2MQTT1, SUBSCRIBE, SUBSCRIBE_TYPES, prim(strings.string$Mnappend, Lit914, "join", get(Lit10), "_RX"), ZERO);
  }

  // Designer properties. Each component's REPL thunk runs its compiled one.
  static Object lambda138() throws Throwable {
    return lambda139();
  }

  static Object lambda139() throws Throwable {
    // Centres the title row and stretches it to the screen width.
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, ALIGN_HORIZONTAL, ALIGN_CENTER, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda140() throws Throwable {
    return lambda141();
  }

  static Object lambda141() throws Throwable {
    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE, TITLE_FONT_SIZE, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(LABEL1, TEXT, "\u60c5\u5883", TEXT_TYPE);
  }

  static Object lambda142() throws Throwable {
    return lambda143();
  }

  static Object lambda143() throws Throwable {
    // Half the screen height, so a long scene list scrolls inside the arrangement.
    runtime.setAndCoerceProperty$Ex(VERTICAL_SCROLL_ARRANGEMENT1, HEIGHT, ROWS_HEIGHT, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(VERTICAL_SCROLL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda144() throws Throwable {
    return lambda145();
  }

  static Object lambda145() throws Throwable {
    // Label2 spans the width; its text is replaced from g$status_text after each received message.
    return runtime.setAndCoerceProperty$Ex(LABEL2, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda146() throws Throwable {
    return lambda147();
  }

  static Object lambda147() throws Throwable {
    runtime.setAndCoerceProperty$Ex(BTN_INPUT, TEXT, "\u57f7\u884c", TEXT_TYPE);
    // The run button spans the screen width.
    return runtime.setAndCoerceProperty$Ex(BTN_INPUT, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda149() throws Throwable {
    return lambda150();
  }

  static Object lambda150() throws Throwable {
    // The toolbar row holding the add button, a spacer and the edit and trash icons, centred.
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT2, ALIGN_HORIZONTAL, ALIGN_CENTER, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT2, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda155() throws Throwable {
    return lambda156();
  }

  static Object lambda156() throws Throwable {
    // Sets the add_scene button's label; the field of the same name holds that Button.
    return runtime.setAndCoerceProperty$Ex(ADD_SCENE, TEXT, "\u65b0\u589e", TEXT_TYPE);
  }

  static Object lambda157() throws Throwable {
    return lambda158();
  }

  static Object lambda158() throws Throwable {
    // A spacer a twentieth of the screen wide between the add button and the icons.
    return runtime.setAndCoerceProperty$Ex(LABEL3, WIDTH, SPACER_WIDTH, NUMBER_TYPE);
  }

  static Object lambda161() throws Throwable {
    return lambda162();
  }

  static Object lambda162() throws Throwable {
    return icon(I_EDIT, "edit.png");
  }

  static Object lambda164() throws Throwable {
    return lambda165();
  }

  static Object lambda165() throws Throwable {
    return icon(I_TRASH, "trash.png");
  }

  static Object lambda166() throws Throwable {
    return lambda167();
  }

  static Object lambda167() throws Throwable {
    // The bottom row holding the home, settings and quit icons, centred.
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT3, ALIGN_HORIZONTAL, ALIGN_CENTER, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT3, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda172() throws Throwable {
    return lambda173();
  }

  static Object lambda173() throws Throwable {
    return icon(I_HOME, "home.png");
  }

  static Object lambda174() throws Throwable {
    return lambda175();
  }

  static Object lambda175() throws Throwable {
    // A spacer a twentieth of the screen wide between the home icon and the other two icons.
    return runtime.setAndCoerceProperty$Ex(LABEL4, WIDTH, SPACER_WIDTH, NUMBER_TYPE);
  }

  static Object lambda176() throws Throwable {
    return lambda177();
  }

  static Object lambda177() throws Throwable {
    return icon(I_MYSET, "myset.png");
  }

  static Object lambda178() throws Throwable {
    return lambda179();
  }

  static Object lambda179() throws Throwable {
    return icon(I_QUIT, "quit.png");
  }

  // UrsAI2MQTT1's designer pair: the broker and port are left to the setting (mqtt.broker, mqtt.port).
  static Object lambda180() {
    return Values.empty;
  }

  static Object lambda181() {
    return Values.empty;
  }

  static Object icon(SimpleSymbol image, String picture) throws Throwable {
    // Clickable lets the image raise Click like a button; the picture is a file name and the width
    // a tenth of the screen.
    runtime.setAndCoerceProperty$Ex(image, CLICKABLE, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(image, PICTURE, picture, TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(image, WIDTH, ICON_WIDTH, NUMBER_TYPE);
  }

  // The dispatcher names these lambdas, but no file says what they hold and nothing uses them:
  // globals and designer components the files don't name, and procedures whose closure frames
  // (scene$frame0 to scene$frame9) are missing. Each gives no value.
  static Object lambda10() { return Values.empty; }
  static Object lambda11() { return Values.empty; }
  static Object lambda12() { return Values.empty; }
  static Object lambda13() { return Values.empty; }
  static Object lambda14() { return Values.empty; }
  static Object lambda15() { return Values.empty; }
  static Object lambda16() { return Values.empty; }
  static Object lambda17() { return Values.empty; }
  static Object lambda18() { return Values.empty; }
  static Object lambda19() { return Values.empty; }
  static Object lambda20() { return Values.empty; }
  static Object lambda21() { return Values.empty; }
  static Object lambda27() { return Values.empty; }
  static Object lambda28() { return Values.empty; }
  static Object lambda33() { return Values.empty; }
  static Object lambda34() { return Values.empty; }
  static Object lambda35() { return Values.empty; }
  static Object lambda38() { return Values.empty; }
  static Object lambda41() { return Values.empty; }
  static Object lambda42() { return Values.empty; }
  static Object lambda45() { return Values.empty; }
  static Object lambda49() { return Values.empty; }
  static Object lambda50() { return Values.empty; }
  static Object lambda51() { return Values.empty; }
  static Object lambda52() { return Values.empty; }
  static Object lambda53() { return Values.empty; }
  static Object lambda57() { return Values.empty; }
  static Object lambda68() { return Values.empty; }
  static Object lambda71() { return Values.empty; }
  static Object lambda76() { return Values.empty; }
  static Object lambda79() { return Values.empty; }
  static Object lambda85() { return Values.empty; }
  static Object lambda86() { return Values.empty; }
  static Object lambda87() { return Values.empty; }
  static Object lambda88() { return Values.empty; }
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
  static Object lambda111() { return Values.empty; }
  static Object lambda112() { return Values.empty; }
  static Object lambda113() { return Values.empty; }
  static Object lambda114() { return Values.empty; }
  static Object lambda115() { return Values.empty; }
  static Object lambda116() { return Values.empty; }
  static Object lambda117() { return Values.empty; }
  static Object lambda123() { return Values.empty; }
  static Object lambda124() { return Values.empty; }
  static Object lambda125() { return Values.empty; }
  static Object lambda126() { return Values.empty; }
  static Object lambda127() { return Values.empty; }
  static Object lambda128() { return Values.empty; }
  static Object lambda129() { return Values.empty; }
  static Object lambda130() { return Values.empty; }
  static Object lambda151() { return Values.empty; }
  static Object lambda152() { return Values.empty; }
  static Object lambda153() { return Values.empty; }
  static Object lambda154() { return Values.empty; }
  static Object lambda159() { return Values.empty; }
  static Object lambda160() { return Values.empty; }
  static Object lambda168() { return Values.empty; }
  static Object lambda169() { return Values.empty; }
  static Object lambda170() { return Values.empty; }
  static Object lambda171() { return Values.empty; }
  static Object lambda36(Object x) { return Values.empty; }
  static Object lambda39(Object x) { return Values.empty; }
  static Object lambda43(Object x) { return Values.empty; }
  static Object lambda46(Object x) { return Values.empty; }
  static Object lambda69(Object x) { return Values.empty; }
  static Object lambda72(Object x) { return Values.empty; }
  static Object lambda74(Object x) { return Values.empty; }
  static Object lambda77(Object x) { return Values.empty; }
  static Object lambda118(Object x) { return Values.empty; }
  static Object lambda119(Object x) { return Values.empty; }
  static Object lambda120(Object x) { return Values.empty; }
  static Object lambda131(Object x) { return Values.empty; }
  static Object lambda132(Object x) { return Values.empty; }
  static Object lambda133(Object x) { return Values.empty; }

  /**
   * Each ModuleMethod shares one frame and is told apart by its id; the last argument packs the
   * arity as the maximum count times 4096 plus the minimum count, so 4097 takes one argument, 8194
   * two, 16388 four, 20485 five, 8193 one or two and 0 none.
   */
  public scene() {
    ModuleInfo.register(this);
    scene$frame frame = new scene$frame();
    // The frame calls back into this form through $main.
    frame.$main = this;
    this.getSimpleName = new ModuleMethod(frame, 18, "get-simple-name", 4097);
    this.onCreate = new ModuleMethod(frame, 19, "onCreate", 4097);
    this.androidLogForm = new ModuleMethod(frame, 20, "android-log-form", 4097);
    this.addToFormEnvironment = new ModuleMethod(frame, 21, "add-to-form-environment", 8194);
    this.lookupInFormEnvironment = new ModuleMethod(frame, 22, "lookup-in-form-environment", 8193);
    this.isBoundInFormEnvironment = new ModuleMethod(frame, 24, "is-bound-in-form-environment", 4097);
    this.addToGlobalVarEnvironment = new ModuleMethod(frame, 25, "add-to-global-var-environment", 8194);
    this.addToEvents = new ModuleMethod(frame, 26, "add-to-events", 8194);
    this.addToComponents = new ModuleMethod(frame, 27, "add-to-components", 16388);
    this.addToGlobalVars = new ModuleMethod(frame, 28, "add-to-global-vars", 8194);
    this.addToFormDoAfterCreation = new ModuleMethod(frame, 29, "add-to-form-do-after-creation", 4097);
    this.sendError = new ModuleMethod(frame, 30, "send-error", 4097);
    this.processException = new ModuleMethod(frame, 31, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 32, "dispatchEvent", 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 33, "dispatchGenericEvent", 16388);
    this.lookupHandler = new ModuleMethod(frame, 34, "lookup-handler", 8194);
    lambda$Fn1 = new ModuleMethod(frame, 35, null, 0);
    this.$define = new ModuleMethod(frame, 36, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 37, null, 0);
    lambda$Fn3 = new ModuleMethod(frame, 38, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 39, null, 0);
    lambda$Fn5 = new ModuleMethod(frame, 40, null, 0);
    lambda$Fn6 = new ModuleMethod(frame, 41, null, 0);
    lambda$Fn7 = new ModuleMethod(frame, 42, null, 0);
    lambda$Fn8 = new ModuleMethod(frame, 43, null, 0);
    // Each procedure name appears on two methods, such as ids 56 and 57 here, matching the two
    // values define() chooses between.
    lambda$Fn21 = new ModuleMethod(frame, 56, Lit23, 4097);
    lambda$Fn23 = new ModuleMethod(frame, 57, Lit23, 4097);
    lambda$Fn22 = new ModuleMethod(frame, 58, null, 0);
    lambda$Fn24 = new ModuleMethod(frame, 59, null, 0);
    lambda$Fn25 = new ModuleMethod(frame, 60, null, 0);
    lambda$Fn28 = new ModuleMethod(frame, 63, Lit48, 4097);
    lambda$Fn30 = new ModuleMethod(frame, 64, Lit48, 4097);
    lambda$Fn29 = new ModuleMethod(frame, 65, null, 0);
    this.any$Button$Click = new ModuleMethod(frame, 66, ANY_BUTTON_CLICK, 8194);
    lambda$Fn31 = new ModuleMethod(frame, 67, null, 0);
    lambda$Fn47 = new ModuleMethod(frame, 79, null, 0);
    lambda$Fn53 = new ModuleMethod(frame, 85, CHECKED, 4097);
    lambda$Fn55 = new ModuleMethod(frame, 86, CHECKED, 4097);
    lambda$Fn54 = new ModuleMethod(frame, 87, null, 0);
    // Loop bodies take one argument, the loop index.
    lambda$Fn58 = new ModuleMethod(frame, 89, null, 4097);
    lambda$Fn57 = new ModuleMethod(frame, 90, SHOW_SCENES, 0);
    lambda$Fn61 = new ModuleMethod(frame, 91, null, 4097);
    lambda$Fn60 = new ModuleMethod(frame, 92, SHOW_SCENES, 0);
    lambda$Fn59 = new ModuleMethod(frame, 93, null, 0);
    lambda$Fn63 = new ModuleMethod(frame, 94, null, 4097);
    lambda$Fn62 = new ModuleMethod(frame, 95, APPLY_SCENE, 0);
    lambda$Fn66 = new ModuleMethod(frame, 96, null, 4097);
    lambda$Fn65 = new ModuleMethod(frame, 97, APPLY_SCENE, 0);
    lambda$Fn64 = new ModuleMethod(frame, 98, null, 0);
    lambda$Fn80 = new ModuleMethod(frame, 107, null, 4097);
    lambda$Fn79 = new ModuleMethod(frame, 108, HIDE_ROWS, 0);
    lambda$Fn83 = new ModuleMethod(frame, 109, null, 4097);
    lambda$Fn82 = new ModuleMethod(frame, 110, HIDE_ROWS, 0);
    lambda$Fn81 = new ModuleMethod(frame, 111, null, 0);
    lambda$Fn89 = new ModuleMethod(frame, 116, null, 4097);
    lambda$Fn88 = new ModuleMethod(frame, 117, DELETE_CHECKED, 0);
    lambda$Fn92 = new ModuleMethod(frame, 118, null, 4097);
    lambda$Fn91 = new ModuleMethod(frame, 119, DELETE_CHECKED, 0);
    lambda$Fn90 = new ModuleMethod(frame, 120, null, 0);
    lambda$Fn93 = new ModuleMethod(frame, 121, LOAD_SCENES, 0);
    lambda$Fn95 = new ModuleMethod(frame, 122, LOAD_SCENES, 0);
    lambda$Fn94 = new ModuleMethod(frame, 123, null, 0);
    lambda$Fn135 = new ModuleMethod(frame, 159, null, 0);
    lambda$Fn136 = new ModuleMethod(frame, 160, null, 4097);
    // The form's three event handlers; OtherScreenClosed takes the closed screen's name and its
    // result.
    this.scene$Initialize = new ModuleMethod(frame, 161, "scene$Initialize", 0);
    this.scene$OtherScreenClosed = new ModuleMethod(frame, 162, "scene$OtherScreenClosed", 8194);
    this.scene$BackPressed = new ModuleMethod(frame, 163, "scene$BackPressed", 0);
    lambda$Fn137 = new ModuleMethod(frame, 164, null, 0);
    lambda$Fn138 = new ModuleMethod(frame, 165, null, 0);
    lambda$Fn139 = new ModuleMethod(frame, 166, null, 0);
    lambda$Fn140 = new ModuleMethod(frame, 167, null, 0);
    lambda$Fn141 = new ModuleMethod(frame, 168, null, 0);
    lambda$Fn142 = new ModuleMethod(frame, 169, null, 0);
    lambda$Fn143 = new ModuleMethod(frame, 170, null, 0);
    lambda$Fn144 = new ModuleMethod(frame, 171, null, 0);
    lambda$Fn145 = new ModuleMethod(frame, 172, null, 0);
    lambda$Fn146 = new ModuleMethod(frame, 173, null, 0);
    lambda$Fn147 = new ModuleMethod(frame, 174, null, 4097);
    this.BTN_input$Click = new ModuleMethod(frame, 175, "BTN_input$Click", 0);
    lambda$Fn148 = new ModuleMethod(frame, 176, null, 0);
    lambda$Fn149 = new ModuleMethod(frame, 177, null, 0);
    lambda$Fn154 = new ModuleMethod(frame, 182, null, 0);
    lambda$Fn155 = new ModuleMethod(frame, 183, null, 0);
    this.add_scene$Click = new ModuleMethod(frame, 184, "add_scene$Click", 0);
    lambda$Fn156 = new ModuleMethod(frame, 185, null, 0);
    lambda$Fn157 = new ModuleMethod(frame, 186, null, 0);
    lambda$Fn160 = new ModuleMethod(frame, 189, null, 0);
    lambda$Fn161 = new ModuleMethod(frame, 190, null, 0);
    this.I_edit$Click = new ModuleMethod(frame, 191, "I_edit$Click", 0);
    lambda$Fn163 = new ModuleMethod(frame, 192, null, 0);
    lambda$Fn164 = new ModuleMethod(frame, 193, null, 0);
    this.I_trash$Click = new ModuleMethod(frame, 194, "I_trash$Click", 0);
    lambda$Fn165 = new ModuleMethod(frame, 195, null, 0);
    lambda$Fn166 = new ModuleMethod(frame, 196, null, 0);
    lambda$Fn171 = new ModuleMethod(frame, 201, null, 0);
    lambda$Fn172 = new ModuleMethod(frame, 202, null, 0);
    this.I_home$Click = new ModuleMethod(frame, 203, "I_home$Click", 0);
    lambda$Fn173 = new ModuleMethod(frame, 204, null, 0);
    lambda$Fn174 = new ModuleMethod(frame, 205, null, 0);
    lambda$Fn175 = new ModuleMethod(frame, 206, null, 0);
    lambda$Fn176 = new ModuleMethod(frame, 207, null, 0);
    this.I_myset$Click = new ModuleMethod(frame, 208, "I_myset$Click", 0);
    lambda$Fn177 = new ModuleMethod(frame, 209, null, 0);
    lambda$Fn178 = new ModuleMethod(frame, 210, null, 0);
    this.I_quit$Click = new ModuleMethod(frame, 211, "I_quit$Click", 0);
    // AfterChoosing takes one argument, the chosen button's text.
    this.Notifier1$AfterChoosing = new ModuleMethod(frame, 212, "Notifier1$AfterChoosing", 4097);
    lambda$Fn179 = new ModuleMethod(frame, 213, null, 0);
    lambda$Fn180 = new ModuleMethod(frame, 214, null, 0);
    lambda$Fn181 = new ModuleMethod(frame, 215, null, 4097);
    this.UrsAI2MQTT1$ConnectionStateChanged = new ModuleMethod(frame, 216, "UrsAI2MQTT1$ConnectionStateChanged", 8194);
    // Five arguments: topic, payload, message, retain flag and duplicate flag.
    this.UrsAI2MQTT1$PublishedReceived = new ModuleMethod(frame, 217, "UrsAI2MQTT1$PublishedReceived", 20485);
  }

  @Override
  public void run() {
    // The module body's output goes to a VoidConsumer, so values that define() and component()
    // write in the REPL branch are dropped here; runCleanup then restores the saved consumer and
    // passes on any failure.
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
    // Anything but false means the blocks run in the REPL; every choice between binding at once
    // and queuing below branches on this.
    return runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
  }

  /** A global or procedure: bound at once in the REPL (to replValue, or the thunk's value), else queued. */
  void define(Symbol name, Object replValue, ModuleMethod thunk, Consumer out) throws Throwable {
    // In the REPL a procedure passes its named method as replValue and is bound to it, while a
    // global passes null and is bound to its thunk's value, computed now.
    if (repl()) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(name, replValue != null ? replValue : thunk.apply0()), out);
    } else {
      // Outside the REPL only the thunk is queued; $define evaluates it after every component
      // exists, which the TinyDB read for device_list needs.
      addToGlobalVars(name, thunk);
    }
  }

  void event(SimpleSymbol component, SimpleSymbol event, ModuleMethod handler) throws Exception {
    // Joins the names with "$": BTN_input and Click give BTN_input$Click.
    SimpleSymbol name = misc.string$To$Symbol(strings.stringAppend(component, "$", event));
    if (repl()) {
      runtime.addToCurrentFormEnvironment(name, handler);
      // Registers at once in the REPL, where no later $define pass runs.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, component.toString(), event.toString());
    } else {
      addToFormEnvironment(name, handler);
      addToEvents(component, event);
    }
  }

  void component(SimpleSymbol container, FString type, SimpleSymbol name, Object create, Object declare, Consumer out) throws Throwable {
    if (repl()) {
      // In the REPL the component is created now with the create thunk; otherwise the declare
      // thunk is queued as its init thunk, with Boolean.FALSE standing for none, which $define
      // skips.
      Values.writeValues(runtime.addComponentWithinRepl(container, type, name, create), out);
    } else {
      addToComponents(container, type, name, declare);
    }
  }

  public final void run(CallContext callContext) throws Throwable {
    Consumer consumer = callContext.consumer;
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // Fresh environments on every run, named after the form; the globals get a separate one
    // suffixed -global-vars.
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    this.globalVarEnvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars").toString());
    scene = null;
    this.formNameSymbol = FORM_NAME;
    // The queues are emptied so that a second run does not replay an earlier run's entries.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // Globals are queued in this order and evaluated in it by $define; none of their initial
    // values reads another global, so only the TinyDB read for device_list depends on startup
    // order.
    define(DEVICE_LIST, null, lambda$Fn2, consumer);
    define(Lit8, null, lambda$Fn3, consumer);
    define(Lit10, null, lambda$Fn4, consumer);
    define(Lit12, null, lambda$Fn5, consumer);
    define(Lit20, null, lambda$Fn6, consumer);
    define(Lit21, null, lambda$Fn7, consumer);
    define(ROWS, null, lambda$Fn8, consumer);
    define(Lit23, lambda$Fn21, lambda$Fn22, consumer);
    define(Lit45, null, lambda$Fn24, consumer);
    define(Lit47, null, lambda$Fn25, consumer);
    define(Lit48, lambda$Fn28, lambda$Fn29, consumer);
    // The generic Click handler is bound directly in the form environment rather than queued as an
    // event; dispatchGenericEvent finds it by name.
    if (repl()) {
      runtime.addToCurrentFormEnvironment(ANY_BUTTON_CLICK, this.any$Button$Click);
    } else {
      addToFormEnvironment(ANY_BUTTON_CLICK, this.any$Button$Click);
    }
    define(Lit56, null, lambda$Fn31, consumer);
    define(Lit90, null, lambda$Fn47, consumer);
    define(CHECKED, lambda$Fn53, lambda$Fn54, consumer);
    define(SHOW_SCENES, lambda$Fn57, lambda$Fn59, consumer);
    define(APPLY_SCENE, lambda$Fn62, lambda$Fn64, consumer);
    define(HIDE_ROWS, lambda$Fn79, lambda$Fn81, consumer);
    define(DELETE_CHECKED, lambda$Fn88, lambda$Fn90, consumer);
    define(LOAD_SCENES, lambda$Fn93, lambda$Fn94, consumer);
    if (repl()) {
      Values.writeValues(lambda136(), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(lambda$Fn135));
    }
    // Events and components are declared in screen order, each container before what it holds, so
    // $define's lookup of a container always finds it already built.
    event(FORM_NAME, INITIALIZE, this.scene$Initialize);
    event(FORM_NAME, OTHER_SCREEN_CLOSED, this.scene$OtherScreenClosed);
    event(FORM_NAME, BACK_PRESSED, this.scene$BackPressed);
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, lambda$Fn137, lambda$Fn138, consumer);
    component(HORIZONTAL_ARRANGEMENT1, LABEL_CLASS, LABEL1, lambda$Fn139, lambda$Fn140, consumer);
    component(FORM_NAME, VERTICAL_SCROLL_ARRANGEMENT_CLASS, VERTICAL_SCROLL_ARRANGEMENT1, lambda$Fn141, lambda$Fn142, consumer);
    component(FORM_NAME, LABEL_CLASS, LABEL2, lambda$Fn143, lambda$Fn144, consumer);
    component(FORM_NAME, BUTTON_CLASS, BTN_INPUT, lambda$Fn145, lambda$Fn146, consumer);
    event(BTN_INPUT, CLICK, this.BTN_input$Click);
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT2, lambda$Fn148, lambda$Fn149, consumer);
    component(HORIZONTAL_ARRANGEMENT2, BUTTON_CLASS, ADD_SCENE, lambda$Fn154, lambda$Fn155, consumer);
    event(ADD_SCENE, CLICK, this.add_scene$Click);
    component(HORIZONTAL_ARRANGEMENT2, LABEL_CLASS, LABEL3, lambda$Fn156, lambda$Fn157, consumer);
    component(HORIZONTAL_ARRANGEMENT2, IMAGE_CLASS, I_EDIT, lambda$Fn160, lambda$Fn161, consumer);
    event(I_EDIT, CLICK, this.I_edit$Click);
    component(HORIZONTAL_ARRANGEMENT2, IMAGE_CLASS, I_TRASH, lambda$Fn163, lambda$Fn164, consumer);
    event(I_TRASH, CLICK, this.I_trash$Click);
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT3, lambda$Fn165, lambda$Fn166, consumer);
    component(HORIZONTAL_ARRANGEMENT3, IMAGE_CLASS, I_HOME, lambda$Fn171, lambda$Fn172, consumer);
    event(I_HOME, CLICK, this.I_home$Click);
    component(HORIZONTAL_ARRANGEMENT3, LABEL_CLASS, LABEL4, lambda$Fn173, lambda$Fn174, consumer);
    component(HORIZONTAL_ARRANGEMENT3, IMAGE_CLASS, I_MYSET, lambda$Fn175, lambda$Fn176, consumer);
    event(I_MYSET, CLICK, this.I_myset$Click);
    component(HORIZONTAL_ARRANGEMENT3, IMAGE_CLASS, I_QUIT, lambda$Fn177, lambda$Fn178, consumer);
    event(I_QUIT, CLICK, this.I_quit$Click);
    // The non-visible components with no designer properties get no thunk, as Notifier1 in description.
    component(FORM_NAME, NOTIFIER_CLASS, NOTIFIER1, Boolean.FALSE, Boolean.FALSE, consumer);
    event(NOTIFIER1, AFTER_CHOOSING, this.Notifier1$AfterChoosing);
    component(FORM_NAME, URS_AI2MQTT_CLASS, URS_AI2MQTT1, lambda$Fn179, lambda$Fn180, consumer);
    event(URS_AI2MQTT1, CONNECTION_STATE_CHANGED, this.UrsAI2MQTT1$ConnectionStateChanged);
    event(URS_AI2MQTT1, PUBLISHED_RECEIVED, this.UrsAI2MQTT1$PublishedReceived);
    // TinyDB1 and DynamicComponents1 are declared after the visible components, yet both exist
    // before any global is evaluated, since $define builds all components first.
    component(FORM_NAME, TINY_DB_CLASS, TINY_DB1, Boolean.FALSE, Boolean.FALSE, consumer);
    component(FORM_NAME, DYNAMIC_COMPONENTS_CLASS, Lit68, Boolean.FALSE, Boolean.FALSE, consumer);
    runtime.initRuntime();
  }

  /** Flips a scene's check button; the named buttons have their own Click. */
  public Object any$Button$Click(Object component, Object notAlreadyHandled) throws Throwable {
    // Makes this form current so get() and set() reach its globals; every handler starts with this
    // call.
    runtime.setThisForm();
    // notAlreadyHandled is false when the button's own Click has already run, so BTN_input and
    // add_scene are skipped and only the scene rows toggle.
    if (notAlreadyHandled != Boolean.FALSE) {
      // Example: a row showing check.jpg is set to uncheck.jpg, and any other image, including
      // uncheck.jpg, becomes check.jpg.
      return runtime.setAndCoerceProperty$Ex(component, IMAGE, equal(runtime.getProperty$1(component, IMAGE), "check.jpg") ? "uncheck.jpg" : "check.jpg", TEXT_TYPE);
    }
    return Values.empty;
  }

  public Object scene$Initialize() throws Throwable {
    runtime.setThisForm();
    set(Lit12, emptyList());
    // g$state_list was emptied just before, so a second Initialize does not double it; after the
    // loop it holds one "255" per device.
    runtime.yailForRange(lambda$Fn136, ONE, length(get(DEVICE_LIST)), ONE);
    // The scene rows are built before Connect is called; Connect takes no arguments, and the
    // subscriptions wait for ConnectionStateChanged.
    Scheme.applyToArgs.apply1(get(LOAD_SCENES));
    return runtime.callComponentMethod(URS_AI2MQTT1, CONNECT, LList.Empty, LList.Empty);
  }

  /** add_scene has saved its scene (or nothing): the list is read again. */
  public Object scene$OtherScreenClosed(Object otherScreenName, Object result) throws Throwable {
    runtime.setThisForm();
    // Reloads whichever screen closed and whatever it returned; neither argument is read.
    return Scheme.applyToArgs.apply1(get(LOAD_SCENES));
  }

  public Object scene$BackPressed() throws Throwable {
    runtime.setThisForm();
    // Back closes this screen, as I_home does.
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  public Object BTN_input$Click() throws Throwable {
    runtime.setThisForm();
    // One pass over all rows; with no scene checked nothing is published.
    return runtime.yailForRange(lambda$Fn147, ONE, length(get(Lit20)), ONE);
  }

  public Object add_scene$Click() throws Throwable {
    runtime.setThisForm();
    // Opens add_scene with no start value.
    return prim(runtime.open$Mnanother$Mnscreen, TEXT1_TYPES, "open another screen", "add_scene");
  }

  /** Opens add_scene with the first checked scene ("" when none is checked: a new scene). */
  public Object I_edit$Click() throws Throwable {
    runtime.setThisForm();
    set(Lit21, "");
    // The frame carries the break continuation into the loop body, which can end the loop early by
    // invoking it.
    scene$frame10 frame = new scene$frame10();
    Continuation k = new Continuation(CallContext.getInstance());
    frame.$Styail$Mnbreak$St = k;
    try {
      runtime.yailForRange(frame.lambda$Fn162, ONE, length(get(Lit20)), ONE);
      // Marks the continuation spent once the loop ends without a break.
      k.invoked = true;
    } catch (Throwable e) {
      // handleException ends the loop quietly when the throwable is this continuation's break and
      // throws anything else on.
      Continuation.handleException(e, k);
    }
    // Passes g$scene as the start value; it is "" unless the loop has set it.
    return prim(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, TEXT_ANY_TYPES, "open another screen with start value", "add_scene", get(Lit21));
  }

  public Object I_trash$Click() throws Throwable {
    runtime.setThisForm();
    // The answer arrives in Notifier1$AfterChoosing; the false flag asks for no extra cancel
    // button, so only the two given choices can come back.
    return method(NOTIFIER1, SHOW_CHOOSE_DIALOG, CHOOSE_TYPES, "\u522a\u9664\u52fe\u9078\u7684\u60c5\u5883?", "\u60c5\u5883", "\u78ba\u5b9a", "\u53d6\u6d88", Boolean.FALSE);
  }

  public Object I_home$Click() throws Throwable {
    runtime.setThisForm();
    // Closes this screen, returning to the screen that opened it.
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  // The files don't name I_myset's screen; "my settings" is plainest read as dots, the device
  // settings screen, opened as Screen1 opens it.
  public Object I_myset$Click() throws Throwable {
    runtime.setThisForm();
    return prim(runtime.open$Mnanother$Mnscreen, TEXT1_TYPES, "open another screen", "dots");
  }

  public Object I_quit$Click() throws Throwable {
    runtime.setThisForm();
    // Ends the whole app, not only this screen.
    return runtime.callYailPrimitive(runtime.close$Mnapplication, LList.Empty, LList.Empty, "close application");
  }

  /** I_trash's answer: on "確定" the checked scenes are deleted and the rest kept. */
  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    runtime.setThisForm();
    // Compares with the first button's text that I_trash passed; the second button yields any
    // other choice, which does nothing.
    if (equal(choice, "\u78ba\u5b9a")) {
      Scheme.applyToArgs.apply1(get(DELETE_CHECKED));
      // Stored before load_scenes, which reads scene_list back from TinyDB; in the other order the
      // deleted scenes would reappear.
      method(TINY_DB1, STORE_VALUE, TEXT_ANY_TYPES, "scene_list", get(Lit20));
      return Scheme.applyToArgs.apply1(get(LOAD_SCENES));
    }
    return Values.empty;
  }

  public Object UrsAI2MQTT1$ConnectionStateChanged(Object newState, Object stateString) throws Throwable {
    runtime.setThisForm();
    // Subscribes only when the new state equals 2; any other state does nothing.
    if (equal(newState, TWO)) {
      // Walks the device table in order, one subscription per device.
      return runtime.yailForRange(lambda$Fn181, ONE, length(get(DEVICE_LIST)), ONE);
    }
    return Values.empty;
  }

  /** A light's reply: each light's status line is added to the status text, which Label2 shows. */
  public Object UrsAI2MQTT1$PublishedReceived(Object topic, Object payload, Object message, Object retainFlag, Object dupFlag) throws Throwable {
    runtime.setThisForm();
    // The frame holds this message's topic and text for the per-device loop body.
    scene$frame11 frame = new scene$frame11();
    frame.$Topic = topic;
    frame.$Message = message;
    // The loop runs once per device before Label2 is updated, so the label shows g$status_text as
    // the loop left it.
    runtime.yailForRange(frame.lambda$Fn182, ONE, length(get(DEVICE_LIST)), ONE);
    return runtime.setAndCoerceProperty$Ex(LABEL2, TEXT, get(Lit90), TEXT_TYPE);
  }

  public String getSimpleName(Object obj) {
    // The class name without its package, such as Button, used to build the generic handler name.
    return obj.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Set before super.onCreate so the form is built in classic mode.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * Has an empty body, so the messages formatted for it are dropped.
   */
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    // Replaces any earlier value bound under the same name.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
    this.formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Returns the default both when the environment has not been made yet and when the name is
    // unbound.
    boolean bindingExists = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return bindingExists ? this.formEnvironment.get(name) : defaultValue;
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // False as the default lets callers test for a missing binding with != Boolean.FALSE.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    // Unlike the lookup, needs formEnvironment to exist, which run ensures before any event.
    return this.formEnvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
    this.globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object component_name, Object event_name) {
    // Consing puts the newest pair first.
    this.eventsToRegister = lists.cons(lists.cons(component_name, event_name), this.eventsToRegister);
  }

  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
    // The four-item entry is read back in $define with car (container), cadr (type), caddr (name)
    // and cadddr (init thunk).
    this.componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object val_thunk) {
    // The two-item entry is read back in $define with car (name) and cadr (thunk).
    this.globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object the_thunk) {
    // Newest first; $define reverses the list before forcing it.
    this.formDoAfterCreation = lists.cons(the_thunk, this.formDoAfterCreation);
  }

  public void sendError(Object obj) {
    // Passes the object's text, or null for null.
    RetValManager.sendError(obj == null ? null : obj.toString());
  }

  public Object processException(Object ex) {
    try {
      String string;
      // An Error is reported by its toString; anything else by the result of its getMessage,
      // called by name.
      if (ex instanceof Error) {
        string = ex.toString();
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        string = message == null ? null : message.toString();
      }
      // The alert is titled with the error type for a YailRuntimeError and "Runtime Error"
      // otherwise, and its button is labelled End Application.
      RuntimeErrorAlert.alert(this, false, string, ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable t) {
      // Any failure while reporting is thrown on unchanged.
      throw rethrow(t);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    try {
      // The name arrives as a string and is turned into the symbol the component is bound under.
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      if (isBoundInFormEnvironment(componentSymbol)) {
        // Handles the event only if the object bound under that name is the very object that
        // raised it; an event from any other object with that name is ignored.
        if (lookupInFormEnvironment(componentSymbol) == componentObject) {
          Object handler = lookupHandler(componentName, eventName);
          try {
            // The handler receives the event's arguments spread from one list.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          } catch (StopBlocksExecution stopThrowable) {
            // A StopBlocksExecution counts as handled when throwName gives a true value for it.
            if (throw_name.throwName.apply1(stopThrowable) != Boolean.FALSE) {
              handled = true;
            }
          } catch (PermissionException e) {
            e.printStackTrace();
            // Only the form's own PermissionNeeded event shows an error alert; any other
            // permission failure goes to PermissionDenied with the permission named.
            if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
              processException(e);
            } else {
              PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
            }
          } catch (Throwable t) {
            androidLogForm(t.getMessage());
            t.printStackTrace();
            // Any other failure shows the runtime error alert and leaves handled false.
            processException(t);
          }
        }
      } else {
        // An unbound component name stops being delivered to this form.
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }
      // True only when a handler ran to its end or stopped with a true throw name.
      return handled;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Example: a Click from a Button looks up any$Button$Click; a missing handler reads as false
    // and nothing runs.
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component and the flag before the event's own arguments,
        // matching the two parameters of any$Button$Click.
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
    // The handler is looked up under the name EventDispatcher.makeFullEventName builds from the
    // two names; null names are passed on as null.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component_name == null ? null : component_name.toString(), event_name != null ? event_name.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run executes the module body.
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception e) {
        // A failure while queuing is shown, and startup goes on with whatever had been queued.
        androidLogForm(e.getMessage());
        processException(e);
      }
      // The form is published and bound under its own name before components are built, so
      // top-level components find FORM_NAME as their container.
      scene = this;
      addToFormEnvironment(FORM_NAME, this);
      Pair eventPair;
      // Registers every queued event, newest first; a pair cast can fail only on a malformed
      // queue.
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
        // Reversed once and reused by the three component passes below, all in declaration order.
        LList components = lists.reverse(this.componentsToCreate);
        // Queued last, so after the reversal below *the-null-value* is evaluated after every other
        // global.
        addToGlobalVars(THE_NULL_VALUE, lambda$Fn1);
        Pair thunkPair;
        // Form property promises are forced before any component exists.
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
          // The container was built earlier in this pass or is the form itself.
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // The component is constructed with its container as the only argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          Invoke.invoke.apply3(componentObject, "setComponentName", componentName);
          // Stores the component in the public field of the same name, so that field must exist.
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
        // Globals are evaluated only after every component exists, so a thunk such as the
        // device_list read can call TinyDB1.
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
        // Designer properties come next, skipping components queued with Boolean.FALSE.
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
        // Initialize is called on each component only after every component's properties are set.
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

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
