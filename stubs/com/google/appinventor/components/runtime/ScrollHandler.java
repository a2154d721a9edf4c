// Stand-in for the scroll-helper extension Screen1 calls (ScrollHandler1): scrolls a scrolling arrangement's
// view to a position in pixels.
package com.google.appinventor.components.runtime;

public class ScrollHandler extends AndroidNonvisibleComponent {
  public ScrollHandler(ComponentContainer container) { super(container); }

  public void ScrollTo(AndroidViewComponent arrangement, int x, int y) { arrangement.getView().scrollTo(x, y); }

  public void ScrollToTop(AndroidViewComponent arrangement) { ScrollTo(arrangement, 0, 0); }
}
