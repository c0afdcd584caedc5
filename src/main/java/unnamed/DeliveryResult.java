package unnamed;

/**
 * A result handed over to a Presenter (ResultDelivery).
 */
public final class DeliveryResult {
}
