// Stand-in for Kawa's gnu.mapping.SimpleSymbol: symbols are interned by name, so readResolve() and
// kawa.lib.misc.string$To$Symbol give one object per name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> TABLE = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) { super(name); }

  public Object readResolve() { return valueOf(name); }

  public static SimpleSymbol valueOf(String name) {
    SimpleSymbol symbol = TABLE.get(name);
    return symbol != null ? symbol : TABLE.computeIfAbsent(name, SimpleSymbol::new);
  }
}
