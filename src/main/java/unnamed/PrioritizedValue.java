package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PrioritizedValue<T> {

    /**
     * Both factories leave the order null; they differ only in the priority level.
     */
    public static <T> PrioritizedValue<T> ofVeryLow(T value) {
        return new AutoValue_PrioritizedValue<>(null, value, PriorityLevel.VERY_LOW);
    }

    public static <T> PrioritizedValue<T> ofHighest(T value) {
        return new AutoValue_PrioritizedValue<>(null, value, PriorityLevel.HIGHEST);
    }

    public abstract Integer getOrder();

    public abstract T getValue();

    public abstract PriorityLevel getPriority();
}
