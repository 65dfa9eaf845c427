/*
 * Abstract base for a signed-in user. Subclasses supply profile data, tokens and the owning
 * FirebaseApp. Each concrete action looks up the FirebaseAuth for that app, checks its argument
 * with Preconditions, and passes itself to a FirebaseAuth method that returns a Task. The several
 * zza, zzb and zzc calls are separate overloads, chosen by argument types. sendEmailVerification
 * chains two tasks: it first gets a token, then hands the token to
 * SendVerificationEmailContinuation.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.UserProfileChangeRequest;
import com.google.firebase.auth.api.model.GetTokenResponse;

import java.util.List;

public abstract class FirebaseUser implements UserInfo {

    /**
     * The instance is looked up on every call rather than cached, so each delegating method uses
     * the app that getFirebaseApp returns at that moment.
     */
    final FirebaseAuth getFirebaseAuth() {
        FirebaseApp app = this.getFirebaseApp();
        FirebaseAuth auth = FirebaseAuth.getInstance(app);
        return auth;
    }
    
    public Task<Void> delete() {
        return this.getFirebaseAuth().zzc(this);
    }
    
    @Override
    public abstract String getDisplayName();
    
    @Override
    public abstract String getEmail();
    
    @Override
    public abstract Uri getPhotoUrl();
    
    @Override
    public abstract String getProviderId();
    
    public abstract List<String> getProviders();
    
    /**
     * forceRefresh is passed through unchanged. sendEmailVerification calls this same overload
     * with false, so it may reuse an existing token.
     */
    public Task<TokenResult> getToken(boolean forceRefresh) {
        return this.getFirebaseAuth().zza(this, forceRefresh);
    }

    @Override
    public abstract String getUid();
    
    public abstract List<? extends UserInfo> getProviderData();
    
    public abstract FirebaseApp getFirebaseApp();
    
    public abstract GetTokenResponse getTokenResponse();
    
    public abstract boolean isAnonymous();
    
    /**
     * A null credential throws NullPointerException here and never reaches FirebaseAuth.
     */
    public Task<Object> linkWithCredential(AuthCredential credential) {
        Preconditions.checkNotNull(credential);
        return this.getFirebaseAuth().zzb(this, credential);
    }
    
    public abstract String getRefreshToken();
    
    public abstract String getAccessToken();
    
    public Task<Void> reauthenticate(AuthCredential credential) {
        Preconditions.checkNotNull(credential);
        // This call and updateProfile, unlink and getToken all use zza, and Java picks the
        // overload from the second argument's type.
        return this.getFirebaseAuth().zza(this, credential);
    }
    
    public Task<Void> reload() {
        return this.getFirebaseAuth().zzb(this);
    }
    
    public Task<Void> sendEmailVerification() {
        // The continuation runs when the token task completes and passes the token string to zzru.
        // If the token task failed, getResult throws inside the continuation and the returned task
        // fails too.
        return this.getFirebaseAuth().zza(this, false).continueWithTask(new SendVerificationEmailContinuation(this));
    }
    
    public abstract void setTokenResponse(GetTokenResponse response);
    
    public abstract FirebaseUser setAnonymous(boolean anonymous);
    
    public Task<Object> unlink(String provider) {
        // checkNotEmpty rejects a null or empty provider before any delegation.
        Preconditions.checkNotEmpty(provider);
        return this.getFirebaseAuth().zza(this, provider);
    }
    
    public Task<Void> updateEmail(String email) {
        // An empty email is rejected here, so zzb(this, String) only ever receives text.
        Preconditions.checkNotEmpty(email);
        return this.getFirebaseAuth().zzb(this, email);
    }
    
    public Task<Void> updatePassword(String password) {
        // An empty password is rejected here before it goes to zzc.
        Preconditions.checkNotEmpty(password);
        return this.getFirebaseAuth().zzc(this, password);
    }
    
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        Preconditions.checkNotNull(request);
        return this.getFirebaseAuth().zza(this, request);
    }
    
    public abstract FirebaseUser withProviderData(List<? extends UserInfo> providers);
}
