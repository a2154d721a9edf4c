package valvadex.ai_samyang105.VariSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddSceneTest {
    /**
     * Filled again by each open; these ids are also the MQTT topic prefixes, so topics differ from
     * one run to the next.
     */
    private final String[] ids = new String[5];
    /**
     * A saved scene with no lights, used to show that a new scene is appended after it and an
     * edited one keeps its place.
     */
    private final String other = "[\"其他\",[]]";
    private ActivityController<add_scene> controller;
    private MqttClient client;

    private static SharedPreferences tinyDB() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
    }

    /** Five lights L1..L5 and one saved scene; opens add_scene with the start value (JSON), or none. */
    private add_scene open(String startValue) {
        StringBuilder table = new StringBuilder("[");
        for (int i = 0; i < ids.length; i++) {
            ids[i] = UUID.randomUUID().toString();
            // Row i is ["L<i+1>","<id>","","",""], with a comma before every row except the first;
            // for i = 0 this gives ["L1","<uuid>","","",""].
            table.append(i == 0 ? "" : ",").append("[\"L").append(i + 1).append("\",\"").append(ids[i]).append("\",\"\",\"\",\"\"]");
        }
        tinyDB().edit().putString("device_list", table + "]").putString("scene_list", "[" + other + "]").commit();
        Intent intent = new Intent();
        if (startValue != null) {
            // Any "ID1" in the start value becomes the first light's generated id.
            intent.putExtra(Form.ARGUMENT_NAME, startValue.replace("ID1", ids[0]));
        }
        controller = Robolectric.buildActivity(add_scene.class, intent).setup();
        // Idles so rows created by posted work exist before the screen is returned.
        idle();
        return controller.get();
    }

    @After
    public void close() throws Exception {
        controller.destroy();
        if (client != null) {
            client.disconnect();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Checks the condition every 20 ms for up to 5 s, idling the main looper each turn so MQTT
        // callbacks posted there can run; fails with "timed out" once the time is up.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    /** Light n (from 1) replies on its "<id>_RX". */
    private void reply(add_scene screen, int n, String state) throws Exception {
        if (client == null) {
            // Created on first use, so each test opens at most one connection.
            client = new MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), new MemoryPersistence());
            client.connect();
        }
        // Sent at QoS 0 and not retained, so the screen sees it only if it is already subscribed.
        client.publish(ids[n - 1] + "_RX", state.getBytes(), 0, false);
        // A row's text gains "  " and state details after its name once a reply is shown.
        waitFor(() -> row(screen, n).Text().startsWith("L" + n + "  "));
    }

    private static Button row(add_scene screen, int n) {
        // Rows are found by component id, which is the light's 1-based position.
        return (Button) screen.DynamicComponents1.GetComponent(String.valueOf(n));
    }

    private static void click(Button button) {
        button.getView().performClick();
        idle();
    }

    private static String json(String text) throws Exception {
        return new JSONArray(text).toString();
    }

    private static String stored() throws Exception {
        return json(tinyDB().getString("scene_list", "[]"));
    }

    private String result(add_scene screen) throws Exception {
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return json(shadowOf(screen).getResultIntent().getStringExtra(Form.RESULT_NAME));
    }

    @Test
    public void checkedLightsAreSavedWithTheirStatesAndReturned() throws Exception {
        add_scene screen = open(null);
        assertEquals("L1", row(screen, 1).Text());
        assertEquals("uncheck.jpg", row(screen, 1).Image());
        reply(screen, 1, "1_1_on_80_45");
        // From "1_1_on_80_45", the third field appears as on, 80 as 亮度:80% and 45 as 色溫:4500K,
        // that is 45 × 100.
        assertEquals("L1  on  亮度:80%  色溫:4500K", row(screen, 1).Text());
        reply(screen, 2, "3_1_on_20_30");
        click(row(screen, 1));
        click(row(screen, 2));
        assertEquals("check.jpg", row(screen, 1).Image());
        ((TextView) screen.TextBox1.getView()).setText("晚上");
        click(screen.BTN_done);
        assertTrue(screen.isFinishing());
        // A scene is [name, [[id, state], ...]], with lights in row order and each state kept as
        // the raw reply text.
        String scene = json("[\"晚上\",[[\"" + ids[0] + "\",\"1_1_on_80_45\"],[\"" + ids[1] + "\",\"3_1_on_20_30\"]]]");
        assertEquals(scene, result(screen));
        // Appended after the existing scene.
        assertEquals(json("[" + other + "," + scene + "]"), stored());
    }

    @Test
    public void onlyOnLightsOfKindOneOrThreeThatReplied() throws Exception {
        add_scene screen = open(null);
        // Kind 2 is left out even though it is on.
        reply(screen, 2, "2_1_on_50_40");
        // Kind 1 but off, so it is left out.
        reply(screen, 3, "1_1_off_50_40");
        reply(screen, 4, "3_1_on_50_40");
        // A reply that is no state (5 fields) is not taken.
        client.publish(ids[4] + "_RX", "rssi-50".getBytes(), 0, false);
        reply(screen, 5, "1_1_on_9_30");
        // L1 never replied, so checking it adds nothing.
        for (int n = 1; n <= 5; n++) {
            click(row(screen, n));
        }
        click(screen.BTN_done);
        // The name is empty because the text box was never filled, and only L4 and L5 qualify.
        assertEquals(json("[\"\",[[\"" + ids[3] + "\",\"3_1_on_50_40\"],[\"" + ids[4] + "\",\"1_1_on_9_30\"]]]"), result(screen));
    }

    @Test
    public void editingReplacesTheSceneInItsPlace() throws Exception {
        add_scene screen = open("[\"晚上\",[[\"ID1\",\"1_1_on_80_45\"]]]");
        // Written after the screen opened, with the edited scene first; the expected stored list
        // keeps it first and replaces it rather than appending.
        tinyDB().edit().putString("scene_list", "[[\"晚上\",[[\"" + ids[0] + "\",\"1_1_on_80_45\"]]]," + other + "]").commit();
        assertEquals("晚上", ((TextView) screen.TextBox1.getView()).getText().toString());
        // L1 comes up checked from the start value without any reply, and its state from that
        // value is kept in the result.
        assertEquals("check.jpg", row(screen, 1).Image());
        assertEquals("uncheck.jpg", row(screen, 2).Image());
        reply(screen, 2, "1_1_on_10_60");
        click(row(screen, 2));
        click(screen.BTN_done);
        String scene = json("[\"晚上\",[[\"" + ids[0] + "\",\"1_1_on_80_45\"],[\"" + ids[1] + "\",\"1_1_on_10_60\"]]]");
        assertEquals(scene, result(screen));
        assertEquals(json("[" + scene + "," + other + "]"), stored());
    }

    @Test
    public void noLightToKeepAsksAndLeavesUnsavedOnYes() throws Exception {
        add_scene screen = open(null);
        click(row(screen, 1));
        click(screen.BTN_done);
        // L1 is checked but never replied, so there is nothing to keep and the screen asks instead
        // of saving.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("沒有可加入的燈，不儲存並離開?", shadowOf(dialog).getMessage().toString());
        // The negative button keeps the screen open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(screen.isFinishing());
        click(screen.BTN_done);
        // The positive button leaves with RESULT_CANCELED and leaves "scene_list" unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(json("[" + other + "]"), stored());
    }

    @Test
    public void backLeavesWithoutSaving() throws Exception {
        add_scene screen = open(null);
        reply(screen, 1, "1_1_on_80_45");
        click(row(screen, 1));
        // Back leaves with RESULT_CANCELED even when a checked light has replied, and nothing is
        // stored.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertEquals(json("[" + other + "]"), stored());
    }
}
