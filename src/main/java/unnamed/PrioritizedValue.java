/*
 * Immutable value carrying a priority and an order; the two factories build one at very low or
 * highest priority.
 */
package unnamed;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PrioritizedValue<T> {

    /**
     * Both factories leave order null.
     */
    public static <T> PrioritizedValue<T> ofVeryLow(T value) {
        return new Event<>(null, value, Priority.VERY_LOW);
    }

    public static <T> PrioritizedValue<T> ofHighest(T value) {
        return new Event<>(null, value, Priority.HIGHEST);
    }

    public abstract Integer getOrder();

    public abstract T getValue();

    public abstract Priority getPriority();
}
