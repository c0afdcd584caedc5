/*
 * Key pairing a listener, compared by identity, with a string key; equals and hashCode both use
 * identity for the listener, so they agree.
 */
package unnamed;

public final class ListenerKey<L> {
    public L listener;
    public String key;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListenerKey)) {
            return false;
        }
        ListenerKey listenerKey = (ListenerKey) o;
        // Both keys must be non-null; a null key on this side throws NullPointerException here and
        // in hashCode.
        return this.listener == listenerKey.listener && this.key.equals(listenerKey.key);
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.listener) * 31 + this.key.hashCode();
    }
}
