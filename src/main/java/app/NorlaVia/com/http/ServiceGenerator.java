/*
 * Turns a Retrofit interface into a working service for the backend. Each call to createService
 * builds its own OkHttpClient and Retrofit. The interceptor asks SessionManager for the token when
 * a request is sent, not when the service is made, so a login or logout after creation applies to
 * that service's next request.
 */
package app.NorlaVia.com.http;

import android.app.Activity;
import android.content.Context;

import app.NorlaVia.com.util.Constants;
import app.NorlaVia.com.util.SessionManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services for the backend. The logged-in user's token is read for each
 * request and sent as the api_token query parameter.
 */
public class ServiceGenerator {

    public static <S> S createService(Class<S> serviceClass, Context context, Activity activity) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        String token = SessionManager.getLoginToken();
                        // SessionManager returns an empty string when no token is saved, so a
                        // request made while logged out goes out unchanged.
                        if (token.isEmpty()) {
                            return chain.proceed(request);
                        }
                        // Appends after any query the request already has, so ?page=2 becomes
                        // ?page=2&api_token= followed by the token.
                        HttpUrl url = request.url().newBuilder().addQueryParameter("api_token", token).build();
                        return chain.proceed(request.newBuilder().url(url).build());
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }
}
