/*
 * Supplies a list of NamedComponent entries whenever it is asked.
 */
package app.widget;

import java.util.List;

public interface ListProvider {
    List<NamedComponent> getItems();
}
