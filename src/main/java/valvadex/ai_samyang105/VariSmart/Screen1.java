/*
 * Builds the start screen of an App Inventor app on the Kawa runtime and runs its event handlers.
 * The constructor makes one ModuleMethod for each procedure, with the selector Screen1$frame
 * routes on. run() then records every global, component, property thunk and event. In the live
 * REPL it applies each one at once; otherwise it queues them in four lists, which $define reverses
 * and replays in a fixed order: form properties, components, globals, component properties, then
 * Initialize calls. Most of the screen's data lives in named globals, read and written through get
 * and set: the light table, per-light lists of status, signal, timer and group, and the marked and
 * selected rows. The MQTT, button, search, voice and bulletin handlers read those globals to
 * publish commands or to redraw rows through p$update_row.
 */
package valvadex.ai_samyang105.VariSmart;

import android.os.Bundle;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.ScrollHandler;
import com.google.appinventor.components.runtime.SpeechRecognizer;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TextToSpeech;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.VerticalArrangement;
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
 * The start screen: one row per light of the table (its text in fixed columns with the signal band,
 * and a power button), kept up to date from the lights' MQTT status messages, and one button for each
 * other screen; a search by name, voice commands and a bulletin with link buttons. The LitN names
 * and the lambda$FnN procedures are the ones the Screen1$frame files call; Screen1$frame routes every selector.
 */
