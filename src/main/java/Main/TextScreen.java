package Main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Shows wrapped text a page at a time: FIRE or DOWN turns the page, FIRE on the last page and the
 * right soft key go to the main menu.
 */
public class TextScreen extends F {
    private Game game;
    private TextWrapper text;
    private int page;

    public TextScreen(Game g, I cs, TextWrapper text) {
        super(cs);
        game = g;
        this.text = text;
    }

    public final void I() {
        I_2.I(18, 19);
    }

    public final void I(Graphics g) {
        game.DrawBackground(g, false, 0, 0);
        g.setColor(0x00ffffff);
        text.draw(g, 2, 2, page);
    }

    public final void I(int keyCode) {
        int gameAction = I_2.getGameAction(keyCode);

        if (keyCode == -7) {
            I_2.I(game.menu);
        } else if (gameAction == Canvas.FIRE || gameAction == Canvas.DOWN) {
            if (page < text.countPages()-1) {
                ++page;
            } else if (gameAction == Canvas.FIRE) {
                I_2.I(game.menu);
            }
        }
    }
}
