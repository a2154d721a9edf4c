// Stand-in for the component runtime's TimePicker: a button that opens Android's time dialog; the time set
// there becomes Hour and Minute and AfterTimeSet is raised. Until then they hold the time it was made at.
package com.google.appinventor.components.runtime;

import android.app.TimePickerDialog;
import android.view.View;
import java.util.Calendar;

public class TimePicker extends AndroidViewComponent {
  private final android.widget.Button view;
  private int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
  private int minute = Calendar.getInstance().get(Calendar.MINUTE);

  public TimePicker(ComponentContainer container) {
    super(container);
    view = new android.widget.Button(form);
    view.setAllCaps(false);
    view.setOnClickListener(v -> new TimePickerDialog(form, (picker, h, m) -> {
      hour = h;
      minute = m;
      EventDispatcher.dispatchEvent(this, "AfterTimeSet");
    }, hour, minute, true).show());
    container.$add(this);
  }

  @Override
  public View getView() { return view; }

  public void Text(String text) { view.setText(text); }

  public int Hour() { return hour; }

  public int Minute() { return minute; }
}
