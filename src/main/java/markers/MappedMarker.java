package markers;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Marks a read-only collection type that Kotlin maps onto its own collection interfaces.
 */
public interface MappedMarker extends KMappedMarker {
}
