/*
 * Declares an empty class with no fields or methods, so instances carry no state.
 */
package com.dorromex.nearfriend.entity;

public class ReleaseEntity {
}
