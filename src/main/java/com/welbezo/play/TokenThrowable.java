/*
 * Empty checked Throwable subclass with no members of its own.
 */
package com.welbezo.play;

public class TokenThrowable extends Throwable {
}
