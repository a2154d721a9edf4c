// Stand-in for Kawa's gnu.kawa.reflect.Invoke: make (construct a class by name) and invoke (call a
// method by name), by reflection. Symbols and texts are passed as String where a String is wanted.
package gnu.kawa.reflect;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Invoke {
  public static final ModuleMethod make = Builtins.define("make", a -> {
    // Takes the first fitting constructor in reflection order, where Kawa picks the most specific
    // one.
    for (Constructor<?> constructor : Class.forName(a[0].toString()).getConstructors()) {
      if (constructor.getParameterCount() == a.length - 1 && fits(constructor.getParameterTypes(), a, 1)) {
        try {
          return constructor.newInstance(convert(constructor.getParameterTypes(), a, 1));
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException("no constructor of " + a[0] + " fits");
  });

  public static final ModuleMethod invoke = Builtins.define("invoke", a -> {
    // Methods are chosen the same first-fit way, where Kawa ranks overloads by how specific they
    // are.
    for (Method method : a[0].getClass().getMethods()) {
      if (method.getName().equals(a[1].toString()) && method.getParameterCount() == a.length - 2
          && fits(method.getParameterTypes(), a, 2)) {
        try {
          return method.invoke(a[0], convert(method.getParameterTypes(), a, 2));
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(a[1] + " of " + a[0].getClass().getName());
  });

  private static boolean fits(Class<?>[] types, Object[] args, int from) {
    for (int i = 0; i < types.length; i++) {
      Object arg = args[from + i];
      if (arg != null && !types[i].isInstance(arg) && types[i] != String.class) {
        return false;
      }
    }
    return true;
  }

  private static Object[] convert(Class<?>[] types, Object[] args, int from) {
    Object[] converted = new Object[types.length];
    for (int i = 0; i < types.length; i++) {
      Object arg = args[from + i];
      converted[i] = types[i] == String.class && arg != null ? arg.toString() : arg;
    }
    return converted;
  }
}
