/*
 * AsyncTask base whose doInBackground throws AbstractMethodError, so subclasses must override it.
 */
package unnamed;

import android.os.AsyncTask;

public class BackgroundTask extends AsyncTask {
    protected Object doInBackground(Object[] params) {
        throw new AbstractMethodError();
    }
}
