/*
 * Parcelable wrapper around a single string. It is built either from a Parcel, reading the bare
 * string that writeToParcel writes, or from a Builder whose value it copies. The Builder can set
 * the value directly or take it from another Payload, and a null Payload leaves the Builder
 * unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class Payload implements Parcelable {
  public final String value;

  public static final Parcelable.Creator<Payload> CREATOR =
      new Parcelable.Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel in) {
          return new Payload(in);
        }

        @Override
        public Payload[] newArray(int size) {
          return new Payload[size];
        }
      };

  public Payload(Parcel in) {
    this.value = in.readString();
  }

  public Payload(Builder builder) {
    this.value = Builder.extractValue(builder);
  }

  public String getValue() {
    return value;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.value);
  }

  public static class Builder {
    public String value;

    public Builder() {}

    public Builder setValue(String value) {
      this.value = value;
      return this;
    }
    
    public Builder setFrom(Payload instance) {
      if (instance == null) {
        return this;
      }
      setValue(instance.getValue());
      
      return this;
    }

    public Builder readFrom(Parcel parcel) {
      // Expects a nested parcelable entry of the form writeParcelable produces, unlike the Parcel
      // constructor, which reads a bare string. A null entry leaves the value as it was.
      return setFrom(parcel.readParcelable(Payload.class.getClassLoader()));
    }

    public Payload build() {
      return new Payload(this);
    }

    public static String extractValue(Builder builder) {
      return builder.value;
    }
  }
}
