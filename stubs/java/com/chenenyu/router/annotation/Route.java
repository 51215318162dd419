// Stand-in for the chenenyu Router library (com.chenenyu.router): only the members this app calls.
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Route name(s) of an Activity. Kept at run time: no annotation processor runs here, and the Router
 * reads these from the manifest's activities when it builds its route table.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value();
}
