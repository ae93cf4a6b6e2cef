package unlimited.universal.music.ui.main.dialog.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The time rules the sleep timer's countdown and the player's progress rest on.
 */
public class TimerTest {

    @Test
    public void parsesMinutesAndHours() {
        assertEquals(125, Timer.parseTime("02:05"));
        assertEquals(3723, Timer.parseTime("1:02:03"));
        assertEquals(3660, Timer.parseTime("1:00:60"));
    }

    @Test
    public void rejectsOtherShapesAndRanges() {
        for (String bad : new String[]{null, "", "5", "1:2:3:4", "a:10", "61:00", "00:-1"}) {
            try {
                Timer.parseTime(bad);
                fail("accepted " + bad);
            } catch (NumberFormatException expected) {
                // rejected, as it should be
            }
        }
        assertEquals(0, Timer.parseTimeStringToSeconds("not a time"));
    }
}
