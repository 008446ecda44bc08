// Stand-in for xUtils 2's (DbUtils) @Id annotation, written from the tree's model classes:
// marks the primary-key field (otherwise a field named id or _id is the key).
package com.lidroid.xutils.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
}
