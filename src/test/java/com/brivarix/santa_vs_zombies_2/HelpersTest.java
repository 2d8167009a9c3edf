/*
 * Unit checks under Robolectric on the text and number helpers of BaseAlgorithm and on the FX
 * switch of FXSettings. They cover line breaking, rounding, the whole-number ceiling, and turning
 * FX off and on again.
 */
package com.brivarix.santa_vs_zombies_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.santa_vs_zombies_2.game.settings.FXSettings;
import com.brivarix.santa_vs_zombies_2.util.BaseAlgorithm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void lineWrapTruncationAndCeiling() {
        // Breaks at the last space before the limit; the space starts the next line.
        assertEquals(Arrays.asList("ab", " cd"), BaseAlgorithm.sortStringLineBreak("ab cd", 3));
        assertEquals(Collections.singletonList("fits"), BaseAlgorithm.sortStringLineBreak("fits", 4));
        // A run with no space that is longer than the limit is cut hard at the limit, so "abcd" at
        // 3 becomes "abc" and "d".
        assertEquals(Arrays.asList("abc", "d"), BaseAlgorithm.sortStringLineBreak("abcd", 3));
        // Empty input yields no lines at all, not one empty line.
        assertTrue(BaseAlgorithm.sortStringLineBreak("", 4).isEmpty());

        // 2.789 at two places must give 2.78 within 1e-4, so the digits after the second place are
        // dropped rather than rounded up to 2.79.
        assertEquals(2.78f, BaseAlgorithm.roundNum(2.789f, 2), 1e-4f);

        // Any fraction lifts the value to the next whole number, so 2.1 gives 3, while a whole 3.0
        // stays 3.
        assertEquals(3, BaseAlgorithm.integerRealNum(2.1f));
        assertEquals(3, BaseAlgorithm.integerRealNum(3f));
    }

    @Test
    public void fxOffThenOnRestoresTheChoice() {
        FXSettings fx = new FXSettings();
        // With FX first chosen on, switching it off and back on must report it on again.
        fx.setFX(true);
        fx.turnOffFX();
        assertFalse(fx.isFXOn());
        fx.turnOnFX();
        assertTrue(fx.isFXOn());
    }
}
