/*
 * Runs Screen1 under Robolectric with an MQTT broker on the local machine. start writes a device
 * table into TinyDB1's "device_list", subscribes a paho client to light a's topic so everything
 * the screen sends there lands in sent, then launches the activity. Tests play the lights by
 * publishing on "<id>_RX" and poll with waitFor, idling the main looper, until the screen's state
 * shows the reply was handled. Rows, power buttons and globals are read through DynamicComponents1
 * and globalVarEnvironment. Bulletins go to the retained BBS_TOPIC, which stop clears so a later
 * test never sees an old one.
 */
package valvadex.ai_samyang105.VariSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.SpeechRecognizer;
import gnu.mapping.SimpleSymbol;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    private ActivityController<Screen1> controller;
    private MqttClient client;
    /**
     * Paho's callback appends on its own thread while the test reads, so a copy-on-write list lets
     * both proceed without locking.
     */
    private final List<String> sent = new CopyOnWriteArrayList<>();
    // Ids unique to this test, so no test sees another's messages.
    private final String a = id(), b = id();

    private static String id() {
        // Gives an eight-digit decimal string from 10000000 to 99999998, because nextInt's bound
        // is exclusive.
        return String.valueOf(10000000 + new Random().nextInt(89999999));
    }

    /** Puts the lights (name, id, type, group for each) in the table and starts Screen1; listens on light a's topic. */
    private Screen1 start(String... rows) throws Exception {
        StringBuilder table = new StringBuilder("[");
        for (int i = 0; i < rows.length; i += 4) {
            table.append(i > 0 ? "," : "").append(String.format("[\"%s\",\"%s\",\"%s\",\"\",\"%s\"]", rows[i], rows[i + 1], rows[i + 2], rows[i + 3]));
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).edit()
            .putString("device_list", table.append("]").toString()).commit();
        client = new MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), new MemoryPersistence());
        client.connect();
        // Subscribing before setup means nothing the screen sends while starting is missed.
        client.subscribe(a, (topic, message) -> sent.add(new String(message.getPayload(), StandardCharsets.UTF_8)));
        controller = Robolectric.buildActivity(Screen1.class).setup();
        idle();
        return controller.get();
    }

    @After
    public void stop() throws Exception {
        // The controller is still null if start failed before building the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (client != null) {
            // An empty retained payload removes the retained bulletin from the broker.
            client.publish(Screen1.BBS_TOPIC, new byte[0], 0, true);
            client.disconnect();
            client.close();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Unlike a plain sleep loop, this fails as soon as 5 s pass without the condition. It
        // idles the looper, then sleeps 20 ms, on each round.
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
        // Rows come in component pairs: light n has its label at id 2n−1 and its power button at
        // 2n. Light 3 uses "5" and "6".
        return (Button) s.DynamicComponents1.GetComponent(String.valueOf(2 * n));
    }

    private static String row(Screen1 s, int n) {
        return ((Label) s.DynamicComponents1.GetComponent(String.valueOf(2 * n - 1))).Text();
    }

    private static Object global(Screen1 s, String name) {
        return s.globalVarEnvironment.get(SimpleSymbol.valueOf(name));
    }

    private static String padded(String text, int limit) {
        // Appends spaces until the length exceeds limit. padded("ab", 3) goes "ab" → "ab " (3, not
        // over) → "ab  " (4), so a padded column is at least limit + 1 long.
        return text.length() > limit ? text : padded(text + " ", limit);
    }

    @Test
    public void startShowsOneRowPerLightWithItsPowerPicture() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        assertTrue(row(s, 1).startsWith("  客廳1 "));
        assertTrue(row(s, 2).startsWith("  臥室 "));
        assertEquals("OFF_powerbutton_jpg.jpg", power(s, 1).Image());
        // Light b's status changes only row 2's picture; row 1 keeps the OFF picture.
        reply(s, b, "1_1_on_80_40", () -> power(s, 2).Image().startsWith("ON_"));
        assertEquals("ON_powerbutton_jpg.jpg", power(s, 2).Image());
        assertEquals("OFF_powerbutton_jpg.jpg", power(s, 1).Image());
    }

    @Test
    public void statusMessageSetsPictureAndAsksForTheSignal() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        // Empty brightness and colour temperature fields are stored as 100 and 60. Each status
        // reply makes the screen send "readrssi" to that light.
        reply(s, a, "1_1_on__", () -> sent.contains("readrssi"));
        assertEquals("ON_powerbutton_jpg.jpg", power(s, 1).Image());
        assertEquals("1_1_on_100_60", String.valueOf(((List<?>) global(s, "g$status_list")).get(0)));
        reply(s, a, "3_1_off_20_30", () -> power(s, 1).Image().startsWith("OFF_"));
        assertEquals("3_1_off_20_30", String.valueOf(((List<?>) global(s, "g$status_list")).get(0)));
        // A light that has not replied keeps the empty status "____".
        assertEquals("____", ((List<?>) global(s, "g$status_list")).get(1));
    }

    @Test
    public void powerClickSendsTheOtherStateAndWaits() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        power(s, 1).getView().performClick();
        waitFor(() -> !sent.isEmpty());
        // Before any reply, the click sends the filled-in default status with the state flipped to
        // on. The picture turns to the wait image until a reply arrives.
        assertEquals("statusTX_3_1_on_100_60", sent.get(0));
        assertEquals("ON_powerbutton_wait_jpg.jpg", power(s, 1).Image());
        assertEquals("OFF_powerbutton_jpg.jpg", power(s, 2).Image());
        reply(s, a, "1_1_on_50_30", () -> power(s, 1).Image().equals("ON_powerbutton_jpg.jpg"));
        power(s, 1).getView().performClick();
        // After the reply, the click keeps its fields and flips only on to off.
        waitFor(() -> sent.contains("statusTX_1_1_off_50_30"));
        assertEquals("OFF_powerbutton_wait_jpg.jpg", power(s, 1).Image());
    }

    @Test
    public void rowShowsPaddedColumnsAndSignalBand() throws Exception {
        Screen1 s = start("客廳1", a, "調色型", "", "臥室", b, "", "");
        reply(s, a, "1_1_on_50_30", () -> sent.contains("readrssi"));
        reply(s, a, "rssi-55", () -> row(s, 1).contains("|"));
        // The row layout is two mark characters, the name padded past 12, state and brightness
        // padded past 20, colour temperature padded past 26, then the signal bars and a space.
        // rssi-55 falls in the three-bar band.
        assertEquals("  " + padded(padded(padded("客廳1", 12) + "on 50", 20) + "30", 26) + "||| ", row(s, 1));
        // Light b's status is not waited on; the wait after its rssi reply covers both messages.
        publish(b + "_RX", "0_1_on_50_30");
        reply(s, b, "rssi-90", () -> row(s, 2).contains("on"));
        // Kind 0: no brightness column; not tunable white: no colour temperature column.
        assertEquals("  " + padded(padded(padded("臥室", 12) + "on", 20), 26) + "| ", row(s, 2));
    }

    @Test
    public void signalBandBoundsBelongToTheHigherBand() throws Exception {
        Screen1 s = start("客廳1", a, "", "");
        // Bars by value: 0–49 gives four, 50–64 three, 65–79 two, 80–99 one, and 100 none. Each
        // boundary, such as 50 or 65, takes the band with fewer bars.
        String[][] cases = {{"0", "||||"}, {"49", "||||"}, {"50", "|||"}, {"64", "|||"}, {"65", "||"}, {"80", "|"}, {"99", "|"}, {"100", ""}};
        for (String[] c : cases) {
            // The wait ends once the first rssi entry equals the number, showing the "rssi-"
            // prefix was stripped before storing.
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
        // timer_h_m appears at the row's end as "h :mm" with minutes padded to two digits, so 7
        // and 5 show "7 :05". Hour 24 clears the timer, leaving the row ending in a space.
        reply(s, a, "timer_7_5", () -> row(s, 1).endsWith("7 :05"));
        reply(s, a, "timer_24_15", () -> row(s, 1).endsWith(" "));
        reply(s, a, "timer_12_30", () -> row(s, 1).endsWith("12 :30"));
        // The waits below read this entry fetched once, so they pass only if buz messages update
        // it in place. buz_1,1 sets its first item true and buz_1,0 sets it false.
        List<?> state = (List<?>) ((List<?>) global(s, "g$buz_timer_list")).get(0);
        reply(s, a, "buz_1,1", () -> state.get(0) == Boolean.TRUE);
        reply(s, a, "buz_1,0", () -> state.get(0) == Boolean.FALSE);
        reply(s, a, "rc_433", () -> "433".equals(((List<?>) global(s, "g$rc_list")).get(0)));
        // Only light a's rc entry changes. Light b keeps "" and its row shows no timer.
        assertEquals("", ((List<?>) global(s, "g$rc_list")).get(1));
        assertFalse(row(s, 2).contains(":"));
    }

    @Test
    public void malformedSignalMessageIsReportedAsRuntimeError() throws Exception {
        Screen1 s = start("客廳1", a, "", "");
        // With no "-", splitting "rssi50" fails. The screen shows a runtime error dialog titled
        // "Invalid list operation" and does not finish.
        reply(s, a, "rssi50", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Invalid list operation", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(s.isFinishing());
    }

    @Test
    public void barButtonsOpenScreensAndATableChangeIsReread() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "", "");
        ShadowActivity shadow = shadowOf(s);
        s.BTN_dimmer.getView().performClick();
        Intent dimmer = shadow.getNextStartedActivityForResult().intent;
        assertEquals("valvadex.ai_samyang105.VariSmart.dimmer", dimmer.getComponent().getClassName());
        // The dimmer screen gets every light id as a JSON list. The description screen gets
        // "speech", and the add screen gets no start value.
        assertEquals("[\"" + a + "\",\"" + b + "\"]", dimmer.getStringExtra(Form.ARGUMENT_NAME));
        s.BTN_description.getView().performClick();
        assertEquals("\"speech\"", shadow.getNextStartedActivityForResult().intent.getStringExtra(Form.ARGUMENT_NAME));
        s.BTN_add_equ.getView().performClick();
        Intent addEqu = shadow.getNextStartedActivityForResult().intent;
        assertNull(addEqu.getStringExtra(Form.ARGUMENT_NAME));
        RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE).edit().putString("device_list",
            "[[\"客廳1\",\"" + a + "\",\"\",\"\",\"\"],[\"臥室\",\"" + b + "\",\"\",\"\",\"\"],[\"書房\",\"" + id() + "\",\"\",\"\",\"\"]]").commit();
        // An OK result from the add screen makes Screen1 reread device_list and rebuild its rows,
        // so a third light appears.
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

    @Test
    public void searchMarksAndScrollsToTheLightOrSaysItIsMissing() throws Exception {
        String[] rows = new String[16 * 4];
        for (int n = 1; n <= 16; n++) {
            // Sixteen lights named 燈1 to 燈16, each in its own group. Only the first uses id a.
            System.arraycopy(new String[] {"燈" + n, n == 1 ? a : id(), "", "g" + n}, 0, rows, 4 * n - 4, 4);
        }
        Screen1 s = start(rows);
        s.TB_search.Text("燈5");
        s.BTN_search.getView().performClick();
        idle();
        assertTrue(row(s, 5).startsWith(" ▶燈5 "));
        int rowHeight = ((gnu.math.IntNum) global(s, "g$row_height")).intValue();
        // The found row is marked with " ▶" and scrolled to the top. Four rows lie above row 5, so
        // scrollY is 4 × row height.
        assertEquals(4 * rowHeight, s.VSA_devices.getView().getScrollY());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // After 1.5 s the mark is removed.
        assertTrue(row(s, 5).startsWith("  燈5 "));
        // Both a name not in the table and an empty search show the missing-light toast.
        for (String text : new String[] {"燈17", ""}) {
            ShadowToast.reset();
            s.TB_search.Text(text);
            s.BTN_search.getView().performClick();
            assertEquals("燈控不存在", ShadowToast.getTextOfLatestToast());
        }
    }

    private static void hear(Screen1 s, String text) {
        // Queues the text as recognized speech, then clicks the speech button so the screen
        // handles it.
        SpeechRecognizer.hear(text);
        s.BTN_speech.getView().performClick();
        idle();
    }

    @Test
    public void voiceSelectsALightAndSwitchesItOrEveryLight() throws Exception {
        Screen1 s = start("客廳1", a, "調色型", "", "臥室", b, "", "");
        hear(s, "客廳1");
        // Saying a light's name selects and marks its row, and the screen answers through
        // TextToSpeech1.
        assertTrue(row(s, 1).startsWith(" ▶客廳1"));
        assertEquals("O", s.TextToSpeech1.spoken);
        hear(s, "關燈");
        // With row 1 selected, 關燈 sends off to light a and leaves light b's picture unchanged. 沒事
        // clears the selection.
        waitFor(() -> sent.contains("statusTX_3_1_off_100_60"));
        assertEquals("OFF_powerbutton_jpg.jpg", power(s, 2).Image());
        hear(s, "沒事");
        assertTrue(row(s, 1).startsWith("  客廳1"));
        hear(s, "開燈");
        // With no selection, 開燈 switches every light, so light b also shows the wait picture.
        waitFor(() -> sent.contains("statusTX_3_1_on_100_60"));
        assertEquals("ON_powerbutton_wait_jpg.jpg", power(s, 2).Image());
    }

    @Test
    public void voiceSettingsKeepToTheirRanges() throws Exception {
        Screen1 s = start("客廳1", a, "", "", "臥室", b, "調色型", "");
        hear(s, "客廳1");
        // Out of range, tunable white only, multi-step only: nothing is sent before the last, valid brightness.
        for (String text : new String[] {"亮度0", "亮度101", "亮度二十", "色溫40", "第二段", "亮度100"}) {
            hear(s, text);
        }
        waitFor(() -> !sent.isEmpty());
        // A six-field reply gives light a two steps. Step 1 carries 80 and 40; step 2 carries 30
        // and 55.
        reply(s, a, "1_1_on_80_40_30_55", () -> sent.contains("readrssi"));
        // 第二段 sends step 2 with its own brightness and colour temperature, and 第1段 goes back to
        // step 1. 第三段 adds nothing to the list.
        hear(s, "第二段");
        hear(s, "第三段");
        hear(s, "第1段");
        waitFor(() -> sent.size() == 4);
        assertEquals(List.of("statusTX_3_1_on_100_60", "readrssi", "statusTX_1_2_on_30_55", "statusTX_1_1_on_80_40"), sent);
        // A second subscription on light b tags each payload with its topic so its message can be
        // told apart in sent.
        client.subscribe(b, (topic, message) -> sent.add(topic + " " + new String(message.getPayload(), StandardCharsets.UTF_8)));
        hear(s, "臥室");
        // For tunable white light b, 色溫29 is refused and 色溫30 is sent as the colour temperature.
        hear(s, "色溫29");
        hear(s, "色溫30");
        waitFor(() -> sent.size() == 5);
        assertEquals(b + " statusTX_3_1_on_100_30", sent.get(4));
    }

    @Test
    public void voiceHelpOpensTheCommandListAndComesBack() throws Exception {
        Screen1 s = start("客廳1", a, "", "");
        s.BTN_description.getView().performClick();
        Intent intent = shadowOf(s).getNextStartedActivityForResult().intent;
        ActivityController<description> help = Robolectric.buildActivity(description.class, intent).setup();
        assertTrue(((TextView) help.get().L_des1.getView()).getText().toString().contains("\"開燈\""));
        help.get().onBackPressed();
        assertTrue(help.get().isFinishing());
        // Handing Screen1 the help screen's cancel result leaves it open.
        shadowOf(s).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertFalse(s.isFinishing());
    }

    private void bulletin(String text) throws Exception {
        // Retained, so the screen receives the bulletin whenever it subscribes.
        client.publish(Screen1.BBS_TOPIC, text.getBytes(StandardCharsets.UTF_8), 0, true);
    }

    private static Button link(Screen1 s, int i) {
        // Link buttons use component ids from 1001 upward, apart from the row pairs.
        return (Button) s.DynamicComponents1.GetComponent(String.valueOf(1000 + i));
    }

    @Test
    public void bulletinShowsItsTextAndALinkButtonThatOpensTheLink() throws Exception {
        Screen1 s = start("客廳1", a, "", "");
        // Items are split on "|", and only lines starting "bbs" are shown. Plain items join into
        // L_bbs. A URL makes a link button labelled by the next item, and clicking it starts an
        // ACTION_VIEW intent on that URL.
        bulletin("bbs|歡迎。|說明:|https://example.com/help|說明|fontColor_18_255_0_0_255");
        waitFor(() -> !s.L_bbs.Text().isEmpty());
        assertEquals("歡迎。說明:", s.L_bbs.Text());
        assertEquals("說明", link(s, 1).Text());
        link(s, 1).getView().performClick();
        Intent view = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/help", view.getDataString());
    }

    @Test
    public void bulletinRowsLinksAndTheirStyles() throws Exception {
        Screen1 s = start("客廳1", a, "", "");
        bulletin("bbs|只有文字。\nother|不顯示|http://x.org|x\nbbs|A|http://a.org|連結A|後面|fontColor_20_0_0_255_128\n"
            + "bbs|B|https://b.org|連結B|fontColor_20_0_0_255_128|後面\nbbs|C|http://c.org");
        waitFor(() -> !s.L_bbs.Text().isEmpty());
        assertEquals("只有文字。ABC", s.L_bbs.Text());
        assertEquals("連結A", link(s, 1).Text());
        // A link with nothing after it is its own text.
        assertEquals("http://c.org", link(s, 3).Text());
        // Only the item right after the link's text styles it; else font size 12 on (255, 0, 0, 50).
        float[] sizes = {12, 20, 12};
        // Colours are ARGB. The default (255, 0, 0, 50) packs to 0x32ff0000.
        // fontColor_20_0_0_255_128 gives size 20 and 0x800000ff, so the items are size, red,
        // green, blue, alpha.
        int[] colours = {0x32ff0000, 0x800000ff, 0x32ff0000};
        for (int i = 1; i <= 3; i++) {
            TextView view = (TextView) link(s, i).getView();
            assertEquals(sizes[i - 1], view.getTextSize(), 0.01);
            assertEquals(colours[i - 1], ((ColorDrawable) view.getBackground()).getColor());
        }
        assertEquals(4, ((ViewGroup) s.VA_bbs.getView()).getChildCount());
    }

    @Test
    public void badColourPartIsReportedAsRuntimeError() throws Exception {
        Screen1 s = start("客廳1", a, "", "");
        // A non-numeric colour part raises a "Runtime Error" dialog, and the screen does not
        // finish.
        bulletin("bbs|A|http://a.org|連結A|fontColor_18_255_zz_0_255");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(s.isFinishing());
    }
}
