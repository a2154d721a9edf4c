// Stand-in for the component runtime's Clock: a timer that raises Timer every TimerInterval ms on the
// screen's main thread while TimerEnabled (on, every 1000 ms, until the screen sets otherwise).
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock extends AndroidNonvisibleComponent {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = this::tick;
  private int interval = 1000;
  private boolean enabled;

  public Clock(ComponentContainer container) {
    super(container);
    form.registerForOnDestroy(() -> TimerEnabled(false));
    TimerEnabled(true);
  }

  private void tick() {
    EventDispatcher.dispatchEvent(this, "Timer");
    if (enabled) {
      handler.postDelayed(tick, interval);
    }
  }

  public void TimerInterval(int milliseconds) {
    interval = milliseconds;
    TimerEnabled(enabled);
  }

  public void TimerEnabled(boolean on) {
    enabled = on;
    handler.removeCallbacks(tick);
    if (on) {
      handler.postDelayed(tick, interval);
    }
  }

  public long SystemTime() { return System.currentTimeMillis(); }
}
