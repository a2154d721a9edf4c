/*
 * Builds a screen that lists the lights stored under TinyDB tag device_list and acts on the
 * checked ones over MQTT. run() declares globals, procedures, handlers and components: in the REPL
 * it binds them at once, otherwise it queues them in four LLists that $define() replays in a fixed
 * order. At Initialize the table is read, one row of dynamic components is made per light, and the
 * broker is connected. ConnectionStateChanged then subscribes each light's reply topic, and
 * PublishedReceived writes each reply into its row. All blocks share state through the
 * global-variable environment and reach procedures through the M array.
 */
package valvadex.ai_samyang105.VariSmart;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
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
 * The dots screen: light management. One row per light of the table (TinyDB tag device_list), each with a check
 * button; sort, edit (add_equ), firmware update, unbind and delete act on the checked rows. Row n's dynamic
 * components have ids n*Lit22 (check Button), +1 (its HorizontalArrangement), +2 (name Label), +3 (state Label),
 * +4 (network Label). Editing opens add_equ and closes dots: dots has no OtherScreenClosed handler, so a dots left
 * open would keep a stale table and BTN_done could overwrite add_equ's edit; the user comes back to Screen1.
 */
public class dots extends Form implements Runnable {
  /**
   * The running screen: run() clears it, and $define() sets it only after run() has finished the
   * declarations.
   */
  public static dots dots;
  /** Every ModuleMethod of the screen, by the selector dots$frame dispatches on. */
  static final ModuleMethod[] M = new ModuleMethod[162];
  /**
   * Argument type names; the lists types() builds from them tell callYailPrimitive and
   * callComponentMethod how to coerce each argument.
   */
  static final SimpleSymbol TEXT_TYPE = sym("text"), NUMBER_TYPE = sym("number"), BOOLEAN_TYPE = sym("boolean");
  static final SimpleSymbol ANY_TYPE = sym("any"), LIST_TYPE = sym("list"), COMPONENT_TYPE = sym("component");
  static final SimpleSymbol Lit5 = sym("g$device_list");
  static final SimpleSymbol Lit6 = sym("g$edit_number");
  static final SimpleSymbol Lit14 = sym("DynamicComponents1");
  // The files don't fix this value: five dynamic components per row (see the class comment).
  static final IntNum Lit22 = IntNum.make(5);
  static final SimpleSymbol Lit24 = sym("p$edit");
  static final IntNum Lit25 = IntNum.make(1);
  static final SimpleSymbol Lit48 = sym("GetProperty");
  static final SimpleSymbol Lit134 = sym("GetComponent");
  static final SimpleSymbol Lit135 = sym("$number");
  static final SimpleSymbol Lit512 = sym("$index");
  static final PairWithPosition Lit513 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit514 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit515 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit516 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit517 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit518 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit519 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit520 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit521 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final SimpleSymbol Lit522 = sym("$tmp_list");
  static final PairWithPosition Lit523 = types(LIST_TYPE, NUMBER_TYPE, ANY_TYPE);
  static final PairWithPosition Lit524 = types(LIST_TYPE);
  static final SimpleSymbol Lit525 = sym("$pass");
  static final PairWithPosition Lit526 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit543 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit544 = types(TEXT_TYPE);
  static final PairWithPosition Lit545 = types(COMPONENT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit546 = types(ANY_TYPE, ANY_TYPE);
  static final SimpleSymbol Lit607 = sym("$Message");
  static final PairWithPosition Lit608 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit609 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit610 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit611 = types(TEXT_TYPE, TEXT_TYPE);
  /**
   * Shared type lists whose letters give the arguments in order: N number, L list, A any, T text;
   * e.g. LN is (list number), the pair that select list item takes.
   */
  static final PairWithPosition NN = types(NUMBER_TYPE, NUMBER_TYPE), LN = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition AA = types(ANY_TYPE, ANY_TYPE), TA = types(TEXT_TYPE, ANY_TYPE);
  static final PairWithPosition TT = types(TEXT_TYPE, TEXT_TYPE), TN = types(TEXT_TYPE, NUMBER_TYPE);
  static final PairWithPosition JOIN4 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition CREATE_TYPES = types(COMPONENT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition CHOOSE_TYPES = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, BOOLEAN_TYPE);
  /**
   * MINUS_ONE is the step of p$trash's descending loop; ZERO is the not-found value of p$row_of
   * and also Subscribe's second argument.
   */
  static final IntNum ZERO = IntNum.make(0), TWO = IntNum.make(2), MINUS_ONE = IntNum.make(-1);
  /**
   * Sizes handed unchanged to Width and Height; CHECK_SIZE serves as both the width and the height
   * of each row's check button.
   */
  static final IntNum FILL_PARENT = IntNum.make(-2), SPACE_WIDTH = IntNum.make(-1005), CHECK_SIZE = IntNum.make(40);
  static final IntNum ICON_WIDTH = IntNum.make(-1015);
  static final IntNum NAME_WIDTH = IntNum.make(-1040), STATE_WIDTH = IntNum.make(-1030), CENTER = IntNum.make(2);
  // The files don't fix the wait: a light that sends no update_error within 30 s is taken as updated.
  static final IntNum WAIT_MS = IntNum.make(30000);
  /**
   * G_ROWS is how many rows Initialize made, the upper bound p$hide_rest hides up to. G_CHOOSE
   * records which dialog was shown so AfterChoosing can act. G_FOUND is the result slot
   * dots$frame1 writes.
   */
  static final SimpleSymbol G_ROWS = sym("g$rows_made"), G_CHOOSE = sym("g$choose"), G_FOUND = sym("g$found_row");
  static final SimpleSymbol P_SHOW_ROW = sym("p$show_row"), P_SHOW_LIST = sym("p$show_list");
  static final SimpleSymbol P_READ = sym("p$read_table"), P_SUBSCRIBE = sym("p$subscribe"), P_OTA = sym("p$ota");
  static final SimpleSymbol P_SAVE = sym("p$save"), P_UNBIND = sym("p$unbind"), P_TRASH = sym("p$trash");
  static final SimpleSymbol P_HIDE = sym("p$hide_rest"), P_SET_TEXT = sym("p$set_text"), P_ROW_OF = sym("p$row_of");
  static final SimpleSymbol FORM_NAME = sym("dots"), THE_NULL_VALUE = sym("*the-null-value*");
  static final SimpleSymbol HA1 = sym("HorizontalArrangement1"), HA2 = sym("HorizontalArrangement2");
  static final SimpleSymbol HA3 = sym("HorizontalArrangement3"), LABEL1 = sym("Label1"), LABEL2 = sym("Label2");
  static final SimpleSymbol LABEL3 = sym("Label3"), LABEL4 = sym("Label4"), BTN_INPUT = sym("BTN_input");
  static final SimpleSymbol BTN_DONE = sym("BTN_done"), SEQUENCE = sym("sequence"), I_EDIT = sym("I_edit");
  static final SimpleSymbol I_OTA_NAME = sym("I_OTA"), I_UNBUND = sym("I_unbund"), I_TRASH = sym("I_trash");
  static final SimpleSymbol L_WAIT = sym("L_wait"), L_HINT = sym("L_hint"), L_HEAD = sym("L_head");
  static final SimpleSymbol VSA1 = sym("VerticalScrollArrangement1"), MQTT = sym("UrsAI2MQTT1");
  static final SimpleSymbol NOTIFIER1 = sym("Notifier1"), CLK = sym("CLK_waitting_update"), TINYDB1 = sym("TinyDB1");
  static final SimpleSymbol WIDTH = sym("Width"), HEIGHT = sym("Height"), TEXT = sym("Text"), IMAGE = sym("Image");
  static final SimpleSymbol FONT_SIZE = sym("FontSize"), PICTURE = sym("Picture"), CLICKABLE = sym("Clickable");
  static final SimpleSymbol VISIBLE = sym("Visible"), ALIGN_VERTICAL = sym("AlignVertical");
  static final SimpleSymbol TIMER_ENABLED = sym("TimerEnabled"), TIMER_INTERVAL = sym("TimerInterval");
  static final SimpleSymbol CREATE = sym("Create"), GET_VALUE = sym("GetValue"), STORE_VALUE = sym("StoreValue");
  static final SimpleSymbol CONNECT = sym("Connect"), SUBSCRIBE = sym("Subscribe"), PUBLISH = sym("Publish");
  static final SimpleSymbol SHOW_CHOOSE_DIALOG = sym("ShowChooseDialog"), SHOW_ALERT = sym("ShowAlert");
  static final SimpleSymbol CLICK = sym("Click"), INITIALIZE = sym("Initialize"), BACK_PRESSED = sym("BackPressed");
  static final SimpleSymbol ANY_BUTTON_CLICK = sym("any$Button$Click"), GET_MESSAGE = sym("getMessage");
  public Boolean debugForm;
  public HorizontalArrangement HorizontalArrangement1, HorizontalArrangement2, HorizontalArrangement3;
  public Label Label1, Label2, Label3, Label4, L_wait, L_hint, L_head;
  public Button BTN_input, BTN_done, sequence;
  public Image I_edit, I_OTA, I_unbund, I_trash;
  public VerticalScrollArrangement VerticalScrollArrangement1;
  public UrsAI2MQTT UrsAI2MQTT1;
  public Notifier Notifier1;
  public Clock CLK_waitting_update;
  public DynamicComponents DynamicComponents1;
  public TinyDB TinyDB1;
  /**
   * These four lists are filled by consing in run() outside the REPL, so they hold declarations
   * newest first until $define() reads them.
   */
  public LList componentsToCreate;
  public LList eventsToRegister;
  public LList formDoAfterCreation;
  public Environment formEnvironment;
  public Symbol formNameSymbol;
  public Environment globalVarEnvironment;
  public LList globalVarsToCreate;

  static SimpleSymbol sym(String name) {
    // readResolve returns the interned symbol, so every sym call with the same name gives the one
    // symbol the environments look up.
    return (SimpleSymbol) new SimpleSymbol(name).readResolve();
  }

  static PairWithPosition types(Object... t) {
    // Built from the last element back so the list reads in argument order, e.g. types(LIST_TYPE,
    // NUMBER_TYPE) is (list number). It needs at least one type, since the empty list is not a
    // PairWithPosition.
    Object list = LList.Empty;
    for (int i = t.length - 1; i >= 0; i--) {
      list = PairWithPosition.make(t[i], list, "dots.yail", 0);
    }
    return (PairWithPosition) list;
  }

  static FString cls(String name) {
    // A bare name gets the App Inventor runtime package, e.g. Label becomes
    // com.google.appinventor.components.runtime.Label; a name with a dot, such as an extension's
    // class, is kept as given.
    return new FString(name.contains(".") ? name : "com.google.appinventor.components.runtime." + name);
  }

  /** Each selector's arity in Kawa's min | max << 12 code, as dots$frame matches it. */
  static int arity(int s) {
    // Worked codes: 4097 = 1 | 1 << 12 takes exactly one argument, 8194 exactly two, 16388 four
    // and 20485 five. 8193 = 1 | 2 << 12 lets selector 14 take one or two arguments, and 0 means
    // none.
    switch (s) {
      case 14: return 8193;
      case 13: case 17: case 18: case 20: case 26: case 39: case 99: case 100: case 156: return 8194;
      case 19: case 24: case 25: return 16388;
      case 157: return 20485;
      case 10: case 11: case 12: case 16: case 21: case 22: case 23: case 45: case 46: case 52: case 53: case 62:
      case 64: case 71: case 73: case 76: case 78: case 84: case 86: case 89: case 91: case 94: case 96: case 103:
      case 104: case 107: case 118: case 158: return 4097;
      default: return 0;
    }
  }

  public dots() {
    ModuleInfo.register(this);
    dots$frame frame = new dots$frame();
    frame.$main = this;
    // Selectors 10 to 161 each get a ModuleMethod sharing one dots$frame, which routes calls back
    // by selector. Slot 15 and the slots below 10 stay null, and because M is static, each new
    // dots replaces every entry.
    for (int s = 10; s < M.length; s++) {
      M[s] = s == 15 ? null : new ModuleMethod(frame, s, null, arity(s));
    }
  }

  // Blocks primitives and component calls, as the compiled blocks make them.
  static Object prim(Object procedure, Object types, String block, Object... args) throws Throwable {
    // The types list coerces each argument before procedure runs, and block names the block that
    // error messages report.
    return runtime.callYailPrimitive(procedure, LList.makeList(args, 0), types, block);
  }

  static Object method(Object component, Symbol name, Object types, Object... args) throws Throwable {
    return runtime.callComponentMethod(component, name, LList.makeList(args, 0), types);
  }

  static Object get(Symbol global) throws Exception {
    // An unbound global reads as *the-null-value* rather than failing.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(global, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object set(Symbol global, Object value) throws Exception {
    return runtime.addGlobalVarToCurrentFormEnvironment(global, value);
  }

  static Object property(Object component, Symbol name, Object value, Symbol type) throws Throwable {
    return runtime.setAndCoerceProperty$Ex(component, name, value, type);
  }

  static Object call(Symbol procedure, Object... args) throws Throwable {
    Object[] all = new Object[args.length + 1];
    // The procedure is looked up at each call, so whatever the global holds then is what runs. Its
    // value goes first, followed by the arguments, for applyToArgs.
    all[0] = get(procedure);
    System.arraycopy(args, 0, all, 1, args.length);
    return Scheme.applyToArgs.applyN(all);
  }

  static boolean equal(Object a, Object b) throws Throwable {
    // Any result other than Boolean.FALSE counts as equal, the same test the blocks use for
    // conditions.
    return prim(runtime.yail$Mnequal$Qu, AA, "=", a, b) != Boolean.FALSE;
  }

  static Object loop(Object body, Object from, Object to) throws Throwable {
    // Runs body for from, from + 1, … to, with both ends included. When to is below from, as with
    // an empty table (1 to 0), body never runs.
    return runtime.yailForRange(body, from, to, Lit25);
  }

  static Object length() throws Throwable {
    // Reads g$device_list afresh, so each loop bound reflects the table at the moment that loop
    // starts.
    return prim(runtime.yail$Mnlist$Mnlength, Lit524, "length of list", get(Lit5));
  }

  static Object emptyList() throws Throwable {
    return prim(runtime.make$Mnyail$Mnlist, LList.Empty, "make a list");
  }

  /** Item k of row n of the table. */
  static Object row(Object n, int k) throws Throwable {
    // Both indexes start at 1. Item 1 is shown as the light's name; item 2 is both the id shown in
    // parentheses and the MQTT topic.
    Object row = prim(runtime.yail$Mnlist$Mnget$Mnitem, LN, "select list item", get(Lit5), n);
    return prim(runtime.yail$Mnlist$Mnget$Mnitem, LN, "select list item", row, IntNum.make(k));
  }

  /** The id of row n's dynamic component k: n * Lit22 + k. */
  static Object id(Object n, int k) throws Throwable {
    // Worked example: row 3's name label (k = 2) is 3 * 5 + 2 = 17. As k stays below 5, no two
    // rows share an id, and row 1 starts at 5.
    return prim(AddOp.$Pl, NN, "+", prim(MultiplyOp.$St, NN, "*", n, Lit22), IntNum.make(k));
  }

  static Object rowComponent(Object n, int k) throws Throwable {
    // Fetches the component DynamicComponents1 holds under that id; ids exist only for the rows
    // made at Initialize.
    return method(Lit14, Lit134, Lit544, id(n, k));
  }

  static boolean checked(Object n) throws Throwable {
    // A row counts as checked only while its button shows check.jpg; the generic Button click
    // handler toggles that image.
    return equal(method(Lit14, Lit48, Lit545, rowComponent(n, 0), "Image"), "check.jpg");
  }

  static Object lambda2() {
    return null;
  }

  // The first five globals' values: the table, the row chosen for editing, the rows made, the question asked, the row of a topic.
  static Object lambda3() throws Throwable {
    return emptyList();
  }

  static Object lambda4() {
    return ZERO;
  }

  static Object lambda5() {
    return ZERO;
  }

  static Object lambda6() {
    return "";
  }

  static Object lambda7() {
    return ZERO;
  }

  // The other 23 globals: the files don't name them and nothing reads them; their thunks keep the first value "".
  static Object lambda8() { return ""; }
  static Object lambda9() { return ""; }
  static Object lambda10() { return ""; }
  static Object lambda11() { return ""; }
  static Object lambda12() { return ""; }
  static Object lambda13() { return ""; }
  static Object lambda14() { return ""; }
  static Object lambda15() { return ""; }
  static Object lambda16() { return ""; }
  static Object lambda17() { return ""; }
  static Object lambda21() { return ""; }
  static Object lambda22() { return ""; }
  static Object lambda23() { return ""; }
  static Object lambda24() { return ""; }
  static Object lambda28() { return ""; }
  static Object lambda29() { return ""; }
  static Object lambda30() { return ""; }
  static Object lambda31() { return ""; }
  static Object lambda32() { return ""; }
  static Object lambda33() { return ""; }
  static Object lambda34() { return ""; }
  static Object lambda40() { return ""; }
  static Object lambda75() { return ""; }

  // Each procedure: its REPL copy (the same body), its global's thunk, and the procedure itself.
  // P1 p$edit (Lit24): opens add_equ with row n as its start value and closes dots (class comment).
  static Object lambda18(Object n) throws Throwable {
    return lambda20(n);
  }

  static Object lambda19() {
    return M[46];
  }

  static Object lambda20(Object n) throws Throwable {
    Object row = prim(runtime.yail$Mnlist$Mnget$Mnitem, LN, "select list item", get(Lit5), n);
    // The whole row list goes as the start value, and dots closes right after.
    prim(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, TA, "open another screen with start value", "add_equ", row);
    return prim(runtime.close$Mnscreen, LList.Empty, "close screen");
  }

  // P2 p$show_row: row n shows its light's name and id, unchecked, with empty state and network labels.
  static Object lambda25(Object n) throws Throwable {
    return lambda27(n);
  }

  static Object lambda26() {
    return M[53];
  }

  static Object lambda27(Object n) throws Throwable {
    // Resets the check so a redrawn row starts unchecked, and shows the arrangement again in case
    // p$hide_rest hid it. E.g. name Desk and id A1 give the text Desk (A1).
    property(rowComponent(n, 0), IMAGE, "uncheck.jpg", TEXT_TYPE);
    property(rowComponent(n, 1), VISIBLE, Boolean.TRUE, BOOLEAN_TYPE);
    call(P_SET_TEXT, id(n, 2), prim(strings.string$Mnappend, JOIN4, "join", row(n, 1), " (", row(n, 2), ")"));
    call(P_SET_TEXT, id(n, 3), "");
    return call(P_SET_TEXT, id(n, 4), "");
  }

  // P3 p$show_list: shows every row of the table and hides the rows left over.
  static Object lambda35() throws Throwable {
    return lambda38();
  }

  static Object lambda36(Object n) throws Throwable {
    return lambda39(n);
  }

  static Object lambda37() {
    return M[65];
  }

  static Object lambda38() throws Throwable {
    // Draws rows 1 to the table length first and only then hides the rest, so rows past a shorter
    // table don't stay on screen.
    loop(M[64], Lit25, length());
    return call(P_HIDE);
  }

  static Object lambda39(Object n) throws Throwable {
    return call(P_SHOW_ROW, n);
  }

  // P4 p$read_table: the table from TinyDB.
  static Object lambda41() throws Throwable {
    return lambda43();
  }

  static Object lambda42() {
    return M[69];
  }

  static Object lambda43() throws Throwable {
    // An absent tag yields the empty list, so the screen then shows no rows.
    return set(Lit5, method(TINYDB1, GET_VALUE, TA, "device_list", emptyList()));
  }

  // P5 p$subscribe: listens to each light's replies.
  static Object lambda44() throws Throwable {
    return lambda47();
  }

  static Object lambda45(Object n) throws Throwable {
    return lambda48(n);
  }

  static Object lambda46() {
    return M[74];
  }

  static Object lambda47() throws Throwable {
    return loop(M[73], Lit25, length());
  }

  static Object lambda48(Object n) throws Throwable {
    // A light with id A1 is listened to on A1_RX, with ZERO as Subscribe's second argument.
    return method(MQTT, SUBSCRIBE, TN, prim(strings.string$Mnappend, TT, "join", row(n, 2), "_RX"), ZERO);
  }

  // P6 p$ota: asks each checked light to update its firmware and waits for an answer.
  static Object lambda49() throws Throwable {
    return lambda52();
  }

  static Object lambda50(Object n) throws Throwable {
    return lambda53(n);
  }

  static Object lambda51() {
    return M[79];
  }

  static Object lambda52() throws Throwable {
    return loop(M[78], Lit25, length());
  }

  static Object lambda53(Object n) throws Throwable {
    // Unchecked rows are skipped. Each checked light gets the payload update on its own id topic,
    // not on the _RX topic it replies on.
    if (!checked(n)) {
      return Values.empty;
    }
    method(MQTT, PUBLISH, TT, row(n, 2), "update");
    // The wait label and the clock stay on until PublishedReceived sees a failure or the clock
    // fires; one shared clock covers every light updated in this pass.
    property(L_WAIT, VISIBLE, Boolean.TRUE, BOOLEAN_TYPE);
    return property(CLK, TIMER_ENABLED, Boolean.TRUE, BOOLEAN_TYPE);
  }

  // P7 p$save: the table to TinyDB.
  static Object lambda54() throws Throwable {
    return lambda56();
  }

  static Object lambda55() {
    return M[82];
  }

  static Object lambda56() throws Throwable {
    // Stores the table as it stands, including any sort or deletion made since it was read.
    return method(TINYDB1, STORE_VALUE, TA, "device_list", get(Lit5));
  }

  // P8 p$unbind: sends each checked light the unbind request.
  static Object lambda57() throws Throwable {
    return lambda60();
  }

  static Object lambda58(Object n) throws Throwable {
    return lambda61(n);
  }

  static Object lambda59() {
    return M[87];
  }

  static Object lambda60() throws Throwable {
    return loop(M[86], Lit25, length());
  }

  static Object lambda61(Object n) throws Throwable {
    // Only publishes: the light stays in the table until it is deleted.
    return checked(n) ? method(MQTT, PUBLISH, TT, row(n, 2), "unbind") : Values.empty;
  }

  // P9 p$trash: removes the checked lights from the table (last row first) and redraws the rows.
  static Object lambda62() throws Throwable {
    return lambda65();
  }

  static Object lambda63(Object n) throws Throwable {
    return lambda66(n);
  }

  static Object lambda64() {
    return M[92];
  }

  static Object lambda65() throws Throwable {
    // Walks from the last row down to 1 (step -1) because removing item n shifts only later items.
    // With rows 2 and 3 checked out of four, it removes 3 and then 2, and each check button still
    // matches its table item when it is read.
    runtime.yailForRange(M[91], length(), Lit25, MINUS_ONE);
    // Redrawing clears every check and hides the rows now past the end. The removals reach TinyDB
    // only when BTN_done saves.
    return call(P_SHOW_LIST);
  }

  static Object lambda66(Object n) throws Throwable {
    return checked(n) ? prim(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LN, "remove list item", get(Lit5), n) : Values.empty;
  }

  // P10 p$hide_rest: hides the rows made past the end of the table.
  static Object lambda67() throws Throwable {
    return lambda70();
  }

  static Object lambda68(Object n) throws Throwable {
    return lambda71(n);
  }

  static Object lambda69() {
    return M[97];
  }

  static Object lambda70() throws Throwable {
    // Hides rows length + 1 to G_ROWS; e.g. with 4 rows made and 2 lights left it hides rows 3 and
    // 4. Nothing is hidden when the table is as long as the rows made.
    return loop(M[96], prim(AddOp.$Pl, NN, "+", length(), Lit25), get(G_ROWS));
  }

  static Object lambda71(Object n) throws Throwable {
    return property(rowComponent(n, 1), VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  // P11 p$set_text: the Text of dynamic component id.
  static Object lambda72(Object id, Object text) throws Throwable {
    return lambda74(id, text);
  }

  static Object lambda73() {
    return M[100];
  }

  static Object lambda74(Object id, Object text) throws Throwable {
    // The caller works out the id with id(n, k).
    return property(method(Lit14, Lit134, Lit544, id), TEXT, text, TEXT_TYPE);
  }

  // P12 p$row_of: the row whose light replies on topic, 0 when none. The loop body captures topic, so it lives
  // in dots$frame1 (selector 2); the REPL copy's frame (selector 1) is left out, the copy runs the same procedure.
  static Object lambda76(Object topic) throws Throwable {
    return lambda79(topic);
  }

  static Object lambda78() {
    return M[104];
  }

  static Object lambda79(Object topic) throws Throwable {
    set(G_FOUND, ZERO);
    // A new frame per call keeps each search's topic separate.
    dots$frame1 frame = new dots$frame1();
    frame.$topic = topic;
    loop(frame.lambda$Fn79, Lit25, length());
    return get(G_FOUND);
  }

  static Object lambda81() throws Throwable {
    // Form-level properties. Outside the REPL they run as a promise that $define forces before any
    // component exists.
    property(FORM_NAME, sym("AppName"), "VariLumiSmart", TEXT_TYPE);
    property(FORM_NAME, sym("OpenScreenAnimation"), "none", TEXT_TYPE);
    property(FORM_NAME, sym("ScreenOrientation"), "unspecified", TEXT_TYPE);
    property(FORM_NAME, sym("ShowListsAsJson"), Boolean.TRUE, BOOLEAN_TYPE);
    property(FORM_NAME, sym("Sizing"), "Responsive", TEXT_TYPE);
    property(FORM_NAME, sym("Theme"), "Classic", TEXT_TYPE);
    property(FORM_NAME, sym("Title"), "dots", TEXT_TYPE);
    return property(FORM_NAME, sym("TitleVisible"), Boolean.FALSE, BOOLEAN_TYPE);
  }

  /** Initialize's loop body: makes row n's components in the list. */
  static Object lambda82(Object n) throws Throwable {
    // The arrangement is created first, in VerticalScrollArrangement1, because the button and the
    // labels are then created inside it, found by id n * 5 + 1.
    method(Lit14, CREATE, CREATE_TYPES, runtime.lookupInCurrentFormEnvironment(VSA1), "HorizontalArrangement", id(n, 1));
    Object in = rowComponent(n, 1);
    method(Lit14, CREATE, CREATE_TYPES, in, "Button", id(n, 0));
    for (int k = 2; k <= 4; k++) {
      method(Lit14, CREATE, CREATE_TYPES, in, "Label", id(n, k));
    }
    // Only the check button, the name label and the state label get sizes; the network label (+4)
    // keeps its default width.
    property(rowComponent(n, 0), WIDTH, CHECK_SIZE, NUMBER_TYPE);
    property(rowComponent(n, 0), HEIGHT, CHECK_SIZE, NUMBER_TYPE);
    property(rowComponent(n, 2), WIDTH, NAME_WIDTH, NUMBER_TYPE);
    return property(rowComponent(n, 3), WIDTH, STATE_WIDTH, NUMBER_TYPE);
  }

  // Component property thunks: the REPL create thunk runs the same setters as the declare thunk.
  static Object lambda83() throws Throwable { return lambda84(); }

  static Object lambda84() throws Throwable {
    property(HA1, ALIGN_VERTICAL, CENTER, NUMBER_TYPE);
    return property(HA1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda85() throws Throwable { return lambda86(); }

  static Object lambda86() throws Throwable {
    property(LABEL1, FONT_SIZE, IntNum.make(20), NUMBER_TYPE);
    return property(LABEL1, TEXT, "燈控管理", TEXT_TYPE);
  }

  static Object lambda87() throws Throwable { return lambda88(); }

  static Object lambda88() throws Throwable {
    return property(HA2, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda89() throws Throwable { return lambda90(); }

  static Object lambda90() throws Throwable {
    return property(BTN_INPUT, TEXT, "重新讀取", TEXT_TYPE);
  }

  static Object lambda91(Object n) throws Throwable {
    // Redraws row n through p$show_row, for use as a loop body.
    return call(P_SHOW_ROW, n);
  }

  static Object lambda92() throws Throwable { return lambda93(); }

  static Object lambda93() throws Throwable {
    return property(LABEL2, WIDTH, SPACE_WIDTH, NUMBER_TYPE);
  }

  static Object lambda94() throws Throwable { return lambda95(); }

  static Object lambda95() throws Throwable {
    return property(BTN_DONE, TEXT, "完成", TEXT_TYPE);
  }

  static Object lambda96() throws Throwable { return lambda97(); }

  static Object lambda97() throws Throwable {
    return property(LABEL3, WIDTH, SPACE_WIDTH, NUMBER_TYPE);
  }

  static Object lambda98() throws Throwable { return lambda99(); }

  static Object lambda99() throws Throwable {
    return property(SEQUENCE, TEXT, "排序", TEXT_TYPE);
  }

  static Object lambda102() throws Throwable { return lambda103(); }

  static Object lambda103() throws Throwable {
    property(HA3, ALIGN_VERTICAL, CENTER, NUMBER_TYPE);
    return property(HA3, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object lambda104() throws Throwable { return lambda105(); }

  static Object lambda105() throws Throwable {
    return property(LABEL4, TEXT, "勾選的燈控:", TEXT_TYPE);
  }

  static Object icon(SimpleSymbol image, String picture) throws Throwable {
    // Makes the action image clickable so its Click event fires, and gives all four images the
    // same width.
    property(image, CLICKABLE, Boolean.TRUE, BOOLEAN_TYPE);
    property(image, PICTURE, picture, TEXT_TYPE);
    return property(image, WIDTH, ICON_WIDTH, NUMBER_TYPE);
  }

  static Object lambda106() throws Throwable { return lambda107(); }

  static Object lambda107() throws Throwable { return icon(I_EDIT, "edit.png"); }

  static Object lambda109() throws Throwable { return lambda110(); }

  static Object lambda110() throws Throwable { return icon(I_OTA_NAME, "ota.png"); }

  static Object lambda111() throws Throwable { return lambda112(); }

  static Object lambda112() throws Throwable { return icon(I_UNBUND, "unbind.png"); }

  static Object lambda113() throws Throwable { return lambda114(); }

  static Object lambda114() throws Throwable { return icon(I_TRASH, "trash.png"); }

  static Object lambda115() throws Throwable { return lambda116(); }

  static Object lambda116() throws Throwable {
    property(L_WAIT, TEXT, "韌體更新中，請稍候…", TEXT_TYPE);
    return property(L_WAIT, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  static Object lambda117() throws Throwable { return lambda118(); }

  static Object lambda118() throws Throwable {
    return property(L_HINT, TEXT, "點方框勾選燈控", TEXT_TYPE);
  }

  static Object lambda119() throws Throwable { return lambda120(); }

  static Object lambda120() throws Throwable {
    return property(L_HEAD, TEXT, "名稱 (編號)　狀態　網路", TEXT_TYPE);
  }

  static Object lambda121() throws Throwable { return lambda122(); }

  static Object lambda122() throws Throwable {
    property(VSA1, HEIGHT, FILL_PARENT, NUMBER_TYPE);
    return property(VSA1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  // UrsAI2MQTT1's designer properties are the broker and port, which the setting decides: nothing is set here.
  static Object lambda123() { return lambda124(); }

  static Object lambda124() {
    return Values.empty;
  }

  static Object lambda129() throws Throwable { return lambda130(); }

  static Object lambda130() throws Throwable {
    // The clock starts disabled; only p$ota turns it on, and its first tick after WAIT_MS reports
    // success.
    property(CLK, TIMER_ENABLED, Boolean.FALSE, BOOLEAN_TYPE);
    return property(CLK, TIMER_INTERVAL, WAIT_MS, NUMBER_TYPE);
  }

  @Override
  public void run() {
    CallContext instance = CallContext.getInstance();
    Consumer consumer = instance.consumer;
    // Values written while the declarations run go to VoidConsumer. runCleanup then restores the
    // caller's consumer and passes on any throwable.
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

  private static boolean repl() {
    // True when running under the companion (REPL), where declarations take effect at once instead
    // of being queued.
    return runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
  }

  /** A global (or a procedure, whose REPL copy is replProcedure) in both branches. */
  private void global(SimpleSymbol name, int thunk, int replProcedure, Consumer consumer) throws Throwable {
    // E.g. global(Lit24, 47, 45): the REPL binds M[45] as the procedure, and otherwise M[47] is
    // queued so that $define stores its result. A plain global (replProcedure 0) has its thunk run
    // at once in the REPL.
    if (repl()) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(name, replProcedure > 0 ? M[replProcedure] : M[thunk].apply0()), consumer);
    } else {
      addToGlobalVars(name, M[thunk]);
    }
  }

  private void event(SimpleSymbol component, SimpleSymbol event, int handler) throws Throwable {
    // The handler is bound as component$event, e.g. BTN_done$Click, the same name lookupHandler
    // builds at dispatch.
    SimpleSymbol name = sym(component.getName() + "$" + event.getName());
    if (repl()) {
      runtime.addToCurrentFormEnvironment(name, M[handler]);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, component.getName(), event.getName());
    } else {
      addToFormEnvironment(name, M[handler]);
      addToEvents(component, event);
    }
  }

  private void component(SimpleSymbol container, String type, SimpleSymbol name, int create, Consumer consumer) throws Throwable {
    // Each component's two property thunks have adjacent selectors: the REPL uses create, and
    // $define runs create + 1. A create of 0 means the component has no property thunk.
    if (repl()) {
      Values.writeValues(runtime.addComponentWithinRepl(container, cls(type), name, create > 0 ? M[create] : Boolean.FALSE), consumer);
    } else {
      addToComponents(container, cls(type), name, create > 0 ? M[create + 1] : Boolean.FALSE);
    }
  }

  public final void run(CallContext callContext) throws Throwable {
    // Outside the REPL the queues keep declaration order, so each container is declared before the
    // components placed in it.
    Consumer consumer = callContext.consumer;
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName.toString());
    // Cleared here; $define sets it once the whole declaration has run.
    dots = null;
    this.formNameSymbol = FORM_NAME;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    global(Lit5, 29, 0, consumer);
    global(Lit6, 30, 0, consumer);
    global(G_ROWS, 31, 0, consumer);
    global(G_CHOOSE, 32, 0, consumer);
    global(G_FOUND, 33, 0, consumer);
    if (repl()) {
      // Bound by name only, not queued with addToEvents: dispatchGenericEvent looks it up as
      // any$Button$Click for Button click events.
      runtime.addToCurrentFormEnvironment(ANY_BUTTON_CLICK, M[39]);
    } else {
      addToFormEnvironment(ANY_BUTTON_CLICK, M[39]);
    }
    global(Lit24, 47, 45, consumer);
    global(P_SHOW_ROW, 54, 52, consumer);
    global(P_SHOW_LIST, 66, 63, consumer);
    global(P_READ, 70, 68, consumer);
    global(P_SUBSCRIBE, 75, 72, consumer);
    global(P_OTA, 80, 77, consumer);
    global(P_SAVE, 83, 81, consumer);
    global(P_UNBIND, 88, 85, consumer);
    global(P_TRASH, 93, 90, consumer);
    global(P_HIDE, 98, 95, consumer);
    global(P_SET_TEXT, 101, 99, consumer);
    global(P_ROW_OF, 105, 103, consumer);
    // The form properties run at once in the REPL and are deferred outside it.
    if (repl()) {
      Values.writeValues(lambda81(), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(M[106]));
    }
    event(FORM_NAME, INITIALIZE, 108);
    event(FORM_NAME, BACK_PRESSED, 109);
    component(FORM_NAME, "HorizontalArrangement", HA1, 110, consumer);
    component(HA1, "Label", LABEL1, 112, consumer);
    component(FORM_NAME, "HorizontalArrangement", HA2, 114, consumer);
    component(HA2, "Button", BTN_INPUT, 116, consumer);
    event(BTN_INPUT, CLICK, 119);
    component(HA2, "Label", LABEL2, 120, consumer);
    component(HA2, "Button", BTN_DONE, 122, consumer);
    event(BTN_DONE, CLICK, 124);
    component(HA2, "Label", LABEL3, 125, consumer);
    component(HA2, "Button", SEQUENCE, 127, consumer);
    event(SEQUENCE, CLICK, 129);
    component(FORM_NAME, "HorizontalArrangement", HA3, 130, consumer);
    component(HA3, "Label", LABEL4, 132, consumer);
    component(HA3, "Image", I_EDIT, 134, consumer);
    event(I_EDIT, CLICK, 136);
    component(HA3, "Image", I_OTA_NAME, 137, consumer);
    event(I_OTA_NAME, CLICK, 139);
    component(HA3, "Image", I_UNBUND, 140, consumer);
    event(I_UNBUND, CLICK, 142);
    component(HA3, "Image", I_TRASH, 143, consumer);
    event(I_TRASH, CLICK, 145);
    component(FORM_NAME, "Label", L_WAIT, 146, consumer);
    component(FORM_NAME, "Label", L_HINT, 148, consumer);
    component(FORM_NAME, "Label", L_HEAD, 150, consumer);
    component(FORM_NAME, "VerticalScrollArrangement", VSA1, 152, consumer);
    // The extension is given by its full class name, which cls keeps unchanged.
    component(FORM_NAME, "de.ullisroboterseite.UrsAI2MQTT.UrsAI2MQTT", MQTT, 154, consumer);
    event(MQTT, sym("ConnectionStateChanged"), 156);
    event(MQTT, sym("PublishedReceived"), 157);
    // Notifier1, DynamicComponents1 and TinyDB1 pass 0 and keep their default properties.
    component(FORM_NAME, "Notifier", NOTIFIER1, 0, consumer);
    event(NOTIFIER1, sym("AfterChoosing"), 158);
    component(FORM_NAME, "Clock", CLK, 159, consumer);
    event(CLK, sym("Timer"), 161);
    component(FORM_NAME, "com.yusufcihan.DynamicComponents.DynamicComponents", Lit14, 0, consumer);
    component(FORM_NAME, "TinyDB", TINYDB1, 0, consumer);
    runtime.initRuntime();
  }

  public Object any$Button$Click(Object component, Object notAlreadyHandled) throws Throwable {
    runtime.setThisForm();
    // Only the rows' check buttons have no handler of their own.
    if (notAlreadyHandled == Boolean.FALSE) {
      return Values.empty;
    }
    // Toggles the image: check.jpg becomes uncheck.jpg, and any other image, including an unset
    // one, becomes check.jpg.
    Object image = equal(runtime.getProperty$1(component, IMAGE), "check.jpg") ? "uncheck.jpg" : "check.jpg";
    return property(component, IMAGE, image, TEXT_TYPE);
  }

  public Object dots$Initialize() throws Throwable {
    runtime.setThisForm();
    call(P_READ);
    set(G_ROWS, length());
    // The rows' components must exist before p$show_list writes into them.
    loop(M[107], Lit25, length());
    call(P_SHOW_LIST);
    // Subscribing waits for ConnectionStateChanged, where the outcome of Connect arrives as an
    // event.
    return method(MQTT, CONNECT, LList.Empty);
  }

  public Object dots$BackPressed() throws Throwable {
    runtime.setThisForm();
    // Closes without saving, unlike BTN_done.
    return prim(runtime.close$Mnscreen, LList.Empty, "close screen");
  }

  /** Reads the table in again, dropping a sort or delete not saved with BTN_done, and redraws each row. */
  public Object BTN_input$Click() throws Throwable {
    runtime.setThisForm();
    call(P_READ);
    return loop(M[118], Lit25, length());
  }

  public Object BTN_done$Click() throws Throwable {
    runtime.setThisForm();
    // Saving comes first, so the table is stored before the screen closes.
    call(P_SAVE);
    return prim(runtime.close$Mnscreen, LList.Empty, "close screen");
  }

  public Object sequence$Click() throws Throwable {
    runtime.setThisForm();
    dots$frame2 frame = new dots$frame2();
    // The loop body in dots$frame2 shares $tmp_list, which starts empty, across iterations. The
    // loop runs from 1 to length - 1, e.g. 1 to 3 for four lights, and not at all for one light or
    // none.
    frame.$tmp_list = emptyList();
    runtime.yailForRange(frame.lambda$Fn99, Lit25, prim(AddOp.$Mn, NN, "-", length(), Lit25), Lit25);
    return call(P_SHOW_LIST);
  }

  public Object I_edit$Click() throws Throwable {
    runtime.setThisForm();
    dots$frame3 frame = new dots$frame3();
    // The continuation lets the loop body in dots$frame3 leave the loop early. handleException
    // returns the value the continuation was invoked with and lets any other throwable propagate.
    Continuation yailBreak = new Continuation(CallContext.getInstance());
    frame.$Styail$Mnbreak$St = yailBreak;
    try {
      Object result = loop(frame.lambda$Fn107, Lit25, length());
      // Marks the continuation spent once the loop has finished normally.
      yailBreak.invoked = true;
      return result;
    } catch (Throwable e) {
      return Continuation.handleException(e, yailBreak);
    }
  }

  public Object I_OTA$Click() throws Throwable {
    runtime.setThisForm();
    return call(P_OTA);
  }

  public Object I_unbund$Click() throws Throwable {
    runtime.setThisForm();
    set(G_CHOOSE, "unbind");
    return method(NOTIFIER1, SHOW_CHOOSE_DIALOG, CHOOSE_TYPES, "解除綁定勾選的燈控？", "解除綁定", "確定", "取消", Boolean.FALSE);
  }

  public Object I_trash$Click() throws Throwable {
    runtime.setThisForm();
    set(G_CHOOSE, "trash");
    return method(NOTIFIER1, SHOW_CHOOSE_DIALOG, CHOOSE_TYPES, "刪除勾選的燈控？", "刪除", "確定", "取消", Boolean.FALSE);
  }

  public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
    runtime.setThisForm();
    // Only the first button's text, as passed to ShowChooseDialog, goes on; the second button or
    // any other choice does nothing.
    if (!equal(choice, "確定")) {
      return Values.empty;
    }
    if (equal(get(G_CHOOSE), "unbind")) {
      return call(P_UNBIND);
    }
    // A G_CHOOSE still at its empty start value does nothing.
    return equal(get(G_CHOOSE), "trash") ? call(P_TRASH) : Values.empty;
  }

  public Object UrsAI2MQTT1$ConnectionStateChanged(Object NewState, Object StateString) throws Throwable {
    runtime.setThisForm();
    // Only NewState 2 subscribes, and every time the state becomes 2 again, all rows are
    // subscribed anew.
    return equal(NewState, TWO) ? call(P_SUBSCRIBE) : Values.empty;
  }

  public Object UrsAI2MQTT1$PublishedReceived(Object Topic, Object Payload, Object Message, Object RetainFlag, Object DupFlag) throws Throwable {
    runtime.setThisForm();
    dots$frame4 frame = new dots$frame4();
    // A new frame holds Message for the four test thunks.
    frame.$Message = Message;
    // The four tests say whether the reply is one dots shows; the same tests then tell which one it is.
    if (runtime.processOrDelayed$V(new Object[] {frame.lambda$Fn124, frame.lambda$Fn125, frame.lambda$Fn126, frame.lambda$Fn127}) == Boolean.FALSE) {
      return Values.empty;
    }
    if (frame.lambda$Fn126.apply0() != Boolean.FALSE) {
      // A failure ends the wait. The clock is stopped first so that its success alert can't
      // follow.
      property(CLK, TIMER_ENABLED, Boolean.FALSE, BOOLEAN_TYPE);
      property(L_WAIT, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
      return method(NOTIFIER1, SHOW_ALERT, Lit544, "韌體更新失敗");
    }
    Object n = call(P_ROW_OF, Topic);
    // 0 means the topic belongs to no row in the table, so the reply is dropped.
    if (equal(n, ZERO)) {
      return Values.empty;
    }
    // "1_1_on_..." is the light's state (state label); an "ip"/"rssi" reply its address or signal (network label).
    return call(P_SET_TEXT, id(n, frame.lambda$Fn127.apply0() != Boolean.FALSE ? 3 : 4), Message);
  }

  public Object CLK_waitting_update$Timer() throws Throwable {
    runtime.setThisForm();
    // The clock disables itself, so each wait ends in a single success alert.
    property(CLK, TIMER_ENABLED, Boolean.FALSE, BOOLEAN_TYPE);
    property(L_WAIT, VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
    return method(NOTIFIER1, SHOW_ALERT, Lit544, "韌體更新完成");
  }

  public String getSimpleName(Object obj) {
    // Gives the bare class name, e.g. Button, from which dispatchGenericEvent builds
    // any$Button$Click.
    return obj.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Classic mode is set before super.onCreate builds the screen, matching the Classic Theme
    // among the form properties.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * Empty, so the log lines its callers format are discarded.
   */
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
    this.formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // A null environment or an unbound name yields defaultValue. The one-argument form passes
    // Boolean.FALSE, which dispatchGenericEvent reads as no handler.
    boolean bindingExists = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return bindingExists ? this.formEnvironment.get(name) : defaultValue;
  }

  public Object lookupInFormEnvironment(Symbol name) {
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
    // $define walks this list newest first, without reversing it.
    this.eventsToRegister = lists.cons(lists.cons(component_name, event_name), this.eventsToRegister);
  }

  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
    // Each entry is (container type name thunk), which $define reads with car, cadr, caddr and
    // cadddr.
    this.componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object val_thunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object the_thunk) {
    this.formDoAfterCreation = lists.cons(the_thunk, this.formDoAfterCreation);
  }

  public void sendError(Object obj) {
    RetValManager.sendError(obj == null ? null : obj.toString());
  }

  public Object processException(Object ex) {
    try {
      String string;
      // An Error shows its toString; any other object shows the result of its getMessage method,
      // found by name.
      if (ex instanceof Error) {
        string = ex.toString();
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        string = message == null ? null : message.toString();
      }
      // A YailRuntimeError supplies its own error type as the title; anything else shows Runtime
      // Error.
      RuntimeErrorAlert.alert(this, false, string, ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    try {
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      // A name missing from the form environment means the screen has no such component, so the
      // event is unregistered for this screen.
      if (isBoundInFormEnvironment(componentSymbol)) {
        // The binding must be this very object; an event from another component under the same
        // name is ignored, and handled stays false.
        if (lookupInFormEnvironment(componentSymbol) == componentObject) {
          Object handler = lookupHandler(componentName, eventName);
          try {
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          } catch (StopBlocksExecution stop) {
            // A StopBlocksExecution ends the handler early, and handled then comes from
            // throwName's result.
            handled = throw_name.throwName.apply1(stop) != Boolean.FALSE;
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
    // The handler name is any$<class>$<event>, e.g. any$Button$Click; Boolean.FALSE means no such
    // handler is bound.
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then notAlreadyHandled as a Boolean, then the
        // event's own arguments.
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
    // makeFullEventName joins the names as component$event, the form under which event() binds
    // handlers.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component_name == null ? null : component_name.toString(), event_name != null ? event_name.toString() : null)));
  }

  @Override
  public void $define() {
    try {
      // Order: run() fills the queues, the form binds itself, events are registered, form
      // properties are forced, components are made, globals are evaluated, property thunks run,
      // and each component is initialized.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure while declaring is alerted, and $define carries on with whatever was queued.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      dots = this;
      addToFormEnvironment(FORM_NAME, this);
      for (Object events = this.eventsToRegister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        Object componentName = lists.car.apply1(eventInfo);
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once into declaration order; all three later passes over components reuse this
        // list.
        LList components = lists.reverse(this.componentsToCreate);
        // Queued last, so it is evaluated after every other global.
        addToGlobalVars(THE_NULL_VALUE, M[27]);
        // The form properties are forced before any component exists.
        for (Object thunks = lists.reverse(this.formDoAfterCreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          misc.force(((Pair) thunks).getCar());
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // Each component is built with its container as the constructor argument, so the
          // container must already be in the form environment.
          Object componentObject = Invoke.make.apply2(componentType, lookupInFormEnvironment(containerSymbol));
          Invoke.invoke.apply3(componentObject, "setComponentName", componentName);
          // Stores the component in the public field of the same name, e.g. BTN_done, so each
          // component name needs a matching field.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Globals are evaluated in declaration order after all components exist; procedure thunks
        // yield their ModuleMethods.
        for (Object rest = lists.reverse(this.globalVarsToCreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object varVal = ((Pair) rest).getCar();
          Object var = lists.car.apply1(varVal);
          addToGlobalVarEnvironment((Symbol) var, Scheme.applyToArgs.apply1(lists.cadr.apply1(varVal)));
        }
        // Property thunks run once all components and globals exist; FALSE marks a component
        // without one.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object initThunk = lists.cadddr.apply1(((Pair) rest).getCar());
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          // Each component's Initialize runs last, in declaration order.
          callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair) rest).getCar())));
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
    // Throws the original throwable unwrapped, even a checked one; the RuntimeException return
    // type only lets callers write throw.
    throw (T) thrown;
  }
}
