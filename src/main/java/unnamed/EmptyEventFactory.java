/*
 * Implements EventFactory and adds no members of its own.
 */
package unnamed;

public final class EmptyEventFactory implements EventFactory {
}
