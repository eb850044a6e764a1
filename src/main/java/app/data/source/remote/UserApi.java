/*
 * Retrofit service for sign-up, sign-in, OTP and password-reset endpoints. Each method is a
 * suspend POST that returns the raw Response, so callers inspect the status and body themselves.
 * Requests carry a Map as the serialized body, except getSiteConfig, which takes no body
 * parameter.
 */
package app.data.source.remote;

import com.ixnovo.data.model.BaseEntity;
import com.ixnovo.data.model.ProfileEntity;
import com.ixnovo.data.model.SiteConfigEntity;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {

    @POST("verify_user.php")
    Object verifyUser(
            @Body Map<String, Object> params,
            Continuation<? super Response<BaseEntity>> continuation);

    @POST("login.php")
    Object login(
            @Body Map<String, Object> params,
            Continuation<? super Response<ProfileEntity>> continuation);

    @POST("forgot_password.php")
    Object forgotPassword(@Body Map<String, Object> params,
                          Continuation<? super Response<BaseEntity>> continuation);

    @POST("send_otp.php")
    Object sendOtp(
            @Body Map<String, Object> params,
            Continuation<? super Response<BaseEntity>> continuation);

    @POST("register1.php")
    Object register(
            @Body Map<String, Object> params,
            Continuation<? super Response<ProfileEntity>> continuation);

    @POST("api_file.php")
    Object getSiteConfig(Continuation<? super Response<SiteConfigEntity>> continuation);

}
