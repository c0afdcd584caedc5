package unnamed;

/** Marker type of event factories; it declares no members. */
public interface EventFactory {
}
