/*
 * Title screen that shows a splash image, slides the title image in, waits for a start key and
 * then hands over to game.EndTitle(). frames counts paints, not ticks, so the animation runs at
 * the repaint rate.
 */
package Main;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class T extends F {
    private Game game;
    private int frames;
    private Image splash;
    private boolean startPressed = false;
    private boolean transitionReady = false;
        
    public T(Game g,I cs) {
        super(cs);
        game = g;
        
        try {
            splash = Image.createImage("/128x128.png");
        } catch (IOException ex) {
        }
        
    }
    
    public final void I(Graphics g) {
        ++frames;      
        int y;
        
        if (frames < 100) {
           
            if (splash != null) {
                g.drawImage(splash, 0, 0, Graphics.TOP | Graphics.LEFT);
            }
            
            // the title slides in from above
            if (frames > 35) {
                if (game.title != null) {
                    // The title moves 6 pixels per frame: frame 36 puts it at -384, frame 80 at
                    // -120 and frame 99 at -6; from frame 100 it is drawn at 0.
                    y = (frames-80)*6-120;
                    g.drawImage(game.title,0,y,Graphics.TOP | Graphics.LEFT);            
                }
            }
        } else {
            if (game.title != null)
                g.drawImage(game.title,0,0,Graphics.TOP | Graphics.LEFT);                        
        }
     
        if (startPressed) {
            y=108;
            
            g.setFont(P.B);
            S.I(g,S.I[0], 64, y, 0x0, 0x00ffffff, Graphics.TOP | Graphics.HCENTER);
            // This is set only after the prompt has been drawn, so the next tick of C() switches
            // screens with the prompt already shown.
            transitionReady = true;
        }
    }
    
    public final void I(int keyCode) {
        // Keys are ignored until the title has settled, one frame after it reaches 0.
        if (frames > 100) {
            int gameAction = I_2.getGameAction(keyCode);
            if (keyCode == -6)
                gameAction = Canvas.FIRE;

            if (gameAction == Canvas.FIRE) {
                startPressed = true;
            }
        }
    }
    
    public final void C() {
        I_2.Z();
        if (transitionReady) {
            game.EndTitle();
        }
    }
}
