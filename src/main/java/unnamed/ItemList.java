package unnamed;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemList {
  /**
   * The generated class rejects a null list with NullPointerException, and equality compares the
   * lists.
   */
  public static ItemList of(List<Item> item) {
    return new AutoValue_ItemList(item);
  }
  
  public abstract List<Item> getItems();
}
