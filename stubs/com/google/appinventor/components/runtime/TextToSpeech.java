// Stand-in for the component runtime's TextToSpeech, a device service this machine lacks: Speak says nothing
// aloud; it keeps the last text spoken.
package com.google.appinventor.components.runtime;

public class TextToSpeech extends AndroidNonvisibleComponent {
  public String spoken = "";

  public TextToSpeech(ComponentContainer container) { super(container); }

  public void Speak(String message) { spoken = message; }
}
