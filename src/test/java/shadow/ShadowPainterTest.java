/*
 * Checks that setBaseColor derives three colours that keep the base colour's RGB while alpha falls
 * from start to middle to end, and that ambientPaint takes the start colour.
 */
package shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowPainterTest {

    @Test
    public void baseColorGivesThreeColors() {
        ShadowPainter painter = new ShadowPainter();
        painter.setBaseColor(0xFFFF0000);
        assertEquals(0x44FF0000, painter.startColor);
        assertEquals(0x14FF0000, painter.middleColor);
        assertEquals(0x00FF0000, painter.endColor);
        assertEquals(0x44FF0000, painter.ambientPaint.getColor());
    }
}
