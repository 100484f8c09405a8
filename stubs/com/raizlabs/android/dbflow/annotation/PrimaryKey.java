// Stand-in for DBFlow (not served by Maven Central): marks the key field (its *_Table adapter is written by hand).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
