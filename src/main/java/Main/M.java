/*
 * Lets the player type a name on a phone keypad with multi-tap entry and shows it over the
 * background beneath two heading lines. Key presses come to I(int) and releases to Z(int), and
 * both stamp lastKeyTime, so pressing the same digit again within 800 ms of the last press or
 * release cycles the letter instead of adding one. An existing game.victimname is shown in green
 * until the first editing key wipes it. Otherwise the typed buffer is copied into game.victimname
 * on every paint and on confirm.
 */
package Main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class M extends F {
    private Game game;    
    private int nameLength;
    private int lastKey;
    private long lastKeyTime;    
    private char nameChars[];
    boolean hasName;
    
    public M(Game g, I cs) {
        super(cs);
        game = g;
        nameLength = 0;
        nameChars = new char[10];
    }
 
    public final void I() {
        game.curseentered = false;
        // An empty stored name means the buffer is edited from the start.
        hasName = !game.victimname.equals("");
        I_2.I(20,19);				
    }

    
    public final void I(Graphics g) {
        game.DrawBackground(g, false, 0, 0);
        g.drawImage(game.nametag,4,98,Graphics.TOP | Graphics.LEFT);
        
        g.setFont(I_2.B);
        
        for (int i=0; i<2; ++i) {        	
        	S.I(g, S.I[6+i], 64, 10+15*i, 0x00ffff00, 0x00ff0000, Graphics.TOP | Graphics.HCENTER);
        }     	
        	
        if (hasName) {
            g.setColor(0, 255 , 0);
            g.drawString( game.victimname, 19,102, Graphics.TOP | Graphics.LEFT);
        } else {
            game.victimname = new String(nameChars, 0, nameLength);
            g.drawString( game.victimname + "_", 19,102, Graphics.TOP | Graphics.LEFT);         
        }
        
    }
    
    public final void Z(int keyCode) {
        lastKeyTime=System.currentTimeMillis();                
    }
    public final void I(int keyCode) {
        int gameAction = I_2.getGameAction(keyCode);                
                
        if (keyCode == -7) {
            I_2.I(game.menu);
        } else if (gameAction == Canvas.FIRE && keyCode != -6 && (keyCode < Canvas.KEY_NUM0 || keyCode > Canvas.KEY_NUM9)) {
            if (!hasName) {
                game.victimname = new String(nameChars, 0, nameLength);
            }
            I_2.I(game.mn_gender);            
        } else {
            int newKey;
            
            if (hasName) {
                // Any editing key replaces the stored name rather than appending to it.
                hasName = false;
                nameLength = 0;
            }                    
            
            // a pause of more than 800 ms ends the multi-tap sequence
            if (System.currentTimeMillis() - lastKeyTime > 800) {
                lastKey=-1;
            }
            
            if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
                newKey = keyCode - Canvas.KEY_NUM0;                                
                // same key again: cycle the last letter within its key group
                if (newKey == lastKey  && nameLength > 0 && nameChars[nameLength-1] >= 'A') {
                    // Each letter maps to the next one in its key group and wraps around. Pressing
                    // 2 gives A, again B, again C, again A ('C' - 'A' = 2 picks 'A').
                    nameChars[nameLength-1] = "BCAEFDHIGKLJNOMQRSPUVTXYZW".charAt(nameChars[nameLength-1] - 'A');
                } else if (nameLength < 10) {					
                    // Digits 0 and 1 give a space, which is below 'A', so repeating them adds
                    // spaces rather than cycling.
                    nameChars[nameLength++] = "  ADGJMPTW".charAt(newKey);
                } else {
                    // A full buffer of ten ignores the key and forgets it, so the next press never
                    // cycles.
                    newKey=-1;
                }
            } else {
                if ((keyCode == -6 || gameAction == Canvas.LEFT) && nameLength!=0) {
                    nameChars[--nameLength] = 0;
                } 
                
                newKey=-1;
            }
            I_2.Z();
            lastKey=newKey;
            lastKeyTime=System.currentTimeMillis();	   
               
        }        
    }    
        
}
