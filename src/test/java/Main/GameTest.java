/*
 * Checks the title, the main menu, the name entry, and the canvas's labels and backlight. Each
 * test starts a fresh game through Phone, and Phone keeps the tick timer stopped so the test
 * controls the order of ticks, keys and paints.
 */
package Main;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class GameTest {
    private Phone phone;

    @Before
    public void start() throws InterruptedException {
        phone = new Phone();
    }

    @Test
    public void titleIgnoresKeysUntilTheIntroHasPlayedThenShowsThePromptAndTheMenu() {
        // These keys come before the intro has played: through the 101 paints that play it, the
        // wait text never shows.
        phone.press(-5, -6);
        for (int i = 0; i <= 100; ++i) {
            assertFalse(phone.texts().contains(S.I[0]));
        }
        // A tick still leaves the title current, so those keys were not kept for later.
        phone.tick(1);
        assertTrue(phone.canvas.screen instanceof T);

        phone.press(-6);
        assertTrue(phone.texts().contains(S.I[0]));
        phone.tick(1);
        assertSame(phone.game.menu, phone.canvas.screen);
    }

    @Test
    public void mainMenuMovesTheBoxOpensTheNameEntryAndExits() {
        phone.passTitle();
        assertTrue(phone.texts().startsWith(S.I[1]));
        // Item i's box fills rows 34+16*i to 48+16*i, so y 41 lies in item 0's box and y 57 in
        // item 1's.
        assertEquals(0x400000, phone.pixel(20, 41));
        phone.press(-2);
        assertEquals(0x400000, phone.pixel(20, 57));
        assertNotEquals(0x400000, phone.pixel(20, 41));
        // DOWN on the last item stays put, UP returns to New curse, and FIRE opens the name
        // screen.
        phone.press(-2, -1, -5);
        assertTrue(phone.canvas.screen instanceof M);

        // Back, DOWN to Exit, then the left soft key destroys the game.
        phone.press(-7, -2, -6);
        assertNotSame(phone.game, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void nameEntryTypesByMultiTapDeletesAndKeepsTheName() throws InterruptedException {
        phone.passTitle();
        phone.press(-5);
        String texts = phone.texts();
        assertTrue(texts.contains(S.I[6]) && texts.contains(S.I[7]));

        // 2 2 is B; 9 five times wraps Z back to W; 0 twice is two spaces
        phone.press(50, 50, 51, 57, 57, 57, 57, 57, 48, 48);
        phone.texts();
        assertEquals("BDW  ", phone.game.victimname);
        // Between them, the left soft key and LEFT take off both spaces.
        phone.press(-6, -3);
        phone.texts();
        assertEquals("BDW", phone.game.victimname);
        // After the pause, the last W stands, so 9 adds a new W instead of cycling it.
        Thread.sleep(850);
        phone.press(57);
        phone.texts();
        assertEquals("BDWW", phone.game.victimname);

        phone.press(-7);
        assertSame(phone.game.menu, phone.canvas.screen);
        phone.press(-5);
        assertTrue(phone.texts().contains("|BDWW@"));
        phone.press(-5);
        assertEquals("BDWW", phone.game.victimname);
        assertSame(phone.game.mn_gender, phone.canvas.screen);
        // Back from the gender menu, the first key typed starts a new name in place of BDWW.
        phone.press(-7, 50);
        phone.texts();
        assertEquals("A", phone.game.victimname);
    }

    @Test
    public void nameHoldsTenCharactersAndAKeyPressedWhenFullDoesNotCycle() {
        phone.passTitle();
        // Ten characters fill the name, and the last two presses neither add a letter nor cycle
        // the final D.
        phone.press(-5, 50, 51, 50, 51, 50, 51, 50, 51, 50, 51, 50, 50);
        phone.texts();
        assertEquals("ADADADADAD", phone.game.victimname);
    }

    @Test
    public void canvasDrawsLabelsAndTimesTheBacklight() {
        phone.passTitle();
        phone.press(-5);
        String texts = phone.texts();
        assertTrue(texts.contains(S.I[20] + "@116|") && texts.contains(S.I[19] + "@116|"));

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The DeviceControl stub prints each backlight level, so stdout is captured here and
        // restored in finally.
        System.setOut(new PrintStream(printed, true));
        try {
            P.lightsOnTime = 0;
            phone.tick(1);
            // After P.Z is lowered by 60001, the next ticks set the level to 0.
            P.Z -= 60001;
            phone.tick(3);
        } finally {
            System.setOut(out);
        }
        assertEquals("backlight 0: 100\nbacklight 0: 0\n", printed.toString());
    }
}
