/*
 * A Runnable holding a presenter and a result. When run, it passes the result to
 * presenter.onResult.
 */
package unnamed;

public final class ResultDelivery implements Runnable {
    public final Presenter presenter;
    public final DeliveryResult result;

    public ResultDelivery(Presenter presenter, DeliveryResult result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public final void run() {
        this.presenter.onResult(this.result);
    }
}
