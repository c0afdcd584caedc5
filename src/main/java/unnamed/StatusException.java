package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

  public final Status status;

  public StatusException(Status status) {
    super(buildMessage(status));
    this.status = status;
  }

  private static String buildMessage(Status status) {
    int i = status.getStatusCode();
    String str;
    if (status.getStatusMessage() != null) {
      str = status.getStatusMessage();
    } else {
      str = "";
    }
    // 11 characters cover any int with its sign, and 2 more cover ": ". Example: 8 with u() null
    // gives "8: ".
    return new StringBuilder(13 + String.valueOf(str).length()).append(i).append(": ").append(str)
        .toString();
  }
}
