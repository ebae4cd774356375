package app.policy;

import com.android.volley.DefaultRetryPolicy;

/** Volley's DefaultRetryPolicy under the name the network layer uses. */
public class RequestRetryPolicy extends DefaultRetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
