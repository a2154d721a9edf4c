// Stand-in for the dynamic-components extension, written from its callers: it makes components at run
// time inside an arrangement, keeps them by id, and sets or reads their properties by name. A size given
// as "Automatic" or "Fill parent" is the component runtime's -1 or -2.
package com.yusufcihan.DynamicComponents;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.youngandroid.runtime;
import gnu.kawa.reflect.Invoke;
import gnu.math.IntNum;
import gnu.mapping.SimpleSymbol;
import java.util.HashMap;
import java.util.Map;

public class DynamicComponents extends AndroidNonvisibleComponent {
  private final HashMap<String, Object> components = new HashMap<>();

  public DynamicComponents(ComponentContainer container) { super(container); }

  public void Create(Object in, Object componentName, String id) throws Throwable {
    components.put(id, Invoke.make.apply2("com.google.appinventor.components.runtime." + componentName, in));
  }

  public Object GetComponent(String id) { return components.getOrDefault(id, ""); }

  public void SetProperties(Object component, Map<?, ?> properties) throws Throwable {
    for (Map.Entry<?, ?> property : properties.entrySet()) {
      Object value = "Automatic".equals(property.getValue()) ? IntNum.make(-1)
          : "Fill parent".equals(property.getValue()) ? IntNum.make(-2) : property.getValue();
      runtime.setAndCoerceProperty$Ex(component, SimpleSymbol.valueOf(property.getKey().toString()), value,
          SimpleSymbol.valueOf("any"));
    }
  }

  public Object GetProperty(Object component, String name) throws Throwable {
    return runtime.getProperty$1(component, SimpleSymbol.valueOf(name));
  }
}
