// Stand-in for Kawa's kawa.standard.throw_name, as dispatchEvent uses it: the value a stopped block
// handler gives. A StopBlocksExecution carries none, so it gives false, as the component runtime has it.
package kawa.standard;

import gnu.expr.Builtins;
import gnu.expr.ModuleMethod;

public class throw_name {
  public static final ModuleMethod throwName = Builtins.define("throw", a -> Boolean.FALSE);
}
