package app.requests;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** Volley's StringRequest under the name the network layer uses. */
public class TextRequest extends StringRequest {

    public TextRequest(int method, String url, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
