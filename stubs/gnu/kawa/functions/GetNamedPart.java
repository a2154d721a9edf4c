// Stand-in for Kawa's gnu.kawa.functions.GetNamedPart: (obj:name) gives a procedure that calls obj's
// no-argument method of that name.
package gnu.kawa.functions;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;
import java.lang.reflect.InvocationTargetException;

public class GetNamedPart {
  public static final ModuleMethod getNamedPart = Builtins.define("get-named-part",
      a -> Builtins.define(String.valueOf(a[1]), none -> {
        try {
          return a[0].getClass().getMethod(a[1].toString()).invoke(a[0]);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }));
}
