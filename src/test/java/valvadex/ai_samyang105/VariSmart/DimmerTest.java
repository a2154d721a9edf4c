package valvadex.ai_samyang105.VariSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.util.YailList;
import gnu.mapping.SimpleSymbol;
import gnu.math.IntNum;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DimmerTest {
  /**
   * The state label texts the tests expect: DONE once a reply matches the wanted state, WAITING
   * while it does not.
   */
  private static final String DONE = "\u5b8c\u6210", WAITING = "\u7b49\u5f85\u4e2d";
  /**
   * A random suffix keeps topics and client ids apart from other runs on a shared broker. b
   * extends a, so both are unique together.
   */
  private final String a = "dim" + UUID.randomUUID().toString().substring(0, 8), b = a + "b";
  /**
   * Synchronized because paho calls heard on its own thread while the test thread copies and
   * clears the list.
   */
  private final List<String> seen = Collections.synchronizedList(new ArrayList<>());
  private MqttClient lights;
  private ActivityController<dimmer> controller;
  private dimmer screen;

  /** Plays the two lights (their command topics) and opens dimmer for them, as Screen1 does. */
  @Before
  public void open() throws Exception {
    lights = new MqttClient("tcp://127.0.0.1:1883", "lights-" + a, new MemoryPersistence());
    lights.connect();
    // One listener per topic, both the same method, at QoS 0.
    lights.subscribe(new String[] {a, b}, new int[] {0, 0},
        new org.eclipse.paho.client.mqttv3.IMqttMessageListener[] {this::heard, this::heard});
    Intent intent = new Intent().putExtra(Form.ARGUMENT_NAME, "[\"" + a + "\",\"" + b + "\"]");
    controller = Robolectric.buildActivity(dimmer.class, intent).setup();
    screen = controller.get();
    // Runs work the screen posted to the main looper while starting.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void heard(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) {
    seen.add(topic + " " + new String(message.getPayload(), StandardCharsets.UTF_8));
  }

  @After
  public void close() throws Exception {
    controller.destroy();
    lights.disconnect();
    lights.close();
  }

  private static void until(BooleanSupplier condition) throws InterruptedException {
    // Polls every 20 ms and idles the main looper each pass so callbacks posted there run. It
    // fails with "timed out" after 5 seconds.
    for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** What the lights heard, up to an end mark published after everything the screen sent. */
  private List<String> heard() throws Exception {
    // The end mark is sent after everything the screen published, so waiting for it lets those
    // messages arrive first. The mark itself is then removed from the result.
    lights.publish(a, "end".getBytes(), 0, false);
    until(() -> seen.contains(a + " end"));
    List<String> heard = new ArrayList<>(seen);
    seen.clear();
    heard.remove(a + " end");
    return heard;
  }

  /** A light's status reply, waited for until the screen has read it. */
  private void reply(String message) throws Exception {
    // g$kind is set to "?" first, so the wait ends only once the screen has parsed this reply and
    // overwritten it. A reply that never sets g$kind would time out.
    global("g$kind", "?");
    lights.publish(a + "_RX", message.getBytes(), 0, false);
    until(() -> !"?".equals(global("g$kind").toString()));
  }

  private Object global(String name) { return screen.globalVarEnvironment.get(SimpleSymbol.valueOf(name)); }

  private void global(String name, Object value) { screen.globalVarEnvironment.put(SimpleSymbol.valueOf(name), value); }

  private static String text(Label label) { return ((TextView) label.getView()).getText().toString(); }

  private void tick(boolean segments, boolean time) {
    // One click ticks CB_seg. For false a second click returns the box to its starting state while
    // still running both click events.
    screen.CB_seg.getView().performClick();
    if (!segments) {
      screen.CB_seg.getView().performClick();
    }
    if (time) {
      screen.CB_time.getView().performClick();
    }
  }

  /**
   * Builds a YailList of IntNum values so seeded globals have the list and number types the
   * screen's code reads.
   */
  private static YailList numbers(int... values) {
    YailList list = new YailList();
    for (int value : values) {
      list.add(IntNum.make(value));
    }
    return list;
  }

  @Test
  public void sendPublishesBrightnessAndColourTemperatureToEveryLight() throws Exception {
    screen.SLD_bright.ThumbPosition(50);
    screen.SLD_ct.ThumbPosition(45);
    screen.BTN_send.getView().performClick();
    // Each light gets statusTX_ followed by four underscore fields, the last two being the slider
    // values 50 and 45, in the order of the start list.
    assertEquals(Arrays.asList(a + " statusTX_0_1_on_50_45", b + " statusTX_0_1_on_50_45"), heard());
    assertEquals(WAITING, text(screen.L_state));
  }

  @Test
  public void aLightThatIsOnGetsTheSegmentListWhenBothOptionsAreTicked() throws Exception {
    // The reply 0_1_on_100_60 sets kind 0 and on. With both boxes ticked, the seg list follows the
    // two status messages to each light.
    reply("0_1_on_100_60");
    tick(true, true);
    screen.BTN_send.getView().performClick();
    assertEquals(Arrays.asList(a + " statusTX_0_1_on_100_60", b + " statusTX_0_1_on_100_60", a + " seg,10,20,30",
        b + " seg,10,20,30"), heard());
  }

  @Test
  public void exromWritesTheSettingsThenAsksForThemOncePerVisit() throws Exception {
    screen.BTN_exrom.getView().performClick();
    // For each light in turn the screen sends the exrom write and then exread. A second click
    // sends nothing until g$exrom_done is set false again, as a later test does.
    assertEquals(Arrays.asList(a + " exrom(0,100,60)", a + " exread", b + " exrom(0,100,60)", b + " exread"), heard());
    screen.BTN_exrom.getView().performClick();
    assertEquals(Collections.emptyList(), heard());
  }

  @Test
  public void theStoredSegmentEqualToTheControlsIsShown() {
    // At the default sliders the label names segment 1. Brightness 60 with temperature 50 matches
    // segment 3. Temperature 51 matches no stored segment, so the label is empty.
    assertEquals("\u7b2c1\u6bb5", text(screen.L_seg));
    screen.SLD_bright.ThumbPosition(60);
    screen.SLD_ct.ThumbPosition(50);
    assertEquals("\u7b2c3\u6bb5", text(screen.L_seg));
    screen.SLD_ct.ThumbPosition(51);
    assertEquals("", text(screen.L_seg));
  }

  @Test
  public void repliesShowWhetherTheLightReachedTheWantedStateAndMoveTheSliders() throws Exception {
    screen.SLD_bright.ThumbPosition(50);
    screen.SLD_ct.ThumbPosition(45);
    screen.BTN_send.getView().performClick();
    // A reply equal to the sent 50 and 45 gives DONE. A reply with brightness 40 gives WAITING and
    // moves the slider to 40. A kind 2 off reply gives DONE and sets g$power to off.
    reply("0_1_on_50_45");
    assertEquals(DONE, text(screen.L_state));
    reply("3_1_on_40_45");
    assertEquals(WAITING, text(screen.L_state));
    assertEquals(40, screen.SLD_bright.ThumbPosition(), 0);
    reply("2_1_off_0_30");
    assertEquals(DONE, text(screen.L_state));
    assertEquals("off", global("g$power").toString());
  }

  @Test
  public void backKeyClosesTheScreen() {
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void theSegmentListWaitsForEachGate() throws Exception {
    // Each case is a reply, two tick flags and optionally a gate global to set false. Each case
    // blocks the seg list: kind 1, kind 3, off, segments unticked, time unticked, g$seg_ok false,
    // g$time_ok false.
    String[][] cases = {{"1_1_on_100_60", "tt"}, {"3_1_on_100_60", "tt"}, {"0_1_off_100_60", "tt"},
        {"0_1_on_100_60", "ft"}, {"0_1_on_100_60", "tf"}, {"0_1_on_100_60", "tt", "g$seg_ok"},
        {"0_1_on_100_60", "tt", "g$time_ok"}};
    for (String[] c : cases) {
      // Each case gets a fresh screen and client so ticks and seeded globals do not carry over.
      setUpAgain();
      if (c.length > 2) {
        global(c[2], Boolean.FALSE);
      }
      reply(c[0]);
      tick(c[1].charAt(0) == 't', c[1].charAt(1) == 't');
      screen.BTN_send.getView().performClick();
      // The assertion message joins the case fields, so a failure names the gate that let the seg
      // list through.
      assertEquals(String.join(" ", c), 2, heard().size());
    }
  }

  private void setUpAgain() throws Exception {
    close();
    seen.clear();
    open();
  }

  @Test
  public void emptySegmentTimesSendThePrefixAlone() throws Exception {
    // With an empty g$seg_times list the command is the bare prefix seg with no commas. subList(2,
    // 4) skips the two status messages.
    global("g$seg_times", new YailList());
    reply("0_1_on_100_60");
    tick(true, true);
    screen.BTN_send.getView().performClick();
    assertEquals(Arrays.asList(a + " seg", b + " seg"), heard().subList(2, 4));
  }

  @Test
  public void exromClosesAfterTheLastValueAndNeedsAFirstValueUnderFour() throws Exception {
    // Values 3, 7, 9 go out as exrom(3,7,9) and a single 2 as exrom(2). A first value of 4 sends
    // nothing, not even exread. g$exrom_done is cleared before each new click.
    global("g$exrom_values", numbers(3, 7, 9));
    screen.BTN_exrom.getView().performClick();
    assertEquals(a + " exrom(3,7,9)", heard().get(0));
    global("g$exrom_done", Boolean.FALSE);
    global("g$exrom_values", numbers(2));
    screen.BTN_exrom.getView().performClick();
    assertEquals(a + " exrom(2)", heard().get(0));
    global("g$exrom_done", Boolean.FALSE);
    global("g$exrom_values", numbers(4, 1));
    screen.BTN_exrom.getView().performClick();
    assertEquals(Collections.emptyList(), heard());
  }

  @Test
  public void rcStatusBandsAndTheirBounds() throws Exception {
    // Pairs of second reply field and expected rc label: 0 and 6 show nothing, 1 to 4 show the
    // digit with a plus, 5 shows 1234, and 2.5 shows a bare plus.
    String[][] cases = {{"0", ""}, {"1", "1+"}, {"2", "2+"}, {"3", "3+"}, {"4", "4+"}, {"5", "1234"}, {"6", ""},
        {"2.5", "+"}};
    for (String[] c : cases) {
      reply("0_" + c[0] + "_on_100_60");
      assertEquals("rc " + c[0], c[1], text(screen.L_rc));
    }
    global("g$show_rc", Boolean.FALSE);
    reply("0_2_on_100_60");
    assertEquals("", text(screen.L_rc));
  }

  @Test
  public void kindsOneAndThreeReportNoColourTemperatureUnlessSaidOtherwise() throws Exception {
    // A kind 1 reply with temperature 33 still counts as DONE and leaves SLD_ct at 60. Once
    // g$ct_reported is true, a kind 3 reply with 33 no longer matches and gives WAITING.
    reply("1_1_on_100_33");
    assertEquals(DONE, text(screen.L_state));
    assertEquals(60, screen.SLD_ct.ThumbPosition(), 0);
    global("g$ct_reported", Boolean.TRUE);
    reply("3_1_on_100_33");
    assertEquals(WAITING, text(screen.L_state));
  }

  @Test
  public void checkOffMarksOffALightWhoseBrightnessContradictsItsKind() throws Exception {
    global("g$check_off", Boolean.TRUE);
    // With g$check_off set: kind 0 at brightness 50 turns off and at 0 stays on; kind 2 at 0 turns
    // off and at 50 stays on.
    String[][] cases = {{"0_1_on_50_60", "off"}, {"0_1_on_0_60", "on"}, {"2_1_on_0_60", "off"}, {"2_1_on_50_60", "on"}};
    for (String[] c : cases) {
      reply(c[0]);
      assertEquals(c[0], c[1], global("g$power").toString());
    }
  }

  @Test
  public void onlyStatusRepliesAreRead() throws Exception {
    // An rssi reply must neither change g$kind nor raise an alert. The status reply after it is
    // what sets kind 2.
    lights.publish(a + "_RX", "rssi-40".getBytes(), 0, false);
    reply("2_1_on_100_60");
    assertEquals("2", global("g$kind").toString());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    assertFalse(screen.isFinishing());
  }
}
