// Stand-in for the component runtime's SpeechRecognizer, a device service this machine lacks: GetText "hears"
// the text a test or a run gave to hear(), and hands it to AfterGettingText (result, partial = false).
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer extends AndroidNonvisibleComponent {
  private static String heard = "";

  public SpeechRecognizer(ComponentContainer container) { super(container); }

  public static void hear(String text) { heard = text; }

  public void GetText() {
    String result = heard;
    new Handler(Looper.getMainLooper()).post(() -> EventDispatcher.dispatchEvent(this, "AfterGettingText", result, false));
  }
}
