// Stand-in for the component runtime's ListPicker: a button that opens a list of texts (an Android list
// dialog); the text picked becomes Selection and AfterPicking is raised.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.view.View;
import com.google.appinventor.components.runtime.util.YailList;

public class ListPicker extends AndroidViewComponent {
  private final android.widget.Button view;
  private YailList elements = new YailList();
  private String selection = "";

  public ListPicker(ComponentContainer container) {
    super(container);
    view = new android.widget.Button(form);
    view.setAllCaps(false);
    view.setOnClickListener(v -> {
      String[] items = new String[elements.size()];
      for (int i = 0; i < items.length; i++) {
        items[i] = String.valueOf(elements.get(i));
      }
      new AlertDialog.Builder(form).setItems(items, (d, which) -> {
        selection = items[which];
        EventDispatcher.dispatchEvent(this, "AfterPicking");
      }).show();
    });
    container.$add(this);
  }

  @Override
  public View getView() { return view; }

  public void Text(String text) { view.setText(text); }

  public void Elements(YailList items) { elements = items; }

  public String Selection() { return selection; }
}
