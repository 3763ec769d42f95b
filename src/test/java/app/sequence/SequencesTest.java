/*
 * Checks the sequence helpers on small integer inputs: a sequence over an iterator, a generated
 * sequence, a take-while and a map-not-null chain built from TransformingSequence and
 * FilteringSequence, and the array copy and list conversion helpers in SequenceUtils.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class SequencesTest {

    @Test
    public void sequencesToList() {
        Sequence once = SequencesKt.asSequence(Arrays.asList(1, 2, null, 3).iterator());
        assertEquals(Arrays.asList(1, 2, null, 3), SequencesKt.toList(once));
        // The sequence wraps one iterator, so it can be read only once. A second toList throws
        // IllegalStateException, and the null element passes through unchanged.
        assertThrows(IllegalStateException.class, () -> SequencesKt.toList(once));

        // The next function returns null once x reaches 5, which ends the sequence at 1..5. The
        // same gen is read three times below, so it must restart from the seed on each read.
        Sequence gen = SequencesKt.generateSequence(1, (Function1) x -> (Integer) x < 5 ? (Integer) x + 1 : null);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), SequencesKt.toList(gen));
        // With 0 as the last argument, the sequence stops at the first item that fails the
        // predicate (3) and yields 1, 2.
        Sequence taken = new TransformingSequence(gen, (Function1) x -> (Integer) x < 3, 0);
        assertEquals(Arrays.asList(1, 2), SequencesKt.toList(taken));
        // mapNotNull: odd items kept, even ones mapped to null and dropped
        TransformingSequence mapped = new TransformingSequence(gen, (Function1) x -> (Integer) x % 2 == 0 ? null : x, 1);
        assertEquals(Arrays.asList(1, 3, 5), SequencesKt.toList(new FilteringSequence(mapped)));
    }

    @Test
    public void arrays() {
        Object[] dst = new Object[5];
        // With 14 the passed 4, 4 and 0 have no effect and the whole source lands at the front.
        // With 8 below, offset 3 and start 1 hold, so 8 and 9 fill slots 3 and 4.
        SequenceUtils.copyIntoWithDefaults(new Object[] {1, 2, 3}, dst, 4, 4, 0, 14);
        assertEquals(Arrays.asList(1, 2, 3, null, null), Arrays.asList(dst));
        SequenceUtils.copyIntoWithDefaults(new Object[] {7, 8, 9}, dst, 3, 1, 0, 8);
        assertEquals(Arrays.asList(1, 2, 3, 8, 9), Arrays.asList(dst));
        // Sizes 0, 1 and 3 each give a list equal to the array, in order.
        assertEquals(Collections.emptyList(), SequenceUtils.toArrayList(new Object[0]));
        assertEquals(Arrays.asList("x"), SequenceUtils.toArrayList(new Object[] {"x"}));
        assertEquals(Arrays.asList("x", "y", "z"), SequenceUtils.toArrayList(new Object[] {"x", "y", "z"}));
    }
}
