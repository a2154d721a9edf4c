/*
 * An App Inventor screen that edits, saves and sends light schedules. run() declares every global,
 * procedure, component and event handler. In the REPL each declaration applies at once; otherwise
 * it is queued in lists that $define replays in this order: after-creation thunks, components,
 * globals, property thunks, then Initialize. After that, the event handlers keep g$schedules and
 * g$schedule, and store() is the shared step that saves the list and redraws the grid and editor
 * labels. Commands reach each target over UrsAI2MQTT through yailForRange loops whose bodies are
 * frame lambdas, called back through schedule$frame by selector.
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
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TimePicker;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.appinventor.components.runtime.util.YailList;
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
import gnu.math.DFloNum;
import gnu.math.IntNum;

import kawa.lang.Continuation;
import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.throw_name;

/**
 * Timed switching of the chosen lights (start value: the list of their ids). The schedule being edited gets
 * its days from the day buttons and its command from the two timed buttons; picking a time saves it (TinyDB tag
 * schedule_list) and shows it in the grid, one row of [days, command, time] per schedule. The lights are
 * switched, sent actions and uploaded to from the buttons below; their "sch" replies are read back.
 */
public class schedule extends Form implements Runnable {
  /**
   * Null while run() declares the screen. $define sets it to this form once run() returns, before
   * the queued components are built.
   */
  public static schedule schedule;
  /**
   * Zero-argument thunks (selectors 39 to 54) whose values become the globals' first values,
   * either when $define applies them or at once in the REPL.
   */
  static ModuleMethod nullValueThunk, formAfterCreationThunk, emptyListThunk, emptyTextThunk, zeroThunk, maxThunk;
  static ModuleMethod dayNamesThunk, onCommandThunk, statusAThunk, brightnessThunk, statusBThunk;
  static ModuleMethod waitThunk, daysTextThunk, switchThunk, actionThunk;
  /**
   * waitProc serves both the REPL and the compiled branch. Each of the other procedures has a
   * compiled copy and a REPL copy, and the two call one helper with a different repl flag.
   */
  static ModuleMethod waitProc, daysTextProc, daysTextReplProc, switchProc, switchReplProc, actionProc, actionReplProc;
  /**
   * Property thunks for components, selectors 74 to 99. $define runs them only after every
   * component and global exists.
   */
  static ModuleMethod haTopInitThunk, iReturnInitThunk, label1InitThunk, sonInitThunk, soffInitThunk, timePickerInitThunk;
  static ModuleMethod checkBoxInitThunk, onInitThunk, offInitThunk, uploadInitThunk, clockInitThunk;
  /**
   * The sizes 7 and 8 must match BTN_DAY, BTN_ACTION and every loop that indexes these arrays.
   */
  static final ModuleMethod[] dayInitThunks = new ModuleMethod[7], actionInitThunks = new ModuleMethod[8];
  // The frames' static lambdas, reached through these (loop bodies and and/or operands).
  static ModuleMethod frame0$notPropertyCheck, frame11$listLengthAtLeastLimit, frame3$appendNumber, frame4$appendNumber;
  static ModuleMethod frame13$setSchReset, frame14$scheduleTime, frame14$scheduleTimeAlt;
  /**
   * switchLights takes frame7 or frame8 bodies in pairs by index. action takes frame9 or frame10
   * entries 0 to 5 for states 1 to 6.
   */
  static final ModuleMethod[] frame7$sends = new ModuleMethod[4], frame8$sends = new ModuleMethod[4];
  static final ModuleMethod[] frame9$sends = new ModuleMethod[6], frame10$sends = new ModuleMethod[6];
  /**
   * Type names used inside the argument type lists below.
   */
  static final SimpleSymbol ANY_TYPE = sym("any"), TEXT_TYPE = sym("text"), NUMBER_TYPE = sym("number");
  static final SimpleSymbol LIST_TYPE = sym("list"), BOOLEAN_TYPE = sym("boolean"), KEY_TYPE = sym("key");
  static final SimpleSymbol COMPONENT_TYPE = sym("component");
  // Globals and procedures. The files fix no names.
  static final SimpleSymbol Lit5 = sym("g$targets"), Lit9 = sym("g$schedules"), Lit10 = sym("g$schedule");
  static final SimpleSymbol Lit20 = sym("g$color_temperature"), Lit106 = sym("g$max_schedules");
  static final SimpleSymbol Lit129 = sym("g$days_text"), Lit320 = sym("p$wait"), Lit334 = sym("g$day_names");
  static final SimpleSymbol Lit371 = sym("g$on_command"), Lit373 = sym("g$status_a"), Lit393 = sym("g$brightness");
  static final SimpleSymbol Lit459 = sym("g$status_b"), DAY_BUTTONS = sym("g$day_buttons");
  static final SimpleSymbol ACTION_BUTTONS = sym("g$action_buttons"), GRID = sym("g$grid");
  static final SimpleSymbol P_DAYS_TEXT = sym("p$days_text"), P_SWITCH = sym("p$switch"), P_ACTION = sym("p$action");
  static final SimpleSymbol Lit25 = sym("$number"), Lit268 = sym("$button_num"), Lit383 = sym("$buzList");
  static final SimpleSymbol Lit632 = sym("$state"), Lit932 = sym("$rewrite_a_schedule"), Lit1043 = sym("$sch_string");
  static final SimpleSymbol Lit1073 = sym("$Message"), Lit1168 = sym("$item");
  static final SimpleSymbol Lit597 = sym("UrsAI2MQTT1"), Lit599 = sym("Publish"), Lit274 = sym("CheckBox1");
  static final SimpleSymbol Lit275 = sym("Checked"), Lit460 = sym("TimePicker1"), Lit922 = sym("Hour");
  static final SimpleSymbol Lit923 = sym("Minute");
  // Numbers the files leave open. A schedule (and each row of g$schedules) is [days, command, time]: days
  // (Lit279) a list of day keys, command (Lit547) the text a light runs, time (Lit40) "H:M". Lit8, Lit38 and
  // Lit40 are the frame0 comment's example (0, 1, 3): the grid has 3 cells a row and its first (days) cell
  // opens the schedule; state 0 or 1 switches on. Lit331 0: p$action(0) sends the schedule's own command.
  static final IntNum Lit8 = IntNum.make(0), Lit38 = IntNum.make(1), Lit40 = IntNum.make(3);
  static final IntNum Lit279 = IntNum.make(1), Lit547 = IntNum.make(2), Lit147 = IntNum.make(1);
  static final IntNum Lit331 = IntNum.make(0);
  // p$wait's pause after each send, in ms: chose 100 so a light takes the commands one at a time.
  static final IntNum Lit34 = IntNum.make(100);
  // frame4's test "days not empty": a saved schedule with no day runs every day.
  static final YailList Lit325 = new YailList();
  // Dim levels: half (the frame10 name says "divided") and a quarter of g$brightness.
  static final DFloNum Lit714 = new DFloNum(0.5), Lit726 = new DFloNum(0.25);
  /**
   * Argument type lists for primitive and component calls. The runtime coerces each argument to
   * the type at the same position, so (number number) makes both operands of + numbers before the
   * call.
   */
  static final PairWithPosition Lit271 = types(NUMBER_TYPE, NUMBER_TYPE), Lit272 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit413 = types(NUMBER_TYPE, NUMBER_TYPE), Lit454 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit931 = types(NUMBER_TYPE, NUMBER_TYPE), Lit715 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit727 = types(NUMBER_TYPE, NUMBER_TYPE), Lit755 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit766 = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit273 = types(ANY_TYPE, ANY_TYPE), Lit385 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit427 = types(ANY_TYPE, ANY_TYPE), Lit638 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit639 = types(ANY_TYPE, ANY_TYPE), Lit658 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit659 = types(ANY_TYPE, ANY_TYPE), Lit742 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit781 = types(ANY_TYPE, ANY_TYPE), Lit925 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit387 = types(ANY_TYPE, ANY_TYPE), Lit429 = types(ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit276 = types(BOOLEAN_TYPE), Lit933 = types(BOOLEAN_TYPE);
  static final PairWithPosition Lit384 = types(LIST_TYPE, NUMBER_TYPE), Lit386 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit407 = types(LIST_TYPE, NUMBER_TYPE), Lit408 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit411 = types(LIST_TYPE, NUMBER_TYPE), Lit426 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit428 = types(LIST_TYPE, NUMBER_TYPE), Lit448 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit449 = types(LIST_TYPE, NUMBER_TYPE), Lit452 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit641 = types(LIST_TYPE, NUMBER_TYPE), Lit645 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit650 = types(LIST_TYPE, NUMBER_TYPE), Lit654 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit661 = types(LIST_TYPE, NUMBER_TYPE), Lit665 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit670 = types(LIST_TYPE, NUMBER_TYPE), Lit674 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit710 = types(LIST_TYPE, NUMBER_TYPE), Lit713 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit722 = types(LIST_TYPE, NUMBER_TYPE), Lit725 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit734 = types(LIST_TYPE, NUMBER_TYPE), Lit737 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit743 = types(LIST_TYPE, NUMBER_TYPE), Lit744 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit746 = types(LIST_TYPE, NUMBER_TYPE), Lit751 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit754 = types(LIST_TYPE, NUMBER_TYPE), Lit762 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit765 = types(LIST_TYPE, NUMBER_TYPE), Lit773 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit776 = types(LIST_TYPE, NUMBER_TYPE), Lit782 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit783 = types(LIST_TYPE, NUMBER_TYPE), Lit785 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit920 = types(LIST_TYPE, NUMBER_TYPE), Lit921 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit1034 = types(LIST_TYPE, NUMBER_TYPE), Lit1042 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit1169 = types(LIST_TYPE, NUMBER_TYPE), Lit1173 = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition Lit412 = types(LIST_TYPE), Lit453 = types(LIST_TYPE), Lit930 = types(LIST_TYPE);
  static final PairWithPosition Lit409 = types(KEY_TYPE, ANY_TYPE, ANY_TYPE), Lit450 = types(KEY_TYPE, ANY_TYPE, ANY_TYPE);
  static final PairWithPosition Lit410 = types(TEXT_TYPE, TEXT_TYPE), Lit414 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit451 = types(TEXT_TYPE, TEXT_TYPE), Lit455 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit1074 = types(TEXT_TYPE, TEXT_TYPE), Lit1075 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit738 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE), Lit777 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit924 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit642 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit646 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit651 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit655 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit662 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit666 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit671 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit675 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit717 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit729 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit757 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit768 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit716 = types(NUMBER_TYPE), Lit728 = types(NUMBER_TYPE);
  static final PairWithPosition Lit756 = types(NUMBER_TYPE), Lit767 = types(NUMBER_TYPE);
  // UrsAI2MQTT1.Publish(topic, message).
  static final PairWithPosition Lit643 = types(TEXT_TYPE, TEXT_TYPE), Lit647 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit652 = types(TEXT_TYPE, TEXT_TYPE), Lit656 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit663 = types(TEXT_TYPE, TEXT_TYPE), Lit667 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit672 = types(TEXT_TYPE, TEXT_TYPE), Lit676 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit711 = types(TEXT_TYPE, TEXT_TYPE), Lit718 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit723 = types(TEXT_TYPE, TEXT_TYPE), Lit730 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit735 = types(TEXT_TYPE, TEXT_TYPE), Lit739 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit745 = types(TEXT_TYPE, TEXT_TYPE), Lit747 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit752 = types(TEXT_TYPE, TEXT_TYPE), Lit758 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit763 = types(TEXT_TYPE, TEXT_TYPE), Lit769 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit774 = types(TEXT_TYPE, TEXT_TYPE), Lit778 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit784 = types(TEXT_TYPE, TEXT_TYPE), Lit786 = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition Lit1035 = types(TEXT_TYPE, TEXT_TYPE), Lit1044 = types(TEXT_TYPE, TEXT_TYPE);
  /**
   * The shared type lists that the helper methods below pass with their calls.
   */
  static final PairWithPosition ANY_ANY = types(ANY_TYPE, ANY_TYPE), LIST_NUMBER = types(LIST_TYPE, NUMBER_TYPE);
  static final PairWithPosition LIST_ONLY = types(LIST_TYPE), TEXT_ONLY = types(TEXT_TYPE), TEXT_TEXT = types(TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition TEXT_ANY = types(TEXT_TYPE, ANY_TYPE), NUMBER_NUMBER = types(NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition ANY_LIST = types(ANY_TYPE, LIST_TYPE), LIST_ANY = types(LIST_TYPE, ANY_TYPE);
  static final PairWithPosition LIST_NUMBER_ANY = types(LIST_TYPE, NUMBER_TYPE, ANY_TYPE), ANY3 = types(ANY_TYPE, ANY_TYPE, ANY_TYPE);
  static final PairWithPosition TEXT_NUMBER_NUMBER = types(TEXT_TYPE, NUMBER_TYPE, NUMBER_TYPE);
  static final PairWithPosition TEXT_NUMBER = types(TEXT_TYPE, NUMBER_TYPE), TEXT3 = types(TEXT_TYPE, TEXT_TYPE, TEXT_TYPE);
  static final PairWithPosition CREATE_TYPES = types(COMPONENT_TYPE, TEXT_TYPE, TEXT_TYPE);
  /**
   * FORM_NAME names the form in the environment, in form property calls, and as the container of
   * top-level components.
   */
  static final SimpleSymbol FORM_NAME = sym("schedule"), THE_NULL_VALUE = sym("*the-null-value*");
  static final SimpleSymbol GET_MESSAGE = sym("getMessage"), APP_NAME = sym("AppName"), TITLE = sym("Title");
  static final SimpleSymbol TITLE_VISIBLE = sym("TitleVisible"), SHOW_LISTS_AS_JSON = sym("ShowListsAsJson");
  static final SimpleSymbol INITIALIZE = sym("Initialize"), BACK_PRESSED = sym("BackPressed"), CLICK = sym("Click");
  static final SimpleSymbol AFTER_TIME_SET = sym("AfterTimeSet"), CONNECTION_STATE_CHANGED = sym("ConnectionStateChanged");
  static final SimpleSymbol PUBLISHED_RECEIVED = sym("PublishedReceived");
  static final SimpleSymbol TEXT = sym("Text"), WIDTH = sym("Width"), FONT_SIZE = sym("FontSize"), VISIBLE = sym("Visible");
  static final SimpleSymbol PICTURE = sym("Picture"), CLICKABLE = sym("Clickable"), ALIGN_VERTICAL = sym("AlignVertical");
  static final SimpleSymbol TIMER_ENABLED = sym("TimerEnabled"), SYSTEM_TIME = sym("SystemTime"), CONNECT = sym("Connect");
  static final SimpleSymbol SUBSCRIBE = sym("Subscribe"), SHOW_ALERT = sym("ShowAlert"), GET_VALUE = sym("GetValue");
  static final SimpleSymbol STORE_VALUE = sym("StoreValue"), JSON_TEXT_DECODE = sym("JsonTextDecode");
  static final SimpleSymbol CREATE = sym("Create"), GET_COMPONENT = sym("GetComponent");
  static final SimpleSymbol SCHEDULE_INITIALIZE = sym("schedule$Initialize"), SCHEDULE_BACK_PRESSED = sym("schedule$BackPressed");
  static final SimpleSymbol I_RETURN_CLICK = sym("I_return$Click"), BTN_SON_CLICK = sym("BTN_son$Click");
  static final SimpleSymbol BTN_SOFF_CLICK = sym("BTN_soff$Click"), BTN_ON_CLICK = sym("BTN_on$Click");
  static final SimpleSymbol BTN_OFF_CLICK = sym("BTN_off$Click"), BTN_UPLOAD_CLICK = sym("BTN_upload$Click");
  static final SimpleSymbol TIME_PICKER1_AFTER_TIME_SET = sym("TimePicker1$AfterTimeSet");
  static final SimpleSymbol MQTT_CONNECTION_STATE_CHANGED = sym("UrsAI2MQTT1$ConnectionStateChanged");
  static final SimpleSymbol MQTT_PUBLISHED_RECEIVED = sym("UrsAI2MQTT1$PublishedReceived");
  static final SimpleSymbol ANY_BUTTON_CLICK = sym("any$Button$Click");
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1 = sym("HorizontalArrangement1"), I_RETURN = sym("I_return");
  static final SimpleSymbol LABEL1 = sym("Label1"), HA_DAYS = sym("HA_days"), L_DAYS = sym("L_days"), L_CMD = sym("L_cmd");
  static final SimpleSymbol HA_EDIT = sym("HA_edit"), BTN_SON = sym("BTN_son"), BTN_SOFF = sym("BTN_soff");
  static final SimpleSymbol VA_LIST = sym("VA_list"), HA_SWITCH = sym("HA_switch"), BTN_ON = sym("BTN_on");
  static final SimpleSymbol BTN_OFF = sym("BTN_off"), BTN_UPLOAD = sym("BTN_upload"), HA_ACTIONS = sym("HA_actions");
  static final SimpleSymbol HA_ACTIONS2 = sym("HA_actions2");
  static final SimpleSymbol NOTIFIER1 = sym("Notifier1"), TINY_DB1 = sym("TinyDB1"), CLOCK1 = sym("Clock1");
  static final SimpleSymbol WEB1 = sym("Web1"), DYNAMIC_COMPONENTS1 = sym("DynamicComponents1");
  /**
   * Filled by the static block below.
   */
  static final SimpleSymbol[] BTN_DAY = new SimpleSymbol[7], BTN_ACTION = new SimpleSymbol[8];
  // Day keys "1" (Monday) to "7" (Sunday), as the day buttons show them.
  static final String[] DAY_NAMES = {"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u65e5"};
  // p$action's codes: 0 the schedule's own command, 1 to 6 the frames' six commands, 7 the toggle(4,...) one.
  static final String[] ACTION_NAMES = {"\u6392\u7a0b\u6307\u4ee4", "toggle 1,0,1", "exdim x0.5", "on", "exdim x0.25",
      "toggle 1,1,0", "exdim 0", "toggle 4,1,0"};
  /**
   * Component class names that $define hands to Invoke.make, so each must name a class that can be
   * loaded.
   */
  static final String RUNTIME = "com.google.appinventor.components.runtime.";
  static final FString HORIZONTAL_ARRANGEMENT_CLASS = new FString(RUNTIME + "HorizontalArrangement");
  static final FString VERTICAL_ARRANGEMENT_CLASS = new FString(RUNTIME + "VerticalArrangement");
  static final FString IMAGE_CLASS = new FString(RUNTIME + "Image"), LABEL_CLASS = new FString(RUNTIME + "Label");
  static final FString BUTTON_CLASS = new FString(RUNTIME + "Button"), TIME_PICKER_CLASS = new FString(RUNTIME + "TimePicker");
  static final FString CHECK_BOX_CLASS = new FString(RUNTIME + "CheckBox"), NOTIFIER_CLASS = new FString(RUNTIME + "Notifier");
  static final FString TINY_DB_CLASS = new FString(RUNTIME + "TinyDB"), CLOCK_CLASS = new FString(RUNTIME + "Clock");
  static final FString WEB_CLASS = new FString(RUNTIME + "Web");
  static final FString MQTT_CLASS = new FString("de.ullisroboterseite.UrsAI2MQTT.UrsAI2MQTT");
  static final FString DYNAMIC_COMPONENTS_CLASS = new FString("com.yusufcihan.DynamicComponents.DynamicComponents");
  /**
   * App Inventor reads -2 as fill parent and a width of -1000 - p as p percent of the screen.
   * DAY_WIDTH gives 14%, so seven day buttons take 98%. QUARTER_WIDTH gives 25%, so four buttons
   * fill a row. CELL_WIDTH gives 33% for each of the grid's three cells. I_RETURN_WIDTH gives 10%.
   */
  static final IntNum FILL_PARENT = IntNum.make(-2), I_RETURN_WIDTH = IntNum.make(-1010), TWO = IntNum.make(2);
  static final IntNum TITLE_FONT_SIZE = IntNum.make(20), THREE = IntNum.make(3);
  static final IntNum DAY_WIDTH = IntNum.make(-1014), QUARTER_WIDTH = IntNum.make(-1025), CELL_WIDTH = IntNum.make(-1033);
  // Globals' first values the files leave open: 8 schedules at most; the statusTX suffixes 3 and 7 (the frame7
  // comment's example); full brightness 100; colour value 0 and the on command exdim(800,100,0), the
  // counterparts of exdim(800,0,0).
  static final IntNum MAX_SCHEDULES = IntNum.make(8), STATUS_A = IntNum.make(3), STATUS_B = IntNum.make(7);
  static final IntNum BRIGHTNESS = IntNum.make(100);
  static final String ON_COMMAND = "exdim(800,100,0)";

  static {
    // One loop fills both arrays, and the i < 7 guard stops the day buttons at seven. Day buttons
    // count from 1 and action buttons from 0, matching the public Button fields that $define sets
    // by these names.
    for (int i = 0; i < 8; i++) {
      if (i < 7) {
        BTN_DAY[i] = sym("BTN_day" + (i + 1));
      }
      BTN_ACTION[i] = sym("BTN_a" + i);
    }
  }

  /**
   * $define sets component fields by name through SlotSet, so each field name must equal its
   * component's symbol.
   */
  public Boolean debugForm;
  public HorizontalArrangement HorizontalArrangement1, HA_days, HA_edit, HA_switch, HA_actions, HA_actions2;
  public VerticalArrangement VA_list;
  public Image I_return;
  public Label Label1, L_days, L_cmd;
  public Button BTN_day1, BTN_day2, BTN_day3, BTN_day4, BTN_day5, BTN_day6, BTN_day7, BTN_son, BTN_soff;
  public Button BTN_on, BTN_off, BTN_upload, BTN_a0, BTN_a1, BTN_a2, BTN_a3, BTN_a4, BTN_a5, BTN_a6, BTN_a7;
  public TimePicker TimePicker1;
  public CheckBox CheckBox1;
  public Notifier Notifier1;
  public TinyDB TinyDB1;
  public UrsAI2MQTT UrsAI2MQTT1;
  public Clock Clock1;
  public Web Web1;
  public DynamicComponents DynamicComponents1;
  /**
   * Queues filled by run() outside the REPL. Each add method prepends, so a queue lists its
   * entries newest first and $define reverses it.
   */
  public LList componentsToCreate, eventsToRegister, formDoAfterCreation, globalVarsToCreate;
  public Environment formEnvironment, globalVarEnvironment;
  public Symbol formNameSymbol;
  /**
   * The form's own procedures, selectors 23 to 38 and 40, built in the constructor.
   */
  public final ModuleMethod getSimpleName, onCreate, androidLogForm, addToFormEnvironment, lookupInFormEnvironment;
  public final ModuleMethod isBoundInFormEnvironment, addToGlobalVarEnvironment, addToEvents, addToComponents;
  public final ModuleMethod addToGlobalVars, addToFormDoAfterCreation, sendError, processException, dispatchEvent;
  public final ModuleMethod dispatchGenericEvent, lookupHandler, $define;
  /**
   * Event handlers, bound in the form environment under the same full names (for example
   * BTN_on$Click) that lookupHandler builds.
   */
  public final ModuleMethod schedule$Initialize, schedule$BackPressed, I_return$Click, BTN_son$Click, BTN_soff$Click;
  public final ModuleMethod BTN_on$Click, BTN_off$Click, BTN_upload$Click, TimePicker1$AfterTimeSet;
  public final ModuleMethod UrsAI2MQTT1$ConnectionStateChanged, UrsAI2MQTT1$PublishedReceived, any$Button$Click;

  /**
   * readResolve returns the symbol interned under this name, so symbols made here are the objects
   * the runtime finds for the same name.
   */
  static SimpleSymbol sym(String name) { return (SimpleSymbol) new SimpleSymbol(name).readResolve(); }

  /** A block's argument type list, e.g. (text text). */
  static PairWithPosition types(Object... t) {
    // The list is built from the last element back so it keeps argument order: types(TEXT_TYPE,
    // NUMBER_TYPE) gives (text number). At least one type is needed, since an empty call ends on
    // LList.Empty and the cast below throws.
    Object list = LList.Empty;
    for (int i = t.length - 1; i >= 0; i--) {
      list = PairWithPosition.make(t[i], list, "schedule.yail", 0);
    }
    return (PairWithPosition) list;
  }

  /**
   * Value of *the-null-value*. $define adds that global after run()'s globals, so after reversal
   * it is bound last.
   */
  static Object nullValue() { return null; }

  /**
   * make-yail-list with no items. It serves as the first value of the list globals and as the
   * default for the TinyDB read.
   */
  static Object emptyList() throws Throwable {
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
  }

  /** g$day_names: day key -> the day's name. */
  static Object dayNames() throws Throwable {
    Object[] pairs = new Object[7];
    for (int i = 0; i < 7; i++) {
      // Keys are text: i = 0 gives "1" with DAY_NAMES[0], and i = 6 gives "7". any$Button$Click
      // also builds its day keys as text, so the two match.
      pairs[i] = prim(runtime.make$Mndictionary$Mnpair, types(KEY_TYPE, ANY_TYPE), "make a pair", String.valueOf(i + 1), DAY_NAMES[i]);
    }
    return runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.makeList(pairs, 0), LList.Empty, "make a dictionary");
  }

  /**
   * Form properties. run() applies them at once in the REPL, or else wraps this thunk in a Promise
   * that $define forces before any component is made.
   */
  static Object formAfterCreation() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "VariLumiSmart", TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "schedule", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN_TYPE);
  }

  // Each component's property thunk serves both the REPL and the compiled branch of run().
  static Object haTopInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, ALIGN_VERTICAL, TWO, NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(HORIZONTAL_ARRANGEMENT1, WIDTH, FILL_PARENT, NUMBER_TYPE);
  }

  static Object iReturnInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(I_RETURN, CLICKABLE, Boolean.TRUE, BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(I_RETURN, PICTURE, "return.png", TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(I_RETURN, WIDTH, I_RETURN_WIDTH, NUMBER_TYPE);
  }

  static Object label1Init() throws Throwable {
    // The title label's font size, then its text through text().
    runtime.setAndCoerceProperty$Ex(LABEL1, FONT_SIZE, TITLE_FONT_SIZE, NUMBER_TYPE);
    return text(LABEL1, "\u6392\u7a0b");
  }

  static Object text(Object component, Object text) throws Throwable {
    return runtime.setAndCoerceProperty$Ex(component, TEXT, text, TEXT_TYPE);
  }

  /** A button's text and its width (a percent of the screen's, so a row of them fits). */
  static Object button(Object component, Object text, IntNum width) throws Throwable {
    runtime.setAndCoerceProperty$Ex(component, WIDTH, width, NUMBER_TYPE);
    return text(component, text);
  }

  /**
   * No Timer handler is registered. Clock1 is read only for SystemTime, in waitMs.
   */
  static Object clockInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_ENABLED, Boolean.FALSE, BOOLEAN_TYPE);
  }

  public String getSimpleName(Object obj) {
    // Gives the class name used in generic event names; for example, a Button gives
    // any$Button$Click. A null argument throws NullPointerException.
    return obj.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Classic mode is set before super.onCreate, so the form is created with it.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * Drops its message, so the formatted text callers pass is built and then discarded.
   */
  public void androidLogForm(Object message) {
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
    // formEnvironment must already have been made by run(). A second put under the same name
    // replaces the first value.
    this.formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // If formEnvironment is still null or the name is unbound, the default is returned instead.
    boolean bindingExists = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return bindingExists ? this.formEnvironment.get(name) : defaultValue;
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // The Boolean.FALSE default lets callers such as dispatchGenericEvent test for "no handler"
    // with != Boolean.FALSE.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    // Unlike the lookup, this has no null test, so run() must have made formEnvironment first.
    return this.formEnvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
    this.globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object component_name, Object event_name) {
    // Prepending reverses the order: adding A then B gives (B A).
    this.eventsToRegister = lists.cons(lists.cons(component_name, event_name), this.eventsToRegister);
  }

  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
    this.componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object val_thunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object the_thunk) {
    this.formDoAfterCreation = lists.cons(the_thunk, this.formDoAfterCreation);
  }

  public void sendError(Object obj) {
    // A null object is sent as null rather than as the text "null".
    RetValManager.sendError(obj == null ? null : obj.toString());
  }

  public Object processException(Object ex) {
    try {
      String string;
      // Errors show their toString. Other throwables show getMessage, called through Kawa's
      // named-part lookup. The alert's title is the YailRuntimeError's type, or else "Runtime
      // Error".
      if (ex instanceof Error) {
        string = ex.toString();
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        string = message == null ? null : message.toString();
      }
      RuntimeErrorAlert.alert(this, false, string, ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable t) {
      // Any failure inside, including one from the alert, is rethrown unchecked.
      throw rethrow(t);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    try {
      // Returns whether a handler ran. An unbound name unregisters the event, and a name bound to
      // another object leaves the result false.
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      if (isBoundInFormEnvironment(componentSymbol)) {
        // The identity test means a component replaced under the same name does not receive the
        // old component's events.
        if (lookupInFormEnvironment(componentSymbol) == componentObject) {
          Object handler = lookupHandler(componentName, eventName);
          try {
            // The handler gets the event arguments as a list. If it returns normally, the event
            // counts as handled.
            Scheme.apply.apply2(handler, LList.makeList(args, 0));
            handled = true;
          } catch (StopBlocksExecution stopThrowable) {
            // A StopBlocksExecution counts as handled when its thrown name is not false.
            if (throw_name.throwName.apply1(stopThrowable) != Boolean.FALSE) {
              handled = true;
            }
          } catch (PermissionException e) {
            e.printStackTrace();
            // A PermissionNeeded event on the form itself goes to processException. Any other
            // permission failure goes to PermissionDenied with the permission that was needed.
            if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
              processException(e);
            } else {
              PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
            }
          } catch (Throwable t) {
            // Other failures are logged and shown by processException, and the event stays
            // unhandled.
            androidLogForm(t.getMessage());
            t.printStackTrace();
            processException(t);
          }
        }
      } else {
        // A component no longer in the environment is taken off delegation, so later events of
        // that kind are not sent to this form.
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      }
      return handled;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // Looks up any$<Type>$<Event>, for example any$Button$Click for every Button. The handler's
    // arguments are the component, the notAlreadyHandled flag, then the event's own arguments. A
    // StopBlocksExecution just ends the handler.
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

  public Object lookupHandler(Object component_name, Object event_name) {
    // Builds the same full event names that handler() binds, such as BTN_on$Click. Null names stay
    // null.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component_name == null ? null : component_name.toString(), event_name != null ? event_name.toString() : null)));
  }

  /** Builds the screen as description's $define does: form properties, components, globals, properties, Initialize. */
  @Override
  public void $define() {
    try {
      // Scheme must be the default language before run() builds its lists.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run() is reported, and building continues with whatever was queued before
        // it.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // Set only now because run() resets it to null.
      schedule = this;
      // The form is bound under its own name so that top-level components, whose container is
      // FORM_NAME, can find it.
      addToFormEnvironment(FORM_NAME, this);
      Pair eventPair;
      // Registers every queued component event, so EventDispatcher delegates it to this form.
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
        // Restores declaration order, so each container is made before the components inside it;
        // for example, HorizontalArrangement1 is made before I_return.
        LList components = lists.reverse(this.componentsToCreate);
        // Added after run()'s globals, so after the reversal below it is bound last.
        addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
        Pair thunkPair;
        // The after-creation promises, which set the form properties, are forced before any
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
          // Each component is made from its class name, with the container object as the
          // constructor argument. The container must already be bound, which the order above
          // ensures.
          Object componentObject = Invoke.make.apply2(componentType, lookupInFormEnvironment(containerSymbol));
          Invoke.invoke.apply3(componentObject, "setComponentName", componentName);
          // Both the public field of that name and the environment binding get the new object.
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
        // Globals are bound in declaration order to the values their thunks return, so the
        // procedure globals get their ModuleMethods.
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
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(lists.cadr.apply1(varVal)));
        }
        Pair initPair;
        // Property thunks run once every component and global exists. Components declared with
        // Boolean.FALSE have no thunk and are skipped.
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
        // Initialize is called for each component in declaration order, after all properties are
        // set.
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

  /** Selectors 1 to 22 are the frames' own; schedule$frame routes 23 to 126. */
  public schedule() {
    ModuleInfo.register(this);
    // One frame body serves every selector, and $main lets it call back into this instance.
    schedule$frame frame = new schedule$frame();
    frame.$main = this;
    this.getSimpleName = new ModuleMethod(frame, 23, sym("get-simple-name"), 4097);
    this.onCreate = new ModuleMethod(frame, 24, "onCreate", 4097);
    this.androidLogForm = new ModuleMethod(frame, 25, sym("android-log-form"), 4097);
    this.addToFormEnvironment = new ModuleMethod(frame, 26, sym("add-to-form-environment"), 8194);
    this.lookupInFormEnvironment = new ModuleMethod(frame, 27, sym("lookup-in-form-environment"), 8193);
    this.isBoundInFormEnvironment = new ModuleMethod(frame, 28, sym("is-bound-in-form-environment"), 4097);
    this.addToGlobalVarEnvironment = new ModuleMethod(frame, 29, sym("add-to-global-var-environment"), 8194);
    this.addToEvents = new ModuleMethod(frame, 30, sym("add-to-events"), 8194);
    this.addToComponents = new ModuleMethod(frame, 31, sym("add-to-components"), 16388);
    this.addToGlobalVars = new ModuleMethod(frame, 32, sym("add-to-global-vars"), 8194);
    this.addToFormDoAfterCreation = new ModuleMethod(frame, 33, sym("add-to-form-do-after-creation"), 4097);
    this.sendError = new ModuleMethod(frame, 34, sym("send-error"), 4097);
    this.processException = new ModuleMethod(frame, 35, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 36, sym("dispatchEvent"), 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 37, sym("dispatchGenericEvent"), 16388);
    this.lookupHandler = new ModuleMethod(frame, 38, sym("lookup-handler"), 8194);
    nullValueThunk = new ModuleMethod(frame, 39, null, 0);
    this.$define = new ModuleMethod(frame, 40, "$define", 0);
    formAfterCreationThunk = new ModuleMethod(frame, 41, null, 0);
    emptyListThunk = new ModuleMethod(frame, 42, null, 0);
    emptyTextThunk = new ModuleMethod(frame, 43, null, 0);
    zeroThunk = new ModuleMethod(frame, 44, null, 0);
    maxThunk = new ModuleMethod(frame, 45, null, 0);
    dayNamesThunk = new ModuleMethod(frame, 46, null, 0);
    onCommandThunk = new ModuleMethod(frame, 47, null, 0);
    statusAThunk = new ModuleMethod(frame, 48, null, 0);
    brightnessThunk = new ModuleMethod(frame, 49, null, 0);
    statusBThunk = new ModuleMethod(frame, 50, null, 0);
    waitThunk = new ModuleMethod(frame, 51, null, 0);
    daysTextThunk = new ModuleMethod(frame, 52, null, 0);
    switchThunk = new ModuleMethod(frame, 53, null, 0);
    actionThunk = new ModuleMethod(frame, 54, null, 0);
    waitProc = new ModuleMethod(frame, 55, Lit320, 4097);
    daysTextProc = new ModuleMethod(frame, 56, P_DAYS_TEXT, 4097);
    // The compiled and REPL copies share a name but not a selector: 56 runs daysText with repl
    // false, 57 with repl true.
    daysTextReplProc = new ModuleMethod(frame, 57, P_DAYS_TEXT, 4097);
    switchProc = new ModuleMethod(frame, 58, P_SWITCH, 4097);
    switchReplProc = new ModuleMethod(frame, 59, P_SWITCH, 4097);
    actionProc = new ModuleMethod(frame, 60, P_ACTION, 4097);
    actionReplProc = new ModuleMethod(frame, 61, P_ACTION, 4097);
    this.schedule$Initialize = new ModuleMethod(frame, 62, SCHEDULE_INITIALIZE, 0);
    this.schedule$BackPressed = new ModuleMethod(frame, 63, SCHEDULE_BACK_PRESSED, 0);
    this.I_return$Click = new ModuleMethod(frame, 64, I_RETURN_CLICK, 0);
    this.BTN_son$Click = new ModuleMethod(frame, 65, BTN_SON_CLICK, 0);
    this.BTN_soff$Click = new ModuleMethod(frame, 66, BTN_SOFF_CLICK, 0);
    this.BTN_on$Click = new ModuleMethod(frame, 67, BTN_ON_CLICK, 0);
    this.BTN_off$Click = new ModuleMethod(frame, 68, BTN_OFF_CLICK, 0);
    this.BTN_upload$Click = new ModuleMethod(frame, 69, BTN_UPLOAD_CLICK, 0);
    this.TimePicker1$AfterTimeSet = new ModuleMethod(frame, 70, TIME_PICKER1_AFTER_TIME_SET, 0);
    this.UrsAI2MQTT1$ConnectionStateChanged = new ModuleMethod(frame, 71, MQTT_CONNECTION_STATE_CHANGED, 8194);
    this.UrsAI2MQTT1$PublishedReceived = new ModuleMethod(frame, 72, MQTT_PUBLISHED_RECEIVED, 20485);
    this.any$Button$Click = new ModuleMethod(frame, 73, ANY_BUTTON_CLICK, 8194);
    haTopInitThunk = new ModuleMethod(frame, 74, null, 0);
    iReturnInitThunk = new ModuleMethod(frame, 75, null, 0);
    label1InitThunk = new ModuleMethod(frame, 76, null, 0);
    // Day thunks get selectors 77 to 83 in button order, so schedule$frame.apply0 maps selector 80
    // back to index 3.
    for (int i = 0; i < 7; i++) {
      dayInitThunks[i] = new ModuleMethod(frame, 77 + i, null, 0);
    }
    sonInitThunk = new ModuleMethod(frame, 84, null, 0);
    soffInitThunk = new ModuleMethod(frame, 85, null, 0);
    timePickerInitThunk = new ModuleMethod(frame, 86, null, 0);
    checkBoxInitThunk = new ModuleMethod(frame, 87, null, 0);
    onInitThunk = new ModuleMethod(frame, 88, null, 0);
    offInitThunk = new ModuleMethod(frame, 89, null, 0);
    uploadInitThunk = new ModuleMethod(frame, 90, null, 0);
    for (int i = 0; i < 8; i++) {
      actionInitThunks[i] = new ModuleMethod(frame, 91 + i, null, 0);
    }
    clockInitThunk = new ModuleMethod(frame, 99, null, 0);
    frame0$notPropertyCheck = new ModuleMethod(frame, 100, null, 0);
    frame11$listLengthAtLeastLimit = new ModuleMethod(frame, 101, null, 0);
    frame3$appendNumber = new ModuleMethod(frame, 102, null, 4097);
    frame4$appendNumber = new ModuleMethod(frame, 103, null, 4097);
    // frame7 gets selectors 104 to 107 and frame8 gets 108 to 111. The next loop gives frame9 112
    // to 117 and frame10 118 to 123.
    for (int i = 0; i < 4; i++) {
      frame7$sends[i] = new ModuleMethod(frame, 104 + i, null, 4097);
      frame8$sends[i] = new ModuleMethod(frame, 108 + i, null, 4097);
    }
    for (int i = 0; i < 6; i++) {
      frame9$sends[i] = new ModuleMethod(frame, 112 + i, null, 4097);
      frame10$sends[i] = new ModuleMethod(frame, 118 + i, null, 4097);
    }
    frame13$setSchReset = new ModuleMethod(frame, 124, null, 4097);
    frame14$scheduleTime = new ModuleMethod(frame, 125, null, 4097);
    frame14$scheduleTimeAlt = new ModuleMethod(frame, 126, null, 4097);
  }

  @Override
  public void run() {
    // Values written while the screen is declared go to VoidConsumer and are dropped. runCleanup
    // then gets the caller's consumer and any failure.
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

  /** As in description, every declaration acts on the current form in the REPL and is queued for $define otherwise. */
  public final void run(CallContext callContext) throws Throwable {
    Consumer consumer = callContext.consumer;
    // The runtime module runs before the environments are made, and again below after the queues
    // are reset.
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // Two environments: "schedule" for components and handlers, and "schedule-global-vars" for
    // globals.
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    schedule = null;
    this.formNameSymbol = FORM_NAME;
    // The queues are emptied, so every run() starts its declarations afresh.
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // Globals are declared in this order, and $define binds them in the same order.
    global(Lit5, emptyListThunk, consumer);
    global(Lit9, emptyListThunk, consumer);
    global(Lit10, emptyListThunk, consumer);
    global(Lit20, zeroThunk, consumer);
    global(Lit106, maxThunk, consumer);
    global(Lit129, emptyTextThunk, consumer);
    procedure(Lit320, waitProc, waitThunk, consumer);
    global(Lit334, dayNamesThunk, consumer);
    global(Lit371, onCommandThunk, consumer);
    global(Lit373, statusAThunk, consumer);
    global(Lit393, brightnessThunk, consumer);
    global(Lit459, statusBThunk, consumer);
    global(DAY_BUTTONS, emptyListThunk, consumer);
    global(ACTION_BUTTONS, emptyListThunk, consumer);
    global(GRID, emptyListThunk, consumer);
    procedure(P_DAYS_TEXT, daysTextReplProc, daysTextThunk, consumer);
    procedure(P_SWITCH, switchReplProc, switchThunk, consumer);
    procedure(P_ACTION, actionReplProc, actionThunk, consumer);
    // In the REPL the form properties apply now. Otherwise their thunk waits in a Promise for
    // $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(formAfterCreation(), consumer);
    } else {
      addToFormDoAfterCreation(new Promise(formAfterCreationThunk));
    }
    handler(FORM_NAME, INITIALIZE, SCHEDULE_INITIALIZE, this.schedule$Initialize);
    handler(FORM_NAME, BACK_PRESSED, SCHEDULE_BACK_PRESSED, this.schedule$BackPressed);
    // any$Button$Click is bound but not registered as an event, because dispatchGenericEvent finds
    // it by name.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(ANY_BUTTON_CLICK, this.any$Button$Click);
    } else {
      addToFormEnvironment(ANY_BUTTON_CLICK, this.any$Button$Click);
    }
    // Containers are declared before their contents, which the creation order in $define relies
    // on.
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, haTopInitThunk, consumer);
    component(HORIZONTAL_ARRANGEMENT1, IMAGE_CLASS, I_RETURN, iReturnInitThunk, consumer);
    handler(I_RETURN, CLICK, I_RETURN_CLICK, this.I_return$Click);
    component(HORIZONTAL_ARRANGEMENT1, LABEL_CLASS, LABEL1, label1InitThunk, consumer);
    // Boolean.FALSE means this component has no property thunk.
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HA_DAYS, Boolean.FALSE, consumer);
    for (int i = 0; i < 7; i++) {
      component(HA_DAYS, BUTTON_CLASS, BTN_DAY[i], dayInitThunks[i], consumer);
    }
    component(FORM_NAME, LABEL_CLASS, L_DAYS, Boolean.FALSE, consumer);
    component(FORM_NAME, LABEL_CLASS, L_CMD, Boolean.FALSE, consumer);
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HA_EDIT, Boolean.FALSE, consumer);
    component(HA_EDIT, BUTTON_CLASS, BTN_SON, sonInitThunk, consumer);
    handler(BTN_SON, CLICK, BTN_SON_CLICK, this.BTN_son$Click);
    component(HA_EDIT, BUTTON_CLASS, BTN_SOFF, soffInitThunk, consumer);
    handler(BTN_SOFF, CLICK, BTN_SOFF_CLICK, this.BTN_soff$Click);
    component(HA_EDIT, TIME_PICKER_CLASS, Lit460, timePickerInitThunk, consumer);
    handler(Lit460, AFTER_TIME_SET, TIME_PICKER1_AFTER_TIME_SET, this.TimePicker1$AfterTimeSet);
    component(HA_EDIT, CHECK_BOX_CLASS, Lit274, checkBoxInitThunk, consumer);
    component(FORM_NAME, VERTICAL_ARRANGEMENT_CLASS, VA_LIST, Boolean.FALSE, consumer);
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HA_SWITCH, Boolean.FALSE, consumer);
    component(HA_SWITCH, BUTTON_CLASS, BTN_ON, onInitThunk, consumer);
    handler(BTN_ON, CLICK, BTN_ON_CLICK, this.BTN_on$Click);
    component(HA_SWITCH, BUTTON_CLASS, BTN_OFF, offInitThunk, consumer);
    handler(BTN_OFF, CLICK, BTN_OFF_CLICK, this.BTN_off$Click);
    component(HA_SWITCH, BUTTON_CLASS, BTN_UPLOAD, uploadInitThunk, consumer);
    handler(BTN_UPLOAD, CLICK, BTN_UPLOAD_CLICK, this.BTN_upload$Click);
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HA_ACTIONS, Boolean.FALSE, consumer);
    component(FORM_NAME, HORIZONTAL_ARRANGEMENT_CLASS, HA_ACTIONS2, Boolean.FALSE, consumer);
    for (int i = 0; i < 8; i++) {
      // Action buttons 0 to 3 go in HA_actions and 4 to 7 in HA_actions2.
      component(i < 4 ? HA_ACTIONS : HA_ACTIONS2, BUTTON_CLASS, BTN_ACTION[i], actionInitThunks[i], consumer);
    }
    component(FORM_NAME, NOTIFIER_CLASS, NOTIFIER1, Boolean.FALSE, consumer);
    component(FORM_NAME, TINY_DB_CLASS, TINY_DB1, Boolean.FALSE, consumer);
    // The MQTT component gets handlers for its two events. Web1 is used for JsonTextDecode, and
    // DynamicComponents1 builds the grid.
    component(FORM_NAME, MQTT_CLASS, Lit597, Boolean.FALSE, consumer);
    handler(Lit597, CONNECTION_STATE_CHANGED, MQTT_CONNECTION_STATE_CHANGED, this.UrsAI2MQTT1$ConnectionStateChanged);
    handler(Lit597, PUBLISHED_RECEIVED, MQTT_PUBLISHED_RECEIVED, this.UrsAI2MQTT1$PublishedReceived);
    component(FORM_NAME, CLOCK_CLASS, CLOCK1, clockInitThunk, consumer);
    component(FORM_NAME, WEB_CLASS, WEB1, Boolean.FALSE, consumer);
    component(FORM_NAME, DYNAMIC_COMPONENTS_CLASS, DYNAMIC_COMPONENTS1, Boolean.FALSE, consumer);
    runtime.initRuntime();
  }

  private void global(Symbol name, ModuleMethod value, Consumer consumer) throws Throwable {
    // In the REPL the value is computed and bound now; otherwise the thunk is queued for $define
    // to apply.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(name, value.apply0()), consumer);
    } else {
      addToGlobalVars(name, value);
    }
  }

  /** A procedure is its REPL copy in the REPL, else the value of its global's thunk. */
  private void procedure(Symbol name, ModuleMethod repl, ModuleMethod thunk, Consumer consumer) throws Throwable {
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(name, repl), consumer);
    } else {
      addToGlobalVars(name, thunk);
    }
  }

  private void handler(SimpleSymbol component, SimpleSymbol event, SimpleSymbol name, ModuleMethod body) throws Throwable {
    // In the REPL the handler is bound and registered on the current form at once. Otherwise it is
    // bound now and its event registration waits in eventsToRegister.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(name, body);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, component.toString(), event.toString());
    } else {
      addToFormEnvironment(name, body);
      addToEvents(component, event);
    }
  }

  private void component(SimpleSymbol container, FString type, SimpleSymbol name, Object init, Consumer consumer) throws Throwable {
    // In the REPL the component is made now within the current form; otherwise it waits in
    // componentsToCreate.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(container, type, name, init), consumer);
    } else {
      addToComponents(container, type, name, init);
    }
  }

  static Object get(Symbol global) throws Throwable {
    // An unbound global reads as the runtime's null value.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(global, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  static Object set(Symbol global, Object value) throws Throwable {
    return runtime.addGlobalVarToCurrentFormEnvironment(global, value);
  }

  static Object prim(Object procedure, Object types, String block, Object... args) throws Throwable {
    return runtime.callYailPrimitive(procedure, LList.makeList(args, 0), types, block);
  }

  static Object method(Object component, SimpleSymbol name, Object types, Object... args) throws Throwable {
    return runtime.callComponentMethod(component, name, LList.makeList(args, 0), types);
  }

  static Object call(Symbol procedure, Object arg) throws Throwable {
    // The procedure is looked up on every call, so whatever the global holds at that moment is
    // applied.
    return Scheme.applyToArgs.apply2(get(procedure), arg);
  }

  static boolean equal(Object a, Object b) throws Throwable {
    // Uses the blocks' = primitive, not Java's equals.
    return prim(runtime.yail$Mnequal$Qu, ANY_ANY, "=", a, b) != Boolean.FALSE;
  }

  static Object item(Object list, Object index) throws Throwable {
    // List indexes start at 1.
    return prim(runtime.yail$Mnlist$Mnget$Mnitem, LIST_NUMBER, "select list item", list, index);
  }

  static Object length(Object list) throws Throwable {
    return prim(runtime.yail$Mnlist$Mnlength, LIST_ONLY, "length of list", list);
  }

  static Object plus(Object a, Object b) throws Throwable {
    return prim(AddOp.$Pl, NUMBER_NUMBER, "+", a, b);
  }

  static Object minus(Object a, Object b) throws Throwable {
    return prim(AddOp.$Mn, NUMBER_NUMBER, "-", a, b);
  }

  static boolean less(Object a, Object b) throws Throwable {
    return prim(Scheme.numLss, NUMBER_NUMBER, "<", a, b) != Boolean.FALSE;
  }

  /** p$wait(ms): waits until the clock has moved on ms milliseconds. */
  static Object waitMs(Object ms) throws Throwable {
    // Loops without sleeping. For example, with start 5000 and ms 100 it keeps looping until
    // SystemTime minus 5000 reaches 100, at 5100.
    Object start = method(CLOCK1, SYSTEM_TIME, LList.Empty);
    while (less(minus(method(CLOCK1, SYSTEM_TIME, LList.Empty), start), ms)) {
    }
    return null;
  }

  /**
   * p$days_text(buzList): the schedule buzList becomes g$schedule and its day names are joined ("a, b, c") into
   * g$days_text, which is the result; a saved schedule (time not 0) with no day runs every day.
   */
  static Object daysText(Object buzList, boolean repl) throws Throwable {
    set(Lit10, buzList);
    set(Lit129, "");
    // Runs the appendNumber lambda for each index from 1 to n, where n is the number of days in
    // item 1 of g$schedule. With no days, n is 0 and the body never runs.
    runtime.yailForRange(repl ? frame3$appendNumber : frame4$appendNumber, Lit38, length(item(get(Lit10), Lit279)), Lit38);
    Object[] tests;
    // The frame holds buzList for the two tests, which processOrDelayed$V evaluates as a Scheme
    // or.
    if (repl) {
      schedule$frame3 shown = new schedule$frame3();
      shown.buzList = buzList;
      tests = new Object[] {shown.itemEqualsMethod, shown.itemNotEqualsMethod};
    } else {
      schedule$frame4 shown = new schedule$frame4();
      shown.buzList = buzList;
      tests = new Object[] {shown.itemEqualsMethod, shown.itemNotEqualsMethod};
    }
    // If either test is true the joined day names are returned; otherwise the fixed text is.
    return runtime.processOrDelayed$V(tests) != Boolean.FALSE ? get(Lit129) : "\u6bcf\u5929";
  }

  /** p$switch(state): state 0 or 1 turns the targets on (both statusTX on commands), any other state off. */
  static Object switchLights(Object state, boolean repl) throws Throwable {
    Object[] tests;
    ModuleMethod[] sends;
    if (repl) {
      schedule$frame7 f = new schedule$frame7();
      f.state = state;
      tests = new Object[] {f.stateIsFirstMethod, f.stateIsSecondMethod};
      sends = frame7$sends;
    } else {
      schedule$frame8 f = new schedule$frame8();
      f.$state = state;
      tests = new Object[] {f.lambda$Fn124, f.lambda$Fn125};
      sends = frame8$sends;
    }
    // first picks the pair of send bodies. State 1 makes the or-test true, so sends[0] and
    // sends[1] run. State 2 gives sends[2] and sends[3].
    int first = runtime.processOrDelayed$V(tests) != Boolean.FALSE ? 0 : 2;
    // Each send loop runs over target indexes 1 to n. With two targets, the first body goes to
    // targets 1 and 2, then the second body goes to 1 and 2.
    runtime.yailForRange(sends[first], Lit38, length(get(Lit5)), Lit38);
    return runtime.yailForRange(sends[first + 1], Lit38, length(get(Lit5)), Lit38);
  }

  /** p$action(state): state 1 to 6 sends the frames' six commands, any other the state-dependent one. */
  static Object action(Object state, boolean repl) throws Throwable {
    Object body;
    ModuleMethod[] bodies;
    if (repl) {
      schedule$frame9 f = new schedule$frame9();
      f.$state = state;
      body = f.lambda$Fn140;
      bodies = frame9$sends;
    } else {
      schedule$frame10 f = new schedule$frame10();
      f.$state = state;
      body = f.fn149;
      bodies = frame10$sends;
    }
    // body starts as the frame's state-dependent one and is replaced by bodies[k - 1] when state
    // equals k. For example, state 3 selects bodies[2], while states 0 and 7 keep the default.
    for (int k = 1; k <= 6; k++) {
      if (equal(state, IntNum.make(k))) {
        body = bodies[k - 1];
        break;
      }
    }
    // The chosen body runs once for each target index, from 1 to the number of targets.
    return runtime.yailForRange(body, Lit38, length(get(Lit5)), Lit38);
  }

  /** Saves g$schedules and shows it: one grid row per schedule, the rest hidden; then the edited schedule. */
  Object store() throws Throwable {
    // The list is written first, so TinyDB holds it even if the redraw fails.
    method(TINY_DB1, STORE_VALUE, TEXT_ANY, "schedule_list", get(Lit9));
    // Read before the loop because p$days_text sets g$schedule to its argument for every shown
    // row. The call on edited after the loop sets it back.
    Object edited = get(Lit10);
    Object rows = length(get(Lit9));
    // g$max_schedules must hold an IntNum for the cast.
    for (int r = 1; r <= ((IntNum) get(Lit106)).intValue(); r++) {
      IntNum row = IntNum.make(r);
      // Row r is shown while r is at most the number of saved schedules.
      boolean shown = !less(rows, row);
      // Row arrangements are found by their names "r1", "r2" and so on.
      runtime.setAndCoerceProperty$Ex(method(DYNAMIC_COMPONENTS1, GET_COMPONENT, TEXT_ONLY, prim(strings.string$Mnappend, TEXT_TEXT, "join", "r", row)), VISIBLE, shown ? Boolean.TRUE : Boolean.FALSE, BOOLEAN_TYPE);
      if (shown) {
        Object saved = item(get(Lit9), row);
        // Row r's cells are 3r - 2 to 3r. For example, row 2 uses cells 4, 5 and 6 for the days
        // text, command and time.
        Object cell = IntNum.make(3 * r - 2);
        text(item(get(GRID), cell), call(P_DAYS_TEXT, saved));
        text(item(get(GRID), plus(cell, Lit38)), item(saved, Lit547));
        text(item(get(GRID), plus(cell, TWO)), item(saved, Lit40));
      }
    }
    // Sets g$schedule back to edited as a side effect, then shows its days.
    text(L_DAYS, call(P_DAYS_TEXT, edited));
    return text(L_CMD, item(edited, Lit547));
  }

  /**
   * Reads the targets (the start value: the chosen lights' ids) and the saved schedules, starts an empty schedule
   * with the on command, makes the grid (3 buttons a row, g$max_schedules rows) and connects to the broker.
   */
  public Object schedule$Initialize() throws Throwable {
    runtime.setThisForm();
    // An empty start value gives an empty target list. The edited schedule starts as [no days,
    // g$on_command, 0]. The two button lists fix each button's position, which any$Button$Click
    // turns into a day key or an action code.
    Object start = runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value");
    set(Lit5, equal(start, "") ? emptyList() : start);
    set(Lit9, method(TINY_DB1, GET_VALUE, TEXT_ANY, "schedule_list", emptyList()));
    set(Lit10, prim(runtime.make$Mnyail$Mnlist, ANY3, "make a list", emptyList(), get(Lit371), Lit8));
    set(DAY_BUTTONS, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.makeList(new Object[] {BTN_day1, BTN_day2, BTN_day3, BTN_day4, BTN_day5, BTN_day6, BTN_day7}, 0), LList.Empty, "make a list"));
    set(ACTION_BUTTONS, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.makeList(new Object[] {BTN_a0, BTN_a1, BTN_a2, BTN_a3, BTN_a4, BTN_a5, BTN_a6, BTN_a7}, 0), LList.Empty, "make a list"));
    // Each row r is an arrangement named "r" + r inside VA_list, holding buttons named by cell
    // number. For example, r = 2 gives "r2" with buttons 4, 5 and 6.
    for (int r = 1; r <= ((IntNum) get(Lit106)).intValue(); r++) {
      Object row = prim(strings.string$Mnappend, TEXT_TEXT, "join", "r", IntNum.make(r));
      method(DYNAMIC_COMPONENTS1, CREATE, CREATE_TYPES, VA_LIST, "HorizontalArrangement", row);
      for (int c = 3 * r - 2; c <= 3 * r; c++) {
        method(DYNAMIC_COMPONENTS1, CREATE, CREATE_TYPES, method(DYNAMIC_COMPONENTS1, GET_COMPONENT, TEXT_ONLY, row), "Button", IntNum.make(c));
        runtime.setAndCoerceProperty$Ex(method(DYNAMIC_COMPONENTS1, GET_COMPONENT, TEXT_ONLY, IntNum.make(c)), WIDTH, CELL_WIDTH, NUMBER_TYPE);
        // Buttons are appended in cell order, so item c of g$grid is button c, as store() and
        // any$Button$Click expect.
        prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LIST_ANY, "add items to list", get(GRID), method(DYNAMIC_COMPONENTS1, GET_COMPONENT, TEXT_ONLY, IntNum.make(c)));
      }
    }
    // Shows the saved schedules and hides unused rows.
    store();
    // Connects last, once the grid exists, because a received schedule reply calls store().
    return method(Lit597, CONNECT, LList.Empty);
  }

  public Object schedule$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /**
   * Does the same as the back button: closes the screen without a result.
   */
  public Object I_return$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /** The edited schedule's command: the on command (g$on_command) or exdim(800,0,0), as frame9 sends for off. */
  public Object BTN_son$Click() throws Throwable {
    runtime.setThisForm();
    // Replaces item 2 of g$schedule in place.
    prim(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LIST_NUMBER_ANY, "replace list item", get(Lit10), Lit547, get(Lit371));
    return text(L_CMD, item(get(Lit10), Lit547));
  }

  public Object BTN_soff$Click() throws Throwable {
    runtime.setThisForm();
    prim(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LIST_NUMBER_ANY, "replace list item", get(Lit10), Lit547, "exdim(800,0,0)");
    return text(L_CMD, item(get(Lit10), Lit547));
  }

  // The files fix only the two "on" states (Lit8, Lit38); off is any other: chose 2.
  public Object BTN_on$Click() throws Throwable {
    runtime.setThisForm();
    return call(P_SWITCH, Lit38);
  }

  public Object BTN_off$Click() throws Throwable {
    runtime.setThisForm();
    return call(P_SWITCH, TWO);
  }

  /** Every target gets schreset, then sch_string: "sch" and the saved schedules as JSON text. */
  public Object BTN_upload$Click() throws Throwable {
    runtime.setThisForm();
    schedule$frame13 upload = new schedule$frame13();
    // Joining turns the list into text. formAfterCreation sets ShowListsAsJson, so the text after
    // "sch" is JSON.
    upload.$sch_string = prim(strings.string$Mnappend, TEXT_TEXT, "join", "sch", get(Lit9));
    // Every target gets the reset before any target gets the schedules, in two full passes over
    // target indexes 1 to n.
    runtime.yailForRange(frame13$setSchReset, Lit38, length(get(Lit5)), Lit38);
    return runtime.yailForRange(upload.fn229, Lit38, length(get(Lit5)), Lit38);
  }

  /**
   * Saves the edited schedule at the picked time: a saved schedule at that time is overwritten, else it is added
   * unless g$max_schedules are saved already (an alert says so). The list is kept in time order.
   */
  public Object TimePicker1$AfterTimeSet() throws Throwable {
    runtime.setThisForm();
    schedule$frame11 check = new schedule$frame11();
    // The scan below gets check as its outer frame, and this flag, read after the scan, decides
    // between overwriting and adding.
    check.$rewrite_a_schedule = Boolean.FALSE;
    // found is the scan's break target. A jump to it ends the loop early; handleException absorbs
    // that jump and rethrows any other throwable.
    Continuation found = new Continuation(CallContext.getInstance());
    try {
      schedule$frame12 scan = new schedule$frame12();
      scan.outerFrame = check;
      scan.$Styail$Mnbreak$St = found;
      runtime.yailForRange(scan.fn189, Lit38, length(get(Lit9)), Lit38);
      // Reached when the loop ends without a break.
      found.invoked = true;
    } catch (Throwable e) {
      Continuation.handleException(e, found);
    }
    // A Scheme and of the list-full test and the frame's second test. When both hold, only the
    // alert shows and nothing is saved.
    if (runtime.processAndDelayed$V(new Object[] {frame11$listLengthAtLeastLimit, check.fn191}) != Boolean.FALSE) {
      return method(NOTIFIER1, SHOW_ALERT, TEXT_ONLY, "\u6392\u7a0b\u5df2\u6eff");
    }
    // Hour and minute are joined without padding: hour 7 and minute 5 give "7:5", and rows are
    // matched on that same text.
    Object time = prim(strings.string$Mnappend, TEXT3, "join", runtime.getProperty$1(Lit460, Lit922), ":", runtime.getProperty$1(Lit460, Lit923));
    // The days list is copied, so later day clicks on g$schedule do not change the saved row.
    Object row = prim(runtime.make$Mnyail$Mnlist, ANY3, "make a list", prim(runtime.yail$Mnlist$Mncopy, LIST_ONLY, "copy list", item(get(Lit10), Lit279)), item(get(Lit10), Lit547), time);
    if (check.$rewrite_a_schedule != Boolean.FALSE) {
      // r runs from 1 to the list length, and every row with that time is overwritten, not just
      // the first.
      for (Object r = Lit38; !less(length(get(Lit9)), r); r = plus(r, Lit38)) {
        if (equal(item(item(get(Lit9), r), Lit40), time)) {
          prim(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LIST_NUMBER_ANY, "replace list item", get(Lit9), r, row);
        }
      }
    } else {
      prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LIST_ANY, "add items to list", get(Lit9), row);
    }
    set(Lit9, runtime.yailListSortKey(frame14$scheduleTimeAlt, get(Lit9)));
    // The list has just been re-sorted by frame14's key; store() saves it and redraws.
    return store();
  }

  /** Once connected, listens to each target's replies (<id>_RX). */
  public Object UrsAI2MQTT1$ConnectionStateChanged(Object newState, Object stateString) throws Throwable {
    runtime.setThisForm();
    // Only state 2 subscribes. For a target "L1" the topic is "L1_RX", with Lit8 (0) as the number
    // argument.
    if (equal(newState, TWO)) {
      for (Object n = Lit38; !less(length(get(Lit5)), n); n = plus(n, Lit38)) {
        method(Lit597, SUBSCRIBE, TEXT_NUMBER, prim(strings.string$Mnappend, TEXT_TEXT, "join", item(get(Lit5), n), "_RX"), Lit8);
      }
    }
    // Returns no value in either case.
    return Values.empty;
  }

  /** A reply with "sch" is the light's schedule list ("sch" and JSON text, as uploaded); with "null" it has none. */
  public Object UrsAI2MQTT1$PublishedReceived(Object topic, Object payload, Object message, Object retainFlag, Object dupFlag) throws Throwable {
    runtime.setThisForm();
    schedule$frame14 reply = new schedule$frame14();
    reply.$Message = message;
    // The frame keeps the message for its two tests, which run as a Scheme and. When both hold,
    // the saved list becomes empty.
    if (runtime.processAndDelayed$V(new Object[] {reply.fn232, reply.fn233}) != Boolean.FALSE) {
      set(Lit9, emptyList());
    } else if (prim(runtime.string$Mncontains, TEXT_TEXT, "string contains", reply.$Message, "sch") != Boolean.FALSE) {
      // at is the 1-based position of "sch". The segment starts right after it and runs to the
      // end. For example, "sch[1]" has length 6 and at 1, so the segment starts at 4 with length 6
      // - 3 = 3, giving "[1]".
      Object at = prim(runtime.string$Mnstarts$Mnat, TEXT_TEXT, "starts at", reply.$Message, "sch");
      Object json = prim(runtime.string$Mnsubstring, TEXT_NUMBER_NUMBER, "segment", reply.$Message, plus(at, THREE), minus(prim(strings.string$Mnlength, TEXT_ONLY, "length", reply.$Message), plus(at, TWO)));
      set(Lit9, runtime.yailListSortKey(frame14$scheduleTime, method(WEB1, JSON_TEXT_DECODE, TEXT_ONLY, json)));
    } else {
      // Any other message leaves g$schedules and the screen unchanged.
      return Values.empty;
    }
    // Both branches that change the list save it and redraw.
    return store();
  }

  /**
   * A day button adds or removes its day in the edited schedule; an action button runs p$action with its code; a
   * grid cell opens its schedule in the editor when it is a days cell (frame0's test) and CheckBox1 (delete) is not
   * checked, and deletes it when CheckBox1 is checked.
   */
  public Object any$Button$Click(Object component, Object notAlreadyHandled) throws Throwable {
    runtime.setThisForm();
    // index in list gives 0 when the component is not in the list, so each test below falls
    // through to the next group.
    Object day = prim(runtime.yail$Mnlist$Mnindex, ANY_LIST, "index in list", component, get(DAY_BUTTONS));
    if (!equal(day, Lit8)) {
      Object days = item(get(Lit10), Lit279);
      // The day's position becomes a text key; for example, BTN_day3 gives "3", matching the
      // g$day_names keys.
      Object key = prim(strings.string$Mnappend, TEXT_ONLY, "join", day);
      // A missing key is added and a present one is removed, so a second click undoes the first.
      Object at = prim(runtime.yail$Mnlist$Mnindex, ANY_LIST, "index in list", key, days);
      if (equal(at, Lit8)) {
        prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LIST_ANY, "add items to list", days, key);
      } else {
        prim(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LIST_NUMBER, "remove list item", days, at);
      }
      return text(L_DAYS, call(P_DAYS_TEXT, get(Lit10)));
    }
    Object code = prim(runtime.yail$Mnlist$Mnindex, ANY_LIST, "index in list", component, get(ACTION_BUTTONS));
    if (!equal(code, Lit8)) {
      // Codes count from 0: BTN_a0 sits at index 1 and gives p$action(0).
      return call(P_ACTION, minus(code, Lit38));
    }
    Object cell = prim(runtime.yail$Mnlist$Mnindex, ANY_LIST, "index in list", component, get(GRID));
    if (equal(cell, Lit8)) {
      // A button in none of the three lists is ignored.
      return Values.empty;
    }
    // The row comes from the cell number; for example, cell 5 gives (5 - 1) / 3 + 1 = 2.
    IntNum row = IntNum.make((((IntNum) cell).intValue() - 1) / 3 + 1);
    schedule$frame0 grid = new schedule$frame0();
    grid.$button_num = cell;
    // Opening copies the saved row, so edits change only g$schedule until a time is picked.
    if (runtime.processAndDelayed$V(new Object[] {grid.fn40, frame0$notPropertyCheck}) != Boolean.FALSE) {
      set(Lit10, prim(runtime.yail$Mnlist$Mncopy, LIST_ONLY, "copy list", item(get(Lit9), row)));
    } else if (runtime.getProperty$1(Lit274, Lit275) != Boolean.FALSE) {
      // The row is removed, and store() then hides the grid row that is no longer needed.
      prim(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LIST_NUMBER, "remove list item", get(Lit9), row);
    } else {
      return Values.empty;
    }
    return store();
  }

  /**
   * Rethrows any throwable without a throws clause, since the cast to T is erased. The
   * RuntimeException return type lets callers write throw rethrow(t), so Java's flow rules see the
   * method end there.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
