/*
 * Task continuation that takes the token from a finished token task and passes it to
 * FirebaseAuth.zzru for the user's app, returning the resulting task.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class SendVerificationEmailContinuation implements Continuation {

   final FirebaseUser user;

   SendVerificationEmailContinuation(FirebaseUser user){
      this.user = user;
   }

   public Task<Void> sendVerificationEmail(Task<TokenResult> task){
      // getResult throws if the token task failed, so the failure is carried into the task
      // returned by continueWithTask.
      TokenResult result = task.getResult();
      return this.user.getFirebaseAuth().zzru(result.getToken());
   }

    @Override
    public Object then(Task task) {
        // The raw Continuation interface passes an untyped Task, which is treated as a Task of
        // TokenResult.
        return (Task<Void>) this.sendVerificationEmail(task);
    }
}
