// Stand-in for Kawa's gnu.mapping.Symbol (the outside Kawa runtime).
package gnu.mapping;

public class Symbol {
  final String name;

  Symbol(String name) { this.name = name; }

  public String getName() { return name; }

  @Override
  public String toString() { return name; }
}
