/*
 * Holds three scope variables and a link to its enclosing Screen1$frame22 frame.
 */
package valvadex.ai_samyang105.VariSmart;

import gnu.expr.ModuleBody;

public class Screen1$frame22$1frame23 extends ModuleBody {
    Object $fontColor;
    Object $fontColor_List;
    Object $single_column;
    Screen1$frame22 staticLink;
}
