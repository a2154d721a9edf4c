// Stand-in for Kawa's gnu.kawa.reflect.SlotGet: reads a public field by name.
package gnu.kawa.reflect;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;

public class SlotGet {
  public static final ModuleMethod field =
      Builtins.define("field", a -> a[0].getClass().getField(a[1].toString()).get(a[0]));
}
