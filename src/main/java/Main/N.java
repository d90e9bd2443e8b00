/*
 * Lets the player move a hand cursor over a 128 by 128 picture and place up to three needles at
 * spots marked in a hotspot map. I() loads the hand image and the hot.bin map and resets the
 * cursor and needles, and Z() drops the image and map again. While a direction key is held, each
 * tick of C() moves the cursor. Fire reads the map under the cursor; for a positive value it
 * stores that value in the next game.needles slot and sets that slot's bit in placedMask, which is
 * passed to game.DrawBackground when painting.
 */
package Main;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class N extends F {
    private Game game;
    private int placedMask;
    // hotspot value for each pixel of the 128x128 screen
    private byte[] hotData;
    private Image handImage;
    private int cursorX,cursorY, heldAction, holdTicks, needleCount;
    
    public N(Game g, I cs) {
        super(cs);
        game = g;
        
    }
    
    public final void I() {
        try {
            handImage = Image.createImage("/hand.png");
            hotData = new byte[128*128];
            InputStream is = getClass().getResourceAsStream("/hot.bin");
            if (is != null) {
                // A missing resource leaves every value at 0, and read() past the end returns -1,
                // stored as byte -1; neither counts as a hotspot.
                for (int i=0; i<128*128; ++i) {
                    hotData[i] = (byte) is.read();
                }
                is.close();
            }            
        } catch (IOException ex) {
        }
        
        cursorX = 64;cursorY=64;
        needleCount = 0;
        placedMask = 0;    
        
        I_2.I(21,19);
    }
    public final void Z() {        
        handImage = null;        
        hotData = null;
    }
    
    public final void I(int keyCode) {
        int gameAction = I_2.getGameAction(keyCode);                
        
        if (keyCode == -6) {
            if (needleCount > 0) {
                --needleCount;
                // Bit n marks slot n as filled, so removing the newest needle clears only its bit.
                placedMask &= ~(1<<needleCount);
            }
        } else if (keyCode == -7) {
            I_2.Z(game.mn_clothes);
        } else if (gameAction == Canvas.FIRE) {
            // C() keeps the cursor within 0 to 127.
            if (cursorX >= 0 && cursorY >= 0) {
                // The map is row-major: cursor (3, 2) reads index 3 + 256 = 259.
                byte v = hotData[cursorX+(128*cursorY)];
                if (v > 0) {
                    placedMask |= (1<<needleCount);
                    game.needles[needleCount] = v;
                    ++needleCount;
                }
            }
                        
            // The third needle ends placement.
            if (needleCount==3) {
                I_2.Z(game.mn_death);
            }
            
        } else {            
            heldAction = gameAction;            
            holdTicks=0;
        }
    }
        
    public final void Z(int keyCode) {
        // -1 matches no direction case, so C() stops moving the cursor.
        heldAction = -1;
    }
    
    public final void C() {         
        // the cursor speeds up after the key has been held for a few ticks
        int dist = holdTicks > 5 ? 2 : 1;                    
        ++holdTicks;
        
        switch (heldAction) {            
            case Canvas.LEFT:
                if (cursorX < dist) return;
                cursorX-=dist;
                break;
            case Canvas.RIGHT:
                // A blocked step skips the move entirely: at cursorX 126 with dist 2 the cursor
                // stays at 126.
                if (cursorX >= 128 - dist) return;
                cursorX+=dist;
                break;
            case Canvas.UP:
                if (cursorY < dist) return;
                cursorY-=dist;
                break;
            case Canvas.DOWN:
                if (cursorY >= 128-dist) return;
                cursorY+=dist;
                break;
        }                    
    }
    
    public final void I(Graphics g) {                
        
        game.DrawBackground(g, true, 7, placedMask);                      
        
        // The cursor position is the bottom-left corner of the hand image.
        g.drawImage(handImage,cursorX,cursorY,Graphics.BOTTOM | Graphics.LEFT);  
        g.setColor(255,255,255);                
        
        
    }
}
