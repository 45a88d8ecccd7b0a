/*
 * Lets an object hand out its dependency component of type C to callers.
 */
package com.dorromex.nearfriend.injector;

public interface HasComponent<C> {

    C getComponent();
}
