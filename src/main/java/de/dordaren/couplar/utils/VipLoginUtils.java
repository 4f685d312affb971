/*
 * Loads a book collection through the SDK for a given key and passes it on to the rest of the app.
 * On success it clears the stored current book if that book is not in the loaded collection, then
 * raises the book-list events. When the request fails it shows a no-internet toast. Both outcomes
 * are posted to the main thread of the given context.
 */
package de.dordaren.couplar.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;

import de.dordaren.couplar.R;
import de.dordaren.couplar.SharedPreferencesManager;
import de.dordaren.couplar.events.GlobalEventEmitter;
import de.dordaren.couplarsdk.CouplARSDK;
import de.dordaren.couplarsdk.access.cloud.ICallbackModelResponse;
import de.dordaren.couplarsdk.models.Book;

import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Response;

public class VipLoginUtils {
    public static void loadCouplePackagesToWebview(Context context, String collectionKey){
        CouplARSDK.getInstance().couplARLocalStatesHandler.loadOrFetchCouplePackage(collectionKey, "collectionKey", false, new ICallbackModelResponse() {
            @Override
            public void onModelBuildSuccess(List<?> models) {
                // Posting to the context's main looper runs this work on the UI thread, whatever
                // thread delivered the callback.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String jsonBook = SharedPreferencesManager.getInstance().getCurrentSelectedBook(context);
                        Book book = new Gson().fromJson(jsonBook, Book.class);
                        // Each model is cast to Book and kept only if its id equals the id of the
                        // stored current book, so result is empty when that book is absent from
                        // this collection.
                        List<?> result = models.stream().filter(b -> ((Book)b).getId().equals(book.getId())).collect(Collectors.toList());
                        // reset the selection when the current book is not part of the loaded collection
                        if(result.isEmpty()){
                            SharedPreferencesManager.getInstance().setCurrentSelectedBook(context, new Book());
                        }
                        // The selection is reset before the list is published, first as JSON and
                        // then as the raw list.
                        GlobalEventEmitter.getInstance().invoke_SetBookList(new Gson().toJson(models));
                        GlobalEventEmitter.getInstance().invoke_UpdateBookList(models);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Toast needs a thread with a Looper, so the message is posted to the main looper
                // as well.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, context.getString(R.string.a2m_alertdialog_no_internet_text), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
