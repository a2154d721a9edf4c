// Stand-in for the component runtime's Image, over an Android ImageView showing a picture from the assets.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;

public class Image extends AndroidViewComponent {
  private final ImageView view;
  private String picture = "";

  public Image(ComponentContainer container) {
    super(container);
    view = new ImageView(form);
    view.setAdjustViewBounds(true);
    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    container.$add(this);
  }

  @Override
  public View getView() { return view; }

  public String Picture() { return picture; }

  public void Picture(String name) throws IOException {
    picture = name;
    // A missing asset throws IOException here, whereas the runtime's Image logs the failure
    // instead.
    try (InputStream in = form.getAssets().open(name)) {
      view.setImageBitmap(BitmapFactory.decodeStream(in));
    }
  }

  public void Clickable(boolean clickable) {
    view.setOnClickListener(clickable ? v -> EventDispatcher.dispatchEvent(this, "Click") : null);
    view.setClickable(clickable);
  }
}
