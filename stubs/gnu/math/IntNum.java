// Stand-in for Kawa's gnu.math.IntNum: a whole number.
package gnu.math;

public class IntNum extends RealNum {
  /**
   * Holds a long, unlike Kawa's arbitrary-precision IntNum.
   */
  private final long value;

  private IntNum(long value) { this.value = value; }

  public static IntNum make(int value) { return new IntNum(value); }

  public static IntNum make(long value) { return new IntNum(value); }

  @Override
  public long longValue() { return value; }

  @Override
  public double doubleValue() { return value; }
}
