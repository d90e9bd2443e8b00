package Main;

import javax.microedition.lcdui.Graphics;

/**
 * A screen shown on the canvas I_2, which hands it ticks, keys and paints while it is current.
 * A screen overrides only what it uses.
 */
public abstract class F {
    protected I I_2;

    public F(I cs) {
        I_2 = cs;
    }

    // entered
    public void I() {
    }

    // left
    public void Z() {
    }

    public abstract void I(Graphics g);

    // key pressed
    public void I(int keyCode) {
    }

    // key released
    public void Z(int keyCode) {
    }

    // tick
    public void C() {
    }
}
