package valvadex.ai_samyang105.VariSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    /**
     * Random ids keep the light topics apart from other runs on a shared broker.
     */
    private final String id1 = UUID.randomUUID().toString();
    private final String id2 = UUID.randomUUID().toString();
    private final String table = "[[\"客廳1\",\"" + id1 + "\",\"\",\"\",\"\"],[\"臥室\",\"" + id2 + "\",\"\",\"\",\"\"]]";
    private final String night = "[\"晚上\",[[\"" + id1 + "\",\"1_1_on_80_45\"],[\"" + id2 + "\",\"3_1_on_20_30\"]]]";
    private final String morning = "[\"早上\",[[\"" + id2 + "\",\"3_1_on_100_60\"]]]";
    private ActivityController<scene> controller;
    private MqttClient client;

    private static SharedPreferences tinyDB() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
    }

    private scene open(String scenes) {
        tinyDB().edit().putString("device_list", table).putString("scene_list", scenes).commit();
        controller = Robolectric.buildActivity(scene.class, new Intent()).setup();
        // Runs work the screen posted to the main looper while starting, so rows exist before the
        // test reads them.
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
        // Polls every 20 ms and idles the main looper each pass. It fails with "timed out" after 5
        // seconds.
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    private MqttClient client() throws Exception {
        if (client == null) {
            // generateClientId gives each run its own client id, so runs do not push each other
            // off the broker.
            client = new MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), new MemoryPersistence());
            client.connect();
        }
        return client;
    }

    private static Button row(scene screen, int n) {
        return (Button) screen.DynamicComponents1.GetComponent(String.valueOf(n));
    }

    private static void click(Object component) {
        ((AndroidViewComponent) component).getView().performClick();
        idle();
    }

    private static String stored() throws Exception {
        // Parsing and printing again evens out formatting before comparing, and a missing key
        // reads as an empty list.
        return new JSONArray(tinyDB().getString("scene_list", "[]")).toString();
    }

    @Test
    public void scenesAreListedAndTheirCheckButtonsFlip() {
        scene screen = open("[" + night + "," + morning + "]");
        assertEquals("晚上", row(screen, 1).Text());
        assertEquals("早上", row(screen, 2).Text());
        assertEquals("uncheck.jpg", row(screen, 1).Image());
        click(row(screen, 1));
        assertEquals("check.jpg", row(screen, 1).Image());
        assertEquals("uncheck.jpg", row(screen, 2).Image());
        click(row(screen, 1));
        assertEquals("uncheck.jpg", row(screen, 1).Image());
        // The named buttons are no check buttons.
        click(screen.BTN_input);
        assertEquals("", screen.BTN_input.Image());
    }

    @Test
    public void lightRepliesAddTheirStatusLines() throws Exception {
        scene screen = open("[]");
        // For the reply 1_1_on_80_45, the line uses id1's name from device_list, brightness 80 as
        // 80%, and temperature 45 times 100 as 4500K.
        String line = "---客廳1  亮度:80%  色溫:4500K";
        client().publish(id1 + "_RX", "1_1_on_80_45".getBytes(), 0, false);
        waitFor(() -> screen.Label2.Text().equals(line));
        assertEquals(List.of("1_1_on_80_45", "255"), screen.globalVarEnvironment.get(scene.Lit12));
        // An off light adds its name and "off".
        client().publish(id2 + "_RX", "2_1_off_0_30".getBytes(), 0, false);
        // Each light's line starts with --- and lines are joined with no separator.
        waitFor(() -> screen.Label2.Text().equals(line + "---臥室  off"));
        // Replies with no state marker change nothing.
        client().publish(id1 + "_RX", "rssi-51".getBytes(), 0, false);
        // Both come from one client, so once the later status line shows up the rssi reply has
        // already been handled, and the check can show it left no trace.
        client().publish(id1 + "_RX", "3_1_on_1_30".getBytes(), 0, false);
        waitFor(() -> screen.Label2.Text().endsWith("  亮度:1%  色溫:3000K"));
        assertFalse(screen.Label2.Text().contains("rssi"));
    }

    @Test
    public void editOpensTheCheckedSceneAndTheListReloadsOnReturn() throws Exception {
        scene screen = open("[" + night + "," + morning + "]");
        // With nothing checked, add_scene opens with no start value, as for a new scene.
        click(screen.add_scene);
        IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(add_scene.class.getName(), opened.intent.getComponent().getClassName());
        assertNull(opened.intent.getStringExtra(Form.ARGUMENT_NAME));
        click(row(screen, 2));
        click(screen.I_edit);
        opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(add_scene.class.getName(), opened.intent.getComponent().getClassName());
        // With row 2 checked, edit passes the morning scene as the JSON start value.
        assertEquals(new JSONArray(morning).toString(), new JSONArray(opened.intent.getStringExtra(Form.ARGUMENT_NAME)).toString());
        // add_scene renames the scene, keeps its light and closes with it.
        ActivityController<add_scene> edit = Robolectric.buildActivity(add_scene.class, opened.intent).setup();
        idle();
        ((android.widget.TextView) edit.get().TextBox1.getView()).setText("清晨");
        click(edit.get().BTN_done);
        assertEquals(Activity.RESULT_OK, shadowOf(edit.get()).getResultCode());
        // Feeding add_scene's result back by receiveResult stands for returning to the screen. The
        // list reloads, showing the new name and an unchecked row.
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(edit.get()).getResultIntent());
        idle();
        edit.destroy();
        assertEquals("清晨", row(screen, 2).Text());
        assertEquals("uncheck.jpg", row(screen, 2).Image());
    }

    @Test
    public void inputSendsEachLightOfTheCheckedSceneItsState() throws Exception {
        List<String> sent = new ArrayList<>();
        // The client subscribes before the screen opens so no command is missed. Each topic gets
        // its own listener adding to the same list.
        client().subscribe(new String[] {id1, id2}, new int[] {0, 0}, new IMqttMessageListener[] {
            (t, m) -> sent.add(t + " " + m), (t, m) -> sent.add(t + " " + m)});
        scene screen = open("[" + night + "," + morning + "]");
        click(row(screen, 1));
        click(screen.BTN_input);
        waitFor(() -> sent.size() == 2);
        Thread.sleep(200);
        // Each light of the checked scene gets statusTX_ plus its stored status, in scene order.
        // The pause before the exact check lets extra messages show up.
        assertEquals(List.of(id1 + " statusTX_1_1_on_80_45", id2 + " statusTX_3_1_on_20_30"), sent);
    }

    private AlertDialog askToDelete(scene screen) {
        // Clicks trash and checks the confirmation message before handing the dialog to the test.
        click(screen.I_trash);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("刪除勾選的情境?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void trashDeletesTheCheckedScenesOnlyOnYes() throws Exception {
        scene screen = open("[" + night + "," + morning + "]");
        click(row(screen, 1));
        // Answering no leaves storage unchanged. Yes removes the checked night scene, saves, and
        // redraws so morning moves to row 1 and row 2 is hidden.
        askToDelete(screen).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(new JSONArray("[" + night + "," + morning + "]").toString(), stored());
        askToDelete(screen).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(new JSONArray("[" + morning + "]").toString(), stored());
        assertEquals("早上", row(screen, 1).Text());
        assertEquals(android.view.View.GONE, row(screen, 2).getView().getVisibility());
    }

    @Test
    public void homeBackAndQuitLeaveAndMysetOpensDots() {
        scene screen = open("[]");
        click(screen.I_myset);
        // The myset image opens dots and keeps this screen open.
        assertEquals(dots.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertFalse(screen.isFinishing());
        click(screen.I_home);
        assertTrue(screen.isFinishing());
        // Each finished screen is destroyed before open replaces the controller, because close
        // destroys only the last one.
        controller.destroy();
        open("[]").onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        click(open("[]").I_quit);
        assertTrue(controller.get().isFinishing());
    }
}
