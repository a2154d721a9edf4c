// Stand-in for the component runtime's CheckBox, over an Android CheckBox: a text and a tick the user sets.
package com.google.appinventor.components.runtime;

import android.view.View;

public class CheckBox extends AndroidViewComponent {
  private final android.widget.CheckBox view;

  public CheckBox(ComponentContainer container) {
    super(container);
    view = new android.widget.CheckBox(form);
    container.$add(this);
  }

  @Override
  public View getView() { return view; }

  public void Text(String text) { view.setText(text); }

  public boolean Checked() { return view.isChecked(); }

  public void Checked(boolean checked) { view.setChecked(checked); }
}