public class Screen1 extends Form implements Runnable {
  /**
   * run clears this to null at its start, and $define sets it to the instance once the
   * declarations are recorded, so it is null while they are being queued.
   */
  public static Screen1 Screen1;
  /**
   * Type names used in the coercion lists that callYailPrimitive and callComponentMethod take;
   * each argument is coerced to the type at its position before the call.
   */
  static final SimpleSymbol TEXT = sym("text"), NUMBER = sym("number"), ANY = sym("any"), LIST = sym("list"),
      BOOLEAN = sym("boolean"), KEY = sym("key"), PAIR = sym("pair"), DICTIONARY = sym("dictionary"),
      COMPONENT = sym("component");
  /**
   * Shared type lists, named after their shapes. For instance, LIST_NUMBER describes a list
   * followed by an index, as select list item takes, and CREATE_TYPES describes the container,
   * type name and id that DynamicComponents1.Create takes.
   */
  static final PairWithPosition LIST_NUMBER = types(LIST, NUMBER), LIST_NUMBER_ANY = types(LIST, NUMBER, ANY),
      LIST_ANY = types(LIST, ANY), ANY_ANY = types(ANY, ANY), NUMBER_NUMBER = types(NUMBER, NUMBER),
      TEXT_TEXT = types(TEXT, TEXT), TEXT_ANY = types(TEXT, ANY), KEY_ANY = types(KEY, ANY), ONE_LIST = types(LIST),
      ONE_TEXT = types(TEXT), COMPONENT_DICTIONARY = types(COMPONENT, DICTIONARY), CREATE_TYPES = types(COMPONENT, TEXT, TEXT),
      TEXT_NUMBER = types(TEXT, NUMBER);
  /**
   * Symbols for the form, its properties and its components. A component symbol must match both
   * the component's name in formEnvironment and the public field of the same name, which $define
   * fills by reflection.
   */
  static final SimpleSymbol FORM_NAME = sym("Screen1"), INITIALIZE = sym("Initialize"), CLICK = sym("Click"),
      ANY_BUTTON_CLICK = sym("any$Button$Click"), THE_NULL_VALUE = sym("*the-null-value*"), GET_MESSAGE = sym("getMessage"),
      APP_NAME = sym("AppName"), OPEN_SCREEN_ANIMATION = sym("OpenScreenAnimation"), SCREEN_ORIENTATION = sym("ScreenOrientation"),
      SHOW_LISTS_AS_JSON = sym("ShowListsAsJson"), SIZING = sym("Sizing"), THEME = sym("Theme"), TITLE = sym("Title"),
      TITLE_VISIBLE = sym("TitleVisible"), WIDTH = sym("Width"), HEIGHT = sym("Height"), ALIGN_HORIZONTAL = sym("AlignHorizontal"),
      HORIZONTAL_ARRANGEMENT1 = sym("HorizontalArrangement1"), HORIZONTAL_ARRANGEMENT2 = sym("HorizontalArrangement2"), BTN_DOTS = sym("BTN_dots"), BTN_SCENE = sym("BTN_scene"),
      BTN_ADD_EQU = sym("BTN_add_equ"), BTN_DIMMER = sym("BTN_dimmer"), BTN_SCHEDULE = sym("BTN_schedule"),
      BTN_DESCRIPTION = sym("BTN_description"), TINY_DB1 = sym("TinyDB1"), GET_VALUE = sym("GetValue"), CONNECT = sym("Connect"),
      IS_CONNECTED = sym("IsConnected"), SUBSCRIBE = sym("Subscribe"),
      // Names the frames don't give: the group code kept per row for p$update_row, and P_rows itself.
      GROUPS = sym("g$group_list"), ROWS = sym("p$device_rows"),
      // Search bar, bulletin and voice; names the frames don't give: the bulletin's label and procedure P_bbs,
      // and the row marked by a search hit or a voice selection.
      HORIZONTAL_ARRANGEMENT3 = sym("HorizontalArrangement3"), BTN_SEARCH = sym("BTN_search"), BTN_SPEECH = sym("BTN_speech"),
      L_BBS = sym("L_bbs"), SPEECH = sym("SpeechRecognizer1"), CLOCK1 = sym("Clock1"), STARTER = sym("ActivityStarter1"),
      TIMER_ENABLED = sym("TimerEnabled"), BBS = sym("p$bbs"), MARK = sym("g$marked_row");
  // The bulletin's topic: one retained message, one row per line, items separated by "|".
  static final String BBS_TOPIC = "VariLumiSmart/bbs";
  /**
   * Fully qualified class names that $define hands to Invoke.make to build each queued component,
   * with the container as constructor argument; a misspelt name fails only when the screen is
   * built.
   */
  static final FString ARRANGEMENT_CLASS = new FString("com.google.appinventor.components.runtime.HorizontalArrangement"),
      BUTTON_CLASS = new FString("com.google.appinventor.components.runtime.Button"),
      SCROLL_CLASS = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement"),
      TINY_DB_CLASS = new FString("com.google.appinventor.components.runtime.TinyDB"),
      DYNAMIC_CLASS = new FString("com.yusufcihan.DynamicComponents.DynamicComponents"),
      MQTT_CLASS = new FString("de.ullisroboterseite.UrsAI2MQTT.UrsAI2MQTT");
  /**
   * FILL_PARENT is the length value given to Width and Height by componentProperties and by the
   * MORE rows. ALIGN_CENTER is used only for the AlignHorizontal of the two button bars.
   */
  static final IntNum FILL_PARENT = IntNum.make(-2), ALIGN_CENTER = IntNum.make(3);
  // The status a light has before it reports one: five empty fields (kind, -, power, brightness,
  // colour temperature), so p$parse_status reads it like any status.
  static final String NO_STATUS = "____";
  // Values the frames don't fix are the plainest the callers allow: Lit4 0, Lit21 1, Lit19 2 (index
  // arithmetic), column limits Lit34/Lit91/Lit97 12/20/26, signal bands over the |dBm| a light reports
  // ("rssi-67" is -67 dBm) 0/50/65/80/100, power button 15% x 8% of the screen, p$update_row codes
  // 90..99 (lone, first, middle, last row of a group, then search, voice, rssi, timer, buzzer, rc), hours
  // below 24, link-button ids from 1000 (above the rows' ids), red 255; Lit1652 (1500) is p$search_hint's.
  static final IntNum Lit4 = IntNum.make(0);
  static final SimpleSymbol Lit10 = sym("$number");
  static final IntNum Lit19 = IntNum.make(2);
  static final IntNum Lit21 = IntNum.make(1);
  static final IntNum Lit34 = IntNum.make(12);
  static final SimpleSymbol Lit36 = sym("g$rc_list");
  static final SimpleSymbol Lit39 = sym("g$buz_timer_list");
  static final SimpleSymbol Lit40 = sym("p$update_row");
  static final SimpleSymbol Lit41 = sym("g$row_text");
  static final SimpleSymbol Lit42 = sym("p$L_device");
  static final SimpleSymbol Lit43 = sym("$L_device_number");
  static final SimpleSymbol Lit47 = sym("p$parse_status");
  static final SimpleSymbol Lit48 = sym("g$status_list");
  static final SimpleSymbol Lit50 = sym("g$rssi_list");
  /**
   * From here on, most PairWithPosition constants repeat shapes already defined above. Because
   * types() builds a new list on every call, each constant is its own object even when two
   * describe the same types.
   */
  static final PairWithPosition Lit53 = types(LIST, NUMBER);
  static final PairWithPosition Lit54 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit55 = types(LIST, NUMBER);
  /**
   * Lit56, Lit61, Lit66 and Lit71 are the signal band limits 50, 65, 80 and 100; Lit71 is also the
   * signal value loadLights gives each light at the start.
   */
  static final IntNum Lit56 = IntNum.make(50);
  static final PairWithPosition Lit57 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit58 = types(LIST, NUMBER);
  static final PairWithPosition Lit59 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit60 = types(LIST, NUMBER);
  static final IntNum Lit61 = IntNum.make(65);
  static final PairWithPosition Lit62 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit63 = types(LIST, NUMBER);
  static final PairWithPosition Lit64 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit65 = types(LIST, NUMBER);
  static final IntNum Lit66 = IntNum.make(80);
  static final PairWithPosition Lit67 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit68 = types(LIST, NUMBER);
  static final PairWithPosition Lit69 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit70 = types(LIST, NUMBER);
  static final IntNum Lit71 = IntNum.make(100);
  static final PairWithPosition Lit72 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit75 = types(TEXT);
  static final PairWithPosition Lit76 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit77 = types(TEXT, TEXT);
  static final SimpleSymbol Lit78 = sym("g$device_kind");
  static final PairWithPosition Lit79 = types(ANY, ANY);
  static final PairWithPosition Lit80 = types(ANY, ANY);
  static final SimpleSymbol Lit81 = sym("g$multi_step");
  static final PairWithPosition Lit82 = types(BOOLEAN);
  static final PairWithPosition Lit90 = types(TEXT);
  static final IntNum Lit91 = IntNum.make(20);
  static final PairWithPosition Lit92 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit93 = types(TEXT, TEXT);
  static final PairWithPosition Lit96 = types(TEXT);
  static final IntNum Lit97 = IntNum.make(26);
  static final PairWithPosition Lit98 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit99 = types(TEXT, TEXT);
  static final SimpleSymbol Lit103 = sym("g$power");
  static final SimpleSymbol Lit114 = sym("g$command");
  static final SimpleSymbol Lit115 = sym("g$device_name");
  static final PairWithPosition Lit117 = types(TEXT, TEXT);
  static final SimpleSymbol Lit119 = sym("g$device_type");
  static final IntNum Lit123 = IntNum.make(4);
  static final PairWithPosition Lit126 = types(LIST, NUMBER);
  static final PairWithPosition Lit127 = types(ANY, ANY);
  static final SimpleSymbol Lit128 = sym("g$device_id");
  static final PairWithPosition Lit129 = types(ANY, ANY);
  static final IntNum Lit131 = IntNum.make(3);
  static final IntNum Lit138 = IntNum.make(5);
  static final SimpleSymbol Lit146 = sym("DynamicComponents1");
  static final SimpleSymbol Lit147 = sym("SetProperties");
  static final SimpleSymbol Lit148 = sym("GetComponent");
  static final IntNum Lit155 = IntNum.make(15);
  static final SimpleSymbol Lit176 = sym("g$row_height");
  static final SimpleSymbol Lit177 = sym("ScrollHandler1");
  static final PairWithPosition Lit190 = types(LIST, NUMBER);
  static final PairWithPosition Lit191 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit192 = types(LIST, NUMBER);
  static final PairWithPosition Lit193 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit194 = types(LIST, NUMBER);
  static final PairWithPosition Lit195 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit196 = types(LIST, NUMBER);
  static final PairWithPosition Lit197 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit198 = types(LIST, NUMBER);
  static final PairWithPosition Lit199 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit200 = types(LIST, NUMBER);
  static final PairWithPosition Lit201 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit202 = types(LIST, NUMBER);
  static final PairWithPosition Lit203 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit204 = types(LIST, NUMBER);
  static final PairWithPosition Lit205 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit208 = types(TEXT);
  static final PairWithPosition Lit209 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit210 = types(TEXT, TEXT);
  static final PairWithPosition Lit211 = types(ANY, ANY);
  static final PairWithPosition Lit212 = types(ANY, ANY);
  static final PairWithPosition Lit213 = types(BOOLEAN);
  static final PairWithPosition Lit220 = types(TEXT);
  static final PairWithPosition Lit221 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit222 = types(TEXT, TEXT);
  static final PairWithPosition Lit224 = types(TEXT);
  static final PairWithPosition Lit225 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit226 = types(TEXT, TEXT);
  static final PairWithPosition Lit241 = types(TEXT, TEXT);
  static final PairWithPosition Lit247 = types(LIST, NUMBER);
  static final PairWithPosition Lit248 = types(ANY, ANY);
  static final PairWithPosition Lit249 = types(ANY, ANY);
  static final SimpleSymbol Lit296 = sym("g$group_mode");
  static final SimpleSymbol Lit297 = sym("g$device_list");
  static final PairWithPosition Lit298 = types(LIST);
  static final PairWithPosition Lit299 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit300 = types(ANY, ANY);
  static final PairWithPosition Lit301 = types(LIST, NUMBER);
  static final PairWithPosition Lit302 = types(LIST, NUMBER);
  static final PairWithPosition Lit303 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit304 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit305 = types(LIST, NUMBER);
  static final PairWithPosition Lit306 = types(LIST, NUMBER);
  static final PairWithPosition Lit307 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit308 = types(ANY, ANY);
  static final PairWithPosition Lit309 = types(LIST, NUMBER);
  static final PairWithPosition Lit310 = types(LIST, NUMBER);
  static final PairWithPosition Lit311 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit312 = types(LIST, NUMBER);
  static final PairWithPosition Lit313 = types(LIST, NUMBER);
  static final PairWithPosition Lit314 = types(ANY, ANY);
  /**
   * Lit315, Lit316, Lit333 and Lit362 are the four group codes that p$update_row stores. The other
   * codes, Lit1647, Lit1796, Lit1988, Lit2013, Lit2023 and Lit2029, redraw a row without changing
   * its stored group.
   */
  static final IntNum Lit315 = IntNum.make(91);
  static final IntNum Lit316 = IntNum.make(90);
  static final PairWithPosition Lit317 = types(LIST);
  static final PairWithPosition Lit318 = types(ANY, ANY);
  static final PairWithPosition Lit319 = types(LIST, NUMBER);
  static final PairWithPosition Lit320 = types(LIST, NUMBER);
  static final PairWithPosition Lit321 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit322 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit323 = types(LIST, NUMBER);
  static final PairWithPosition Lit324 = types(LIST, NUMBER);
  static final PairWithPosition Lit325 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit326 = types(ANY, ANY);
  static final PairWithPosition Lit327 = types(LIST, NUMBER);
  static final PairWithPosition Lit328 = types(LIST, NUMBER);
  static final PairWithPosition Lit329 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit330 = types(LIST, NUMBER);
  static final PairWithPosition Lit331 = types(LIST, NUMBER);
  static final PairWithPosition Lit332 = types(ANY, ANY);
  static final IntNum Lit333 = IntNum.make(93);
  static final PairWithPosition Lit334 = types(LIST, NUMBER);
  static final PairWithPosition Lit335 = types(LIST, NUMBER);
  static final PairWithPosition Lit336 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit337 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit338 = types(LIST, NUMBER);
  static final PairWithPosition Lit339 = types(LIST, NUMBER);
  static final PairWithPosition Lit340 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit341 = types(ANY, ANY);
  static final PairWithPosition Lit342 = types(LIST, NUMBER);
  static final PairWithPosition Lit343 = types(LIST, NUMBER);
  static final PairWithPosition Lit344 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit345 = types(LIST, NUMBER);
  static final PairWithPosition Lit346 = types(LIST, NUMBER);
  static final PairWithPosition Lit347 = types(ANY, ANY);
  static final PairWithPosition Lit348 = types(LIST, NUMBER);
  static final PairWithPosition Lit349 = types(LIST, NUMBER);
  static final PairWithPosition Lit350 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit351 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit352 = types(LIST, NUMBER);
  static final PairWithPosition Lit353 = types(LIST, NUMBER);
  static final PairWithPosition Lit354 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit355 = types(ANY, ANY);
  static final PairWithPosition Lit356 = types(LIST, NUMBER);
  static final PairWithPosition Lit357 = types(LIST, NUMBER);
  static final PairWithPosition Lit358 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit359 = types(LIST, NUMBER);
  static final PairWithPosition Lit360 = types(LIST, NUMBER);
  static final PairWithPosition Lit361 = types(ANY, ANY);
  static final IntNum Lit362 = IntNum.make(92);
  static final SimpleSymbol Lit363 = sym("$check_power_button");
  static final PairWithPosition Lit364 = types(ANY, ANY);
  static final PairWithPosition Lit365 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit366 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit367 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit368 = types(TEXT);
  static final PairWithPosition Lit369 = types(KEY, ANY);
  static final IntNum Lit370 = IntNum.make(8);
  static final PairWithPosition Lit371 = types(KEY, ANY);
  static final PairWithPosition Lit372 = types(KEY, ANY);
  static final PairWithPosition Lit373 = types(PAIR, PAIR, PAIR);
  static final PairWithPosition Lit374 = types(COMPONENT, DICTIONARY);
  static final PairWithPosition Lit375 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit376 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit377 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit378 = types(TEXT);
  static final PairWithPosition Lit379 = types(KEY, ANY);
  static final PairWithPosition Lit380 = types(KEY, ANY);
  static final PairWithPosition Lit381 = types(KEY, ANY);
  static final PairWithPosition Lit382 = types(PAIR, PAIR, PAIR);
  static final PairWithPosition Lit383 = types(COMPONENT, DICTIONARY);
  static final PairWithPosition Lit385 = types(LIST);
  static final PairWithPosition Lit386 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit387 = types(ANY, ANY);
  static final PairWithPosition Lit388 = types(LIST, NUMBER);
  static final PairWithPosition Lit389 = types(LIST, NUMBER);
  static final PairWithPosition Lit390 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit391 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit392 = types(LIST, NUMBER);
  static final PairWithPosition Lit393 = types(LIST, NUMBER);
  static final PairWithPosition Lit394 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit395 = types(ANY, ANY);
  static final PairWithPosition Lit396 = types(LIST, NUMBER);
  static final PairWithPosition Lit397 = types(LIST, NUMBER);
  static final PairWithPosition Lit398 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit399 = types(LIST, NUMBER);
  static final PairWithPosition Lit400 = types(LIST, NUMBER);
  static final PairWithPosition Lit401 = types(ANY, ANY);
  static final PairWithPosition Lit402 = types(LIST);
  static final PairWithPosition Lit403 = types(ANY, ANY);
  static final PairWithPosition Lit404 = types(LIST, NUMBER);
  static final PairWithPosition Lit405 = types(LIST, NUMBER);
  static final PairWithPosition Lit406 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit407 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit408 = types(LIST, NUMBER);
  static final PairWithPosition Lit409 = types(LIST, NUMBER);
  static final PairWithPosition Lit410 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit411 = types(ANY, ANY);
  static final PairWithPosition Lit412 = types(LIST, NUMBER);
  static final PairWithPosition Lit413 = types(LIST, NUMBER);
  static final PairWithPosition Lit414 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit415 = types(LIST, NUMBER);
  static final PairWithPosition Lit416 = types(LIST, NUMBER);
  static final PairWithPosition Lit417 = types(ANY, ANY);
  static final PairWithPosition Lit418 = types(LIST, NUMBER);
  static final PairWithPosition Lit419 = types(LIST, NUMBER);
  static final PairWithPosition Lit420 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit421 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit422 = types(LIST, NUMBER);
  static final PairWithPosition Lit423 = types(LIST, NUMBER);
  static final PairWithPosition Lit424 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit425 = types(ANY, ANY);
  static final PairWithPosition Lit426 = types(LIST, NUMBER);
  static final PairWithPosition Lit427 = types(LIST, NUMBER);
  static final PairWithPosition Lit428 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit429 = types(LIST, NUMBER);
  static final PairWithPosition Lit430 = types(LIST, NUMBER);
  static final PairWithPosition Lit431 = types(ANY, ANY);
  static final PairWithPosition Lit432 = types(LIST, NUMBER);
  static final PairWithPosition Lit433 = types(LIST, NUMBER);
  static final PairWithPosition Lit434 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit435 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit436 = types(LIST, NUMBER);
  static final PairWithPosition Lit437 = types(LIST, NUMBER);
  static final PairWithPosition Lit438 = types(TEXT, NUMBER, NUMBER);
  static final PairWithPosition Lit439 = types(ANY, ANY);
  static final PairWithPosition Lit440 = types(LIST, NUMBER);
  static final PairWithPosition Lit441 = types(LIST, NUMBER);
  static final PairWithPosition Lit442 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit443 = types(LIST, NUMBER);
  static final PairWithPosition Lit444 = types(LIST, NUMBER);
  static final PairWithPosition Lit445 = types(ANY, ANY);
  static final PairWithPosition Lit446 = types(ANY, ANY);
  static final PairWithPosition Lit447 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit448 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit449 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit450 = types(TEXT);
  static final PairWithPosition Lit451 = types(KEY, ANY);
  static final PairWithPosition Lit452 = types(KEY, ANY);
  static final PairWithPosition Lit453 = types(KEY, ANY);
  static final PairWithPosition Lit454 = types(PAIR, PAIR, PAIR);
  static final PairWithPosition Lit455 = types(COMPONENT, DICTIONARY);
  static final PairWithPosition Lit456 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit457 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit458 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit459 = types(TEXT);
  static final PairWithPosition Lit460 = types(KEY, ANY);
  static final PairWithPosition Lit461 = types(KEY, ANY);
  static final PairWithPosition Lit462 = types(KEY, ANY);
  static final PairWithPosition Lit463 = types(PAIR, PAIR, PAIR);
  static final PairWithPosition Lit464 = types(COMPONENT, DICTIONARY);
  static final SimpleSymbol Lit470 = sym("g$device_topic");
  /**
   * Link button ids start one above Lit494, so linkId(1) is 1001. Row ids run from 1 to twice the
   * number of lights, so the two ranges stay apart as long as there are at most 500 lights.
   */
  static final IntNum Lit494 = IntNum.make(1000);
  static final SimpleSymbol Lit496 = sym("g$selected_device");
  static final SimpleSymbol Lit509 = sym("UrsAI2MQTT1");
  static final SimpleSymbol Lit514 = sym("Publish");
  static final SimpleSymbol Lit520 = sym("Notifier1");
  static final SimpleSymbol Lit521 = sym("ShowAlert");
  static final SimpleSymbol Lit528 = sym("g$url_list");
  static final SimpleSymbol Lit600 = sym("g$voice_state");
  static final SimpleSymbol Lit610 = sym("g$voice_chars");
  static final IntNum Lit632 = IntNum.make(60);
  static final IntNum Lit639 = IntNum.make(30);
  static final SimpleSymbol Lit677 = sym("g$brightness_list");
  static final SimpleSymbol Lit678 = sym("g$ct_list");
  static final SimpleSymbol Lit679 = sym("g$voice_brightness");
  static final SimpleSymbol Lit680 = sym("g$voice_ct");
  static final SimpleSymbol Lit1136 = sym("p$search_hint");
  static final SimpleSymbol Lit1156 = sym("Text");
  static final SimpleSymbol Lit1216 = sym("g$bbs_settings");
  static final SimpleSymbol Lit1224 = sym("g$bbs_key");
  static final SimpleSymbol Lit1232 = sym("$one_setting_content");
  static final PairWithPosition Lit1261 = types(LIST, NUMBER);
  static final PairWithPosition Lit1262 = types(LIST, NUMBER);
  static final PairWithPosition Lit1263 = types(ANY, ANY);
  static final PairWithPosition Lit1264 = types(LIST, NUMBER);
  static final SimpleSymbol Lit1265 = sym("$single_column");
  static final PairWithPosition Lit1266 = types(TEXT, TEXT);
  static final PairWithPosition Lit1267 = types(TEXT, TEXT);
  static final PairWithPosition Lit1268 = types(TEXT);
  static final PairWithPosition Lit1269 = types(LIST, ANY);
  static final SimpleSymbol Lit1270 = sym("Create");
  static final SimpleSymbol Lit1271 = sym("VA_bbs");
  static final PairWithPosition Lit1272 = types(LIST);
  static final PairWithPosition Lit1273 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1274 = types(COMPONENT, ANY, TEXT);
  static final PairWithPosition Lit1275 = types(LIST);
  static final PairWithPosition Lit1276 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1277 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1278 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1279 = types(LIST, NUMBER);
  static final PairWithPosition Lit1280 = types(TEXT, TEXT);
  static final PairWithPosition Lit1281 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1282 = types(LIST, NUMBER);
  static final PairWithPosition Lit1283 = types(TEXT, TEXT);
  static final PairWithPosition Lit1284 = types(LIST, NUMBER);
  static final SimpleSymbol Lit1285 = sym("$fontColor");
  static final PairWithPosition Lit1286 = types(TEXT, TEXT);
  static final PairWithPosition Lit1287 = types(LIST);
  static final PairWithPosition Lit1288 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1289 = types(TEXT);
  static final PairWithPosition Lit1290 = types(KEY, ANY);
  static final PairWithPosition Lit1291 = types(KEY, ANY);
  static final SimpleSymbol Lit1292 = sym("$fontColor_List");
  static final PairWithPosition Lit1293 = types(LIST, NUMBER);
  static final PairWithPosition Lit1294 = types(KEY, ANY);
  static final PairWithPosition Lit1295 = types(LIST, NUMBER);
  static final PairWithPosition Lit1296 = types(LIST, NUMBER);
  static final PairWithPosition Lit1297 = types(LIST, NUMBER);
  static final PairWithPosition Lit1298 = types(LIST, NUMBER);
  static final PairWithPosition Lit1299 = types(ANY, ANY, ANY, ANY);
  static final PairWithPosition Lit1300 = types(LIST);
  static final PairWithPosition Lit1301 = types(KEY, ANY);
  static final PairWithPosition Lit1302 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1303 = types(LIST, NUMBER);
  static final PairWithPosition Lit1304 = types(KEY, ANY);
  static final PairWithPosition Lit1305 = types(PAIR, PAIR, PAIR, PAIR, PAIR);
  static final PairWithPosition Lit1306 = types(COMPONENT, DICTIONARY);
  static final PairWithPosition Lit1307 = types(LIST);
  static final PairWithPosition Lit1308 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1309 = types(TEXT);
  static final PairWithPosition Lit1310 = types(KEY, ANY);
  static final PairWithPosition Lit1311 = types(KEY, ANY);
  static final PairWithPosition Lit1312 = types(KEY, ANY);
  static final IntNum Lit1313 = IntNum.make(255);
  static final PairWithPosition Lit1314 = types(ANY, ANY, ANY, ANY);
  static final PairWithPosition Lit1315 = types(LIST);
  static final PairWithPosition Lit1316 = types(KEY, ANY);
  static final PairWithPosition Lit1317 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1318 = types(LIST, NUMBER);
  static final PairWithPosition Lit1319 = types(KEY, ANY);
  static final PairWithPosition Lit1320 = types(PAIR, PAIR, PAIR, PAIR, PAIR);
  static final PairWithPosition Lit1321 = types(COMPONENT, DICTIONARY);
  static final SimpleSymbol Lit1322 = sym("$print_all_BBS_content");
  static final PairWithPosition Lit1323 = types(TEXT, TEXT);
  static final PairWithPosition Lit1324 = types(LIST);
  static final PairWithPosition Lit1326 = types(LIST, NUMBER);
  static final PairWithPosition Lit1327 = types(LIST, NUMBER);
  static final PairWithPosition Lit1328 = types(ANY, ANY);
  static final PairWithPosition Lit1329 = types(LIST, NUMBER);
  static final PairWithPosition Lit1330 = types(TEXT, TEXT);
  static final PairWithPosition Lit1331 = types(TEXT, TEXT);
  static final PairWithPosition Lit1332 = types(TEXT);
  static final PairWithPosition Lit1333 = types(LIST, ANY);
  static final PairWithPosition Lit1334 = types(LIST);
  static final PairWithPosition Lit1335 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1336 = types(COMPONENT, ANY, TEXT);
  static final PairWithPosition Lit1337 = types(LIST);
  static final PairWithPosition Lit1338 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1339 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1340 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1341 = types(LIST, NUMBER);
  static final PairWithPosition Lit1342 = types(TEXT, TEXT);
  static final PairWithPosition Lit1343 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1344 = types(LIST, NUMBER);
  static final PairWithPosition Lit1345 = types(TEXT, TEXT);
  static final PairWithPosition Lit1346 = types(LIST, NUMBER);
  static final PairWithPosition Lit1347 = types(TEXT, TEXT);
  static final PairWithPosition Lit1348 = types(LIST);
  static final PairWithPosition Lit1349 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1350 = types(TEXT);
  static final PairWithPosition Lit1351 = types(KEY, ANY);
  static final PairWithPosition Lit1352 = types(KEY, ANY);
  static final PairWithPosition Lit1353 = types(LIST, NUMBER);
  static final PairWithPosition Lit1354 = types(KEY, ANY);
  static final PairWithPosition Lit1355 = types(LIST, NUMBER);
  static final PairWithPosition Lit1356 = types(LIST, NUMBER);
  static final PairWithPosition Lit1357 = types(LIST, NUMBER);
  static final PairWithPosition Lit1358 = types(LIST, NUMBER);
  static final PairWithPosition Lit1359 = types(ANY, ANY, ANY, ANY);
  static final PairWithPosition Lit1360 = types(LIST);
  static final PairWithPosition Lit1361 = types(KEY, ANY);
  static final PairWithPosition Lit1362 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1363 = types(LIST, NUMBER);
  static final PairWithPosition Lit1364 = types(KEY, ANY);
  static final PairWithPosition Lit1365 = types(PAIR, PAIR, PAIR, PAIR, PAIR);
  static final PairWithPosition Lit1366 = types(COMPONENT, DICTIONARY);
  static final PairWithPosition Lit1367 = types(LIST);
  static final PairWithPosition Lit1368 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1369 = types(TEXT);
  static final PairWithPosition Lit1370 = types(KEY, ANY);
  static final PairWithPosition Lit1371 = types(KEY, ANY);
  static final PairWithPosition Lit1372 = types(KEY, ANY);
  static final PairWithPosition Lit1373 = types(ANY, ANY, ANY, ANY);
  static final PairWithPosition Lit1374 = types(LIST);
  static final PairWithPosition Lit1375 = types(KEY, ANY);
  static final PairWithPosition Lit1376 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1377 = types(LIST, NUMBER);
  static final PairWithPosition Lit1378 = types(KEY, ANY);
  static final PairWithPosition Lit1379 = types(PAIR, PAIR, PAIR, PAIR, PAIR);
  static final PairWithPosition Lit1380 = types(COMPONENT, DICTIONARY);
  static final PairWithPosition Lit1381 = types(TEXT, TEXT);
  static final PairWithPosition Lit1382 = types(LIST);
  static final SimpleSymbol Lit1512 = sym("VSA_devices");
  static final SimpleSymbol Lit1550 = sym("ScrollToTop");
  static final SimpleSymbol Lit1601 = sym("TB_search");
  static final SimpleSymbol Lit1611 = sym("ScrollTo");
  static final PairWithPosition Lit1643 = types(LIST, NUMBER);
  static final PairWithPosition Lit1644 = types(LIST, NUMBER);
  static final SimpleSymbol Lit1645 = sym("$location");
  static final PairWithPosition Lit1646 = types(ANY, ANY);
  static final IntNum Lit1647 = IntNum.make(94);
  static final PairWithPosition Lit1648 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1649 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1650 = types(COMPONENT, NUMBER, NUMBER);
  static final PairWithPosition Lit1651 = types(TEXT, TEXT);
  static final IntNum Lit1652 = IntNum.make(1500);
  static final PairWithPosition Lit1653 = types(LIST);
  static final PairWithPosition Lit1654 = types(ANY, ANY);
  static final PairWithPosition Lit1655 = types(TEXT);
  static final SimpleSymbol Lit1780 = sym("$result");
  static final PairWithPosition Lit1786 = types(ANY, ANY);
  static final PairWithPosition Lit1787 = types(ANY, ANY);
  static final PairWithPosition Lit1788 = types(ANY, ANY);
  static final PairWithPosition Lit1789 = types(ANY, ANY);
  static final PairWithPosition Lit1791 = types(ANY, ANY);
  static final SimpleSymbol Lit1792 = sym("TextToSpeech1");
  static final SimpleSymbol Lit1793 = sym("Speak");
  static final PairWithPosition Lit1794 = types(TEXT);
  static final PairWithPosition Lit1795 = types(COMPONENT);
  static final IntNum Lit1796 = IntNum.make(95);
  static final PairWithPosition Lit1797 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1798 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1799 = types(COMPONENT, NUMBER, NUMBER);
  static final SimpleSymbol Lit1802 = sym("$step_number");
  static final PairWithPosition Lit1803 = types(ANY, ANY);
  static final PairWithPosition Lit1804 = types(LIST, NUMBER);
  static final PairWithPosition Lit1805 = types(ANY, ANY);
  static final PairWithPosition Lit1806 = types(LIST, NUMBER);
  static final PairWithPosition Lit1807 = types(ANY, ANY);
  static final PairWithPosition Lit1808 = types(LIST, NUMBER);
  static final PairWithPosition Lit1809 = types(ANY, ANY);
  static final PairWithPosition Lit1810 = types(LIST, NUMBER);
  static final PairWithPosition Lit1811 = types(ANY, ANY);
  static final PairWithPosition Lit1851 = types(LIST, NUMBER);
  static final PairWithPosition Lit1852 = types(ANY, ANY);
  static final PairWithPosition Lit1853 = types(LIST, NUMBER);
  static final PairWithPosition Lit1854 = types(ANY, ANY);
  static final PairWithPosition Lit1871 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1872 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1877 = types(LIST, NUMBER);
  static final PairWithPosition Lit1878 = types(ANY, ANY);
  static final PairWithPosition Lit1879 = types(LIST, NUMBER);
  static final PairWithPosition Lit1880 = types(ANY, ANY);
  static final PairWithPosition Lit1897 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1898 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1899 = types(LIST, NUMBER);
  static final PairWithPosition Lit1900 = types(ANY, ANY);
  static final SimpleSymbol Lit1935 = sym("$Topic");
  static final SimpleSymbol Lit1938 = sym("$Message");
  static final PairWithPosition Lit1942 = types(TEXT, TEXT);
  static final PairWithPosition Lit1943 = types(ANY, ANY);
  static final PairWithPosition Lit1944 = types(TEXT, TEXT);
  static final PairWithPosition Lit1945 = types(ANY, ANY);
  static final PairWithPosition Lit1946 = types(TEXT, TEXT);
  static final PairWithPosition Lit1947 = types(ANY, ANY);
  static final PairWithPosition Lit1948 = types(TEXT, TEXT);
  static final PairWithPosition Lit1949 = types(ANY, ANY);
  static final PairWithPosition Lit1950 = types(TEXT, TEXT);
  static final PairWithPosition Lit1951 = types(ANY, ANY);
  static final PairWithPosition Lit1952 = types(TEXT);
  static final PairWithPosition Lit1953 = types(LIST, NUMBER, ANY);
  static final PairWithPosition Lit1954 = types(ANY, ANY);
  static final PairWithPosition Lit1955 = types(ANY, ANY);
  static final PairWithPosition Lit1956 = types(BOOLEAN);
  static final PairWithPosition Lit1957 = types(ANY, ANY);
  static final PairWithPosition Lit1958 = types(TEXT, TEXT, TEXT);
  static final PairWithPosition Lit1959 = types(LIST, NUMBER);
  static final PairWithPosition Lit1960 = types(ANY, ANY);
  static final PairWithPosition Lit1961 = types(TEXT, TEXT);
  static final PairWithPosition Lit1962 = types(LIST, NUMBER);
  static final PairWithPosition Lit1963 = types(TEXT, TEXT, TEXT);
  static final PairWithPosition Lit1964 = types(LIST, NUMBER);
  static final PairWithPosition Lit1965 = types(ANY, ANY);
  static final PairWithPosition Lit1966 = types(TEXT, TEXT);
  static final PairWithPosition Lit1967 = types(LIST, NUMBER);
  static final PairWithPosition Lit1968 = types(TEXT, TEXT);
  static final PairWithPosition Lit1969 = types(TEXT);
  static final PairWithPosition Lit1970 = types(LIST, NUMBER, ANY);
  static final PairWithPosition Lit1971 = types(ANY, ANY);
  static final PairWithPosition Lit1972 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1973 = types(TEXT);
  static final PairWithPosition Lit1974 = types(KEY, ANY);
  static final PairWithPosition Lit1975 = types(PAIR);
  static final PairWithPosition Lit1976 = types(COMPONENT, DICTIONARY);
  static final PairWithPosition Lit1977 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit1978 = types(TEXT);
  static final PairWithPosition Lit1979 = types(KEY, ANY);
  static final PairWithPosition Lit1980 = types(PAIR);
  static final PairWithPosition Lit1981 = types(COMPONENT, DICTIONARY);
  static final PairWithPosition Lit1982 = types(TEXT, TEXT);
  static final PairWithPosition Lit1983 = types(TEXT, TEXT);
  static final PairWithPosition Lit1984 = types(ANY, ANY);
  static final PairWithPosition Lit1985 = types(TEXT, TEXT);
  static final PairWithPosition Lit1986 = types(LIST, NUMBER);
  static final PairWithPosition Lit1987 = types(LIST, NUMBER, ANY);
  static final IntNum Lit1988 = IntNum.make(96);
  static final PairWithPosition Lit1989 = types(TEXT, TEXT);
  static final PairWithPosition Lit1990 = types(ANY, ANY);
  static final PairWithPosition Lit1991 = types(TEXT, TEXT);
  static final PairWithPosition Lit1992 = types(LIST, NUMBER);
  static final PairWithPosition Lit1993 = types(TEXT, TEXT);
  static final PairWithPosition Lit1994 = types(TEXT, TEXT);
  static final PairWithPosition Lit1995 = types(LIST, NUMBER);
  static final PairWithPosition Lit1996 = types(TEXT);
  static final PairWithPosition Lit1997 = types(ANY, ANY);
  static final SimpleSymbol Lit1998 = sym("$time");
  static final PairWithPosition Lit1999 = types(TEXT, TEXT);
  static final PairWithPosition Lit2000 = types(LIST, NUMBER);
  static final PairWithPosition Lit2001 = types(TEXT, TEXT, TEXT);
  static final PairWithPosition Lit2002 = types(TEXT, TEXT);
  static final PairWithPosition Lit2003 = types(LIST, NUMBER);
  static final PairWithPosition Lit2004 = types(TEXT, TEXT);
  static final PairWithPosition Lit2005 = types(TEXT, TEXT);
  static final PairWithPosition Lit2006 = types(LIST, NUMBER);
  static final IntNum Lit2007 = IntNum.make(24);
  static final PairWithPosition Lit2008 = types(NUMBER, NUMBER);
  static final PairWithPosition Lit2009 = types(LIST, NUMBER);
  static final PairWithPosition Lit2010 = types(LIST, NUMBER, ANY);
  static final PairWithPosition Lit2011 = types(LIST, NUMBER);
  static final PairWithPosition Lit2012 = types(LIST, NUMBER, ANY);
  static final IntNum Lit2013 = IntNum.make(97);
  static final PairWithPosition Lit2014 = types(TEXT, TEXT);
  static final PairWithPosition Lit2015 = types(ANY, ANY);
  static final PairWithPosition Lit2016 = types(TEXT, TEXT);
  static final PairWithPosition Lit2017 = types(LIST, NUMBER);
  static final PairWithPosition Lit2018 = types(ANY, ANY);
  static final PairWithPosition Lit2019 = types(LIST, NUMBER);
  static final PairWithPosition Lit2020 = types(LIST, NUMBER, ANY);
  static final PairWithPosition Lit2021 = types(LIST, NUMBER);
  static final PairWithPosition Lit2022 = types(LIST, NUMBER, ANY);
  static final IntNum Lit2023 = IntNum.make(98);
  static final PairWithPosition Lit2024 = types(TEXT, TEXT);
  static final PairWithPosition Lit2025 = types(ANY, ANY);
  static final PairWithPosition Lit2026 = types(TEXT, TEXT);
  static final PairWithPosition Lit2027 = types(LIST, NUMBER);
  static final PairWithPosition Lit2028 = types(LIST, NUMBER, ANY);
  static final IntNum Lit2029 = IntNum.make(99);
  // Procedures the frames hand to and/or, and those Screen1 hands to them (frame2/frame3 pieces of P_dev).
  static ModuleMethod lambda$Fn27, lambda$Fn28, lambda$Fn29, lambda$Fn30, lambda$Fn32, lambda$Fn33, lambda$Fn47, lambda$Fn48,
      lambda$Fn49, lambda$Fn50, lambda$Fn52, lambda$Fn53, lambda$Fn59, lambda$Fn60, lambda$Fn74, lambda$Fn75, lambda$Fn381,
      lambda$Fn382, lambda$Fn403, lambda$Fn404, lambda$Fn405, lambda$Fn406;
  static ModuleMethod nullValueThunk, formAfterCreationThunk, updateRow, lDevice, lDeviceRepl, parseStatus, deviceRows,
      deviceRowsRepl, lambda$Fn374, lambda$Fn376, lambda$Fn380, lambda$Fn385, lambda$Fn386, lambda$Fn387, lambda$Fn388,
      lambda$Fn389, lambda$Fn390, lambda$Fn391, lambda$Fn392, lambda$Fn393, lambda$Fn394, searchHint, bbs, bbsRepl;
  /**
   * The globals in declaration order. The index is also the case number in firstValue and decides
   * the selector of the global's thunk: an index i below 23 gets 41 + i, and the rest get 100 + i.
   * With 34 entries the second block ends at 133, the last value match0 accepts in that range; an
   * index of 40 would reach 140, where the MORE thunks start.
   */
  static final SimpleSymbol[] GLOBALS = {Lit297, Lit296, Lit48, Lit50, Lit39, Lit36, GROUPS, Lit119, Lit81, Lit496, Lit677,
      Lit678, Lit41, Lit78, Lit103, Lit114, Lit115, Lit128, Lit470, Lit40, Lit42, Lit47, ROWS, Lit176, Lit528, Lit600, Lit610,
      Lit679, Lit680, Lit1216, Lit1224, Lit1136, BBS, MARK};
  // The search bar's, bulletin's and voice components: container, class, name, then the property/value pairs its thunk sets.
  static final Object[][] MORE = {{FORM_NAME, ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT3, WIDTH, FILL_PARENT},
      {HORIZONTAL_ARRANGEMENT3, cls("TextBox"), Lit1601, sym("WidthPercent"), IntNum.make(50)},
      {HORIZONTAL_ARRANGEMENT3, BUTTON_CLASS, BTN_SEARCH, Lit1156, "搜尋"}, {HORIZONTAL_ARRANGEMENT3, BUTTON_CLASS, BTN_SPEECH, Lit1156, "語音"},
      {FORM_NAME, cls("VerticalArrangement"), Lit1271, WIDTH, FILL_PARENT}, {Lit1271, cls("Label"), L_BBS},
      {FORM_NAME, cls("SpeechRecognizer"), SPEECH}, {FORM_NAME, cls("TextToSpeech"), Lit1792}, {FORM_NAME, cls("ScrollHandler"), Lit177},
      {FORM_NAME, cls("Notifier"), Lit520}, {FORM_NAME, cls("Clock"), CLOCK1, TIMER_ENABLED, Boolean.FALSE},
      {FORM_NAME, cls("ActivityStarter"), STARTER, sym("Action"), "android.intent.action.VIEW"}};
  /**
   * Index 0 and 8 are the two button bars, 1-6 are the screen buttons in BUTTON_WORDS order, and 7
   * is the scroll arrangement that holds the rows. The index fixes the selector of the property
   * thunk (32 + i) and, for buttons, the Click handler (buttonClicks[i - 1], selector 25 + i).
   * BTN_dimmer, at index 4, gets selector 36 for its text and selector 29 for its click.
   */
  static final SimpleSymbol[] COMPONENTS = {HORIZONTAL_ARRANGEMENT1, BTN_DOTS, BTN_SCENE, BTN_ADD_EQU, BTN_DIMMER, BTN_SCHEDULE,
      BTN_DESCRIPTION, Lit1512, HORIZONTAL_ARRANGEMENT2};
  /**
   * The button texts, one for each screen button. The length of this array sets how many click
   * handlers the constructor makes and how many buttons run() queues, and both of those read
   * COMPONENTS[i + 1].
   */
  static final String[] BUTTON_WORDS = {"\u8a2d\u5099", "\u60c5\u5883", "\u65b0\u589e", "\u8abf\u5149", "\u6392\u7a0b", "\u8a9e\u97f3\u8aaa\u660e"};
  /**
   * One thunk for each entry of the matching table; the constructor fills them with selectors
   * derived from the index.
   */
  final ModuleMethod[] globalThunks = new ModuleMethod[GLOBALS.length];
  final ModuleMethod[] componentThunks = new ModuleMethod[COMPONENTS.length];
  final ModuleMethod[] moreThunks = new ModuleMethod[MORE.length];
  public Boolean debugForm;
  /**
   * $define fills these fields through SlotSet, using the name of the component's symbol, so each
   * field name must exactly equal its component's name.
   */
  public HorizontalArrangement HorizontalArrangement1, HorizontalArrangement2;
  public Button BTN_dots, BTN_scene, BTN_add_equ, BTN_dimmer, BTN_schedule, BTN_description;
  public VerticalScrollArrangement VSA_devices;
  public DynamicComponents DynamicComponents1;
  public UrsAI2MQTT UrsAI2MQTT1;
  public TinyDB TinyDB1;
  public HorizontalArrangement HorizontalArrangement3;
  public TextBox TB_search;
  public Button BTN_search, BTN_speech;
  public VerticalArrangement VA_bbs;
  public Label L_bbs;
  public SpeechRecognizer SpeechRecognizer1;
  public TextToSpeech TextToSpeech1;
  public ScrollHandler ScrollHandler1;
  public Notifier Notifier1;
  public Clock Clock1;
  public ActivityStarter ActivityStarter1;
  /**
   * Queues that run fills in compiled mode. Each add conses onto the front, so the newest entry
   * comes first until $define reverses the lists.
   */
  public LList componentsToCreate, eventsToRegister, formDoAfterCreation, globalVarsToCreate;
  /**
   * Both environments are created by run and named after the form. formEnvironment maps component
   * names, handlers and the form itself; globalVarEnvironment holds the globals.
   */
  public Environment formEnvironment, globalVarEnvironment;
  public Symbol formNameSymbol;
  /**
   * Procedure objects for the form's own runtime methods. Each one wraps Screen1$frame with the
   * selector its apply case expects.
   */
  public final ModuleMethod getSimpleName, onCreate, androidLogForm, addToFormEnvironment, lookupInFormEnvironment,
      isBoundInFormEnvironment, addToGlobalVarEnvironment, addToEvents, addToComponents, addToGlobalVars,
      addToFormDoAfterCreation, sendError, processException, dispatchEvent, dispatchGenericEvent, lookupHandler, $define;
  public final ModuleMethod Screen1$Initialize, Screen1$OtherScreenClosed, UrsAI2MQTT1$ConnectionStateChanged,
      UrsAI2MQTT1$PublishedReceived, any$Button$Click, BTN_search$Click, BTN_speech$Click, SpeechRecognizer1$AfterGettingText,
      Clock1$Timer;
  public final ModuleMethod[] buttonClicks = new ModuleMethod[BUTTON_WORDS.length];

