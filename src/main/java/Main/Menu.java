package Main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * A heading and a list of items, all indexes into S.I. UP and DOWN move the choice, FIRE or the
 * left soft key tells the game which item was chosen, the right soft key goes back if there is a
 * screen to go back to.
 */
public class Menu extends F {
    private Game game;
    private int heading;
    private int[] items;
    private F back;
    private int choice;

    public Menu(Game g, I cs, int heading, int[] items, F back) {
        super(cs);
        game = g;
        this.heading = heading;
        this.items = items;
        this.back = back;
    }

    public final void I() {
        I_2.I(4, back != null ? 19 : 18);
    }

    public final void I(Graphics g) {
        game.DrawBackground(g, false, 0, 0);
        g.setFont(P.B);
        S.I(g, S.I[heading], 64, 10, 0x00ffff00, 0x00ff0000, Graphics.TOP | Graphics.HCENTER);

        for (int i=0; i<items.length; ++i) {
            if (i == choice) {
                P.I(g, 14, 34+16*i, 100, 15, 0x00400000, 0x00ffff00);
            }
            S.I(g, S.I[items[i]], 64, 36+16*i, 0x00ffffff, 0x0, Graphics.TOP | Graphics.HCENTER);
        }
    }

    public final void I(int keyCode) {
        int gameAction = I_2.getGameAction(keyCode);

        if (keyCode == -7) {
            if (back != null) {
                I_2.I(back);
            }
        } else if (keyCode == -6 || gameAction == Canvas.FIRE) {
            game.ItemChosen(this, choice);
        } else if (gameAction == Canvas.UP && choice > 0) {
            --choice;
        } else if (gameAction == Canvas.DOWN && choice < items.length-1) {
            ++choice;
        }
    }
}
