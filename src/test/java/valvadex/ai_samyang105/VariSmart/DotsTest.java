package valvadex.ai_samyang105.VariSmart;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DotsTest {
  /**
   * A random number keeps topics and the client id apart from other runs on a shared broker.
   */
  private final String id1 = "d" + new Random().nextInt(100000000), id2 = id1 + "b", id3 = id1 + "c";
  private ActivityController<dots> controller;
  private dots screen;
  private MqttClient client;
  private final List<String> sent = new ArrayList<>();

  @Before
  public void connect() throws Exception {
    client = new MqttClient("tcp://127.0.0.1:1883", "DotsTest-" + id1, new MemoryPersistence());
    client.connect();
    for (String id : new String[] {id1, id2, id3}) {
      client.subscribe(id, (topic, message) -> {
        // Paho delivers on its own thread, so adds and reads of sent lock the list.
        synchronized (sent) {
          // For paho, MqttMessage's toString is the payload as text, so entries read
          // topic:payload.
          sent.add(topic + ":" + message);
        }
      });
    }
  }

  @After
  public void close() throws Exception {
    if (controller != null) {
      // The controller is null when a test never opened the screen.
      controller.pause().stop().destroy();
    }
    client.disconnect();
    client.close();
  }

  private static SharedPreferences tinyDb() {
    return RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
  }

  /** Puts the lights (name, id pairs) in the table and opens dots as Screen1 does: no start value. */
  private void open(String... nameIds) {
    JSONArray table = new JSONArray();
    for (int i = 0; i < nameIds.length; i += 2) {
      table.put(new JSONArray().put(nameIds[i]).put(nameIds[i + 1]).put("").put("").put(""));
    }
    tinyDb().edit().putString("device_list", table.toString()).commit();
    // The intent only names dots and carries no extra, so the screen sees no start value.
    controller = Robolectric.buildActivity(dots.class, new Intent(RuntimeEnvironment.getApplication(), dots.class)).setup();
    screen = controller.get();
    shadowOf(getMainLooper()).idle();
  }

  private Object dyn(int id) {
    return screen.DynamicComponents1.GetComponent(String.valueOf(id));
  }

  private String text(int id) {
    return ((Label) dyn(id)).Text();
  }

  private View view(int id) {
    return ((AndroidViewComponent) dyn(id)).getView();
  }

  private void check(int row) {
    ((Button) dyn(row * 5)).getView().performClick();
  }

  private void click(Object component) {
    ((AndroidViewComponent) component).getView().performClick();
    shadowOf(getMainLooper()).idle();
  }

  private void answer(int button) {
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    shadowOf(getMainLooper()).idle();
  }

  private String table() {
    // Lit5 holds the table. Its toString prints rows as [name, id, , , ], which the tests compare
    // against.
    return screen.globalVarEnvironment.get(dots.Lit5).toString();
  }

  private void waitFor(BooleanSupplier done) throws InterruptedException {
    // Polls every 20 ms for up to 5 seconds, idling the main looper so posted callbacks run. It
    // then asserts the condition, so a timeout fails there.
    for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
      Thread.sleep(20);
      shadowOf(getMainLooper()).idle();
    }
    assertTrue(done.getAsBoolean());
  }

  private boolean wasSent(String message) {
    synchronized (sent) {
      return sent.contains(message);
    }
  }

  @Test
  public void open_showsOneRowPerLight_andACheckButtonFlips() {
    open("客廳1", id1, "餐廳", id2);
    // The name label reads "name (id)". Rows start at ids 7 and 12 because each row takes five
    // ids.
    assertEquals("客廳1 (" + id1 + ")", text(7));
    assertEquals("餐廳 (" + id2 + ")", text(12));
    Button box = (Button) dyn(10);
    assertEquals("uncheck.jpg", box.Image());
    box.getView().performClick();
    assertEquals("check.jpg", box.Image());
    box.getView().performClick();
    assertEquals("uncheck.jpg", box.Image());
  }

  @Test
  public void sequence_sortsByNameAsText_andRedraws() {
    open("9", id1, "B", id2, "10", id3);
    // Names sort as text, so "10" comes before "9" and both before "B". The rows are then redrawn
    // in that order.
    click(screen.sequence);
    assertEquals("[[10, " + id3 + ", , , ], [9, " + id1 + ", , , ], [B, " + id2 + ", , , ]]", table());
    assertEquals("10 (" + id3 + ")", text(7));
    assertEquals("B (" + id2 + ")", text(17));
  }

  @Test
  public void sequence_keepsTheOrderOfEqualNames() {
    // The sort keeps equal names in their old order: id2 stays before id1.
    open("燈", id2, "燈", id1, "A", id3);
    click(screen.sequence);
    assertEquals("[[A, " + id3 + ", , , ], [燈, " + id2 + ", , , ], [燈, " + id1 + ", , , ]]", table());
  }

  @Test
  public void edit_opensAddEquWithTheFirstCheckedRow_andClosesDots() {
    open("客廳1", id1, "餐廳", id2, "臥室", id3);
    // Rows 2 and 3 are checked. Edit uses the first, passes its five fields as a JSON start value
    // to add_equ, stores 2 in Lit6 and finishes dots.
    check(2);
    check(3);
    click(screen.I_edit);
    Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".add_equ", started.getComponent().getClassName());
    assertEquals("[\"餐廳\",\"" + id2 + "\",\"\",\"\",\"\"]", started.getStringExtra(Form.ARGUMENT_NAME));
    assertEquals("2", screen.globalVarEnvironment.get(dots.Lit6).toString());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void edit_withNoRowChecked_opensNothing() {
    open("客廳1", id1);
    click(screen.I_edit);
    assertNull(shadowOf(screen).getNextStartedActivityForResult());
    assertFalse(screen.isFinishing());
  }

  @Test
  public void ota_publishesUpdate_andAnUpdateErrorEndsTheWait() throws Exception {
    open("客廳1", id1, "餐廳", id2);
    check(2);
    click(screen.I_OTA);
    // Only the checked light gets update, and the wait label shows.
    waitFor(() -> wasSent(id2 + ":update"));
    assertFalse(wasSent(id1 + ":update"));
    assertEquals(View.VISIBLE, screen.L_wait.getView().getVisibility());
    // An update_error reply on the light's _RX topic gives the failure toast and hides the wait
    // label. Idling past 31 seconds shows the timer then puts up no other toast.
    client.publish(id2 + "_RX", "update_error".getBytes(), 0, false);
    waitFor(() -> "韌體更新失敗".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(View.GONE, screen.L_wait.getView().getVisibility());
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
    assertEquals("韌體更新失敗", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void ota_withNoAnswer_endsWhenTheTimerFires() {
    open("客廳1", id1);
    check(1);
    click(screen.I_OTA);
    // No toast at 29 seconds and the completion toast at 30, so the timer ends the wait 30 seconds
    // after the click.
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(29));
    assertNull(ShadowToast.getTextOfLatestToast());
    shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals("韌體更新完成", ShadowToast.getTextOfLatestToast());
    assertEquals(View.GONE, screen.L_wait.getView().getVisibility());
  }

  @Test
  public void replies_showAddressSignalAndState_inTheLightsRow() throws Exception {
    open("客廳1", id1, "餐廳", id2);
    // The ip and status replies fill row 2's ids 14 and 13, and the rssi reply fills row 1's id 9.
    // The ip text stays after the status reply.
    client.publish(id2 + "_RX", "ip-192.168.1.20".getBytes(), 0, false);
    waitFor(() -> "ip-192.168.1.20".equals(text(14)));
    client.publish(id2 + "_RX", "1_1_on_100_60".getBytes(), 0, false);
    waitFor(() -> "1_1_on_100_60".equals(text(13)));
    client.publish(id1 + "_RX", "rssi--61".getBytes(), 0, false);
    waitFor(() -> "rssi--61".equals(text(9)));
    assertEquals("ip-192.168.1.20", text(14));
  }

  @Test
  public void unbind_onYes_sendsTheRequestToTheCheckedLights_onNoNothing() throws Exception {
    open("客廳1", id1, "餐廳", id2);
    check(1);
    click(screen.I_unbund);
    // Answering no sends nothing. After yes, the 200 ms pause lets any stray message arrive before
    // the check that unbind went to the checked light alone.
    answer(DialogInterface.BUTTON_NEGATIVE);
    click(screen.I_unbund);
    answer(DialogInterface.BUTTON_POSITIVE);
    waitFor(() -> wasSent(id1 + ":unbind"));
    Thread.sleep(200);
    synchronized (sent) {
      assertEquals(List.of(id1 + ":unbind"), sent);
    }
  }

  @Test
  public void trash_onYes_removesTheCheckedLights_onNoNothing() {
    open("客廳1", id1, "餐廳", id2, "臥室", id3);
    check(1);
    check(3);
    click(screen.I_trash);
    answer(DialogInterface.BUTTON_NEGATIVE);
    // Answering no keeps all three rows.
    assertEquals(3, ((List<?>) screen.globalVarEnvironment.get(dots.Lit5)).size());
    click(screen.I_trash);
    answer(DialogInterface.BUTTON_POSITIVE);
    // Yes removes rows 1 and 3. The remaining row is redrawn as row 1, unchecked. The containers
    // of rows 2 and 3 (ids 11 and 16) are hidden.
    assertEquals("[[餐廳, " + id2 + ", , , ]]", table());
    assertEquals("餐廳 (" + id2 + ")", text(7));
    assertEquals("uncheck.jpg", ((Button) dyn(5)).Image());
    assertEquals(View.VISIBLE, view(6).getVisibility());
    assertEquals(View.GONE, view(11).getVisibility());
    assertEquals(View.GONE, view(16).getVisibility());
  }

  @Test
  public void done_savesTheTableAndCloses_backClosesWithoutSaving_inputReadsItAgain() throws Exception {
    open("B", id1, "A", id2);
    // Holds the table exactly as open wrote it, for the back-key check.
    String saved = tinyDb().getString("device_list", null);
    click(screen.sequence);
    // BTN_input reads the stored table again, undoing the unsaved sort so B is first.
    click(screen.BTN_input);
    assertEquals("B (" + id1 + ")", text(7));
    click(screen.sequence);
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
    // The back key finishes dots without writing the sorted table.
    assertEquals(saved, tinyDb().getString("device_list", null));
    controller.pause().stop().destroy();
    open("B", id1, "A", id2);
    click(screen.sequence);
    click(screen.BTN_done);
    assertTrue(screen.isFinishing());
    // Both sides go through JSONArray so only content is compared, not the formatting of the
    // stored text.
    assertEquals(new JSONArray("[[\"A\",\"" + id2 + "\",\"\",\"\",\"\"],[\"B\",\"" + id1 + "\",\"\",\"\",\"\"]]").toString(),
        new JSONArray(tinyDb().getString("device_list", null)).toString());
  }
}
