/*
 * GoogleApi client for the Google Sign-In API that offers sign-out and revoke-access as Tasks.
 * Each operation passes the shared client and the application context to GoogleSignInCommon, along
 * with a flag telling whether the fallback module applies, and wraps the pending result as a
 * Task<Void>. getAvailability works out that flag once from the Play services status and the local
 * fallback module version, and keeps it in a static field for later calls. ResultConverter
 * extracts the signed-in account from a GoogleSignInResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.dynamite.DynamiteModule;

public class SignInApiClient extends GoogleApi<GoogleSignInOptions>{
  /**
   * Shared converter instance, so callers need not create their own.
   */
  public static final ResultConverter CONVERTER =
      new ResultConverter();
  /**
   * Starts as UNKNOWN. getAvailability replaces it on the first call, and later calls return the
   * stored state.
   */
  public static int availability = AvailabilityState.UNKNOWN;
  
  public SignInApiClient(Context context, GoogleSignInOptions options) {
    super(
        /* context= */ context,
        /* api= */ Auth.GOOGLE_SIGN_IN_API,
        /* apiOptions= */ options,
        /* settings= */ new ApiExceptionMapper());
  }
  
  public Task<Void> signOut() {
    return PendingResultUtil.toVoidTask(
        GoogleSignInCommon.signOut(asGoogleApiClient(), getApplicationContext(),
            getAvailability() == AvailabilityState.FALLBACK_AVAILABLE));
  }
  
  public Task<Void> revokeAccess() {
    return PendingResultUtil.toVoidTask(
        GoogleSignInCommon.revokeAccess(asGoogleApiClient(), getApplicationContext(),
            getAvailability() == AvailabilityState.FALLBACK_AVAILABLE));
  }
  
  /**
   * SUCCESS from isGooglePlayServicesAvailable means available. Otherwise, a resolution intent or
   * a zero from DynamiteModule.getLocalVersion means unavailable. Only when neither holds is the fallback used.
   */
  public final synchronized int getAvailability() {
    if (availability == AvailabilityState.UNKNOWN) {
      Context context = getApplicationContext();
      GoogleApiAvailability servicesAvailability = GoogleApiAvailability.getInstance();
      int availabilityResult = servicesAvailability.isGooglePlayServicesAvailable(context,
          GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
      if (availabilityResult == ConnectionResult.SUCCESS) {
        availability = AvailabilityState.AVAILABLE;
      } else {
        Intent intent = servicesAvailability.getErrorResolutionIntent(context, availabilityResult, null);
        // Example: Play services reports an error with no resolution intent and the local fallback
        // module has version 3, which gives FALLBACK_AVAILABLE. The same case with module version
        // 0 gives UNAVAILABLE.
        if (intent != null
            || DynamiteModule.getLocalVersion(context, "com.google.android.gms.auth.api.fallback")
            == 0) {
          availability = AvailabilityState.UNAVAILABLE;
        } else {
          availability = AvailabilityState.FALLBACK_AVAILABLE;
        }
      }
    }
    return availability;
  }
  
  /**
   * States run from 1 to 4, so 0 is not a valid state, and STATES lists them in ascending order.
   */
  public static final class AvailabilityState {
    public static final int UNKNOWN = 1;
    public static final int UNAVAILABLE = 2;
    public static final int FALLBACK_AVAILABLE = 3;
    public static final int AVAILABLE = 4;
    public static final int[] STATES = new int[] {UNKNOWN, UNAVAILABLE,
        FALLBACK_AVAILABLE, AVAILABLE};
  }
  
  public static final class ResultConverter implements PendingResultUtil.ResultConverter {
    
    public ResultConverter() {
    }
    
    @Override
    public final Object convert(Result result) {
      // Throws ClassCastException for any result that is not a GoogleSignInResult.
      return ((GoogleSignInResult) result).getSignInAccount();
    }
  }
}
