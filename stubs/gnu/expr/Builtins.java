// Part of the Kawa stand-in: the ModuleBody behind the built-in procedures (string-append, +, car, the
// YAIL primitives, ...). Each one is a ModuleMethod whose selector picks its body here.
package gnu.expr;

import java.util.ArrayList;

public final class Builtins extends ModuleBody {
  public interface Body {
    Object call(Object[] args) throws Throwable;
  }

  private static final Builtins INSTANCE = new Builtins();
  private final ArrayList<Body> bodies = new ArrayList<>();

  public static synchronized ModuleMethod define(String name, Body body) {
    INSTANCE.bodies.add(body);
    return new ModuleMethod(INSTANCE, INSTANCE.bodies.size() - 1, name, -1);
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable { return applyN(method, new Object[0]); }

  @Override
  public Object apply1(ModuleMethod method, Object a) throws Throwable { return applyN(method, new Object[] {a}); }

  @Override
  public Object apply2(ModuleMethod method, Object a, Object b) throws Throwable {
    return applyN(method, new Object[] {a, b});
  }

  @Override
  public Object apply3(ModuleMethod method, Object a, Object b, Object c) throws Throwable {
    return applyN(method, new Object[] {a, b, c});
  }

  @Override
  public Object apply4(ModuleMethod method, Object a, Object b, Object c, Object d) throws Throwable {
    return applyN(method, new Object[] {a, b, c, d});
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    return bodies.get(method.selector).call(args);
  }
}
