// Stand-in for the component runtime's AndroidViewComponent: a component shown as an Android view.
// Width and Height use the component runtime's encoding: -1 automatic, -2 fill parent, -1000-p p percent
// of the screen, other values pixels.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;
  protected final Form form;
  protected String componentName;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
    form = container.$form();
  }

  public abstract View getView();

  public void setComponentName(String name) { componentName = name; }

  @Override
  public HandlesEventDispatching getDispatchDelegate() { return form; }

  public void Width(int width) { size(width, true); }

  public void Height(int height) { size(height, false); }

  public void WidthPercent(int percent) { size(-1000 - percent, true); }

  public void HeightPercent(int percent) { size(-1000 - percent, false); }

  public void Visible(boolean visible) { getView().setVisibility(visible ? View.VISIBLE : View.GONE); }

  private void size(int value, boolean width) {
    View view = getView();
    ViewGroup.LayoutParams params = view.getLayoutParams();
    if (params == null) {
      params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    android.util.DisplayMetrics metrics = form.getResources().getDisplayMetrics();
    int pixels = value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : value <= -1000 ? (-1000 - value) * (width ? metrics.widthPixels : metrics.heightPixels) / 100
        : Math.round(value * metrics.density);
    if (width) {
      params.width = pixels;
    } else {
      params.height = pixels;
    }
    view.setLayoutParams(params);
  }
}
