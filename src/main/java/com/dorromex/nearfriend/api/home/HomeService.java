/*
 * An empty interface that declares no methods, so it defines no requests.
 */
package com.dorromex.nearfriend.api.home;

public interface HomeService {
}
