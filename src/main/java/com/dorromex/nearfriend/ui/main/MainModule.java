/*
 * Declares no bindings, but MainComponent lists it and its Builder takes an instance.
 */
package com.dorromex.nearfriend.ui.main;

import dagger.Module;

@Module
public class MainModule {
}
