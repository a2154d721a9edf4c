/*
 * Holds per-call loop values, with a link to the enclosing Screen1$frame26 frame.
 */
package valvadex.ai_samyang105.VariSmart;

import gnu.expr.ModuleBody;

public class Screen1$frame26$1frame27 extends ModuleBody
{
  Screen1$frame26 staticLink;
  Object $fontColor_List;
  Object $fontColor;
  Object $single_column;
}
