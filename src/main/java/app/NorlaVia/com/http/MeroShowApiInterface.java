/*
 * Retrofit service interface for the app's backend: each method describes one HTTP request by
 * path, verb and parameters, and returns a Call for the matching response model.
 * ServiceGenerator.createService builds the implementation. Nothing is sent until a Call is
 * executed or enqueued, typically with a RetroCustomCallback. Methods marked FormUrlEncoded send
 * their Field arguments as an application/x-www-form-urlencoded body. The GET methods here take no
 * query parameters, and Path values are filled into the URL. Relative paths resolve against the
 * base URL set when the client is built.
 */
package app.NorlaVia.com.http;

import app.NorlaVia.com.view.models.AutoAlertGetResponse;
import app.NorlaVia.com.view.models.AutoAlertPostResponse;
import app.NorlaVia.com.view.models.BankResponse;
import app.NorlaVia.com.view.models.ChangePasswordConfirmarionRespone;
import app.NorlaVia.com.view.models.ChangePasswordResponse;
import app.NorlaVia.com.view.models.ContactDetailsResponse;
import app.NorlaVia.com.view.models.ContactResponse;
import app.NorlaVia.com.view.models.EmailVerificationResendCode;
import app.NorlaVia.com.view.models.EmailVerificationResponse;
import app.NorlaVia.com.view.models.ForgetPasswordModel;
import app.NorlaVia.com.view.models.ForgetPasswordSubmitCode;
import app.NorlaVia.com.view.models.ForgetPasswordSubmitModel;
import app.NorlaVia.com.view.models.ForgetResendCodeModel;
import app.NorlaVia.com.view.models.HistoryResponse;
import app.NorlaVia.com.view.models.LoginResponse;
import app.NorlaVia.com.view.models.LogoutResponse;
import app.NorlaVia.com.view.models.MobileVerificationResendCode;
import app.NorlaVia.com.view.models.MovieDetailResponse;
import app.NorlaVia.com.view.models.MovieNowShowingResponse;
import app.NorlaVia.com.view.models.MovieTimeRespo;
import app.NorlaVia.com.view.models.MyBookingsResponse;
import app.NorlaVia.com.view.models.NotificationCountResponse;
import app.NorlaVia.com.view.models.NotificationDecreaseResponse;
import app.NorlaVia.com.view.models.NotificationGetResponse;
import app.NorlaVia.com.view.models.NotificationPostResponse;
import app.NorlaVia.com.view.models.NotificationResponse;
import app.NorlaVia.com.view.models.ProfilePicResponse;
import app.NorlaVia.com.view.models.ProfileUpdateResendCodeResponse;
import app.NorlaVia.com.view.models.ProfileUpdateVerifyResponse;
import app.NorlaVia.com.view.models.RegisterResponse;
import app.NorlaVia.com.view.models.ResendCodeResponse;
import app.NorlaVia.com.view.models.SeatsCheckResponse;
import app.NorlaVia.com.view.models.SeatsMobileVerifyResponse;
import app.NorlaVia.com.view.models.SeatsReleaseResponse;
import app.NorlaVia.com.view.models.SeatsReservedResponse;
import app.NorlaVia.com.view.models.SeatsResponse;
import app.NorlaVia.com.view.models.SeatsSendCodeResponse;
import app.NorlaVia.com.view.models.SocialLoginResponse;
import app.NorlaVia.com.view.models.SupportResponse;
import app.NorlaVia.com.view.models.TrendingSearchResponse;
import app.NorlaVia.com.view.models.UpdateProfileResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MeroShowApiInterface {
    /**
     * The annotation paths spell out the prefix in full, so changing this constant changes no
     * request.
     */
    public static final String version = "api/V1/" ;

    /**
     * Every map entry becomes one form field, so the caller decides which keys are sent; Retrofit
     * rejects a map that holds a null key or value.
     */
    @FormUrlEncoded
    @POST("api/V1/user/register")
    Call<RegisterResponse> registerUser(@FieldMap HashMap<String, String> field_map);


    /**
     * With Field, a null argument is left out of the body rather than sent empty; this holds for
     * every Field parameter in this interface.
     */
    @FormUrlEncoded
    @POST("api/V1/user/login")
    Call<LoginResponse> login(@Field("email") String email,
                              @Field("password") String password,
                              @Field("fcm_token") String fcm_token);

    /**
     * All four forget-password calls carry the same medium field, and it is the only account
     * identifier they send.
     */
    @FormUrlEncoded
    @POST("api/V1/user/forget-password")
    Call<ForgetPasswordModel> forgetPasswordModelCall(@Field("medium") String medium);

    @FormUrlEncoded
    @POST("api/V1/user/forget-password/resend-code")
    Call<ForgetResendCodeModel> forgetResendCodeModelCall(@Field("medium") String medium);

    /**
     * The code goes with medium here; the new password travels in the separate submit-password
     * request.
     */
    @FormUrlEncoded
    @POST("api/V1/user/forget-password/submit-code")
    Call<ForgetPasswordSubmitCode> forgetPasswordSubmitCodeCall(@Field("medium") String medium,
                                                                @Field("confirmation_code") String confirmation_code);

    @FormUrlEncoded
    @POST("api/V1/user/forget-password/submit-password")
    Call<ForgetPasswordSubmitModel> forgetPasswordSubmitModelCall(@Field("medium") String medium,
                                                                  @Field("new_password") String new_password);



    /**
     * provider and provider_id are sent alongside name, email and mobile, and fcm_token is sent as
     * in login.
     */
    @FormUrlEncoded
    @POST("api/V1/user/social-login")
    Call<SocialLoginResponse> socialLogin(@Field("name") String name,
                                          @Field("email") String email,
                                          @Field("mobile") String mobile,
                                          @Field("provider_id") String provider_id,
                                          @Field("provider") String provider,
                                          @Field("fcm_token") String fcm_token);


    /**
     * The int user_id is form-encoded as decimal text, e.g. 42 becomes user_id=42.
     */
    @FormUrlEncoded
    @POST("api/V1/user/verify")
    Call<EmailVerificationResponse> emailVerificationResponseCall(@Field("type") String type,
                                                                  @Field("code") String code,
                                                                  @Field("user_id") int user_id);


    /**
     * Same type and user_id fields as verify, with address in place of code.
     */
    @FormUrlEncoded
    @POST("api/V1/user/resend-code")
    Call<EmailVerificationResendCode> emailVerificationResendCodeCall(@Field("type") String type,
                                                                      @Field("address") String address,
                                                                      @Field("user_id") int user_id);




    /**
     * All three fields are sent on every call; a null one is omitted, not cleared.
     */
    @FormUrlEncoded
    @POST("api/V1/profile/update")
    Call<UpdateProfileResponse> updateProfile(@Field("fullname") String fullname,
                                              @Field("mobile") String mobile,
                                              @Field("email") String email);


    @FormUrlEncoded
    @POST("api/V1/profile/update/verify-email")
    Call<ProfileUpdateVerifyResponse> profileUpdateVerifyResponseCall(@Field("code") String code);


    /**
     * GET with no parameters; the request carries no user field of its own.
     */
    @GET("api/V1/profile/update/resend-code")
    Call<ProfileUpdateResendCodeResponse> profileUpdateResendCodeResponseCall();


    /**
     * Now-showing and coming-soon share MovieNowShowingResponse as their response type.
     */
    @GET("api/V1/movies/now-showing")
    Call<MovieNowShowingResponse> showNowShowingMovies();


    @GET("api/V1/movies/coming-soon")
    Call<MovieNowShowingResponse> showComingSoonMovies();

    /**
     * The argument replaces {movie_id} and is URL-encoded, e.g. "12" gives
     * api/V1/movies/detail/12.
     */
    @GET("api/V1/movies/detail/{movie_id}")
    Call<MovieDetailResponse> movieDetailResponseCall(@Path("movie_id") String movie_id);


    @GET("api/V1/movies/show-times/{movie_id}")
    Call<MovieTimeRespo> movieTimeRespoCall(@Path("movie_id") String movie_id);


    /**
     * screen_id, movie_id, show_date and show_time together name one show; the check, release and
     * reserve calls send the same four fields.
     */
    @FormUrlEncoded
    @POST("api/V1/movies/seats")
    Call<SeatsResponse> seatsResponseCall(@Field("screen_id") String screen_id,
                                          @Field("movie_id") String movie_id,
                                          @Field("show_date") String show_date,
                                          @Field("show_time") String show_time);


    /**
     * Checks a single seat by seat_name, with processed_by sent alongside.
     */
    @FormUrlEncoded
    @POST("api/V1/movies/seats/check")
    Call<SeatsCheckResponse> seatsCheckResponseCall(@Field("screen_id") String screen_id,
                                                    @Field("movie_id") String movie_id,
                                                    @Field("show_date") String show_date,
                                                    @Field("show_time") String show_time,
                                                    @Field("seat_name") String seat_name,
                                                    @Field("processed_by") String processed_by);


    /**
     * Releases one seat, named by seat_name, for the show given by the four shared fields.
     */
    @FormUrlEncoded
    @POST("api/V1/movies/seats/release")
    Call<SeatsReleaseResponse> seatsReleaseResponseCall(@Field("screen_id") String screen_id,
                                                        @Field("movie_id") String movie_id,
                                                        @Field("show_date") String show_date,
                                                        @Field("show_time") String show_time,
                                                        @Field("seat_name") String seat_name);

    /**
     * Each List field repeats once per element, e.g. seats A1 and A2 send
     * seat_name[]=A1&seat_name[]=A2 with the brackets percent-encoded; an empty list sends no
     * field, and seat names and categories line up only by their order.
     */
    @FormUrlEncoded
    @POST("api/V1/movies/seats/reserve")
    Call<SeatsReservedResponse> seatsReservedResponseCall(@Field("screen_id") String screen_id,
                                                          @Field("movie_id") String movie_id,
                                                          @Field("show_date") String show_date,
                                                          @Field("show_time") String show_time,
                                                          @Field("seat_name[]") List<String> seat_nameList,
                                                          @Field("category[]") List<String> categoryList,
                                                          @Field("reservation_via") String reservation_via);


    /**
     * Of the three unverified-mobile paths, only verify sends data, the code; send and resend are
     * bare GETs.
     */
    @FormUrlEncoded
    @POST("api/V1/movies/seats/unverified-mobile/verify")
    Call<SeatsMobileVerifyResponse> seatsMobileVerifyResponseCall(@Field("code") String code);

    @GET("api/V1/movies/seats/unverified-mobile")
    Call<SeatsSendCodeResponse> seatsSendCodeResponseCall();


    @GET("api/V1/movies/seats/unverified-mobile/resend-code")
    Call<MobileVerificationResendCode> mobileVerificationResendCodeCall();


    @GET("api/V1/logout")
    Call<LogoutResponse> logoutResponseCall();


    /**
     * Posting a term returns the same TrendingSearchResponse type as the trending GET below.
     */
    @FormUrlEncoded
    @POST("api/V1/search")
    Call<TrendingSearchResponse> recentSearchResponseCall(@Field("search_term") String term);

    @GET("api/V1/search/trending")
    Call<TrendingSearchResponse> trendingSearchResponseCall();


    @GET("api/V1/notifications/badge")
    Call<NotificationCountResponse> notificationCountResponseCall();


    /**
     * The badge decrease is a bare GET with nothing in the request that says by how much.
     */
    @GET("api/V1/notifications/badge/decrease")
    Call<NotificationDecreaseResponse> notificationDecreaseResponseCall();


    @GET("api/V1/notifications")
    Call<NotificationResponse> notificationResponseCall();


    /**
     * confirmation_type is sent again by changePassword below.
     */
    @FormUrlEncoded
    @POST("api/V1/settings/change-password/resend-code")
    Call<ResendCodeResponse> resendCodeResponseCall(@Field("confirmation_type") String confirmation_type);


    @FormUrlEncoded
    @POST("api/V1/settings/change-password/confirmation")
    Call<ChangePasswordConfirmarionRespone> changePasswordConfirmation(@Field("confirmation_code") String confirmation_code);


    /**
     * Only the Field names reach the server, not the Java parameter names; the third argument goes
     * out as confirm_password.
     */
    @FormUrlEncoded
    @POST("api/V1/settings/change-password")
    Call<ChangePasswordResponse> changePassword(@Field("old_password") String old_password,
                                                @Field("new_password") String new_password,
                                                @Field("confirm_password") String cofirm_password,
                                                @Field("confirmation_type") String confirmation_type);


    @GET("api/V1/user/get-profile-pic")
    Call<ProfilePicResponse> profilePicResponseCall();

    @GET("api/V1/history")
    Call<HistoryResponse> historyResponseCall();

    @GET("api/V1/my-bookings")
    Call<MyBookingsResponse> myBookingsResponseCall();

    @GET("api/V1/contact-details")
    Call<ContactDetailsResponse> contactDetailsResponseCall();

    /**
     * All five contact fields are form-encoded; a null one is omitted.
     */
    @FormUrlEncoded
    @POST("api/V1/support/contact")
    Call<ContactResponse> contactForm(@Field("name") String name,
                                      @Field("email") String email,
                                      @Field("mobile") String mobile,
                                      @Field("subject") String subject,
                                      @Field("message") String message);

    /**
     * The FAQ path is read into SupportResponse.
     */
    @GET("api/V1/faqs")
    Call<SupportResponse> supportResponseCall();

    /**
     * This POST and the GET below share one path and differ only by verb; only the POST sends
     * status.
     */
    @FormUrlEncoded
    @POST("api/V1/notification/status")
    Call<NotificationPostResponse> notificationPostResponseCall(@Field("status") String status);

    @GET("api/V1/notification/status")
    Call<NotificationGetResponse> notificationGetResponseCall();

    /**
     * time is an int sent as decimal text; the GET below uses the same path with no body.
     */
    @FormUrlEncoded
    @POST("api/V1/auto-alert/time")
    Call<AutoAlertPostResponse> alertPostResponseCall(@Field("time") int time);

    @GET("api/V1/auto-alert/time")
    Call<AutoAlertGetResponse> autoAlertGetResponseCall();

    /**
     * Plain GET with no parameters.
     */
    @GET("api/V1/bank-lists")
    Call<BankResponse> getbankList();
}