  static SimpleSymbol sym(String name) { return (SimpleSymbol) new SimpleSymbol(name).readResolve(); }

  /**
   * Builds a full runtime class name from a short one: cls("Label") gives
   * com.google.appinventor.components.runtime.Label.
   */
  static FString cls(String name) { return new FString("com.google.appinventor.components.runtime." + name); }

  /** A type list for callYailPrimitive / callComponentMethod: the type symbols, nested as pairs. */
  static PairWithPosition types(Object... t) {
    // The list is built from the back so that it keeps the argument order: for (ANY, NUMBER), the
    // first pass makes (NUMBER) and the second makes (ANY NUMBER). Callers must pass at least one
    // type, because with none the list stays LList.Empty and the cast below fails; list() and the
    // calls with no arguments pass LList.Empty themselves.
    Object list = LList.Empty;
    for (int i = t.length; --i >= 0; ) {
      list = PairWithPosition.make(t[i], list, "Screen1.yail", 0);
    }
    return (PairWithPosition) list;
  }

  /** Each selector must equal the case Screen1$frame routes to the matching method. */
  public Screen1() {
    // Registers this instance with ModuleInfo, Kawa's record of loaded modules.
    ModuleInfo.register(this);
    // A single frame routes every procedure object made below. Because frame.form is this
    // instance, each ModuleMethod reaches this form's methods.
    Screen1$frame frame = new Screen1$frame();
    frame.form = this;
    // The last argument packs the allowed argument counts as maximum times 4096 plus minimum. So
    // 4097 means exactly one, 8194 exactly two, 8193 one or two (the optional default of
    // lookup-in-form-environment), 16388 four, 20485 five, and 0 none. These counts must agree
    // with the matchN that accepts each selector.
    this.getSimpleName = new ModuleMethod(frame, 1, sym("get-simple-name"), 4097);
    this.onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    this.androidLogForm = new ModuleMethod(frame, 3, sym("android-log-form"), 4097);
    this.addToFormEnvironment = new ModuleMethod(frame, 4, sym("add-to-form-environment"), 8194);
    this.lookupInFormEnvironment = new ModuleMethod(frame, 5, sym("lookup-in-form-environment"), 8193);
    this.isBoundInFormEnvironment = new ModuleMethod(frame, 7, sym("is-bound-in-form-environment"), 4097);
    this.addToGlobalVarEnvironment = new ModuleMethod(frame, 8, sym("add-to-global-var-environment"), 8194);
    this.addToEvents = new ModuleMethod(frame, 9, sym("add-to-events"), 8194);
    this.addToComponents = new ModuleMethod(frame, 10, sym("add-to-components"), 16388);
    this.addToGlobalVars = new ModuleMethod(frame, 11, sym("add-to-global-vars"), 8194);
    this.addToFormDoAfterCreation = new ModuleMethod(frame, 12, sym("add-to-form-do-after-creation"), 4097);
    this.sendError = new ModuleMethod(frame, 13, sym("send-error"), 4097);
    this.processException = new ModuleMethod(frame, 14, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 15, sym("dispatchEvent"), 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 16, sym("dispatchGenericEvent"), 16388);
    this.lookupHandler = new ModuleMethod(frame, 17, sym("lookup-handler"), 8194);
    // The thunk for *the-null-value*, which $define queues as a global itself; like the other
    // anonymous thunks here, it has no name.
    nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    this.$define = new ModuleMethod(frame, 19, "$define", 0);
    formAfterCreationThunk = new ModuleMethod(frame, 20, null, 0);
    this.Screen1$Initialize = new ModuleMethod(frame, 21, sym("Screen1$Initialize"), 0);
    this.Screen1$OtherScreenClosed = new ModuleMethod(frame, 22, sym("Screen1$OtherScreenClosed"), 8194);
    this.UrsAI2MQTT1$ConnectionStateChanged = new ModuleMethod(frame, 23, sym("UrsAI2MQTT1$ConnectionStateChanged"), 8194);
    this.UrsAI2MQTT1$PublishedReceived = new ModuleMethod(frame, 24, sym("UrsAI2MQTT1$PublishedReceived"), 20485);
    this.any$Button$Click = new ModuleMethod(frame, 25, ANY_BUTTON_CLICK, 8194);
    // Each handler name follows its button, for example BTN_dots$Click. These are the same names
    // that event() binds and that lookupHandler builds when a Click arrives.
    for (int i = 0; i < buttonClicks.length; i++) {
      buttonClicks[i] = new ModuleMethod(frame, 26 + i, sym(COMPONENTS[i + 1].getName() + "$Click"), 0);
    }
    // The property thunks for COMPONENTS take selectors 32-40.
    for (int i = 0; i < componentThunks.length; i++) {
      componentThunks[i] = new ModuleMethod(frame, 32 + i, null, 0);
    }
    for (int i = 0; i < globalThunks.length; i++) {
      // The globals' thunks are split across two blocks, 41-63 for indexes 0-22 and 123-133 for
      // indexes 23-33, because the selectors from 64 to 112 go to the procedures below.
      globalThunks[i] = new ModuleMethod(frame, i < 23 ? 41 + i : 100 + i, null, 0);
    }
    // updateRow and the procedures after it become the values of globals, handed out by
    // firstValue, so they carry their p$ names. The two copies of p$L_device, and the two of
    // p$device_rows, differ only in selector, and the selector tells the frame which copy to run.
    updateRow = new ModuleMethod(frame, 64, Lit40, 8194);
    lDevice = new ModuleMethod(frame, 65, Lit42, 4097);
    lDeviceRepl = new ModuleMethod(frame, 66, Lit42, 4097);
    parseStatus = new ModuleMethod(frame, 67, Lit47, 4097);
    deviceRows = new ModuleMethod(frame, 68, ROWS, 4097);
    deviceRowsRepl = new ModuleMethod(frame, 69, ROWS, 4097);
    // Selectors 70-91 back the static lambda$FnN objects that the frames and lDevice pass to the
    // and/or helpers. The order of assignment does not follow the Fn numbers, so apply0 is the
    // reference for which selector runs what.
    lambda$Fn28 = new ModuleMethod(frame, 70, null, 0);
    lambda$Fn29 = new ModuleMethod(frame, 71, null, 0);
    lambda$Fn48 = new ModuleMethod(frame, 72, null, 0);
    lambda$Fn49 = new ModuleMethod(frame, 73, null, 0);
    lambda$Fn59 = new ModuleMethod(frame, 74, null, 0);
    lambda$Fn60 = new ModuleMethod(frame, 75, null, 0);
    lambda$Fn74 = new ModuleMethod(frame, 76, null, 0);
    lambda$Fn75 = new ModuleMethod(frame, 77, null, 0);
    lambda$Fn381 = new ModuleMethod(frame, 78, null, 0);
    lambda$Fn382 = new ModuleMethod(frame, 79, null, 0);
    lambda$Fn403 = new ModuleMethod(frame, 80, null, 0);
    lambda$Fn404 = new ModuleMethod(frame, 81, null, 0);
    lambda$Fn405 = new ModuleMethod(frame, 82, null, 0);
    lambda$Fn406 = new ModuleMethod(frame, 83, null, 0);
    lambda$Fn27 = new ModuleMethod(frame, 84, null, 0);
    lambda$Fn30 = new ModuleMethod(frame, 85, null, 0);
    lambda$Fn32 = new ModuleMethod(frame, 86, null, 0);
    lambda$Fn33 = new ModuleMethod(frame, 87, null, 0);
    lambda$Fn47 = new ModuleMethod(frame, 88, null, 0);
    lambda$Fn50 = new ModuleMethod(frame, 89, null, 0);
    lambda$Fn52 = new ModuleMethod(frame, 90, null, 0);
    lambda$Fn53 = new ModuleMethod(frame, 91, null, 0);
    // Handlers and procedures for search, voice, the timer and the bulletin, at selectors 92-98.
    // Selectors 94 and 96 take two arguments and are listed in match2; the others are in match0.
    this.BTN_search$Click = new ModuleMethod(frame, 92, sym("BTN_search$Click"), 0);
    this.BTN_speech$Click = new ModuleMethod(frame, 93, sym("BTN_speech$Click"), 0);
    this.SpeechRecognizer1$AfterGettingText = new ModuleMethod(frame, 94, sym("SpeechRecognizer1$AfterGettingText"), 8194);
    this.Clock1$Timer = new ModuleMethod(frame, 95, sym("Clock1$Timer"), 0);
    searchHint = new ModuleMethod(frame, 96, Lit1136, 8194);
    bbs = new ModuleMethod(frame, 97, BBS, 0);
    bbsRepl = new ModuleMethod(frame, 98, BBS, 0);
    // frame32's static tests: lambda$FnK runs lambda(K+1).
    lambda$Fn374 = new ModuleMethod(frame, 100, null, 0);
    lambda$Fn376 = new ModuleMethod(frame, 101, null, 0);
    lambda$Fn380 = new ModuleMethod(frame, 102, null, 0);
    lambda$Fn385 = new ModuleMethod(frame, 103, null, 0);
    lambda$Fn386 = new ModuleMethod(frame, 104, null, 0);
    lambda$Fn387 = new ModuleMethod(frame, 105, null, 0);
    lambda$Fn388 = new ModuleMethod(frame, 106, null, 0);
    lambda$Fn389 = new ModuleMethod(frame, 107, null, 0);
    lambda$Fn390 = new ModuleMethod(frame, 108, null, 0);
    lambda$Fn391 = new ModuleMethod(frame, 109, null, 0);
    lambda$Fn392 = new ModuleMethod(frame, 110, null, 0);
    lambda$Fn393 = new ModuleMethod(frame, 111, null, 0);
    lambda$Fn394 = new ModuleMethod(frame, 112, null, 0);
    // One thunk for each MORE row, from selector 140 onward. run passes the thunk only for rows
    // that carry properties; the other slots stay unused so that the index still matches MORE.
    for (int i = 0; i < moreThunks.length; i++) {
      moreThunks[i] = new ModuleMethod(frame, 140 + i, null, 0);
    }
  }

