/*
 * Immutable record of a name, priority, description and tag set; the constructor takes name before
 * priority, unlike the field order.
 */
package unnamed;

import java.util.Set;

public final class TagRecord
{
  public final int priority;
  public final String name;
  public final String description;
  public final Set tags;
  
  public TagRecord( final String name, final int priority, final String description, final Set tags )
  {
    this.priority = priority;
    this.name = name;
    this.description = description;
    this.tags = tags;
  }
}
