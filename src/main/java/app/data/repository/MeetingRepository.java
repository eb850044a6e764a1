/*
 * Declares the meeting and profile operations the app calls. Each one is a Kotlin suspend function
 * seen from Java: it takes a Continuation and returns either its value or the coroutine-suspended
 * marker. Every result is wrapped in Result, carrying a MeetingEntity, ProfileEntity,
 * MeetingCountEntity, or a bare BaseEntity for calls that only report an outcome.
 * RepositoryModuleInit binds this type through MeetingRepositoryFactory, which returns a new
 * ProfileRepositoryImpl.
 */
package app.data.repository;

import com.ixnovo.data.model.BaseEntity;
import com.ixnovo.data.model.MeetingCountEntity;
import com.ixnovo.data.model.MeetingEntity;
import com.ixnovo.data.model.ProfileEntity;

import java.io.File;

import e.a.data.result.Result;

import kotlin.coroutines.Continuation;

public interface MeetingRepository {

    Object getMeetings(Continuation<? super Result<MeetingEntity>> continuation);

    /**
     * Tells the server that the user joins (join true) or leaves the meeting with this id.
     */
    Object checkHost(long meetingId, boolean join, Continuation<? super Result<? extends BaseEntity>> continuation);

    Object changePassword(String oldPass, String newPass, Continuation<? super Result<? extends BaseEntity>> continuation);

    /**
     * The date and time go in as two separate strings; nothing at this level checks their format.
     */
    Object createMeeting(String title, String passcode, String date, String time,
                         Continuation<? super Result<? extends BaseEntity>> continuation);

    Object joinMeeting(String mobile, String code, Continuation<? super Result<MeetingEntity>> continuation);

    Object deleteMeeting(long meetingId, Continuation<? super Result<? extends BaseEntity>> continuation);

    Object getProfile(Continuation<? super Result<ProfileEntity>> continuation);

    /**
     * The picture is passed as a File and the answer is the updated ProfileEntity.
     */
    Object updateProfileImage(File image, Continuation<? super Result<ProfileEntity>> continuation);

    Object updateProfile(String name, String address, Continuation<? super Result<ProfileEntity>> continuation);

    Object getMeetingCount(Continuation<? super Result<MeetingCountEntity>> continuation);

}
