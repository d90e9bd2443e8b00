/*
 * Base canvas for the game's full-screen screens. A Timer started in the constructor calls C()
 * every 50 ms through TickTask; C() stamps currentTick, runs the subclass's I() tick and then sets
 * previousTick. Key presses and releases go to the abstract I(int) and Z(int). paint() clips to
 * 128 by 128, lets I(Graphics) draw, then draws leftText and rightText along the bottom. The tick
 * times, fonts and repaintRequested are static and shared by every instance. Z() asks for a
 * repaint only when none is pending, and paint() clears that flag at its end.
 */
package Main;

import com.nokia.mid.ui.DeviceControl;
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public abstract class P extends FullCanvas {  
    protected   Timer timer;
    // time of the previous tick
    public static long previousTick;
    // time the backlight was last switched on
    public static long lightsOnTime;
    // time of the current tick
    public static long           currentTick;
    // time the canvas was created
    public static long           Z;    
    private static boolean lightsOn = false;
    static boolean repaintRequested = false;
    public static Font C,B;    
    private boolean busy=false;                
    String  leftText=" ", rightText=" ";
    
    public P() {
        timer = new Timer();
        timer.schedule(new TickTask(this),0,50);        
        previousTick = 0;
        Z = System.currentTimeMillis(); 
        
        C = Font.getFont(Font.FACE_PROPORTIONAL,
                Font.STYLE_PLAIN, Font.SIZE_SMALL);        
        
        B = Font.getFont(Font.FACE_PROPORTIONAL,
                Font.STYLE_PLAIN,Font.SIZE_SMALL);        
    }
    
    public final void I(String text1,String text2) {
        // This only stores the texts; a repaint is needed for them to show.
        if (!text1.equals(leftText) || !text2.equals(rightText)) {            
            rightText = text2;
            leftText = text1;                        
        }        
    }
    
    public final void I(int text1,String text2) {
        // The int overloads take indexes into S.I.
        I(S.I[text1], text2);
    }
    public final void I(String text1,int text2) {
        I(text1,S.I[text2]);

    }
    public final void I(int text1,int text2) {
        I(S.I[text1], S.I[text2]);
    }
    
    abstract void Z(int keyCode);
    abstract void I(int keyCode);
    
    public final void keyPressed(int keyCode) {
        I(keyCode);
    }
    
    public final void keyReleased(int keyCode) {
        Z(keyCode);
    }    

    public final void Z() {
        if (!repaintRequested) {
            // Set before the request, or a paint that finishes first would leave it set for good.
            repaintRequested = true;
            repaint();
        }
    }
    
    abstract void I(Graphics g);    

    
    public final void paint(Graphics g) {
        try {
            g.setClip(0,0, 128, 128);
            I(g);

            g.setFont(C);
            g.setClip(0,0, 128, 128);
            S.I(g, leftText, 1, 116, 0xffff00, 0x00ff0000, Graphics.LEFT | Graphics.TOP);
            S.I(g, rightText, 127, 116, 0xffff00, 0x00ff0000, Graphics.RIGHT | Graphics.TOP);  

            // This stays set if the subclass paint throws, since the exception skips this line.
            Game.forceredraw = false;
        } catch (Exception ex) {
        ex.printStackTrace();
        }           
        // The flag is cleared even after an exception, so later Z() calls can still request
        // painting.
        repaintRequested = false;
    }
    
    abstract void I();
    
     public final void C() {            
        try {	
            currentTick = System.currentTimeMillis();
            I();

            // keep the backlight on during the first minute
            if (currentTick > Z + 60000) {    
                if (lightsOn) {
                    DeviceControl.setLights(0, 0);
                    lightsOn=false;
                }
            } else
            if (currentTick >= lightsOnTime + 1000) {
                    lightsOnTime = currentTick;
                    DeviceControl.setLights(0, 100);
                    lightsOn=true;
            }
                
            previousTick = currentTick;                        
        } catch (Exception ex) { 
            ex.printStackTrace(); 
        }
    }        
    
    public final int getGameAction(int keyCode) {
    	try {
    		return super.getGameAction(keyCode);
    	} catch (Exception ex) {
    		// This value equals no Canvas game action constant, so callers' action checks all
    		// fail.
    		return Integer.MIN_VALUE+1;
    	}
    }
    
    /**
     * Fills a rounded rectangle in col1 and outlines it in col2, both with 8-pixel corner arcs.
     */
    public static final void I(Graphics g, int x,int y,int width,int height,int col1,int col2) {
        g.setColor(col1);
        g.fillRoundRect(x,y,width,height,8,8);
        g.setColor(col2);
        g.drawRoundRect(x,y,width,height,8, 8);
    }
    
}
