/*
 * Holds the single shared slot location, which the handler in Screen1$frame31 writes through its
 * staticLink.
 */
package valvadex.ai_samyang105.VariSmart;

import gnu.expr.ModuleBody;

public class Screen1$frame30 extends ModuleBody {
    Object location;
}
