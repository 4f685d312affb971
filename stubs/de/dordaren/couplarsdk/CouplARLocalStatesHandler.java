// Stand-in for the maker's SDK (de.dordaren.couplarsdk), served by no registry: fetches a collection
// of books from the cloud at CouplARConfig.getBASE_URL().
package de.dordaren.couplarsdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.dordaren.couplarsdk.access.cloud.ICallbackModelResponse;
import de.dordaren.couplarsdk.models.Book;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CouplARLocalStatesHandler {
    private final OkHttpClient client = new OkHttpClient();

    public void loadOrFetchCouplePackage(String key, String keyName, boolean forceFetch, ICallbackModelResponse callback) {
        HttpUrl url = HttpUrl.get(CouplARConfig.getBASE_URL() + "/getCouplePackage").newBuilder()
                .addQueryParameter(keyName, key).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callback.onFailure(call, new IOException("HTTP " + response.code()));
                        return;
                    }
                    List<Book> books = new Gson().fromJson(body.string(), new TypeToken<List<Book>>() {}.getType());
                    callback.onModelBuildSuccess(books);
                }
            }
        });
    }
}
