// Stand-in for the component runtime's Slider, over an Android SeekBar: a thumb that moves in whole steps
// between MinValue and MaxValue; every move of the thumb raises PositionChanged(thumbPosition).
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.SeekBar;

public class Slider extends AndroidViewComponent {
  private final SeekBar view;
  private float min;
  private float max = 100;

  public Slider(ComponentContainer container) {
    super(container);
    view = new SeekBar(form);
    view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        EventDispatcher.dispatchEvent(Slider.this, "PositionChanged", ThumbPosition());
      }

      @Override
      public void onStartTrackingTouch(SeekBar bar) {}

      @Override
      public void onStopTrackingTouch(SeekBar bar) {}
    });
    container.$add(this);
  }

  @Override
  public View getView() { return view; }

  public void MinValue(float value) {
    min = value;
    view.setMax(Math.round(max - min));
  }

  public void MaxValue(float value) {
    max = value;
    view.setMax(Math.round(max - min));
  }

  public float ThumbPosition() { return min + view.getProgress(); }

  public void ThumbPosition(float position) { view.setProgress(Math.round(Math.max(min, Math.min(max, position)) - min)); }
}
