/*
 * Adapts a Presenter to Runnable: each run() calls the presenter listener's onAction().
 */
package unnamed;

public final class ActionRunnable implements Runnable {

  public final Presenter presenter;
  
  public ActionRunnable(Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    this.presenter.listener.onAction();
  }
}
