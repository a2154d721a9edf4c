// Stand-in for Kawa's kawa.standard.Scheme: the language object, apply, and the number comparisons.
package kawa.standard;

import gnu.expr.Builtins;
import gnu.expr.Language;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Values;
import gnu.math.RealNum;

public class Scheme extends Language {
  private static final Scheme INSTANCE = new Scheme();

  /** (apply proc list): calls proc with the list's elements. */
  public static final Procedure apply = Builtins.define("apply", a -> ((Procedure) a[0]).applyN(LList.toArray(a[1])));

  /** (f args...); applying "no value" gives "no value" back. */
  public static final Procedure applyToArgs = Builtins.define("apply-to-args", a -> {
    if (a[0] == Values.empty && a.length == 1) {
      return Values.empty;
    }
    if (!(a[0] instanceof Procedure)) {
      throw new ClassCastException("not a procedure: " + a[0]);
    }
    Object[] args = new Object[a.length - 1];
    System.arraycopy(a, 1, args, 0, args.length);
    return ((Procedure) a[0]).applyN(args);
  });

  /**
   * Only the first two arguments are compared, though Kawa's comparisons are variadic.
   */
  public static final ModuleMethod numLss = compare("<", 0, -1);
  public static final ModuleMethod numLEq = compare("<=", 1, -1);
  public static final ModuleMethod numGrt = compare(">", 0, 1);
  public static final ModuleMethod numGEq = compare(">=", 1, 1);

  private static ModuleMethod compare(String name, int orEqual, int sign) {
    return Builtins.define(name, a -> {
      // Compares as doubles, so large longs may tie, unlike Kawa's exact integers.
      int c = RealNum.compare(RealNum.required(a[0]), RealNum.required(a[1]));
      return c == 0 ? (orEqual == 1 ? Boolean.TRUE : Boolean.FALSE) : Integer.signum(c) == sign ? Boolean.TRUE : Boolean.FALSE;
    });
  }

  public static Scheme getInstance() { return INSTANCE; }
}
