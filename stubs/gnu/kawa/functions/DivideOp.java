// Stand-in for Kawa's gnu.kawa.functions.DivideOp: modulo.
package gnu.kawa.functions;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;
import gnu.math.RealNum;

public class DivideOp {
  /**
   * Works through doubles, so large whole operands lose precision here, unlike Kawa's exact
   * integer modulo.
   */
  public static final ModuleMethod modulo =
      Builtins.define("modulo", a -> RealNum.modulo(RealNum.required(a[0]), RealNum.required(a[1])));
}
