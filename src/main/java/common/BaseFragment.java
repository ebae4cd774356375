/*
 * Abstract fragment that also acts as a click listener and holds two views a subclass registers;
 * both start null, and the getters return whatever was last set.
 */
package common;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.network.NetworkController;

/** Plain fragment base: click handling and the progress and error views the subclass sets. */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private View progressView;
    private View errorView;

    public View getProgressView() {
        return progressView;
    }

    public void setProgressView(View progressView) {
        this.progressView = progressView;
    }

    public NetworkController getNetworkController() {
        // Returns NetworkController.getInstance() on each call; the fragment keeps no reference of
        // its own.
        return NetworkController.getInstance();
    }

    public View getErrorView() {
        return errorView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }
}
