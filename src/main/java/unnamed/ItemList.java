/*
 * AutoValue value type holding a list of LogRequest objects, built through the static of factory.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.LogRequest;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemList {
  public static ItemList of(List<LogRequest> item) {
    return new AutoValue_ItemList(item);
  }
  
  public abstract List<LogRequest> getItems();
}
