/*
 * Retrofit endpoint that streams the body of a GET sent to an absolute URL given per call.
 */
package app.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface PreviewApi {
    @GET
    @Streaming
    Call<ResponseBody> fetchPreview(@Url String url);
}
