package iterables;

import app.sequence.Sequence;

/**
 * A sequence that an Iterable view walks.
 */
public interface SequenceSource extends Sequence {
}
