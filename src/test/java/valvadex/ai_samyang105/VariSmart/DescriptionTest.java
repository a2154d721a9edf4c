/*
 * Robolectric tests for the description screen. Each test opens a fresh activity through open,
 * which passes an optional JSON start value under Form.ARGUMENT_NAME. They check that the start
 * value "speech" fills the body label with help text while other values keep the defaults, that
 * the return image and the back key finish the screen, and how the arrangements nest. They also
 * check how the form's event dispatch handles a throwing handler and component names it does not
 * hold.
 */
package valvadex.ai_samyang105.VariSmart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import gnu.expr.Builtins;
import gnu.mapping.SimpleSymbol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DescriptionTest {
  /**
   * With null no extra is added, so the screen starts as if it had no start value. setup() runs
   * create, start and resume before get() hands back the activity.
   */
  private static description open(String startJson) {
    Intent intent = new Intent();
    if (startJson != null) {
      intent.putExtra(Form.ARGUMENT_NAME, startJson);
    }
    return Robolectric.buildActivity(description.class, intent).setup().get();
  }

  @Test
  public void speechStartShowsTheVoiceCommandHelp() {
    // The start value is JSON text, so the escaped quotes are part of the string. The help must
    // begin and end with fixed phrases and quote three voice-command forms.
    String help = ((TextView) open("\"speech\"").L_des1.getView()).getText().toString();
    assertTrue(help.startsWith("\u95dc\u9375\u5b57\u8981\u543b\u5408"));
    assertTrue(help.contains("\"\u4eae\u5ea6xx\"") && help.contains("\"\u8272\u6eabxx\"") && help.contains("\"\u7b2cx\u6bb5\""));
    assertTrue(help.endsWith("\u95dc\u6389\n\n"));
  }

  @Test
  public void otherOrNoStartValueKeepsTheDefaultText() {
    // There are three inputs: no extra, a different string, and a list holding "speech". The list
    // case shows that a list containing speech does not count as the speech start value.
    for (String start : new String[] {null, "\"other\"", "[\"speech\"]"}) {
      description screen = open(start);
      assertEquals("description", ((TextView) screen.L_des1.getView()).getText().toString());
      TextView title = (TextView) screen.Label1.getView();
      assertEquals("\u8aaa\u660e", title.getText().toString());
      // Label1's size of 20 is in scaled pixels, so the expected value is converted with the
      // display metrics. The 0.01 tolerance absorbs float rounding.
      assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, title.getResources().getDisplayMetrics()),
          title.getTextSize(), 0.01);
    }
  }

  @Test
  public void returnImageAndBackKeyCloseTheScreen() {
    description screen = open(null);
    screen.I_return.getView().performClick();
    assertTrue(screen.isFinishing());
    // A finishing activity cannot be reused, so the back-key check gets a second instance.
    screen = open(null);
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void layoutIsAsRunDeclaresIt() {
    description screen = open(null);
    ViewGroup scroll = (ViewGroup) screen.VerticalScrollArrangement1.getView();
    // The scroll arrangement wraps its content in one inner view, so the checks go through child 0
    // of it.
    ViewGroup column = (ViewGroup) scroll.getChildAt(0);
    ViewGroup bar = (ViewGroup) screen.HorizontalArrangement1.getView();
    assertSame(bar, column.getChildAt(0));
    assertSame(screen.L_des1.getView(), column.getChildAt(1));
    assertSame(screen.I_return.getView(), bar.getChildAt(0));
    assertSame(screen.Label2.getView(), bar.getChildAt(1));
    assertSame(screen.Label1.getView(), bar.getChildAt(2));
    assertSame(screen.Label3.getView(), bar.getChildAt(3));
    assertEquals("return.png", screen.I_return.Picture());
    // A non-null bitmap shows the asset return.png was actually loaded, not just stored as the
    // Picture property.
    assertNotNull(((BitmapDrawable) ((ImageView) screen.I_return.getView()).getDrawable()).getBitmap());
  }

  @Test
  public void anErrorInAHandlerShowsTheRuntimeErrorAlert() {
    description screen = open(null);
    // Rebinding the symbol I_return$Click in the form environment swaps in a handler that throws.
    // The next click then goes through the form's error handling.
    screen.addToFormEnvironment(SimpleSymbol.valueOf("I_return$Click"), Builtins.define("failing", a -> {
      throw new IllegalStateException("broken handler");
    }));
    screen.I_return.getView().performClick();
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    assertEquals("broken handler", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
    // The exception text shows in the alert's message view and the screen stays open instead of
    // closing.
    assertFalse(screen.isFinishing());
  }

  @Test
  public void anEventForAComponentTheScreenDoesNotHoldIsDropped() {
    description screen = open(null);
    // After Ghost is registered for delegation, dispatchEvent still returns false because the
    // screen holds no component of that name. Passing I_return under the name Label1 is not
    // handled either.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    assertFalse(screen.dispatchEvent(screen.I_return, "Ghost", "Click", new Object[0]));
    assertFalse(screen.dispatchEvent(screen.I_return, "Label1", "Click", new Object[0]));
    assertFalse(screen.isFinishing());
  }
}
