/*
 * Hooks that RetroCustomCallback forwards results to after dismissing its progress dialog.
 */
package app.NorlaVia.com.http;

import retrofit2.Call;
import retrofit2.Response;

abstract class BaseCallBack<T>{
    public abstract void onResponseCustom(Call<T> call, Response<T> response);
    public abstract void onFailureCustom(Call<T> call, Throwable t);
}
