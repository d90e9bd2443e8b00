package Main;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: makes the canvas and the screens, and leads the player from the title through the
 * name, the doll, the needles and the death to the curse.
 */
public class Game extends MIDlet {
    static boolean forceredraw;
    String victimname = "";
    boolean curseentered;
    Image title, nametag;
    Menu menu, mn_gender, mn_clothes, mn_death;
    // the hotspot value of each placed needle
    byte[] needles = new byte[3];

    private I canvas;
    private M nameentry;
    private N needlescreen;
    private Image background, needle;
    private Image[] dolls, clothes;
    private int gender, clothing;

    // needle spot of each hotspot value, x and y from the doll's top; value 0 is no body part
    private static final int[] SPOTS = {0,0, 64,12, 58,37, 70,59, 60,84};

    protected void startApp() {
        if (canvas != null) {
            return;
        }
        canvas = new I();
        title = load("/title.png");
        nameentry = new M(this, canvas);
        needlescreen = new N(this, canvas);
        menu = new Menu(this, canvas, 1, new int[] {2, 3}, null);
        mn_gender = new Menu(this, canvas, 5, new int[] {8, 9}, nameentry);
        mn_clothes = new Menu(this, canvas, 10, new int[] {11, 12, 13}, mn_gender);
        mn_death = new Menu(this, canvas, 14, new int[] {15, 16, 17}, needlescreen);
        canvas.I(new T(this, canvas));
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        canvas.timer.cancel();
    }

    private static Image load(String name) {
        try {
            return Image.createImage(name);
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * Called by the title screen once its prompt is shown: loads what the game screens draw and
     * shows the main menu.
     */
    public final void EndTitle() {
        background = load("/background.png");
        nametag = load("/nametag.png");
        needle = load("/needle.png");
        dolls = new Image[] {load("/doll0.png"), load("/doll1.png")};
        clothes = new Image[] {load("/clothes0.png"), load("/clothes1.png"), load("/clothes2.png")};
        canvas.I(menu);
    }

    /**
     * Called by a menu when its item is chosen.
     */
    public final void ItemChosen(Menu m, int item) {
        if (m == menu) {
            if (item == 0) {
                canvas.I(nameentry);
            } else {
                destroyApp(true);
                notifyDestroyed();
            }
        } else if (m == mn_gender) {
            gender = item;
            canvas.I(mn_clothes);
        } else if (m == mn_clothes) {
            clothing = item;
            canvas.I(needlescreen);
        } else {
            // body part n is named by S.I[21+n]
            String text = S.I[26] + victimname + ".\n\\" + S.I[27] + S.I[21+needles[0]]
                    + S.I[28] + S.I[21+needles[1]] + S.I[29] + S.I[21+needles[2]] + ".\n|"
                    + victimname + S.I[30] + S.I[15+item] + ".";
            curseentered = true;
            canvas.I(new TextScreen(this, canvas,
                    new TextWrapper(text, 124, 112, P.C.getHeight(), P.C)));
        }
    }

    /**
     * Draws the background; with doll, the doll of the chosen gender at dollY with the chosen
     * clothes over it, and a needle at the spot of needles[n] for each bit n set in needleMask.
     */
    public final void DrawBackground(Graphics g, boolean doll, int dollY, int needleMask) {
        g.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
        if (doll) {
            g.drawImage(dolls[gender], 44, dollY, Graphics.TOP | Graphics.LEFT);
            g.drawImage(clothes[clothing], 44, dollY+25, Graphics.TOP | Graphics.LEFT);
            for (int n=0; n<3; ++n) {
                if ((needleMask & (1<<n)) != 0) {
                    int spot = 2*needles[n];
                    g.drawImage(needle, SPOTS[spot], dollY+SPOTS[spot+1],
                            Graphics.BOTTOM | Graphics.HCENTER);
                }
            }
        }
    }
}
