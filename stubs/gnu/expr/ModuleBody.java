// Stand-in for Kawa's gnu.expr.ModuleBody: the base of every frame. A frame overrides the applyK/matchK
// forms for its own selectors and hands the rest to these defaults, which refuse the call cleanly.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public class ModuleBody {
  public static void runCleanup(CallContext context, Throwable thrown, Consumer savedConsumer) {
    context.consumer = savedConsumer;
    if (thrown != null) {
      ModuleBody.<RuntimeException>sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private Object refuse(ModuleMethod method, int count) {
    throw new IllegalArgumentException(method + " does not take " + count + " argument(s)");
  }

  public Object apply0(ModuleMethod method) throws Throwable { return refuse(method, 0); }

  public Object apply1(ModuleMethod method, Object a) throws Throwable { return refuse(method, 1); }

  public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable { return refuse(method, 2); }

  public Object apply3(ModuleMethod method, Object a, Object b, Object c) throws Throwable {
    return refuse(method, 3);
  }

  public Object apply4(ModuleMethod method, Object a, Object b, Object c, Object d) throws Throwable {
    return refuse(method, 4);
  }

  public Object applyN(ModuleMethod method, Object[] args) throws Throwable { return refuse(method, args.length); }

  // The match forms fill the call context; this app's runtime calls through applyK, so the defaults
  // only store the arguments, as Kawa's do for a call they accept.
  public int match0(ModuleMethod method, CallContext context) {
    return accept(method, context, 0);
  }

  public int match1(ModuleMethod method, Object a, CallContext context) {
    context.value1 = a;
    return accept(method, context, 1);
  }

  public int match2(ModuleMethod method, Object a, Object b, CallContext context) {
    context.value1 = a;
    context.value2 = b;
    return accept(method, context, 2);
  }

  public int match4(ModuleMethod method, Object a, Object b, Object c, Object d, CallContext context) {
    context.value1 = a;
    context.value2 = b;
    context.value3 = c;
    context.value4 = d;
    return accept(method, context, 4);
  }

  public int matchN(ModuleMethod method, Object[] args, CallContext context) {
    context.values = args;
    return accept(method, context, 5);
  }

  private static int accept(ModuleMethod method, CallContext context, int pc) {
    context.proc = method;
    context.pc = pc;
    return 0;
  }
}