  @Override
  public void run() {
    // The results of the top-level declarations go to VoidConsumer and are dropped. The previous
    // consumer is kept so it can be handed to runCleanup together with any throwable caught below.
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

  /** Each declaration acts on the current form at once in the live REPL, and is queued for $define otherwise. */
  public final void run(CallContext callContext) throws Throwable {
    // Starts the App Inventor runtime module before the form's environments and queues are made.
    runtime.$instance.run();
    this.debugForm = Boolean.FALSE;
    // The environments are named Screen1 and Screen1-global-vars: the form's name, and the same
    // name with -global-vars appended.
    this.formEnvironment = Environment.make(misc.symbol$To$String(FORM_NAME));
    this.globalVarEnvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(FORM_NAME), "-global-vars").toString());
    Screen1 = null;
    this.formNameSymbol = FORM_NAME;
    // All four queues are emptied here, so each run records only its own declarations.
    this.eventsToRegister = this.componentsToCreate = this.globalVarsToCreate = this.formDoAfterCreation = LList.Empty;
    runtime.$instance.run();
    // Any value other than FALSE in the runtime's REPL flag means the live REPL, where
    // declarations take effect at once.
    boolean repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
    // In the REPL each global gets its value now. Otherwise its thunk is queued, and $define
    // applies it after the components exist, which firstValue(23) needs because it reads the
    // active form's screen height.
    for (int i = 0; i < GLOBALS.length; i++) {
      if (repl) {
        runtime.addGlobalVarToCurrentFormEnvironment(GLOBALS[i], firstValue(i));
      } else {
        addToGlobalVars(GLOBALS[i], globalThunks[i]);
      }
    }
    // The form properties are set at once in the REPL; otherwise they are wrapped in a Promise
    // that $define forces before creating any component.
    if (repl) {
      formAfterCreation();
    } else {
      addToFormDoAfterCreation(new Promise(formAfterCreationThunk));
    }
    event(repl, FORM_NAME, "Initialize", this.Screen1$Initialize);
    event(repl, FORM_NAME, "OtherScreenClosed", this.Screen1$OtherScreenClosed);
    // The six screen buttons, three in each of two bars.
    component(repl, FORM_NAME, ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT1, componentThunks[0]);
    component(repl, FORM_NAME, ARRANGEMENT_CLASS, HORIZONTAL_ARRANGEMENT2, componentThunks[8]);
    for (int i = 0; i < buttonClicks.length; i++) {
      // Buttons 1-3 go in the first bar and buttons 4-6 in the second; componentThunks[i + 1] sets
      // each button's text.
      component(repl, i < 3 ? HORIZONTAL_ARRANGEMENT1 : HORIZONTAL_ARRANGEMENT2, BUTTON_CLASS, COMPONENTS[i + 1], componentThunks[i + 1]);
      event(repl, COMPONENTS[i + 1], "Click", buttonClicks[i]);
    }
    for (int i = 0; i < MORE.length; i++) {
      // A MORE row that holds only a container, class and name has no properties, so FALSE is
      // passed and $define skips its thunk. For example, the Notifier row gets FALSE and the Clock
      // row gets moreThunks[10].
      component(repl, (SimpleSymbol) MORE[i][0], (FString) MORE[i][1], (SimpleSymbol) MORE[i][2], MORE[i].length > 3 ? moreThunks[i] : Boolean.FALSE);
    }
    event(repl, BTN_SEARCH, "Click", this.BTN_search$Click);
    event(repl, BTN_SPEECH, "Click", this.BTN_speech$Click);
    event(repl, SPEECH, "AfterGettingText", this.SpeechRecognizer1$AfterGettingText);
    event(repl, CLOCK1, "Timer", this.Clock1$Timer);
    // VSA_devices gets a property thunk; loadLights later fills it with rows through
    // DynamicComponents1. DynamicComponents1, the MQTT client and TinyDB1 are queued without one.
    component(repl, FORM_NAME, SCROLL_CLASS, Lit1512, componentThunks[7]);
    component(repl, FORM_NAME, DYNAMIC_CLASS, Lit146, Boolean.FALSE);
    component(repl, FORM_NAME, MQTT_CLASS, Lit509, Boolean.FALSE);
    // The two MQTT events bind handlers taking two and five parameters, under names built by
    // event(), such as UrsAI2MQTT1$PublishedReceived.
    event(repl, Lit509, "ConnectionStateChanged", this.UrsAI2MQTT1$ConnectionStateChanged);
    event(repl, Lit509, "PublishedReceived", this.UrsAI2MQTT1$PublishedReceived);
    component(repl, FORM_NAME, TINY_DB_CLASS, TINY_DB1, Boolean.FALSE);
    // The generic click handler is bound by name only, with no event registered, because
    // dispatchGenericEvent finds it by building any$<class>$<event>, which is any$Button$Click for
    // every Button.
    if (repl) {
      runtime.addToCurrentFormEnvironment(ANY_BUTTON_CLICK, this.any$Button$Click);
    } else {
      addToFormEnvironment(ANY_BUTTON_CLICK, this.any$Button$Click);
    }
    // Called last, once every declaration of this run is recorded.
    runtime.initRuntime();
  }

  /**
   * Binds the handler under <component>$<event>, the same name lookupHandler builds; for example,
   * BTN_search and Click give BTN_search$Click. In the REPL the event is registered with the
   * dispatcher at once; otherwise the (component . event) pair is queued for $define to register.
   */
  private void event(boolean repl, SimpleSymbol component, String event, ModuleMethod handler) throws Throwable {
    SimpleSymbol name = sym(component.getName() + "$" + event);
    if (repl) {
      runtime.addToCurrentFormEnvironment(name, handler);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, component.getName(), event);
    } else {
      addToFormEnvironment(name, handler);
      addToEvents(component, sym(event));
    }
  }

  /**
   * Creates the component in the live form, or queues (container type name thunk) for $define to
   * create.
   */
  private void component(boolean repl, SimpleSymbol container, FString type, SimpleSymbol name, Object thunk) throws Throwable {
    if (repl) {
      runtime.addComponentWithinRepl(container, type, name, thunk);
    } else {
      addToComponents(container, type, name, thunk);
    }
  }

  /**
   * The body of the thunk for *the-null-value*.
   */
  static Object nullValue() {
    return null;
  }

  /** First values of the globals, in GLOBALS order; for the procedures, the REPL or the compiled copy. */
  static Object firstValue(int i) throws Throwable {
    // The REPL flag decides which binding to hand out for the procedures that have two copies.
    boolean repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
    switch (i) {
      // These globals start as empty lists: the light table, the per-light status, signal, timer,
      // rc and group lists, the device type, the link list and the bulletin settings. loadLights
      // and bulletin later refill most of them.
      case 0: case 2: case 3: case 4: case 5: case 6: case 7: case 24: case 29: return list();
      // Index 1, g$group_mode, starts true; index 8, g$multi_step, starts false and stays so until
      // a status with more than five fields is parsed.
      case 1: return Boolean.TRUE;
      case 8: return Boolean.FALSE;
      // The selected device, the voice state and the marked row start at 0, which the handlers
      // read as none.
      case 9: case 25: case 33: return Lit4;
      // Brightness and colour temperature start as one-item lists holding "", so item 1 can be
      // read before any status is parsed.
      case 10: case 11: return list("");
      // The procedures are globals too, and the frames call them through these bindings.
      case 19: return updateRow;
      case 20: return repl ? lDeviceRepl : lDevice;
      case 21: return parseStatus;
      case 22: return repl ? deviceRowsRepl : deviceRows;
      // g$row_height, the scroll step: a row is as high as its power button, Lit370 percent of the screen (pixels).
      case 23: return IntNum.make(Form.getActiveForm().getResources().getDisplayMetrics().heightPixels * Lit370.intValue() / 100);
      // g$bbs_key: the files don't fix it; chose "bbs".
      case 30: return "bbs";
      case 31: return searchHint;
      case 32: return repl ? bbsRepl : bbs;
      // Every other global, including the row text, kind, power, command, name, id, topic and the
      // voice values, starts as "".
      default: return "";
    }
  }

  /**
   * Sets the form-level properties, coerced as text or boolean; the title bar is hidden.
   */
  static Object formAfterCreation() throws Throwable {
    runtime.setAndCoerceProperty$Ex(FORM_NAME, APP_NAME, "VariLumiSmart", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, OPEN_SCREEN_ANIMATION, "none", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SCREEN_ORIENTATION, "unspecified", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SHOW_LISTS_AS_JSON, Boolean.TRUE, BOOLEAN);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, SIZING, "Responsive", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, THEME, "Classic", TEXT);
    runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE, "VariLumiSmart", TEXT);
    return runtime.setAndCoerceProperty$Ex(FORM_NAME, TITLE_VISIBLE, Boolean.FALSE, BOOLEAN);
  }

  /** Property thunks, in COMPONENTS order: the bars of screen buttons, each button's word, the rows' scroll arrangement. */
  static Object componentProperties(int i) throws Throwable {
    // i indexes COMPONENTS. Indexes 0 and 8 are centred, full-width bars, index 7 is the scroll
    // arrangement that fills both directions, and indexes 1-6 are buttons whose text is
    // BUTTON_WORDS[i - 1]; for example, i = 1 (BTN_dots) takes BUTTON_WORDS[0].
    if (i == 0 || i == 8) {
      runtime.setAndCoerceProperty$Ex(COMPONENTS[i], ALIGN_HORIZONTAL, ALIGN_CENTER, NUMBER);
      return runtime.setAndCoerceProperty$Ex(COMPONENTS[i], WIDTH, FILL_PARENT, NUMBER);
    }
    if (i == 7) {
      runtime.setAndCoerceProperty$Ex(Lit1512, HEIGHT, FILL_PARENT, NUMBER);
      return runtime.setAndCoerceProperty$Ex(Lit1512, WIDTH, FILL_PARENT, NUMBER);
    }
    return runtime.setAndCoerceProperty$Ex(COMPONENTS[i], Lit1156, BUTTON_WORDS[i - 1], TEXT);
  }

  /** Property thunks of the components in MORE. */
  static Object moreProperties(int i) throws Throwable {
    // Reads the row's pairs from position 3 on and sets them, coerced as any, on the component
    // named at position 2. The Clock row sets TimerEnabled to FALSE, so the timer stays off until
    // p$search_hint starts it.
    for (int p = 3; p < MORE[i].length; p += 2) {
      runtime.setAndCoerceProperty$Ex(MORE[i][2], MORE[i][p], MORE[i][p + 1], ANY);
    }
    return Values.empty;
  }

  // Small block helpers: read/write a global, call a primitive with its type list.
  static Object get(Symbol name) throws Exception {
    // A name that is not set gives the runtime's null value instead of failing.
    return runtime.lookupGlobalVarInCurrentFormEnvironment(name, runtime.$Stthe$Mnnull$Mnvalue$St);
  }

  /**
   * Adds the global or replaces its current value.
   */
  static void set(Symbol name, Object value) throws Exception {
    runtime.addGlobalVarToCurrentFormEnvironment(name, value);
  }

  /**
   * The arguments become a list that is coerced by the types list; block is the label of the
   * block, passed to the runtime along with the call.
   */
  static Object prim(Object procedure, Object types, String block, Object... args) throws Throwable {
    return runtime.callYailPrimitive(procedure, LList.makeList(args, 0), types, block);
  }

  /**
   * Indexes are 1-based, as in the blocks: item(list, Lit21) is the first element.
   */
  static Object item(Object list, Object index) throws Throwable {
    return prim(runtime.yail$Mnlist$Mnget$Mnitem, LIST_NUMBER, "select list item", list, index);
  }

  static int length(Object list) throws Throwable {
    // Assumes the primitive returns an IntNum.
    return ((IntNum) prim(runtime.yail$Mnlist$Mnlength, ONE_LIST, "length of list", list)).intValue();
  }

  static boolean equal(Object a, Object b) throws Throwable {
    // Returns true for anything the primitive returns except FALSE.
    return prim(runtime.yail$Mnequal$Qu, ANY_ANY, "=", a, b) != Boolean.FALSE;
  }

  static Object join(Object... parts) throws Throwable {
    // Each part gets a TEXT slot, so numbers are coerced to text: join("row", 3) gives "row3".
    Object[] t = new Object[parts.length];
    java.util.Arrays.fill(t, TEXT);
    return prim(strings.string$Mnappend, types(t), "join", parts);
  }

  static Object list(Object... items) throws Throwable {
    Object[] t = new Object[items.length];
    java.util.Arrays.fill(t, ANY);
    // An empty list passes LList.Empty as its types, because types() needs at least one.
    return prim(runtime.make$Mnyail$Mnlist, items.length == 0 ? LList.Empty : types(t), "make a list", items);
  }

  static void add(Object list, Object item) throws Throwable {
    // Appends in place, so adding to get(name) changes the list the global holds without any set.
    prim(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LIST_ANY, "add items to list", list, item);
  }

  /** DynamicComponents1.GetComponent(id). */
  static Object component(Object id) throws Throwable {
    // The id is coerced to text for the lookup.
    return runtime.callComponentMethod(Lit146, Lit148, LList.list1(id), ONE_TEXT);
  }

  /** DynamicComponents1.SetProperties(component, a dictionary of the name/value pairs given). */
  static void setProperties(Object component, Object... namesAndValues) throws Throwable {
    // Arguments come as name, value, name, value; a trailing odd argument is dropped by the
    // halving. For example, setProperties(c, "Visible", FALSE) makes one pair and the type list
    // (PAIR).
    Object[] pairs = new Object[namesAndValues.length / 2];
    Object[] t = new Object[pairs.length];
    for (int i = 0; i < pairs.length; i++) {
      pairs[i] = prim(runtime.make$Mndictionary$Mnpair, KEY_ANY, "make a pair", namesAndValues[2 * i], namesAndValues[2 * i + 1]);
      t[i] = PAIR;
    }
    Object dictionary = prim(runtime.make$Mnyail$Mndictionary, types(t), "make a dictionary", pairs);
    runtime.callComponentMethod(Lit146, Lit147, LList.list2(component, dictionary), COMPONENT_DICTIONARY);
  }

  /**
   * The id of light n's power button, 2n; light 3's button is 6.
   */
  static IntNum buttonId(int n) {
    return IntNum.make(n * 2);
  }

  /**
   * The id of light n's text label, 2n - 1; light 3's label is 5, the same id p$update_row
   * computes as n*Lit19-Lit21.
   */
  static IntNum labelId(int n) {
    return IntNum.make(n * 2 - 1);
  }

  /**
   * Reads the light table (TinyDB1 tag device_list) into g$device_list and shows one row per light:
   * a HorizontalArrangement "row<n>" holding the power button (id n*Lit19, as frame33 finds it) and the
   * row's text (a Label, id n*Lit19-Lit21). Rows shown before are hidden. Each light starts with no
   * status, no signal, no timer or buzzer and no rc value.
   */
  static void loadLights() throws Throwable {
    // Hides the rows of the previous table first. This must come before the table is read again,
    // because the count here comes from the old g$device_list.
    for (int n = 1; n <= length(get(Lit297)); n++) {
      setProperties(component(join("row", IntNum.make(n))), "Visible", Boolean.FALSE);
    }
    set(Lit297, runtime.callComponentMethod(TINY_DB1, GET_VALUE, LList.list2("device_list", list()), TEXT_ANY));
    // Resets each per-light list and then gives it one entry per light, so index n in every list
    // is light n.
    for (Symbol perLight : new Symbol[] {Lit48, Lit50, Lit39, Lit36, GROUPS}) {
      set(perLight, list());
    }
    for (int n = 1; n <= length(get(Lit297)); n++) {
      add(get(Lit48), NO_STATUS);
      // Lit71 lies outside every signal band, so no band shows until the light reports its signal.
      add(get(Lit50), Lit71);
      // A light's timer entry is a pair: a flag, and the text shown at the end of its row.
      add(get(Lit39), list(Boolean.FALSE, ""));
      add(get(Lit36), "");
      // Every light starts as a lone row, with group code Lit316.
      add(get(GROUPS), Lit316);
      Object rowId = join("row", IntNum.make(n));
      // Each row is created inside VSA_devices with the id "row<n>", and then its button and label
      // are created inside that row.
      runtime.callComponentMethod(Lit146, Lit1270, LList.list3(runtime.lookupInCurrentFormEnvironment(Lit1512), "HorizontalArrangement", rowId), CREATE_TYPES);
      Object row = component(rowId);
      runtime.callComponentMethod(Lit146, Lit1270, LList.list3(row, "Button", buttonId(n)), CREATE_TYPES);
      runtime.callComponentMethod(Lit146, Lit1270, LList.list3(row, "Label", labelId(n)), CREATE_TYPES);
      // The row gets full width and vertical alignment Lit19. The power button takes Lit155
      // percent of the width and Lit370 percent of the height, and starts with the off picture.
      setProperties(row, "Width", "Fill parent", "AlignVertical", Lit19);
      setProperties(component(buttonId(n)), "WidthPercent", Lit155, "HeightPercent", Lit370, "Image", "OFF_powerbutton_jpg.jpg");
      setProperties(component(labelId(n)), "Width", "Fill parent");
    }
    // Draws every row through the p$device_rows global, passing FALSE, so no waiting pictures are
    // shown.
    Scheme.applyToArgs.apply2(get(ROWS), Boolean.FALSE);
    // Subscribes now only if the client is already connected; otherwise ConnectionStateChanged
    // subscribes when state 2 arrives.
    if (runtime.callComponentMethod(Lit509, IS_CONNECTED, LList.Empty, LList.Empty) != Boolean.FALSE) {
      subscribe();
    }
  }

  /** Listens on <id>_RX of every light. */
  static void subscribe() throws Throwable {
    for (int n = 1; n <= length(get(Lit297)); n++) {
      // Item 2 of each table row is the light's topic and id, so a light whose item 2 is A1 is
      // listened to on A1_RX.
      Object topic = join(item(item(get(Lit297), IntNum.make(n)), Lit19), "_RX");
      runtime.callComponentMethod(Lit509, SUBSCRIBE, LList.list2(topic, Lit4), TEXT_NUMBER);
    }
    // The bulletin topic is subscribed together with the lights, so every connect or table load
    // subscribes it again.
    runtime.callComponentMethod(Lit509, SUBSCRIBE, LList.list2(BBS_TOPIC, Lit4), TEXT_NUMBER);
  }

  /**
   * P_dev (p$L_device, the procedure frame33 and frame32 call for each light): loads light d into the
   * globals (name, topic, id, type, and its status through p$parse_status) and builds its row text in
   * g$row_text: name, power (with brightness for kind 1/3 single-step lights) and colour temperature (for
   * tunable-white lights) in padded columns, then the signal band as bars and the timer. The compiled
   * copy uses frame3, the REPL copy frame2.
   */
  static Object lDevice(Object d, boolean compiled) throws Throwable {
    // d is 1-based. In row d of the light table, item 1 is the name, item 2 the topic and id, and
    // items 3 and 4 the device type.
    Object row = item(get(Lit297), d);
    set(Lit115, item(row, Lit21));
    set(Lit470, item(row, Lit19));
    set(Lit128, item(row, Lit19));
    set(Lit119, list(item(row, Lit131), item(row, Lit123)));
    // Parsing light d's stored status fills power, kind, brightness and colour temperature before
    // the row text is built from them.
    Scheme.applyToArgs.apply2(get(Lit47), item(get(Lit48), d));
    Screen1$frame2 f2 = new Screen1$frame2();
    Screen1$frame3 f3 = new Screen1$frame3();
    // Both helper frames are given d, but only the one the flag selects is used below.
    f2.$L_device_number = d;
    f3.deviceNumber = d;
    set(Lit41, get(Lit115));
    // The compiled copy pads with columns 4-6 and the REPL copy with columns 1-3.
    pad(compiled ? 4 : 1);
    set(Lit41, join(get(Lit41), get(Lit103)));
    // processAndDelayed$V runs the thunks in order and stops at the first false. Only when both
    // pass is the first step's brightness added after the power word, for example "on 80".
    if (runtime.processAndDelayed$V(compiled ? new Object[] {lambda$Fn47, lambda$Fn50} : new Object[] {lambda$Fn27, lambda$Fn30}) != Boolean.FALSE) {
      set(Lit41, join(get(Lit41), " ", item(get(Lit677), Lit21)));
    }
    pad(compiled ? 5 : 2);
    // processOrDelayed$V stops at the first true; if either thunk passes, the first step's colour
    // temperature is appended.
    if (runtime.processOrDelayed$V(compiled ? new Object[] {lambda$Fn52, lambda$Fn53} : new Object[] {lambda$Fn32, lambda$Fn33}) != Boolean.FALSE) {
      set(Lit41, join(get(Lit41), item(get(Lit678), Lit21)));
    }
    pad(compiled ? 6 : 3);
    Object[] bands = compiled
        ? new Object[] {f3.itemAtLeast1Proc, f3.itemBelow1Proc, f3.itemAtLeast2Proc, f3.itemBelow2Proc, f3.itemAtLeast3Proc, f3.itemBelow3Proc, f3.itemAtLeast4Proc, f3.itemBelow4Proc}
        : new Object[] {f2.lambda$Fn18, f2.lambda$Fn19, f2.lambda$Fn20, f2.lambda$Fn21, f2.lambda$Fn22, f2.lambda$Fn23, f2.lambda$Fn24, f2.lambda$Fn25};
    // The first band holds the smallest |dBm|, the strongest signal: four bars down to one.
    String bars = "";
    // Tests the bands as pairs of thunks (at least, below) until one pair passes, and the row then
    // ends with the bars, a space and item 2 of light d's timer entry. If the third pair (i = 4)
    // is the first to pass, bars is "||||".substring(2), which is two bars. If no band passes,
    // bars stays "", as for a light still at its starting signal value.
    for (int i = 0; i < bands.length && bars.isEmpty(); i += 2) {
      if (runtime.processAndDelayed$V(new Object[] {bands[i], bands[i + 1]}) != Boolean.FALSE) {
        bars = "||||".substring(i / 2);
      }
    }
    set(Lit41, join(get(Lit41), bars, " ", item(item(get(Lit39), d), Lit19)));
    return Values.empty;
  }

  /** One column's padding loop: frame2's (REPL) for 1 to 3, frame3's (compiled) for 4 to 6. */
  static void pad(int column) throws Throwable {
    // The column's loop may leave early by throwing to k. handleException turns that throw back
    // into a normal return and rethrows anything else, and invoked marks k as finished when the
    // loop runs to its end.
    Continuation k = new Continuation(CallContext.getInstance());
    try {
      switch (column) {
        case 1: Screen1$frame2.lambda19cont(k); break;
        case 2: Screen1$frame2.lambda20cont(k); break;
        case 3: Screen1$frame2.lambda21cont(k); break;
        case 4: Screen1$frame3.lambda39cont(k); break;
        case 5: Screen1$frame3.lambda40cont(k); break;
        default: Screen1$frame3.lambda41cont(k);
      }
      k.invoked = true;
    } catch (Throwable e) {
      Continuation.handleException(e, k);
    }
  }

  /** p$parse_status: a status "<kind>_<x>_<on|off>_<brightness>_<colour temperature>[_...]" into the globals. */
  static Object parseStatus(Object message) throws Throwable {
    // Fields are 1-based: field 1 is the kind and field 3 the power, so "1_0_on_80_45" gives kind
    // 1 and power on.
    Object parts = prim(runtime.string$Mnsplit, TEXT_TEXT, "split", message, "_");
    set(Lit78, item(parts, Lit21));
    set(Lit103, item(parts, Lit131));
    // Brightness and colour temperature: fields 4 and 5, then one such pair per further step of a multi-step
    // light; six steps are kept ("第x段" names one to six), "" for those not reported.
    set(Lit677, list());
    set(Lit678, list());
    // i runs 4, 6, …, 14, one value per step for six steps. A brightness is taken when field i
    // exists and a colour temperature when field i + 1 exists. So "1_0_on_80_45", with 5 fields,
    // gives 80 and 45 for step 1 and "" for steps 2-6, while a seven-field status also fills step
    // 2 from fields 6 and 7.
    for (int i = 4; i < 16; i += 2) {
      add(get(Lit677), i <= length(parts) ? item(parts, IntNum.make(i)) : "");
      add(get(Lit678), i < length(parts) ? item(parts, IntNum.make(i + 1)) : "");
    }
    // More fields than one step's: a multi-step light.
    set(Lit81, prim(Scheme.numGrt, NUMBER_NUMBER, ">", prim(runtime.yail$Mnlist$Mnlength, ONE_LIST, "length of list", parts), Lit138));
    return Values.empty;
  }

  /**
   * p$update_row (Lit40): keeps a group code (Lit315 first, Lit362 middle, Lit333 last, Lit316 lone)
   * for row n, rebuilds light n's text through p$L_device and shows it after the row's group mark and, on the
   * marked row, a ▶.
   */
  static Object updateRow(Object n, Object code) throws Throwable {
    // A search hit or a voice selection moves the mark (g$marked_row) to row n.
    if (equal(code, Lit1647) || equal(code, Lit1796)) {
      // Moves the mark: the old marked row, if there is one and it is not n, is redrawn with code
      // Lit4 so it loses its arrow. Code 0 is neither a mark code nor a group code, so that inner
      // call goes no deeper.
      Object old = get(MARK);
      set(MARK, n);
      if (!equal(old, Lit4) && !equal(old, n)) {
        updateRow(old, Lit4);
      }
    }
    // Only the four group codes are stored; any other code redraws the row with its stored group.
    // For n = 3 and code Lit315, entry 3 of g$group_list becomes 91.
    for (IntNum group : new IntNum[] {Lit315, Lit316, Lit333, Lit362}) {
      if (equal(code, group)) {
        prim(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LIST_NUMBER_ANY, "replace list item", get(GROUPS), n, code);
      }
    }
    // Rebuilds g$row_text for light n through p$L_device, using whichever copy the global holds.
    Scheme.applyToArgs.apply2(get(Lit42), n);
    Object group = item(get(GROUPS), n);
    // The text gets two prefix characters, the group's mark (blank for a lone row) and the arrow
    // or a blank, so rows stay aligned whether they are marked or not.
    String mark = (equal(group, Lit315) ? "\u250c" : equal(group, Lit362) ? "\u251c" : equal(group, Lit333) ? "\u2514" : " ")
        + (equal(get(MARK), n) ? "\u25b6" : " ");
    // The label id is n*2-1, the same as labelId(n), computed with block arithmetic because n is a
    // runtime number; row 3 uses id 5.
    Object id = prim(AddOp.$Mn, NUMBER_NUMBER, "-", prim(MultiplyOp.$St, NUMBER_NUMBER, "*", n, Lit19), Lit21);
    setProperties(component(id), "Text", join(mark, get(Lit41)));
    return Values.empty;
  }

  /** P_rows (p$device_rows): p$update_row for every row with its group code; with check, the waiting pictures. */
  static Object deviceRows(Object check, boolean compiled) throws Throwable {
    // The loop covers 1 to the length of the table in steps of 1; with no lights the range is
    // empty and nothing is drawn.
    Object end = prim(runtime.yail$Mnlist$Mnlength, ONE_LIST, "length of list", get(Lit297));
    if (compiled) {
      Screen1$frame6 frame = new Screen1$frame6();
      // The frame holds check for the loop body to read, one frame per call.
      frame.$check_power_button = check;
      return runtime.yailForRange(frame.lambda$Fn73, Lit21, end, Lit21);
    }
    Screen1$frame4 frame = new Screen1$frame4();
    frame.$check_power_button = check;
    return runtime.yailForRange(frame.lambda$Fn58, Lit21, end, Lit21);
  }

  public Object Screen1$Initialize() throws Throwable {
    runtime.setThisForm();
    // The light table is loaded before Connect is called. While there is no connection yet,
    // loadLights does not subscribe, and ConnectionStateChanged does it later.
    loadLights();
    return runtime.callComponentMethod(Lit509, CONNECT, LList.Empty, LList.Empty);
  }

  /** Back from another screen (add_equ, dots, ...): the light table may have changed. */
  public Object Screen1$OtherScreenClosed(Object otherScreenName, Object result) throws Throwable {
    runtime.setThisForm();
    // The closed screen's name and result are not read: reloading rebuilds the rows and the
    // per-light lists from TinyDB1, and also the subscriptions if the client is connected.
    loadLights();
    return Values.empty;
  }

  /** State 2 is "Connected". */
  public Object UrsAI2MQTT1$ConnectionStateChanged(Object newState, Object stateString) throws Throwable {
    runtime.setThisForm();
    // Any other state does nothing.
    if (equal(newState, Lit19)) {
      subscribe();
    }
    return Values.empty;
  }

  public Object UrsAI2MQTT1$PublishedReceived(Object topic, Object payload, Object message, Object retainFlag, Object dupFlag) throws Throwable {
    runtime.setThisForm();
    // Messages on the bulletin topic go to bulletin; every other message goes to the per-light
    // loop.
    if (equal(topic, BBS_TOPIC)) {
      return bulletin(message);
    }
    // The frame holds the topic and message for the loop body, which runs once for each light from
    // 1 to N.
    Screen1$frame33 frame = new Screen1$frame33();
    frame.$Topic = topic;
    frame.$Message = message;
    return runtime.yailForRange(frame.lambda$Fn398, Lit21, prim(runtime.yail$Mnlist$Mnlength, ONE_LIST, "length of list", get(Lit297)), Lit21);
  }

  /**
   * A click on light n's power button sends it the other power state (see send). A click on a bulletin's
   * link button opens its link (ActivityStarter1, action VIEW).
   */
  public Object any$Button$Click(Object component, Object notAlreadyHandled) throws Throwable {
    runtime.setThisForm();
    // Compares the clicked component with each light's power button in turn.
    for (int n = 1; n <= length(get(Lit297)); n++) {
      if (equal(component, component(buttonId(n)))) {
        // p$L_device loads light n into the globals first, because send reads the light's kind and
        // topic from them.
        Scheme.applyToArgs.apply2(get(Lit42), IntNum.make(n));
        // The power flips from the loaded state: on sends off, and anything else sends on. The
        // step is Lit21, with the first step's brightness and colour temperature.
        send(n, equal(get(Lit103), "on") ? "off" : "on", Lit21, item(get(Lit677), Lit21), item(get(Lit678), Lit21));
      }
    }
    // Link buttons are checked as well, with one GetComponent per link, so each click looks up
    // every light and every link.
    for (int i = 1; i <= length(get(Lit528)); i++) {
      if (equal(component, component(linkId(i)))) {
        // The link at position i of g$url_list belongs to button linkId(i); setting DataUri and
        // then starting the activity opens it.
        runtime.setAndCoerceProperty$Ex(STARTER, sym("DataUri"), item(get(Lit528), IntNum.make(i)), TEXT);
        runtime.callComponentMethod(STARTER, sym("StartActivity"), LList.Empty, LList.Empty);
      }
    }
    return Values.empty;
  }

  /**
   * Sends light n (loaded by p$L_device) the command text frame33 builds (g$command), with the statusTX_ prefix
   * the other screens send: kind, step, power, brightness, colour temperature (empty ones give 100 and 60); its
   * power button shows the waiting picture until the light's status comes back.
   */
  static void send(int n, Object power, Object step, Object brightness, Object colour) throws Throwable {
    set(Lit103, power);
    set(Lit114, join(equal(get(Lit78), "1") ? "1_" : "3_", step, "_", power, "_", equal(brightness, "") ? "100" : brightness, "_",
        equal(colour, "") ? "60" : colour));
    // g$power is set to the state being sent before the command is built. For example, kind "1",
    // step 1, power off, brightness "" and colour 45 publish "statusTX_1_1_off_100_45" to
    // g$device_topic, and any kind other than "1" gives the prefix 3_. Kind and topic are read
    // from the globals, so p$L_device must have loaded light n before this call, as the handlers
    // in this class do.
    runtime.callComponentMethod(Lit509, Lit514, LList.list2(get(Lit470), join("statusTX_", get(Lit114))), TEXT_TEXT);
    // The picture is chosen from the state just sent, not from the light's current state.
    setProperties(component(buttonId(n)), "Image", equal(power, "on") ? "ON_powerbutton_wait_jpg.jpg" : "OFF_powerbutton_wait_jpg.jpg");
  }

  /** Search (frame30/31): the first light named as TB_search's text is marked and scrolled to; with none, 燈控不存在. */
  public Object BTN_search$Click() throws Throwable {
    runtime.setThisForm();
    // location starts empty. The per-light loop shares it through frame30, which the loop's frame
    // reaches through staticLink.
    Screen1$frame30 shared = new Screen1$frame30();
    shared.location = "";
    Continuation k = new Continuation(CallContext.getInstance());
    try {
      Screen1$frame31 frame = new Screen1$frame31();
      frame.staticLink = shared;
      // tailBreak lets the loop stop at the first match by throwing to k.
      frame.tailBreak = k;
      Object result = runtime.yailForRange(frame.handleNumberMethod, Lit21, prim(runtime.yail$Mnlist$Mnlength, ONE_LIST, "length of list", get(Lit297)), Lit21);
      // A loop that runs to its end marks k as invoked; an early exit arrives in the catch, where
      // handleException returns its value.
      k.invoked = true;
      return result;
    } catch (Throwable e) {
      return Continuation.handleException(e, k);
    }
  }

  /** p$search_hint (tag, milliseconds): the search hit keeps its mark that long (Clock1), then see remark. */
  static Object searchHint(Object tag, Object milliseconds) throws Throwable {
    // The interval is set before the timer is enabled, so it starts with the new interval;
    // Lit1652, for example, gives 1500 ms.
    runtime.setAndCoerceProperty$Ex(CLOCK1, sym("TimerInterval"), milliseconds, NUMBER);
    return runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_ENABLED, Boolean.TRUE, BOOLEAN);
  }

  public Object Clock1$Timer() throws Throwable {
    runtime.setThisForm();
    // The timer is switched off first, so it fires only once for each p$search_hint.
    runtime.setAndCoerceProperty$Ex(CLOCK1, TIMER_ENABLED, Boolean.FALSE, BOOLEAN);
    return remark();
  }

  /** The mark goes back to the selected light (g$selected_device), or off when none is selected. */
  static Object remark() throws Throwable {
    // Redraws the old marked row and the new one with code Lit4, skipping 0, which means none;
    // when both are the same row, it is drawn twice. Code 0 is not a mark code, so p$update_row
    // leaves g$marked_row as it is set here.
    Object old = get(MARK);
    set(MARK, get(Lit496));
    for (Object n : new Object[] {old, get(MARK)}) {
      if (!equal(n, Lit4)) {
        Scheme.applyToArgs.apply3(get(Lit40), n, Lit4);
      }
    }
    return Values.empty;
  }

  public Object BTN_speech$Click() throws Throwable {
    runtime.setThisForm();
    // This only starts recognition; the heard text arrives in SpeechRecognizer1$AfterGettingText.
    return runtime.callComponentMethod(SPEECH, sym("GetText"), LList.Empty, LList.Empty);
  }

  /**
   * Voice commands (frame32), as description's help text gives them: a light's name selects it (marked,
   * scrolled to, remembered); 沒事 clears the selection; 開燈 / 關燈 switch the selected light, or every light
   * when none is selected; for the selected light, 第x段 (one to six, a multi-step light's stored step x),
   * 亮度xx (1-100) and 色溫xx (30-60, tunable white only), which also switch it on. Each is sent as send builds it.
   */
  public Object SpeechRecognizer1$AfterGettingText(Object result, Object partial) throws Throwable {
    runtime.setThisForm();
    Screen1$frame32 frame = new Screen1$frame32();
    frame.$result = result;
    // A step word gives its index in "一二三四五六123456", modulo 6, plus 1: 第三段 is index 2, so step 3,
    // and 第3段 is index 8, and 8 % 6 = 2, also step 3. A number is read from any two characters
    // followed by one to three digits, so 亮度80 sets both voice values to 80 and 色溫45 sets them to
    // 45; the tests further down decide which value applies.
    String text = result.toString();
    // The recogniser writes numbers as digits; a step may also come as 一 to 六. No step: Lit4.
    frame.$step_number = IntNum.make(text.matches("第[一二三四五六1-6]段") ? "一二三四五六123456".indexOf(text.charAt(1)) % 6 + 1 : 0);
    set(Lit610, prim(runtime.string$Mnsplit, TEXT_TEXT, "split", result, ""));
    // The number after a two-character keyword (亮度, 色溫); Lit4, out of both ranges, when there is none.
    Object number = text.matches("..\\d{1,3}") ? IntNum.make(Integer.parseInt(text.substring(2))) : Lit4;
    set(Lit679, number);
    set(Lit680, number);
    int lights = length(get(Lit297));
    // Runs frame32's per-light loop over lights 1 to N on the heard text before any of the
    // commands below is tested.
    runtime.yailForRange(frame.lambda$Fn378, Lit21, IntNum.make(lights), Lit21);
    // 沒事 clears the selection to 0 and takes the mark off through remark.
    if (equal(result, "沒事")) {
      set(Lit496, Lit4);
      return remark();
    }
    // The two and-tests select the case that switches every light. Each light is then loaded and
    // sent on or off, at step Lit21 with its own first-step brightness and colour temperature, and
    // nothing else is tested.
    if (runtime.processAndDelayed$V(new Object[] {lambda$Fn374, frame.lambda$Fn375}) != Boolean.FALSE
        || runtime.processAndDelayed$V(new Object[] {lambda$Fn376, frame.lambda$Fn377}) != Boolean.FALSE) {
      for (int n = 1; n <= lights; n++) {
        Scheme.applyToArgs.apply2(get(Lit42), IntNum.make(n));
        send(n, frame.lambda376() != Boolean.FALSE ? "on" : "off", Lit21, item(get(Lit677), Lit21), item(get(Lit678), Lit21));
      }
      return Values.empty;
    }
    // Without a selected light, the remaining commands do nothing.
    if (equal(get(Lit496), Lit4)) {
      return Values.empty;
    }
    // g$selected_device must hold an IntNum here, as the cast requires.
    int d = ((IntNum) get(Lit496)).intValue();
    Scheme.applyToArgs.apply2(get(Lit42), get(Lit496));
    // The selected light's first-step values are read once, after the light is loaded, and reused
    // by the branches that keep one of them.
    Object brightness = item(get(Lit677), Lit21), colour = item(get(Lit678), Lit21);
    // The branches are tried in order: on/off, then a stored step, then brightness, then colour
    // temperature. Only the first branch that passes sends, and it sends once.
    if (frame.lambda376() != Boolean.FALSE || frame.lambda378() != Boolean.FALSE) {
      send(d, frame.lambda376() != Boolean.FALSE ? "on" : "off", Lit21, brightness, colour);
    } else if (runtime.processAndDelayed$V(new Object[] {frame.lambda$Fn379, lambda$Fn394, lambda$Fn380}) != Boolean.FALSE
        && runtime.processOrDelayed$V(new Object[] {frame.lambda$Fn383, frame.lambda$Fn384}) != Boolean.FALSE) {
      // A step command sends step x with step x's own brightness and colour temperature; with
      // $step_number 3, these are item 3 of both lists.
      send(d, "on", frame.$step_number, item(get(Lit677), frame.$step_number), item(get(Lit678), frame.$step_number));
    } else if (runtime.processAndDelayed$V(new Object[] {lambda$Fn385, lambda$Fn386, lambda$Fn387, lambda$Fn388}) != Boolean.FALSE) {
      // A brightness command sends the heard number with the light's first-step colour
      // temperature.
      send(d, "on", Lit21, get(Lit679), colour);
    } else if (runtime.processAndDelayed$V(new Object[] {lambda$Fn389, lambda$Fn390, lambda$Fn391, lambda$Fn392, lambda$Fn393}) != Boolean.FALSE) {
      // A colour temperature command sends the heard number with the light's first-step
      // brightness.
      send(d, "on", Lit21, brightness, get(Lit680));
    }
    return Values.empty;
  }

  /** The bulletin message (BBS_TOPIC): one row per line, items separated by "|", into g$bbs_settings; then P_bbs. */
  static Object bulletin(Object message) throws Throwable {
    // For example, the message "bbs|a|b\nx|c" gives the settings ((bbs a b) (x c)).
    Object lines = prim(runtime.string$Mnsplit, TEXT_TEXT, "split", message, "\n");
    set(Lit1216, list());
    for (int i = 1; i <= length(lines); i++) {
      add(get(Lit1216), prim(runtime.string$Mnsplit, TEXT_TEXT, "split", item(lines, IntNum.make(i)), "|"));
    }
    // P_bbs is called through its global, so the copy firstValue bound (REPL or compiled) is the
    // one that runs.
    return Scheme.applyToArgs.apply1(get(BBS));
  }

  /**
   * P_bbs (p$bbs): the rows of g$bbs_settings whose first item is g$bbs_key give L_bbs's text, and each such
   * row's first link a button in VA_bbs (frame22 REPL copy, frame26 compiled); the last bulletin's buttons go.
   */
  static Object bbs(boolean compiled) throws Throwable {
    // Hides the previous bulletin's link buttons, counted from the old g$url_list, before clearing
    // it; the loop frames refill the list.
    for (int i = 1; i <= length(get(Lit528)); i++) {
      setProperties(component(linkId(i)), "Visible", Boolean.FALSE);
    }
    set(Lit528, list());
    Object end = prim(runtime.yail$Mnlist$Mnlength, ONE_LIST, "length of list", get(Lit1216));
    Object text;
    if (compiled) {
      Screen1$frame26 frame = new Screen1$frame26();
      // Both text accumulators start empty; after the loop, print_all_BBS_content holds the text
      // L_bbs shows.
      frame.$print_all_BBS_content = frame.$one_setting_content = "";
      runtime.yailForRange(frame.lambda$Fn288, Lit21, end, Lit21);
      text = frame.$print_all_BBS_content;
    } else {
      Screen1$frame22 frame = new Screen1$frame22();
      frame.$print_all_BBS_content = frame.$one_setting_content = "";
      runtime.yailForRange(frame.settingMethod, Lit21, end, Lit21);
      text = frame.$print_all_BBS_content;
    }
    return runtime.setAndCoerceProperty$Ex(L_BBS, Lit1156, text, TEXT);
  }

  /** Link button i's id, as the frames make it: i + Lit494. */
  static Object linkId(int i) throws Throwable {
    // Computed with the block adder, so the result is a runtime number; linkId(2) is 1002.
    return prim(AddOp.$Pl, NUMBER_NUMBER, "+", IntNum.make(i), Lit494);
  }

  /** The buttons of the bar open the other screens; dimmer and schedule get the chosen lights' ids. */
  public Object buttonClick(int i) throws Throwable {
    runtime.setThisForm();
    // The cases follow BUTTON_WORDS: 0-2 open a screen with no start value, 3 and 4 pass the
    // chosen lights' ids, and 5 passes the text speech.
    switch (i) {
      case 0: return prim(runtime.open$Mnanother$Mnscreen, ONE_TEXT, "open another screen", "dots");
      case 1: return prim(runtime.open$Mnanother$Mnscreen, ONE_TEXT, "open another screen", "scene");
      case 2: return prim(runtime.open$Mnanother$Mnscreen, ONE_TEXT, "open another screen", "add_equ");
      case 3: return prim(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, TEXT_ANY, "open another screen with start value", "dimmer", chosenIds());
      case 4: return prim(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, TEXT_ANY, "open another screen with start value", "schedule", chosenIds());
      default: return prim(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, TEXT_ANY, "open another screen with start value", "description", "speech");
    }
  }

  /** The ids of the chosen lights: the selected light (g$selected_device), or every light when none is selected (Lit4). */
  static Object chosenIds() throws Throwable {
    Object ids = list();
    for (int n = 1; n <= length(get(Lit297)); n++) {
      // With 3 lights and light 2 selected, only row 2's id is added; with 0 selected, all three
      // ids are added in table order.
      if (equal(get(Lit496), Lit4) || equal(get(Lit496), IntNum.make(n))) {
        // Item 2 of the table row is the light's id, the same field used for its topic.
        add(ids, item(item(get(Lit297), IntNum.make(n)), Lit19));
      }
    }
    return ids;
  }

  /**
   * For a Button this gives Button, which dispatchGenericEvent puts into any$Button$Click.
   */
  public String getSimpleName(Object obj) {
    return obj.getClass().getSimpleName();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Classic mode is set before the activity's own onCreate runs.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(bundle);
  }

  /**
   * Receives the messages that the environment methods and event dispatch format, and does nothing
   * with them.
   */
  public void androidLogForm(Object message) {
  }

  /**
   * Binds or rebinds the name in the form environment, which run must already have created.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.formEnvironment, value));
    this.formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // A missing environment counts as unbound, so a lookup made before run returns the default.
    boolean bindingExists = this.formEnvironment != null && this.formEnvironment.isBound(name);
    return bindingExists ? this.formEnvironment.get(name) : defaultValue;
  }

  /**
   * The one-argument form defaults to FALSE, the value callers test for when there is no binding.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * Unlike lookup, this needs formEnvironment to exist.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.globalVarEnvironment, value));
    this.globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object component_name, Object event_name) {
    // Each event is queued as one (component . event) pair, consed onto the front.
    this.eventsToRegister = lists.cons(lists.cons(component_name, event_name), this.eventsToRegister);
  }

  public void addToComponents(Object container_name, Object component_type, Object component_name, Object init_thunk) {
    // Queues one four-item entry per component: container, class name, name, and property thunk or
    // FALSE. $define reads these with car, cadr, caddr and cadddr.
    this.componentsToCreate = lists.cons(LList.list4(container_name, component_type, component_name, init_thunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object var, Object val_thunk) {
    // Queues a (name thunk) pair; $define applies each thunk and stores its result.
    this.globalVarsToCreate = lists.cons(LList.list2(var, val_thunk), this.globalVarsToCreate);
  }

  public void addToFormDoAfterCreation(Object the_thunk) {
    // Queues thunks or promises, which $define forces before creating any component.
    this.formDoAfterCreation = lists.cons(the_thunk, this.formDoAfterCreation);
  }

  public void sendError(Object obj) {
    // A null argument is passed on as null.
    RetValManager.sendError(obj == null ? null : obj.toString());
  }

  public Object processException(Object ex) {
    try {
      String string;
      // An Error's message is its toString. For any other throwable, getMessage is called through
      // Scheme, and a null message stays null.
      if (ex instanceof Error) {
        string = ex.toString();
      } else {
        Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
        string = message == null ? null : message.toString();
      }
      // The alert uses the YailRuntimeError's error type, or Runtime Error for any other
      // throwable, with End Application as its button text.
      RuntimeErrorAlert.alert(this, false, string, ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
      return Scheme.applyToArgs.apply1(Values.empty);
    } catch (Throwable t) {
      // Anything thrown while reporting leaves unchecked through rethrow.
      throw rethrow(t);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    try {
      // The component's name is turned into a symbol to check the form environment.
      SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
      boolean handled = false;
      if (!isBoundInFormEnvironment(componentSymbol)) {
        // A name not bound in the form environment has its event unregistered, so the dispatcher
        // stops sending that event here, and the call returns false.
        EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      } else if (lookupInFormEnvironment(componentSymbol) == componentObject) {
        try {
          // lookupHandler builds <component>$<event>, for example BTN_search$Click for a search
          // button click, and the handler is applied to the event's arguments as a list.
          Scheme.apply.apply2(lookupHandler(componentName, eventName), LList.makeList(args, 0));
          handled = true;
        } catch (StopBlocksExecution stopThrowable) {
          // A StopBlocksExecution counts as handled when throwName returns something other than
          // FALSE.
          handled = throw_name.throwName.apply1(stopThrowable) != Boolean.FALSE;
        } catch (PermissionException e) {
          e.printStackTrace();
          // A permission failure is reported as an error only for the form's own PermissionNeeded
          // event; any other raises the PermissionDenied event for that component.
          if (this == componentObject && IsEqual.apply(eventName, "PermissionNeeded")) {
            processException(e);
          } else {
            PermissionDenied(componentObject, eventName, e.getPermissionNeeded());
          }
        } catch (Throwable t) {
          // Other failures are shown through processException and leave handled false.
          androidLogForm(t.getMessage());
          t.printStackTrace();
          processException(t);
        }
      }
      return handled;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    // The handler name is any$<class>$<event>; a result of FALSE means none is defined, and the
    // event is dropped.
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", getSimpleName(component), "$", eventName)));
    if (handler != Boolean.FALSE) {
      try {
        // The handler gets the component and notAlreadyHandled before the event's own arguments. A
        // Button Click has no arguments of its own, so any$Button$Click receives exactly two.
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
    // A null name is passed to makeFullEventName as null.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component_name == null ? null : component_name.toString(), event_name != null ? event_name.toString() : null)));
  }

  /** Builds the screen as description's $define does: form properties, components, globals, properties, Initialize. */
  @Override
  public void $define() {
    try {
      // Kawa's default language is set to Scheme before the declarations run.
      Language.setDefaults(Scheme.getInstance());
      try {
        // In compiled mode, run only queues. An Exception thrown there is reported, and $define
        // carries on with whatever was queued.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      // The instance is stored, and the form is bound under its own name, before the components
      // are made, because components whose container is Screen1 look it up there.
      Screen1 = this;
      addToFormEnvironment(FORM_NAME, this);
      // Events are registered from the queue as it stands, newest first.
      for (Object events = this.eventsToRegister; events != LList.Empty; events = ((Pair) events).getCdr()) {
        Object eventInfo = ((Pair) events).getCar();
        EventDispatcher.registerEventForDelegation(this, lists.car.apply1(eventInfo).toString(), lists.cdr.apply1(eventInfo).toString());
      }
      try {
        // The list is reversed once and reused by the three component passes, so each pass runs in
        // queue order.
        LList components = lists.reverse(this.componentsToCreate);
        // *the-null-value* is queued last, so after the reversal below it is defined after the
        // screen's own globals.
        addToGlobalVars(THE_NULL_VALUE, nullValueThunk);
        // The form properties are applied first, before any component exists.
        for (Object thunks = lists.reverse(this.formDoAfterCreation); thunks != LList.Empty; thunks = ((Pair) thunks).getCdr()) {
          misc.force(((Pair) thunks).getCar());
        }
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object componentInfo = ((Pair) rest).getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          // Invoke.make builds the component from its class name, with the container object as
          // argument. The container is looked up by name, so it must already have been created by
          // an earlier entry.
          Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), lookupInFormEnvironment(containerSymbol));
          // The component is given its name, the public field of that name is set by reflection,
          // and the name is bound in the form environment.
          Invoke.invoke.apply3(componentObject, "setComponentName", componentName);
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Globals are evaluated only after every component exists, in declaration order.
        for (Object rest = lists.reverse(this.globalVarsToCreate); rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object varVal = ((Pair) rest).getCar();
          addToGlobalVarEnvironment((Symbol) lists.car.apply1(varVal), Scheme.applyToArgs.apply1(lists.cadr.apply1(varVal)));
        }
        // Property thunks run next, skipping the FALSE entries.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          Object initThunk = lists.cadddr.apply1(((Pair) rest).getCar());
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        // Last, each component's Initialize is called on the object read back from its field.
        for (Object rest = components; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair) rest).getCar())));
        }
      } catch (YailRuntimeError e) {
        // Runtime errors raised in these passes are reported; any other throwable leaves through
        // the outer catch.
        processException(e);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * The unchecked cast to T lets a checked throwable leave a method that declares none, without
   * wrapping it. The RuntimeException return type only lets callers write throw rethrow(t); no
   * value is ever returned.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
