// Stand-in for Kawa's gnu.kawa.reflect.SlotSet: sets a public field by name.
package gnu.kawa.reflect;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;

public class SlotSet {
  public static final ModuleMethod set$Mnfield$Ex = Builtins.define("set-field!", a -> {
    a[0].getClass().getField(a[1].toString()).set(a[0], a[2]);
    return null;
  });
}
