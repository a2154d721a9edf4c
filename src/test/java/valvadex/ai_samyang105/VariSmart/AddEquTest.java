/*
 * Robolectric tests for the add_equ screen, which adds a light to the table stored under
 * "device_list" in the "TinyDB1" preferences or edits a row of that table. Each test writes a
 * table, launches the screen through open, with or without a row to edit as its start value, types
 * a name and id through save and clicks done. It then reads the verdict from the latest toast,
 * from whether the activity is finishing, and from the stored table. Each row holds five items:
 * name, id, type ("調色型" or empty) and two more that an edit must carry over unchanged.
 */
package valvadex.ai_samyang105.VariSmart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Form;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddEquTest {
    /**
     * The first row fills all five items so edits can show that items four and five survive; the
     * second leaves its last three items empty, as a new row does.
     */
    private static final String TABLE = "[[\"客廳1\",\"111\",\"調色型\",\"7\",\"g1\"],[\"臥室\",\"222\",\"\",\"\",\"\"]]";

    /**
     * Each call to open replaces this, so a test must destroy the current activity before opening
     * another.
     */
    private ActivityController<add_equ> controller;

    private static SharedPreferences tinyDB() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("TinyDB1", Context.MODE_PRIVATE);
    }

    /** Puts the light table in TinyDB and opens add_equ with the start value (JSON text), or none. */
    private add_equ open(String table, String startValue) {
        // Uses commit so the table is written before the activity reads it during setup.
        tinyDB().edit().putString("device_list", table).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), add_equ.class);
        if (startValue != null) {
            intent.putExtra(Form.ARGUMENT_NAME, startValue);
        }
        // setup runs create, start and resume, so the screen has loaded the table and filled its
        // fields before the test touches any widget.
        controller = Robolectric.buildActivity(add_equ.class, intent).setup();
        return controller.get();
    }

    /** Types the name and id, presses done; the screen's verdict is read afterwards. */
    private void save(add_equ screen, String name, String id) {
        ((TextView) screen.TB_name.getView()).setText(name);
        ((TextView) screen.TB_id.getView()).setText(id);
        screen.BTN_done.getView().performClick();
        // Runs any work the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As save, with 調色型 ticked or not. */
    private void save(add_equ screen, String name, String id, boolean tunable) {
        ((CheckBox) screen.CB_type.getView()).setChecked(tunable);
        save(screen, name, id);
    }

    private static String table() throws Exception {
        // A JSONArray round trip normalises formatting so string equality compares content; a
        // missing key reads as an empty table.
        return new JSONArray(tinyDB().getString("device_list", "[]")).toString();
    }

    private static String json(String text) throws Exception {
        return new JSONArray(text).toString();
    }

    private void refused(add_equ screen, String toast) throws Exception {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Table must equal TABLE exactly, which shows a refused save wrote nothing.
        assertEquals(json(TABLE), table());
        controller.destroy();
    }

    @Test
    public void takenNameIsRefused() throws Exception {
        add_equ screen = open(TABLE, null);
        save(screen, "臥室", "333");
        refused(screen, "此名稱已存在");
    }

    @Test
    public void takenIdIsRefusedNamingItsLight() throws Exception {
        add_equ screen = open(TABLE, null);
        save(screen, "書房", "111");
        refused(screen, "此ID已被 客廳1 使用");
    }

    @Test
    public void pickerOffersEveryNameAndFillsTheName() {
        add_equ screen = open("[[\"A\",\"1\",\"\",\"\",\"\"],[\"B\",\"2\",\"\",\"\",\"\"],[\"A\",\"3\",\"\",\"\",\"\"]]", null);
        screen.LP_name.getView().performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The picker lists every name in table order, including the duplicate "A", and clicking
        // index 1 picks "B".
        assertArrayEquals(new CharSequence[] {"A", "B", "A"}, shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B", ((TextView) screen.TB_name.getView()).getText().toString());
        controller.destroy();
    }

    @Test
    public void newLightIsAddedAndTheScreenCloses() throws Exception {
        add_equ screen = open(TABLE, null);
        save(screen, "書房", "333");
        assertTrue(screen.isFinishing());
        // TABLE.substring(1, length - 1) strips the outer brackets, leaving the two existing rows;
        // they are rewrapped with the new row appended last, whose type is empty because the box
        // was left unticked.
        assertEquals(json("[" + TABLE.substring(1, TABLE.length() - 1) + ",[\"書房\",\"333\",\"\",\"\",\"\"]]"), table());
        controller.destroy();
        // Reopening rewrites TABLE, so the second save also starts from two rows, not three.
        screen = open(TABLE, null);
        save(screen, "書房", "333", true);
        assertEquals(json("[" + TABLE.substring(1, TABLE.length() - 1) + ",[\"書房\",\"333\",\"調色型\",\"\",\"\"]]"), table());
        controller.destroy();
    }

    /** Edits 客廳1 (調色型): the row keeps its place and its other items; only what changed is written. */
    private void edit(String name, String id, boolean tunable, String expected) throws Exception {
        // The start value is the first row, so the screen opens in edit mode with its fields
        // prefilled.
        add_equ screen = open(TABLE, "[\"客廳1\",\"111\",\"調色型\",\"7\",\"g1\"]");
        assertEquals("客廳1", ((TextView) screen.TB_name.getView()).getText().toString());
        assertEquals("111", ((TextView) screen.TB_id.getView()).getText().toString());
        assertTrue(((CheckBox) screen.CB_type.getView()).isChecked());
        save(screen, name, id, tunable);
        assertTrue(screen.isFinishing());
        // expected gives the first three items; "7" and "g1" are appended to show they are kept,
        // and the row stays first.
        assertEquals(json("[[" + expected + ",\"7\",\"g1\"],[\"臥室\",\"222\",\"\",\"\",\"\"]]"), table());
        controller.destroy();
    }

    @Test
    public void editKeepsEachChangeOrSeveral() throws Exception {
        // Saving with nothing changed still closes and writes the same row.
        edit("客廳1", "111", true, "\"客廳1\",\"111\",\"調色型\"");
        // The light's own id is in the table: keeping it is no clash.
        edit("客廳2", "111", true, "\"客廳2\",\"111\",\"調色型\"");
        edit("客廳1", "444", true, "\"客廳1\",\"444\",\"調色型\"");
        edit("客廳2", "444", true, "\"客廳2\",\"444\",\"調色型\"");
        // Unticking writes an empty type but keeps items four and five.
        edit("客廳1", "111", false, "\"客廳1\",\"111\",\"\"");
    }

    @Test
    public void editToAnotherLightsIdIsRefused() throws Exception {
        add_equ screen = open(TABLE, "[\"客廳1\",\"111\",\"調色型\",\"7\",\"g1\"]");
        save(screen, "客廳1", "222");
        // The toast names 臥室, the light holding id 222.
        refused(screen, "此ID已被 臥室 使用");
    }
}
