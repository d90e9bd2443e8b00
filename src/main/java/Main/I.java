package Main;

import javax.microedition.lcdui.Graphics;

/**
 * The one canvas: it keeps the current screen and hands it ticks, keys and paints.
 */
public class I extends P {
    F screen;

    // Each tick asks for a repaint; P.Z() coalesces the requests.
    final void I() {
        if (screen != null) {
            screen.C();
            Z();
        }
    }

    final void I(int keyCode) {
        screen.I(keyCode);
    }

    final void Z(int keyCode) {
        screen.Z(keyCode);
    }

    final void I(Graphics g) {
        screen.I(g);
    }

    /**
     * Makes next the current screen.
     */
    public final void I(F next) {
        screen = next;
        next.I();
        Z();
    }

    /**
     * Leaves the current screen, so it can free what it loaded, then shows next.
     */
    public final void Z(F next) {
        screen.Z();
        I(next);
    }
}
