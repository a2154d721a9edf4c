// Stand-in for the component runtime's EventDispatcher: the screen registers which component events it
// handles; a component's event goes to each registered handler and then to the generic (any$...) one.
package com.google.appinventor.components.runtime;

import gnu.math.RealNum;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> REGISTRY = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    REGISTRY.computeIfAbsent(delegate, d -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>())
        .add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName, String eventName) {
    Set<String> names = REGISTRY.getOrDefault(delegate, new HashMap<>()).get(eventName);
    if (names != null) {
      names.remove(componentName);
    }
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** Raises an event of a component; true when a block handler of its screen handled it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching delegate = component.getDispatchDelegate();
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Number && !(args[i] instanceof RealNum)) {
        args[i] = RealNum.of(((Number) args[i]).doubleValue());
      }
    }
    Form previous = Form.getActiveForm();
    Form.setActiveForm((Form) delegate);
    try {
      boolean handled = false;
      Set<String> names = REGISTRY.getOrDefault(delegate, new HashMap<>()).get(eventName);
      for (String name : names == null ? new ArrayList<String>() : new ArrayList<>(names)) {
        handled |= delegate.dispatchEvent(component, name, eventName, args);
      }
      delegate.dispatchGenericEvent(component, eventName, !handled, args);
      return handled;
    } finally {
      Form.setActiveForm(previous);
    }
  }
}
