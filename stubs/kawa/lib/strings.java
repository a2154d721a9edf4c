// Stand-in for Kawa's kawa.lib.strings: the text procedures this app calls.
package kawa.lib;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.math.IntNum;

public class strings {
  public static final ModuleMethod string$Mnappend = Builtins.define("string-append", strings::stringAppend);
  public static final ModuleMethod string$Mnlength =
      Builtins.define("string-length", a -> IntNum.make(a[0].toString().length()));
  /**
   * These two compare only their first two arguments, unlike Kawa, which compares any number.
   */
  public static final ModuleMethod string$Eq$Qu =
      Builtins.define("string=?", a -> a[0].toString().equals(a[1].toString()) ? Boolean.TRUE : Boolean.FALSE);
  public static final ModuleMethod string$Gr$Qu =
      Builtins.define("string>?", a -> a[0].toString().compareTo(a[1].toString()) > 0 ? Boolean.TRUE : Boolean.FALSE);

  public static FString stringAppend(Object... parts) {
    StringBuilder text = new StringBuilder();
    for (Object part : parts) {
      text.append(part);
    }
    return new FString(text.toString());
  }
}
