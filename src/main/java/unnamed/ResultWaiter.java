/*
 * Runnable that fetches data for the presenter's settings id into a shared reference and wakes one
 * thread waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultWaiter implements Runnable {

    public final AtomicReference result;
    public final Presenter presenter;

    public ResultWaiter(Presenter presenter, AtomicReference result) {
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(this.presenter.getDataSource().fetch(this.presenter.getSettings().getId()));
            } finally {
                // notify runs in finally while the lock is held, so a waiting thread wakes even if
                // fetch throws.
                this.result.notify();
            }
        }
    }
}
