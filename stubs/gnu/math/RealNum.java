// Stand-in for Kawa's gnu.math.RealNum: the numbers of this app (IntNum for whole values, DFloNum
// otherwise) and the arithmetic the blocks use. Whole results are IntNum, so they print without ".0".
package gnu.math;

import java.math.BigDecimal;

public abstract class RealNum extends Number {
  /** The number a value stands for (a number, or text holding one), or null when it holds none. */
  public static RealNum asNumber(Object value) {
    if (value instanceof RealNum) {
      return (RealNum) value;
    }
    if (value instanceof Number) {
      return of(((Number) value).doubleValue());
    }
    if (value instanceof CharSequence) {
      String text = value.toString().trim();
      try {
        return text.matches("[-+]?\\d{1,18}") ? IntNum.make(Long.parseLong(text)) : of(Double.parseDouble(text));
      } catch (NumberFormatException e) {
        return null;
      }
    }
    return null;
  }

  /** The number a value stands for; a value that holds none is refused. */
  public static RealNum required(Object value) {
    RealNum number = asNumber(value);
    if (number == null) {
      throw new ClassCastException("not a number: " + value);
    }
    return number;
  }

  public static RealNum of(double value) {
    return value == Math.rint(value) && Math.abs(value) < 1e18 ? IntNum.make((long) value) : new DFloNum(value);
  }

  public static RealNum add(RealNum a, RealNum b) {
    return a instanceof IntNum && b instanceof IntNum ? IntNum.make(a.longValue() + b.longValue())
        : of(a.doubleValue() + b.doubleValue());
  }

  public static RealNum sub(RealNum a, RealNum b) {
    return a instanceof IntNum && b instanceof IntNum ? IntNum.make(a.longValue() - b.longValue())
        : of(a.doubleValue() - b.doubleValue());
  }

  public static RealNum mul(RealNum a, RealNum b) {
    return a instanceof IntNum && b instanceof IntNum ? IntNum.make(a.longValue() * b.longValue())
        : of(a.doubleValue() * b.doubleValue());
  }

  /** Scheme modulo: the result takes the sign of the divisor. */
  public static RealNum modulo(RealNum a, RealNum b) {
    double r = a.doubleValue() % b.doubleValue();
    return of(r != 0 && (r < 0) != (b.doubleValue() < 0) ? r + b.doubleValue() : r);
  }

  public static int compare(RealNum a, RealNum b) {
    return Double.compare(a.doubleValue(), b.doubleValue());
  }

  @Override
  public float floatValue() { return (float) doubleValue(); }

  @Override
  public int intValue() { return (int) longValue(); }

  @Override
  public boolean equals(Object other) {
    return other instanceof RealNum && ((RealNum) other).doubleValue() == doubleValue();
  }

  @Override
  public int hashCode() { return Double.hashCode(doubleValue()); }

  @Override
  public String toString() {
    return this instanceof IntNum ? Long.toString(longValue())
        : BigDecimal.valueOf(doubleValue()).stripTrailingZeros().toPlainString();
  }
}
