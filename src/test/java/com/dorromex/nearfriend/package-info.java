/**
 * The tests and the launcher decode bitmaps for real (native graphics), as Fresco's decoder needs,
 * so the images that the app loads show; robolectric.properties keeps Fresco's image memory in Java.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.dorromex.nearfriend;

import org.robolectric.annotation.GraphicsMode;
