package Main;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game in MicroEmulator's headless phone and drives it by hand: the tick timer is
 * stopped, so a test ticks, presses keys and paints when it means to.
 */
class Phone {
    final Game game;
    final I canvas;
    final Image image;

    Phone() throws InterruptedException {
        Object before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main.Game"});
        Displayable shown = null;
        while (MIDletBridge.getCurrentMIDlet() == before || shown == null) {
            Thread.sleep(10);
            shown = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
        game = (Game) MIDletBridge.getCurrentMIDlet();
        canvas = (I) shown;
        image = Image.createImage(128, 128);
        canvas.timer.cancel();
        // a tick under way when the timer was cancelled still ends
        Thread.sleep(100);
    }

    void tick(int times) {
        for (int i = 0; i < times; ++i) {
            canvas.C();
        }
    }

    void press(int... keyCodes) {
        for (int i = 0; i < keyCodes.length; ++i) {
            canvas.keyPressed(keyCodes[i]);
            canvas.keyReleased(keyCodes[i]);
        }
    }

    int pixel(int x, int y) {
        canvas.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xffffff;
    }

    /** Paints, and returns the strings drawn, each as text@y|. */
    String texts() {
        final StringBuffer drawn = new StringBuffer();
        canvas.paint(new Graphics() {
            public void drawString(String s, int x, int y, int anchor) {
                drawn.append(s).append('@').append(y).append('|');
            }
        });
        return drawn.toString();
    }

    /** Plays the intro, starts with FIRE and waits for the main menu. */
    void passTitle() {
        for (int i = 0; i <= 100; ++i) {
            canvas.paint(image.getGraphics());
        }
        press(-5);
        canvas.paint(image.getGraphics());
        tick(1);
    }
}
