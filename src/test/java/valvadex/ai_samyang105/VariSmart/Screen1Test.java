package valvadex.ai_samyang105.VariSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import gnu.mapping.SimpleSymbol;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    private ActivityController<Screen1> controller;
    private MqttClient client;
    private final List<String> sent = new CopyOnWriteArrayList<>();
    // Ids unique to this test, so no test sees another's messages.
    private final String a = id(), b = id();

    private static String id() {
        return String.valueOf(10000000 + new Random().nextInt(89999999));
    }

    /** Puts the lights (name, id, type, group for each) in the table and starts Screen1; listens on light a's topic. */
    private Screen1 start(String... rows) throws Exception {
        StringBuilder table = new StringBuilder("[");
        for (int i = 0; i < rows.length; i += 4) {
            table.append(i > 0 ? "," : "").append(String.format("[\"%s\",\"%s\",\"%s\",\"\",\"%s\"]", rows[i], rows[i + 1], rows[i + 2], rows[i + 3]));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", 0).edit()
            .putString("device_list", table.append("]").toString()).commit();
        client = new MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), new MemoryPersistence());
        client.connect();
        client.subscribe(a, (topic, message) -> sent.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        controller = Robolectric.buildActivity(Screen1.class).setup();
        idle();
        return controller.get();
    }

    @After
    public void stop() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (client != null) {
            client.disconnect();
            client.close();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
        }
    }

    private void publish(String topic, String message) throws Exception {
        client.publish(topic, message.getBytes(StandardCharsets.UTF_8), 0, false);
    }

    /** Publishes a light's reply and waits until the screen has handled it. */
    private void reply(Screen1 s, String id, String message, BooleanSupplier handled) throws Exception {
        publish(id + "_RX", message);
        waitFor(handled);
    }

    private static Button power(Screen1 s, int n) {
        return (Button) s.DynamicComponents1.GetComponent(String.valueOf(2 * n));
    }

    private static String row(Screen1 s, int n) {
        return ((Label) s.DynamicComponents1.GetComponent(String.valueOf(2 * n - 1))).Text();
    }

    private static Object global(Screen1 s, String name) {
        return s.globalVarEnvironment.get(SimpleSymbol.valueOf(name));
    }

    private static String padded(String text, int limit) {
        return text.length() > limit ? text : padded(text + " ", limit);
    }

    @Test
    public void startShowsOneRowPerLightWithItsPowerPicture() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        assertTrue(row(s, 1).startsWith("  客廳1 "));
        assertTrue(row(s, 2).startsWith("  臥室 "));
        assertEquals("OFF_powerbutton_jpg.jpg", power(s, 1).Image());
        reply(s, b, "1_1_on_80_40", () -> power(s, 2).Image().startsWith("ON_"));
        assertEquals("ON_powerbutton_jpg.jpg", power(s, 2).Image());
        assertEquals("OFF_powerbutton_jpg.jpg", power(s, 1).Image());
    }

    @Test
    public void statusMessageSetsPictureAndAsksForTheSignal() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        reply(s, a, "1_1_on__", () -> sent.contains("readrssi"));
        assertEquals("ON_powerbutton_jpg.jpg", power(s, 1).Image());
        assertEquals("1_1_on_100_60", String.valueOf(((List<?>) global(s, "g$status_list")).get(0)));
        reply(s, a, "3_1_off_20_30", () -> power(s, 1).Image().startsWith("OFF_"));
        assertEquals("3_1_off_20_30", String.valueOf(((List<?>) global(s, "g$status_list")).get(0)));
        assertEquals("____", ((List<?>) global(s, "g$status_list")).get(1));
    }

    @Test
    public void powerClickSendsTheOtherStateAndWaits() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        power(s, 1).getView().performClick();
        waitFor(() -> !sent.isEmpty());
        assertEquals("statusTX_3_1_on_100_60", sent.get(0));
        assertEquals("ON_powerbutton_wait_jpg.jpg", power(s, 1).Image());
        assertEquals("OFF_powerbutton_jpg.jpg", power(s, 2).Image());
        reply(s, a, "1_1_on_50_30", () -> power(s, 1).Image().equals("ON_powerbutton_jpg.jpg"));
        power(s, 1).getView().performClick();
        waitFor(() -> sent.contains("statusTX_1_1_off_50_30"));
        assertEquals("OFF_powerbutton_wait_jpg.jpg", power(s, 1).Image());
    }

    @Test
    public void rowShowsPaddedColumnsAndSignalBand() throws Exception {
        Screen1 s = start("客廳1", a, "調色型", "", "臥室", b, "", "");
        reply(s, a, "1_1_on_50_30", () -> sent.contains("readrssi"));
        reply(s, a, "rssi-55", () -> row(s, 1).contains("|"));
        assertEquals("  " + padded(padded(padded("客廳1", 12) + "on 50", 20) + "30", 26) + "||| ", row(s, 1));
        publish(b + "_RX", "0_1_on_50_30");
        reply(s, b, "rssi-90", () -> row(s, 2).contains("on"));
        // Kind 0: no brightness column; not tunable white: no colour temperature column.
        assertEquals("  " + padded(padded(padded("臥室", 12) + "on", 20), 26) + "| ", row(s, 2));
    }

    @Test
    public void signalBandBoundsBelongToTheHigherBand() throws Exception {
        Screen1 s = start("客廳1", a, "", "");
        String[][] cases = {{"0", "||||"}, {"49", "||||"}, {"50", "|||"}, {"64", "|||"}, {"65", "||"}, {"80", "|"}, {"99", "|"}, {"100", ""}};
        for (String[] c : cases) {
            reply(s, a, "rssi-" + c[0], () -> c[0].equals(String.valueOf(((List<?>) global(s, "g$rssi_list")).get(0))));
            assertTrue(c[0], row(s, 1).endsWith(" " + c[1] + " "));
        }
    }

    @Test
    public void groupCodesMarkFirstMiddleLastAndLoneRows() throws Exception {
        // Rows 1-3 share the name's first two characters, but row 3 has another group (item 5): it stands alone.
        Screen1 s = start("客廳1", a, "", "", "客廳2", b, "", "", "客廳3", id(), "", "b", "臥室", id(), "", "", "書房1", id(), "", "a",
            "書房2", id(), "", "a");
        String[] marks = {"┌ ", "├ ", "  ", "  ", "├ ", "└ "};
        for (int n = 1; n <= marks.length; n++) {
            assertTrue(row(s, n), row(s, n).startsWith(marks[n - 1]));
        }
    }

    @Test
    public void timerBuzzerAndRcMessagesAreStoredForTheirLight() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        reply(s, a, "timer_7_5", () -> row(s, 1).endsWith("7 :05"));
        reply(s, a, "timer_24_15", () -> row(s, 1).endsWith(" "));
        reply(s, a, "timer_12_30", () -> row(s, 1).endsWith("12 :30"));
        List<?> state = (List<?>) ((List<?>) global(s, "g$buz_timer_list")).get(0);
        reply(s, a, "buz_1,1", () -> state.get(0) == Boolean.TRUE);
        reply(s, a, "buz_1,0", () -> state.get(0) == Boolean.FALSE);
        reply(s, a, "rc_433", () -> "433".equals(((List<?>) global(s, "g$rc_list")).get(0)));
        assertEquals("", ((List<?>) global(s, "g$rc_list")).get(1));
        assertFalse(row(s, 2).contains(":"));
    }

    @Test
    public void malformedSignalMessageIsReportedAsRuntimeError() throws Exception {
        Screen1 s = start("客廳1", a, "", "");
        reply(s, a, "rssi50", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Invalid list operation", shadowOf(alert).getTitle().toString());
        assertFalse(s.isFinishing());
    }

    @Test
    public void barButtonsOpenScreensAndATableChangeIsReread() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        ShadowActivity shadow = shadowOf((Activity) s);
        s.BTN_dimmer.getView().performClick();
        Intent dimmer = shadow.getNextStartedActivityForResult().intent;
        assertEquals("valvadex.ai_samyang105.VariSmart.dimmer", dimmer.getComponent().getClassName());
        assertEquals("[\"" + a + "\",\"" + b + "\"]", dimmer.getStringExtra(Form.ARGUMENT_NAME));
        s.BTN_description.getView().performClick();
        assertEquals("\"speech\"", shadow.getNextStartedActivityForResult().intent.getStringExtra(Form.ARGUMENT_NAME));
        s.BTN_add_equ.getView().performClick();
        Intent addEqu = shadow.getNextStartedActivityForResult().intent;
        assertNull(addEqu.getStringExtra(Form.ARGUMENT_NAME));
        RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", 0).edit().putString("device_list",
            "[[\"客廳1\",\"" + a + "\",\"\",\"\",\"\"],[\"臥室\",\"" + b + "\",\"\",\"\",\"\"],[\"書房\",\"" + id() + "\",\"\",\"\",\"\"]]").commit();
        shadow.receiveResult(addEqu, Activity.RESULT_OK, null);
        idle();
        assertNotNull(power(s, 3));
        assertTrue(row(s, 3).startsWith("  書房"));
        // The two rows shown before are hidden: three rows show.
        ViewGroup rows = (ViewGroup) ((ViewGroup) s.VSA_devices.getView()).getChildAt(0);
        int shown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown += rows.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        assertEquals(3, shown);
    }
}
