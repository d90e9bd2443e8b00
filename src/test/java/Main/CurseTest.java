/*
 * Plays a curse from the gender menu onward through Phone. After each key press it checks which
 * screen is current, and what that screen paints, by pixel colour or by the strings drawn. The
 * menus treat -5 as FIRE and -6 and -7 as the left and right soft keys.
 */
package Main;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class CurseTest {
    /**
     * These are the RGB values, with alpha dropped by Phone.pixel, that the doll, clothes and
     * needle show at the points tested.
     */
    private static final int FEMALE = 0xe0a0a0, SUIT = 0x202060, RAGS = 0x806040, NEEDLE = 0xc0c0c0;
    private Phone phone;

    @Before
    public void start() throws InterruptedException {
        phone = new Phone();
        phone.passTitle();
        // FIRE picks New curse, the keys 2, 3 and 4 type A, D and G, and FIRE confirms, so each
        // test starts on the gender menu with the name ADG.
        phone.press(-5, 50, 51, 52, -5);
    }

    /**
     * Keeps a key down across ticks, because press gives no ticks between pressing and releasing.
     */
    private void hold(int keyCode, int ticks) {
        phone.canvas.keyPressed(keyCode);
        phone.tick(ticks);
        phone.canvas.keyReleased(keyCode);
    }

    @Test
    public void genderAndClothesAreKeptAndGoBack() {
        assertSame(phone.game.mn_gender, phone.canvas.screen);
        phone.press(-2, -5);
        assertSame(phone.game.mn_clothes, phone.canvas.screen);
        phone.press(-7);
        assertSame(phone.game.mn_gender, phone.canvas.screen);
        phone.press(-7);
        assertTrue(phone.canvas.screen instanceof M);

        // The gender menu keeps its choice, so FIRE picks Female again; DOWN twice then picks
        // Rags.
        phone.press(-5, -5, -2, -2, -5);
        assertTrue(phone.canvas.screen instanceof N);
        assertEquals(FEMALE, phone.pixel(50, 10));
        assertEquals(RAGS, phone.pixel(50, 40));
    }

    @Test
    public void needlesArePlacedOnBodyPartsAndTakenOut() {
        phone.press(-2, -5, -2, -2, -5);
        // the hand starts at the centre, on the belly
        phone.press(-5);
        // Hotspot value 3 is the belly, S.I[21+3].
        assertEquals(3, phone.game.needles[0]);
        assertEquals(NEEDLE, phone.pixel(70, 65));
        // The left soft key takes the needle out; the second press finds none left.
        phone.press(-6);
        assertEquals(RAGS, phone.pixel(70, 65));
        phone.press(-6);

        // after six ticks a step is two pixels: 6 + 2*14 up from 64 is the head
        hold(-1, 20);
        phone.press(-5);
        assertEquals(1, phone.game.needles[0]);

        // held to the corner, the hand stays on the screen, off the doll
        hold(-2, 100);
        hold(-4, 100);
        phone.press(-5);
        assertTrue(phone.canvas.screen instanceof N);

        phone.press(-7);
        assertSame(phone.game.mn_clothes, phone.canvas.screen);
        // Coming back through the clothes menu starts with no needles: two FIREs put two needles
        // in the belly and the needle screen stays current, so the head needle was not kept.
        phone.press(-5, -5, -5);
        assertTrue(phone.canvas.screen instanceof N);
        phone.press(-5);
        assertSame(phone.game.mn_death, phone.canvas.screen);
        assertArrayEquals(new byte[] {3, 3, 3}, phone.game.needles);
    }

    @Test
    public void deathMenuGoesBackToNoNeedles() {
        // The FIREs choose Male and Suit, open the needle screen and place three belly needles,
        // which opens the death menu.
        phone.press(-5, -5, -5, -5, -5);
        String texts = phone.texts();
        for (int i = 14; i <= 17; ++i) {
            assertTrue(texts.contains(S.I[i]));
        }
        phone.press(-7);
        assertTrue(phone.canvas.screen instanceof N);
        // Suit shows where the belly needle was, so going back clears the needles.
        assertEquals(SUIT, phone.pixel(70, 65));
    }

    private String page() {
        StringBuffer text = new StringBuffer();
        // Each entry is text@y, and lastIndexOf finds the '@' before y; the kept lines are joined
        // with spaces.
        String[] drawn = phone.texts().split("\\|");
        for (int i = 0; i < drawn.length; ++i) {
            int at = drawn[i].lastIndexOf('@');
            // the labels' row starts at 115 with their outline
            if (Integer.parseInt(drawn[i].substring(at + 1)) < 115) {
                text.append(drawn[i].substring(0, at)).append(' ');
            }
        }
        return text.toString().trim();
    }

    @Test
    public void wholeCurseIsShownPageByPageAndEndsInTheMenu() {
        // The needles go in the belly, the head and then the legs; DOWN then FIRE on the death
        // menu picks by water.
        phone.press(-5, -5, -5);
        hold(-1, 20);
        phone.press(-5);
        hold(-2, 27);
        phone.press(-5, -2, -5);
        assertTrue(phone.game.curseentered);
        assertEquals("I curse ADG. The first needle pierces the belly, the second the head and the"
                + " third the legs.", page());
        // The '|' after the needles sentence ended the first page, so DOWN turns to the second.
        phone.press(-2);
        assertEquals("ADG shall die by water.", page());
        phone.press(-5);
        assertSame(phone.game.menu, phone.canvas.screen);

        phone.press(-5);
        // The name screen still shows ADG, so the name outlives the curse.
        assertTrue(phone.texts().contains("|ADG@"));
    }
}
