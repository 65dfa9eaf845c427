/*
 * Profile fields shared by a user and its per-provider entries. FirebaseUser implements it and
 * lists entries of this type as its provider data.
 */
package unnamed;

import android.net.Uri;

public abstract interface UserInfo {
  public abstract String getDisplayName();
  
  public abstract String getEmail();
  
  public abstract boolean isEmailVerified();
  
  public abstract Uri getPhotoUrl();
  
  public abstract String getProviderId();
  
  public abstract String getUid();
}
