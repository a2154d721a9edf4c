// Stand-in for Kawa's gnu.kawa.functions.AddOp: + and -.
package gnu.kawa.functions;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;
import gnu.math.IntNum;
import gnu.math.RealNum;

public class AddOp {
  public static final ModuleMethod $Pl = Builtins.define("+", a -> {
    RealNum sum = IntNum.make(0);
    for (Object x : a) {
      sum = RealNum.add(sum, RealNum.required(x));
    }
    return sum;
  });

  /**
   * Only two arguments are used, while Kawa's - also subtracts any further ones.
   */
  public static final ModuleMethod $Mn = Builtins.define("-", a -> a.length == 1
      ? RealNum.sub(IntNum.make(0), RealNum.required(a[0]))
      : RealNum.sub(RealNum.required(a[0]), RealNum.required(a[1])));
}
