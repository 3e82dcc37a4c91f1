/*
 * Declares one method that yields a java.time Instant.
 */
package timing;

import java.time.Instant;

public interface TimeProvider {
    Instant toInstant();
}
