// Stand-in for Kawa's kawa.lib.lists: the list procedures this app calls.
package kawa.lib;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;

public class lists {
  /**
   * An argument that is not a Pair, such as an empty list, fails with a bare ClassCastException
   * here, where Kawa throws WrongType.
   */
  public static final ModuleMethod car = Builtins.define("car", a -> ((Pair) a[0]).getCar());
  public static final ModuleMethod cdr = Builtins.define("cdr", a -> ((Pair) a[0]).getCdr());
  public static final ModuleMethod cadr = Builtins.define("cadr", a -> nth(a[0], 1));
  public static final ModuleMethod caddr = Builtins.define("caddr", a -> nth(a[0], 2));
  public static final ModuleMethod cadddr = Builtins.define("cadddr", a -> nth(a[0], 3));

  private static Object nth(Object list, int n) {
    for (int i = 0; i < n; i++) {
      list = ((Pair) list).getCdr();
    }
    return ((Pair) list).getCar();
  }

  public static Pair cons(Object car, Object cdr) { return new Pair(car, cdr); }

  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object p = list; p instanceof Pair; p = ((Pair) p).getCdr()) {
      reversed = new Pair(((Pair) p).getCar(), reversed);
    }
    return reversed;
  }
}
