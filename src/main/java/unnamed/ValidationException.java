package unnamed;

import com.google.android.gms.common.internal.zzaa;

public class ValidationException extends Exception
{
  @Deprecated
  protected ValidationException() {}

  public ValidationException(String detailMessage)
  {
    // Both public constructors pass detailMessage through the same zzaa.zzh call with one shared
    // text.
    super(zzaa.zzh(detailMessage, "Detail message must not be empty"));
  }

  public ValidationException(String detailMessage, Throwable throwable)
  {
    super(zzaa.zzh(detailMessage, "Detail message must not be empty"), throwable);
  }
}
