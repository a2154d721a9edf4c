// Stand-in for Kawa's gnu.kawa.functions.Format: formatToString with ~A directives.
package gnu.kawa.functions;

public class Format {
  /**
   * Only uppercase ~A is substituted, unlike Kawa's full set of format directives.
   */
  public static String formatToString(int flags, Object... args) {
    String[] pieces = String.valueOf(args[0]).split("~A", -1);
    StringBuilder text = new StringBuilder(pieces[0]);
    for (int i = 1; i < pieces.length; i++) {
      text.append(i < args.length ? String.valueOf(args[i]) : "").append(pieces[i]);
    }
    return text.toString();
  }
}
