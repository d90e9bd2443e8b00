package Main;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextWrapperTest {
    private static Font font;
    private static int w;

    @BeforeClass
    public static void startThePhoneForItsFonts() throws InterruptedException {
        new Phone();
        font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        w = font.charWidth('a');
    }

    /** The lines of the page drawn, each followed by '|'. */
    private static String page(TextWrapper text, int page) {
        final StringBuffer drawn = new StringBuffer();
        text.draw(new Graphics() {
            public void drawString(String s, int x, int y, int anchor) {
                drawn.append(s).append('|');
            }
        }, 0, 0, page);
        return drawn.toString();
    }

    @Test
    public void linesBreakAtTheLastSpaceAndAtTildes() {
        assertEquals(w, font.charWidth('~'));
        assertEquals("aaa bbb|ccc|", page(new TextWrapper("aaa bbb ccc", 7 * w, 100, 10, font), 0));
        // a '~' that ends a line shows as '-', the others vanish
        assertEquals("abc-|defg|", page(new TextWrapper("abc~defg", 6 * w, 100, 10, font), 0));
        assertEquals("xy|", page(new TextWrapper("x~y", 6 * w, 100, 10, font), 0));
        // a word too long for the line keeps every letter, with or without a '~' at the break
        assertEquals("abcde|fgh|", page(new TextWrapper("abcdefgh", 5 * w, 100, 10, font), 0));
        assertEquals("abcdef|gh|", page(new TextWrapper("abcdef~gh", 6 * w, 100, 10, font), 0));
    }

    @Test
    public void marksAndTheHeightEndPagesAndCountPagesCountsThem() {
        TextWrapper marks = new TextWrapper("a\n\\b\n|c", 10 * w, 100, 10, font);
        assertEquals("a|b|", page(marks, 0));
        assertEquals("c|", page(marks, 1));
        assertEquals(2, marks.countPages());
        // a blank line, or a mark right after a break, is an empty line and the text goes on
        assertEquals("a||b|", page(new TextWrapper("a\n\nb", 10 * w, 100, 10, font), 0));
        assertEquals("b|", page(new TextWrapper("a\n\\\n|b", 10 * w, 100, 10, font), 1));

        // 10, 20 and 30 pixels down: a fourth line would not fit in 30
        TextWrapper height = new TextWrapper("a b c d", w, 30, 10, font);
        assertEquals("a|b|c|", page(height, 0));
        assertEquals("d|", page(height, 1));
        assertEquals(2, height.countPages());

        // a page end on the last line adds no empty page
        assertEquals(2, new TextWrapper("a\n|b\n|", 10 * w, 100, 10, font).countPages());
    }
}
