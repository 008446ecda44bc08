/*
 * Combines a list of Guava predicates with logical AND, and compares, hashes and prints itself by
 * that list.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Predicate;

public final class ConjunctionPredicate implements Predicate, Serializable {
   public final List predicates;

   public ConjunctionPredicate(List predicates) {
      this.predicates = predicates;
   }

   @Override
   public final boolean apply(Object input) {
      boolean result;
      int index;
      // Predicates are tried in list order and the first false result stops the loop, so later
      // predicates are not called; an empty list yields true.
      for(index = 0; index < this.predicates.size(); ++index) {
         if (!((Predicate)this.predicates.get(index)).apply(input)) {
            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isSameType = other instanceof ConjunctionPredicate;
      boolean result = false;
      if (isSameType) {
         result = this.predicates.equals(((ConjunctionPredicate)other).predicates);
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Built from the list's hash plus a fixed constant, so two instances with equal lists, which
      // equals treats as equal, also hash alike.
      return this.predicates.hashCode() + 306654252;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Predicates.and(");
      String separator = "";

      // The separator is empty before the first element and a comma after it, so predicates p and
      // q print as Predicates.and(p,q).
      for(Iterator iterator = this.predicates.iterator(); iterator.hasNext(); separator = ",") {
         Object predicate = iterator.next();
         builder.append(separator);
         builder.append(predicate);
      }

      builder.append(')');
      return builder.toString();
   }
}
