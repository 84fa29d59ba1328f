/*
 * Unit tests of plain helpers: time formatting and seek arithmetic in Utilities, the stored tab
 * choice, and the download progress line in Utils.
 */
package com.dalvavik.bhagavadgitaaudiowallpaperkrishnashreemadgeetaslokasanskrithindi;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RulesTest extends AppTest {

    @Test
    public void timerPercentageAndSeekMathWorkInWholeSeconds() {
        Utilities utilities = new Utilities();
        // 3725000 ms is 1 h 2 min 5 s; 59999 ms drops its fraction to 59 s and, being under an
        // hour, shows no hour part.
        assertEquals("1:2:05", utilities.milliSecondsToTimer(3725000));
        assertEquals("0:59", utilities.milliSecondsToTimer(59999));
        // 45500 of 180000 ms counts as 45 of 180 s, so 25; in reverse, 25% of 180 whole seconds is
        // 45000 ms.
        assertEquals(25, utilities.getProgressPercentage(45500, 180000));
        assertEquals(45000, utilities.progressToTimer(25, 180500));
    }

    @Test
    public void tabSelectionDefaultsToTheSecondAndRoundTrips() {
        assertEquals(Constants.TAB.values()[1], Utilities.getSelectionData(context));
        Utilities.setSelectedItem(context, Constants.TAB.WALLPAPERS);
        assertEquals(Constants.TAB.WALLPAPERS, Utilities.getSelectionData(context));
    }

    @Test
    public void progressLineShowsMegabytesWithTwoDecimals() {
        assertEquals("1.50Mb/3.00Mb", Utils.getProgressDisplayLine(1572864, 3145728));
    }
}
