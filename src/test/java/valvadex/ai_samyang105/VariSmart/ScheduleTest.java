/*
 * Drives the schedule screen under Robolectric against an MQTT broker on the local machine. Each
 * test seeds the "schedule_list" entry of the TinyDB1 preferences, subscribes a paho client to
 * every light topic, and starts the activity with those ids as its start value. Clicks and time
 * picks go through the real views, and the main looper is idled after each one so handlers have
 * run before the grid rows, the stored JSON or the recorded messages are read. Paho delivers on
 * its own thread, so recorded payloads sit in a locked map and waitFor polls while idling. close
 * tears down the activity and client after each test.
 */
package valvadex.ai_samyang105.VariSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Form;
import gnu.math.IntNum;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
  /**
   * A random id keeps each test's topics apart from other runs on the same broker. The second
   * light's topic is derived from the first so it is distinct too.
   */
  private final String id1 = "t" + new Random().nextInt(1_000_000_000), id2 = id1 + "b";
  /**
   * Maps each subscribed topic to its payloads in arrival order. The paho callback writes it and
   * the test thread reads it, so every access locks on the map.
   */
  private final Map<String, List<String>> sent = new HashMap<>();
  private ActivityController<schedule> controller;
  private MqttClient light;

  /** Opens schedule for the given lights (start value: their ids), with the saved schedules as JSON text or none. */
  private schedule open(String saved, String... ids) throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Clearing first means a test sees only the schedules it passes in. With null, the key stays
    // absent.
    app.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).edit().clear().commit();
    if (saved != null) {
      app.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).edit().putString("schedule_list", saved).commit();
    }
    light = new MqttClient("tcp://127.0.0.1:1883", "light-" + id1, new MemoryPersistence());
    light.connect();
    for (String id : ids) {
      // The list is created before subscribing, so the callback never looks up a topic without
      // one.
      sent.put(id, new ArrayList<>());
      light.subscribe(id, (topic, m) -> {
        synchronized (sent) {
          sent.get(topic).add(new String(m.getPayload(), "UTF-8"));
        }
      });
    }
    // Builds a JSON array of the ids. For ids "t5" and "t5b" it gives ["t5","t5b"]. The separator
    // is added only once the builder holds more than "[".
    StringBuilder start = new StringBuilder("[");
    for (String id : ids) {
      start.append(start.length() > 1 ? "," : "").append('"').append(id).append('"');
    }
    // setup() runs the activity through create, start and resume. The idle that follows runs work
    // those steps posted.
    controller = Robolectric.buildActivity(schedule.class, new Intent().putExtra(Form.ARGUMENT_NAME, start + "]")).setup();
    idle();
    return controller.get();
  }

  @After
  public void close() throws Exception {
    // The controller is still null if open failed before building the activity.
    if (controller != null) {
      controller.pause().stop().destroy();
    }
    if (light != null && light.isConnected()) {
      light.disconnect();
    }
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void waitFor(BooleanSupplier done) throws Exception {
    // Polls every 20 ms for up to 5 s, idling the main looper so handlers for incoming MQTT
    // messages run. The final assert re-checks the condition, so a condition that becomes true at
    // the deadline still passes.
    for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
      Thread.sleep(20);
      idle();
    }
    assertTrue("timed out", done.getAsBoolean());
  }

  /**
   * Waits for at least count payloads, then returns a copy so later arrivals cannot change the
   * list being asserted. The copy may hold more than count.
   */
  private List<String> received(String id, int count) throws Exception {
    waitFor(() -> {
      synchronized (sent) {
        return sent.get(id).size() >= count;
      }
    });
    synchronized (sent) {
      return new ArrayList<>(sent.get(id));
    }
  }

  private static void click(View view) {
    view.performClick();
    idle();
  }

  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  /** Cell c (1 to 3) of grid row r: days, command, time. */
  private static View cell(schedule s, int r, int c) {
    return ((ViewGroup) ((ViewGroup) s.VA_list.getView()).getChildAt(r - 1)).getChildAt(c - 1);
  }

  private static String row(schedule s, int r) {
    View line = ((ViewGroup) s.VA_list.getView()).getChildAt(r - 1);
    // A hidden row yields "", which lets tests check that a slot holds no schedule.
    return line.getVisibility() != View.VISIBLE ? "" : text(cell(s, r, 1)) + " | " + text(cell(s, r, 2)) + " | " + text(cell(s, r, 3));
  }

  private static String stored(schedule s) {
    return s.getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).getString("schedule_list", null);
  }

  private static void pickTime(schedule s, int hour, int minute) {
    // The click opens the time dialog. Pressing its positive button is what runs the screen's
    // after-pick handler, which saves the edited schedule.
    click(s.TimePicker1.getView());
    TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
    dialog.updateTime(hour, minute);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
  }

  private static final String TOGGLE = ",0,0,0,0,0,0,0,0,0,0,0)";
  private static final String OFF = "exdim(800,0,0)";
  private static final String ON = "exdim(800,100,0)";

  @Test
  public void pickedTimeSavesTheEditedScheduleKeptInTinyDbAndShown() throws Exception {
    schedule s = open(null, id1);
    click(s.BTN_day3.getView());
    click(s.BTN_day1.getView());
    click(s.BTN_soff.getView());
    pickTime(s, 8, 30);
    // Days are kept in click order, so day 3 comes before day 1.
    assertEquals("[[[\"3\",\"1\"],\"exdim(800,0,0)\",\"8:30\"]]", stored(s));
    assertEquals("\u4e09, \u4e00 | exdim(800,0,0) | 8:30", row(s, 1));
    assertEquals("", row(s, 2));
    click(s.BTN_son.getView());
    pickTime(s, 7, 5);
    // 7:5 sorts before 8:30. Minutes are stored and shown without zero padding.
    assertEquals("\u4e09, \u4e00 | exdim(800,100,0) | 7:5", row(s, 1));
    assertEquals("\u4e09, \u4e00 | exdim(800,0,0) | 8:30", row(s, 2));
  }

  @Test
  public void sameTimeOverwritesNewTimeAddsAndAFullListRefuses() throws Exception {
    // Seeds eight every-day OFF schedules at 1:0 to 8:0. Picking 3:0 replaces the third because
    // the time matches. Picking 9:15 is refused with a toast because eight entries fill the list.
    StringBuilder eight = new StringBuilder("[");
    for (int h = 1; h <= 8; h++) {
      eight.append(h > 1 ? "," : "").append("[[],\"exdim(800,0,0)\",\"").append(h).append(":0\"]");
    }
    schedule s = open(eight + "]", id1);
    click(s.BTN_day2.getView());
    pickTime(s, 3, 0);
    assertEquals("\u4e8c | exdim(800,100,0) | 3:0", row(s, 3));
    pickTime(s, 9, 15);
    assertEquals("\u6392\u7a0b\u5df2\u6eff", ShadowToast.getTextOfLatestToast());
    // Splitting on "],[" counts the top-level entries, since day lists are never followed by "[".
    // Eight pieces mean nothing was added.
    assertEquals(8, stored(s).split("\\],\\[").length);
    assertEquals("\u6bcf\u5929 | exdim(800,0,0) | 8:0", row(s, 8));
    // Clicking row 8's days cell loads its days and command. The check box then turns on delete
    // mode, and clicking the row removes it, which leaves room for 9:15 with the loaded values.
    click(cell(s, 8, 1));
    click(s.CheckBox1.getView());
    click(cell(s, 8, 2));
    pickTime(s, 9, 15);
    assertEquals("\u6bcf\u5929 | exdim(800,0,0) | 9:15", row(s, 8));
  }

  @Test
  public void dayButtonsGiveTheWeekdayText() throws Exception {
    schedule s = open("[[[\"9\",\"2\"],\"exdim(800,0,0)\",\"6:0\"]]", id1);
    click(s.BTN_day1.getView());
    click(s.BTN_day5.getView());
    assertEquals("\u4e00, \u4e94", text(s.L_days.getView()));
    // Clicking a day button again removes that day from the edited set.
    click(s.BTN_day1.getView());
    assertEquals("\u4e94", text(s.L_days.getView()));
    click(s.BTN_day5.getView());
    assertEquals("", text(s.L_days.getView()));
    // A key with no day name gives "", the separator stays.
    assertEquals(", \u4e8c | exdim(800,0,0) | 6:0", row(s, 1));
  }

  @Test
  public void onAndOffSwitchEveryTarget() throws Exception {
    schedule s = open(null, id1, id2);
    // BTN_on sends two status messages to each light, and BTN_off sends the off message twice.
    // subList(2, 4) takes the pair that follows the on messages.
    click(s.BTN_on.getView());
    for (String id : new String[] {id1, id2}) {
      assertEquals(Arrays.asList("statusTX_1_1_on_3_7", "statusTX_2_1_on_3_7"), received(id, 2));
    }
    click(s.BTN_off.getView());
    for (String id : new String[] {id1, id2}) {
      assertEquals(Arrays.asList("statusTX_2_1_off_3_7", "statusTX_2_1_off_3_7"), received(id, 4).subList(2, 4));
    }
  }

  @Test
  public void actionButtonsSendTheirCommandsToEveryTarget() throws Exception {
    schedule s = open("[[[\"1\"],\"toggle(9)\",\"7:0\"]]", id1, id2);
    View[] buttons = {s.BTN_a1.getView(), s.BTN_a2.getView(), s.BTN_a3.getView(), s.BTN_a4.getView(),
        s.BTN_a5.getView(), s.BTN_a6.getView(), s.BTN_a7.getView(), s.BTN_a0.getView()};
    for (View b : buttons) {
      click(b);
    }
    // a0 sends the editor's current command. That is ON until row 1's days cell loads toggle(9),
    // so a0 appears twice with different results.
    click(cell(s, 1, 1));
    click(s.BTN_a0.getView());
    List<String> expected = Arrays.asList("toggle(1,0,1" + TOGGLE, "exdim(800,50,0)", ON, "exdim(800,25,0)",
        "toggle(1,1,0" + TOGGLE, OFF, "toggle(4,1,0" + TOGGLE, ON, "toggle(9)");
    assertEquals(expected, received(id1, 9));
    assertEquals(expected, received(id2, 9));
  }

  @Test
  public void exdimLevelsAreRoundedProducts() throws Exception {
    schedule s = open(null, id1);
    // With the default level, a2 and a4 send 50 and 25. At 55 they send 55 × 0.5 = 27.5, rounded
    // to 28, and 55 × 0.25 = 13.75, rounded to 14.
    s.globalVarEnvironment.put(schedule.Lit393, IntNum.make(55));
    click(s.BTN_a2.getView());
    click(s.BTN_a4.getView());
    assertEquals(Arrays.asList("exdim(800,28,0)", "exdim(800,14,0)"), received(id1, 2));
  }

  @Test
  public void uploadSendsSchresetThenTheSchedules() throws Exception {
    schedule s = open("[[[\"1\"],\"exdim(800,0,0)\",\"7:0\"]]", id1, id2);
    click(s.BTN_upload.getView());
    for (String id : new String[] {id1, id2}) {
      // Upload sends "schreset", then "sch" followed by the stored JSON, to each light in the
      // start value.
      assertEquals(Arrays.asList("schreset", "sch[[[\"1\"],\"exdim(800,0,0)\",\"7:0\"]]"), received(id, 2));
    }
  }

  @Test
  public void aLightsReplyIsReadBackInTimeOrder() throws Exception {
    schedule s = open(null, id1, id2);
    // The reply comes on the second light's "_RX" topic. Its two schedules are sorted by time
    // before they are shown and stored, so 7:30 moves ahead of 9:0.
    light.publish(id2 + "_RX", "sch[[[\"2\"],\"exdim(800,0,0)\",\"9:0\"],[[],\"exdim(800,100,0)\",\"7:30\"]]".getBytes("UTF-8"), 0, false);
    waitFor(() -> !row(s, 2).isEmpty());
    assertEquals("\u6bcf\u5929 | exdim(800,100,0) | 7:30", row(s, 1));
    assertEquals("\u4e8c | exdim(800,0,0) | 9:0", row(s, 2));
    assertEquals("[[[],\"exdim(800,100,0)\",\"7:30\"],[[\"2\"],\"exdim(800,0,0)\",\"9:0\"]]", stored(s));
  }

  @Test
  public void aReplyWithNullMeansTheLightHasNoSchedule() throws Exception {
    schedule s = open("[[[\"1\"],\"exdim(800,0,0)\",\"7:0\"]]", id1);
    // "sch null" empties the list, so the stored text becomes "[]" and row 1 is hidden.
    light.publish(id1 + "_RX", "sch null".getBytes("UTF-8"), 0, false);
    waitFor(() -> row(s, 1).isEmpty());
    assertEquals("[]", stored(s));
  }

  @Test
  public void gridDaysCellOpensAScheduleDeleteModeDeletesItAndBackCloses() throws Exception {
    schedule s = open("[[[\"1\"],\"exdim(800,0,0)\",\"7:0\"],[[\"6\",\"7\"],\"toggle(9)\",\"8:0\"]]", id1);
    // Clicks on the command and time cells do not load a schedule. The editor keeps its default
    // command until the days cell is clicked.
    click(cell(s, 2, 2));
    click(cell(s, 2, 3));
    assertEquals("exdim(800,100,0)", text(s.L_cmd.getView()));
    click(cell(s, 2, 1));
    assertEquals("\u516d, \u65e5", text(s.L_days.getView()));
    assertEquals("toggle(9)", text(s.L_cmd.getView()));
    click(s.CheckBox1.getView());
    // In delete mode, clicking row 1's command cell removes that schedule, and row 2 moves up into
    // its place.
    click(cell(s, 1, 2));
    assertEquals("\u516d, \u65e5 | toggle(9) | 8:0", row(s, 1));
    assertEquals("", row(s, 2));
    s.onBackPressed();
    assertTrue(s.isFinishing());
  }
}
