package dil.heart.hd.gif.Utils;

import dil.heart.hd.gif.model.MyData;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * The search service; the url is taken relative to the search address.
 */
public interface ApiInterface {
    /**
     * An absolute url replaces the search address entirely; a relative one is resolved against it.
     */
    @GET
    Call<MyData> search(@Header("X-APP-VERSION") String apiKey, @Header("X-Pinterest-AppState") String pageState,
                        @Header("X-Requested-With") String requestedWith, @Url String url);
}
