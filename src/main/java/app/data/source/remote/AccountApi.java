/*
 * Retrofit service for the profile and meeting endpoints. Each method is a suspend call that POSTs
 * to a relative PHP path and yields the raw retrofit2 Response, so the caller must check the HTTP
 * status and the body itself. Every method except updateImage sends its Map as the request body,
 * serialized by the converter the Retrofit instance is built with. updateImage sends a multipart
 * form instead.
 */
package app.data.source.remote;

import com.ixnovo.data.model.BaseEntity;
import com.ixnovo.data.model.MeetingCountEntity;
import com.ixnovo.data.model.MeetingEntity;
import com.ixnovo.data.model.ProfileEntity;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface AccountApi {

    @POST("profile.php")
    Object getProfile(
            @Body Map<String, Object> params,
            Continuation<? super Response<ProfileEntity>> continuation);

    /**
     * Each map entry becomes one form part named by its key, and its RequestBody supplies the
     * content and media type.
     */
    @Multipart
    @POST("update_image.php")
    Object updateImage(
            @PartMap Map<String, RequestBody> partMap,
            Continuation<? super Response<ProfileEntity>> continuation);

    /**
     * checkHost, changePassword, deleteMeeting and createMeeting only return a BaseEntity, not a
     * model of their own.
     */
    @POST("check_host.php")
    Object checkHost(
            @Body Map<String, Object> params,
            Continuation<? super Response<BaseEntity>> continuation);

    @POST("update_profile.php")
    Object updateProfile(
            @Body Map<String, Object> params,
            Continuation<? super Response<ProfileEntity>> continuation);

    @POST("join_meeting.php")
    Object joinMeeting(
            @Body Map<String, Object> params,
            Continuation<? super Response<MeetingEntity>> continuation);

    @POST("change_password.php")
    Object changePassword(
            @Body Map<String, Object> params,
            Continuation<? super Response<BaseEntity>> continuation);

    @POST("delete_meeting.php")
    Object deleteMeeting(
            @Body Map<String, Object> params,
            Continuation<? super Response<BaseEntity>> continuation);

    @POST("create_meeting.php")
    Object createMeeting(
            @Body Map<String, Object> params,
            Continuation<? super Response<BaseEntity>> continuation);

    @POST("meeting_count.php")
    Object getMeetingCount(
            @Body Map<String, Object> params,
            Continuation<? super Response<MeetingCountEntity>> continuation);

    @POST("view_meeting.php")
    Object viewMeeting(
            @Body Map<String, Object> params,
            Continuation<? super Response<MeetingEntity>> continuation);

}
