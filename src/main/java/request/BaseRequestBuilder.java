/*
 * Fluent base for request builders. Setters store values in public fields and return this cast to
 * T, the concrete builder type, so chained calls keep the subclass's methods.
 */
package request;

import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.avenger.base.PatchResult;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRequestBuilder<T extends BaseRequestBuilder> {
    public Map<String, String> headers;
    public int timeout;
    public String url;
    public Object tag;
    public Map<String, String> params;

    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        PatchResult patchResult = PatchDispatcher.dispatch(new Object[]{key, value}, this, false, 8340, 0);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }
        // The headers map is created on the first addHeader. LinkedHashMap keeps insertion order,
        // and a repeated key overwrites the earlier value.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
        return (T) this;
    }

}
