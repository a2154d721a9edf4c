// Stand-in for Kawa's gnu.mapping.WrongType: a value of the wrong type reached a procedure.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procName, int argNo, Object value) {
    super("Argument " + argNo + " to '" + procName + "' has the wrong type (" + value + ")", cause);
  }
}
