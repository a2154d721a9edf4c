// Stand-in for Kawa's gnu.kawa.functions.MultiplyOp: *.
package gnu.kawa.functions;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;
import gnu.math.IntNum;
import gnu.math.RealNum;

public class MultiplyOp {
  /**
   * Whole factors multiply as longs in this stub and wrap on overflow, unlike Kawa, whose integers
   * grow without bound.
   */
  public static final ModuleMethod $St = Builtins.define("*", a -> {
    RealNum product = IntNum.make(1);
    for (Object x : a) {
      product = RealNum.mul(product, RealNum.required(x));
    }
    return product;
  });
}
