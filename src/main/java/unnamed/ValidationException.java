package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class ValidationException extends Exception
{
  @Deprecated
  protected ValidationException() {}

  public ValidationException(String detailMessage)
  {
    // Both public constructors pass detailMessage through the same checkNotEmpty call with one shared
    // text.
    super(Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty"));
  }

  public ValidationException(String detailMessage, Throwable throwable)
  {
    super(Preconditions.checkNotEmpty(detailMessage, "Detail message must not be empty"), throwable);
  }
}
