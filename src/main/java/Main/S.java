package Main;

import javax.microedition.lcdui.Graphics;

/**
 * The texts, and text drawn with an outline.
 */
public class S {
    public static final String[] I = {
        "Please wait...",       // 0: shown by T while EndTitle runs
        "Main menu",            // 1
        "New curse",            // 2
        "Exit",                 // 3
        "Select",               // 4: left soft key on the menus
        "Gender",               // 5
        "Enter the name",       // 6
        "of your victim",       // 7
        "Male",                 // 8
        "Female",               // 9
        "Clothes",              // 10
        "Suit",                 // 11
        "Dress",                // 12
        "Rags",                 // 13
        "Death",                // 14
        "by fire",              // 15
        "by water",             // 16
        "by a fall",            // 17
        " ",                    // 18
        "Back",                 // 19: right soft key
        "Delete",               // 20: left soft key on the name screen
        "Remove",               // 21: left soft key on the needle screen
        "head",                 // 22: body part 1 in /hot.bin
        "chest",                // 23: body part 2
        "belly",                // 24: body part 3
        "legs",                 // 25: body part 4
        "I curse ",             // 26
        "The first needle pierces the ", // 27
        ", the second the ",    // 28
        " and the third the ",  // 29
        " shall die ",          // 30
    };

    /**
     * Draws text in outline one pixel off each way, then in color on top.
     */
    public static void I(Graphics g, String text, int x, int y, int color, int outline, int anchor) {
        g.setColor(outline);
        g.drawString(text, x - 1, y, anchor);
        g.drawString(text, x + 1, y, anchor);
        g.drawString(text, x, y - 1, anchor);
        g.drawString(text, x, y + 1, anchor);
        g.setColor(color);
        g.drawString(text, x, y, anchor);
    }
}
