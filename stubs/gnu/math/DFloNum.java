// Stand-in for Kawa's gnu.math.DFloNum: a number with a fraction.
package gnu.math;

public class DFloNum extends RealNum {
  private final double value;

  public DFloNum(double value) { this.value = value; }

  @Override
  public long longValue() { return (long) value; }

  @Override
  public double doubleValue() { return value; }
}
