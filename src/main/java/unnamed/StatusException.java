package unnamed;

import com.google.android.gms.common.api.Status;

public class StatusException extends Exception {

  public final Status status;

  public StatusException(Status status) {
    super(buildMessage(status));
    this.status = status;
  }

  private static String buildMessage(Status status) {
    int statusCode = status.getStatusCode();
    String statusMessage;
    if (status.getStatusMessage() != null) {
      statusMessage = status.getStatusMessage();
    } else {
      statusMessage = "";
    }
    // 11 characters cover any int with its sign, and 2 more cover ": ". Example: 8 with no
    // status message gives "8: ".
    return new StringBuilder(13 + statusMessage.length()).append(statusCode).append(": ").append(statusMessage)
        .toString();
  }
}
