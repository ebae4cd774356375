/*
 * Overrides Volley's JSON object parsing so that a reply whose body is a JSON array still reaches
 * the listener as one JSONObject, with the response headers carried alongside. Caching follows the
 * reply's cache headers.
 */
package app.network;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * A WordPress listing request: the reply's JSON array comes back as {"data": [...], "headers": {...}},
 * with the header names lower-cased (e.g. "x-wp-totalpages").
 */
public class ObjectRequest extends JsonObjectRequest {

    public ObjectRequest(int method, String url, JSONObject jsonRequest,
                         Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            JSONObject headers = new JSONObject();
            for (Map.Entry<String, String> header : response.headers.entrySet()) {
                // Locale.ROOT keeps lower-casing independent of the device language. Two headers
                // that differ only in case collapse into one, and the later entry wins.
                headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue());
            }
            JSONObject result = new JSONObject();
            // The body is decoded as UTF-8 whatever charset the reply declares. A body that is an
            // object rather than an array throws JSONException and ends in a ParseError.
            result.put("data", new JSONArray(new String(response.data, StandardCharsets.UTF_8)));
            result.put("headers", headers);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }
}
