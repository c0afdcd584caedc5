/*
 * An immutable value holding an optional Integer order code, a required payload and a required
 * Priority, returned through the PrioritizedValue getters. The constructor rejects a null payload
 * or priority with NullPointerException. That lets equals, hashCode and toString use them without
 * null checks; only code may be null.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public final class Event<T> extends PrioritizedValue<T> {
    /**
     * May be null. equals treats two null codes as equal, and hashCode counts a null code as 0.
     */
    public final Integer code;
    public final T payload;
    public final Priority priority;

    public Event(Integer code, T payload, Priority priority) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }

    @Override
    public Integer getOrder() {
        return this.code;
    }

    @Override
    public T getValue() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrioritizedValue) {
            PrioritizedValue prioritizedValue = (PrioritizedValue) obj;
            // Matches any PrioritizedValue, not only Event, comparing the order code (null-safe),
            // then the value, then the priority.
            if (this.code != null ? this.code.equals(prioritizedValue.getOrder()) : prioritizedValue.getOrder() == null) {
                if (this.payload.equals(prioritizedValue.getValue()) && this.priority.equals(prioritizedValue.getPriority())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three fields together with the multiplier 1000003, and int overflow wraps
        // silently. A null code gives 0 ^ 1000003 = 1000003 before the first multiplication.
        return (((((this.code == null ? 0 : this.code.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
