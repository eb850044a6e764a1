/*
 * Declares the account operations: site configuration, OTP resend and verification, password
 * reset, login and registration. Each is a suspend function whose answer is wrapped in Result.
 * UserRepositoryFactory supplies a new AuthRepositoryImp for this type.
 */
package app.data.repository;

import com.ixnovo.data.model.BaseEntity;
import com.ixnovo.data.model.ProfileEntity;
import com.ixnovo.data.model.SiteConfigEntity;

import e.a.data.result.Result;

import kotlin.coroutines.Continuation;

public interface UserRepository {

    Object getSiteConfig(Continuation<? super Result<SiteConfigEntity>> continuation);

    Object resendOTP(String mobile, Continuation<? super Result<? extends BaseEntity>> continuation);

    Object forgotPassword(String email, Continuation<? super Result<? extends BaseEntity>> continuation);

    Object verifyUser(String mobile, String otp, Continuation<? super Result<? extends BaseEntity>> continuation);

    Object login(String phone, String password, Continuation<? super Result<ProfileEntity>> continuation);

    /**
     * isOtpValid is an int, not a boolean, and its allowed values are not fixed by this interface.
     */
    Object register(
            String name, String email, String phone, String password, int isOtpValid,
            Continuation<? super Result<ProfileEntity>> continuation);

}
